/*
 * Holds one shared cart item, a score-exchange flag and a score text, all in static fields. The
 * first getInstance sets them to an empty item, false and an empty string. The setters use
 * instance syntax but write the static fields, so every caller sees the latest values. clearCart
 * replaces only the item.
 */
package com.zalvazo.wenwan.ui.state;

import com.zalvazo.wenwan.entity.ShoppingCarItem;

/**
 * 用于暂存购物车条目及相关参数
 *
 */
public class CartSession {
	private static CartSession instance;
	private static ShoppingCarItem cartItem;
	private static boolean flag;
	private static String text;

	public static CartSession getInstance() {
		if (instance == null) {
			instance = new CartSession();
			cartItem = new ShoppingCarItem();
			flag = false;
			text = "";
		}
		return instance;
	}

	public ShoppingCarItem getShoppingCarItem() {
		return cartItem;
	}

	public void setSelectedItem(ShoppingCarItem cartItem) {
		this.cartItem = cartItem;
	}
	
	public void clearCart(){
		cartItem = new ShoppingCarItem();
	}

	public boolean isScoreExchange() {
		return flag;
	}

	public void setScoreExchange(boolean flag) {
		this.flag = flag;
	}

	public String getScore() {
		return text;
	}

	public void setScore(String text) {
		this.text = text;
	}



}
