/*
 * Binds a list of OrderItem entries to order_item rows, reusing inflated rows through a ViewHolder
 * kept in each row's tag. Each bind rebuilds the product sub-views and fills the shop, count and
 * price text. It then sets the status label and the three buttons from the order state and, for
 * state 0, the payment type. Each button gets a listener built from the adapter and the current
 * item. handleStateAction turns an order's state and payment type into a message on the
 * constructor's handler, carrying the order or its number.
 */
package com.zalvazo.wenwan.ui.order.flow;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.entity.OrderItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的适配器
 * 
 */
public class OrderListAdapter extends BaseAdapter {
	
	/**
	 * 上下文引用
	 */
	private Context context;
	
	Handler handler;

	/**
	 * 布局提升工具
	 */
	private LayoutInflater inflater;

	/**
	 * 订单项列表
	 */
	private List<OrderItem> items;
	
	public OrderListAdapter(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
		// The inflater is built from the application context rather than the constructor's
		// context.
		inflater = LayoutInflater.from(AppSession.getContext());
		items = new ArrayList<OrderItem>();
	}
	
	public void setItems(List<OrderItem> items) {
		// The list is kept by reference, not copied, and must not be null since getCount reads its
		// size.
		this.items = items;
		this.notifyDataSetChanged();
	}

	public class ViewHolder {
		private ImageView shopLogo;
		private TextView shopName;
		private TextView orderState;
		private TextView totalGoods;

		private TextView freight;
		private TextView totalPrice;
		private TextView cancelButton;
		private TextView logisticsButton;
		private TextView stateButton;
		private LinearLayout productLayout;
		private LinearLayout buttonLayout;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent; the holder is stored as the tag so recycled rows skip the
			// view lookups.
			convertView = inflater.inflate(R.layout.order_item, null);
			holder = new ViewHolder();
			holder.shopLogo = (ImageView) convertView
					.findViewById(R.id.shop_logo);

			holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
			holder.orderState = (TextView) convertView.findViewById(R.id.order_state);
			holder.totalGoods = (TextView) convertView.findViewById(R.id.order_item_total_goods);
			holder.freight = (TextView) convertView.findViewById(R.id.order_freight);
			holder.totalPrice = (TextView) convertView.findViewById(R.id.order_total_price);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.order_cancle);
			holder.logisticsButton = (TextView) convertView.findViewById(R.id.order_view_logistics);
			holder.stateButton = (TextView) convertView.findViewById(R.id.order_state_button);
			holder.productLayout = (LinearLayout) convertView.findViewById(R.id.order_product_linear);
			holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.order_btn_linear);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderItem orderItem = items.get(position);

		bindItem(orderItem, holder);
		return convertView;
	}
	
	private void bindItem(OrderItem item, ViewHolder holder) {
		ImageLoader2.getInstance().display(item.getShopLogo(), holder.shopLogo, R.drawable.square_iamge_nor, 0);
		// An empty shop id or the id "0" shows the platform name string instead of a shop name.
		if (StringUtils.isEmpty(item.getShopId()) || "0".equals(item.getShopId())) {
			holder.shopName.setText(R.string.platform_manager_id);
		} else {
			holder.shopName.setText(item.getShopName());
		}

		List<OrderDetailProduct> orderProList = item.getProList();
		// Recycled rows still hold the previous order's products, so they are removed before new
		// OrderProductView children are added.
		holder.productLayout.removeAllViews();
		if (orderProList != null && orderProList.size() != 0) {
			for (OrderDetailProduct detailProduct : orderProList) {
				OrderProductView productView = new OrderProductView(context,detailProduct);
				holder.productLayout.addView(productView);
			}
		}
		Resources resources = AppSession.getContext().getResources();

		holder.totalGoods.setText(resources.getString(R.string.order_item_total_goods, item.getCount()));
	
		// Text is the real_pay label, then price_start, then the real price formatted to two
		// decimals by CommonUtils.
		holder.totalPrice.setText(resources.getString(R.string.real_pay) + resources.getString(R.string.price_start)
				+ CommonUtils.formatTwoDecimalsString(item.getRealPrice()));

		// 更新状态栏显示
		updateStateViews(item, holder);

		// Listeners are replaced on every bind so a recycled row acts on the item it now shows.
		holder.cancelButton.setOnClickListener(new CancelClickListener(this, item));
		holder.logisticsButton.setOnClickListener(new ReceiveClickListener(this, item));
		holder.stateButton.setOnClickListener(new StateClickListener(this, item));
	}
	
	private void handlePaymentAction(OrderItem orderItem) {
		// Payment types 1 and 2 post 341 with the whole order; 3 and 4 post 173 with its order
		// number; any other value posts nothing.
		switch(orderItem.getOrderPayment()) {
		case 1:
		case 2:
			handler.sendMessage(handler.obtainMessage(341,orderItem));
			break;
		case 3:
			notifyOrderNo(orderItem);
			break;
		case 4:
			notifyOrderNo(orderItem);
			break;
		default:
		}
	}
	
	private void notifyOrderNo(OrderItem orderItem) {
		handler.sendMessage(handler.obtainMessage(173,orderItem.getOrderNo()));
	}

	/**
	 * State 0 defers to the payment type and state 2 posts the order number. State 3 stores the
	 * order number and products in OrderManager before posting 153, so whoever handles 153 can
	 * read them there; other states do nothing.
	 */
	final void handleStateAction(OrderItem orderItem) {
		switch(orderItem.getOrderState()) {
		case 0: // 付款
			handlePaymentAction(orderItem);
			break;
		case 2:
			notifyOrderNo(orderItem);
			break;
		case 3: // 评论
			OrderManager.getInstance().setSubmittedOrderNo(orderItem.getOrderNo());
			OrderManager.getInstance().setProducts(orderItem.getProList());
			handler.sendMessage(handler.obtainMessage(153));
			break;
		}
	}
	
	private void updatePaymentButtons(OrderItem orderItem, ViewHolder holder) {
		// Types 1 and 2 show cancel and a state button labeled order_state_button_0. Type 3 shows
		// cancel only, setting a label on a hidden state button, and type 4 shows cancel and a
		// button labeled order_state_button_1. Other values leave the buttons as the last bind on
		// this row set them.
		switch (orderItem.getOrderPayment()) {
		case 1:
			applyStateViews(holder, 
					R.string.order_state_0,
					View.VISIBLE,
					View.VISIBLE,
					R.string.order_state_button_0,
					View.GONE);
			break;
		case 2:
			applyStateViews(holder, 
					R.string.order_state_0,
					View.VISIBLE,
					View.VISIBLE,
					R.string.order_state_button_0,
					View.GONE);
			break;
		case 3:
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.logisticsButton.setVisibility(View.GONE);
			holder.stateButton.setVisibility(View.GONE);
			holder.stateButton.setText(R.string.order_state_button_1);
			holder.orderState.setVisibility(View.VISIBLE);
			holder.orderState.setText(R.string.order_state_0);
			break;
		case 4:
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.logisticsButton.setVisibility(View.GONE);
			holder.stateButton.setVisibility(View.VISIBLE);
			holder.stateButton.setText(R.string.order_state_button_1);
			holder.orderState.setVisibility(View.VISIBLE);
			holder.orderState.setText(R.string.order_state_0);;
			break;
		}
	}
	
	private void updateStateViews(OrderItem orderItem, ViewHolder holder) {
		// States 0 through 5 each set the label, buttons and bottom bar; any other state leaves
		// the recycled row's previous values in place.
		switch (orderItem.getOrderState()) {
		case 0:
			holder.buttonLayout.setVisibility(View.VISIBLE); //底部按钮布局可见
			updatePaymentButtons(orderItem, holder);
			break;
		case 1:
			applyStateViews(holder, 
					R.string.order_state_1,
					View.GONE,
					View.GONE,
					R.string.order_state_null,
					View.GONE);
			holder.buttonLayout.setVisibility(View.GONE);// 隐藏底部按钮布局
			break;
		case 2:
			applyStateViews(holder,
					R.string.order_state_2,
					View.VISIBLE,
					View.GONE,
					R.string.order_state_button_1,
					View.VISIBLE);
			holder.buttonLayout.setVisibility(View.VISIBLE);// 显示底部按钮布局
			break;
		case 3:
			applyStateViews(holder,
					R.string.order_state_4,
					View.VISIBLE,
					View.GONE,
					R.string.order_state_button_4,
					View.VISIBLE);
			
			// 实际金额为空或为0时隐藏状态按钮
			if (StringUtils.isEmpty(orderItem.getRealPrice()) || "0".equals(orderItem.getRealPrice())) {
				// Only an empty value or the exact string "0" hides the button; a price such as
				// "0.00" keeps it visible.
				holder.stateButton.setVisibility(View.GONE);
			}
			holder.buttonLayout.setVisibility(View.VISIBLE);// 显示底部按钮布局
			break;
		case 4:
			applyStateViews(holder,
					R.string.order_state_5,
					View.GONE,
					View.GONE,
					R.string.order_state_null,
					View.VISIBLE);
			holder.buttonLayout.setVisibility(View.VISIBLE);// 显示底部按钮布局
			break;
		case 5:
			applyStateViews(holder,
					R.string.order_state_6,
					View.GONE,
					View.GONE,
					R.string.order_state_null,
					View.GONE);
			holder.buttonLayout.setVisibility(View.GONE);// 隐藏底部按钮布局
			break;
		}
	}
	
	/**
	 * Arguments are status text, state-button visibility, cancel visibility, state-button text,
	 * then logistics visibility. For example, state 2 gives a visible state button, hidden cancel
	 * and visible logistics.
	 */
	private void applyStateViews(ViewHolder holder,int orderStateResId,int stateBtnResVisibility, int cancelBtnResVisibility, int stateBtnResId,int logisticsBtnVisibility) {
		holder.orderState.setText(orderStateResId);
		holder.stateButton.setVisibility(stateBtnResVisibility);
		holder.cancelButton.setVisibility(cancelBtnResVisibility);
		holder.stateButton.setText(stateBtnResId);
		holder.logisticsButton.setVisibility(logisticsBtnVisibility);
	}
}
