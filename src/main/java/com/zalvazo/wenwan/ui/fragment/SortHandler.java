/*
 * Maps message codes to SortFragment actions: showing or cancelling the loading dialog, showing a
 * network-error toast, and redrawing the categories.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class SortHandler extends Handler
{
  final SortFragment fragment;

  SortHandler(SortFragment fragment)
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
    // Codes 30 and 197 both fall out of the switch to the category refresh below. All other cases
    // return early.
    case 30:
    case 197:
    }
    this.fragment.refreshCategories();
  }
}
