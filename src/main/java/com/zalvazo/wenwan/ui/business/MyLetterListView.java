/*
 * Draws A to Z in equal slots down the view's height and, on touch, tells the listener which slot
 * the finger is over. chosen keeps the last reported slot, so moving within one letter reports it
 * once, and lifting the finger resets it for the next touch.
 */
package com.zalvazo.wenwan.ui.business;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 城市列表右侧的 A-Z 字母条, 触摸到的字母通知监听者 */
public class MyLetterListView extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LetterListener listener;
	private int chosen = -1;

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setLetterListener(LetterListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Baseline at the bottom of each slot: at height 520 the step is 20, so A sits at y=20 and
		// Z at y=520.
		float step = getHeight() / (float) LETTERS.length();
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, step * (i + 1), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Same slot split as onDraw: y=100 on a 520 px view gives (int) 5.0 = 5, letter F; y=520
		// gives 26 and is skipped by the range check below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length());
		if (event.getAction() == MotionEvent.ACTION_UP) {
			chosen = -1;
		} else if (index != chosen && index >= 0 && index < LETTERS.length()) {
			chosen = index;
			listener.onLetterChanged(LETTERS.substring(index, index + 1));
		}
		return true;
	}

	public interface LetterListener {
		void onLetterChanged(String letter);
	}
}
