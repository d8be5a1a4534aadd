/*
 * Collects a seller's follow-up registration data, which is ID card number, email, optional extra
 * phone, licence number, address and up to three document photos, and sends it through
 * VerifyAndRegisterRequest with RegisterSellerNextHandler receiving the replies. Tapping a photo
 * area records which slot is being filled, then opens the camera chooser. When the result comes
 * back, the path is read from CapturePathHolder into imagePaths under that slot and previewed. On
 * submit, the fields are checked in screen order, and the request goes out only after every check
 * passes and the required photos are compressed and attached. The province spinner is filled at
 * start, and ProvinceSelectListener drives the spinners below it.
 */
package com.zalvazo.wenwan.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.query.RegisterSellerNextQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.login.manager.VerifyAndRegisterRequest;
import com.zalvazo.wenwan.util.CapturePathHolder;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class RegisterSellerNextActivity extends BaseActivity {
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner districtSpinner;
	private ArrayAdapter<CharSequence> provinceAdapter;
	ArrayAdapter<CharSequence> cityAdapter;
	ArrayAdapter<CharSequence> districtAdapter;
	
	private EditText idCardEdit;
	private EditText emailEdit;
	private EditText otherPhoneEdit;
	private EditText licenseNumberEdit;
	EditText addressEdit;
	
	private ImageView idCardImage;
	private ImageView licenseImage;
	private ImageView taxImage;
	
	String provinceName;
	String cityName;
	String districtName;
	
	Integer provinceIndex;
	Integer cityIndex;
	
	/**
	 * These constants serve both as values of currentImageType and as keys of imagePaths.
	 */
	private final int ID_CARD_TYPE = 1;
	private final int LICENSE_TYPE = 2;
	private final int TAX_TYPE = 3;
	
	/**
	 * Starts as the ID card slot, so a photo result arriving before any tap is filed as the ID
	 * card image.
	 */
	private int currentImageType = ID_CARD_TYPE;
	
	LoadingDialog progressDialog;
	
	/**
	 * Holds one path per slot; picking again for the same slot replaces the earlier path. A slot
	 * never picked gives null from get, which the isEmpty checks treat as missing.
	 */
	private Map<Integer,String> imagePaths = new HashMap<Integer,String>();
	
	/**
	 * Given to VerifyAndRegisterRequest on submit so that request replies are delivered back to
	 * this activity.
	 */
	private Handler handler = new RegisterSellerNextHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.register_seller_next);
		
		// initViews must run first, because initProvinceSpinner uses the provinceSpinner it looks
		// up.
		initViews();
		initProvinceSpinner();
	}
	
	private void initViews() {
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading_submit));
		
		provinceSpinner = (Spinner) findViewById(R.id.pro_spinner);
		
		idCardEdit = (EditText) findViewById(R.id.identity_card_number);
		emailEdit = (EditText) findViewById(R.id.email);
		otherPhoneEdit = (EditText) findViewById(R.id.other_phone);
		licenseNumberEdit = (EditText) findViewById(R.id.business_license_number);
		addressEdit = (EditText) findViewById(R.id.detail_address);
		
		// The activity itself handles these clicks; onClick tells the areas apart by view id.
		findViewById(R.id.id_card_layout).setOnClickListener(this);
		findViewById(R.id.business_licence_layout).setOnClickListener(this);
		findViewById(R.id.tax_registration_layout).setOnClickListener(this);
		idCardImage = (ImageView) findViewById(R.id.id_card_iamge);
		licenseImage = (ImageView) findViewById(R.id.business_licence_image);
		taxImage = (ImageView) findViewById(R.id.tax_registration_image);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.be_sure:
				submit();
				break;
			case R.id.id_card_layout:
				// The slot is recorded before the chooser opens, so refreshPickedImage later
				// stores the returned path under the right key.
				currentImageType = ID_CARD_TYPE;
				CommonUtils.showCameraChooser(this);
				break;
			case R.id.business_licence_layout:
				currentImageType = LICENSE_TYPE;
				CommonUtils.showCameraChooser(this);
				break;
			case R.id.tax_registration_layout:
				currentImageType = TAX_TYPE;
				CommonUtils.showCameraChooser(this);
				break;
		}
		
		// Every click is also passed on to BaseActivity after the local handling.
		super.onClick(view);
	}

	/**
	 * Each check sits inside the previous one's else branch. Only the first failing field gets an
	 * error via setError, and nothing later is checked or sent.
	 */
	private void submit() {
		RegisterSellerNextQuery replenishData = new RegisterSellerNextQuery();
		
		String identityCardNumber = idCardEdit.getText().toString().trim();
		if (StringUtils.isEmpty(identityCardNumber)) {
			idCardEdit.setError(getString(R.string.identity_card_number_hint));
		} else if (!StringUtils.isIdCardNumber(identityCardNumber)) {
			idCardEdit.setError(getString(R.string.identity_card_number_error));
		} else {
			replenishData.setIdentityCard(identityCardNumber);
			String email = emailEdit.getText().toString().trim();
			if (StringUtils.isEmpty(email)) {
				emailEdit.setError(getString(R.string.email_hint));
			} else if (!StringUtils.isEmail(email)) {
				emailEdit.setError(getString(R.string.email_error));
			} else {
				replenishData.setEmail(email);
				String phone = otherPhoneEdit.getText().toString().trim();
				// The extra phone is optional; when empty, an empty string is sent instead.
				replenishData.setPhone(StringUtils.isEmpty(phone) ? "" : phone);
				String businessLicense = licenseNumberEdit.getText().toString().trim();
				if (StringUtils.isEmpty(businessLicense)) {
					licenseNumberEdit.setError(getString(R.string.business_license_no_hint));
				} else if (!businessLicense.matches("^((\\d{13})|(\\d{15}))$")) {
					licenseNumberEdit.setError(getString(R.string.business_license_error));
				} else {
					replenishData.setBusinessLicense(businessLicense);
					String detailAddress = addressEdit.getText().toString().trim();
					if (StringUtils.isEmpty(detailAddress)) {
						addressEdit.setError(getString(R.string.detail_address_hint));
					} else {
						replenishData.setAddress(detailAddress);
						// A false return means a required photo is missing and a toast has already
						// been shown, so no request is made.
						if (attachImages(replenishData)) {
							VerifyAndRegisterRequest.getInstance().setHandler(handler).completeSellerInfo(replenishData);
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * The ID card and licence photos are required; the tax photo is optional. Each photo is
	 * compressed into a new file named from the current time to the second (passing 600), and that
	 * file's content, read as a string, is set on the query.
	 */
	private boolean attachImages(RegisterSellerNextQuery replenishData) {
		String idCardPath = imagePaths.get(ID_CARD_TYPE);
		if ("".equals(idCardPath) || TextUtils.isEmpty(idCardPath)) {
			Toast.makeText(this, R.string.identity_card_image_null, Toast.LENGTH_SHORT).show();
			return false;
		}
		String newIdCardPath = CommonUtils.compressImage(idCardPath, CommonUtils.getCompressDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss")
				+ ".jpg", 600);
		replenishData.setIdentityImage(CommonUtils.readFileAsString(newIdCardPath));
		
		String licensePath = imagePaths.get(LICENSE_TYPE);
		if ("".equals(licensePath) || TextUtils.isEmpty(licensePath)) {
			Toast.makeText(this, R.string.business_licence_image_null, Toast.LENGTH_SHORT).show();
			return false;
		}
		String newLicensePath = CommonUtils.compressImage(licensePath, CommonUtils.getCompressDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss")
				+ ".jpg", 600);
		replenishData.setLicensePath(CommonUtils.readFileAsString(newLicensePath));
		
		String taxPath = imagePaths.get(TAX_TYPE);
		// When no tax photo was picked, the query's national tax field is left unset.
		if (!("".equals(taxPath) || TextUtils.isEmpty(taxPath))) {
			String newTaxPath = CommonUtils.compressImage(taxPath, CommonUtils.getCompressDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss")
					+ ".jpg", 600);
			replenishData.setNationalTax(CommonUtils.readFileAsString(newTaxPath));
		}
		
		return true;
	}
	
	private void initProvinceSpinner() {
		provinceSpinner.setPrompt(getString(R.string.select_provinces));
		provinceAdapter = ArrayAdapter.createFromResource(this,
			R.array.province_item, R.layout.province_adapter_item);
		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(provinceAdapter);
		provinceSpinner.setSelection(26);
		// The listener is given this activity, and loadSpinnerAdapter is the non-private helper it
		// can use to refill the city and district spinners.
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
	}
	
	/**
	 * Builds an adapter from the given array with the same item and drop-down layouts as the
	 * province list, and installs it on spinner. The adapter parameter is only reassigned locally,
	 * so the caller's field keeps its old value; read the new adapter back from the spinner.
	 */
	final void loadSpinnerAdapter(Spinner spinner, ArrayAdapter<CharSequence> adapter, int arrayResourceId) {
		adapter = ArrayAdapter.createFromResource(this, arrayResourceId,
			R.layout.province_adapter_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are dropped without any handling.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// For code 6, the path already held by CapturePathHolder is used as is.
				case 6:
					refreshPickedImage();
					break;
				case 5:
					// 从返回的Uri中取得图片路径
					CapturePathHolder.getInstance().setCapturedPath(CommonUtils.getPathFromUri(this, data.getData()));
					refreshPickedImage();
					break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	
	/**
	 * Returns without change when getSdCardPath gives an empty string or no captured path is held.
	 * Otherwise, the path is stored and the whole file is decoded for the preview.
	 */
	private void refreshPickedImage() {
		Log.i("test", CommonUtils.getSdCardPath());
		if (CommonUtils.getSdCardPath().length() == 0) {
			return;
		}
		String imagePath = CapturePathHolder.getInstance().getCapturedPath();
		if (StringUtils.isEmpty(imagePath)) {
			return;
		}
		
		// The slot chosen at the last tap decides which path entry and which preview are updated.
		switch (currentImageType) {
			case ID_CARD_TYPE:
				imagePaths.put(ID_CARD_TYPE, imagePath);
				idCardImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
				break;
			case LICENSE_TYPE:
				imagePaths.put(LICENSE_TYPE, imagePath);
				licenseImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
				break;
			case TAX_TYPE:
				imagePaths.put(TAX_TYPE, imagePath);
				taxImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
				break;
		}
	}

}
