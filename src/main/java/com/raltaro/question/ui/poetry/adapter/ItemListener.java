/*
 * Holders report taps here. The index is the adapter position or the index within a row's list,
 * depending on the holder.
 */
package com.raltaro.question.ui.poetry.adapter;

import android.view.View;

/** Taps on the items a VBaseAdapter's holder shows. */
public interface ItemListener<T> {
    void onItemClick(View v, int position, T data);

    void onItemLongClick(View v, int position, T data);
}
