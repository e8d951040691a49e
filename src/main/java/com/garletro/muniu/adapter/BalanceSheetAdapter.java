/*
 * Binds balance-sheet rows into a RecyclerView. Each BalanceItem fills the item_balance_sheet
 * layout with its name, ending balance and beginning balance, and its bold flag sets the weight of
 * the name text. The row count comes from the data list held by the base adapter.
 */
package com.garletro.muniu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.BalanceItem;

import java.util.List;

public class BalanceSheetAdapter extends BaseRecyclerAdapter<BalanceItem> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    @Override
    public int getItemCount() {
        super.getItemCount();
        // A null list still reports one row, not zero. The base count is called, but its result is
        // not used.
        return getDatas() != null ? getDatas().size() : 1;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, BalanceItem item) {
        TextView mItemName = holder.getView(R.id.txt_item_name, TextView.class);
        mItemName.setText(item.getItemName());
        holder.getView(R.id.txt_ending_balance, TextView.class).setText(item.getEndBalance());
        holder.getView(R.id.txt_beginning_balance, TextView.class).setText(item.getBeginBalance());
        // Both branches set the flag because holders are recycled. Without the else branch, a row
        // bound to a bold item would keep bold text when rebound to a plain item.
        if (item.isBold()) {
            mItemName.getPaint().setFakeBoldText(true);
        } else {
            mItemName.getPaint().setFakeBoldText(false);
        }
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BalanceItem data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_sheet, parent, false));
        return holder;
    }



}
