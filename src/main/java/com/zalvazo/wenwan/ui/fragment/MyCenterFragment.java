/*
 * Shows the signed-in buyer's personal center (avatar, name, score, grade and badges for order
 * counts) and sends each tapped entry to its screen. On every resume it binds the views, shows the
 * buyer cached in BuyerManager or asks it to fetch one, fills the badges from OrderCountManager's
 * cached counts, and requests fresh counts. Both managers are given the same handler as their
 * callback. A tap made while logged out opens the login screen with request code 88, and the
 * tapped view is kept so that a successful login replays the same tap.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.BuyerUser;
import com.zalvazo.wenwan.entity.OrderCount;
import com.zalvazo.wenwan.ui.NoticeActivity;
import com.zalvazo.wenwan.ui.buyer.AddressListActivity;
import com.zalvazo.wenwan.ui.buyer.CollectActivity;
import com.zalvazo.wenwan.ui.buyer.CouponsActivity;
import com.zalvazo.wenwan.ui.buyer.OpinionBackActivity;
import com.zalvazo.wenwan.ui.buyer.SettingBuyerActivity;
import com.zalvazo.wenwan.ui.buyer.ShoppingCarActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PersonalInfoActivity;
import com.zalvazo.wenwan.ui.chat.BuyChatAllHistoryActivity;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.ui.fragment.adapter.OrderCountManager;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.order.OrderListActivity;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.GradeBinder;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

public class MyCenterFragment extends Fragment implements OnClickListener {

	/**
	 * One handler per fragment, built around this instance. It is passed to BuyerManager and
	 * OrderCountManager as the callback for their requests.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new MyCenterHandler(this);

	/** 用户头像 */
	private ImageView avatarImage;

	/** 用户名 */
	private TextView nameText;

	/** 用户积分 */
	private TextView scoreText;

	/** 用户等级 */
	private TextView gradeText;

	/** 待付款数量 */
	private TextView noPaymentBadge;

	/** 待收货数量 */
	private TextView receiptBadge;

	/** 待评价数量 */
	private TextView notCommentBadge;
	/**
	 * Last view tapped. It is stored before the login check so that onActivityResult can replay
	 * the tap once login succeeds.
	 */
	private View clickedView;
	BuyerUser buyerUser;

	public static MyCenterFragment newInstance() {
		return new MyCenterFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.center_buyer_layout, container, false);
	}

	/** 加载订单数量 */
	private void loadOrderCount() {
		// setCallback returns the manager, so the request can be chained; the new counts come back
		// through handler rather than from this call.
		OrderCountManager.getInstance().setCallback(handler)
				.requestOrderCount();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Order matters: refreshUserInfo binds the badge views, and refreshOrderBadges skips its
		// work while they are still null. It then shows cached counts right away, before
		// loadOrderCount asks for new ones.
		refreshUserInfo();
		refreshOrderBadges();
		loadOrderCount();
	}

	private void refreshUserInfo() {
		// Views are bound only for user type 0. For any other type every view field stays null and
		// nothing on screen is filled in.
		if (UserSession.getInstance().getUserType() == 0) {
			initViews();
			buyerUser = BuyerManager.getInstance().getBuyerUser();
			// A cached buyer whose score is null or empty counts as incomplete, so it is fetched
			// again instead of shown. A buyer with a score is displayed at once without a request.
			if (buyerUser == null || buyerUser.getScore() == null || buyerUser.getScore().length() == 0) {
				BuyerManager.getInstance().setCallback(handler).requestBuyerUser();
			} else {
				showUserInfo(buyerUser);
			}
		}
	}

	private void initViews() {
		avatarImage = (ImageView) getView().findViewById(R.id.buyer_center_image);
		avatarImage.setOnClickListener(this);
		nameText = (TextView) getView().findViewById(R.id.buyer_center_name);
		scoreText = (TextView) getView().findViewById(R.id.my_score);
		gradeText = (TextView) getView().findViewById(R.id.my_grade);
		noPaymentBadge = (TextView) getView().findViewById(R.id.state_no_payment_badge);
		receiptBadge = (TextView) getView().findViewById(R.id.state_receipt_badge);
		notCommentBadge = (TextView) getView().findViewById(R.id.state_not_comment_badge);
		
		getView().findViewById(R.id.brand_collect).setOnClickListener(this);
		getView().findViewById(R.id.product_collect).setOnClickListener(this);
		getView().findViewById(R.id.my_order).setOnClickListener(this);
		getView().findViewById(R.id.state_no_payment).setOnClickListener(this);
		getView().findViewById(R.id.state_receipt).setOnClickListener(this);
		getView().findViewById(R.id.state_not_comment).setOnClickListener(this);
		getView().findViewById(R.id.state_close).setOnClickListener(this);
		getView().findViewById(R.id.opinion_back).setOnClickListener(this);
		getView().findViewById(R.id.my_address).setOnClickListener(this);
		getView().findViewById(R.id.buyer_setting).setOnClickListener(this);
		getView().findViewById(R.id.user_coupons).setOnClickListener(this);
		getView().findViewById(R.id.shopping_car).setOnClickListener(this);
		getView().findViewById(R.id.message_center).setOnClickListener(this);
		getView().findViewById(R.id.notice_center).setOnClickListener(this);
	}

	/**
	 * Static and package-private, taking the fragment as an argument, so code in this package that
	 * holds the fragment can push a loaded buyer into the views.
	 */
	static void handleBuyerUserLoaded(MyCenterFragment fragment, BuyerUser user) {
		fragment.showUserInfo(user);
	}

	private void showUserInfo(BuyerUser user) {
		ImageLoader2.getInstance().display(user.getFace(), avatarImage, R.drawable.buyer_center_image_bg, 130);

		// With no nickname, the name falls back to the masked form of the user id from
		// CommonUtils.maskPhoneNumber.
		if (!StringUtils.isEmpty(user.getNickName())) {
			nameText.setText(user.getNickName());
		} else {
			nameText.setText(CommonUtils.maskPhoneNumber(user.getUserId()));
		}
		
		// The score is inserted into the my_score format string, and GradeBinder turns the exp
		// value into the grade text.
		scoreText.setText(getString(R.string.my_score, user.getScore()));
		GradeBinder.bind(getActivity(), gradeText, user.getExp());
	}

	@Override
	public void onClick(View v) {
		clickedView = v;
		
		// Every entry on this screen requires login. The tap is not handled now; it waits to be
		// replayed from onActivityResult.
		if (!AppSession.isLoggedIn()) {
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 88);
			return;
		}

		switch (v.getId()) {
			// click on person info
		case R.id.buyer_center_image:
			startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
			break;
		
		 case R.id.brand_collect: 
				// Both collect entries open CollectActivity; the "position" extra is 0 for
				// brand_collect and 1 for product_collect.
				Intent brandIntent = new Intent(getActivity(), CollectActivity.class);
				brandIntent.putExtra("position", 0);
				startActivity(brandIntent);
				 break;
		 case R.id.product_collect: 
			 	Intent productIntent = new Intent(getActivity(), CollectActivity.class);
			 	productIntent.putExtra("position", 1);
			 	startActivity(productIntent);
				 break;
		case R.id.my_order:
			// Order list positions run from 0 to 4, in the order my_order, no_payment, receipt,
			// not_comment, close.
			openOrderList(0);
			break;
		case R.id.state_no_payment:
			openOrderList(1);
			break;
		case R.id.state_receipt:
			openOrderList(2);
			break;
		case R.id.state_not_comment:
			openOrderList(3);
			break;
		case R.id.state_close:
			openOrderList(4);
			break;
		case R.id.opinion_back:
			startActivity(new Intent(getActivity(), OpinionBackActivity.class));
			break;
		case R.id.my_address:
			startActivity(new Intent(getActivity(), AddressListActivity.class));
			break;
		case R.id.buyer_setting:
			startActivity(new Intent(getActivity(), SettingBuyerActivity.class));
			break;
		case R.id.user_coupons:
			startActivity(new Intent(getActivity(), CouponsActivity.class));
			break;
		case R.id.shopping_car:
			startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
			break;
		case R.id.notice_center:
			startActivity(new Intent(getActivity(), NoticeActivity.class));
			break;
		case R.id.message_center:
			startActivity(new Intent(getActivity(), BuyChatAllHistoryActivity.class));
			break;
		}
	}
	
	/** 打开订单列表 */
	private void openOrderList(int position) {
		Intent intent = new Intent(getActivity(), OrderListActivity.class);
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled login or any other non-OK result drops the pending tap.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case 88:
			// Replays the stored tap. The user is now logged in, so onClick goes straight to the
			// switch.
			onClick(clickedView);
			break;
		}
	}

	protected void refreshOrderBadges() {
		// noPaymentBadge is null until initViews has run, which happens only for user type 0. The
		// other two badges are bound in the same call, so checking one covers all three.
		if (noPaymentBadge == null) {
			return;
		}
		
		OrderCount count = OrderCountManager.getInstance()
				.getOrderCount();
		// With no cached counts, the badges keep whatever they showed before.
		if (count != null) {
			// A zero count hides the badge, and any other value is shown as text; for example, 3
			// unpaid orders makes the badge visible with "3".
			if (count.getPayment() != 0) {
				noPaymentBadge.setText(count.getPayment() + "");
				noPaymentBadge.setVisibility(View.VISIBLE);
			} else {
				noPaymentBadge.setVisibility(View.GONE);
			}
			
			if (count.getDelivergoods() != 0) {
				receiptBadge.setText(count.getDelivergoods() + "");
				receiptBadge.setVisibility(View.VISIBLE);
			} else {
				receiptBadge.setVisibility(View.GONE);
			}
			
			if (count.getComment() != 0) {
				notCommentBadge.setText(count.getComment() + "");
				notCommentBadge.setVisibility(View.VISIBLE);
			} else {
				notCommentBadge.setVisibility(View.GONE);
			}
		}
	}
}
