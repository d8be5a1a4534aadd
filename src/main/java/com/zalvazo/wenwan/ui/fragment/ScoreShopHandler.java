/*
 * Maps message codes to ScoreShopFragment UI actions: 0 and 1 show and cancel the loading dialog,
 * 4 shows a network-error toast, 166 stops the refresh indicator and 165 reports that products
 * have loaded.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class ScoreShopHandler extends Handler
{
  final ScoreShopFragment fragment;

  ScoreShopHandler(ScoreShopFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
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
    case 166:
      this.fragment.stopRefreshing();
      return;
    case 165:
    }
    // Reached only for code 165, since every other case returns first.
    this.fragment.onProductsLoaded();
  }
}
