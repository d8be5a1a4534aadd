// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sub-categories of a category ("0" = top level), the score products, a buyer's points. */
class CategoryEndpoints {
	static void register(MallServer server) {
		server.on("category/subList.action", form -> MallServer.ok(MallServer.store().where("categories", "parentId", form.get("categoryId"))));
		server.on("product/scoreList.action", form -> {
			List<Store.Row> found = new ArrayList<Store.Row>();
			for (Store.Row row : MallServer.store().table("products")) {
				if ("1".equals(row.str("isState")) && !row.str("userScore").isEmpty()) {
					found.add(row);
				}
			}
			return MallServer.ok(Store.page(found, "productId", form.get("tag"), form.get("productId")));
		});
		server.on("product/isExchange.action", form -> {
			Store.Row user = MallServer.store().find("users", "userId", form.get("userId"));
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			answer.put("flag", user != null);
			answer.put("userScore", user == null ? "0" : user.str("score"));
			return answer;
		});
	}
}
