/*
 * Collects a seller coupon from a form, validates it, and submits it through SellerCouponsManager
 * with this screen's handler as callback. The start and end fields open a DateTimePicker seeded
 * with their current text. saveClick checks the required fields in REQUIRED order, then the
 * quantity cap, then that the start is not in the past and the end is after the start. The first
 * failing check shows a toast and stops; only a fully valid form is sent.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.seller.query.AddSellerCouponsQuery;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.manager.business.DateTimePicker;
import com.zalvazo.wenwan.ui.seller.manager.business.SellerCouponsManager;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

/**
 * 添加优惠券
 */
public class AddCouponsActivity extends BaseActivity {

	/**
	 * Each pair is a view id and the hint shown as a toast when that field is empty; the order
	 * decides which message appears first. The description and total fields are read on save but
	 * never checked.
	 */
	private static final int[][] REQUIRED = { { R.id.coupons_title, R.string.coupons_title_hint },
			{ R.id.coupons_money, R.string.coupons_minus_hint }, { R.id.coupons_number, R.string.coupons_number_hint },
			{ R.id.coupons_startime, R.string.coupons_startime_hint }, { R.id.coupons_endtime, R.string.coupons_endtime_hint } };

	public LoadingDialog progressDialog;

	@SuppressLint("HandlerLeak")
	private Handler handler = new AddCouponsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_coupons_add_layout);
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading_submit));
		findViewById(R.id.coupons_startime).setOnClickListener(this);
		findViewById(R.id.coupons_endtime).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.coupons_startime:
		case R.id.coupons_endtime:
			// The picker is seeded with the field's current text and given the clicked field to
			// show into.
			new DateTimePicker(this, ((TextView) v).getText().toString()).show((TextView) v);
			break;
		}
		// Every click, the date fields included, is also passed on to BaseActivity.
		super.onClick(v);
	}

	/**
	 * Trims the text, so a field holding only spaces counts as empty.
	 */
	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	public void saveClick(View view) {
		for (int[] field : REQUIRED) {
			if (StringUtils.isEmpty(text(field[0]))) {
				Toast.makeText(this, field[1], Toast.LENGTH_SHORT).show();
				return;
			}
		}
		String startTime = text(R.id.coupons_startime);
		String endTime = text(R.id.coupons_endtime);
		int maxNum = getResources().getInteger(R.integer.add_coupons_max_num);
		// The quantity is capped by an integer resource; going over it shows a toast with the cap
		// filled into the message.
		if (Integer.parseInt(text(R.id.coupons_number)) > maxNum) {
			Toast.makeText(this, getString(R.string.coupons_exceed_maxnum, maxNum), Toast.LENGTH_SHORT).show();
		} else if (startTime.compareTo(CommonUtils.formatDate("yyyy-MM-dd HH:mm")) < 0) {
			Toast.makeText(this, R.string.coupons_startime_error, Toast.LENGTH_SHORT).show();
		} else if (endTime.compareTo(startTime) <= 0) {
			Toast.makeText(this, R.string.coupons_endtime_error, Toast.LENGTH_SHORT).show();
		} else {
			// The constructor takes money, title, description, start, end and total in that order;
			// the quantity from the number field is set separately.
			AddSellerCouponsQuery query = new AddSellerCouponsQuery(text(R.id.coupons_money), text(R.id.coupons_title),
					text(R.id.coupons_des), startTime, endTime, text(R.id.coupons_total));
			query.setQuality(text(R.id.coupons_number));
			SellerCouponsManager.getInstance().setCallback(handler).addCoupons(query);
		}
	}
}
