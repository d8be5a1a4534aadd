/*
 * Shares an image to the Flickr app by an ACTION_SEND intent aimed at its package. a() builds the
 * platform entry with label, icons and click listener; the share path records FLICKR and, when the
 * app is installed, calls c(), which loads text and media into F and G, requires a UMImage, and
 * launches the matching Flickr activity with the image file attached. Images whose path has no
 * known suffix are re-saved under a suffixed name first, and a(true) passes the shared content on
 * once the activity starts.
 */
package com.umeng.socialize.flickr.a;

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
import com.umeng.socialize.flickr.media.FlickrShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.ae;
import com.umeng.socialize.utils.i;

import java.io.File;
import java.util.List;

/**
 * Flickr 分享的Handler
 * <p/>
 */
public class FlickrShareHandler extends ae
{
    /**
     * Matched as a substring of lowercased package and activity class names in c().
     */
    private static final String PACKAGE_NAME = "com.yahoo.mobile.client.android.flickr";
    private static final String TAG = FlickrShareHandler.class.getSimpleName();

    public FlickrShareHandler( Context context )
    {
        E = context;
    }

    /**
     * Rebuilt on each call and kept in H; the gray icon goes into field d, and clicks go to a
     * FlickrClickListener holding this handler.
     */
    @Override
    protected com.umeng.socialize.bean.a_2 a()
    {
        String showWord = com.umeng.socialize.common.b_2.a( E, "flickr_showword" );
        int iconResId = com.umeng.socialize.common.b_2.a( E, com.umeng.socialize.common.b_2.a_2.DRAWABLE,
                "umeng_socialize_flickr" );
        H = new com.umeng.socialize.bean.a_2( "flickr", showWord, iconResId );
        H.d = com.umeng.socialize.common.b_2.a( E, com.umeng.socialize.common.b_2.a_2.DRAWABLE,
                "umeng_socialize_flickr_gray" );
        H.k = new FlickrClickListener( this );
        return H;
    }

    @Override
    public void a( Activity activity, SocializeListeners.UMAuthListener listener )
    {

    }

    @Override
    public void a( int requestCode, int resultCode, Intent data )
    {

    }

    @Override
    protected void a( com.umeng.socialize.bean.a_2 share, n shareContent,
            SocializeListeners.SnsPostListener listener )
    {

        // The listener goes to D.b even when the app is missing; in that case only a toast from
        // the flickr_no_client string is shown and c() is never reached.
        m.e( h.FLICKR );
        D.b( listener );
        if ( b() )
        {
            c();
        } else
        {
            String toastStr = com.umeng.socialize.common.b_2.a( E, "flickr_no_client" );
            Toast.makeText( E, toastStr, Toast.LENGTH_SHORT )
                    .show();
        }
    }

    @Override
    public boolean b()
    {
        return com.umeng.socialize.utils.b_2.a( PACKAGE_NAME, E );
    }

    @Override
    public boolean c()
    {
        // Content is reloaded first so F and G reflect the current share; without a UMImage
        // nothing is sent and false is returned.
        loadShareContent();
        if ( !hasImage() )
        {
            return false;
        }
        Intent intent = new Intent( Intent.ACTION_SEND );
        intent.setType( "image/*" );
        // The loop takes the first activity whose package or class name contains PACKAGE_NAME and
        // pins the intent to its package with setPackage, so no chooser is shown.
        List<ResolveInfo> resInfo = E.getPackageManager().queryIntentActivities( intent, 0 );
        if ( !resInfo.isEmpty() )
        {
            boolean found = false;
            for ( ResolveInfo info : resInfo )
            {
                if ( info.activityInfo.packageName.toLowerCase()
                        .contains( PACKAGE_NAME )
                        || info.activityInfo.name.toLowerCase()
                                .contains( PACKAGE_NAME ) )
                {
                    String picPath = getImagePath();
                    // A null or empty path still sends the intent, only without EXTRA_STREAM.
                    if ( !TextUtils.isEmpty( picPath ) )
                    {
                        intent.putExtra( Intent.EXTRA_STREAM,
                                Uri.fromFile( new File( picPath ) ) );
                    }
                    intent.setPackage( info.activityInfo.packageName );
                    found = true;
                    break;
                }
            }
            if ( !found )
            {
                return false;
            }
        } else
        {
            i.e( TAG,
                    "don't scan package name..." );
            return false;
        }
        // NEW_TASK is needed because E may be a non-Activity context.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED );
        E.startActivity( intent );
        // Runs right after launching, before Flickr reports any outcome.
        a( true );
        return true;
    }

    /**
     * 检测文件后缀是否在已知后缀列表中
     */
    private boolean hasListedSuffix( String path )
    {
        boolean result = false;
        // The first dot is used, so "/sdcard/my.app/pic.png" yields the suffix "app/pic.png"; a
        // dot at index 0 or at the end gives false.
        int index = path.indexOf( "." );
        if ( index > 0 && index < path.length() - 1 )
        {
            String suffix = path.substring( index + 1 );
            String[] suffixList = com.umeng.socialize.common.a_2.m;
            for ( String item : suffixList )
            {
                // The comparison is exact and case-sensitive.
                if ( suffix.equals( item ) )
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private String getImagePath()
    {
        String picPath = null;
        if ( G != null && G instanceof UMImage )
        {
            UMImage umImage = (UMImage) G;
            if ( !umImage.n() )
            {
                umImage.o();
            }
            picPath = umImage.k();
            // Without a listed suffix, a copy is made with a suffix derived from e_().
            if ( !hasListedSuffix( picPath ) )
            {
                picPath = cacheImageWithSuffix( picPath,
                        com.umeng.socialize.common.a_2.a( umImage.e_() ) );
            }
        }
        return picPath;
    }

    private boolean hasImage()
    {
        boolean result = false;
        if ( G != null && G instanceof UMImage )
        {
            result = true;
        } else if ( !TextUtils.isEmpty( F ) && G == null )
        {
            String toastStr = com.umeng.socialize.common.b_2.a( E, "flickr_content" );
            Toast.makeText( E, toastStr, Toast.LENGTH_SHORT )
                    .show();
        }
        return result;
    }

    private void loadShareContent()
    {
        F = C.d();
        G = C.a();
        // Flickr-specific content replaces the generic pair: its k() becomes F and its l() becomes
        // G.
        if ( G instanceof FlickrShareContent )
        {
            FlickrShareContent flickrContent = (FlickrShareContent) G;
            F = flickrContent.k();
            G = flickrContent.l();
        }
    }

    @Override
    protected void a( boolean isSuccess )
    {
        com.umeng.socialize.utils.m.a( E, C.c, F, G,
                h.FLICKR.toString() );
    }

    @Override
    public int g()
    {
        return 10102;
    }

    public void setX( String x )
    {
        this.x = x;
    }

    /**
     * 将图片缓存为本地缓存文件
     */
    private String cacheImageWithSuffix( String imgPath, String suffix )
    {
        String resultPath = imgPath;
        Bitmap bitmapImage = com.umeng.socialize.utils.a_2.b( imgPath );
        // If no bitmap is read from imgPath, the original path is returned; otherwise "/cache/img"
        // with suffix "png" becomes "/cache/img.png", goes through utils.a_2.c, and the bitmap is
        // handed to a_2.a with that path, then recycled.
        if ( bitmapImage != null )
        {
            resultPath = imgPath + "." + suffix;
            resultPath = com.umeng.socialize.utils.a_2.c( resultPath );
            com.umeng.socialize.utils.a_2.a( resultPath, bitmapImage );
            bitmapImage.recycle();
        }
        return resultPath;
    }
}
