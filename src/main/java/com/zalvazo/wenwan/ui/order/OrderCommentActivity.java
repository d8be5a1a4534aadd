/*
 * Lets the user comment on each product of an order. One CommentItemView is built per product held
 * by the shared OrderManager. On submit, each view's comment is gathered into a SubmitComment,
 * turned into JSON with Gson, and sent through OrderManager with this screen's handler bound. The
 * layout's children must stay the views added by loadProducts, because submitting casts each child
 * back to CommentItemView.
 */
package com.zalvazo.wenwan.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.GsonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.entity.OrderDetailProduct;
import com.zalvazo.wenwan.entity.query.goods.OrderComment;
import com.zalvazo.wenwan.entity.query.goods.OrderSubmitQuery;
import com.zalvazo.wenwan.entity.query.goods.SubmitComment;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.order.flow.CommentItemView;
import com.zalvazo.wenwan.ui.order.flow.OrderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评论
 */
public class OrderCommentActivity extends BaseActivity{
	public LoadingDialog progressDialog;//旋转进度框
	
	private LinearLayout productLayout;//商品布局
	
	/**
	 * The handler is passed to OrderManager on submit, so the submit result is delivered to it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new OrderCommentHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_comment_layout);
		init();	//初始化
	}
	
	/**
	 * 初始化
	 */
	private void init(){
		initViews();
		loadProducts();
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews(){
		progressDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));
		productLayout = (LinearLayout)findViewById(R.id.order_product_linear);
	}

	/**
	 * 加载商品
	 */
	private void loadProducts() {
		List<OrderDetailProduct> products = OrderManager.getInstance().getProducts();
		// Old rows are removed before adding, so a second call does not duplicate the product
		// views.
		productLayout.removeAllViews();
		CommentItemView itemView = null;
		// A null or empty product list leaves the layout with no rows, and a later submit then
		// sends an empty comment list.
		if(products != null && products.size() != 0){
			for (OrderDetailProduct product : products) {
				itemView = new CommentItemView(this, product);
				productLayout.addView(itemView);
			}
		}
		
	}
	
	/**
	 * 提交评论
	 * @param view
	 */
	public void submitCommentClick(View view){
		List<OrderComment> orderComments = new ArrayList<OrderComment>();
		// Comments are collected in child order, which matches the order of OrderManager's product
		// list.
		for(int i = 0; i < productLayout.getChildCount(); i++){
			CommentItemView itemView = (CommentItemView)productLayout.getChildAt(i);
			orderComments.add(itemView.buildComment());
		}
		SubmitComment comment = new SubmitComment(orderComments);
		String json = GsonUtils.getGson().toJson(comment);
		OrderSubmitQuery query = new OrderSubmitQuery(json);
		// bindHandler returns the manager itself, so the same instance sends the query with this
		// handler attached.
		OrderManager.getInstance().bindHandler(handler).submitComment(query);
	}
}
