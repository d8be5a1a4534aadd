// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** My centre: the buyer, order counts and lists, favourites, personal info, levels, help, about, version (+ its APK), feedback. */
class CentreEndpoints {
	static void register(MallServer server) {
		server.on("users/selectUser.action", form -> {
			Store.Row user = MallServer.store().find("users", "userId", form.get("userId"));
			if (user == null) {
				return MallServer.fail("用户不存在");
			}
			Store.Row answer = user.copy();
			answer.remove("password");
			return MallServer.ok(answer);
		});
		server.on("order/getCount.action", form -> {
			Map<String, Object> count = new LinkedHashMap<String, Object>();
			count.put("payment", orders(form.get("userId"), "0").size());
			count.put("delivergoods", orders(form.get("userId"), "2").size());
			count.put("comment", orders(form.get("userId"), "3").size());
			return count;
		});
		server.on("order/list.action", form -> {
			List<Store.Row> items = new ArrayList<Store.Row>();
			for (Store.Row order : Store.page(orders(form.get("userId"), form.get("orderState")), "orderNo", form.get("tag"), form.get("orderNo"))) {
				Store.Row shop = MallServer.store().find("shops", "shopId", order.str("shopId"));
				List<Store.Row> goods = MallServer.store().where("orderGoods", "orderNo", order.str("orderNo"));
				items.add(order.copy().with("shopName", shop.str("shopName")).with("shopLogo", shop.str("shopLogo"))
						.with("count", String.valueOf(goods.stream().mapToInt(g -> (int) g.num("number")).sum())).with("proList", goods));
			}
			return MallServer.ok(items);
		});
		server.on("collection/shopList.action", form -> {
			List<Store.Row> shops = new ArrayList<Store.Row>();
			for (Store.Row collect : collects(form, "1")) {
				Store.Row shop = MallServer.store().find("shops", "shopId", collect.str("proShopId"));
				shops.add(new Store.Row().with("colId", collect.str("colId")).with("shopId", shop.str("shopId"))
						.with("shopName", shop.str("shopName")).with("shopLogo", shop.str("shopLogo")).with("shopDesc", shop.str("shopDesc")));
			}
			return MallServer.ok(shops);
		});
		server.on("collection/proList.action", form -> {
			List<Store.Row> products = new ArrayList<Store.Row>();
			for (Store.Row collect : collects(form, "0")) {
				products.add(MallServer.store().find("products", "productId", collect.str("proShopId")).copy().with("colId", collect.str("colId")));
			}
			return MallServer.ok(products);
		});
		server.on("users/updateMessage.action", form -> {
			Store.Row user = MallServer.store().find("users", "userId", form.get("userId"));
			if (user == null) {
				return MallServer.fail("用户不存在");
			}
			user.put("nickName", form.get("nickName"));
			user.put("email", form.get("email"));
			if (!form.get("face").isEmpty()) {
				user.put("face", MallServer.store().saveImage(form.get("face")));
			}
			return MallServer.ok(null);
		});
		server.on("users/userLevel.action", form -> MallServer.ok(MallServer.store().table("userLevels")));
		server.on("users/help.action", form -> MallServer.ok(MallServer.store().table("help")));
		server.on("setUp/get.action", form -> {
			Store.Row about = MallServer.store().table("about").get(0).copy();
			about.remove("protocol");
			return MallServer.ok(about);
		});
		// the APK the version points at is served from the backend's uploads
		server.on("app/edition.action", form -> {
			MallServer.store().images.putIfAbsent("wenwan.apk", "文玩 APK".getBytes(StandardCharsets.UTF_8));
			return MallServer.ok(MallServer.store().table("versions").get(0));
		});
		server.on("suggestion/addSuggestion.action", form -> {
			MallServer.store().insert("suggestions", "suggestionId", new Store.Row().with("userId", form.get("userId"))
					.with("content", form.get("content")).with("time", Store.now()));
			return MallServer.ok(null);
		});
	}

	/** The user's orders, of one state ("" = all). */
	private static List<Store.Row> orders(String userId, String state) {
		List<Store.Row> found = new ArrayList<Store.Row>();
		for (Store.Row order : MallServer.store().where("orders", "userId", userId)) {
			if (state.isEmpty() || order.str("orderState").equals(state)) {
				found.add(order);
			}
		}
		return found;
	}

	/** One page of the user's favourites of a kind ("0" products, "1" shops). */
	private static List<Store.Row> collects(MallServer.Form form, String colType) {
		List<Store.Row> found = new ArrayList<Store.Row>();
		for (Store.Row collect : MallServer.store().where("collects", "userId", form.get("userId"))) {
			if (collect.str("colType").equals(colType)) {
				found.add(collect);
			}
		}
		return Store.page(found, "colId", form.get("tag"), form.get("colId"));
	}
}
