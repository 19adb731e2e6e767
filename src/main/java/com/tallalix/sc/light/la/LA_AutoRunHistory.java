/*
 * Shows the records that LA_AssociationUtils.queryHistory returns as a list, one row per
 * LA_AppInfo. onCreate sets the layout and pkgmanager, and each onResume reloads the records and
 * binds a new AutoHistoryAdapter. Each row shows an icon and a title built from two packages'
 * labels, a date cut from the record's date string, and a hint chosen by the record's state and
 * type.
 */
package com.tallalix.sc.light.la;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.light.R;

import java.util.ArrayList;
import java.util.List;

public class LA_AutoRunHistory extends C_GlobalActivity {
    public PackageManager pkgmanager;
    private ListView mAssList;
    private Context mContext;
    private AutoHistoryAdapter mAdapter;

    public void initView() {
        mAssList = (ListView) findViewById(R.id.la_history_list);
        // Queried again on every resume, so the list includes records added since the screen was
        // last shown.
        List<LA_AppInfo> mhis = LA_AssociationUtils.queryHistory(mContext, pkgmanager);
        mAdapter = new AutoHistoryAdapter(mhis);
        mAssList.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.la_autorun_history);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pkgmanager = this.getPackageManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Keeps the caller's list itself and reads rows from it by position.
     */
    public class AutoHistoryAdapter extends BaseAdapter {
        public List<LA_AppInfo> mList;

        public AutoHistoryAdapter(List<LA_AppInfo> mList_in) {
            List<LA_AppInfo> rmList = new ArrayList<LA_AppInfo>();
            this.mList = mList_in;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewCache viewCach = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.la_autorunn_history_item, parent, false);
                viewCach = new ViewCache();
                viewCach.icon = (ImageView) convertView.findViewById(R.id.la_history_item_icon);
                viewCach.appName = (TextView) convertView.findViewById(R.id.la_history_item_appName);
                viewCach.appHint = (TextView) convertView.findViewById(R.id.la_history_item_hint);
                viewCach.date = (TextView) convertView.findViewById(R.id.la_history_item_date);
                viewCach.time = (TextView) convertView.findViewById(R.id.la_history_item_time);
                convertView.setTag(viewCach);
            } else {
                viewCach = (ViewCache) convertView.getTag();
            }
            // The date string must hold at least two slashes. The second and third parts are
            // joined with a dot, so "a/b/c" shows as "b.c".
            String tmp = mList.get(position).getDate();
            String s[] = tmp.split("/");
            final String p = s[1] + "." + s[2];
            viewCach.date.setText(p);
            String sss = getResources().getString(R.string.la_h_item_title);
            viewCach.icon.setImageDrawable(mList.get(position).getpInfo().applicationInfo.loadIcon(pkgmanager));
            // The title fills la_h_item_title with the label of pInfo first and then that of
            // CpInfo. The icon comes from pInfo alone.
            viewCach.appName.setText(String.format(sss, mList.get(position).getpInfo().applicationInfo.loadLabel(pkgmanager).toString(), mList.get(position).getCpInfo().applicationInfo.loadLabel(pkgmanager).toString()));
            String ss;
            // Every branch sets the time view's visibility, because a reused row may still show it
            // from an earlier record.
            if (mList.get(position).getState() == 0) {//open to close
                // Type 2 uses the la_h_hint_to text and also shows the record's time, converted by
                // getCurrentTime into la_h_item_time. Other types hide the time.
                if (mList.get(position).getType() == 2) {
                    ss = getResources().getString(R.string.la_h_hint_to);
                    String time = getResources().getString(R.string.la_h_item_time);
                    String nowTime = LA_AssociationUtils.getCurrentTime(mList.get(position).getTime());
                    viewCach.time.setText(String.format(time, nowTime));
                    viewCach.time.setVisibility(View.VISIBLE);
                } else {
                    ss = getResources().getString(R.string.la_h_hint0);
                    viewCach.time.setVisibility(View.GONE);
                }
                // Both state-0 hints are filled with getTimeStop, while the state-1 hint below
                // uses getTimeStart.
                viewCach.appHint.setText(String.format(ss, mList.get(position).getTimeStop() + ""));
            } else {
                ss = getResources().getString(R.string.la_h_hint1);//close to open
                viewCach.appHint.setText(String.format(ss, mList.get(position).getTimeStart() + ""));
                viewCach.time.setVisibility(View.GONE);
            }

            return convertView;
        }

        public class ViewCache {
            public ImageView icon;
            public TextView appName;
            public TextView appHint;
            public TextView date;
            public TextView time;
        }
    }
}
