// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** story/all.action, told apart by `type`: 1 list (a user's own when userId is sent), 2 like, 3 report, 4 post text / image, 5 delete. */
class StoryEndpoints {
	static void register(MallServer server) {
		server.on("story/all.action", form -> {
			Store store = MallServer.store();
			String storyId = form.get("storyId");
			switch (form.get("type")) {
			case "1":
				List<Store.Row> rows = form.get("userId").isEmpty() ? store.table("stories") : store.where("stories", "userId", form.get("userId"));
				List<Store.Row> list = new ArrayList<Store.Row>();
				for (Store.Row story : Store.page(rows, "storyId", form.get("tag"), storyId)) {
					list.add(item(store, story.copy()));
				}
				return MallServer.ok(Collections.singletonMap("storyList", list));
			case "2":
				for (Store.Row like : store.where("storyLikes", "storyId", storyId)) {
					if (like.str("userId").equals(form.get("userId"))) {
						return MallServer.fail("您已经赞过了");
					}
				}
				store.insert("storyLikes", "likeId", new Store.Row().with("storyId", storyId).with("userId", form.get("userId")));
				Map<String, Object> zan = MallServer.ok(null);
				zan.put("face", store.find("users", "userId", form.get("userId")).str("face"));
				return zan;
			case "3":
				store.insert("storyReports", "reportId", new Store.Row().with("storyId", storyId).with("userId", form.get("userId")).with("reason", form.get("reason")));
				return MallServer.ok(null);
			case "4":
				String id = storyId;
				if (form.containsKey("storyPath")) {
					store.insert("storyImages", "imageId", new Store.Row().with("storyId", storyId).with("storyPath", store.saveImage(form.get("storyPath"))));
				} else {
					Store.Row shop = store.find("shops", "manageId", form.get("userId"));
					id = store.insert("stories", "storyId", new Store.Row().with("userId", shop == null ? form.get("userId") : "")
							.with("shopId", shop == null ? "" : shop.str("shopId")).with("storyContent", form.get("storyContent")).with("createTime", Store.now())).str("storyId");
				}
				Map<String, Object> issued = MallServer.ok(null);
				issued.put("storyId", id);
				return issued;
			case "5":
				store.table("stories").removeIf(row -> row.str("storyId").equals(storyId));
				store.table("storyImages").removeIf(row -> row.str("storyId").equals(storyId));
				store.table("storyLikes").removeIf(row -> row.str("storyId").equals(storyId));
				return MallServer.ok(null);
			}
			return MallServer.fail("未知操作");
		});
	}

	/** A story row as StoryItem reads it: author's name and face (or shop's), images, likers' faces and count. */
	static Store.Row item(Store store, Store.Row story) {
		Store.Row user = store.find("users", "userId", story.str("userId"));
		Store.Row shop = store.find("shops", "shopId", story.str("shopId"));
		if (user != null) {
			story.with("nickName", user.str("nickName")).with("face", user.str("face"));
		}
		if (shop != null) {
			story.with("shopName", shop.str("shopName")).with("shopLogo", shop.str("shopLogo"));
		}
		List<Store.Row> images = new ArrayList<Store.Row>();
		for (Store.Row image : store.where("storyImages", "storyId", story.str("storyId"))) {
			images.add(new Store.Row().with("storyPath", image.str("storyPath")));
		}
		List<Store.Row> faces = new ArrayList<Store.Row>();
		for (Store.Row like : store.where("storyLikes", "storyId", story.str("storyId"))) {
			Store.Row liker = store.find("users", "userId", like.str("userId"));
			faces.add(new Store.Row().with("face", liker == null ? "" : liker.str("face")));
		}
		return story.with("storyImage", images).with("faceList", faces).with("count", String.valueOf(faces.size()));
	}
}
