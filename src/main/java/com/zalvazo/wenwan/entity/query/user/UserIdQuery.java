/*
 * Wraps a single user id, empty by default, as a request object.
 */
package com.zalvazo.wenwan.entity.query.user;

public class UserIdQuery {
	private String userId = "";

	public UserIdQuery(String userId) {
		this.userId = userId;
	}
}
