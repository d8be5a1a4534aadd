// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Product detail, its comments, collects, adding to the cart, the shop page and the product search. */
class GoodsEndpoints {
	static void register(MallServer server) {
		server.on("product/get.action", GoodsEndpoints::product);
		server.on("comment/list.action", GoodsEndpoints::comments);
		server.on("collection/addCollection.action", GoodsEndpoints::addCollect);
		server.on("collection/delCollection.action", GoodsEndpoints::removeCollect);
		server.on("cart/addCart.action", GoodsEndpoints::addCart);
		server.on("shop/get.action", GoodsEndpoints::shop);
		server.on("product/search.action", GoodsEndpoints::search);
	}

	/** A visit of the shop (seller statistics); answers the shop. */
	private static Store.Row visit(String shopId) {
		MallServer.store().insert("visits", "visitId", new Store.Row().with("shopId", shopId).with("time", Store.now()));
		return MallServer.store().find("shops", "shopId", shopId);
	}

	private static void addTo(Store.Row row, String key, int change) {
		row.put(key, String.valueOf((int) row.num(key) + change));
	}

	static Object product(MallServer.Form form) {
		Store store = MallServer.store();
		String id = form.get("productId");
		Store.Row row = store.find("products", "productId", id);
		if (row == null) {
			return MallServer.ok(null);
		}
		Store.Row shop = visit(row.str("shopId"));
		addTo(row, "showClicks", 1);
		Store.Row product = row.copy().with("SalesQuality", row.str("salesQuality")).with("imagePath", row.str("productImage"))
				.with("productImage", store.where("productImages", "productId", id))
				.with("categoryName", store.find("categories", "categoryId", row.str("categoryId")).str("categoryName"))
				.with("cartCounts", store.where("carts", "userId", form.get("userId")).size());
		for (String key : new String[] { "shopName", "shopLogo", "grade", "manageId" }) {
			product.put(key, shop.str(key));
		}
		List<Store.Row> properties = new ArrayList<Store.Row>();
		for (Store.Row value : store.where("productValues", "productId", id)) {
			properties.add(new Store.Row()
					.with("propertyName", store.find("properties", "propertyId", value.str("propertyId")).str("propertyName"))
					.with("valueName", store.find("propertyValues", "valueId", value.str("valueId")).str("valueName")));
		}
		Map<String, Object> answer = MallServer.ok(null);
		answer.put("product", product);
		answer.put("property", properties);
		answer.put("sku", store.where("skus", "productId", id));
		answer.put("comment", String.valueOf(store.where("comments", "productId", id).size()));
		return answer;
	}

	/** A product's comments of one kind (type 1 good / 2 medium / 3 bad), paged by commentId. */
	static Object comments(MallServer.Form form) {
		List<Store.Row> found = new ArrayList<Store.Row>();
		for (Store.Row comment : MallServer.store().where("comments", "productId", form.get("productId"))) {
			if (comment.str("type").equals(form.get("type"))) {
				Store.Row user = MallServer.store().find("users", "userId", comment.str("userId"));
				found.add(comment.copy().with("nickName", user.str("nickName")).with("face", user.str("face")).with("exp", user.str("exp")));
			}
		}
		return MallServer.ok(Store.page(found, "commentId", form.get("tag"), form.get("commentId")));
	}

	/** colType "0" a product, "1" a shop (counted in the shop's collections). */
	static Object addCollect(MallServer.Form form) {
		for (Store.Row collect : MallServer.store().where("collects", "userId", form.get("userId"))) {
			if (collect.str("colType").equals(form.get("colType")) && collect.str("proShopId").equals(form.get("proShopId"))) {
				return MallServer.fail("您已经收藏过了");
			}
		}
		MallServer.store().insert("collects", "colId", new Store.Row().with("userId", form.get("userId"))
				.with("colType", form.get("colType")).with("proShopId", form.get("proShopId")));
		if ("1".equals(form.get("colType"))) {
			addTo(MallServer.store().find("shops", "shopId", form.get("proShopId")), "collections", 1);
		}
		return MallServer.ok(null);
	}

	static Object removeCollect(MallServer.Form form) {
		Store.Row collect = MallServer.store().find("collects", "colId", form.get("colId"));
		if (collect == null) {
			return MallServer.fail("收藏不存在");
		}
		MallServer.store().table("collects").remove(collect);
		if ("1".equals(collect.str("colType"))) {
			addTo(MallServer.store().find("shops", "shopId", collect.str("proShopId")), "collections", -1);
		}
		return MallServer.ok(null);
	}

	/** Adds to the user's line of that product and SKU; refused above the stock. */
	static Object addCart(MallServer.Form form) {
		Store store = MallServer.store();
		Store.Row product = store.find("products", "productId", form.get("productId"));
		String skuId = form.get("skuId");
		double stock = skuId.isEmpty() ? product.num("productQuantity") : store.find("skus", "skuId", skuId).num("count");
		Store.Row line = null;
		for (Store.Row cart : store.where("carts", "userId", form.get("userId"))) {
			if (cart.str("productId").equals(product.str("productId")) && cart.str("skuId").equals(skuId)) {
				line = cart;
			}
		}
		int count = form.num("count", 1) + (line == null ? 0 : (int) line.num("count"));
		if (count > stock) {
			return MallServer.fail("库存不足");
		}
		if (line == null) {
			store.insert("carts", "cartId", new Store.Row().with("userId", form.get("userId")).with("productId", product.str("productId"))
					.with("shopId", product.str("shopId")).with("skuId", skuId).with("count", String.valueOf(count)));
		} else {
			line.put("count", String.valueOf(count));
		}
		return MallServer.ok(null);
	}

	static Object shop(MallServer.Form form) {
		Store.Row shop = MallServer.store().find("shops", "shopId", form.get("shopId"));
		if (shop == null) {
			return MallServer.fail("店铺不存在");
		}
		visit(shop.str("shopId"));
		addTo(shop, "clicks", 1);
		Map<String, Object> answer = MallServer.ok(shop.copy().with("desc", shop.str("shopDesc")));
		answer.put("clicks", shop.str("clicks"));
		answer.put("collections", shop.str("collections"));
		return answer;
	}

	/**
	 * Products on sale (not score products) by categoryId (or any of its sub-categories), kw (in the name), shopId,
	 * isPromotion, isRecommend, city; ranking 1 sales, 2 popularity, 3 price low to high, 4 price high to low,
	 * 5 newest, 7 nearest (with lat/lng), otherwise newest added first; paged by tag and id.
	 */
	static Object search(MallServer.Form form) {
		Store store = MallServer.store();
		boolean located = !form.get("lat").isEmpty() && !form.get("lng").isEmpty();
		List<Store.Row> found = new ArrayList<Store.Row>();
		for (Store.Row row : store.table("products")) {
			if ("1".equals(row.str("isState")) && row.str("userScore").isEmpty() && inCategory(row.str("categoryId"), form.get("categoryId"))
					&& row.str("productName").contains(form.get("kw")) && matches(row, form, "shopId") && matches(row, form, "isPromotion")
					&& matches(row, form, "isRecommend") && matches(row, form, "city")) {
				Store.Row shop = store.find("shops", "shopId", row.str("shopId"));
				found.add(row.copy().with("createTime", row.str("pubDate")).with("distance", Store.distance(shop, form.get("lat"), form.get("lng"))));
			}
		}
		found.sort(Comparator.comparingDouble((Store.Row row) -> -row.num("productId")));
		switch (form.get("ranking")) {
		case "1":
			found.sort(Comparator.comparingDouble((Store.Row row) -> -row.num("salesQuality")));
			break;
		case "2":
			found.sort(Comparator.comparingDouble((Store.Row row) -> -row.num("showClicks")));
			break;
		case "3":
			found.sort(Comparator.comparingDouble((Store.Row row) -> row.num("ratePrice")));
			break;
		case "4":
			found.sort(Comparator.comparingDouble((Store.Row row) -> -row.num("ratePrice")));
			break;
		case "5":
			found.sort(Comparator.comparing((Store.Row row) -> row.str("pubDate")).reversed());
			break;
		case "7":
			if (located) {
				found.sort(Comparator.comparingDouble((Store.Row row) -> row.num("distance")));
			}
			break;
		default:
			break;
		}
		return MallServer.ok(Store.pageInOrder(found, "productId", form.get("tag"), form.get("id")));
	}

	private static boolean matches(Store.Row row, MallServer.Form form, String key) {
		return form.get(key).isEmpty() || form.get(key).equals(row.str(key));
	}

	/** categoryId is wanted ("" = any) or one of its descendants. */
	private static boolean inCategory(String categoryId, String wanted) {
		while (!wanted.isEmpty() && !categoryId.equals(wanted)) {
			Store.Row category = MallServer.store().find("categories", "categoryId", categoryId);
			if (category == null) {
				return false;
			}
			categoryId = category.str("parentId");
		}
		return true;
	}
}
