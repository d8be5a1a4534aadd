/*
 * Shares text or an image to the com.kakao.talk app through a plain ACTION_SEND intent. When the
 * post method runs, it checks that the app is installed and either starts the share or shows a
 * toast. The share loads text into F and media into G, unwrapping a KakaoShareContent if present.
 * It picks a MIME type, pins the intent to the first matching resolver, attaches either an image
 * file URI or the text, and then records the share. An image whose file suffix is not listed is
 * re-saved under a path ending in a derived suffix before it is attached.
 */
package com.umeng.socialize.kakao.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.kakao.media.KakaoShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.ae;
import com.umeng.socialize.utils.i;

import java.io.File;
import java.util.List;

public class KakaoShareHandler extends ae {

    private static final String LOG_TAG = KakaoShareHandler.class.getSimpleName();
    private static final String KAKAO_PACKAGE = "com.kakao.talk";

    /**
     * Every resource lookup, package query, toast and startActivity below goes through this stored
     * context.
     */
    public KakaoShareHandler(Context context) {
        this.E = context;
    }

    /**
     * Builds the platform entry with its label, normal icon and gray icon, plus a click listener
     * bound to this handler; the entry is kept in H and also returned.
     */
    @Override
    protected com.umeng.socialize.bean.a_2 a() {
        String showWord = com.umeng.socialize.common.b_2.a(this.E, "kakao_showword");
        int iconDrawable = com.umeng.socialize.common.b_2.a(this.E,
                com.umeng.socialize.common.b_2.a_2.DRAWABLE, "umeng_socialize_kakao");
        this.H = new com.umeng.socialize.bean.a_2(
                "kakao", showWord, iconDrawable);
        this.H.d = com.umeng.socialize.common.b_2.a(this.E,
                com.umeng.socialize.common.b_2.a_2.DRAWABLE,
                "umeng_socialize_kakao_gray");
        this.H.k = new KakaoClickListener(this);
        return this.H;
    }

    /**
     * Left empty; the share path in this class starts no authorization and reads no activity
     * result.
     */
    @Override
    public void a(Activity context,
            SocializeListeners.UMAuthListener listener) {

    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void a(com.umeng.socialize.bean.a_2 platform,
                        n con,
                        final SocializeListeners.SnsPostListener listener) {
        m.e(h.KAKAO);
        this.D.b(listener);

        // If the app is not installed, nothing is sent: the user sees only the kakao_no_client
        // text as a short toast.
        if (this.b()) {
            this.c();
        } else {
            String nohint = com.umeng.socialize.common.b_2.a(this.E, "kakao_no_client");
            Toast.makeText(this.E, nohint, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Determine whether kakao app has been installed on phone.
     */
    @Override
    public boolean b() {
        return com.umeng.socialize.utils.b_2.a(KAKAO_PACKAGE, this.E);
    }

    @Override
    public boolean c() {

        // 1.prepare kakao share content;
        this.prepareContent();

        boolean result = false;

        // 2.Share
        if (!this.hasShareContent()) {
            return result;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // choose the MIME type by the kind of content
        if (this.G != null) {
            shareIntent.setType("image/*");
        } else {
            shareIntent.setType("text/*");
        }

        List<ResolveInfo> resInfo = this.E.getPackageManager()
                .queryIntentActivities(shareIntent, 0);

        String imagePath;
        if (!resInfo.isEmpty()) {
            boolean found = false;
            for (ResolveInfo info : resInfo) {

                // pick the first activity belonging to kakao.
                if (info.activityInfo.packageName.toLowerCase().contains(
                        KAKAO_PACKAGE) ||
                        info.activityInfo.name.toLowerCase().contains(
                                KAKAO_PACKAGE)) {

                    imagePath = this.getImagePath();
                    // An empty path means G held no UMImage, so the text in F is sent instead of a
                    // file.
                    if (!TextUtils.isEmpty(imagePath)) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(
                                imagePath)));
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, this.F);
                    }
                    // Set package name of kakao.
                    shareIntent.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }

            // With no matching activity, the method returns false without launching anything or
            // recording the share.
            if (!found)
                return found;

            // NEW_TASK is needed because E is a plain Context, which need not be an Activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.E.startActivity(shareIntent);
            // Records the share right after launch; nothing waits for the other app's outcome.
            this.a(true);
            result = true;
        } else {
            i.e(LOG_TAG, "don't scan package name...");
        }

        return result;
    }

    private boolean isSuffixListed(String path) {
        boolean value = false;
        // The suffix is everything after the first dot, so x.jpg gives jpg; a path with no dot, a
        // leading dot or a trailing dot returns false.
        int index = path.indexOf(".");
        if (index <= 0 ||
                index >= path.length() - 1) {
            return value;
        }
        String suffix = path.substring(index + 1);
        String[] suffixList = com.umeng.socialize.common.a_2.m;
        for (String item : suffixList) {
            if (suffix.equals(item)) {
                value = true;
                break;
            }
        }
        return value;
    }

    private String getImagePath() {
        String path = null;
        if (this.G != null && this.G instanceof UMImage) {
            UMImage image = (UMImage) G;
            if (!image.n()) {
                image.o();
            }
            path = image.k();
            // An unlisted suffix leads to a re-save with a suffix derived from the image.
            if (!this.isSuffixListed(path)) {
                String suffix = com.umeng.socialize.common.a_2.a(image.e_());
                path = cacheScaledImage(path, suffix);
            }
        }
        return path;
    }

    private boolean hasShareContent() {
        // && binds tighter than ||, so this is true when G is a UMImage or F is non-empty.
        return this.G != null && this.G instanceof UMImage || !TextUtils
                .isEmpty(this.F);
    }

    private void prepareContent() {
        this.F = C.d();
        this.G = C.a();

        // A KakaoShareContent replaces both values with the text and media it wraps.
        if (this.G instanceof KakaoShareContent) {
            KakaoShareContent kakaoContent = (KakaoShareContent) G;
            this.F = kakaoContent.k();
            this.G = kakaoContent.l();
        }
    }

    @Override
    protected void a(boolean success) {
        // Passes the current text and media with the platform name; the success flag is not read.
        com.umeng.socialize.utils.m.a(this.E, C.c, this.F, this.G,
                h.KAKAO.toString());
    }

    @Override
    public int g() {
        return 10104;
    }

    private String cacheScaledImage(String originPath, String suffix) {
        Bitmap bitmap = com.umeng.socialize.utils.a_2.b(originPath);
        if (null != bitmap) {
            // For example, img with png becomes img.png before c() is applied; the decoded bitmap
            // is written there and recycled. If decoding fails, the original path comes back
            // unchanged.
            originPath = originPath + "." + suffix;
            originPath = com.umeng.socialize.utils.a_2.c(originPath);
            com.umeng.socialize.utils.a_2.a(originPath, bitmap);
            bitmap.recycle();
        }
        return originPath;
    }

}
