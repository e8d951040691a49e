// Stand-in for the mvpbase library's AdapterItemListener (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation;

import android.view.View;

public interface AdapterItemListener<T> {
    void onItemClickListener(T data, int position, int id, View view);
}
