/*
 * Shows a drop-down popup with two price options under a tapped CheckBox. Picking one sets that
 * CheckBox's right-hand icon to the price_high or price_low drawable, posts message 63 carrying
 * "3" or "4" to the handler given at construction, and closes the popup. showAt must run before
 * any choice, because it records which CheckBox gets the icon.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

public class PriceFilterPopup implements View.OnClickListener, View.OnTouchListener {

	private Handler handler;
	private PopupWindow popupWindow;
	private View contentView;
	private CheckBox selectedCheckBox;

	public PriceFilterPopup(Handler handler) {
		initView();

		this.handler = handler;
	}

	private void initView() {
		LayoutInflater layoutInflater = LayoutInflater.from(AppSession.getContext());
		contentView = layoutInflater.inflate(R.layout.product_price_view, null);
		popupWindow = new PopupWindow(contentView);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
		popupWindow.setBackgroundDrawable(dw);
		// The interceptor returns false, so every touch passes on to the popup's normal handling.
		popupWindow.setTouchInterceptor(this);
		popupWindow.setAnimationStyle(android.R.style.Animation_Toast);

		contentView.findViewById(R.id.price_high).setOnClickListener(this);
		contentView.findViewById(R.id.price_low).setOnClickListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	public void showAt(View view) {
		// The popup is placed below the anchor, shifted 15 px left and 10 px down.
		popupWindow.showAsDropDown(view, -15, 10);
		// The anchor must be a CheckBox or this cast throws; it is kept so onClick can change its
		// icon.
		selectedCheckBox = (CheckBox) view;
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	@Override
	public void onClick(View view) {
		// Only price_high and price_low have this listener, so a click is one of these two cases.
		if (R.id.price_high == view.getId()) {

			selectedCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, AppSession.getContext().getResources()
					.getDrawable(R.drawable.price_high), null);
			handler.sendMessage(handler.obtainMessage(63, "3"));
		}
		if (R.id.price_low == view.getId()) {
			selectedCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, AppSession.getContext().getResources()
					.getDrawable(R.drawable.price_low), null);
			handler.sendMessage(handler.obtainMessage(63, "4"));
		}
		// The popup closes after either choice.
		dismiss();
	}

}
