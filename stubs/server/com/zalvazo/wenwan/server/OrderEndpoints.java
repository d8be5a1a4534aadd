package com.zalvazo.wenwan.server;

/** Cart, checkout, orders, comments and the payment service's notice. */
class OrderEndpoints {
	static void register(MallServer server) {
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
}
