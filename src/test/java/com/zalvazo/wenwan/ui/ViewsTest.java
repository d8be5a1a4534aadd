package com.zalvazo.wenwan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.view.ChooseView;
import com.zalvazo.wenwan.ui.viewflow.CircleFlowIndicator;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;
import com.zalvazo.wenwan.ui.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final List<String> calls = new ArrayList<>();

	private XListView listView() {
		XListView list = new XListView(app, null);
		list.setOnRefreshListener(new XListView.OnRefreshListener() {
			public void onRefresh() { calls.add("refresh"); }
			public void onLoadMore() { calls.add("more"); }
		});
		return list;
	}

	private void pull(XListView list) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			list.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 1000, 0));
		}
	}

	@Test
	public void pullingDownRefreshesOnceUntilStopRefresh() {
		XListView list = listView();
		pull(list);
		pull(list);
		list.stopRefresh();
		pull(list);
		assertEquals(Arrays.asList("refresh", "refresh"), calls);
	}

	@Test
	public void tappingTheFooterLoadsMoreOnceUntilStopLoadMore() {
		XListView list = listView();
		list.setPullLoadEnable(true);
		View footer = list.findViewById(R.id.xlistview_footer_content);
		footer.performClick();
		footer.performClick();
		list.stopLoadMore();
		footer.performClick();
		assertEquals(Arrays.asList("more", "more"), calls);
	}

	@Test
	public void viewFlowPagesItsAdapterAndMovesTheIndicator() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ViewFlow flow = new ViewFlow(host, null);
		CircleFlowIndicator indicator = new CircleFlowIndicator(host, null);
		flow.setAdapter(new BaseAdapter() {
			public int getCount() { return Integer.MAX_VALUE; }
			public Object getItem(int position) { return position; }
			public long getItemId(int position) { return position; }
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = new TextView(app);
				view.setText(String.valueOf(position % 3));
				return view;
			}
		});
		flow.setSideBuffer(3);
		flow.setFlowIndicator(indicator);
		flow.setTimeSpan(1000);
		flow.setSelection(3 * 1000);
		host.setContentView(flow);
		flow.startAutoFlowTimer();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		flow.computeScroll();
		flow.computeScroll();
		assertEquals("1", ((TextView) flow.getSelectedView()).getText().toString());
		final List<Integer> colors = new ArrayList<>();
		indicator.draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				colors.add(paint.getColor());
			}
		});
		assertEquals(Arrays.asList(0x44FFFFFF, 0xFFFFFFFF, 0x44FFFFFF), colors);
	}

	@Test
	public void chooseViewStaysWithinOneToMaxAndTellsItsListener() {
		ChooseView chooser = new ChooseView(app, null);
		chooser.setListener(new ChooseView.ChooseListener() {
			public void onIncrease(int count) { calls.add("+" + count); }
			public void onDecrease(int count) { calls.add(String.valueOf(count)); }
		});
		chooser.setCount(1);
		chooser.setMaxCount(2);
		View minus = chooser.getChildAt(0);
		View plus = chooser.getChildAt(2);
		minus.performClick();
		plus.performClick();
		plus.performClick();
		assertEquals(2, chooser.getCount());
		minus.performClick();
		assertEquals(1, chooser.getCount());
		assertEquals(Arrays.asList("+1", "-1"), calls);
	}
}
