/*
 * Callback contract for reporting which index was selected.
 */
package com.zalvazo.wenwan.ui.shop.api;

public interface IndexListener
{
    void onIndexSelected(int index);
}
