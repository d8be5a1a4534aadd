/*
 * Click listener that passes a platform click to its FlickrShareHandler. It stores the context and
 * content, then calls the handler's a with its H field.
 */
package com.umeng.socialize.flickr.a;

import android.content.Context;

import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

class FlickrClickListener implements SocializeListeners.OnSnsPlatformClickListener
{
    final FlickrShareHandler platform;

    FlickrClickListener( FlickrShareHandler handler )
    {
        this.platform = handler;
    }

    @Override
    public void onClick( Context context, n shareContent,
            SocializeListeners.SnsPostListener listener )
    {
        // Both values are set before platform.a runs. C is static, so each click overwrites it for
        // every handler.
        platform.E = context;
        FlickrShareHandler.C = shareContent;
        platform.a( platform.H, shareContent,
                listener );
    }
}
