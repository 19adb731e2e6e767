/*
 * Lists the installed packages named by LA_AssociationUtils.assAuto, marks each by whether it is
 * in the association-start list read through ActivityManager, and lets the user change that with a
 * switch and a confirm dialog. Each onResume runs initView, which rebuilds the rows in getData,
 * sorts them with ComparatorNames and binds them to AutoRunningAdapter. Changing a switch opens
 * showDialog. Its confirm button posts UPDATE_ASS to mHandler, which updates the row's state, the
 * association-start list and the openSize count shown in the header. A header row opens
 * LA_AutoRunHistory, and a date check in initView may queue a cleanup message.
 */
package com.tallalix.sc.light.la;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.light.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LA_AutoRunAssociation extends C_GlobalActivity implements View.OnClickListener {
    private PackageManager pkgmanager;
    private ListView mAssList;
    private TextView mAssTv;
    private RelativeLayout mHistory;
    private Context mContext;
    private ActivityManager am;
    /**
     * getData refills this list in place, and the adapter holds this same list. So after sorting,
     * the positions carried by UPDATE_ASS messages index straight into it.
     */
    private List<LA_AppInfo> mData = new ArrayList<LA_AppInfo>();
    /**
     * Number of rows with state 1. getData sets it, and mHandler moves it by one on each confirmed
     * change.
     */
    private int openSize = 0;
    final private int UPDATE_ASS = 1001;
    private final int CLEAR_DATABASES_BEFOR_2_MOUTHS = 1002;
    private AutoRunningAdapter mAdapter;
    /**
     * UPDATE_ASS carries the new state in arg1 and the row position in arg2. State 0 adds the
     * package to the association-start list and lowers openSize. Any other value removes the
     * package and raises openSize. Then the header and rows are redrawn.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPDATE_ASS: {
                    int state = msg.arg1;
                    int pos = msg.arg2;
                    LA_AppInfo app = mData.get(pos);
                    app.setState(state);
                    if (state == 0) {
                        openSize--;
                        LA_AssociationUtils.addAssociationStart(am, app.getpInfo().packageName);
                    } else {
                        openSize++;
                        LA_AssociationUtils.removeAssociationStart(am, app.getpInfo().packageName);
                    }
                    assSetText(openSize);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                case CLEAR_DATABASES_BEFOR_2_MOUTHS:
                    // Takes nothing from the message. initView posts it at most once for each
                    // change of the stored date.
                    LA_AssociationUtils.deleteDate(mContext);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    public AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a row only toggles its switch. The switch's own listener then opens the
            // confirm dialog, so taps and switch flips share one flow.
            Switch st = (Switch) view.findViewById(R.id.la_ass_item_switch);
            st.setChecked(!st.isChecked());
        }
    };

    /**
     * Fills the la_ass_hint format with the count as a string, so a count of 3 becomes "3" in the
     * placeholder.
     */
    private void assSetText(int size) {
        String assTvStr = getResources().getString(R.string.la_ass_hint);
        mAssTv.setText(String.format(assTvStr, size + ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before handleIntent, which passes it to setNotifyState.
        mContext = this;
        handleIntent(getIntent());
        setContentView(R.layout.la_autorun_ass);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // initView needs pkgmanager and am, and it runs from onResume after this method.
        pkgmanager = this.getPackageManager();
        am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Rebuilds mData from scratch, and only installed packages that also appear in assAuto's set
     * get a row. A package found in the association-start list gets state and type 0. Any other
     * package gets 1 and is counted in openSize. Example: three matching packages, one of them in
     * the start list, give openSize 2.
     */
    private void getData() {
        mData.clear();
        openSize = 0;
        Set<String> associationStartList = LA_AssociationUtils.assAuto();
        List<PackageInfo> packList = getPackageManager().getInstalledPackages(0);
        Set<String> assStartList = LA_AssociationUtils.getAssociationStartList(am);
        for (int i = 0; i < packList.size(); i++) {
            PackageInfo pi = packList.get(i);
            if (associationStartList.contains(pi.packageName)) {
                LA_AppInfo newInfo = new LA_AppInfo();
                newInfo.setpInfo(pi);
                if (assStartList.contains(pi.packageName)) {
                    newInfo.setState(0);
                    newInfo.setType(0);
                } else {
                    openSize++;
                    newInfo.setState(1);
                    newInfo.setType(1);
                }
                mData.add(newInfo);
            }
        }
        assSetText(openSize);
    }

    public void initView() {
        mAssTv = (TextView) findViewById(R.id.la_ass_tv);
        mAssList = (ListView) findViewById(R.id.la_ass_list);
        mHistory = (RelativeLayout) findViewById(R.id.la_ass_history_lay);
        mHistory.setOnClickListener(this);
        getData();
        // Sorting happens before the adapter is built, so the positions the adapter passes to
        // showDialog match mData.
        Collections.sort(mData, new ComparatorNames());
        mAdapter = new AutoRunningAdapter(mData);
        mAssList.setAdapter(mAdapter);
        mAssList.setOnItemClickListener(itemClick);
        // Compares getCurrentDate with the stored date. On a mismatch it queues the cleanup
        // message, replacing any pending one, and stores the new date, so later resumes with the
        // same value skip the cleanup.
        final String nowTime = LA_AssociationUtils.getCurrentDate();
        if (!nowTime.equals(LA_AssociationUtils.getDateTime(mContext))) {
            if (mHandler != null) {
                mHandler.removeMessages(CLEAR_DATABASES_BEFOR_2_MOUTHS);
                Message msg = mHandler.obtainMessage();
                msg.what = CLEAR_DATABASES_BEFOR_2_MOUTHS;
                mHandler.sendMessage(msg);
                LA_AssociationUtils.setDateTime(mContext, nowTime);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.la_ass_history_lay:
                Intent assHistory = new Intent(LA_AutoRunAssociation.this, LA_AutoRunHistory.class);
                startActivity(assHistory);
                break;
        }
    }

    /**
     * Keeps the caller's list itself, so changes to mData appear after notifyDataSetChanged.
     */
    public class AutoRunningAdapter extends BaseAdapter {
        public List<LA_AppInfo> mList;

        public AutoRunningAdapter(List<LA_AppInfo> mList_in) {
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
            // Rows are reused. The ViewCache kept in the tag saves repeating the findViewById
            // lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.la_autorunn_ass_item, parent, false);
                viewCach = new ViewCache();
                viewCach.icon = (ImageView) convertView.findViewById(R.id.la_ass_item_icon);
                viewCach.appName = (TextView) convertView.findViewById(R.id.la_ass_item_name);
                viewCach.appHint = (TextView) convertView.findViewById(R.id.la_ass_item_hint);
                viewCach.stBtn = (Switch) convertView.findViewById(R.id.la_ass_item_switch);
                convertView.setTag(viewCach);
            } else {
                viewCach = (ViewCache) convertView.getTag();
            }
            final LA_AppInfo info = mList.get(position);
            viewCach.icon.setImageDrawable(info.getpInfo().applicationInfo.loadIcon(pkgmanager));
            viewCach.appName.setText(info.getpInfo().applicationInfo.loadLabel(pkgmanager).toString());
            // The old listener is removed before setChecked. Otherwise, binding a recycled row
            // would fire the previous row's listener and open a dialog.
            viewCach.stBtn.setOnCheckedChangeListener(null);
            // State 0 shows hint1 with the switch off, and state 1 shows hint2 with it on.
            if (mList.get(position).getState() == 0) {
                viewCach.appHint.setText(getResources().getString(R.string.la_ass_item_hint1));
                viewCach.stBtn.setChecked(false);
            } else {
                viewCach.appHint.setText(getResources().getString(R.string.la_ass_item_hint2));
                viewCach.stBtn.setChecked(true);
            }
            // A user change reports 1 for on and 0 for off. mData is not touched here, only after
            // the dialog is confirmed.
            viewCach.stBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int status = isChecked ? 1 : 0;
                    showDialog(mContext, status, position, info);
                }
            });
            return convertView;
        }

        public class ViewCache {
            public ImageView icon;
            public TextView appName;
            public TextView appHint;
            public Switch stBtn;
        }
    }

    /**
     * Builds the confirm dialog for one row. It lists the labels of the packages queryCallingApps
     * returns for the target, numbering only those that still resolve to a PackageInfo. With three
     * callers of which one does not resolve, the rows read "1." and "2." and the message is
     * formatted with 2. When none resolve, hint2 is shown instead. Any exception is caught and
     * logged.
     */
    public void showDialog(Context mContext, final int state, final int pos, final LA_AppInfo info) {
        try {
            View contentView = getLayoutInflater().inflate(R.layout.la_ass_state_dialog, null);
            TextView title = (TextView) contentView.findViewById(R.id.la_ass_dialog_title);
            TextView tv = (TextView) contentView.findViewById(R.id.la_ass_text_info_id);
            Button cancel = (Button) contentView.findViewById(R.id.la_ass_cancel);
            Button open = (Button) contentView.findViewById(R.id.la_ass_open);
            LinearLayout assItems = (LinearLayout) contentView.findViewById(R.id.la_ass_apps);
            Set<String> callingApps = LA_AssociationUtils.queryCallingApps(mContext, info.getpInfo().packageName);
            title.setText(info.getpInfo().applicationInfo.loadLabel(pkgmanager).toString());
            int length = callingApps.size();
            if (length > 0) {
                int i = 0;
                for (String pkg : callingApps) {
                    PackageInfo pi = LA_AssociationUtils.getPackageInfo(pkgmanager, pkg);
                    if (pi != null) {
                        TextView tv1 = new TextView(mContext);
                        i++;
                        tv1.setText(i + "." + pi.applicationInfo.loadLabel(pkgmanager).toString());
                        assItems.addView(tv1);
                    }
                }
                if (i > 0) {
                    String ss = getResources().getString(R.string.la_ass_dialog_tv);
                    String s = String.format(ss, info.getpInfo().applicationInfo.loadLabel(pkgmanager).toString(), i + "");
                    tv.setText(s);
                } else {
                    tv.setText(getResources().getString(R.string.la_ass_item_hint2));
                }
            } else {
                tv.setText(getResources().getString(R.string.la_ass_item_hint2));
            }
            // State 0 labels the confirm button with the close text, and any other state with the
            // sure-open text.
            if (state == 0) {
                open.setText(getResources().getString(R.string.la_ass_dialog_close));
            } else {
                open.setText(getResources().getString(R.string.la_autorun_sure_open_string));
            }
            final Dialog dialog = new Dialog(mContext, R.style.AR_dialog);
            dialog.setContentView(contentView);
            dialog.show();
            // The dim amount is changed after show, on the window the dialog now has.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.dimAmount = 0.2f;
            dialogWindow.setAttributes(params);
            // Cancel leaves mData as it was, so redrawing flips the switch back to the stored
            // state.
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    mAdapter.notifyDataSetChanged();
                }
            });

            // Confirm hands the state and position to mHandler, first dropping any UPDATE_ASS
            // still queued. The change then applies on a later pass of the message loop.
            open.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        mHandler.removeMessages(UPDATE_ASS);
                        Message msg = mHandler.obtainMessage();
                        msg.arg1 = state;
                        msg.arg2 = pos;
                        msg.what = UPDATE_ASS;
                        mHandler.sendMessage(msg);
                    }
                    dialog.dismiss();
                }
            });
            // Outside taps do not close the dialog. A back press cancels it, and the cancel
            // listener redraws to undo the switch, as the cancel button does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface d) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            L_Log.logE("showDialog err=" + e.toString());
        }
    }

    /**
     * Orders rows with state 1 before state 0, then by label under the Locale.CHINA collator.
     * compare(state 1, state 0) gives 0 - 1 = -1, so the state-1 row comes first.
     */
    public class ComparatorNames implements Comparator<LA_AppInfo> {
        public RuleBasedCollator collator;

        public ComparatorNames() {
            collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
        }

        @Override
        public int compare(LA_AppInfo o1, LA_AppInfo o2) {
            int com = o2.getState() - o1.getState();
            if (com == 0) {
                // Labels are trimmed and non-breaking spaces removed, so such padding does not
                // change the order.
                String a1 = o1.getpInfo().applicationInfo.loadLabel(pkgmanager).toString().trim().replace("\u00A0", "");
                String a2 = o2.getpInfo().applicationInfo.loadLabel(pkgmanager).toString().trim().replace("\u00A0", "");
                return collator.compare(a1, a2);
            } else {
                return com;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only an intent with formNotification set to true sets the notify state to 0. Both onCreate
     * and onNewIntent route here.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("formNotification", false)) {
            LA_AssociationUtils.setNotifyState(mContext, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume shows the current package and association-start lists each
        // time the screen returns.
        initView();
    }
}
