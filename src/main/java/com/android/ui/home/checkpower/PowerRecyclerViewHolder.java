/*
 * Holds the data binding of one checkpower row so that PowerRecyclerViewAdapter can reach its
 * views when it binds a PowerApp.
 */
package com.android.ui.home.checkpower;

import androidx.recyclerview.widget.RecyclerView;

import com.android.battery.databinding.CheckpowerHolderItemBinding;

public class PowerRecyclerViewHolder extends RecyclerView.ViewHolder {
	private CheckpowerHolderItemBinding itembing;

	public PowerRecyclerViewHolder(CheckpowerHolderItemBinding itembing) {
		super(itembing.getRoot());
		this.itembing = itembing;
	}
	public CheckpowerHolderItemBinding getItembing(){
		return itembing;
	}
    public void setItembing(CheckpowerHolderItemBinding itembing){
		this.itembing = itembing;
	}
}
