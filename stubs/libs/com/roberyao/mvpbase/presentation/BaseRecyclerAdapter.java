// Stand-in for the mvpbase library's BaseRecyclerAdapter (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {

    private List<T> datas;
    protected AdapterItemListener<T> adapterItemListener;

    public abstract void onBindViewHolder(SimpleViewHolder holder, T item);

    public abstract void onBindViewHolder(SimpleViewHolder holder, T item, List<Object> payloads);

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        onBindViewHolder(holder, itemAt(position));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, itemAt(position));
        } else {
            onBindViewHolder(holder, itemAt(position), payloads);
        }
    }

    private T itemAt(int position) {
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setAdapterItemListener(AdapterItemListener<T> adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    protected boolean hasItemListener() {
        return adapterItemListener != null;
    }
}
