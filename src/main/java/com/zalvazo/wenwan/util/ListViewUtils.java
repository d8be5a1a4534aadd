/*
 * Sets a ListView's layout height to the summed measured heights of all adapter items plus the
 * dividers between them, so the list can show every row without scrolling its own content.
 */
package com.zalvazo.wenwan.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

	//按所有子项的高度之和设置ListView的高度
	public static void setListViewHeight(ListView listView) {
	    //获取ListView对应的Adapter
	    ListAdapter listAdapter = listView.getAdapter();

	    if (listAdapter != null) {

	        int totalHeight = 0;
	        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  //listAdapter.getCount()返回数据项的数目
	            // Passing a null convertView makes the adapter build a fresh view for each item,
	            // so every row is measured, not just the visible ones.
	            View listItem = listAdapter.getView(i, null, listView);
	            // A spec of 0 is MeasureSpec.UNSPECIFIED, so each item reports its natural height
	            // without any width constraint.
	            listItem.measure(0, 0);  //计算子项View 的宽高
	            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
	        }

	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        // Dividers fall only between rows; for example, 3 items of 100 px with 2 px dividers
	        // give 300 + 2 × 2 = 304. Math.max keeps an empty adapter's height at 0.
	        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
	              //listView.getDividerHeight()获取子项间分隔符占用的高度
	              //params.height最后得到整个ListView完整显示需要的高度
	        listView.setLayoutParams(params);
	    }
	}
}
