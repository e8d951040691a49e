/*
 * Lists tax summary entries as name and setting-amount pairs in item_tax_summary rows. When the
 * library base adapter has an item listener, tapping a whole row reports the entry and its current
 * position.
 */
package com.garletro.muniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.TaxSummaryBean;

import java.util.List;

public class TaxSummaryListAdapter extends com.roberyao.mvpbase.presentation.BaseRecyclerAdapter<TaxSummaryBean> {
    private Context context;

    public TaxSummaryListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final TaxSummaryBean taxSummaryBean) {
        holder.getView(R.id.txt_tax_key, TextView.class).setText(taxSummaryBean.getName());
        holder.getView(R.id.txt_tax_value, TextView.class).setText(taxSummaryBean.getSettingAmount());

        if (hasItemListener())
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zero fills the view-id argument because the whole row is the tap target,
                    // while the contact adapters pass the id of the tapped image.
                    adapterItemListener.onItemClickListener(taxSummaryBean, holder.getAdapterPosition(), 0, v);
                }
            });
    }


    /**
     * A payload bind leaves the key and value text as they were last bound.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, TaxSummaryBean taxSummaryBean, List<Object> payloads) {
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_summary, parent, false));
    }
}
