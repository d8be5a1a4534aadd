// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.List;

/** The seller's orders: the shop's own orders by state and keyword, detail, express companies, shipping. */
class SellerOrderEndpoints {
	static void register(MallServer server) {
		server.on("order/orderManage.action", form -> {
			Store store = MallServer.store();
			Store.Row shop = store.find("shops", "manageId", form.get("manageId"));
			String state = form.get("orderState"), kw = form.get("kw");
			List<Store.Row> rows = new ArrayList<Store.Row>();
			for (Store.Row o : store.where("orders", "shopId", shop == null ? null : shop.str("shopId"))) {
				String s = o.str("orderState");
				if ((s.equals(state) || "3".equals(state) && "4".equals(s)) && (o.str("orderNo").contains(kw)
						|| o.str("orderName").contains(kw) || o.str("orderTel").contains(kw) || o.str("userId").contains(kw))) {
					rows.add(o);
				}
			}
			List<Store.Row> page = new ArrayList<Store.Row>();
			for (Store.Row o : Store.page(rows, "orderNo", form.get("tag"), form.get("orderNo"))) {
				Store.Row goods = store.find("orderGoods", "orderNo", o.str("orderNo"));
				page.add(o.copy().with("productImage", goods == null ? "" : goods.str("productImage")));
			}
			return MallServer.ok(page);
		});
		// the same detail as the buyer's
		server.on("order/orderDetail.action", server.endpoints.get("order/get.action"));
		server.on("order/expressList.action", form -> MallServer.ok(MallServer.store().table("express")));
		// shipped (state 2): the order row keeps the company's id and the number (order/getExpress.action reads them)
		server.on("order/addExpress.action", form -> {
			Store.Row order = MallServer.store().find("orders", "orderNo", form.get("orderNo"));
			Store.Row express = MallServer.store().find("express", "expressTypeId", form.get("expressTypeId"));
			if (order == null || express == null || form.get("expressNo").isEmpty()) {
				return MallServer.fail("发货失败");
			}
			order.with("orderState", "2").with("expressNo", form.get("expressNo")).with("expressTypeId", form.get("expressTypeId"));
			return MallServer.ok(null);
		});
	}
}
