/*
 * Wraps a client listener so that, when the status is 200 and share info is present, the entity is
 * first updated through a(context, platform, 13), with the platform looked up from shareInfo.a.
 * After that the call is forwarded. Both callbacks skip the forward when the inner listener is
 * null.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.bean.r;
import com.umeng.socialize.controller.listener.SocializeListeners;

      class ResultCallbackWrapper implements SocializeListeners.SocializeClientListener {

        private final SocializeListeners.SocializeClientListener listener;
        final p owner;
        private final r shareInfo;
        private final Context context;

        ResultCallbackWrapper(p owner, SocializeListeners.SocializeClientListener listener, r shareInfo,
                              Context context) {
            this.owner = owner;
            this.listener = listener;
            this.shareInfo = shareInfo;
            this.context = context;

        }

        @Override
        public void a() {
            // A null inner listener is allowed, and the call is then dropped.
            if (listener != null) {
                listener.a();
            }
        }

        @Override
        public void a(int status, n entity) {

            // Only status 200 with non-null shareInfo updates the entity, so in that case entity
            // must be non-null because it is not checked.
            if(status==200 && shareInfo!=null){
                final h snsPlatform =h.a( shareInfo.a );
                entity.a(context,snsPlatform, 13 );

            }
            // The forward comes after the update, so on success the listener sees the already
            // updated entity.
            if (listener != null) {
                listener.a(status, entity);
            }
        }
    }
