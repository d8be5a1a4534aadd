/*
 * Reuses the ProductAddBaseActivity form to edit an existing product identified by the "id" intent
 * extra. initData asks ProductDetailManager for the product's detail, with ProductChangeHandler as
 * the reply target. fillProductData copies the manager's cached detail into the form, choosing
 * between the plain price fields and the SKU section. Submitting sends the edited fields, without
 * any image list, to updateProduct together with the product id.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.ProductBaseMessage;
import com.zalvazo.wenwan.entity.seller.ProductDataAdd;
import com.zalvazo.wenwan.entity.seller.ProductPropertyBaseValue;
import com.zalvazo.wenwan.entity.seller.ProductPropertySkuItem;
import com.zalvazo.wenwan.entity.seller.Property;
import com.zalvazo.wenwan.entity.seller.data.ProductDetailSellerData;
import com.zalvazo.wenwan.entity.seller.query.AddProductQuery;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.seller.product.business.ProductDetailManager;
import com.zalvazo.wenwan.util.GsonUtils;

import java.util.List;

public class ProductChangeActivity extends ProductAddBaseActivity
{
    @SuppressLint("HandlerLeak")
    private Handler handler = new ProductChangeHandler(this);

    private String productId;

    @Override
    protected void initData(Intent intent)
    {
        titleView.setText(R.string.product_edit);
        addButton.setText(R.string.be_sure);
        // The id is kept for the later updateProduct call; the detail reply goes to
        // ProductChangeHandler because the handler is set on the shared manager first.
        productId = intent.getStringExtra("id");
        ProductDetailManager.getInstance().setHandler(handler).queryDetail(productId);
    }

    @Override
    public void addProductClick(View view)
    {
        if (validateInput()) {

            ProductBaseMessage baseMessage = getProductBaseMessage();
            List<ProductPropertyBaseValue> baseValueList = getBasePropertyValues();
            List<ProductPropertySkuItem> skuProperties = null;
            if (skuPropertyLayout.getVisibility() == View.VISIBLE) {
                skuProperties = addSkuGroup.getSelectedSkus();
            }
            // This ProductDataAdd constructor takes no image list, so an edit leaves images out of
            // the payload.
            ProductDataAdd data = new ProductDataAdd(baseMessage, baseValueList, skuProperties);
            String productData = GsonUtils.getGson().toJson(data);
            String manageId = UserSession.getInstance().getManageId();
            // productId, read in initData, identifies which product the update applies to.
            ProductDetailManager.getInstance().setHandler(handler).updateProduct(new AddProductQuery(manageId, productData, productId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK results are handled; 271 results are applied to the form through
        // applyIntentData.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 271:
                    applyIntentData(data);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 填充产品内容
     */
    protected void fillProductData()
    {
        // Reads the detail cached by ProductDetailManager, so this must run only after queryDetail
        // has filled it; the detail and its base message are dereferenced directly.
        ProductDetailSellerData product = ProductDetailManager.getInstance().getDetail();
        ProductBaseMessage base = product.getBaseMessage();
        // The category id is kept in the base-class field, while only the category name is shown.
        this.categoryId = base.getCategoryId();
        sortView.setText(base.getCategoryName());
        unitEdit.setText(base.getUnitName());
        nameEdit.setText(base.getProductName());
        expandNameEdit.setText(base.getProductSubName());
        placeEdit.setText(base.getPlaceAddress());
        weightEdit.setText(base.getWeight());
        gradeEdit.setText(base.getRank());
        sizeEdit.setText(base.getDimension());

        List<Property> skuList = product.getSkuList();
        // With no SKU properties the product is priced directly: the outside price, rate price and
        // quantity fields are filled from the base message and the SKU section is hidden.
        // Otherwise the price fields are hidden and the SKU section is shown.
        if (skuList == null || skuList.size() == 0) {
            this.skuPropertyLayout.setVisibility(View.GONE);
            outsidePriceLayout.setVisibility(View.VISIBLE);
            priceEdit.setText(base.getPrice());
            ratePriceEdit.setText(base.getRatePrice());
            numberEdit.setText(base.getNumber());
        }
        else {
            this.outsidePriceLayout.setVisibility(View.GONE);
            skuPropertyLayout.setVisibility(View.VISIBLE);
            skuPropertyGroup.setProperties(skuList);
        }

        List<Property> baseValueList = product.getBaseValueList();
        // The base property section is shown only when the detail carries base values.
        if (baseValueList == null || baseValueList.size() == 0) {
            this.basePropertyLayout.setVisibility(View.GONE);
        }
        else {
            basePropertyLayout.setVisibility(View.VISIBLE);
            basePropertyGroup.setProperties(baseValueList);
        }
        
        List<ProductPropertySkuItem> skus = product.getSku();
        // Existing SKU rows are appended one by one to addSkuGroup, which is hidden when the
        // detail has none.
        if(skus == null || skus.size() == 0){
            this.addSkuGroup.setVisibility(View.GONE);
        }else{
            this.addSkuGroup.setVisibility(View.VISIBLE);
            for(ProductPropertySkuItem skuItem : skus){
                this.addSkuGroup.addSkuItem(skuItem);
            }
        }
        
    }

}
