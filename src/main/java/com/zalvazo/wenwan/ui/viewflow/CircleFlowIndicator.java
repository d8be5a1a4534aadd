/*
 * Draws a centred row of count dots, with the dot at current in the active colour and the rest in
 * the inactive colour. Colours, radius and spacing come from XML attributes, with defaults used
 * when they are absent. setCurrent is the only way to change what is drawn, and it schedules a
 * redraw. The height wraps to one dot's diameter plus vertical padding.
 */
package com.zalvazo.wenwan.ui.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalvazo.wenwan.R;

/** 轮播图下方的圆点指示器, 当前页的圆点高亮 */
public class CircleFlowIndicator extends View {
	private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private float separation;
	private int count;
	private int current;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		activePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF));
		inactivePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF));
		// The default radius is 4dp in pixels, and the default gap between dots equals one
		// diameter.
		radius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4 * getResources().getDisplayMetrics().density);
		separation = a.getDimension(R.styleable.CircleFlowIndicator_circleSeparation, 2 * radius);
		a.recycle();
	}

	void setCurrent(int count, int current) {
		this.count = count;
		this.current = current;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each dot takes up its diameter plus one gap.
		float step = 2 * radius + separation;
		// The row width is count * step - separation. Half of the leftover width, plus one radius,
		// gives the first centre. Example: width 100, radius 4, separation 8, count 3 gives step
		// 16 and first centre 34, so the centres are 34, 50 and 66. A count of 0 draws nothing.
		float left = (getWidth() - count * step + separation) / 2 + radius;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, getHeight() / 2f, radius, i == current ? activePaint : inactivePaint);
		}
	}
}
