/*
 * Drives the seller's product management screen. Each public request first posts message 0 to the
 * screen's handler, then calls ProductService with messageHandler and a request code. The
 * package-private handle methods turn results into codes sent back to the screen. The product
 * list, its first and last IDs and the state query sit in static fields, shared through the one
 * instance from getInstance, and setHandler must be called before any request.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.ProductSellerItem;
import com.zalvazo.wenwan.entity.seller.data.ProductListSellerData;
import com.zalvazo.wenwan.entity.seller.query.ByProductIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.entity.seller.query.ProductModifiedStateQuery;
import com.zalvazo.wenwan.entity.seller.query.ProductSellerQuery;
import com.zalvazo.wenwan.entity.seller.query.RestoreProductQuery;
import com.zalvazo.wenwan.service.seller.ProductService;
import com.zalvazo.wenwan.service.seller.ProductServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家商品业务控制类
 */
public class ProductSellerManager {

	/**
	 * Created lazily by getInstance, which also sets up service, the list and the IDs, so the
	 * static fields are only ready once getInstance has run.
	 */
	private static ProductSellerManager instance;

	private static ProductService service;

	/**
	 * Mode of the latest list request, 1 for refresh and 2 for load more. handleProductList reads
	 * it when a page arrives, so if requests overlap, whichever was set last wins.
	 */
	private int pageMode = 1;

	private static List<ProductSellerItem> productList;

	private static String firstProductId;
	private static String lastProductId;
	private static ProductModifiedStateQuery modifiedStateQuery;

	/**
	 * Every request method sends to this at once, so a null handler makes those calls throw
	 * NullPointerException.
	 */
	Handler handler;

	public static ProductSellerManager getInstance() {
		if (instance == null) {
			instance = new ProductSellerManager();
			service = new ProductServiceImpl();
			productList = new ArrayList<ProductSellerItem>();

			firstProductId = "";
			lastProductId = "";
		}
		return instance;
	}

	/**
	 * Returns the shared instance so the call can be chained after getInstance.
	 */
	public ProductSellerManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}

	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new ProductManagerHandler(this);

	/**
	 * 加载更多商品列表
	 * 
	 * @param productId 商品id
	 * @param shelfStatus 上架状态 1 上架 0 下架
	 * @param recycleStatus 回收站标记 "0" 回收站
	 */
	public void loadMoreProducts(String productId, int shelfStatus, String recycleStatus) {
		// 通知界面开始请求
		handler.sendMessage(handler.obtainMessage(0));
		// The same mode goes into the query and stays here for handleProductList to choose append
		// over prepend.
		pageMode = 2;
		String manageId = UserSession.getInstance().getManageId();
		ProductSellerQuery query = new ProductSellerQuery(manageId, pageMode, productId, shelfStatus, recycleStatus);
		// Load more uses code 274 and refresh uses 275, while both build the same query shape and
		// differ only in pageMode.
		service.getProductList(messageHandler, 274, query);
	}

	/**
	 * 刷新商品列表
	 * 
	 * @param productId 商品id
	 * @param shelfStatus 上架状态 1 上架 0 下架
	 * @param recycleStatus 回收站标记 "0" 回收站
	 */
	public void refreshProducts(String productId, int shelfStatus, String recycleStatus) {
		// 通知界面开始请求
		handler.sendMessage(handler.obtainMessage(0));

		pageMode = 1;
		String manageId = UserSession.getInstance().getManageId();
		ProductSellerQuery query = new ProductSellerQuery(manageId, pageMode, productId, shelfStatus, recycleStatus);
		service.getProductList(messageHandler, 275, query);
	}

	/**
	 * 删除商品
	 * 
	 * @param productId 商品id
	 */
	public void deleteProduct(String productId) {
		handler.sendMessage(handler.obtainMessage(0));
		service.deleteProduct(messageHandler, 279, new ByProductIdQuery(productId));
	}

	/**
	 * 更改商品状态
	 * 
	 * @param query
	 */
	public void modifyProductState(ProductModifiedStateQuery query) {
		handler.sendMessage(handler.obtainMessage(0));
		service.updateProductState(messageHandler, 283, query);
	}

	/**
	 * 恢复商品
	 * 
	 * @param productId
	 */
	public void restoreProduct(String productId) {
		handler.sendMessage(handler.obtainMessage(0));
		String manageId = UserSession.getInstance().getManageId();
		// Unlike delete and remove, restore also sends the manage ID from the session.
		service.restoreProduct(messageHandler, 300, new RestoreProductQuery(manageId, productId));
	}

	/**
	 * 移除商品
	 * 
	 * @param productId 商品id
	 */
	public void removeProduct(String productId) {
		handler.sendMessage(handler.obtainMessage(0));
		service.deleteAllProducts(messageHandler, 302, new ByProductIdQuery(productId));
	}

	/**
	 * 加载店铺品质与管理能力值
	 */
	public void loadManagerProducts() {
		handler.sendMessage(handler.obtainMessage(0));
		String manageId = UserSession.getInstance().getManageId();
		service.getShopQuality(messageHandler, 330, new ManagerIdQuery(manageId));
	}

	/**
	 * 处理获得的商品列表消息
	 * 
	 * @param data
	 */
	void handleProductList(ProductListSellerData data) {
		// A missing or empty page sends 276 and leaves the list and both IDs unchanged.
		if (null == data || null == data.getData() || 0 == data.getData().size()) {
			handler.sendMessage(handler.obtainMessage(276));
			return;
		}
		List<ProductSellerItem> items = data.getData();
		// Example: holding [A, B], a refresh returning [X] gives [X, A, B], and a load more
		// returning [C] gives [A, B, C]. The reply's own list object is kept, not copied.
		if (null == productList || 0 == productList.size()) {
			productList = items;
		} else {
			if (pageMode == 2) {
				productList.addAll(items);
			} else {
				items.addAll(productList);
				productList = items;
			}
		}
		// 设置起始点
		firstProductId = productList.get(0).getProductId();
		// productList is non-empty at this point, so index 0 and size - 1 are both in range.
		lastProductId = productList.get(productList.size() - 1).getProductId();
		// 通知商品列表获取成功
		handler.sendMessage(handler.obtainMessage(277));
	}

	/**
	 * 处理获取店铺品质与管理能力值
	 * 
	 * @param data
	 */
	void handleManagerResult(BaseData data) {
		// A null reply sends nothing, and a failed one passes the server's info text with code
		// 332.
		if (null != data) {
			if (!data.isFlag()) {
				// 获取店铺品质管理能力值失败
				handler.sendMessage(handler.obtainMessage(332, data.getInfo()));
			} else {
				handler.sendMessage(handler.obtainMessage(331));
			}
		}
	}

	/**
	 * 处理接受到的删除操作请求结果
	 * 
	 * @param data Base类型数据
	 */
	void handleDeleteResult(BaseData data) {
		// Only success is reported, so a failed or null result sends the screen no message after
		// the earlier message 0.
		if (null != data && data.isFlag()) {
			handler.sendMessage(handler.obtainMessage(280));
		}
	}

	/**
	 * 处理接受到的修改管理状态操作请求结果
	 * 
	 * @param data Base类型数据
	 */
	void handleModifyResult(BaseData data) {
		// Same rule as handleDeleteResult: failure or null stays silent.
		if (null != data && data.isFlag()) {
			handler.sendMessage(handler.obtainMessage(284));
		}
	}

	/**
	 * 处理接受到恢复商品请求结果
	 * 
	 * @param data 结果数据
	 */
	void handleRestoreResult(BaseData data) {
		if (null != data) {
			if (!data.isFlag()) {
				// Unlike the other results, a failure here shows the reply's info as a toast
				// instead of sending a message to the screen.
				Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
			} else {
				handler.sendMessage(handler.obtainMessage(301));
			}
		}
	}

	/**
	 * 处理接受到彻底删除商品的请求结果
	 * 
	 * @param data
	 */
	void handleRemoveResult(BaseData data) {
		if (null != data && data.isFlag()) {
			handler.sendMessage(handler.obtainMessage(303));
		}
	}

	/**
	 * 获得商品列表
	 * 
	 * @return 商品列表
	 */
	public List<ProductSellerItem> getProductList() {
		// Returns the live list, so a caller that changes it changes the manager's list.
		return productList;
	}

	/**
	 * 清空数据
	 */
	public void clearProducts() {
		// Replaces the list instead of clearing it, so a list taken earlier from getProductList
		// keeps its items.
		productList = new ArrayList<ProductSellerItem>();
		firstProductId = "";
		lastProductId = "";
	}

	/**
	 * @return 第一条数据的ID
	 */
	public String getFirstProductId() {
		return firstProductId;
	}

	/**
	 * @return 最后一条数据的ID
	 */
	public String getLastProductId() {
		return lastProductId;
	}

	/**
	 * 获取商品状态管理信息
	 * 
	 * @return
	 *         modifiedStateData
	 */
	public ProductModifiedStateQuery getModifiedStateQuery() {
		// Null until setModifiedStateQuery is called, and being static it is shared by every user
		// of the class.
		return modifiedStateQuery;
	}

	/**
	 * 设定商品状态管理信息
	 * 
	 * @param modifiedStateData
	 *            the modifiedStateData to set
	 */
	public void setModifiedStateQuery(ProductModifiedStateQuery modifiedStateData) {
		ProductSellerManager.modifiedStateQuery = modifiedStateData;
	}

}
