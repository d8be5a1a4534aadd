// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.List;

/** Addresses, coupons (list / receive), notices, and the web pages HtmlDetailActivity shows (host www.shop.example). */
class LeafEndpoints {
	static void register(MallServer server) {
		server.on("address/all.action", form -> {
			Store store = MallServer.store();
			List<Store.Row> mine = store.where("addresses", "userId", form.get("userId"));
			Store.Row row = null;
			for (Store.Row r : mine) {
				if (form.get("type").equals("4") ? "1".equals(r.str("isDefault")) : r.str("addressId").equals(form.get("addressId"))) {
					row = r;
				}
			}
			switch (form.get("type")) {
			case "1":
				if (row == null) {
					row = store.insert("addresses", "addressId", new Store.Row().with("userId", form.get("userId")));
				}
				if ("1".equals(form.get("isDefault"))) {
					mine.forEach(r -> r.put("isDefault", "0"));
				}
				return MallServer.ok(row.with("linkName", form.get("linkName")).with("phone", form.get("phone"))
						.with("address", form.get("address")).with("isDefault", form.get("isDefault")));
			case "2":
				return MallServer.ok(mine);
			case "3":
				store.table("addresses").remove(row);
				return MallServer.ok(null);
			default:
				return MallServer.ok(row);
			}
		});
		// type 0: the user's unused coupons of the shop usable for totalPrice; type 1: the user's own (couponType 1) or all of the city
		server.on("coupons/list.action", form -> {
			Store store = MallServer.store();
			List<Store.Row> found = new ArrayList<Store.Row>();
			for (Store.Row coupon : store.table("coupons")) {
				Store.Row held = null;
				for (Store.Row r : store.where("userCoupons", "couponsId", coupon.str("couponsId"))) {
					held = r.str("userId").equals(form.get("userId")) ? r : held;
				}
				Store.Row shop = store.find("shops", "shopId", coupon.str("shopId"));
				boolean keep = form.num("type", 0) == 0
						? held != null && "0".equals(held.str("isUse")) && coupon.str("shopId").equals(form.get("shopId"))
								&& coupon.num("setTotal") <= form.num("totalPrice", 0)
						: form.num("couponType", 0) == 1 ? held != null
								: form.get("city").isEmpty() || shop.str("city").equals(form.get("city"));
				if (keep) {
					found.add(coupon.copy().with("couponsCode", held == null ? "" : held.str("couponsCode"))
							.with("isGet", held == null ? "0" : "1").with("shopName", shop.str("shopName"))
							.with("shopLogo", shop.str("shopLogo")));
				}
			}
			return MallServer.ok(Store.page(found, "couponsId", form.get("tag"), form.get("couponsId")));
		});
		server.on("coupons/get.action", form -> {
			Store store = MallServer.store();
			for (Store.Row r : store.where("userCoupons", "userId", form.get("userId"))) {
				if (r.str("couponsId").equals(form.get("couponsId"))) {
					return MallServer.fail("您已经领取过该优惠券");
				}
			}
			Store.Row held = store.insert("userCoupons", "userCouponsId", new Store.Row().with("userId", form.get("userId"))
					.with("couponsId", form.get("couponsId")).with("isUse", "0"));
			held.put("couponsCode", "YH" + held.str("userCouponsId"));
			return MallServer.ok(null);
		});
		server.on("notice/list.action", form -> MallServer.ok(Store.page(MallServer.store().where("notices", "type", form.get("type")),
				"noticeId", form.get("tag"), form.get("noticeId"))));
		server.on("notice/get.action", form -> {
			Store.Row notice = MallServer.store().find("notices", "noticeId", form.get("noticeId"));
			return page(notice.str("noticeTitle"), notice.str("noticeTime") + "<p>" + notice.str("noticeContent"));
		});
		server.on("coupons/detail.action", form -> {
			Store.Row coupon = MallServer.store().find("coupons", "couponsId", form.get("couponsId"));
			return page(coupon.str("couponsTitle"), coupon.str("couponsDesc") + "<p>" + coupon.str("startTime") + " — " + coupon.str("endTime"));
		});
		server.on("product/property.action", form -> {
			Store store = MallServer.store();
			StringBuilder rows = new StringBuilder();
			for (Store.Row value : store.where("productValues", "productId", form.get("productId"))) {
				rows.append("<p>").append(store.find("properties", "propertyId", value.str("propertyId")).str("propertyName")).append("：")
						.append(store.find("propertyValues", "valueId", value.str("valueId")).str("valueName"));
			}
			Store.Row product = store.find("products", "productId", form.get("productId"));
			rows.append("<p>").append(product.str("productDesc"));
			for (Store.Row image : store.where("descImages", "productId", form.get("productId"))) {
				rows.append("<p><img src=\"").append(image.str("imagePath")).append("\">");
			}
			return page(product.str("productName"), rows.toString());
		});
	}

	static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}
}
