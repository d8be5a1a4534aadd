/*
 * Implements every product operation as one call to ApiClient.executeAsync. Each call forwards the
 * caller's handler, task code and query, and adds a fixed relative endpoint path and a new Gson
 * type token. The token names the type the reply is meant to be read as, so the reply shape of one
 * operation is set by which token class its method builds. Most paths sit under shopManage/, while
 * categories and properties use category/, the description read uses product/ and shop quality
 * uses shop/. The class holds no fields, so calls share no state and may be made in any order.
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
import com.zalvazo.wenwan.service.ApiClient;

public class ProductServiceImpl implements ProductService {

	@Override
	public void getCategoryList(Handler handler, int taskCode, BaseQuery query) {
		// A plain BaseQuery is enough here, and the reply is read through
		// ProductSelectSortDataTypeToken.
		ApiClient.executeAsync(handler, taskCode, "category/categoryList.action", new ProductSelectSortDataTypeToken(this), query);		
	}

	@Override
	public void getPropertyList(Handler handler, int taskCode, PropertyListQuery query) {
		ApiClient.executeAsync(handler, taskCode, "category/propertyList.action", new PropertyTypeToken(this), query);		
	}

	@Override
	public void addProduct(Handler handler, int taskCode, AddProductQuery query) {
		ApiClient.executeAsync(handler, taskCode, "shopManage/addProduct.action", new ProductUpdateTypeToken(this), query);		
	}

	@Override
	public void getProductList(Handler handler, int taskCode,
			ProductSellerQuery query) {
		// The list reply comes through ProductListTypeToken, apart from the single-product token
		// used by getProduct.
		ApiClient.executeAsync(handler, taskCode, "shopManage/proList.action", new ProductListTypeToken(this), query);		
	}

	@Override
	public void deleteProduct(Handler handler, int taskCode, ByProductIdQuery query) {
		// Removes one product through deletePro.action, while deleteAllProducts sends the same
		// ByProductIdQuery type to deleteAll.action.
		ApiClient.executeAsync(handler, taskCode, "shopManage/deletePro.action", new ProductDeleteTypeToken(this), query);		
	}

	@Override
	public void updateProductState(Handler handler, int taskCode,ProductModifiedStateQuery query) {
		ApiClient.executeAsync(handler, taskCode, "shopManage/updateState.action", new ProductStatusTypeToken(this), query);		
	}

	@Override
	public void getProduct(Handler handler, int taskCode, ByProductIdQuery query) {
		ApiClient.executeAsync(handler, taskCode, "shopManage/get.action", new ProductDetailTypeToken(this), query);		
	}

	@Override
	public void updateProduct(Handler handler, int taskCode, AddProductQuery query) {
		// Posts to updateProduct.action with the AddProductQuery type that addProduct sends to
		// addProduct.action.
		ApiClient.executeAsync(handler, taskCode, "shopManage/updateProduct.action", new ProductOrderTypeToken(this), query);		
	}

	@Override
	public void getProductImages(Handler handler, int taskCode,ByProductIdQuery query) {
		ApiClient.executeAsync(handler, taskCode, "shopManage/selectProImg.action", new ProductImageTypeToken(this), query);		
	}

	@Override
	public void deleteProductImage(Handler handler, int taskCode, DeleteImageQuery query) {
		// This reply, like those of deleteAllProducts and addProductDesc, is read as BaseData
		// through its own token class.
		ApiClient.executeAsync(handler, taskCode, "shopManage/deleteProImg.action", new DeleteImageDataTypeToken(this), query);		
	}

	@Override
	public void updateProductImage(Handler handler, int taskCode, AddProductImageQuery query) {
		ApiClient.executeAsync(handler, taskCode, "shopManage/updateProImg.action", new UpdateImageDataTypeToken(this), query);				
	}

	@Override
	public void restoreProduct(Handler handler, int taskCode, RestoreProductQuery query) {
		// Restoring goes through updateIsDel.action with a RestoreProductQuery instead of a
		// ByProductIdQuery.
		ApiClient.executeAsync(handler, taskCode, "shopManage/updateIsDel.action", new RestoreProductDataTypeToken(this), query);				
	}

	@Override
	public void deleteAllProducts(Handler handler, int taskCode, ByProductIdQuery query) {
		ApiClient.executeAsync(handler, taskCode, "shopManage/deleteAll.action", new DeleteAllDataTypeToken(this), query);				
	}

	@Override
	public void addProductDesc(Handler handler, int taskCode, AddProductImageQuery query) {
		// Reuses the AddProductImageQuery type from updateProductImage but posts to
		// addProDesc.action.
		ApiClient.executeAsync(handler, taskCode, "shopManage/addProDesc.action", new AddProductDescDataTypeToken(this), query);				
	}

	@Override
	public void getProductDesc(Handler handler, int taskCode, ByProductIdQuery query) {
		// This is the only call under the product/ prefix rather than shopManage/, even though it
		// takes the shared ByProductIdQuery.
		ApiClient.executeAsync(handler, taskCode, "product/proDesc.action", new ProductImageQueryTypeToken(this), query);						
	}

	@Override
	public void getShopQuality(Handler handler, int taskCode, ManagerIdQuery query) {
		// This is the only method taking a ManagerIdQuery, and it calls shop/shopQuality.action.
		ApiClient.executeAsync(handler, taskCode, "shop/shopQuality.action", new ProductAddTypeToken(this), query);								
	}


}
