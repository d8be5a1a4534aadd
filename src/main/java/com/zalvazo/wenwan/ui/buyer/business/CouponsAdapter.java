/*
 * Fills a list of coupon rows, reusing row views through a ViewHolder kept as each view's tag.
 * getView inflates or reuses a row, then bindCoupon writes the shop, title, validity dates and an
 * HTML-coloured amount into it and decides whether the use button appears. Clicks on the button
 * and on the title go to separate listener objects that receive this adapter and the row's coupon.
 * setCoupons swaps in a whole new list and redraws.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.content.res.Resources;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CouponsItem;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CouponsItem> coupons;
	Handler handler;
	
	//是否显示使用优惠券按钮
	private boolean showUsed = false;
	
	public CouponsAdapter(boolean showUsed,Handler handler) {
		this.showUsed = showUsed;
		this.handler = handler;
		inflater = LayoutInflater.from(AppSession.getContext());
		// Starts empty so getCount returns 0 until setCoupons is called.
		coupons = new ArrayList<CouponsItem>();
		
	}
	
	/**
	 * The list is stored as given and must not be null, because getCount calls size on it.
	 */
	public void setCoupons(List<CouponsItem> coupons){
		this.coupons = coupons;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		
		return coupons.size();
	}
	@Override
	public Object getItem(int position) {
		
		return coupons.get(position);
	}
	@Override
	public long getItemId(int position) {
		
		// The position doubles as the ID, so IDs follow list order rather than the coupon.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.coupons_item, null);
			holder = new ViewHolder();
			holder.shopLogo = (ImageView) convertView.findViewById(R.id.shop_logo);
			holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
			holder.couponsTitle = (TextView) convertView.findViewById(R.id.coupons_title);
			holder.couponsDesc = (TextView) convertView.findViewById(R.id.coupons_des);
			holder.couponsDate = (TextView) convertView.findViewById(R.id.coupons_date);
			holder.couponsMoney = (TextView) convertView.findViewById(R.id.coupons_money);
			holder.couponsUsed  = (TextView) convertView.findViewById(R.id.coupons_used);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// bindCoupon sets each varying visibility in both branches, so a recycled row keeps
		// nothing from the coupon it showed before.
		bindCoupon(coupons.get(position), holder);
		return convertView;
	}
	
	private void bindCoupon(CouponsItem coupon,ViewHolder holder){
		Resources res = AppSession.getContext().getResources();
		
		//店铺信息
		if(!StringUtils.isEmpty(coupon.getShopId()) && !"0".equals(coupon.getShopId())){
			holder.shopLogo.setVisibility(View.VISIBLE);
			ImageLoader2.getInstance().display(coupon.getShopLogo(), 
					holder.shopLogo, R.drawable.square_iamge_nor, 0);
			holder.shopName.setText(coupon.getShopName());
		}else{
			holder.shopLogo.setVisibility(View.GONE);
			holder.shopName.setText(res.getString(R.string.platform_manager_id));
		}
		holder.couponsTitle.setText(coupon.getCouponsTitle());
		holder.couponsDesc.setText(coupon.getCouponsDesc());
		// Hidden on every bind, so a recycled row starts collapsed even if its description was
		// open; the title listener set at the end of bindCoupon is what reveals it.
		holder.couponsDesc.setVisibility(View.GONE);
		
		//时间
		if(!StringUtils.isEmpty(coupon.getStartTime()) &&
				!StringUtils.isEmpty(coupon.getEndTime())){
			holder.couponsDate.setVisibility(View.VISIBLE);
			StringBuffer sb = new StringBuffer(res.getString(R.string.coupons_date));
			sb.append(CommonUtils.normalizeDate(coupon.getStartTime()));
			sb.append(res.getString(R.string.coupons_to));
			sb.append(CommonUtils.normalizeDate(coupon.getEndTime()));
			holder.couponsDate.setText(sb.toString());
		}else{
			holder.couponsDate.setVisibility(View.GONE);
		}
		
		//折扣及面额
		StringBuffer sb = new StringBuffer(res.getString(R.string.coupons_vertical));
		// getColor returns a packed ARGB int that is written in decimal, e.g. opaque red
		// 0xFFFF0000 becomes "-65536" inside the font tag.
		String color = "<font color=\""+res.getColor(R.color.top_bg)+"\">";
		sb.append(color);
		//折扣或面额
		sb.append(CommonUtils.formatNoDecimal(coupon.getDenomination()));
		sb.append(res.getString(R.string.price_end));
		sb.append("</font>");
		
		String moneyInfo = sb.toString();
		//满xxx才能享受此面额折扣
		if(!StringUtils.isEmpty(coupon.getSetTotal())){
			// With a threshold such as "100", the text reads: fill label, coloured 100 plus price
			// suffix, then the vertical label and the coloured amount from moneyInfo.
			String fill = res.getString(R.string.coupons_fill)+color+coupon.getSetTotal()+
					res.getString(R.string.price_end)+"</font>"+moneyInfo;
			holder.couponsMoney.setText(Html.fromHtml(fill));
		}else{
			holder.couponsMoney.setText(Html.fromHtml(moneyInfo));
		}
		
		//操作
		if(showUsed){
			holder.couponsUsed.setVisibility(View.VISIBLE);
			// A coupon already taken gets a grey, non-clickable button; otherwise the button is
			// active and its listener carries this coupon.
			if(coupon.isGet()){
				holder.couponsUsed.setText(R.string.coupons_is_used);
				holder.couponsUsed.setBackgroundResource(R.drawable.order_item_cancle_bg);
				holder.couponsUsed.setTextColor(res.getColor(R.color.address_item_color));
				holder.couponsUsed.setClickable(false);
			}else{
				holder.couponsUsed.setText(R.string.coupons_used);
				holder.couponsUsed.setClickable(true);
				holder.couponsUsed.setTextColor(res.getColor(R.color.white));
				holder.couponsUsed.setBackgroundResource(
						R.drawable.order_item_sure_bg);
				holder.couponsUsed.setOnClickListener(new CouponsUseClickListener(this,coupon));
			}
		}else{
			holder.couponsUsed.setVisibility(View.GONE);
		}
		
		//描述详情
		holder.couponsTitle.setOnClickListener(new CouponsDescToggleListener(this, holder, coupon));
	}
	
	/**
	 * Holds one row's views, found once at inflation and reused from the tag afterwards.
	 */
	public class ViewHolder{
		private ImageView shopLogo;
		private TextView shopName;
		private TextView couponsTitle;
		TextView couponsDesc;
		private TextView couponsDate;
		private TextView couponsMoney;
		private TextView couponsUsed;
	}

}
