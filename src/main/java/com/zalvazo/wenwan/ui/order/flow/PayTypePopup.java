/*
 * Shows the available payment types in a centered popup list and reports the one the user taps.
 * The constructor builds the popup and list once. show then loads the given list into the adapter
 * and displays the popup over the location view's window. Tapping a row sends a message with what
 * 132 and the chosen ShopPayType as obj to the handler passed to the constructor, then closes the
 * popup. show must run before any tap, because the list used for the tap is only set there.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopPayType;
import com.zalvazo.wenwan.util.AppSession;

import java.util.List;

public class PayTypePopup implements View.OnTouchListener, AdapterView.OnItemClickListener {

	/**
	 * 显示区的view
	 */
	private View contentView;

	/**
	 * 显示区listview
	 */
	private ListView payTypeList;

	/**
	 * 列表数据适配器
	 */
	private PayTypeAdapter payTypeAdapter;

	/**
	 * 最外层view
	 */
	private PopupWindow popupWindow;

	private List<ShopPayType> payTypes;

	private Handler selectHandler;

	public PayTypePopup(Handler handler) {
		this.selectHandler = handler;
		initView();
	}

	private void initView() {
		contentView = LayoutInflater.from(AppSession.getContext()).inflate(
				R.layout.pay_type_view, null);

		popupWindow = new PopupWindow(contentView);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		// With focus and a non-null background drawable, a touch outside the popup or the back key
		// can close it.
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
		popupWindow.setBackgroundDrawable(dw); // 设置 透明背景
		// onTouch always returns false, so this interceptor lets every touch pass through.
		popupWindow.setTouchInterceptor(this);
		popupWindow.setAnimationStyle(android.R.style.Animation_Toast);

		payTypeList = (ListView) contentView
				.findViewById(R.id.paytype_listview);
		payTypeAdapter = new PayTypeAdapter();
		payTypeList.setAdapter(payTypeAdapter);
		payTypeList.setOnItemClickListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	public void show(View location, List<ShopPayType> payTypes) {
		// The list is kept so that onItemClick maps the tapped position to the same list the
		// adapter shows.
		this.payTypes = payTypes;
		payTypeAdapter.setPayTypes(payTypes);
		popupWindow.showAtLocation(location, Gravity.CENTER, 0, 0);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The selection is sent as a message to the handler, and then the popup closes.
		selectHandler.sendMessage(selectHandler
				.obtainMessage(132, payTypes
						.get(position)));
		dismiss();
	}

}
