/*
 * Lists the user's addresses from AddressManager's cached list. When that cache is null or empty,
 * it asks the manager to load them through this activity's handler, the same handler the row
 * adapter receives. Editing and adding open AddressAddActivity for a result, and on RESULT_OK the
 * cache is cleared and reloaded. When opened with is_change_address, picking an address stores it
 * as selected and returns to the caller.
 */
package com.zalvazo.wenwan.ui.buyer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.entity.query.user.AddressAddQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.business.AddressAdapter;
import com.zalvazo.wenwan.ui.buyer.business.AddressManager;

import java.util.List;

public class AddressListActivity extends BaseActivity{
	
	private AddressAdapter adapter;
	
	public LoadingDialog progressDialog;
	
	private List<Address> addresses;
	
	/**
	 * Set from the is_change_address extra; while it is false, selectAddress does nothing.
	 */
	private boolean isChangeAddress = false;
	
	/**
	 * Set by confirmDeleteAddress and editAddress; deleteSelectedAddress removes whatever this
	 * holds.
	 */
	private Address selectedAddress;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new AddressListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_layout);
		
		initialize();
	}
	
	private void initialize() {
		
		initViews();
		loadAddresses();
	}
	
	private void initViews() {
		
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		
		ListView addressList = (ListView) findViewById(R.id.address_listview);
		// The handler is created at field initialisation, before onCreate runs, so it is not null
		// when handed to the adapter here.
		adapter = new AddressAdapter(handler);
		addressList.setAdapter(adapter);
		
		isChangeAddress = getIntent().getBooleanExtra("is_change_address", false);
	}
	
	public void loadAddresses() {
		
		addresses = AddressManager.getInstance().getAddresses();
		
		// An empty cache is treated like a missing one, so a user with no addresses triggers a
		// load on each call.
		if(addresses == null || addresses.size() == 0) {
			
			AddressManager.getInstance().setHandler(handler).loadAddresses();
		} else {
			
			adapter.setAddresses(addresses);
		}
	}
	
	final void refreshAddresses() {
		
		addresses = AddressManager.getInstance().getAddresses();
		adapter.setAddresses(addresses);
	}
	
	/**
	 * Returns RESULT_OK with the launching intent, and the choice stays in AddressManager's
	 * selected address for the caller.
	 */
	final void selectAddress(Address address) {
		
		if(isChangeAddress) {
			
			AddressManager.getInstance().setSelectedAddress(address);
			setResult(RESULT_OK, getIntent());
			finish();
		}
	}
	
	final void clearAndReloadAddresses() {
		
		AddressManager.getInstance().clearAddresses();
		AddressManager.getInstance().setHandler(handler).loadAddresses();
	}
	
	final void setDefaultAddress(Address address) {
		
		// An address already flagged "1" only shows a toast. Otherwise it is resent through
		// addAddress with its own fields and id and the flag set to "1".
		if("1".equals(address.getIsDefault()))
			Toast.makeText(this, R.string.is_default_address, Toast.LENGTH_SHORT).show();
		else {
			
			String userId = UserSession.getInstance().getUserId();
			AddressAddQuery query = new AddressAddQuery(userId, address.getLinkName(), address.getAddress(), 
					address.getPhone(), "1", address.getAddressId());
			
			AddressManager.getInstance().setHandler(handler).addAddress(query);
		}
	}
	
	/**
	 * Removes the entry only from the manager's cached list and refreshes the view. It relies on
	 * confirmDeleteAddress having set selectedAddress first.
	 */
	final void deleteSelectedAddress() {
		
		AddressManager.getInstance().getAddresses().remove(selectedAddress);
		refreshAddresses();
	}
	
	final void confirmDeleteAddress(Address address) {
		
		this.selectedAddress = address;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// The dialog is non-cancelable, so it closes only through one of its two buttons.
		builder.setMessage(R.string.sure_del)
				.setCancelable(false)
				.setPositiveButton(R.string.be_sure, new SetDefaultAddressListener(this, address))
				.setNegativeButton(R.string.be_cancle, new DismissDialogListener(this));
		
		builder.create().show();
	}
	
	final void editAddress(Address address) {
		
		this.selectedAddress = address;
		
		AddressManager.getInstance().setSelectedAddress(address);
		Intent addressEditIntent = new Intent(this, AddressAddActivity.class);
		addressEditIntent.putExtra("is_add_address", false);
		// Request code 110 marks an edit and 111 an add; onActivityResult reloads the same way for
		// both.
		startActivityForResult(addressEditIntent, 110);
	}
	
	public void addAddressClick(View v) {
		startActivityForResult(new Intent(this, AddressAddActivity.class), 
				111);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Results other than RESULT_OK are ignored, leaving the current list as it is.
		if(resultCode == RESULT_OK) {
			
			switch(requestCode) {
			
				case 110:
					reloadAddressesAfterResult();
					break;
					
				case 111:
					reloadAddressesAfterResult();
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void reloadAddressesAfterResult() {
		
		AddressManager.getInstance().clearAddresses();
		AddressManager.getInstance().setHandler(handler).loadAddresses();
	}
}
