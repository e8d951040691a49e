/*
 * Lists tax-related contacts with their type, name and phone number as text. When the library base
 * adapter has an item listener, a tap on the call image reports the person, the position and the
 * image's view id.
 */
package com.garletro.muniu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.TaxRelatedPerson;

import java.util.List;

public class TaxPersonListAdapter extends com.roberyao.mvpbase.presentation.BaseRecyclerAdapter<TaxRelatedPerson> {
    private Context context;

    public TaxPersonListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final TaxRelatedPerson taxRelatedPerson) {
        holder.getView(R.id.txt_related_per_type, TextView.class).setText(taxRelatedPerson.getType());
        holder.getView(R.id.txt_related_per_name, TextView.class).setText(taxRelatedPerson.getName());
        holder.getView(R.id.txt_related_per_phone, TextView.class).setText(taxRelatedPerson.getPhone());
        if (hasItemListener())
            holder.getView(R.id.imag_call_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing R.id.imag_call_phone as the third argument marks the call image as
                    // the tap source. The adapter position is read at tap time, so it stays
                    // correct after items move.
                    adapterItemListener.onItemClickListener(taxRelatedPerson, holder.getAdapterPosition(), R.id.imag_call_phone, v);
                }
            });
    }


    /**
     * Payload binds update nothing.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, TaxRelatedPerson taxRelatedPerson, List<Object> payloads) {
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_related_person, parent, false));
    }

}
