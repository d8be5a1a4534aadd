/*
 * Builds a horizontal row of three TextViews in code (minus, number, plus) and keeps the count
 * between 1 and maxCount when the user clicks. Each accepted click changes the count by one and
 * reports +1 or -1 to the listener. setMaxCount reports the negative difference when it pulls the
 * count down. setCount itself neither clamps nor notifies.
 */
package com.zalvazo.wenwan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 数量选择: 减 / 数量 / 加, 数量保持在 1 到 最大值 之间 */
public class ChooseView extends LinearLayout implements View.OnClickListener {
	private TextView minus;
	private TextView number;
	private TextView plus;
	private int count = 1;
	private int maxCount = Integer.MAX_VALUE;
	private ChooseListener listener;

	public ChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		minus = addText("－");
		number = addText("1");
		plus = addText("＋");
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
	}

	private TextView addText(String text) {
		TextView view = new TextView(getContext());
		// Converts 8dp to pixels and uses twice that for horizontal padding. For example, at
		// density 2 the padding is 16px at the top and bottom and 32px at the sides.
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		view.setPadding(2 * padding, padding, 2 * padding, padding);
		view.setText(text);
		addView(view);
		return view;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
		number.setText(String.valueOf(count));
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		// The clamp and its report only run when a listener is set. Example: with count 5 and a
		// new maxCount of 3, the listener gets onDecrease(-2) and the count becomes 3.
		if (count > maxCount && listener != null) {
			listener.onDecrease(maxCount - count);
			setCount(maxCount);
		}
	}

	public void setListener(ChooseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// A listener must be set before the user clicks, because it is called here without a null
		// check. A click at either bound changes nothing and sends nothing.
		if (v == plus && count < maxCount) {
			setCount(count + 1);
			listener.onIncrease(1);
		} else if (v == minus && count > 1) {
			setCount(count - 1);
			listener.onDecrease(-1);
		}
	}

	/** 数量变化监听, 参数为数量的变化值 (加 1 或 减 1) */
	public interface ChooseListener {
		void onIncrease(int count);

		void onDecrease(int count);
	}
}
