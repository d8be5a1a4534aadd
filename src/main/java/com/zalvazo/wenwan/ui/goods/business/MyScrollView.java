/*
 * A ScrollView that gives a touch gesture up to its children when the gesture has moved more
 * sideways than up and down, so children that swipe horizontally keep working inside it. Movement
 * totals restart on each down event, and each move event adds to them and compares the two.
 */
package com.zalvazo.wenwan.ui.goods.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 该类目的是一个支持上下滚动和左右滑动的。
 * 
 *
 */
public class MyScrollView extends ScrollView {
    
    /** 垂直方向滑动的位移. */
    private float verticalMove;
    
    /** 水平方向滑动的位移. */
    private float horizontalMove;
    
    /** 上次停靠位的X坐标. */
    private float lastX;
    
    /** 上次停靠位的Y坐标. */
    private float lastY;
    
    /**
     * Instantiates a new my scroll view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            /*
             * 重新初始化水平和垂直位移.
             */
            verticalMove = 0;
            horizontalMove = 0;
            lastX = ev.getX();
            lastY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            float currentX = ev.getX();
            float currentY = ev.getY();
            /*
             * 计算当前滑动的水平和垂直位移并累加.
             */
            horizontalMove += Math.abs(currentX - lastX);
            // Totals add absolute steps, so back-and-forth motion accumulates: x moves of +10 and
            // -10 with y moves of 5 and 5 give 20 horizontal against 10 vertical, and the event is
            // not intercepted.
            verticalMove += Math.abs(currentY - lastY);
            
            lastX = currentX;
            lastY = currentY;
            
            /*
             * 累计的横向位移大于纵向位移时视为横向滑动，不拦截事件，
             * 交给子视图处理；否则采取默认方式处理.
             */
            if (horizontalMove > verticalMove) { 
                return false;   
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
