/*
 * Shared network constants: a 30-second timeout, the package name, the server base URL and
 * endpoint URLs built from it, and two UTF-8 encoding names.
 */
package com.zalvazo.wenwan.service;

public interface NetworkConfig {

    public final static int TIMEOUT_MS = 30000;

    public static final String PACKAGE_NAME = "com.zalvazo.wenwan";
    public static final String BASE_URL = "http://www.mall.example:8989/Server";
    /**
     * Built by concatenation, so both API_URL and NOTIFY_URL change when BASE_URL does.
     */
    public static final String API_URL = NetworkConfig.BASE_URL + "/interface/";

    public static final String ENCODING_UTF8_ALT = "UTF-8";
    public static final String ENCODING_UTF8 = "UTF-8";

    public static final String NOTIFY_URL = BASE_URL + "/interface/order/notify.action";

    /**
     * Callers append the product id after the trailing "productId=".
     */
    public static final String PRODUCT_DETAIL_URL = "http://wd.mall.example/productDetail.html?productId=";

}
