/*
 * Shows a form that either adds a delivery address or edits the one selected in AddressManager,
 * chosen by the is_add_address intent extra. onCreate binds the views, fills the province spinner
 * and, when editing, copies the selected address into the fields. onClickSave checks the fields
 * and sends an AddressAddQuery through AddressManager with this screen's handler registered for
 * the reply.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;
import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.entity.query.user.AddressAddQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.business.AddressManager;

public class AddressAddActivity extends BaseActivity {

	public LoadingDialog progressDialog;

	TextView detailAddressText;
	private TextView receiverNameText, contactNumberText;
	private CheckBox isDefaultCheck;
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner districtSpinner;

	Integer provinceCode = null, cityCode = null;
	String provinceName = null, cityName = null, districtName = null;

	private ArrayAdapter<CharSequence> provinceAdapter;
	ArrayAdapter<CharSequence> cityAdapter;
	ArrayAdapter<CharSequence> districtAdapter;

	private boolean isAddAddress;
	private String addressId;

	/**
	 * Registered on AddressManager right before each request in onClickSave, so request results
	 * are posted to this activity's AddressAddHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new AddressAddHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_add_layout);
		initialize();
	}

	

	/**
	 * bindViews must run first, because the spinner setup and the field filling both use the views
	 * it looks up and would otherwise hit null references.
	 */
	private void initialize() {

		bindViews();
		setupProvinceSpinner();
		fillAddressFields();
	}
	
	

	private void bindViews() {

		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog,
				getString(R.string.loading));

		detailAddressText = (TextView) findViewById(R.id.detail_address);
		receiverNameText = (TextView) findViewById(R.id.receiver_name);
		contactNumberText = (TextView) findViewById(R.id.contact_numbe);
		isDefaultCheck = (CheckBox) findViewById(R.id.is_default);
		provinceSpinner = (Spinner) findViewById(R.id.pro_spinner);
	}

	private void fillAddressFields() {
		
		
		TextView title=(TextView)findViewById(R.id.title_name);
		
		// A missing extra counts as true, so launching without it opens the add form.
		isAddAddress = getIntent().getBooleanExtra("is_add_address", true);
		
		if(isAddAddress)
			title.setText(R.string.add_address);
		else{
			
			title.setText(R.string.address_edit_change);
			
			Address address = AddressManager.getInstance().getSelectedAddress();
			// Fields are filled only for a selected address with a non-empty id. Otherwise the
			// edit form stays blank and addressId stays null.
			if(address != null &&  !StringUtils.isEmpty(address.getAddressId())) {
				
				this.addressId = address.getAddressId();
				
				detailAddressText.setText(address.getAddress());
				receiverNameText.setText(address.getLinkName());
				contactNumberText.setText(address.getPhone());
				// The checkbox is ticked only for the exact string "1"; any other value, including
				// null, leaves it unticked.
				isDefaultCheck.setChecked(
						"1".equals(address.getIsDefault()));
			}
		}
	}

	/**
	 * Validates the detail address, receiver name and contact number in that order. The first
	 * empty one gets an error on its field and nothing is sent, so at most one error shows per
	 * click.
	 */
	public void onClickSave(View v) {
		String detailAddress = detailAddressText.getText().toString();
		if (StringUtils.isEmpty(detailAddress)) {
			detailAddressText.setError(getString(R.string.detail_address_hint));
		} else {
			String receiverName = receiverNameText.getText().toString();
			if (StringUtils.isEmpty(receiverName)) {
				receiverNameText.setError(getString(R.string.receiver_name_hint));
			} else {

				String contactNumber = contactNumberText.getText().toString();
				if (StringUtils.isEmpty(contactNumber)) {
					contactNumberText.setError(getString(R.string.other_phone_hint));
				} else {

					// Encoded as "1" for default and "0" otherwise, the same flag that
					// fillAddressFields reads back.
					String isDefault = (isDefaultCheck.isChecked() ?
							"1" : "0");
					
					String userId = UserSession.getInstance().getUserId();
					
					if(isAddAddress) {
						
						AddressAddQuery query = new AddressAddQuery(userId, receiverName,
								detailAddress, contactNumber, isDefault, "");
						
						AddressManager.getInstance().setHandler(handler).addAddress(query);
						
					} else {
						
						// This is the same call as the add path; only the last argument changes,
						// carrying the id captured in fillAddressFields.
						AddressAddQuery query = new AddressAddQuery(userId, receiverName,
								detailAddress, contactNumber, isDefault, addressId);
						
						AddressManager.getInstance().setHandler(handler).addAddress(query);
					}
				}
			}
		}
	}

	/**
	 * Fills the province spinner from the province_item array and attaches a
	 * ProvinceSelectedListener that receives this activity.
	 */
	private void setupProvinceSpinner() {

		provinceSpinner.setPrompt(getString(R.string.select_provinces));
		provinceAdapter = ArrayAdapter.createFromResource(this,
				R.array.province_item, R.layout.province_adapter_item);
		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(provinceAdapter);
		provinceSpinner.setSelection(26);//设置默认选中的位置
		provinceSpinner
				.setOnItemSelectedListener(new ProvinceSelectedListener(this));
	}

	/**
	 * Builds an adapter from the given array resource, using the same item and dropdown layouts as
	 * the province spinner, and sets it on the spinner.
	 */
	final void loadSpinnerAdapter(Spinner spinner,
			ArrayAdapter<CharSequence> adapter, int resource) {

		adapter = ArrayAdapter.createFromResource(this, resource,
				R.layout.province_adapter_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
}
