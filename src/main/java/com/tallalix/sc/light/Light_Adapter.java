/*
 * Shows a list of apps as rows, each with an icon, a title and a switch. Every row uses the one
 * view type, and the subclass supplies the switch listener through setListener. While binding, the
 * row's Light_AppInfo is stored as the switch's tag, so the listener can read from the tag which
 * app was toggled.
 */
package com.tallalix.sc.light;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.view.SuperTextView;

import java.util.List;

public abstract class Light_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 0;
    private PackageManager packageManager;
    /**
     * The list reference passed to the constructor is kept as is. Items are cast to Light_AppInfo
     * on bind, so any other element type fails with ClassCastException.
     */
    private List<Object> mList;
    public Context mContext;

    public Light_Adapter(Context context, List list) {
        mContext = context;
        mList = list;
        packageManager = context.getPackageManager();
    }

    /**
     * Called again on every bind, so an implementation may hand back one shared listener or a new
     * one each time.
     */
    public abstract SuperTextView.OnSwitchCheckedChangeListener setListener();

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_NORMAL) {
            ((ViewHolder) holder).update(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null for any type other than TYPE_NORMAL; getItemViewType only returns
        // TYPE_NORMAL, so the switch always fills it.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View reset = LayoutInflater.from(mContext).inflate(R.layout.ln_layout_push_list_item, parent, false);
                holder=new ViewHolder(reset);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SuperTextView stv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stv = itemView.findViewById(R.id.stv_notification_list_item);
        }

        public void update(int position) {
            // The listener is detached first so that setting the checked state of a recycled row
            // below does not report a toggle for the previous app's listener.
            stv.setSwitchCheckedChangeListener(null);
            Light_AppInfo appInfo = (Light_AppInfo) mList.get(position);
            stv.setLeftIcon(appInfo.getIcon());
            stv.setLeftString(appInfo.getTitle());
            stv.setSwitchIsChecked(appInfo.getState());
            stv.getSwitch().setTag(appInfo);
            // The listener is attached last, after the state and tag are set, so only user toggles
            // reach it.
            stv.setSwitchCheckedChangeListener(Light_Adapter.this.setListener());
        }
    }
}
