/*
 * Forwards a click on the Kakao platform entry to a KakaoShareHandler, first storing the click's
 * context and n on it, then calling its a method.
 */
package com.umeng.socialize.kakao.share;

import android.content.Context;

import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * kakao platform on click listener.
 */
class KakaoClickListener implements SocializeListeners.OnSnsPlatformClickListener {
    final KakaoShareHandler handler;

    KakaoClickListener(KakaoShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(Context context, n con,
            SocializeListeners.SnsPostListener snsPostListener) {
        this.handler.E = context;
        // C is static, so every KakaoShareHandler instance sees the n from the latest click.
        KakaoShareHandler.C = con;

        // Runs after E and C are assigned, so a works with this click's context and n.
        this.handler.a(this.handler.H, con, snsPostListener);
    }
}
