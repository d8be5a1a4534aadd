/*
 * Relays SubCategoryActivity's loading-dialog, network-error and sorts-loaded message codes to the
 * activity on the handler's thread.
 */
package com.zalvazo.wenwan.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.util.AppSession;

class SubCategoryHandler extends Handler
{
  final SubCategoryActivity activity;

  SubCategoryHandler(SubCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 0:
      this.activity.progressDialog.show();
      return;
    case 1:
      if (this.activity.progressDialog.isDialogShowing()) {
        this.activity.progressDialog.cancel();
      }
      return;
    case 4:
      Toast.makeText(AppSession.getContext(), R.string.network_connection_exception, Toast.LENGTH_SHORT).show();
      return;
    // Only code 30 falls out of the switch to refreshSorts below. Every other case returns.
    case 30:
    }
    this.activity.refreshSorts();
  }
}
