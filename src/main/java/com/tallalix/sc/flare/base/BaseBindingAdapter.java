/*
 * Base RecyclerView adapter that shows a list of items M, each row drawn from a data-binding
 * layout B. onCreateViewHolder inflates the layout that getLayoutResId picks through
 * DataBindingUtil, so the row root is tagged with its binding. onBindViewHolder then recovers that
 * binding with getBinding and passes it, the item and the holder to onBindItem.
 */
package com.tallalix.sc.flare.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {
    public Context mContext;

    public BaseBindingAdapter(Context context) {
        mContext = context;
    }

    public List<M> mList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list reads as zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem(DataBindingUtil.getBinding(holder.itemView), mList.get(position), holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false, null);
        return new BaseBindingViewHolder(binding.getRoot());
    }

    public abstract int getLayoutResId(int viewType);

    public abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);

    public List<M> getList() {
        return mList;
    }

    public void setList(List<M> list) {
        // Only swaps the reference; the caller must notify the adapter so the rows redraw.
        mList = list;
    }

    public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

        public BaseBindingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
