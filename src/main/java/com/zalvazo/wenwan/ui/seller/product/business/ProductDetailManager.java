/*
 * Singleton that runs product detail requests for seller screens. Each public request method posts
 * 0 to the UI handler, then calls ProductService with the internal ProductDetailHandler and a
 * request code. Replies come back through that handler into the result methods, which check the
 * flag, cache data in static fields where needed, and post a result code to the UI handler.
 * setHandler must be called before any request, and the UI reads cached data through the getters
 * after receiving the matching code.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductImage;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.seller.data.ProductDetailSellerData;
import com.zalvazo.wenwan.entity.seller.data.ProductImageData;
import com.zalvazo.wenwan.entity.seller.data.ProductImageQueryData;
import com.zalvazo.wenwan.entity.seller.query.AddProductImageQuery;
import com.zalvazo.wenwan.entity.seller.query.AddProductQuery;
import com.zalvazo.wenwan.entity.seller.query.ByProductIdQuery;
import com.zalvazo.wenwan.entity.seller.query.DeleteImageQuery;
import com.zalvazo.wenwan.service.seller.ProductService;
import com.zalvazo.wenwan.service.seller.ProductServiceImpl;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情管理类
 *
 */
public class ProductDetailManager {

    /**
     * All state is static, so every caller shares one instance and one cache, and the last
     * setHandler call decides which screen gets results.
     */
    private static ProductDetailManager        instance;
    /**
     * UI handler that receives the loading codes (0/1), the error code (4) and the result codes.
     * It is package-private so ProductDetailHandler can post to it.
     */
    Handler                 handler;

    /**
     * Created with the default Handler constructor, so it is bound to the looper of the thread
     * that first runs getInstance, and replies are handled there.
     */
    @SuppressLint("HandlerLeak")
	private Handler                            internalHandler = new ProductDetailHandler(this);

    private static ProductService              service;

    /**
     * Starts as an empty object and is replaced only by a successful detail reply that carries a
     * base message.
     */
    private static ProductDetailSellerData    detail;
    private static List<ProductImage>          images;
    /**
     * Stays null until a successful 308 reply arrives.
     */
    private static ProductImageQueryData       imageQuery;

    /**
     * The service and the empty caches are created only on the first call. Later calls return the
     * same object with whatever data is already cached.
     */
    public static ProductDetailManager getInstance() {
        if (instance == null) {
            instance = new ProductDetailManager();
            service = new ProductServiceImpl();
            detail = new ProductDetailSellerData();
            images = new ArrayList<ProductImage>();
        }
        return instance;
    }

    /**
     * Returns the instance so calls can chain, e.g. getInstance().setHandler(h).queryDetail(id).
     */
    public ProductDetailManager setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }

    public void addProduct(AddProductQuery query) {
        handler.sendMessage(handler.obtainMessage(0));
        service.addProduct(internalHandler, 272, query);
    }
    
    public void updateProduct(AddProductQuery query) {
    	handler.sendMessage(handler.obtainMessage(0));
    	service.updateProduct(internalHandler, 292, query);
    }

    public void queryDetail(String productId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.getProduct(internalHandler, 287, new ByProductIdQuery(productId));
    }

    public void queryImages(String productId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.getProductImages(internalHandler, 294, new ByProductIdQuery(productId));
    }

    public void deleteImage(String imageId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.deleteProductImage(internalHandler, 296, new DeleteImageQuery(imageId));
    }

    /**
     * Sends the url through service.updateProductImage under code 298. A successful reply is
     * reported as 293 through onSaveResult.
     */
    public void addImage(String productId, String url) {
        handler.sendMessage(handler.obtainMessage(0));
        service.updateProductImage(internalHandler, 298, new AddProductImageQuery(productId, url));
    }

    /**
     * Sends the description through service.addProductDesc under code 306. A successful reply
     * posts 307.
     */
    public void updateImage(String productId, String desc) {
        handler.sendMessage(handler.obtainMessage(0));
        service.addProductDesc(internalHandler, 306, new AddProductImageQuery(productId, desc));
    }

    public void queryImagePage(String productId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.getProductDesc(internalHandler, 308, new ByProductIdQuery(productId));
    }

    /**
     * A null or unflagged reply is dropped with no code beyond the close already sent. Success
     * caches the data and posts 309.
     */
    void onImageQueryResult(ProductImageQueryData data){
        if (data == null || !data.isFlag()) {
            return;
        }
        imageQuery = data;
        handler.sendMessage(handler.obtainMessage(309));
    }

    void onImageUpdateResult(BaseData data) {
        if (data == null || !data.isFlag()) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(307));
    }

    void onImageDeleteResult(BaseData data) {
        if (data == null || !data.isFlag()) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(297));
    }

    void onSaveResult(BaseData data) {
        if (data == null || !data.isFlag()) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(293));
    }

    /**
     * Replaces the cached list with the reply's list, not merging it.
     */
    void onImageListResult(ProductImageData data) {
        if (data == null || !data.isFlag()) {
            return;
        }
        images = data.getData();
        handler.sendMessage(handler.obtainMessage(295));
    }

    /**
     * Unlike the other result methods, a failed add shows the add_fail toast here. Success posts
     * 273.
     */
    void onAddProductResult(BaseData data) {
        if (data == null || !data.isFlag()) {
            Toast.makeText(AppSession.getContext(), R.string.add_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        handler.sendMessage(handler.obtainMessage(273));
    }

    /**
     * A failed reply posts 291. A successful reply without a base message posts nothing and keeps
     * the previous detail.
     */
    void onDetailResult(ProductDetailSellerData data) {
        if (data == null || !data.isFlag()) {
            handler.sendMessage(handler.obtainMessage(291));
            return;
        }
        if (null != data.getBaseMessage()) {
            detail = data;
            handler.sendMessage(handler.obtainMessage(288));
        }
    }

    /**
     * The getters return the shared static fields directly, so a caller sees later replacements
     * only by calling again.
     */
    public ProductDetailSellerData getDetail() {
        return detail;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    public ProductImageQueryData getImageQueryData() {
    	return imageQuery;
    }
}
