/*
 * Holds the parameters for adding a collection entry. Its fields are public, so they can be read
 * directly or through the getters.
 */
package com.zalvazo.wenwan.entity.query.goods;

public class AddCollectQuery {
	
	public  String colType; //收藏类型1.商品收藏2.商家收藏
	public  String proShopId;//商品ID或商铺ID
	public  String userId;
	
	/**
	 * The no-argument constructor leaves all three fields null, unlike the other query classes
	 * here, which default their strings to empty.
	 */
	public AddCollectQuery(){
		
	}
	public AddCollectQuery(String type,String id, String usId){
		this.colType = type;
		this.proShopId = id;
		this.userId = usId;
	}
	public String getColType() {
		return colType;
	}
	public void setColType(String colType) {
		this.colType = colType;
	}
	public String getProShopId() {
		return proShopId;
	}
	public void setProShopId(String proShopId) {
		this.proShopId = proShopId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
