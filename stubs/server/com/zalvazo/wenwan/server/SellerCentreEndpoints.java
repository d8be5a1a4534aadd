// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seller centre (by the seller's manageId): shop info and settings (shopManage/manage.action type 0 save, 8 load,
 * 9 coupons, 10 new coupon), sales figures, customers, pay types, 7-day return, own stories; areas; rule pages.
 */
class SellerCentreEndpoints {
	static void register(MallServer server) {
		server.on("shopManage/shopMessage.action", form -> {
			Store.Row shop = shop(form);
			int toShip = 0;
			for (Store.Row order : MallServer.store().where("orders", "shopId", shop.str("shopId"))) {
				toShip += "1".equals(order.str("orderState")) ? 1 : 0;
			}
			return MallServer.ok(shop.copy().with("orderQuality", String.valueOf(toShip)));
		});
		// today's and (suffix 1) yesterday's orders, paid sales and visits
		server.on("shopManage/salPrice.action", form -> {
			Store store = MallServer.store();
			String shopId = shop(form).str("shopId");
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			answer.put("flag", true);
			for (int ago = 0; ago < 2; ago++) {
				String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - ago * 86400000L));
				int orders = 0;
				double sales = 0;
				for (Store.Row order : store.where("orders", "shopId", shopId)) {
					if (order.str("orderDate").startsWith(day)) {
						orders++;
						sales += paid(order) ? order.num("realPrice") : 0;
					}
				}
				int visits = 0;
				for (Store.Row visit : store.where("visits", "shopId", shopId)) {
					visits += visit.str("time").startsWith(day) ? 1 : 0;
				}
				String suffix = ago == 0 ? "" : "1";
				answer.put("orderCount" + suffix, String.valueOf(orders));
				answer.put("salPrice" + suffix, String.valueOf(sales));
				answer.put("accessCount" + suffix, String.valueOf(visits));
			}
			return answer;
		});
		server.on("shopManage/manage.action", form -> {
			Store store = MallServer.store();
			Store.Row shop = shop(form);
			String shopId = shop.str("shopId");
			switch (form.get("type")) {
			case "8":
				return MallServer.ok(shop);
			case "9":
				List<Store.Row> coupons = new ArrayList<Store.Row>();
				for (Store.Row coupon : Store.page(store.where("coupons", "shopId", shopId), "couponsId", form.get("tag"), form.get("couponsId"))) {
					coupons.add(coupon.copy().with("getQuantity", String.valueOf(store.where("userCoupons", "couponsId", coupon.str("couponsId")).size())));
				}
				return MallServer.ok(coupons);
			case "10":
				Store.Row coupon = new Store.Row().with("shopId", shopId);
				for (String key : new String[] { "couponsTitle", "couponsDesc", "denomination", "setTotal", "quality", "startTime", "endTime" }) {
					coupon.put(key, form.get(key));
				}
				store.insert("coupons", "couponsId", coupon);
				return MallServer.ok(null);
			default:
				for (String key : new String[] { "shopName", "shopDesc", "shopAddress", "telePhone", "otherWay" }) {
					if (!form.get(key).isEmpty()) {
						shop.put(key, form.get(key));
					}
				}
				for (String key : new String[] { "shopLogo", "shopAdv" }) {
					if (!form.get(key).isEmpty()) {
						shop.put(key, store.saveImage(form.get(key)));
					}
				}
				for (String zone : new String[] { "province", "city", "district" }) {
					String id = form.get(zone + "Id");
					if (!id.isEmpty()) {
						String name = store.find("city".equals(zone) ? "cities" : zone + "s", zone + "Id", id).str(zone + "Name");
						shop.with(zone + "Id", id).put(zone, name);
						if ("city".equals(zone)) {
							store.where("products", "shopId", shopId).forEach(product -> product.put("city", name));
						}
					}
				}
				return MallServer.ok(null);
			}
		});
		server.on("area/list.action", form -> {
			Store store = MallServer.store();
			switch (form.get("type")) {
			case "1":
				return MallServer.ok(store.table("provinces"));
			case "2":
				return MallServer.ok(store.where("cities", "provinceId", form.get("parentId")));
			default:
				return MallServer.ok(store.where("districts", "cityId", form.get("parentId")));
			}
		});
		// buyers with paid orders at the shop, latest buyer first, paged by their latest orderNo
		server.on("users/message.action", form -> {
			Store store = MallServer.store();
			List<Store.Row> orders = store.where("orders", "shopId", shop(form).str("shopId"));
			orders.sort(Comparator.comparingDouble((Store.Row row) -> -row.num("orderNo")));
			Map<String, Store.Row> customers = new LinkedHashMap<String, Store.Row>();
			for (Store.Row order : orders) {
				if (paid(order)) {
					Store.Row customer = customers.get(order.str("userId"));
					if (customer == null) {
						Store.Row user = store.find("users", "userId", order.str("userId"));
						customer = new Store.Row().with("userId", order.str("userId")).with("orderNo", order.str("orderNo"))
								.with("nickName", user == null ? "" : user.str("nickName")).with("face", user == null ? "" : user.str("face"));
						customers.put(order.str("userId"), customer);
					}
					customer.put("sumPrice", String.valueOf(customer.num("sumPrice") + order.num("realPrice")));
				}
			}
			List<Store.Row> page = Store.page(new ArrayList<Store.Row>(customers.values()), "orderNo", form.get("tag"), form.get("orderNo"));
			Map<String, Object> answer = MallServer.ok(page);
			answer.put("orderNo", page.isEmpty() ? "" : page.get(page.size() - 1).str("orderNo"));
			answer.put("orderNo1", page.isEmpty() ? "" : page.get(0).str("orderNo"));
			return answer;
		});
		server.on("payType/selectPay.action", form -> {
			List<String> accepted = Arrays.asList(shop(form).str("payIds").split(","));
			List<Store.Row> types = new ArrayList<Store.Row>();
			for (Store.Row type : MallServer.store().table("payTypes")) {
				types.add(type.copy().with("ischeck", accepted.contains(type.str("payId"))));
			}
			return MallServer.ok(types);
		});
		// data: JSON list of the optional pay types switched on; the others are always accepted
		server.on("payType/updatePay.action", form -> {
			List<String> chosen = Arrays.asList(MallServer.GSON.fromJson(form.get("data"), String[].class));
			List<String> payIds = new ArrayList<String>();
			for (Store.Row type : MallServer.store().table("payTypes")) {
				if (!"true".equals(type.str("optional")) || chosen.contains(type.str("payId"))) {
					payIds.add(type.str("payId"));
				}
			}
			shop(form).put("payIds", String.join(",", payIds));
			return MallServer.ok(null);
		});
		server.on("shop/switch.action", form -> {
			shop(form).put("IsSevenDay", form.get("IsSevenDay"));
			return MallServer.ok(null);
		});
		server.on("shop/selectRefund.action", form -> {
			Map<String, Object> answer = MallServer.ok(null);
			answer.put("info", shop(form).str("IsSevenDay"));
			return answer;
		});
		server.on("story/list.action", form -> {
			Store store = MallServer.store();
			List<Store.Row> stories = new ArrayList<Store.Row>();
			for (Store.Row story : Store.page(store.where("stories", "shopId", shop(form).str("shopId")), "storyId", form.get("tag"), form.get("storyId"))) {
				stories.add(StoryEndpoints.item(store, story.copy()));
			}
			return MallServer.ok(stories);
		});
		server.on("setUp/trade.action", form -> LeafEndpoints.page("保证现金", "商家缴纳保证金，交易纠纷时用于先行赔付买家。"));
		server.on("setUp/integrityRule.action", form -> LeafEndpoints.page("诚信守业", "如实描述商品，按时发货，不售假货。"));
		server.on("setUp/sevenDayPlan.action", form -> LeafEndpoints.page("七天退货", "加入后，买家收货七天内可无理由退货。"));
	}

	private static Store.Row shop(MallServer.Form form) {
		return MallServer.store().find("shops", "manageId", form.get("manageId"));
	}

	private static boolean paid(Store.Row order) {
		return order.num("orderState") >= 1 && order.num("orderState") <= 4;
	}
}
