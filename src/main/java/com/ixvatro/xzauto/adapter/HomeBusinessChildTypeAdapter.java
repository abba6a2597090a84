/*
 * Binds a RecyclerView list of Major entries, each row showing a name under an optional index
 * letter. A row shows its letter only when it starts a run of that letter. A tap on the name
 * reports the row's current position to the registered listener.
 */
package com.ixvatro.xzauto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.model.MLBizKindListData;

import java.util.List;

/**
 * 分类索引; a letter heads the first entry filed under it.
 */
public class HomeBusinessChildTypeAdapter extends RecyclerView.Adapter<HomeBusinessChildTypeAdapter.Holder> {

    private final Context context;
    /**
     * Kept by reference; after changing it the caller must notify the adapter.
     */
    private final List<MLBizKindListData.Major> list;
    private OnItemClickListener listener;

    public HomeBusinessChildTypeAdapter(Context context, List<MLBizKindListData.Major> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_business_child_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MLBizKindListData.Major major = list.get(position);
        // With indexes A, A, B the letter shows on items 0 and 2. The list must be sorted by
        // index, or one letter would head several groups.
        boolean first = position == 0 || !TextUtils.equals(list.get(position - 1).index, major.index);
        holder.tvIndex.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvIndex.setText(major.index);
        holder.tvName.setText(major.name);
        // The position is read at click time, so it stays right if rows move after binding.
        // setOnItemClickListener must be called before any click, since listener is used without a
        // check.
        holder.tvName.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvIndex;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.item_home_business_child_type_tv_index);
            tvName = (TextView) itemView.findViewById(R.id.item_home_business_child_type_tv_name);
        }
    }
}
