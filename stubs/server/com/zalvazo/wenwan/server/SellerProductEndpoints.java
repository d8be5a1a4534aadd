// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seller's products (rows of the same products table the buyer side reads): list by state and recycle bin,
 * shop qualification, category properties, add / change, images, image-text description, state; sub-categories.
 */
class SellerProductEndpoints {

	/** ProductDataAdd as the app posts it (JSON in the data field). */
	static class ProductData {
		Store.Row baseMessage;
		List<String> productImage;
		List<Store.Row> baseValue;
		List<Store.Row> sku;
	}

	/** AddImageText: new Base64 images, the text, the URLs of the images kept. */
	static class ImageText {
		List<String> images;
		String text;
		List<String> img;
	}

	static void register(MallServer server) {
		// isDel "0" = the recycle bin, otherwise the shop's live products of isState
		server.on("shopManage/proList.action", form -> {
			Store.Row shop = MallServer.store().find("shops", "manageId", form.get("manageId"));
			List<Store.Row> found = new ArrayList<Store.Row>();
			for (Store.Row row : MallServer.store().where("products", "shopId", shop == null ? "-" : shop.str("shopId"))) {
				if (row.str("isDel").equals(form.get("isDel")) && (!form.get("isDel").isEmpty() || row.str("isState").equals(form.get("isState")))) {
					found.add(row);
				}
			}
			return MallServer.ok(Store.page(found, "productId", form.get("tag"), form.get("productId")));
		});
		// to the recycle bin: off sale for buyers too
		server.on("shopManage/deletePro.action", form -> {
			MallServer.store().find("products", "productId", form.get("productId")).with("isDel", "0").put("isState", "0");
			return MallServer.ok(null);
		});
		server.on("shopManage/updateIsDel.action", form -> {
			Store.Row product = owned(form);
			if (product == null) {
				return MallServer.fail("商品不存在");
			}
			product.remove("isDel");
			return MallServer.ok(null);
		});
		server.on("shopManage/deleteAll.action", form -> {
			for (String table : new String[] { "products", "skus", "productValues", "productImages", "descImages", "carts" }) {
				MallServer.store().table(table).removeIf(row -> row.str("productId").equals(form.get("productId")));
			}
			return MallServer.ok(null);
		});
		// a shop without name, phone or address can't publish; info = the mall's service phone (the app offers to call it)
		server.on("shop/shopQuality.action", form -> {
			Store.Row shop = MallServer.store().find("shops", "manageId", form.get("manageId"));
			for (String key : new String[] { "shopName", "telePhone", "shopAddress" }) {
				if (shop == null || shop.str(key).isEmpty()) {
					return MallServer.fail(MallServer.store().table("about").get(0).str("linkPhone"));
				}
			}
			return MallServer.ok(null);
		});
		server.on("category/propertyList.action", form -> {
			Map<String, Object> contain = new LinkedHashMap<String, Object>();
			contain.put("skuList", properties(form.get("categoryId"), "1", ""));
			contain.put("baseValuList", properties(form.get("categoryId"), "0", ""));
			return MallServer.ok(contain);
		});
		server.on("shopManage/addProduct.action", form -> {
			Store store = MallServer.store();
			Store.Row shop = store.find("shops", "manageId", form.get("manageId"));
			if (shop == null) {
				return MallServer.fail("店铺不存在");
			}
			ProductData data = MallServer.GSON.fromJson(form.get("data"), ProductData.class);
			Store.Row product = store.insert("products", "productId", new Store.Row().with("shopId", shop.str("shopId"))
					.with("city", shop.str("city")).with("pubDate", Store.now()).with("salesQuality", "0").with("showClicks", "0")
					.with("isPromotion", "0").with("isRecommend", "0").with("isState", "1").with("postage", "0").with("productDesc", ""));
			addImages("productImages", product.str("productId"), data.productImage);
			mainImage(product.str("productId"));
			return save(product, data);
		});
		server.on("shopManage/get.action", form -> {
			Store store = MallServer.store();
			Store.Row product = store.find("products", "productId", form.get("productId"));
			if (product == null) {
				return MallServer.fail("商品不存在");
			}
			String id = product.str("productId");
			List<Store.Row> skus = store.where("skus", "productId", id);
			Map<String, Object> answer = MallServer.ok(null);
			answer.put("baseMessage", product.copy().with("number", product.str("productQuantity"))
					.with("categoryName", store.find("categories", "categoryId", product.str("categoryId")).str("categoryName")));
			answer.put("skuList", skus.isEmpty() ? skus : properties(product.str("categoryId"), "1", id));
			answer.put("baseValueList", properties(product.str("categoryId"), "0", id));
			answer.put("sku", skus);
			return answer;
		});
		server.on("shopManage/updateProduct.action", form -> {
			Store.Row product = owned(form);
			return product == null ? MallServer.fail("商品不存在") : save(product, MallServer.GSON.fromJson(form.get("data"), ProductData.class));
		});
		server.on("shopManage/selectProImg.action", form -> MallServer.ok(MallServer.store().where("productImages", "productId", form.get("productId"))));
		server.on("shopManage/deleteProImg.action", form -> {
			Store.Row image = MallServer.store().find("productImages", "imageId", form.get("imageId"));
			MallServer.store().table("productImages").remove(image);
			mainImage(image.str("productId"));
			return MallServer.ok(null);
		});
		server.on("shopManage/updateProImg.action", form -> {
			addImages("productImages", form.get("productId"), MallServer.GSON.fromJson(form.get("data"), new TypeToken<List<String>>() {}.getType()));
			mainImage(form.get("productId"));
			return MallServer.ok(null);
		});
		server.on("product/proDesc.action", form -> {
			List<String> img = new ArrayList<String>();
			for (Store.Row image : MallServer.store().where("descImages", "productId", form.get("productId"))) {
				img.add(image.str("imagePath"));
			}
			Map<String, Object> answer = MallServer.ok(null);
			answer.put("img", img);
			answer.put("text", MallServer.store().find("products", "productId", form.get("productId")).str("productDesc"));
			return answer;
		});
		server.on("shopManage/addProDesc.action", form -> {
			String id = form.get("productId");
			ImageText desc = MallServer.GSON.fromJson(form.get("data"), ImageText.class);
			MallServer.store().table("descImages").removeIf(row -> row.str("productId").equals(id) && (desc.img == null || !desc.img.contains(row.str("imagePath"))));
			addImages("descImages", id, desc.images);
			MallServer.store().find("products", "productId", id).put("productDesc", desc.text);
			return MallServer.ok(null);
		});
		server.on("shopManage/updateState.action", form -> {
			Store.Row product = MallServer.store().find("products", "productId", form.get("productId"));
			for (String key : new String[] { "isRecommend", "isPromotion", "isState" }) {
				product.put(key, form.get(key));
			}
			return MallServer.ok(null);
		});
	}

	/** The product of the form's productId when it belongs to the shop of its manageId. */
	private static Store.Row owned(MallServer.Form form) {
		Store.Row product = MallServer.store().find("products", "productId", form.get("productId"));
		Store.Row shop = product == null ? null : MallServer.store().find("shops", "shopId", product.str("shopId"));
		return shop != null && shop.str("manageId").equals(form.get("manageId")) ? product : null;
	}

	/** Base fields, property values and SKUs (kept by name, so carts keep their skuId); price, rate price, stock from the cheapest SKU. */
	private static Object save(Store.Row product, ProductData data) {
		Store store = MallServer.store();
		String id = product.str("productId");
		for (String key : new String[] { "categoryId", "productName", "productSubName", "unitName", "price", "ratePrice", "placeAddress", "weight", "rank", "dimension" }) {
			product.put(key, data.baseMessage.str(key));
		}
		product.put("productQuantity", data.baseMessage.str("number"));
		store.table("productValues").removeIf(row -> row.str("productId").equals(id));
		for (Store.Row value : data.baseValue == null ? new ArrayList<Store.Row>() : data.baseValue) {
			store.table("productValues").add(value.with("productId", id));
		}
		if (data.sku != null && !data.sku.isEmpty()) {
			List<Store.Row> old = store.where("skus", "productId", id);
			store.table("skus").removeAll(old);
			Store.Row cheapest = data.sku.get(0);
			int count = 0;
			for (Store.Row sku : data.sku) {
				Store.Row kept = null;
				for (Store.Row row : old) {
					kept = row.str("skuName").equals(sku.str("skuName")) ? row : kept;
				}
				if (kept == null) {
					store.insert("skus", "skuId", sku.with("productId", id));
				} else {
					store.table("skus").add(sku.with("productId", id).with("skuId", kept.str("skuId")));
				}
				count += (int) sku.num("count");
				cheapest = sku.num("ratePrice") < cheapest.num("ratePrice") ? sku : cheapest;
			}
			product.with("price", cheapest.str("price")).with("ratePrice", cheapest.str("ratePrice")).put("productQuantity", String.valueOf(count));
		}
		return MallServer.ok(null);
	}

	/** The category's properties (set on it or a parent) that are SKU properties (isSku "1") or not; values checked when the product has them. */
	private static List<Store.Row> properties(String categoryId, String isSku, String productId) {
		Store store = MallServer.store();
		List<Store.Row> found = new ArrayList<Store.Row>();
		for (Store.Row category = store.find("categories", "categoryId", categoryId); category != null;
				category = store.find("categories", "categoryId", category.str("parentId"))) {
			for (Store.Row property : store.where("properties", "categoryId", category.str("categoryId"))) {
				if (property.str("isSku").equals(isSku)) {
					List<Store.Row> values = new ArrayList<Store.Row>();
					for (Store.Row value : store.where("propertyValues", "propertyId", property.str("propertyId"))) {
						boolean checked = store.where("productValues", "productId", productId).stream().anyMatch(row -> row.str("valueId").equals(value.str("valueId")));
						values.add(value.copy().with("checked", checked));
					}
					found.add(property.copy().with("valueList", values));
				}
			}
		}
		return found;
	}

	private static void addImages(String table, String productId, List<String> images) {
		for (String image : images == null ? new ArrayList<String>() : images) {
			MallServer.store().insert(table, "imageId", new Store.Row().with("productId", productId).with("imagePath", MallServer.store().saveImage(image)));
		}
	}

	/** The product's main image (the lists show it) = its first image. */
	private static void mainImage(String productId) {
		List<Store.Row> images = MallServer.store().where("productImages", "productId", productId);
		MallServer.store().find("products", "productId", productId).put("productImage", images.isEmpty() ? "" : images.get(0).str("imagePath"));
	}
}
