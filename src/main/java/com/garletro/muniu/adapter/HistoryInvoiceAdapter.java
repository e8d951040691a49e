/*
 * Shows past invoice images in a RecyclerView. Glide loads each HistoryInvoiceBean's ticket URL
 * into the row's image. When a listener is registered with the base adapter, a row tap reports the
 * bean and its position.
 */
package com.garletro.muniu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.HistoryInvoiceBean;

import java.util.List;

/**
 * 我的营业发票历史记录
 */
public class HistoryInvoiceAdapter extends BaseRecyclerAdapter<HistoryInvoiceBean> {
    /**
     * Must be set through setActivity before any row binds, because Glide.with takes it as the
     * lifecycle owner for each image load.
     */
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    @Override
    public int getItemCount() {
        super.getItemCount();
        return getDatas() != null ? getDatas().size() : 1;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final HistoryInvoiceBean item) {

        Glide.with(activity).load(item.getTicketUrl()).into(holder.getView(R.id.image_invoice,ImageView.class));
        if (hasItemListener())
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it follows the row
                    // after items move. The zero means no view id is passed.
                    adapterItemListener.onItemClickListener(item, holder.getAdapterPosition(), 0, v);
                }
            });
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, HistoryInvoiceBean data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_history_invoice, parent, false));
        return holder;
    }


}
