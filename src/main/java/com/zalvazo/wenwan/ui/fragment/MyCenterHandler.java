/*
 * Dispatches message codes for MyCenterFragment: 4 shows a network-error toast, 192 refreshes the
 * order badges and 218 reloads the buyer. Other codes are ignored.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.fragment.adapter.BuyerManager;
import com.zalvazo.wenwan.util.AppSession;

class MyCenterHandler extends Handler
{
  final MyCenterFragment fragment;

  MyCenterHandler(MyCenterFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 4:
      Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
      return;
    case 192:
      this.fragment.refreshOrderBadges();
      return;
    case 218:
    }
    // Only code 218 gets here, because every other case returns inside the switch. The buyer is
    // re-read from BuyerManager and stored on the fragment before it is passed to
    // handleBuyerUserLoaded.
    this.fragment.buyerUser = BuyerManager.getInstance().getBuyerUser();
    MyCenterFragment.handleBuyerUserLoaded(this.fragment, this.fragment.buyerUser);
  }
}
