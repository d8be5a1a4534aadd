/*
 * Lets a seller view and edit the shop profile. onCreate binds the form and asks
 * ShopManagerBusiness to load the shop, and fillShopInfo copies that singleton's current record
 * into the fields. Region picks go through ZoneSelectActivity and the ZoneSelection singleton.
 * Logo and banner picks arrive through CapturePathHolder and are stored in selectedImages under
 * imageTarget. saveClick validates the form, builds a ShopManagerChangeQuery from the filled
 * fields, the region and compressed images, and passes it to ShopManagerBusiness.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.CapturePathHolder;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.entity.seller.City;
import com.zalvazo.wenwan.entity.seller.District;
import com.zalvazo.wenwan.entity.seller.Province;
import com.zalvazo.wenwan.entity.seller.ShopManagerItem;
import com.zalvazo.wenwan.entity.seller.query.ShopManagerChangeQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.ZoneSelection;
import com.zalvazo.wenwan.ui.seller.manager.business.ShopManagerBusiness;

import java.util.HashMap;
import java.util.Map;

public class ShopManagerActivity extends BaseActivity {

	/**
	 * Slot (logoType or bgType) that the next picked picture belongs to; the click methods set it
	 * before the chooser opens. Its default of 0 matches neither slot, so a picture arriving
	 * before any click is ignored.
	 */
	private int imageTarget;
	/**
	 * Local paths of newly picked pictures, keyed by slot. A later pick replaces the earlier path,
	 * and a missing key leaves that image out of the save.
	 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer, String> selectedImages = new HashMap<Integer, String>();

	private final int logoType = 1;
	private final int bgType = 2;

	public LoadingDialog progressDialog;

	private EditText shopNameInput;
	private EditText phoneInput;
	private EditText otherPhoneInput;
	private EditText shopDescInput;
	private EditText detailAddressInput;
	private TextView provinceText;
	private ImageView logoImage;
	private ImageView bgImage;
	private TextView shopUrlHint;

	@SuppressLint("HandlerLeak")
	private Handler handler = new ShopManagerHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shop_manage_layout);
		this.init();
	}

	private void init() {
		this.initViews();
		this.loadShopInfo();
	}

	private void initViews() {
		this.progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				this.getString(R.string.loading_submit));

		this.shopNameInput = (EditText) this.findViewById(R.id.shop_name);
		this.shopDescInput = (EditText) this.findViewById(R.id.shop_des);
		this.detailAddressInput = (EditText) this.findViewById(R.id.detail_address);
		this.phoneInput = (EditText) this.findViewById(R.id.four_phone);
		this.otherPhoneInput = (EditText) this.findViewById(R.id.other_phone);

		this.provinceText = (TextView) this.findViewById(R.id.seller_province);
		this.provinceText.setOnClickListener(this);

		this.logoImage = (ImageView) this.findViewById(R.id.shop_logo);
		this.bgImage = (ImageView) this.findViewById(R.id.shop_big_bg);
		this.shopUrlHint = (TextView) this.findViewById(R.id.shop_manager_hint);
	}

	private void loadShopInfo() {
		ShopManagerBusiness.getInstance().setHandler(this.handler).loadShopManagers();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Request code 239 must match the onActivityResult case that refreshes the region
			// text.
			case R.id.seller_province:
				this.startActivityForResult(new Intent(this,
								ZoneSelectActivity.class),
						239);
				break;
		}
		super.onClick(v);
	}

	/**
	 * Uses whatever record ShopManagerBusiness holds at call time. Empty values are skipped so
	 * those fields keep their hints.
	 */
	protected void fillShopInfo() {
		ShopManagerItem shop = ShopManagerBusiness.getInstance().getCurrentManager();

		if (!StringUtils.isEmpty(shop.getShopName())) {
			this.shopNameInput.setText(shop.getShopName());
		}

		if (!StringUtils.isEmpty(shop.getShopDesc())) {
			this.shopDescInput.setText(shop.getShopDesc());
		}

		// Trim removes unused separators. For example, province "A" with an empty city and
		// district gives "A  " and then "A".
		if (!StringUtils.isEmpty(shop.getProvince())) {
			String zoneText = shop.getProvince() + " " + shop.getCity() + " " + shop.getDistrict();
			this.provinceText.setText(zoneText.trim());
		}

		if (!StringUtils.isEmpty(shop.getShopAddress())) {
			this.detailAddressInput.setText(shop.getShopAddress());
		}

		if (!StringUtils.isEmpty(shop.getTelePhone())) {
			this.phoneInput.setText(shop.getTelePhone());
		}

		if (!StringUtils.isEmpty(shop.getOtherWay())) {
			this.otherPhoneInput.setText(shop.getOtherWay());
		}

		ImageLoader2.getInstance().display(shop.getShopLogo(), this.logoImage, R.drawable.square_iamge_nor, 0);
		ImageLoader2.getInstance().display(shop.getShopAdv(), this.bgImage, R.drawable.square_iamge_nor, 0);

		this.shopUrlHint.setText(this.getString(R.string.shop_manager_hint) + shop.getShopUrl());
	}


	public void imageLogoClick(View view) {
		this.imageTarget = this.logoType;
		CommonUtils.showCameraChooser(this);
	}

	public void imageBgClick(View view) {
		this.imageTarget = this.bgType;
		CommonUtils.showCameraChooser(this);
	}

	/**
	 * Name and description are required: an empty one sets an error on its field and returns
	 * before anything is sent. The other fields go into the query only when non-empty.
	 */
	public void saveClick(View view) {
		String shopName = this.shopNameInput.getText().toString();
		if (StringUtils.isEmpty(shopName)) {
			this.shopNameInput.setError(this.getString(R.string.shop_name_null));
			return;
		}

		ShopManagerChangeQuery query = new ShopManagerChangeQuery();

		query.setShopName(shopName);
		String shopDesc = this.shopDescInput.getText().toString();
		if (StringUtils.isEmpty(shopDesc)) {
			this.shopDescInput.setError(this.getString(R.string.shop_des_hint));
			return;
		} else {
			query.setShopDesc(shopDesc);
		}

		// Region IDs come from ZoneSelection rather than from provinceText, and each is added only
		// when its name is non-empty; + "" turns the ID into a String.
		Province province = ZoneSelection.getInstance().getProvince();
		if (!StringUtils.isEmpty(province.getProvinceName())) {
			query.setProvinceId(province.getProvinceId() + "");
		}

		City city = ZoneSelection.getInstance().getCity();
		if (!StringUtils.isEmpty(city.getCityName())) {
			query.setCityId(city.getCityId() + "");
		}

		District district = ZoneSelection.getInstance().getDistrict();
		if (!StringUtils.isEmpty(district.getDistrictName())) {
			query.setDistrictId(district.getDistrictId() + "");
		}

		String shopAddress = this.detailAddressInput.getText().toString();
		if (!StringUtils.isEmpty(shopAddress)) {
			query.setShopAddress(shopAddress);
		}

		String telephone = this.phoneInput.getText().toString();
		if (!StringUtils.isEmpty(telephone)) {
			query.setTelePhone(telephone);
		}

		String otherWay = this.otherPhoneInput.getText().toString();
		if (!StringUtils.isEmpty(otherWay)) {
			query.setOtherWay(otherWay);
		}

		this.attachImages(query);
		ShopManagerBusiness.getInstance().setHandler(this.handler).changeShopManager(query);
	}

	/**
	 * get returns null for a slot never picked, and TextUtils.isEmpty treats null as empty, so
	 * only picked slots are sent. Each picture is compressed into a new timestamped .jpg in the
	 * image directory, and that file's contents, read as a string, go into the query.
	 */
	private void attachImages(ShopManagerChangeQuery query) {
		String logoPath = this.selectedImages.get(this.logoType);
		if (!"".equals(logoPath) && !TextUtils.isEmpty(logoPath)) {
			query.setShopLogo(CommonUtils.readFileAsString(CommonUtils.compressImage(logoPath,
					CommonUtils.getImageDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss") + ".jpg",
					600)));
		}

		String bgPath = this.selectedImages.get(this.bgType);
		if (!"".equals(bgPath) && !TextUtils.isEmpty(bgPath)) {
			query.setShopAdv(CommonUtils.readFileAsString(CommonUtils.compressImage(bgPath,
					CommonUtils.getImageDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss") + ".jpg",
					600)));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled picker, are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// No break on purpose: request 5 stores the path resolved from the returned URI,
				// then falls into case 6 to preview it the same way as a request 6 result.
				case 5:
					CapturePathHolder.getInstance().setCapturedPath(CommonUtils.getPathFromUri(this, data.getData()));
				case 6:
					this.showSelectedImage();
					break;
				case 239:
					this.showProvince();
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Does nothing without an SD card path or a captured path. The path is stored under
	 * imageTarget for attachImages and decoded into a bitmap for the preview.
	 */
	private void showSelectedImage() {
		Log.i("test", CommonUtils.getSdCardPath());
		if (CommonUtils.getSdCardPath().length() != 0) {
			String imagePath = CapturePathHolder.getInstance().getCapturedPath();

			if (!StringUtils.isEmpty(imagePath)) {
				switch (this.imageTarget) {
					case logoType://标志
						this.selectedImages.put(this.logoType, imagePath);
						this.logoImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
						break;
					case bgType://背景
						this.selectedImages.put(this.bgType, imagePath);
						this.bgImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
						break;
				}
			}
		}
	}

	private void showProvince() {
		this.provinceText.setText(ZoneSelection.getInstance().getZoneText());
	}
}
