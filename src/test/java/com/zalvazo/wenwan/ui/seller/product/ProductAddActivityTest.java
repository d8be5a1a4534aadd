/*
 * Walks the seller's add-product flow from the list through the two-level category choice to the
 * add screen, then fills in photos, properties and SKUs. The shared fields keep the intents and
 * the earlier screens so results can be passed back down the chain after a save. One test saves
 * two SKUs and checks the product, SKU and value rows, the seller list and the buyer search. The
 * others fill the photo grid to its maximum, and check in order which missing input each save
 * refuses.
 */
package com.zalvazo.wenwan.ui.seller.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.entity.ProductSort;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;
import com.zalvazo.wenwan.ui.goods.business.ProductListManager;
import com.zalvazo.wenwan.ui.seller.product.business.PropertyChoiceView;
import com.zalvazo.wenwan.ui.state.CategoryFilter;
import com.zalvazo.wenwan.ui.state.PhotoSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductAddActivityTest {

	/**
	 * These are set by open() and used again after a save to return results to the sort screen and
	 * then to the list.
	 */
	private ProductManagerListActivity list;
	private ProductSelectSortActivity sort;
	private Intent toSort;
	private Intent toAdd;

	@Before
	public void setUp() throws Exception {
		ProductManagerListActivityTest.loginSeller("13800000001");
		// External storage is reported as mounted for the photo picking and upload paths.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The list's add, then the category choice 玉器 → 和田玉 (its properties loaded), opens the add screen. */
	private ProductAddActivity open() throws Exception {
		list = Robolectric.buildActivity(ProductManagerListActivity.class).setup().get();
		list.addProductClick(null);
		// The list starts the next screen for result after a wait, so the test polls until one is
		// there.
		Backend.await(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
		toSort = shadowOf(list).getNextStartedActivityForResult().intent;
		sort = Robolectric.buildActivity(ProductSelectSortActivity.class, toSort).setup().get();
		ListView sorts = (ListView) sort.findViewById(R.id.product_add_sort_listview);
		// The sort screen shows four top-level categories once they have loaded.
		Backend.await(() -> sorts.getAdapter().getCount() == 4);
		// Tapping the first top category replaces the list with its children, and the next wait
		// watches for the first child to appear.
		sorts.performItemClick(null, 0, 0);
		Backend.await(() -> "和田玉".equals(((ProductSort) sorts.getAdapter().getItem(0)).getCategoryName()));
		// Tapping the first child chooses it, and the sort screen starts the add screen for
		// result.
		sorts.performItemClick(null, 0, 0);
		Backend.await(() -> shadowOf(sort).peekNextStartedActivityForResult() != null);
		toAdd = shadowOf(sort).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(ProductAddActivity.class, toAdd).setup().get();
	}

	/** Taps the grid's add cell and hands a picture back from the photo picker. */
	static void pickPhoto(Activity activity) throws Exception {
		AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.product_image_gridview);
		// The add cell is the last grid cell, so position count minus 1 opens the picker.
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		Intent picker = shadowOf(activity).getNextStartedActivity();
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The picker is never built. The chosen photo is a 20 by 20 PNG in a temp file, placed in
		// the PhotoSelector singleton, and the activity reads it from there when the result comes
		// back.
		PhotoSelector.getInstance().setSelectedPhotos(new ArrayList<PhotoEntity>(Arrays.asList(new PhotoEntity(file.getPath()))));
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
	}

	/** Taps value i of the first property of a property group. */
	private static void choose(ProductAddActivity add, int groupId, int i) {
		// Each property group's first child holds the property views, and its first child is the
		// PropertyChoiceView whose value at index i is tapped.
		ViewGroup properties = (ViewGroup) ((ViewGroup) add.findViewById(groupId)).getChildAt(0);
		((PropertyChoiceView) properties.getChildAt(0)).getValueView(i).performClick();
	}

	private static void type(View view, int id, String text) {
		((EditText) view.findViewById(id)).setText(text);
	}

	/**
	 * Gives a product its photo, name, unit and base value at index 1. This covers every input
	 * before the SKU checks.
	 */
	private static void fillBase(ProductAddActivity add) throws Exception {
		pickPhoto(add);
		type(add.getWindow().getDecorView(), R.id.product_name, "和田玉福字吊坠");
		type(add.getWindow().getDecorView(), R.id.product_unit, "件");
		choose(add, R.id.product_property_base_group, 1);
	}

	/**
	 * Fills price, rate price and count into the i-th row of the SKU group and returns the row, so
	 * a test can read that row's field errors.
	 */
	private static View sku(ProductAddActivity add, int i, String price, String ratePrice, String count) {
		View sku = ((ViewGroup) add.findViewById(R.id.proper_add_sku_group)).getChildAt(i);
		type(sku, R.id.product_price, price);
		type(sku, R.id.product_rate_price, ratePrice);
		type(sku, R.id.product_num, count);
		return sku;
	}

	@Test
	public void aSellerAddsAProductWithTwoSkusAndAPhotoWhichBuyersThenFind() throws Exception {
		ProductAddActivity add = open();
		assertEquals("分类：和田玉", ((TextView) add.findViewById(R.id.product_sort)).getText().toString());
		fillBase(add);
		// Each addCombinSkuClick adds a SKU row for the SKU value chosen just before it, so values
		// 0 and 1 make two rows.
		choose(add, R.id.product_property_sku_group, 0);
		add.addCombinSkuClick(null);
		choose(add, R.id.product_property_sku_group, 1);
		add.addCombinSkuClick(null);
		sku(add, 0, "1200", "999", "3");
		// The second SKU has no rate price, and its stored rate price is expected to equal its
		// price of 1500.
		sku(add, 1, "1500", "", "2");
		add.findViewById(R.id.add).performClick();
		Backend.await(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		Store.Row product = MallServer.store().find("products", "productName", "和田玉福字吊坠");
		String id = product.str("productId");
		// Price 1200 and rate price 999 match the first SKU, and a quantity of 5 is the sum of the
		// two counts, 3 plus 2.
		assertEquals("1 5 1 1200 999 5", String.join(" ", product.str("shopId"), product.str("categoryId"), product.str("isState"),
				product.str("price"), product.str("ratePrice"), product.str("productQuantity")));
		assertTrue(product.str("productImage").startsWith(MallServer.UPLOAD_URL));
		List<Store.Row> skus = MallServer.store().where("skus", "productId", id);
		assertEquals("小号 5 999 中号 6 1500", String.join(" ", skus.get(0).str("skuName"), skus.get(0).str("propertiesStr"),
				skus.get(0).str("ratePrice"), skus.get(1).str("skuName"), skus.get(1).str("propertiesStr"), skus.get(1).str("ratePrice")));
		// The base value chosen at index 1 is expected to be stored with valueId 2.
		assertEquals("2", MallServer.store().find("productValues", "productId", id).str("valueId"));

		// Results go back in the order the screens were started, sort first and then list. The
		// list then reloads with the new ID ahead of 10 and 3.
		shadowOf(sort).receiveResult(toAdd, Activity.RESULT_OK, add.getIntent());
		shadowOf(list).receiveResult(toSort, Activity.RESULT_OK, null);
		Backend.await(() -> ProductManagerListActivityTest.ids(list).startsWith(id + " 10 3"));

		// CategoryFilter and ProductListManager are singletons, so they are reset and cleared
		// before a keyword and shop search stands in for a buyer's query.
		CategoryFilter.getInstance().reset();
		CategoryFilter.getInstance().getQuery().setKw("福字");
		CategoryFilter.getInstance().getQuery().setShopId("1");
		ProductListManager.getInstance().clearProducts();
		ProductListManager.getInstance().setHandler(new Handler(Looper.getMainLooper())).loadMore();
		Backend.await(() -> ProductListManager.getInstance().getProducts().size() == 1);
		assertEquals(id, ProductListManager.getInstance().getProducts().get(0).getProductId());
	}

	@Test
	public void allFivePhotosAreUploadedWhenTheGridIsFull() throws Exception {
		ProductAddActivity add = open();
		fillBase(add);
		// fillBase has already picked one photo, so maxPhotoCount minus 1 more picks fill the
		// grid. Five image rows are then expected.
		for (int i = 1; i < add.maxPhotoCount; i++) {
			pickPhoto(add);
		}
		choose(add, R.id.product_property_sku_group, 0);
		add.addCombinSkuClick(null);
		sku(add, 0, "1200", "999", "3");
		add.findViewById(R.id.add).performClick();
		Backend.await(add::isFinishing);
		String id = MallServer.store().find("products", "productName", "和田玉福字吊坠").str("productId");
		assertEquals(5, MallServer.store().where("productImages", "productId", id).size());
	}

	@Test
	public void aMissingPhotoSkuValueOrSkuPriceIsRefused() throws Exception {
		ProductAddActivity add = open();
		// Nothing is filled in yet, so the first refusal is the missing photo.
		add.findViewById(R.id.add).performClick();
		assertEquals("请至少添加一张商品图片", ShadowToast.getTextOfLatestToast());
		// Adding a SKU before any SKU value is chosen is refused with its own toast.
		add.addCombinSkuClick(null);
		assertEquals("请为每个规格属性选择一个值", ShadowToast.getTextOfLatestToast());

		fillBase(add);
		add.findViewById(R.id.add).performClick();
		assertEquals("请至少添加一个规格", ShadowToast.getTextOfLatestToast());
		choose(add, R.id.product_property_sku_group, 0);
		add.addCombinSkuClick(null);
		// An empty price is refused as an error on that SKU row's price field, not as a toast.
		View sku = sku(add, 0, "", "999", "3");
		add.findViewById(R.id.add).performClick();
		assertEquals("请输入价格", String.valueOf(((EditText) sku.findViewById(R.id.product_price)).getError()));
		shadowOf(Looper.getMainLooper()).idle();
		// Idling lets any posted work run first. The screen must still be open, and the products
		// table must hold 12 rows, so no product was written.
		assertTrue(!add.isFinishing() && MallServer.store().table("products").size() == 12);
	}
}
