/*
 * Callback receiving a selected view and its position in a list.
 */
package com.galverel.fragment;

import android.view.View;

public interface ItemSelectionListener {
    public void onItemSelected(View v, int position);
}
