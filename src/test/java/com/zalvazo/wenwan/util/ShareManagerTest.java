package com.zalvazo.wenwan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalvazo.wenwan.Backend;
import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivity;
import com.zalvazo.wenwan.ui.goods.ProductDetailActivityTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

	@Test
	public void kakaoGetsTheShareWhenInstalledAndIsAskedForWhenMissing() throws Exception {
		Backend.fresh();
		ProductDetailActivity activity = ProductDetailActivityTest.open("1");
		share(activity, 1);
		Backend.await(() -> "请先安装Kakao客户端".equals(ShadowToast.getTextOfLatestToast()));

		PackageInfo kakao = new PackageInfo();
		kakao.packageName = "com.kakao.talk";
		shadowOf(activity.getPackageManager()).installPackage(kakao);
		ResolveInfo send = new ResolveInfo();
		send.activityInfo = new ActivityInfo();
		send.activityInfo.packageName = "com.kakao.talk";
		send.activityInfo.name = "com.kakao.talk.activity.IntentFilterActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), send);
		share(activity, 1);
		// peekNextStartedActivity does not consume the intent, so the polling condition leaves it
		// in place for getNextStartedActivity below.
		Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.kakao.talk", intent.getPackage());
		// the handler hands on a scaled copy (".jpg") of the picture it downloaded from the backend
		String shared = ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
		// Cutting the 4 characters of ".jpg" turns, for example, "/cache/x.jpg" into "/cache/x",
		// and that file must be non-empty.
		assertTrue(new File(shared.substring(0, shared.length() - ".jpg".length())).length() > 0);

		share(activity, 0);
		// This is asserted straight after the click, with no await, so the QQ toast must already
		// be shown when clickOnItem returns.
		assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens the share dialog and clicks entry platform of the latest AlertDialog. As the
	 * assertions show, 0 leads to the QQ toast and 1 to the Kakao toast.
	 */
	private void share(ProductDetailActivity activity, int platform) {
		activity.findViewById(R.id.share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
	}
}
