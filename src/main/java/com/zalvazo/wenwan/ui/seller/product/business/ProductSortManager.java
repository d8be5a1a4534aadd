/*
 * Process-wide singleton that fetches product categories and category properties through
 * ProductService and caches them in static lists. A caller registers its Handler with setHandler,
 * then calls querySorts or queryProperties; each sends message 0 to that handler and starts a
 * service request whose reply goes to internalHandler, which is built around this instance.
 * onSortsResult and onPropertiesResult store the reply and send 268 or 270 to the caller's
 * handler, after which the getters return the cached lists.
 */
package com.zalvazo.wenwan.ui.seller.product.business;

import android.os.Handler;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.seller.ProductSelectSort;
import com.zalvazo.wenwan.entity.seller.Property;
import com.zalvazo.wenwan.entity.seller.data.ProductSelectSortData;
import com.zalvazo.wenwan.entity.seller.data.PropertyData;
import com.zalvazo.wenwan.entity.seller.query.PropertyListQuery;
import com.zalvazo.wenwan.service.seller.ProductService;
import com.zalvazo.wenwan.service.seller.ProductServiceImpl;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类管理类
 *
 */
public class ProductSortManager {

    /**
     * Created lazily by getInstance together with the service and empty lists, so the getters
     * return empty lists rather than null before any result arrives.
     */
    private static ProductSortManager          instance;
    /**
     * The caller's handler; since the manager is a singleton the last setHandler call wins, and it
     * must be set before any query or result.
     */
    Handler                 handler;

	private Handler                            internalHandler = new ProductSortHandler(this);

    private static ProductService              service;

    private static List<ProductSelectSort>     sorts;
    private static List<Property>              skuProperties;
    private static List<Property>              baseValueProperties;

    public static ProductSortManager getInstance() {
        if (instance == null) {
            instance = new ProductSortManager();
            service = new ProductServiceImpl();
            sorts = new ArrayList<ProductSelectSort>();
            skuProperties = new ArrayList<Property>();
            baseValueProperties = new ArrayList<Property>();
        }
        return instance;
    }

    /**
     * Returns the singleton so calls can be chained, as in setHandler(h).querySorts().
     */
    public ProductSortManager setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }

    public void querySorts() {
        handler.sendMessage(handler.obtainMessage(0));
        service.getCategoryList(internalHandler, 267, new BaseQuery());
    }

    public void queryProperties(String categoryId) {
        handler.sendMessage(handler.obtainMessage(0));
        service.getPropertyList(internalHandler, 269, new PropertyListQuery(categoryId));
    }

    void onSortsResult(ProductSelectSortData data) {
        // A missing or failed response is dropped without any message reaching the caller's
        // handler.
        if (data == null || !data.isFlag()) {
            return;
        }

        // 268 is sent only when flattening produced a list; an empty category list keeps the
        // previous cache and sends nothing.
        if (flattenSorts(data.getData())) {
            handler.sendMessage(handler.obtainMessage(268));
        }
    }

    void onPropertiesResult(PropertyData data) {
        if (data == null || !data.isFlag()) {
            return;
        }
        // The cached lists are replaced by the response's own lists rather than filled from them.
        skuProperties = data.getData().getSkuList();
        baseValueProperties = data.getData().getBaseValuList();
        handler.sendMessage(handler.obtainMessage(270));
    }

    // appends top-level sorts and their prefixed second-level sorts to one list
    private boolean flattenSorts(List<ProductSelectSort> sorts) {
        if (sorts == null || sorts.size() == 0) {
            return false;
        }
        // The cache is cleared only after the input is known non-empty; for example top sort A
        // with subs B and C becomes A, prefix+B, prefix+C, where prefix is the
        // product_two_level_sort_start string.
        ProductSortManager.sorts.clear();
        for (ProductSelectSort topSort : sorts) {
            ProductSortManager.sorts.add(new ProductSelectSort(topSort.getCategoryName(), topSort.getCategoryId()));
            List<ProductSelectSort> subSorts = topSort.getCategoryList();
            if (subSorts == null || subSorts.size() == 0) {
                continue;
            }
            for (ProductSelectSort subSort : subSorts) {
                ProductSortManager.sorts.add(new ProductSelectSort(AppSession.getContext().getResources().getString(R.string.product_two_level_sort_start) + subSort.getCategoryName(), subSort.getCategoryId()));
            }
        }
        return true;
    }

    public List<ProductSelectSort> getSorts() {
        return sorts;
    }

    public List<Property> getSkuProperties() {
        return skuProperties;
    }

    public List<Property> getBaseValueProperties() {
        return baseValueProperties;
    }
}
