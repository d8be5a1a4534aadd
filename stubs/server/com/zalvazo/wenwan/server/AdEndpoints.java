// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.List;

/** Ads (banners) by position and city; a row without a city shows everywhere. */
class AdEndpoints {
	static void register(MallServer server) {
		server.on("adver/list.action", form -> {
			List<Store.Row> ads = new ArrayList<Store.Row>();
			for (Store.Row ad : MallServer.store().where("ads", "advPos", form.get("advPos"))) {
				if (ad.str("city").isEmpty() || ad.str("city").equals(form.get("city"))) {
					ads.add(ad);
				}
			}
			return MallServer.ok(ads);
		});
	}
}
