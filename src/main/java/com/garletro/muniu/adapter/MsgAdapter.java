/*
 * Renders the message list. A full bind fills the time, title and content, picks the icon from the
 * message type name, and shows read or unread status from the read flag. A payload bind refreshes
 * only the status, and shows it only when the stored login value parses into an account; null or
 * empty payloads fall back to the full bind. When a listener is set, taps report the message and
 * its position.
 */
package com.garletro.muniu.adapter;

import android.accounts.Account;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.MessageBean;
import com.garletro.muniu.util.SpUtils;

import java.util.List;

public class MsgAdapter extends BaseRecyclerAdapter<MessageBean> {
    /**
     * Provides Glide's lifecycle scope and the resources for the status text colors.
     */
    private Context context;

    public MsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final MessageBean messageBean) {
        holder.getView(R.id.txt_item_time_msg, TextView.class).setText(messageBean.getCreateDate());
        holder.getView(R.id.txt_item_title_msg, TextView.class).setText(messageBean.getMesTitle());
        holder.getView(R.id.txt_content_msg, TextView.class).setText(messageBean.getMesContent());

        ImageView img = holder.getView(R.id.image_item_icon_msg, ImageView.class);

        // The type name must not be null, since equals is called on it. The system-notice type
        // gets its own icon and every other type gets the common one.
        if (messageBean.getMesTypeName().equals("系统公告")) {
            Glide.with(context).load(R.mipmap.ic_system_msg).into(img);
            holder.getView(R.id.txt_status_msg, TextView.class).setText("已读");
            holder.getView(R.id.txt_status_msg, TextView.class).setTextColor(context.getResources().getColor(R.color.clr_hasread_msg));
        } else {
            Glide.with(context).load(R.mipmap.ic_common_msg).into(img);
            holder.getView(R.id.txt_status_msg, TextView.class).setTextColor(context.getResources().getColor(R.color.clr_unread_msg));
        }

        // This block runs after the type check and overwrites its status text and color, so the
        // final status depends only on the read flag. "0" shows unread, any other integer shows
        // read, and non-numeric text throws NumberFormatException.
        if (Integer.parseInt(messageBean.getMesIsRead()) == 0) {
            holder.getView(R.id.txt_status_msg, TextView.class).setText("未读");
            holder.getView(R.id.txt_status_msg, TextView.class).setTextColor(context.getResources().getColor(R.color.clr_unread_msg));
        } else {
            holder.getView(R.id.txt_status_msg, TextView.class).setText("已读");
            holder.getView(R.id.txt_status_msg, TextView.class).setTextColor(context.getResources().getColor(R.color.clr_hasread_msg));
        }


        if (hasItemListener())
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterItemListener.onItemClickListener(messageBean, holder.getAdapterPosition(), 0, v);
                }
            });
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, MessageBean messageBean, List<Object> payloads) {
        // A null or empty payload list means the whole row is rebound through the two-argument
        // overload.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, messageBean);
            return;
        }
        // Reads the saved login JSON and maps it onto Account. When that yields null, the status
        // label is hidden instead of refreshed.
        Account account = new Gson().fromJson(SpUtils.getInstance().getStringValue("LOGIN", ""), Account.class);
        if (account != null) {

            if (Integer.parseInt(messageBean.getMesIsRead()) == 0) {
                holder.getView(R.id.txt_status_msg, TextView.class).setText("未读");
                holder.getView(R.id.txt_status_msg, TextView.class).setTextColor(context.getResources().getColor(R.color.clr_unread_msg));
            } else {
                holder.getView(R.id.txt_status_msg, TextView.class).setText("已读");
                holder.getView(R.id.txt_status_msg, TextView.class).setTextColor(context.getResources().getColor(R.color.clr_hasread_msg));
            }
            holder.getView(R.id.txt_status_msg, TextView.class).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.txt_status_msg, TextView.class).setVisibility(View.GONE);
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SimpleViewHolder holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false));
        return holder;
    }


}
