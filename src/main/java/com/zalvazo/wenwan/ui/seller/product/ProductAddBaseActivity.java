/*
 * Screen for entering a new product's details. It inflates the add-product layout, binds its
 * inputs, and shows either a single price/stock section or an SKU section, depending on whether
 * ProductSortManager returns any SKU properties for the chosen category. applyIntentData reads the
 * category id and name from an intent and sets which layouts are visible. getBasePropertyValues,
 * getProductBaseMessage and validateInput read those visibilities, so they depend on
 * applyIntentData having run first. initData and addProductClick are empty here, for subclasses to
 * fill in.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.ProductBaseMessage;
import com.zalvazo.wenwan.entity.seller.ProductPropertyBaseValue;
import com.zalvazo.wenwan.entity.seller.ProductPropertySkuItem;
import com.zalvazo.wenwan.entity.seller.Property;
import com.zalvazo.wenwan.entity.seller.PropertyValue;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.product.business.ProductSortManager;
import com.zalvazo.wenwan.ui.seller.product.business.PropertyAddSkuGroup;
import com.zalvazo.wenwan.ui.seller.product.business.PropertyBaseGroupView;
import com.zalvazo.wenwan.ui.seller.product.business.PropertySkuGroupView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAddBaseActivity extends BaseActivity
{

    // 图片最大上限
    public final int maxPhotoCount = 5;
    public TextView titleView;
    public LinearLayout basePropertyLayout;
    public PropertyBaseGroupView basePropertyGroup;
    public LinearLayout skuPropertyLayout;
    public PropertySkuGroupView skuPropertyGroup;
    public LinearLayout outsidePriceLayout;
    public PropertyAddSkuGroup addSkuGroup;
    public TextView sortView;
    public EditText nameEdit;
    public EditText expandNameEdit;
    public EditText unitEdit;
    public EditText priceEdit;
    public EditText ratePriceEdit;
    public EditText numberEdit;
    public EditText placeEdit;
    public EditText weightEdit;
    public EditText gradeEdit;
    public EditText sizeEdit;

    public Button addButton;
    /** 加载进度条 */
    public LoadingDialog loadingDialog;

    /**
     * Set from the "id" extra in applyIntentData and passed into each ProductBaseMessage; it stays
     * null until that method runs.
     */
    public String categoryId;
    public LinearLayout imageGridLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.product_add_layout);
        // Runs after setContentView because initViews looks up every widget by id in the inflated
        // layout.
        init();
    }

    protected void init()
    {
        initViews();
        // initData does nothing in this class, so the screen gets no category data unless a
        // subclass overrides it, for example by calling applyIntentData.
        initData(getIntent());
    }

    protected void initViews()
    {
        loadingDialog = new LoadingDialog(this,R.style.MyProgressDialog,getString(R.string.loading_submit));
        titleView = (TextView) findViewById(R.id.title_name);
        sortView = (TextView) findViewById(R.id.product_sort);
        sortView.setOnClickListener(this);
        imageGridLayout = (LinearLayout) findViewById(R.id.product_image_gridview_linear);
        // The image grid is hidden from the start, and nothing in this class shows it again.
        imageGridLayout.setVisibility(View.GONE);

        nameEdit = (EditText) findViewById(R.id.product_name);
        expandNameEdit = (EditText) findViewById(R.id.product_expand_name);
        unitEdit = (EditText) findViewById(R.id.product_unit);
        outsidePriceLayout = (LinearLayout) findViewById(R.id.outside_price_linear);
        priceEdit = (EditText) findViewById(R.id.product_price);
        ratePriceEdit = (EditText) findViewById(R.id.product_rate_price);
        numberEdit = (EditText) findViewById(R.id.product_num);
        placeEdit = (EditText) findViewById(R.id.product_place);
        weightEdit = (EditText) findViewById(R.id.product_weight);
        gradeEdit = (EditText) findViewById(R.id.product_grade);
        sizeEdit = (EditText) findViewById(R.id.product_size);

        basePropertyLayout = (LinearLayout) findViewById(R.id.product_property_base_linear);
        basePropertyGroup = (PropertyBaseGroupView) findViewById(R.id.product_property_base_group);
        skuPropertyLayout = (LinearLayout) findViewById(R.id.product_property_sku_linear);
        skuPropertyGroup = (PropertySkuGroupView) findViewById(R.id.product_property_sku_group);
        addSkuGroup = (PropertyAddSkuGroup) findViewById(R.id.proper_add_sku_group);

        addButton = (Button) findViewById(R.id.add);
    }

    protected void initData(Intent intent)
    {

    }

    /**
     * 初始数据
     */
    protected void applyIntentData(Intent intent)
    {
        // Clears SKU combinations added earlier, so that choosing a category again does not keep
        // rows built from the old category's properties.
        addSkuGroup.removeAllViews();
        categoryId = intent.getStringExtra("id");
        StringBuffer sort = new StringBuffer(getString(R.string.product_sort));
        // If the "name" extra is absent, StringBuffer.append(null) adds the text "null" after the
        // label.
        sort.append(intent.getStringExtra("name"));
        sortView.setText(sort.toString());

        List<Property> skuList = ProductSortManager.getInstance().getSkuProperties();
        // With no SKU properties, the product takes one price, rate price and quantity. Otherwise
        // those fields are hidden and the SKU selector is filled instead. The later methods tell
        // the two modes apart by this visibility.
        if (skuList == null || skuList.size() == 0) {
            outsidePriceLayout.setVisibility(View.VISIBLE);
            skuPropertyLayout.setVisibility(View.GONE);
        }
        else {
            outsidePriceLayout.setVisibility(View.GONE);
            skuPropertyLayout.setVisibility(View.VISIBLE);
            skuPropertyGroup.setProperties(skuList);
        }
        
        List<Property> baseList = ProductSortManager.getInstance().getBaseValueProperties();
        // With no base-value properties, the base section is hidden. getBasePropertyValues then
        // returns null, and validateInput skips the base check.
        if (baseList == null || baseList.size() == 0) {
            basePropertyLayout.setVisibility(View.GONE);

        }
        else {
            basePropertyLayout.setVisibility(View.VISIBLE);
            basePropertyGroup.setProperties(baseList);
        }
    }

    /**
     * 选择组合规格
     */
    public void addCombinSkuClick(View view)
    {
        List<Property> selectedProperties = skuPropertyGroup.getSelectedProperties();
        // A combination can only be added once every SKU property has a value chosen; otherwise a
        // "lack" toast is shown.
        if (skuPropertyGroup.isAllSelected()) {
            String skuName = "";
            String skuValuesIds = "";
            // Builds a display name joined by spaces and an id string joined by commas. For
            // example, a first property with value "Red" (id 3) and a second with "Large" (id 7)
            // give "Red Large" and "3,7".
            for (int i = 0; i < selectedProperties.size(); i++) {
                // A null entry in the selection ends the method at once, with no toast and nothing
                // added.
                if (selectedProperties.get(i) == null) {
                    return;
                }
                List<PropertyValue> list = selectedProperties.get(i).getValueList();
                for (int j = 0; j < list.size(); j++) {
                    if (i == 0) {
                        skuName += list.get(j).getValueName();
                        skuValuesIds += list.get(j).getValueId();
                    }
                    else {
                        skuName += " " + list.get(j).getValueName();
                        skuValuesIds += "," + list.get(j).getValueId();
                    }
                }
            }
            // Duplicates are detected by comparing display names with the rows already added, not
            // the id strings.
            List<String> skuNames = addSkuGroup.getSkuNames();
            for (String name : skuNames) {
                if (name != null && name.equals(skuName)) {
                    Toast.makeText(AppSession.getContext(), R.string.product_property_sku_isadd, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            }
            // 添加规格
            Log.i("test", "skuName====" + skuName);
            addSkuGroup.addSkuItem(new ProductPropertySkuItem(skuName, skuValuesIds));
        }
        else {
            Toast.makeText(AppSession.getContext(), R.string.product_property_sku_name_lack, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取基本属性值
     */
    public List<ProductPropertyBaseValue> getBasePropertyValues()
    {
        // Returns null rather than an empty list when the base section is hidden, so callers must
        // handle null.
        List<ProductPropertyBaseValue> baseValueList = null;
        if (basePropertyLayout.getVisibility() == View.VISIBLE) {
            baseValueList = new ArrayList<ProductPropertyBaseValue>();
            List<Property> selectedProperties = basePropertyGroup.getSelectedProperties();
            // Adds one entry per selected value, each pairing the property id with that value id.
            for (Property property : selectedProperties) {
                List<PropertyValue> list = property.getValueList();
                for (int i = 0; i < list.size(); i++) {
                    baseValueList
                            .add(new ProductPropertyBaseValue(property.getPropertyId(), list.get(i).getValueId()));
                }
            }
        }
        return baseValueList;
    }

    /**
     * 获取基本消息
     */
    public ProductBaseMessage getProductBaseMessage()
    {
        String productName = nameEdit.getText().toString();
        String productSubName = expandNameEdit.getText().toString();
        String unit = unitEdit.getText().toString();
        ProductBaseMessage baseMessage = null;
        // Price, rate price and quantity are read only in single-price mode. In SKU mode the
        // shorter constructor leaves them out.
        if (outsidePriceLayout.getVisibility() == View.VISIBLE) {
            String price = priceEdit.getText().toString();
            String ratePrice = ratePriceEdit.getText().toString();
            // An empty rate price falls back to the price: price "99" with an empty rate price
            // stores "99" for both.
            if (StringUtils.isEmpty(ratePrice)) {
                ratePrice = price;
            }
            String number = numberEdit.getText().toString();
            baseMessage = new ProductBaseMessage(categoryId, productName, productSubName, unit, price, ratePrice,
                    number);
        }
        else {
            baseMessage = new ProductBaseMessage(categoryId, productName, productSubName, unit);
        }

        // Place, weight, grade and size are optional and are set only when their fields are
        // non-empty, leaving the message's own values otherwise.
        if (!StringUtils.isEmpty(placeEdit.getText().toString())) {
            baseMessage.setPlaceAddress(placeEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(weightEdit.getText().toString())) {
            baseMessage.setWeight(weightEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(gradeEdit.getText().toString())) {
            baseMessage.setRank(gradeEdit.getText().toString());
        }
        if (!StringUtils.isEmpty(sizeEdit.getText().toString())) {
            baseMessage.setDimension(sizeEdit.getText().toString());
        }

        return baseMessage;
    }

    /**
     * 验证有效性
     */
    protected boolean validateInput()
    {
        // Checks run in this order: name, name length, price and quantity (single-price mode
        // only), unit, base properties, then SKU rows. The first failure marks its field or shows
        // a toast and returns false.
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            nameEdit.setError(getString(R.string.product_name_hint));
            return false;
        }
        else if (nameEdit.getText().toString().length() > 25) {
            nameEdit.setError(getString(R.string.product_name_length_error));
            return false;
        }
        else {
            if (this.outsidePriceLayout.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(priceEdit.getText().toString())) {
                    priceEdit.setError(getString(R.string.product_price_hint));
                    return false;
                }
                if (StringUtils.isEmpty(numberEdit.getText().toString())) {
                    numberEdit.setError(getString(R.string.product_num_hint));
                    return false;
                }
            }
            if (StringUtils.isEmpty(unitEdit.getText().toString())) {
                unitEdit.setError(getString(R.string.product_unit_hint));
                return false;
            }
            else {
                // Base properties are required only while their section is visible, and every
                // property in the group must have a value selected.
                if (basePropertyLayout.getVisibility() == View.VISIBLE && !basePropertyGroup.isAllSelected()) {
                    Toast.makeText(AppSession.getContext(), R.string.product_property_base_hint, Toast.LENGTH_SHORT)
                            .show();
                    return false;
                }
                // In SKU mode at least one combination row must have been added.
                if (skuPropertyLayout.getVisibility() == View.VISIBLE && addSkuGroup.getChildCount() == 0) {
                    Toast.makeText(AppSession.getContext(), R.string.product_property_sku_hint, Toast.LENGTH_SHORT)
                            .show();
                    return false;
                }
                else if (addSkuGroup.isAllSelected() == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 添加产品按钮
     */
    public void addProductClick(View view)
    {

    }

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first; only a click on the sort view leads on to
        // category selection here.
        super.onClick(v);
        if (R.id.product_sort == v.getId()) {
            Intent intent = new Intent(this, ProductSelectSortActivity.class);
            intent.putExtra("boolean_data", true);
            // Request code 271 tags the result coming back from ProductSelectSortActivity, which
            // is opened with "boolean_data" set to true.
            startActivityForResult(intent, 271);
        }
    }

}
