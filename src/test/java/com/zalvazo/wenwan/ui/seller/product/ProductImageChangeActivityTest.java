/*
 * Edits product 1's image grid. Deleting the first image after confirming the dialog drops the
 * grid from three cells to two and moves the product's main image to the next stored image. A
 * picked photo is then uploaded, leaving two image rows, the second with an uploaded path.
 */
package com.zalvazo.wenwan.ui.seller.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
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
public class ProductImageChangeActivityTest {

	@Test
	public void deletesAnImageAfterConfirmingAndAddsOne() throws Exception {
		ProductManagerListActivityTest.loginSeller("13800000001");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ProductImageChangeActivity images = Robolectric.buildActivity(ProductImageChangeActivity.class, new Intent().putExtra("id", "1")).setup().get();
		GridView grid = (GridView) images.findViewById(R.id.product_image_gridview);
		Backend.await(() -> grid.getAdapter().getCount() == 3);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete).performClick();
		// The shared dialog helper waits past any ProgressDialog, so the positive button belongs
		// to the delete confirmation.
		ProductManagerListActivityTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.await(() -> grid.getAdapter().getCount() == 2);
		// Once the first image is gone, the product's main image points to the next stored one.
		assertEquals(MallServer.UPLOAD_URL + "p1_2.jpg", MallServer.store().find("products", "productId", "1").str("productImage"));

		// The picker helper opens the picker through the grid's last cell, which is the add cell
		// here too.
		ProductAddActivityTest.pickPhoto(images);
		images.addProductImageClick(null);
		Backend.await(images::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		List<Store.Row> rows = MallServer.store().where("productImages", "productId", "1");
		// The two rows are the image that was kept and the new upload, in that order.
		assertEquals(2, rows.size());
		assertTrue(rows.get(1).str("imagePath").startsWith(MallServer.UPLOAD_URL));
	}
}
