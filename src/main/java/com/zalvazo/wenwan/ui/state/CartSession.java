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

	public ShoppingCarItem getCartItem() {
		return cartItem;
	}

	public void setCartItem(ShoppingCarItem cartItem) {
		this.cartItem = cartItem;
	}
	
	public void clearCart(){
		cartItem = new ShoppingCarItem();
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}



}
