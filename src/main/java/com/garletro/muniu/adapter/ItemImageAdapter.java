/*
 * Backs an image picker grid. Each selected LocalMedia shows its local file with a delete button,
 * and one extra trailing cell shows an add placeholder. Row taps go to the base adapter's item
 * listener, and delete taps go to its long-click listener with the media item.
 */
package com.garletro.muniu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.roberyao.mvpbase.presentation.SimpleViewHolder;
import com.garletro.muniu.R;

import java.io.File;
import java.util.List;

public class ItemImageAdapter extends BaseRecyclerAdapter<LocalMedia> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    @Override
    public int getItemCount() {
        super.getItemCount();
        // The count is one more than the list size, which leaves room for the add cell. With two
        // images the count is three; with no list, only the add cell remains.
        return getDatas() != null ? getDatas().size()+1 : 1;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final LocalMedia item) {
// The last position is the add cell. With a count of three, position two gets the placeholder and
// a hidden delete icon, and positions zero and one load their file paths.
if(holder.getAdapterPosition()==getItemCount()-1){
    Glide.with(activity).load(R.mipmap.ic_add_invoice_placeholder).into(holder.getView(R.id.image_selected,ImageView.class));
    holder.getView(R.id.image_delete_upload,ImageView.class).setVisibility(View.GONE);
}else {
    Glide.with(activity).load(new File(item.getPath())).into(holder.getView(R.id.image_selected,ImageView.class));
    holder.getView(R.id.image_delete_upload,ImageView.class).setVisibility(View.VISIBLE);
}

        if (hasItemListener())
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterItemListener.onItemClickListener(item, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });

        holder.getView(R.id.image_delete_upload,ImageView.class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterItemLongListener.onItemLongClickListener(item);
            }
        });
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, LocalMedia data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        return holder;
    }


}
