/*
 * Edits product 1's description together with its description images. The test waits for the
 * loaded text and three grid cells, deletes the first image, whose tap takes effect without a
 * confirmation step, and adds a picked photo. An empty description is refused through a field
 * error before the real save. The save must finish with RESULT_OK and leave the kept image first
 * and the upload second in the description images.
 */
package com.zalvazo.wenwan.ui.seller.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.server.MallServer;
import com.zalvazo.wenwan.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductImageTextChangeActivityTest {

	@Test
	public void savesTheDescriptionWithItsImages() throws Exception {
		ProductManagerListActivityTest.loginSeller("13800000001");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ProductImageTextChangeActivity page = Robolectric.buildActivity(ProductImageTextChangeActivity.class, new Intent().putExtra("id", "1")).setup().get();
		EditText desc = (EditText) page.findViewById(R.id.product_des);
		GridView grid = (GridView) page.findViewById(R.id.product_image_gridview);
		Backend.await(() -> desc.getText().toString().equals("籽料原皮，油性好，配证书。"));
		assertEquals(3, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete).performClick();
		// The delete takes effect straight from the tap, with no dialog before the wait.
		Backend.await(() -> grid.getAdapter().getCount() == 2);
		ProductAddActivityTest.pickPhoto(page);

		desc.setText("");
		page.addProductImageClick(null);
		// An empty description is refused as an error on the field itself, and the screen stays
		// open.
		assertEquals("请输入商品描述", String.valueOf(desc.getError()));
		desc.setText("籽料原皮，附细节图。");
		page.addProductImageClick(null);
		Backend.await(page::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		List<Store.Row> rows = MallServer.store().where("descImages", "productId", "1");
		// The kept seeded image comes first and the new upload second.
		assertEquals(MallServer.UPLOAD_URL + "d1_2.jpg", rows.get(0).str("imagePath"));
		assertTrue(rows.get(1).str("imagePath").startsWith(MallServer.UPLOAD_URL));
		assertEquals("籽料原皮，附细节图。", MallServer.store().find("products", "productId", "1").str("productDesc"));
	}
}
