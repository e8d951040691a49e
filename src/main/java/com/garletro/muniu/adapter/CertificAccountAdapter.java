/*
 * Shows accounting entry lines in a RecyclerView. Each CertificSubjectBean fills the shared
 * item_certific_summary layout with its abstract text, subject name, debit amount and credit
 * amount.
 */
package com.garletro.muniu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.CertificSubjectBean;

import java.util.List;

/**
 * 凭证详情-科目明细
 */
public class CertificAccountAdapter extends BaseRecyclerAdapter<CertificSubjectBean> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    @Override
    public int getItemCount() {
        super.getItemCount();
        // When no list is set the count is one, not zero; with a list of three entries the count
        // is three.
        return getDatas() != null ? getDatas().size() : 1;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, CertificSubjectBean item) {
        // This layout is shared with CertificSummaryAdapter, so the summary column here holds the
        // entry's abstract text rather than a subject number.
        holder.getView(R.id.txt_certific_summary, TextView.class).setText(item.getAbstracts());
        holder.getView(R.id.txt_certific_course_title, TextView.class).setText(item.getSubjectName());
        holder.getView(R.id.txt_certific_debtor, TextView.class).setText(item.getAmountDebit());
        holder.getView(R.id.txt_certific_creditor, TextView.class).setText(item.getAmountCredit());
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, CertificSubjectBean data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certific_summary, parent, false));
        return holder;
    }


}
