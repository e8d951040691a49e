/*
 * Extends the library adapter with an optional long-press listener, kept in a protected field for
 * subclasses; it stays null until setAdapterItemLongListener is called.
 */
package com.garletro.muniu.adapter;

/**
 * 项目里的列表适配器基类：在 mvpbase 的适配器上加一个长按（删除）监听。
 */
public abstract class BaseRecyclerAdapter<T> extends com.roberyao.mvpbase.presentation.BaseRecyclerAdapter<T> {

    public interface AdapterItemLongListener {
        void onItemLongClickListener(Object data);
    }

    protected AdapterItemLongListener adapterItemLongListener;

    public void setAdapterItemLongListener(AdapterItemLongListener adapterItemLongListener) {
        this.adapterItemLongListener = adapterItemLongListener;
    }
}
