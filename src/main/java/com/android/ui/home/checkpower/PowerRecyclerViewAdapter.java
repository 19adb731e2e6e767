/*
 * Binds the list of PowerApp entries to checkbox rows. It keeps a reference to the caller's list
 * instead of a copy, so checkbox toggles write straight into the same PowerApp objects. getList
 * later hands those objects to PowerViewModel.process.
 */
package com.android.ui.home.checkpower;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.battery.R;
import com.android.battery.databinding.CheckpowerHolderItemBinding;
import com.android.ui.entity.PowerApp;

import java.util.List;

public class PowerRecyclerViewAdapter extends RecyclerView.Adapter<PowerRecyclerViewHolder> implements View.OnClickListener{
    private List<PowerApp> list;

    public PowerRecyclerViewAdapter(List<PowerApp> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PowerRecyclerViewHolder holder, final int position) {
        final CheckpowerHolderItemBinding itembing = holder.getItembing();
        // The row's root view is tagged with its position.
        final PowerApp powerApp = list.get(position);
        itembing.setPowerapp(powerApp);
        itembing.getRoot().setTag(position);
        // A new listener is set on every bind, so a recycled row writes to the PowerApp it now
        // shows.
        itembing.appCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                powerApp.checked = isChecked;
            }
        });
        // Applies the binding right away so the row shows the new item before it is drawn.
        itembing.executePendingBindings();
    }

    public List<PowerApp> getList(){
    	return list;
	}
    @NonNull
    @Override
    public PowerRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself.
        CheckpowerHolderItemBinding itembing = DataBindingUtil.inflate(inflater, R.layout.checkpower_holder_item, parent, false, null);
        itembing.getRoot().setOnClickListener(this);
        return new PowerRecyclerViewHolder(itembing);
    }

	@Override
	public void onClick(View v) {

	}
}
