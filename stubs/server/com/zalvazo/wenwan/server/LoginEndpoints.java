// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.Map;
import java.util.Random;

/** Log in, register and reset passwords of buyers (users, id = phone) and sellers (sellers, manageId = phone). */
class LoginEndpoints {
	private static final Random RANDOM = new Random();

	static void register(MallServer server) {
		server.on("users/loginUsers.action", form -> login("users", "userId", form));
		server.on("vipUsers/loginVipUsers.action", form -> login("sellers", "manageId", form));
		server.on("code/regCode.action", form -> {
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			MallServer.store().table("codes").removeIf(row -> row.str("phone").equals(form.get("phone")));
			MallServer.store().table("codes").add(new Store.Row().with("phone", form.get("phone"))
					.with("type", form.get("type")).with("checkCode", code));
			Map<String, Object> answer = MallServer.ok(null);
			answer.put("checkCode", code);
			return answer;
		});
		server.on("users/regUsers.action", form -> {
			boolean seller = !form.get("manageId").isEmpty();
			String table = seller ? "sellers" : "users";
			String idKey = seller ? "manageId" : "userId";
			if (MallServer.store().find(table, idKey, form.get(idKey)) != null) {
				return MallServer.fail("该手机号已注册");
			}
			Store.Row row = new Store.Row().with(idKey, form.get(idKey)).with("password", form.get("password"));
			MallServer.store().table(table).add(seller ? row.with("root", "")
					: row.with("nickName", "").with("face", "").with("email", "").with("exp", "0").with("score", "0"));
			return MallServer.ok(null);
		});
		server.on("users/updateUsers.action", form -> {
			boolean seller = !form.get("manageId").isEmpty();
			Store.Row row = seller ? MallServer.store().find("sellers", "manageId", form.get("manageId"))
					: MallServer.store().find("users", "userId", form.get("userId"));
			if (row == null) {
				return MallServer.fail("该手机号未注册");
			}
			row.put("password", form.get("password"));
			return MallServer.ok(null);
		});
		server.on("addVipUsers/addVipUsers.action", form -> {
			Store.Row row = MallServer.store().find("sellers", "manageId", form.get("manageId"));
			if (row == null) {
				return MallServer.fail("该卖家不存在");
			}
			for (String key : new String[] { "identityCard", "email", "phone", "businessLicense", "address" }) {
				row.put(key, form.get(key));
			}
			for (String key : new String[] { "identityImage", "licensePath", "nationalTax" }) {
				row.put(key, form.get(key).isEmpty() ? "" : MallServer.store().saveImage(form.get(key)));
			}
			row.put("root", "1");
			return MallServer.ok(null);
		});
		server.on("setUp/reg.action", form -> {
			Map<String, Object> answer = MallServer.ok(null);
			answer.put("info", MallServer.store().table("about").get(0).str("protocol"));
			return answer;
		});
	}

	private static Map<String, Object> login(String table, String idKey, MallServer.Form form) {
		Store.Row row = MallServer.store().find(table, idKey, form.get(idKey));
		if (row == null || !row.str("password").equals(form.get("password"))) {
			return MallServer.fail("用户名或密码错误");
		}
		Store.Row user = row.copy();
		user.remove("password");
		return MallServer.ok(user);
	}
}
