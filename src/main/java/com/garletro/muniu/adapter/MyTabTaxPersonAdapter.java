/*
 * Shows tax-related contacts on a tab. Each TaxRelatedPerson fills the row with an icon that Glide
 * loads from its URL, plus its type and name. Only the phone image is clickable, and only when the
 * library base adapter has an item listener.
 */
package com.garletro.muniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.TaxRelatedPerson;

import java.util.List;

public class MyTabTaxPersonAdapter extends com.roberyao.mvpbase.presentation.BaseRecyclerAdapter<TaxRelatedPerson> {
    private Context context;

    public MyTabTaxPersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final TaxRelatedPerson taxRelatedPerson) {
        Glide.with(context).load(taxRelatedPerson.getIconUrl()).into(holder.getView(R.id.imag_operator, ImageView.class));
        holder.getView(R.id.txt_operator, TextView.class).setText(taxRelatedPerson.getType());
        holder.getView(R.id.txt_operator_name, TextView.class).setText(taxRelatedPerson.getName());
        if (hasItemListener())
            holder.getView(R.id.imag_tele).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing R.id.imag_tele as the third argument lets a listener tell that the
                    // phone image was tapped. The position is read at tap time, so it stays
                    // correct after items move.
                    adapterItemListener.onItemClickListener(taxRelatedPerson, holder.getAdapterPosition(), R.id.imag_tele, v);
                }
            });
    }


    /**
     * A payload bind leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, TaxRelatedPerson taxRelatedPerson, List<Object> payloads) {
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_related_person_mytab, parent, false));
    }
}
