/*
 * Hosts the main tabbed screen: a MyViewPage of fragments from FragmentAdapter kept in step with a
 * TabSelectView. Logged-in users of type 1 are sent to SellerCenterActivity instead and this
 * activity finishes. Tab 4 is gated: a logged-out user goes to LoginActivity with request code 58,
 * and a successful result re-runs the same check. Back is caught to ask before exiting.
 */
package com.zalvazo.wenwan.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.business.FragmentAdapter;
import com.zalvazo.wenwan.ui.business.MyViewPage;
import com.zalvazo.wenwan.ui.business.TabSelectView;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.seller.SellerCenterActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,TabSelectView.TabSelectListener {
	
	public static final int TAB_INDEX_0 = 0;
	public static final int TAB_INDEX_1 = 1;
	public static final int TAB_INDEX_2 = 2;
	public static final int TAB_INDEX_3 = 3;
	public static final int TAB_INDEX_4 = 4;
	
	/**
	 * Starting tab, used for both the pager and the tab bar in initMainPages.
	 */
	private int currentTab = TAB_INDEX_0;
	private FragmentAdapter fragmentAdapter;
	private MyViewPage viewPager;
	private TabSelectView tabSelectView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		routeByUserRole();
	}
	
	/**
	 * Only a logged-out session or user type 0 builds the pages; type 1 leaves for the seller
	 * screen, and any other type builds nothing.
	 */
	private void routeByUserRole(){
		if(AppSession.isLoggedIn()){
			if(1 == UserSession.getInstance().getUserType()){
				Intent intent = new Intent(this,SellerCenterActivity.class);
				startActivity(intent);
				finish();
			}else if(UserSession.getInstance().getUserType() == 0){
				initMainPages();
			}
		}else{
			initMainPages();
		}
	}
	
	private void initMainPages(){
		viewPager = (MyViewPage) findViewById(R.id.view_page);
		tabSelectView = (TabSelectView) findViewById(R.id.tab_select_view); 
		fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(fragmentAdapter);
		// Pager and tab bar are kept in step both ways: onTabSelected moves the pager, and
		// onPageSelected marks the tab.
		viewPager.setCurrentItem(currentTab);
		viewPager.setOnPageChangeListener(this);
		tabSelectView.setOnTabSelectListener(this);
		tabSelectView.selectTab(currentTab);
		CommonUtils.startCommonService(this, 0);
	}
	
	@Override
	public void onTabSelected(int tabIndex) {
		 // Other tabs switch pages directly; tab 4 depends on login state and user type.
		 if(TAB_INDEX_4 == tabIndex) {
        	 handleCenterTab();
         } else {
        	 viewPager.setCurrentItem(tabIndex);
         }
	}
	
	/**
	 * Called twice in the login path: first to start LoginActivity, then again from
	 * onActivityResult once login returns RESULT_OK, when the logged-in branch applies.
	 */
	private void handleCenterTab(){
		if(!AppSession.isLoggedIn()){
        	 Intent intent = new Intent(this, LoginActivity.class);
        	 intent.putExtra("iscenter_login", true);
             startActivityForResult(intent, 58);
         } else {
        	 if(1 == UserSession.getInstance().getUserType()){
        		 Intent intent = new Intent(MainActivity.this,SellerCenterActivity.class);
        		 startActivity(intent);
        		 finish();
        	 }else if(UserSession.getInstance().getUserType() == 0){
        		 viewPager.setCurrentItem(TAB_INDEX_4);
        	 }
         }
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
	@Override
	public void onPageSelected(int position) {
		tabSelectView.selectTab(position);
	}
	
	/**
	 * Jumps to page 1, the same page as TAB_INDEX_1.
	 */
	public void indexSortZoneClick(View v){
		viewPager.setCurrentItem(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 58 from the tab-4 login flow is handled; cancelled or other results
		// are ignored.
		if(resultCode ==RESULT_OK){
			switch (requestCode) {
			case 58:
				handleCenterTab();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down of Back is caught, so one press shows one dialog.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					getString(R.string.be_sure_exit, getString(R.string.app_name)))
					.setTitle(getString(R.string.exit_app))
					.setPositiveButton(R.string.be_sure, new MainExitListener(this))
					.setNegativeButton(R.string.be_cancle, null);
			builder.create().show();
			// Returning false without calling super stops the Back press from closing the
			// activity; exiting is left to MainExitListener on the positive button.
			return false;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	
	
}
