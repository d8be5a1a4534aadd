// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Cart, checkout, orders, comments and the payment service's notice. */
class OrderEndpoints {
	static void register(MallServer server) {
		server.on("shop/cartList.action", form -> {
			List<Store.Row> carts = MallServer.store().where("carts", "userId", form.get("userId"));
			List<Store.Row> shops = new ArrayList<Store.Row>();
			for (Store.Row shop : MallServer.store().table("shops")) {
				if (carts.stream().anyMatch(c -> c.str("shopId").equals(shop.str("shopId")))) {
					shops.add(shop);
				}
			}
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Store.Row shop : Store.page(shops, "shopId", form.get("tag"), form.get("shopId"))) {
				List<Store.Row> goods = new ArrayList<Store.Row>();
				for (Store.Row cart : carts) {
					if (cart.str("shopId").equals(shop.str("shopId"))) {
						goods.add(cartProduct(cart));
					}
				}
				items.add(new Store.Row().with("shopId", shop.str("shopId")).with("shopName", shop.str("shopName"))
						.with("shopLogo", shop.str("shopLogo")).with("chooseAll", false).with("goods", goods));
			}
			return MallServer.ok(items);
		});
		server.on("cart/delCart.action", form -> {
			List<String> ids = Arrays.asList(form.get("cartId").split(","));
			MallServer.store().table("carts").removeIf(c -> ids.contains(c.str("cartId")));
			return MallServer.ok(null);
		});
		server.on("payType/list.action", form -> {
			List<String> ids = Arrays.asList(MallServer.store().find("shops", "shopId", form.get("shopId")).str("payIds").split(","));
			List<Store.Row> types = new ArrayList<Store.Row>();
			for (Store.Row type : MallServer.store().table("payTypes")) {
				if (ids.contains(type.str("payId"))) {
					types.add(type.copy().with("ischeck", true));
				}
			}
			return MallServer.ok(types);
		});
		server.on("order/addOrder.action", OrderEndpoints::addOrder);
		server.on("order/get.action", form -> {
			Store.Row order = MallServer.store().find("orders", "orderNo", form.get("orderNo")).copy();
			Store.Row shop = MallServer.store().find("shops", "shopId", order.str("shopId"));
			Store.Row express = MallServer.store().find("express", "expressTypeId", order.str("expressTypeId"));
			order.with("orderPayMent", order.str("orderPayment")).with("expressTypeName", express == null ? "" : express.str("expressTypeName"))
					.with("shopName", shop.str("shopName")).with("shopLogo", shop.str("shopLogo"))
					.with("telePhone", shop.str("telePhone")).with("manageId", shop.str("manageId"));
			Map<String, Object> answer = MallServer.ok(null);
			answer.put("order", order);
			answer.put("goods", MallServer.store().where("orderGoods", "orderNo", order.str("orderNo")));
			return answer;
		});
		// type 0 cancel (closed, 5), 1 confirm receipt (to comment, 3)
		server.on("order/remove.action", form -> {
			MallServer.store().find("orders", "orderNo", form.get("orderNo")).put("orderState", form.num("type", 0) == 1 ? "3" : "5");
			return MallServer.ok(null);
		});
		server.on("order/getExpress.action", form -> {
			Store.Row order = MallServer.store().find("orders", "orderNo", form.get("orderNo"));
			Store.Row express = MallServer.store().find("express", "expressTypeId", order.str("expressTypeId"));
			return MallServer.ok(new Store.Row().with("expressTypeCode", express == null ? "" : express.str("expressTypeCode"))
					.with("expressNo", order.str("expressNo")));
		});
		// the buyer's text goes to replyConment (content is the shop's reply); the order is then done (4)
		server.on("comment/addComment.action", form -> {
			Map<String, List<Store.Row>> data = MallServer.GSON.fromJson(form.get("data"), new TypeToken<Map<String, List<Store.Row>>>() {}.getType());
			for (Store.Row c : data.get("comment")) {
				String orderNo = c.str("orderNo");
				Store.Row bought = MallServer.store().where("orderGoods", "orderNo", orderNo).stream()
						.filter(g -> g.str("productId").equals(c.str("productId"))).findFirst().orElse(new Store.Row());
				MallServer.store().insert("comments", "commentId", new Store.Row().with("productId", c.str("productId"))
						.with("userId", c.str("userId")).with("orderNo", orderNo).with("type", String.valueOf((int) c.num("type")))
						.with("skuName", bought.str("skuName")).with("replyConment", c.str("content")).with("pubDate", Store.now())
						.with("content", "").with("replyTime", ""));
				MallServer.store().find("orders", "orderNo", orderNo).put("orderState", "4");
			}
			return MallServer.ok(null);
		});
		// the payment service's server: an unpaid order becomes paid (state 1)
		server.on("order/notify.action", form -> {
			Store.Row order = MallServer.store().find("orders", "orderNo", form.get("out_trade_no"));
			if (order == null || !"TRADE_SUCCESS".equals(form.get("trade_status"))) {
				return "fail";
			}
			if ("0".equals(order.str("orderState"))) {
				order.put("orderState", "1");
			}
			return "success";
		});
	}

	/** A cart row as ShoppingCarProduct: the SKU's (or product's) price and stock. */
	private static Store.Row cartProduct(Store.Row cart) {
		Store.Row product = MallServer.store().find("products", "productId", cart.str("productId"));
		Store.Row sku = MallServer.store().find("skus", "skuId", cart.str("skuId"));
		Store.Row priced = cart.str("skuId").isEmpty() || sku == null ? product : sku;
		double stock = priced == product ? product.num("productQuantity") : sku.num("count");
		return cart.copy().with("productName", product.str("productName")).with("productImage", product.str("productImage"))
				.with("skuName", priced == product ? "" : sku.str("skuName")).with("ratePrice", priced.str("ratePrice"))
				.with("productQuantity", String.valueOf((int) stock))
				.with("normalSettlement", "1".equals(product.str("isState")) && stock >= cart.num("count"));
	}

	/**
	 * A new order from OrderSubmit (JSON in data): the total from the store's own prices; a score order (isExchange 1)
	 * costs the products' userScore in points instead and is paid at once; a coupon must be the buyer's, unused and
	 * reached. Stock goes down, sales up, the ordered cart rows go.
	 */
	private static Object addOrder(MallServer.Form form) {
		Store store = MallServer.store();
		Store.Row submit = MallServer.GSON.fromJson(form.get("data"), Store.Row.class);
		String userId = submit.str("userId");
		boolean score = submit.num("isExchange") == 1;
		List<Store.Row> goods = new ArrayList<Store.Row>();
		double total = 0;
		int points = 0;
		for (Object o : (List<?>) submit.get("goods")) {
			Store.Row line = MallServer.GSON.fromJson(MallServer.GSON.toJson(o), Store.Row.class);
			Store.Row product = store.find("products", "productId", line.str("productId"));
			String skuId = line.num("skuId") == 0 ? "" : String.valueOf((int) line.num("skuId"));
			Store.Row sku = store.find("skus", "skuId", skuId);
			int count = (int) line.num("count");
			if ((sku == null ? product.num("productQuantity") : sku.num("count")) < count) {
				return MallServer.fail(product.str("productName") + "库存不足");
			}
			double price = (sku == null ? product : sku).num("ratePrice");
			total += price * count;
			points += (int) product.num("userScore") * count;
			goods.add(new Store.Row().with("productId", product.str("productId")).with("productName", product.str("productName"))
					.with("productImage", product.str("productImage")).with("skuId", skuId)
					.with("skuName", sku == null ? "" : sku.str("skuName")).with("productPrice", money(price)).with("number", String.valueOf(count)));
		}
		Store.Row user = store.find("users", "userId", userId);
		if (score && user.num("score") < points) {
			return MallServer.fail("积分不足，无法兑换");
		}
		double couponsMoney = 0;
		Store.Row held = null;
		if (!score && submit.num("isUseCoupons") == 1) {
			Store.Row coupon = store.find("coupons", "couponsId", submit.str("couponsId"));
			held = store.where("userCoupons", "userId", userId).stream().filter(u -> u.str("couponsId").equals(submit.str("couponsId"))
					&& "0".equals(u.str("isUse"))).findFirst().orElse(null);
			if (held == null || total < coupon.num("setTotal")) {
				return MallServer.fail("该优惠券不可用");
			}
			couponsMoney = coupon.num("denomination");
		}
		if (score) {
			user.put("score", String.valueOf((int) user.num("score") - points));
			total = 0;
		}
		if (held != null) {
			held.put("isUse", "1");
		}
		Store.Row order = store.insert("orders", "orderNo", new Store.Row().with("userId", userId).with("shopId", submit.str("shopId"))
				.with("orderDate", Store.now()).with("orderName", submit.str("orderName")).with("orderTel", submit.str("orderTel"))
				.with("orderAddress", submit.str("orderAddress")).with("remark", submit.str("remark")).with("totalPrice", money(total))
				.with("realPrice", money(total - couponsMoney)).with("orderState", score ? "1" : "0")
				.with("orderPayment", String.valueOf((int) submit.num("orderPayment"))).with("isUseCoupons", held == null ? "0" : "1")
				.with("couponsId", held == null ? "" : submit.str("couponsId")).with("couponsMoney", money(couponsMoney))
				.with("expressTypeId", "").with("expressNo", "").with("isExchange", score ? "1" : "0"));
		for (Store.Row line : goods) {
			store.insert("orderGoods", "orderGoodsId", line.with("orderNo", order.str("orderNo")));
			Store.Row product = store.find("products", "productId", line.str("productId"));
			int count = (int) line.num("number");
			product.put("productQuantity", String.valueOf((int) product.num("productQuantity") - count));
			product.put("salesQuality", String.valueOf((int) product.num("salesQuality") + count));
			Store.Row sku = store.find("skus", "skuId", line.str("skuId"));
			if (sku != null) {
				sku.put("count", String.valueOf((int) sku.num("count") - count));
			}
			store.table("carts").removeIf(c -> c.str("userId").equals(userId) && c.str("productId").equals(line.str("productId"))
					&& c.str("skuId").equals(line.str("skuId")));
		}
		Map<String, Object> answer = MallServer.ok(null);
		answer.put("orderNo", order.str("orderNo"));
		return answer;
	}

	/** "530", or "12.50" when there are cents. */
	private static String money(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
	}
}
