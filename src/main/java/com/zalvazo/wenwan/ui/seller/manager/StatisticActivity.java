/*
 * Shows a seller's order count, sales amount and visit count for today and yesterday. On creation
 * it binds the views, writes zero placeholders and asks StatisticsBusiness to load the figures
 * with a StatisticHandler. That handler calls showStatistics on its message 273. showStatistics
 * reads the singleton's StatisticsData, sets trend arrows for each pair through setArrows, and
 * writes the labelled values, with the sales amount formatted to two decimals.
 */
package com.zalvazo.wenwan.ui.seller.manager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.seller.data.StatisticsData;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.seller.manager.business.StatisticsBusiness;

public class StatisticActivity extends BaseActivity {

	/**
	 * Public so StatisticHandler can show and cancel it for messages 0 and 1.
	 */
	public LoadingDialog progressDialog;

	private ImageView orderTodayArrow;
	private ImageView salPriceTodayArrow;
	private ImageView accessTodayArrow;
	private ImageView orderYesterdayArrow;
	private ImageView salPriceYesterdayArrow;
	private ImageView accessYesterdayArrow;

	private TextView orderToday;
	private TextView orderYesterday;
	private TextView salPriceToday;
	private TextView salPriceYesterday;
	private TextView accessToday;
	private TextView accessYesterday;

	@SuppressLint("HandlerLeak")
	private Handler handler = new StatisticHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.statistic_layout);
		this.init();
	}

	private void init() {
		this.findViews();
		this.requestStatistics();
	}

	private void findViews() {
		this.progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, this.getString(R.string.loading_ing));
		this.orderTodayArrow = (ImageView) this.findViewById(R.id.statistic_order_image);
		this.salPriceTodayArrow = (ImageView) this.findViewById(R.id.statistic_salprice_image);
		this.accessTodayArrow = (ImageView) this.findViewById(R.id.statistic_accesscount_image);

		this.orderYesterdayArrow = (ImageView) this.findViewById(R.id.statistic_order_image_y);
		this.salPriceYesterdayArrow = (ImageView) this.findViewById(R.id.statistic_salprice_image_y);
		this.accessYesterdayArrow = (ImageView) this.findViewById(R.id.statistic_accesscount_image_y);

		this.orderToday = (TextView) this.findViewById(R.id.statistic_order_today);
		this.orderYesterday = (TextView) this.findViewById(R.id.statistic_order_yesterday);
		this.salPriceToday = (TextView) this.findViewById(R.id.statistic_salprice_today);
		this.salPriceYesterday = (TextView) this.findViewById(R.id.statistic_salprice_yesterday);
		this.accessToday = (TextView) this.findViewById(R.id.statistic_accesscount_today);
		this.accessYesterday = (TextView) this.findViewById(R.id.statistic_accesscount_yesterday);
	}

	/**
	 * Fills every label with a "0" value before the request, so the screen reads as zero rather
	 * than blank until showStatistics overwrites it.
	 */
	private void requestStatistics() {
		this.orderToday.setText(this.getString(R.string.statistic_today) + "0");
		this.orderYesterday.setText(this.getString(R.string.statistic_yesterday) + "0");

		this.salPriceToday.setText(this.getString(R.string.statistic_today) + "0");
		this.salPriceYesterday.setText(this.getString(R.string.statistic_yesterday) + "0");

		this.accessToday.setText(this.getString(R.string.statistic_today) + "0");
		this.accessYesterday.setText(this.getString(R.string.statistic_yesterday) + "0");
		StatisticsBusiness.getInstance().setHandler(this.handler).loadStatistics();
	}

	/**
	 * Package-visible for StatisticHandler; reads the data StatisticsBusiness holds at call time.
	 * Order and visit counts go to setArrows and are printed without conversion. Sales amounts
	 * pass through Double.valueOf into the Double overload and are printed with two decimals.
	 */
	final void showStatistics() {
		StatisticsData statistics = StatisticsBusiness.getInstance().getStatistics();
		this.setArrows(statistics.getOrderCount(), statistics.getOrderCount1(), this.orderTodayArrow, this.orderYesterdayArrow);

		this.setArrows(Double.valueOf(statistics.getSalPrice()), Double.valueOf(statistics.getSalPrice1()), this.salPriceTodayArrow, this.salPriceYesterdayArrow);
		this.setArrows(statistics.getAccessCount(), statistics.getAccessCount1(), this.accessTodayArrow, this.accessYesterdayArrow);

		this.orderToday.setText(this.getString(R.string.statistic_today) + statistics.getOrderCount());
		this.orderYesterday.setText(this.getString(R.string.statistic_yesterday) + statistics.getOrderCount1());

		this.salPriceToday.setText(this.getString(R.string.statistic_today) + CommonUtils.formatTwoDecimals(Double.valueOf(statistics.getSalPrice())));
		this.salPriceYesterday.setText(this.getString(R.string.statistic_yesterday) + CommonUtils.formatTwoDecimals(Double.valueOf(statistics.getSalPrice1())));

		this.accessToday.setText(this.getString(R.string.statistic_today) + statistics.getAccessCount());
		this.accessYesterday.setText(this.getString(R.string.statistic_yesterday) + statistics.getAccessCount1());
	}

	/**
	 * Marks the larger of the two values with today_high. The smaller one gets today_low, or
	 * today_equal when it is zero, and equal values give both today_equal. For example, today 5
	 * and yesterday 0 sets high and equal, and today 3 and yesterday 7 sets low and high. A NaN
	 * fails both comparisons and falls to the equal branch.
	 */
	private void setArrows(Double today, Double yesterday, ImageView todayArrow, ImageView yesterdayArrow) {
		if (today > yesterday) {
			todayArrow.setImageResource(R.drawable.today_high);

			if (0.0 == yesterday) {
				yesterdayArrow.setImageResource(R.drawable.today_equal);
			} else {
				yesterdayArrow.setImageResource(R.drawable.today_low);
			}
		} else if (today < yesterday) {
			yesterdayArrow.setImageResource(R.drawable.today_high);

			if (0.0 == today) {
				todayArrow.setImageResource(R.drawable.today_equal);
			} else {
				todayArrow.setImageResource(R.drawable.today_low);
			}
		} else {
			todayArrow.setImageResource(R.drawable.today_equal);
			yesterdayArrow.setImageResource(R.drawable.today_equal);
		}
	}

	/**
	 * Same rules as the Double overload, for whole-number counts. For example, 4 orders today and
	 * 4 yesterday sets both arrows to today_equal.
	 */
	private void setArrows(int today, int yesterday, ImageView todayArrow, ImageView yesterdayArrow) {
		if (today > yesterday) {
			todayArrow.setImageResource(R.drawable.today_high);

			if (0 == yesterday) {
				yesterdayArrow.setImageResource(R.drawable.today_equal);
			} else {
				yesterdayArrow.setImageResource(R.drawable.today_low);
			}
		} else if (today < yesterday) {
			yesterdayArrow.setImageResource(R.drawable.today_high);

			if (0 == today) {
				todayArrow.setImageResource(R.drawable.today_equal);
			} else {
				todayArrow.setImageResource(R.drawable.today_low);
			}
		} else {
			todayArrow.setImageResource(R.drawable.today_equal);
			yesterdayArrow.setImageResource(R.drawable.today_equal);
		}
	}
}
