/*
 * Declares the seller-side product operations: categories and properties, creating, listing,
 * updating, changing state, deleting and restoring products, images, descriptions and shop
 * quality. Every method returns void and takes an Android Handler and an int task code beside its
 * query object. Results therefore cannot come back as return values. A caller keeps the task code
 * to tell apart requests that share one handler.
 */
package com.zalvazo.wenwan.service.seller;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.seller.query.AddProductImageQuery;
import com.zalvazo.wenwan.entity.seller.query.AddProductQuery;
import com.zalvazo.wenwan.entity.seller.query.ByProductIdQuery;
import com.zalvazo.wenwan.entity.seller.query.DeleteImageQuery;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ProductModifiedStateQuery;
import com.zalvazo.wenwan.entity.seller.query.ProductSellerQuery;
import com.zalvazo.wenwan.entity.seller.query.PropertyListQuery;
import com.zalvazo.wenwan.entity.seller.query.RestoreProductQuery;

public interface ProductService {
	
	void getCategoryList(Handler handler, int taskCode, BaseQuery query);
	void getPropertyList(Handler handler, int taskCode, PropertyListQuery query);
	void addProduct(Handler handler, int taskCode, AddProductQuery query);
	void getProductList(Handler handler, int taskCode,ProductSellerQuery query);
	/**
	 * Takes ByProductIdQuery, the same query type used by getProduct, getProductImages,
	 * deleteAllProducts and getProductDesc.
	 */
	void deleteProduct(Handler handler, int taskCode, ByProductIdQuery query);
	void updateProductState(Handler handler, int taskCode, ProductModifiedStateQuery query);
	void getProduct(Handler handler, int taskCode, ByProductIdQuery query);
	/**
	 * Takes the same AddProductQuery type as addProduct, so one filled query object fits either
	 * call.
	 */
	void updateProduct(Handler handler, int taskCode, AddProductQuery query);
	void getProductImages(Handler handler, int taskCode, ByProductIdQuery query);
	void deleteProductImage(Handler handler, int taskCode, DeleteImageQuery query);
	void updateProductImage(Handler handler, int taskCode, AddProductImageQuery query);
	void restoreProduct(Handler handler, int taskCode, RestoreProductQuery query);
	void deleteAllProducts(Handler handler, int taskCode, ByProductIdQuery query);
	/**
	 * Takes AddProductImageQuery, the same query type as updateProductImage.
	 */
	void addProductDesc(Handler handler, int taskCode, AddProductImageQuery query);
	void getProductDesc(Handler handler, int taskCode, ByProductIdQuery query);
	void getShopQuality(Handler handler, int taskCode, ManagerIdQuery query);
}
