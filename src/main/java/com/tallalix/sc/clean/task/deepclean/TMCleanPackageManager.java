/*
 * Scans storage for APK package files through a CleanManager from ManagerCreatorF and splits the
 * entries it finds into installed and not-installed lists. It reports those lists and their size
 * totals to a Callback. startScanAll must run first: it refreshes the rules at most once a day,
 * rebuilds the skip list and starts the disk scan with a ScanTaskCallBack. When the scan finishes,
 * that callback keeps the RubbishHolder, which startCleanRubbish later passes back to the manager
 * for deletion. onTmDestroy ends the manager and drops the holder.
 */
package com.tallalix.sc.clean.task.deepclean;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.deepclean.apppackageclean.AppPackageBean;
import com.tallalix.sc.clean.task.model.CleanGroup;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import com.tallalix.sc.common.utils.CommonSharedP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.ICleanTaskCallBack;
import pelmelix.fg.module.cleanV2.IScanTaskCallBack;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;

public class TMCleanPackageManager {

    private boolean isScaning;
    /**
     * Directories passed to scanDisk to skip. The three-argument constructor stores the caller's
     * set itself, so the clear in startScanAll also empties the caller's set.
     */
    private Set<String> mWhiteList;

    private String TAG = "TMCleanPackageManager";
    final private Callback mCallback;
    private CleanManager mCleanV2Manager;
    private RubbishHolder mCurrentRubbish;
    private Context mContext;

    /**
     * Byte totals, rebuilt only when a finished scan returns a non-null APK list. mAllPackageSize
     * can exceed the other two together.
     */
    public long mAllPackageSize = 0;
    public long mUnInstallPackageSize = 0;
    public long mInstallPackageSize = 0;

    private List<AppPackageBean> mInstallPackageList = new ArrayList<>();
    private List<AppPackageBean> mUnInstallPackageList = new ArrayList<>();

    /**
     * The same map and the same two lists are reused on every scan, so references already given to
     * the Callback change when the next scan finishes.
     */
    private Map<CleanGroup, List<AppPackageBean>> dataset = new HashMap<>();

    /**
     * Index 0 is the installed group and index 1 the not-installed group. onScanFinished depends
     * on this order.
     */
    private List<CleanGroup> groupList = new ArrayList<>();

    public TMCleanPackageManager(Context context, Callback callback) {
        // This constructor makes its own empty set, so clearing it affects no caller.
        this.mWhiteList = new HashSet<>();
        this.mContext = context;
        mCallback = callback;
        groupList.add(setCleanGroup(R.string.ct_installed, true));
        groupList.add(setCleanGroup(R.string.ct_no_install, true));
    }

    public TMCleanPackageManager(Context context, Set<String> whitelist, Callback callback) {
        this.mWhiteList = whitelist;
        this.mContext = context;
        mCallback = callback;
        groupList.add(setCleanGroup(R.string.ct_installed, true));
        groupList.add(setCleanGroup(R.string.ct_no_install, true));
    }

    private CleanGroup setCleanGroup(int id, boolean isChecked) {
        CleanGroup cleanGroup = new CleanGroup();
        cleanGroup.setCheck(isChecked);
        // The label comes from the application context of Utils.getApp(), not from mContext.
        cleanGroup.setName(Utils.getApp().getString(id));
        return cleanGroup;
    }

    public List<CleanGroup> getGroupList() {
        return groupList;
    }

    //销毁当前CleanManager并释放扫描结果
    public void onTmDestroy() {
        if (mCleanV2Manager != null) {
            mCleanV2Manager.onDestroy();
        }
        if (mCurrentRubbish != null) {
            mCurrentRubbish = null;
        }
    }

    /**
     * Before startScanAll has run, the manager is null and nothing happens. Otherwise it passes
     * the holder from the last finished scan.
     */
    public void startCleanRubbish() {
        if (mCleanV2Manager != null) {
            mCleanV2Manager.cleanRubbish(mCurrentRubbish, new CleanCallback());
        }
    }

    //开始垃圾扫描
    public void startScanAll() {
        // Returns with no Callback call, as does the getShowXY branch below.
        if (mContext == null) return;


        if (C_SettingPreference.getINSTANCE(mContext).getShowXY()) {
            return;
        }

        try {
            {
                // Each call fetches the manager again. startCleanRubbish and onTmDestroy then use
                // this one.
                mCleanV2Manager = ManagerCreatorF.getManager(CleanManager.class);

                long mUpdateTime = CommonSharedP.get(mContext, "tms_clean_update", 0L);
                // 24*60*60*1000 = 86,400,000 ms. The first run reads 0 and updates. Math.abs also
                // treats a saved time more than a day in the future as stale. The time is saved
                // before updateRule runs, so a failed update waits another day.
                if (Math.abs(System.currentTimeMillis() - mUpdateTime) > (24 * 60 * 60 * 1000)) {
                    CommonSharedP.set(mContext, "tms_clean_update", System.currentTimeMillis());
                    mCleanV2Manager.updateRule(null, -1);
                }

                // Clearing first keeps repeated scans from piling up duplicate paths.
                mWhiteList.clear();
                //扫描时跳过的目录
                mWhiteList.add("/Android/data/com.tencent.mm");
                mWhiteList.add("/Android/data/com.tencent.qq");
                mWhiteList.add("/Android/data/com.tencent.qqlite");
                mWhiteList.add("/Android/data/com.tencent.qq.kddi");
                mWhiteList.add("/Android/data/com.tencent.mobileqq");
                mWhiteList.add("/MultiApp");
                mWhiteList.add("/backups");
                mWhiteList.add("/Android/data/com.ddu.appstore");
                mWhiteList.add("/Android/data/com.obtezo.market");
                mWhiteList.add("/Android/data/com.ddu.appstore.pad");


                // 扫描本地垃圾
                isScaning = mCleanV2Manager.scanDisk(new ScanTaskCallBack(), mWhiteList);
            }
        } catch (Exception e) {
            // Any failure while getting the manager, reading preferences or starting the scan is
            // printed and swallowed, and the Callback hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * Only logs. No clean progress or result reaches the Callback.
     */
    public class CleanCallback implements ICleanTaskCallBack {
        @Override
        public void onCleanCanceled() {
            Log.i(TAG, "onCleanCanceled : ");
        }

        @Override
        public void onCleanError(int i) {
            Log.i(TAG, "onCleanError : ");
        }

        @Override
        public void onCleanFinished() {
            Log.i(TAG, "onCleanFinish : ");
        }

        @Override
        public void onCleanProcessChange(int i, String dir) {
            Log.i(TAG, "onCleanProcessChange : " + i + "% ::" + dir);
        }

        @Override
        public void onCleanStarted() {
        }
    }

    public class ScanTaskCallBack implements IScanTaskCallBack {
        /**
         * The private constructor means only the enclosing manager creates instances.
         */
        private ScanTaskCallBack() {
        }

        @Override
        public void onRubbishFound(RubbishEntity entry) {
            // get(0) throws IndexOutOfBoundsException if an entry has an empty key list.
            String str = entry.getRubbishKey().get(0);
            Log.d(TAG, "onRubbishFound:size:" + entry.getSize() + "  dir:" + str);
        }

        @Override
        public void onScanCanceled(RubbishHolder obj) {
            Log.d(TAG, "onScanCanceled: ");
        }

        @Override
        public void onScanError(int i, RubbishHolder obj) {
            Log.d(TAG, "onScanError:= " + i);
            // Clears the flag, but the Callback is not told of the error.
            isScaning = false;
        }

        @Override
        public void onScanFinished(RubbishHolder rubbishlist) {
            // Stored even when null, and startCleanRubbish then passes that value.
            mCurrentRubbish = rubbishlist;
            Log.d(TAG, "onScanFinished: ");
            if (rubbishlist != null) {
                // When the APK list is null, the lists and totals from the previous scan stay in
                // place and are reported again below.
                if (rubbishlist.getmApkRubbishes() != null) {
                    List<RubbishEntity> list = rubbishlist.getmApkRubbishes();
                    mInstallPackageList.clear();
                    mUnInstallPackageList.clear();
                    mAllPackageSize = 0;
                    mUnInstallPackageSize = 0;
                    mInstallPackageSize = 0;
                    // Example: 10 MB "Installed", 5 MB "Not installed", and 2 MB whose description
                    // matches neither set. The totals become all = 17 MB, uninstalled = 5 MB and
                    // installed = 10 MB, and the 2 MB entry is in no list.
                    for (RubbishEntity str : list) {
                        // Every APK entry counts toward the total, even when its description
                        // matches none of the strings below. The totals are zeroed above,
                        // together with the lists.
                        mAllPackageSize += str.getSize();
                        // Entries start unchosen, as their rows start unticked: a clean deletes only
                        // what the screen ticks (status 1).
                        str.setStatus(0);
                        // Matching is by exact description text from the SDK, in Chinese or English.
                        if ("未安装".equals(str.getDescription()) || "Not installed".equals(str.getDescription())) {
                            mUnInstallPackageSize += str.getSize();
                            AppPackageBean bean = new AppPackageBean();
                            bean.setEntry(str);
                            bean.setSize(str.getSize());
                            mUnInstallPackageList.add(bean);
                        } else if ("新版".equals(str.getDescription()) ||
                                "旧版".equals(str.getDescription()) ||
                                "已安装".equals(str.getDescription()) || "New version".equals(str.getDescription()) ||
                                "Old version".equals(str.getDescription()) || "Installed".equals(str.getDescription())) {
                            mInstallPackageSize += str.getSize();
                            AppPackageBean bean = new AppPackageBean();
                            bean.setEntry(str);
                            bean.setSize(str.getSize());
                            mInstallPackageList.add(bean);
                        }
                    }
                }
                // Cleared before the callbacks run, so the Callback sees the scan as over.
                isScaning = false;
                dataset.put(groupList.get(0), mInstallPackageList);
                dataset.put(groupList.get(1), mUnInstallPackageList);
                // The three formatted sizes go in the order all, uninstalled, installed, matching
                // the parameters scansize, unInstallPackage and installPackage.
                mCallback.scanFinish(dataset, FileSizeUtil.FormetFileSize(mAllPackageSize), FileSizeUtil.FormetFileSize(mUnInstallPackageSize), FileSizeUtil.FormetFileSize(mInstallPackageSize));
                // A fresh list on each scan, with installed beans first, then not-installed. The
                // beans themselves are the ones in the lists above.
                List<AppPackageBean> allPackageList = new ArrayList<>(mInstallPackageList);
                allPackageList.addAll(mUnInstallPackageList);
                mCallback.scanFinish(allPackageList, FileSizeUtil.FormetFileSize(mAllPackageSize));
                // Same list, with the raw byte total instead of a formatted string.
                mCallback.scanFinish(allPackageList, mAllPackageSize);
            }
        }

        @Override
        public void onScanStarted() {
            Log.d(TAG, "onScanStarted: ");
            {
                // Set before notifying, so startScan sees the scan as running.
                isScaning = true;
                mCallback.startScan();
            }
        }

        @Override
        public void onDirectoryChange(String s, int i) {

        }
    }

    //扫描进度及结果回调
    public interface Callback {
        /**
         * Called from onScanStarted, before any scanFinish.
         */
        void startScan();

        /**
         * Called first on each finished scan, with the two groups mapped to their lists.
         */
        void scanFinish(Map<CleanGroup, List<AppPackageBean>> datas, String scansize, String unInstallPackage, String installPackage);

        /**
         * Called after the map form. The two list forms get the same combined list and differ only
         * in how the total is given.
         */
        void scanFinish(List<AppPackageBean> list, String scansize);

        void scanFinish(List<AppPackageBean> list, long scansize);
    }
}
