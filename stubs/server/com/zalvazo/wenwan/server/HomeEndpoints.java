// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home tab (banners, categories, brand shops, goods of a city), the opened cities, nearby shops by distance. */
class HomeEndpoints {
	static void register(MallServer server) {
		server.on("app/list.action", form -> {
			String city = form.get("city");
			List<Store.Row> ads = new ArrayList<Store.Row>();
			for (Store.Row ad : MallServer.store().where("ads", "advPos", "2")) {
				if (ad.str("city").isEmpty() || ad.str("city").equals(city)) {
					ads.add(ad);
				}
			}
			List<Store.Row> goods = goods("city", city);
			Map<String, Object> index = new LinkedHashMap<String, Object>();
			index.put("advList", ads);
			index.put("categoryList", MallServer.store().where("categories", "parentId", "0"));
			index.put("shopList", MallServer.store().where("shops", "city", city));
			index.put("promotionList", goods.stream().filter(p -> p.str("isPromotion").equals("1")).toArray());
			goods.sort(Comparator.comparingDouble((Store.Row p) -> -p.num("salesQuality")));
			index.put("salesQualityList", goods);
			return MallServer.ok(index);
		});
		server.on("area/passList.action", form -> {
			List<Store.Row> cities = new ArrayList<Store.Row>(MallServer.store().table("cities"));
			cities.sort(Comparator.comparing((Store.Row c) -> c.str("firstChar")));
			return MallServer.ok(cities);
		});
		server.on("shop/list.action", form -> {
			List<Store.Row> shops = new ArrayList<Store.Row>();
			for (Store.Row shop : MallServer.store().table("shops")) {
				if (form.get("city").isEmpty() || shop.str("city").equals(form.get("city"))) {
					List<Store.Row> goods = goods("shopId", shop.str("shopId"));
					shops.add(shop.copy().with("distance", Store.distance(shop, form.get("lat"), form.get("lng")))
							.with("goods", goods.subList(0, Math.min(3, goods.size()))));
				}
			}
			shops.sort(Comparator.comparingDouble((Store.Row s) -> s.num("distance")));
			return MallServer.ok(Store.pageInOrder(shops, "shopId", form.get("tag"), form.get("id")));
		});
	}

	/** On-sale products (score products left out) whose key has the value. */
	private static List<Store.Row> goods(String key, String value) {
		List<Store.Row> goods = new ArrayList<Store.Row>();
		for (Store.Row p : MallServer.store().where("products", key, value)) {
			if (p.str("isState").equals("1") && p.str("userScore").isEmpty()) {
				goods.add(p);
			}
		}
		return goods;
	}
}
