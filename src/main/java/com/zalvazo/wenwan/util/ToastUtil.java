/*
 * Shows a toast built from the app's toast_layout, centred horizontally, with the text placed in
 * its toast_content view. The two overloads differ only in taking the text as a CharSequence or as
 * a string resource id. Each call builds a new Toast, shows it at once and returns it, so the
 * caller may cancel it.
 */
package com.zalvazo.wenwan.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;

public class ToastUtil {
	/**
	 * Aliases of the platform durations, meant for the duration argument of either overload.
	 */
	public static final int DURATION_SHORT = Toast.LENGTH_SHORT;
	public static final int DURATION_LONG = Toast.LENGTH_LONG;
	/**
	 * create and show toast
	 */
	public static Toast showToast(Context context, CharSequence hintInfo, int duration){
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		// Inflated with a null parent because the Toast, not a view hierarchy, holds this view.
		View	toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		TextView hintView = (TextView) toastView.findViewById(R.id.toast_content);
		hintView.setText(hintInfo);
		toast.setDuration(duration);
		toast.setView(toastView);
		toast.show();
		return toast;
	}

	/**
	 * create and show toast
	 */
	public static Toast showToast(Context context, int hintInfoId,int duration){
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
		View	toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		TextView hintView = (TextView) toastView.findViewById(R.id.toast_content);
		hintView.setText(hintInfoId);
		toast.setDuration(duration);
		toast.setView(toastView);
		toast.show();
		return toast;
	}
}
