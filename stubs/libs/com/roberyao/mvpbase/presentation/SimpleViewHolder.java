// Stand-in for the mvpbase library's SimpleViewHolder (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public <V extends View> V getView(int id, Class<V> type) {
        return type.cast(getView(id));
    }
}
