/*
 * Shows a vertical list of permission groups, each with its label and a granted count, and opens a
 * detail screen for the group that is tapped. onCreate loads the group data with
 * SmartPermission_GroupTotal on a single-thread executor, then moves back to the UI thread to
 * install a LinearLayoutManager and an adapter on the RecyclerView that onCreateView inflated. The
 * adapter reads AppData rows by position. On a tap it passes the group's package list, label and
 * name to SmartPermission_PermissionDetail as intent extras.
 */
package com.tallalix.sc.smart.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.smart.permission.utils.SmartPermission_GroupPermissionList;
import com.tallalix.sc.smart.permission.utils.SmartPermission_GroupTotal;

import java.util.List;

public class SmartPermission_PermissionFragment extends Fragment {
    private static final String TAG = "PermissionFragment";
    /**
     * Captured in onCreate and used later by the background task, the layout manager, the adapter
     * and the detail intent.
     */
    public Context mContext;
    /**
     * Assigned in onCreateView and read by the UI-thread callback posted from onCreate, so it must
     * be set before that callback runs.
     */
    public RecyclerView recyclerView;

    /**
     * Returns a new fragment on every call, with no arguments bundle attached.
     */
    public static SmartPermission_PermissionFragment getInstance() {
        return new SmartPermission_PermissionFragment();
    }

    // No default extras are supplied to view models of this fragment.
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is already attached when onCreate runs, so getContext returns its host
        // context here.
        mContext = getContext();

        // Loading runs off the main thread, and its result is touched only inside the UI-thread
        // runnable below.
        C_Thread_Manager.getInstance(mContext).getSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                SmartPermission_GroupTotal smartPermission_groupTotal = new SmartPermission_GroupTotal(mContext);
                List<AppData> loadData = smartPermission_groupTotal.loadData();
                final FragmentActivity activity = getActivity();
                // If the fragment was detached while loading, the result is dropped and no UI work
                // is posted.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread because the activity can finish between
                        // posting the runnable and running it.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // Each onCreate installs a fresh manager and adapter built from the list
                        // it just loaded.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        MyRecyclerAdapter myRecyclerAdapter = new MyRecyclerAdapter(mContext, loadData);
                        recyclerView.setAdapter(myRecyclerAdapter);
                        Log.d(TAG, "apps:xxxxxxxxxxxx end ");
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sp_main_app_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        return rootView;
    }

    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
        /**
         * The list passed in is kept as is and read by position on every bind and every click.
         */
        private List<AppData> dataList;
        private LayoutInflater layoutInflater;

        public MyRecyclerAdapter(Context context, List<AppData> dataList) {
            this.dataList = dataList;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A new listener is set on each bind, and it reads dataList at the position captured
            // when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SmartPermission_PermissionDetail.class);
                    // getAllPackage must return an ArrayList of CharSequence for this extra.
                    // groupLabel and groupName follow as plain string extras.
                    intent.putCharSequenceArrayListExtra("allPackageName", dataList.get(position).getSmartPermission_groupPermissionList().getAllPackage());
                    intent.putExtra("groupLabel", dataList.get(position).getGroupLabel());
                    intent.putExtra("groupName", dataList.get(position).getGroupName());
                    startActivity(intent);
                }
            });
            holder.sp_app_title.setText(dataList.get(position).getGroupLabel());
            // grantPermissionNumber is a String, so the CharSequence overload of setText is used
            // rather than the resource-id one.
            holder.sp_tv_grant_num.setText(dataList.get(position).getGrantPermissionNumber());
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.sp_main_app_fragment_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView sp_app_icon;
            private TextView sp_app_title;
            private TextView sp_tv_grant_num;

            public MyViewHolder(View itemView) {
                super(itemView);
                sp_app_title = (TextView) itemView.findViewById(R.id.sp_app_title);
                sp_tv_grant_num = (TextView) itemView.findViewById(R.id.sp_tv_grant_num);
                sp_app_icon = (ImageView) itemView.findViewById(R.id.sp_app_icon);
                // The icon view is always hidden, so rows show only the title and the count.
                sp_app_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One row of the list, holding a permission group's name, display label, granted count as text
     * and its package list.
     */
    public static class AppData implements Comparable<AppData> {
        public String groupName;
        public String groupLabel;
        public String grantPermissionNumber;
        public SmartPermission_GroupPermissionList smartPermission_groupPermissionList;

        public AppData(String groupName, String groupLabel, String grantPermissionNumber, SmartPermission_GroupPermissionList smartPermission_groupPermissionList) {
            this.groupName = groupName;
            this.groupLabel = groupLabel;
            this.grantPermissionNumber = grantPermissionNumber;
            this.smartPermission_groupPermissionList = smartPermission_groupPermissionList;
        }

        public String getGrantPermissionNumber() {
            return this.grantPermissionNumber;
        }

        public String getGroupLabel() {
            return this.groupLabel;
        }

        public String getGroupName() {
            return this.groupName;
        }

        public SmartPermission_GroupPermissionList getSmartPermission_groupPermissionList() {
            return this.smartPermission_groupPermissionList;
        }

        @Override
        public int compareTo(AppData compareData) {
            // Orders rows by label using case-sensitive String comparison. For example, "Camera"
            // sorts before "Location", but "camera" sorts after it because uppercase letters come
            // first. A null label throws NullPointerException.
            int compareStatus = this.groupLabel.compareTo(compareData.groupLabel);
            return compareStatus;
        }

    }

}
