/*
 * Binds power mode items to rows with an icon, title, text and a radio button, and reports row
 * taps and radio checks to the listener given by the activity. The list reference comes from
 * setData and is shared with the caller, so the activity's changes to items appear on the next
 * refresh. When a radio becomes checked, the adapter notifies the listener, makes that item the
 * only selected one, and schedules a full refresh.
 */
package com.android.ui.savermodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.battery.R;
import com.android.ui.entity.SaverModelItem;

import java.util.ArrayList;
import java.util.List;

public class SaverModelItemAdapter extends RecyclerView.Adapter<SaverModelItemAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is zero before setData is called.
     */
    private List<SaverModelItem> list = new ArrayList<>();
    private Context context;
    private OnClickListener clickListener;

    public SaverModelItemAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.clickListener = onClickListener;
    }

    private SaverModelItem getlastChecked() {
        for (SaverModelItem saverModelItem : list) {
            if (saverModelItem.isSelect()) {
                return saverModelItem;
            }
        }
        return null;
    }

    //修改选中
    private void selectChange(int id) {
        if (list != null) {
            for (SaverModelItem saverModelItem : list) {
                if (saverModelItem.getId() == id) {
                    saverModelItem.setSelect(true);
                } else {
                    saverModelItem.setSelect(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_saver_model_item, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<SaverModelItem> list1) {
        // Keeps the caller's list itself rather than a copy.
        list = list1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaverModelItem saverModelItem = list.get(position);
        holder.imageViewl.setImageDrawable(context.getDrawable(saverModelItem.getImgid()));
        holder.title.setText(saverModelItem.getTitle());
        holder.text.setText(saverModelItem.getText());
        // The old listener is cleared first, so binding raises no checked-change callback.
        holder.button.setOnCheckedChangeListener(null);
        // Only calls setChecked on an actual difference, so a recycled view's state is brought in
        // line with the item.
        if (holder.button.isChecked() != saverModelItem.isSelect()) {
            holder.button.setChecked(saverModelItem.isSelect());
        }
        holder.button.setEnabled(saverModelItem.isRedioEnable());
        // A disabled radio is also removed from the layout with GONE.
        holder.button.setVisibility(saverModelItem.isRedioEnable() ? View.VISIBLE : View.GONE);
        holder.button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only a change to checked is handled; the listener runs first, then selectChange
                // clears the other items.
                if (clickListener != null && isChecked) {
                    clickListener.onItemRedioClick(saverModelItem);
                    selectChange(saverModelItem.getId());
                    // The refresh is posted to the main looper so it runs after this
                    // checked-change callback returns instead of inside it.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        // The item captured here is the one bound at this position; rebinding a recycled view
        // replaces this listener.
        holder.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(saverModelItem);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewl;
        private TextView title;
        private TextView text;
        private RadioButton button;
        private ConstraintLayout cl;

        public ViewHolder(View view) {
            super(view);
            cl = view.findViewById(R.id.bat_ll_savermodel_item);
            imageViewl = view.findViewById(R.id.bat_img_saver_model);
            title = view.findViewById(R.id.bat_saver_model_title);
            text = view.findViewById(R.id.bat_saver_model_text);
            button = view.findViewById(R.id.bat_saver_model_rb);
        }
    }

    /**
     * Implemented by the activity: onItemClick for taps on the whole row, onItemRedioClick when
     * the row's radio turns checked.
     */
    public interface OnClickListener {
        public void onItemClick(SaverModelItem saverModelItem);

        public void onItemRedioClick(SaverModelItem saverModelItem);
    }
}
