/*
 * Routes integer message codes to StoryFragment actions: showing or cancelling the loading dialog,
 * a network-error toast, refreshing ads, stories or the refresh time, liking a story, and opening
 * a photo, an ad, a report or a shop. Unknown codes are dropped.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.MainADImage;
import com.zalvazo.wenwan.entity.StoryItem;
import com.zalvazo.wenwan.util.AppSession;

class StoryHandler extends Handler
{
  final StoryFragment fragment;

  StoryHandler(StoryFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 209:
      this.fragment.refreshAds();
      return;
    case 176:
      this.fragment.updateRefreshTime();
      return;
    case 177:
      this.fragment.refreshStories();
      return;
    // Codes 178, 179 and 327 carry a StoryItem in msg.obj, 228 carries an Integer and 57 carries a
    // MainADImage. A payload of any other type fails the cast with a ClassCastException.
    case 178:
      this.fragment.likeStory((StoryItem)msg.obj);
      return;
    case 181:
      this.fragment.onLikeSuccess();
      return;
    case 228:
      StoryFragment.handlePhotoClick(this.fragment, (Integer)msg.obj);
      return;
    case 0:
      this.fragment.loadingDialog.show();
      return;
    case 1:
      if (this.fragment.loadingDialog.isDialogShowing()) {
        this.fragment.loadingDialog.cancel();
      }
      return;
    case 4:
      Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
      return;
    case 57:
      StoryFragment.handleAdClick(this.fragment, (MainADImage)msg.obj);
      return;
    case 179:
      this.fragment.openReport((StoryItem)msg.obj);
      return;
    // Code 327 is the only case with no return, so it falls out of the switch to open the shop.
    case 327:
    }
    this.fragment.openShop((StoryItem)msg.obj);
  }
}
