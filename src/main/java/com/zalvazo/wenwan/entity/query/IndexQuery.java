/*
 * Request body of city, district and type; the constructor arguments overwrite the empty-string
 * defaults, null included.
 */
package com.zalvazo.wenwan.entity.query;

public class IndexQuery {
	private String city = "";
	private String district = "";
	private String type = "";

	public IndexQuery(String city, String district, String type) {
		this.city = city;
		this.district = district;
		this.type = type;
	}
}
