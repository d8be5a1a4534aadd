/*
 * Sets the TextView's text to the given string unchanged.
 */
package com.zalvazo.wenwan.util;

import android.content.Context;
import android.widget.TextView;

public class GradeBinder {
  public static void bind(Context context,TextView tv, String text){
    tv.setText(text);
  }

}
