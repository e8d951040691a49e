/*
 * Lists ledger totals per subject. Each CertificSummaryBean fills item_certific_summary with its
 * subject number, subject name, and the current period's debit and credit amounts.
 */
package com.garletro.muniu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.CertificSummaryBean;

import java.util.List;

/**
 * 凭证总账
 */
public class CertificSummaryAdapter extends BaseRecyclerAdapter<CertificSummaryBean> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    @Override
    public int getItemCount() {
        super.getItemCount();
        // A null list reports a single row; otherwise the count equals the list size.
        return getDatas() != null ? getDatas().size() : 1;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, CertificSummaryBean item) {

        // The view ids come from the shared voucher layout, so the id named for the summary shows
        // the subject number in this adapter.
        holder.getView(R.id.txt_certific_summary, TextView.class).setText(item.getSubjectNo());
        holder.getView(R.id.txt_certific_course_title, TextView.class).setText(item.getSubjectName());
        holder.getView(R.id.txt_certific_debtor, TextView.class).setText(item.getCurrentPeriodDebit());
        holder.getView(R.id.txt_certific_creditor, TextView.class).setText(item.getCurrentPeriodCredit());
    }


    /**
     * A payload bind changes no view, so a partial update leaves the row's text as it was last
     * bound.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, CertificSummaryBean data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certific_summary, parent, false));
        return holder;
    }


}
