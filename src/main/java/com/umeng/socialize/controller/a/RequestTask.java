/*
 * Task that sends info through owner.a(context, info), which yields an Integer status, and reports
 * to a client listener. The no-argument a() override tells the listener a(), and the typed result
 * handler tells it the status and owner.a.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.r;
import com.umeng.socialize.common.o;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.m;

class RequestTask extends o {

        private final SocializeListeners.SocializeClientListener listener;
        final p owner;
        private final Context context;
        private final r info;

        RequestTask(p owner, SocializeListeners.SocializeClientListener listener, Context context,
                    r info) {
            this.owner = owner;
            this.listener = listener;
            this.context = context;
            this.info = info;

        }

        /**
         * Casts the untyped result to Integer, the type that sendRequest returns, and passes it to
         * a(Integer).
         */
        @Override
        protected void a(Object result) {
            a((Integer) result);
        }

        @Override
        protected Object b() {
            return sendRequest();
        }

        @Override
        protected void a() {
            super.a();
            listener.a();
        }

        /**
         * Delegates the whole request to owner.a with the stored context and info.
         */
        protected Integer sendRequest() {
            return owner.a(context, info);

        }

        protected void a(Integer status) {
            super.a(status);
            // A status other than 200 is first passed to m.a with a null second argument, and the
            // listener still gets the status after that. A null status would fail on unboxing
            // here.
            if (200 != status) {
                m.a(context, null, status);

            }
            listener.a(status, owner.a);
        }

    }
