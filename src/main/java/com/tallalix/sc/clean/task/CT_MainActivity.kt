/*
 * Runs a junk scan and clean on one screen. doAfterAgree gets a CleanManager, refreshes its rules
 * at most once a day, starts a worker HandlerThread and builds the views. initView fills the
 * progress rows and then has the worker call scanDisk. ScanTaskCallBack sorts the resulting
 * RubbishHolder into four category lists with total and suggested sizes, then posts to mUIHandler,
 * which updates views on the main thread. When the scan ends, the screen either opens the result
 * panel or jumps to the done screen. Row and category toggles keep the selected sums in step, and
 * the clean button passes mCurrentRubbish to cleanRubbish, with CleanCallback reporting progress
 * and the end.
 */
package com.tallalix.sc.clean.task

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tallalix.healthcontrol.external.HCManager
import com.tallalix.sc.clean.task.clean.scanner.CT_ScannerItemAdapter
import com.tallalix.sc.clean.task.clean.scanner.CT_ScannerRubbishItemAdapter
import com.tallalix.sc.clean.task.clean.scanner.mode.CT_ScannerItemBean
import com.tallalix.sc.clean.task.clean.scanner.mode.CT_ScannerRubbishItemBean
import com.tallalix.sc.clean.task.utils.CT_Utils
import com.tallalix.sc.common.buried.C_GlobalActivity
import com.tallalix.sc.common.buried.residentnotification.ResidentNotification
import com.tallalix.sc.common.statistics.DataStatisticsManager
import com.tallalix.sc.common.utils.C_GC_Util
import com.tallalix.sc.common.utils.C_Server_Config_Util
import com.tallalix.sc.common.utils.C_Thread_Manager
import com.tallalix.sc.common.utils.CommonPackage
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.view.C_SlidingUpPanelLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.common.SvgaHolder
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Collections
import java.util.Locale
import kotlin.math.abs
import pelmelix.common.creator.ManagerCreatorC
import pelmelix.common.module.lang.MultiLangManager
import pelmelix.fg.creator.ManagerCreatorF
import pelmelix.fg.module.cleanV2.AppGroupDesc
import pelmelix.fg.module.cleanV2.CleanManager
import pelmelix.fg.module.cleanV2.ICleanTaskCallBack
import pelmelix.fg.module.cleanV2.IScanTaskCallBack
import pelmelix.fg.module.cleanV2.RubbishEntity
import pelmelix.fg.module.cleanV2.RubbishHolder

/**
 * Implements View.OnClickListener itself, so the scan button, clean button and every section
 * header, arrow and checkbox route to onClick, which tells them apart by object identity.
 */
class CT_MainActivity : C_GlobalActivity(), View.OnClickListener {
    companion object {
        /**
         * Asset names for startMotionAnimation: the first plays on the scanning screen from
         * initView, the second replaces it during cleaning when MSG_SDCLEAN_START is handled.
         */
        const val MOTION_CIRCLE_TOP_ANIMATION_FILE: String = "ct_clean_start_pre.svga"
        const val MOTION_CLEAN_START_TOP_ANIMATION_FILE: String = "ct_clean_start_scanner.svga"
        /**
         * Log path used when ScanTaskCallBack.mLogFileName is null; onScanFinished deletes this
         * file before writing entries, so each finished scan starts a new log.
         */
        const val DEFAULT_LOG_FILE_NAME: String = "/sdcard/x_v2_demo_all_rubbish.txt"
        /**
         * Log tag shared by the activity and its inner callback classes.
         */
        @JvmField
        var TAG: String = "CT_MainActivity"
    }

    /**
     * SCAN_ALL_RUBBISH goes to mMainJobHandler on the worker thread, while the MSG_ codes go to
     * mUIHandler on the main thread; since each handler switches on its own codes, values need
     * only be distinct within one handler.
     */
    private val SCAN_ALL_RUBBISH = 257
    private val MSG_SDSCANNER_START = 24
    private val MSG_SDSCANNER_FOUND_RUBBISH_START = 25
    private val MSG_SDSCANNER_END = 32
    private val MSG_UPDATE_SCANNER_INTEM_UI = 34
    private val MSG_SDCLEAN_START = 35
    private val MSG_SDCLEANING = 36
    private val MSG_SDCLEAN_END = 37
    /**
     * Set in doAfterAgree and set back to null by onBackPressed after cancelScan and onDestroy,
     * which is why every later use checks for null or uses a safe call.
     */
    private var mCleanV2Manager: CleanManager? = null
    /**
     * Set true by onScanStarted and by the scanDisk return value, set false on a scan error or at
     * the end of onScanFinished; the scan button does nothing unless this is true.
     */
    private var isScaning: Boolean = false
    private var mContext: Context? = null
    /**
     * Worker thread that runs startScanAll through mMainJobHandler; created in initData and its
     * looper quit in onDestroy.
     */
    private var mMainJobThread: HandlerThread? = null
    private var mMainJobHandler: Handler? = null
    private var mImCleanCircle: ImageView? = null
    private var mScanning: TextView? = null
    private var mTrCache: TextView? = null
    private var mTrScannerFileUnit: TextView? = null
    private var mScannerRubbishRecyclerView: RecyclerView? = null
    private var mSlidingUpPanelLayout: C_SlidingUpPanelLayout? = null
    private var mScannerRubbishBtn: Button? = null
    private var mNowCleanBtn: Button? = null
    private var mTvCleanRubbishCount: TextView? = null
    private var mRubbishCacheCount: TextView? = null
    private var mRubbishFileUnit: TextView? = null
    private var mRubbishTotal: String? = ""
    /**
     * Written by scan callbacks and read when the UI handler runs, so the path shown is whichever
     * one the latest callback stored by then, not necessarily the one that posted the message.
     */
    private var mScannerFilePath: String? = ""
    private var mTvScannerFilePath: TextView? = null
    private var mTvCleanFilePath: TextView? = null
    private var mCleanFilePath: String? = ""
    /**
     * Clean progress from onCleanProcessChange, shown beside a "%" unit by both the clean start
     * and cleaning messages.
     */
    private var mNowPercent: Int = 0
    /**
     * Size text already split into number and unit by onRubbishFound, so
     * MSG_SDSCANNER_FOUND_RUBBISH_START only has to set the text.
     */
    private var mEntitySize: String? = null
    private var mEntityFileUnit: String? = null
    /**
     * Running sum of sizes reported by onRubbishFound during the scan; it drives the live counter
     * and is separate from the per-category totals worked out at scan end.
     */
    private var mRubbishFoundSize: Long = 0
    /**
     * Rows of the scan progress list, added from a string array in initView; onScanFinished sets
     * scannerType to 1 on each row in turn to show the progress.
     */
    private val mScannerRubbishTypeList: MutableList<CT_ScannerItemBean>? = ArrayList<CT_ScannerItemBean>()

    private var mRubbishAdapter: CT_ScannerItemAdapter? = null
    /**
     * Each category keeps a list of row beans that backs its adapter; the adapters are lateinit
     * and are created in initRubbishScannerEndData, after onScanFinished has filled these lists.
     */
    private var mAppCacheRubbishList: MutableList<CT_ScannerRubbishItemBean>? = ArrayList<CT_ScannerRubbishItemBean>()
    lateinit var mAppCacheRubbishAdapter: CT_ScannerRubbishItemAdapter
    private var mFileRubbishList: MutableList<CT_ScannerRubbishItemBean>? = ArrayList<CT_ScannerRubbishItemBean>()
    lateinit var mFileRubbishAdapter: CT_ScannerRubbishItemAdapter
    private var mPackageRubbishList: MutableList<CT_ScannerRubbishItemBean>? = ArrayList<CT_ScannerRubbishItemBean>()
    lateinit var mPackageRubbishAdapter: CT_ScannerRubbishItemAdapter
    private var mInstallPackageRubbishList: MutableList<CT_ScannerRubbishItemBean>? = ArrayList<CT_ScannerRubbishItemBean>()
    private var mUninstallPackageRubbishList: MutableList<CT_ScannerRubbishItemBean>? = ArrayList<CT_ScannerRubbishItemBean>()
    lateinit var mUninstallPackageRubbishAdapter: CT_ScannerRubbishItemAdapter
    private var mMemoryRubbishList: MutableList<CT_ScannerRubbishItemBean>? = ArrayList<CT_ScannerRubbishItemBean>()

    lateinit var mMemoryRubbishAdapter: CT_ScannerRubbishItemAdapter

    /**
     * Select-all flags per category: set after the scan by comparing total with selected size,
     * flipped by the header checkboxes, and recomputed after each single row toggle.
     */
    private var mIsSelectAllAppCache = false
    private var mIsSelectAllFile = false
    private var mIsSelectAllPackage = false
    private var mIsSelectAllUninstall = false
    private var mIsSelectAllMemory = false
    private var mAppCacheLay: LinearLayout? = null
    private var mRubbishFilesLay: LinearLayout? = null
    private var mPackageLay: LinearLayout? = null
    private var mUninstallPackageLay: LinearLayout? = null
    private var mMemoryCacheLay: LinearLayout? = null
    private var mTvAppCacheSize: TextView? = null
    private var mTvUninstallPackageSize: TextView? = null
    private var mTvPackageSize: TextView? = null
    private var mTvRubbishFilesSize: TextView? = null
    private var mTvMemoryCacheSize: TextView? = null
    private var mAppCacheCheckBox: ImageView? = null
    private var mUninstallPackageCheckBox: ImageView? = null
    private var mMemoryCacheCheckBox: ImageView? = null
    private var mPackageCheckBox: ImageView? = null
    private var mRubbishFilesCheckBox: ImageView? = null
    private var mAppCacheMore: ImageView? = null
    private var mUninstallPackageMore: ImageView? = null
    private var mMemoryCacheMore: ImageView? = null
    private var mPackageMore: ImageView? = null
    private var mRubbishFilesMore: ImageView? = null
    private var mAppCacheListview: RecyclerView? = null
    private var mPackageListview: RecyclerView? = null
    private var mUninstallPackageListview: RecyclerView? = null
    private var mRubbishFilesListview: RecyclerView? = null
    private var mMemoryCacheListview: RecyclerView? = null

    /**
     * Per-category totals of every entity's size, summed in onScanFinished; each is compared with
     * its selected size to decide whether that category's checkbox shows all selected.
     */
    var mPackageRubbishSize: Long = 0
    var mFileRubbishSize: Long = 0
    var mAppCacheRubbishFileSize: Long = 0
    var mUninstallPackageRubbishFileSize: Long = 0

    /**
     * Per-category selected sizes start as the sum of suggested entities, then move with each row
     * toggle and are set to the total or zero by select-all. Example: a category with a suggested
     * 100 and an unsuggested 200 starts at 100; selecting the second row makes it 300, equal to
     * its total, so the checkbox turns on.
     */
    var mPackageRubbishSelectSize: Long = 0
    var mFileRubbishSelectSize: Long = 0
    var mAppCacheRubbishFileSelectSize: Long = 0
    var mUninstallPackageRubbishFileSelectSize: Long = 0

    /**
     * Sum of the four category totals set in onScanFinished; at scan end a value above zero shows
     * the result panel, otherwise the screen goes to the done screen.
     */
    private var mAllRubbishFileSize: Long = 0
    /**
     * Selected bytes across the categories; the clean button's enabled state and label come from
     * this sum, and MSG_SDCLEAN_END passes it to the done screen as CleanRubbishSize.
     */
    private var mAllRubbishFileSizeForSuggest: Long = 0

    /**
     * Exclusions passed to scanDisk; rebuilt in startScanAll when the server config returns
     * entries, otherwise left as it was.
     */
    private var mWhiteList: MutableSet<String> = HashSet<String>()

    /**
     * Holder of the SVGA view set up last; each startMotionAnimation call replaces it, so the
     * clean end and onDestroy stop whichever animation was started most recently.
     */
    private var mSvgaImagePlayer: SvgaHolder? = null
    /**
     * Built during activity construction on the main thread, so it handles messages on the main
     * looper; every view update from the scan and clean callbacks goes through here. onDestroy
     * sets it to null, which makes the callbacks' safe-call sends post nothing after teardown.
     */
    private var mUIHandler: Handler? = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_SDSCANNER_START -> {
                    // Sent both by the initView filler task and by onScanStarted; it shows the
                    // path line, relabels the scan button as stop and redraws the progress rows
                    // that were added off the main thread.
                    mTvScannerFilePath!!.setVisibility(View.VISIBLE)
                    mScannerRubbishBtn!!.setText(resources.getString(R.string.c_stop))
                    if (mRubbishAdapter != null) {
                        mRubbishAdapter!!.notifyDataSetChanged()
                    }
                }

                MSG_SDSCANNER_FOUND_RUBBISH_START -> {
                    // Progress tick from onDirectoryChange: shows the latest size and unit
                    // computed by onRubbishFound together with the current directory path.
                    mScanning!!.setText(resources.getString(R.string.ct_scanning))
                    mTrCache!!.setText(mEntitySize)
                    mTrScannerFileUnit!!.setText(mEntityFileUnit)
                    mTvScannerFilePath!!.setText(mScannerFilePath)
                }

                // Scan end. With something found, it shows the total, labels the clean button with
                // the suggested sum, builds the category sections and expands the panel; with a
                // zero total, nothing can be reviewed, so the screen closes and opens the done
                // screen.
                MSG_SDSCANNER_END -> {
                    mTvScannerFilePath!!.setVisibility(View.GONE)
                    if (mAllRubbishFileSize > 0) {
                        mRubbishCacheCount!!.setText(
                            CT_Utils.transformShortType(mAllRubbishFileSize, false).toString()
                        )
                        mRubbishFileUnit!!.setText(
                            CT_Utils.transformStringType(mAllRubbishFileSize).toString()
                        )

                        DataStatisticsManager.onEventObject(mContext, "clean_end_s")
                        // Runs before the panel check, so the button label reflects the suggested
                        // sum even if the sliding layout was not found.
                        updateNowCleanBtnStatusUI(mAllRubbishFileSizeForSuggest)
                        if (mSlidingUpPanelLayout != null) {
                            initRubbishScannerEndData()
                            mSlidingUpPanelLayout!!.expandPanel()
                        }
                    } else {
                        finish()
                        startCleanDoneActivity()
                    }
                }

                MSG_UPDATE_SCANNER_INTEM_UI -> if (mRubbishAdapter != null) {
                    mRubbishAdapter!!.notifyDataSetChanged()
                }

                // Clean start: swaps in the cleaning animation, hides the circle image, shows the
                // current percent and disables the clean button so a second tap cannot start
                // another clean.
                MSG_SDCLEAN_START -> {
                    startMotionAnimation(
                        findViewById<SVGAImageView?>(R.id.svga_image_clean),
                        MOTION_CLEAN_START_TOP_ANIMATION_FILE
                    )
                    mTvCleanRubbishCount!!.setText(resources.getString(R.string.ct_cleaning_up))
                    mImCleanCircle!!.setVisibility(View.GONE)
                    mRubbishCacheCount!!.setText(mNowPercent.toString())
                    mRubbishFileUnit!!.setText("%")
                    mTvCleanFilePath!!.setVisibility(View.INVISIBLE)
                    mNowCleanBtn!!.setText(resources.getString(R.string.ct_cleaning_up_tbn))
                    mNowCleanBtn!!.setEnabled(false)
                }

                // Each progress update rewrites the percent and unit and makes the current clean
                // path visible.
                MSG_SDCLEANING -> {
                    mRubbishCacheCount!!.setText(mNowPercent.toString())
                    mRubbishFileUnit!!.setText("%")
                    mTvCleanFilePath!!.setVisibility(View.VISIBLE)
                    mTvCleanFilePath!!.setText(mCleanFilePath)
                }

                // The same message is sent for finish, error and cancel, so all three leave
                // through the done screen with the same extras.
                MSG_SDCLEAN_END -> {
                    // Stops the cleaning animation if it is still looping, keeping the view's own
                    // clearsAfterStop setting.
                    if (mSvgaImagePlayer!!.svgaView.isAnimating) {
                        mSvgaImagePlayer!!.svgaView.stopAnimation(
                            mSvgaImagePlayer!!.svgaView.clearsAfterStop
                        )
                    }
                    // Carries the selected byte count and the entry extras mNotification and
                    // mStartFrom on to the done screen, which is addressed by class name in this
                    // package.
                    val updateinfo = Intent()
                    updateinfo.putExtra(
                        "CleanRubbishSize",
                        mAllRubbishFileSizeForSuggest
                    )
                    updateinfo.putExtra("NOTIFICATION", mNotification)
                    updateinfo.putExtra("start_from", mStartFrom)
                    updateinfo.setComponent(
                        ComponentName(
                            packageName,
                            "com.tallalix.sc.clean.task.clean.CT_CleanOkActivity"
                        )
                    )
                    startActivity(updateinfo)
                    finish()
                }

                else -> {}
            }
            // Returning false lets the message fall through to Handler.handleMessage, which the
            // anonymous Handler here does not override.
            return false
        }
    }
    )

    /**
     * Buffer for the rubbish log: created in onScanFinished, filled and emptied per entity by
     * writeRubbishEntity2Log, then given the summary lines at the end of the scan.
     */
    var sbtips: StringBuffer? = null

    /** 扫描结果回调  */
    var mScanTaskCallBack: ScanTaskCallBack = ScanTaskCallBack()

    /**
     * Sends one size-bucket event when the clean button is pressed. The total is divided by 1024
     * and truncated to Int. Example: 1,200,000 bytes gives 1171, which lands in the 1000 to 1500
     * bucket. A zero or negative total sends nothing.
     */
    private fun UMDataStatistics() {
        if (mAllRubbishFileSize <= 0) {
            return
        }
        val cleanedSize = (mAllRubbishFileSize / 1024).toInt()
        if (cleanedSize < 500) {
            DataStatisticsManager.onEventObject(mContext, "clean_teat_0")
        } else if (cleanedSize >= 500 && cleanedSize < 1000) {
            DataStatisticsManager.onEventObject(mContext, "clean_teat_500")
        } else if (cleanedSize >= 1000 && cleanedSize < 1500) {
            DataStatisticsManager.onEventObject(mContext, "clean_teat_1000")
        } else if (cleanedSize >= 1500 && cleanedSize < 2000) {
            DataStatisticsManager.onEventObject(mContext, "clean_teat_1500")
        } else {
            DataStatisticsManager.onEventObject(mContext, "clean_teat_2000")
        }
    }

    /**
     * Must run before initView, whose filler task posts SCAN_ALL_RUBBISH to mMainJobHandler; with
     * the handler still null, that post would throw on the executor thread.
     */
    private fun initData() {
        mMainJobThread = HandlerThread("qRubbishScan")
        mMainJobThread!!.start()

        // Bound to the worker looper, so startScanAll and the scanDisk call run off the main
        // thread.
        mMainJobHandler = object : Handler(mMainJobThread!!.getLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SCAN_ALL_RUBBISH -> startScanAll()
                }
            }
        }
    }

    /**
     * Builds the five result sections once the scan has ended. It finds the views, shows each
     * category's selected size, enables or disables the headers through updateItemOpenStatus, and
     * attaches an adapter with its own toggle handler to each list. It depends on onScanFinished
     * having filled the lists and sizes first.
     */
    private fun initRubbishScannerEndData() {
        mAppCacheListview = findViewById<RecyclerView>(R.id.ct_app_cache_rubbish_list)
        mRubbishFilesListview = findViewById<RecyclerView>(R.id.ct_rubbish_files_list)
        mPackageListview = findViewById<RecyclerView>(R.id.ct_install_rubbish_list)
        mUninstallPackageListview = findViewById<RecyclerView>(R.id.ct_uninstall_rubbish_list)
        mMemoryCacheListview = findViewById<RecyclerView>(R.id.ct_memory_rubbish_list)

        mAppCacheLay = findViewById<LinearLayout>(R.id.ct_app_cache_rubbish_lay)
        mTvAppCacheSize = findViewById<TextView>(R.id.ct_app_cache_rubbish_size)
        mTvAppCacheSize!!.setText(
            CT_Utils.transformShortType(mAppCacheRubbishFileSelectSize, true).toString()
        )
        mAppCacheCheckBox = findViewById<ImageView>(R.id.ct_app_cache_rubbish_select_all)
        mAppCacheMore = findViewById<ImageView>(R.id.ct_app_cache_rubbish_more)
        // A header whose list is empty is disabled and its arrow hidden; the checkbox shows
        // selected only when the list has rows and the flag is set.
        updateItemOpenStatus(
            mAppCacheLay,
            mAppCacheMore,
            mAppCacheCheckBox,
            mTvAppCacheSize,
            mAppCacheRubbishList,
            mIsSelectAllAppCache
        )

        mRubbishFilesLay = findViewById<LinearLayout>(R.id.ct_rubbish_files_lay)
        mTvRubbishFilesSize = findViewById<TextView>(R.id.ct_iv_rubbish_files_size)
        mTvRubbishFilesSize!!.setText(
            CT_Utils.transformShortType(mFileRubbishSelectSize, true).toString()
        )
        mRubbishFilesMore = findViewById<ImageView>(R.id.ct_iv_rubbish_files)
        mRubbishFilesCheckBox = findViewById<ImageView>(R.id.ct_rubbish_files_select_all)
        updateItemOpenStatus(
            mRubbishFilesLay,
            mRubbishFilesMore,
            mRubbishFilesCheckBox,
            mTvRubbishFilesSize,
            mFileRubbishList,
            mIsSelectAllFile
        )

        mPackageLay = findViewById<LinearLayout>(R.id.ct_install_package_lay)
        mTvPackageSize = findViewById<TextView>(R.id.ct_install_package_rubbish_size)
        mTvPackageSize!!.setText(
            CT_Utils.transformShortType(mPackageRubbishSelectSize, true).toString()
        )
        mPackageCheckBox = findViewById<ImageView>(R.id.ct_install_package_rubbish_select_all)
        mPackageMore = findViewById<ImageView>(R.id.ct_install_package_rubbish_more)
        updateItemOpenStatus(
            mPackageLay, mPackageMore, mPackageCheckBox, mTvPackageSize, mPackageRubbishList,
            mIsSelectAllPackage
        )

        mUninstallPackageLay = findViewById<LinearLayout>(R.id.ct_uninstall_rubbish_lay)
        mTvUninstallPackageSize = findViewById<TextView>(R.id.ct_uninstall_rubbish_size)
        mTvUninstallPackageSize!!.setText(
            CT_Utils.transformShortType(mUninstallPackageRubbishFileSelectSize, true).toString()
        )
        mUninstallPackageCheckBox = findViewById<ImageView>(R.id.ct_uninstall_rubbish_select_all)
        mUninstallPackageMore = findViewById<ImageView>(R.id.ct_uninstall_rubbish_more)
        updateItemOpenStatus(
            mUninstallPackageLay,
            mUninstallPackageMore,
            mUninstallPackageCheckBox,
            mTvUninstallPackageSize,
            mUninstallPackageRubbishList,
            mIsSelectAllUninstall
        )

        mMemoryCacheLay = findViewById<LinearLayout>(R.id.ct_memory_rubbish_lay)
        mTvMemoryCacheSize = findViewById<TextView>(R.id.ct_memory_rubbish_size)
        mMemoryCacheCheckBox = findViewById<ImageView>(R.id.ct_memory_rubbish_select_all)
        mMemoryCacheMore = findViewById<ImageView>(R.id.ct_iv_memory_rubbish_more)
        updateItemOpenStatus(
            mMemoryCacheLay, mMemoryCacheMore, mMemoryCacheCheckBox, mTvMemoryCacheSize,
            mMemoryRubbishList,
            mIsSelectAllMemory
        )

        // Each adapter wraps the same list object filled by onScanFinished, so the beans toggled
        // by the handlers are the ones the rows display after a notify call.
        mAppCacheListview!!.setLayoutManager(LinearLayoutManager(this))
        mAppCacheRubbishAdapter = CT_ScannerRubbishItemAdapter(mAppCacheRubbishList!!)
        mAppCacheListview!!.setAdapter(mAppCacheRubbishAdapter)
        // Each category gets its own handler because each one updates a different selected size,
        // size label and checkbox.
        mAppCacheRubbishAdapter.setOnItemClickListener { adapter, view, position ->
            selectAppCacheItem(adapter, view, position)
        }

        mRubbishFilesListview!!.setLayoutManager(LinearLayoutManager(this))
        mFileRubbishAdapter = CT_ScannerRubbishItemAdapter(mFileRubbishList!!)
        mRubbishFilesListview!!.setAdapter(mFileRubbishAdapter)
        mFileRubbishAdapter.setOnItemClickListener { adapter, view, position ->
            selectFileItem(adapter, view, position)
        }

        mPackageListview!!.setLayoutManager(LinearLayoutManager(this))
        mPackageRubbishAdapter = CT_ScannerRubbishItemAdapter(mPackageRubbishList!!)
        mPackageListview!!.setAdapter(mPackageRubbishAdapter)
        mPackageRubbishAdapter.setOnItemClickListener { adapter, view, position ->
            selectPackageItem(adapter, view, position)
        }

        mUninstallPackageListview!!.setLayoutManager(LinearLayoutManager(this))
        mUninstallPackageRubbishAdapter =
            CT_ScannerRubbishItemAdapter(mUninstallPackageRubbishList!!)
        mUninstallPackageListview!!.setAdapter(mUninstallPackageRubbishAdapter)
        mUninstallPackageRubbishAdapter.setOnItemClickListener { adapter, view, position ->
            selectUninstallItem(adapter, view, position)
        }

        mMemoryCacheListview!!.setLayoutManager(LinearLayoutManager(this))
        mMemoryRubbishAdapter = CT_ScannerRubbishItemAdapter(mMemoryRubbishList!!)
        mMemoryCacheListview!!.setAdapter(mMemoryRubbishAdapter)
        mMemoryRubbishAdapter.setOnItemClickListener { adapter, view, position ->
            selectMemoryItem(adapter, view, position)
        }
    }


    /**
     * Sets up the sliding panel, scan views and clean button, starts the intro animation, then
     * fills the progress rows on a background executor before requesting the scan.
     */
    private fun initView() {
        mSlidingUpPanelLayout =
            findViewById<C_SlidingUpPanelLayout?>(R.id.ct_sliding_layout)
        mSlidingUpPanelLayout!!.setOnDragViewCanOnClick(false)
        mSlidingUpPanelLayout!!.setOnShowFadeColor(false)
        mSlidingUpPanelLayout!!.setDuplicateParentStateEnabled(false)
        mSlidingUpPanelLayout!!.setOnHasInterceptTouchEvent(false)
        // Once the panel is expanded, sliding is switched off so the result panel stays open.
        mSlidingUpPanelLayout!!.setPanelSlideListener(object :
            C_SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {}

            override fun onPanelExpanded(panel: View?) {
                mSlidingUpPanelLayout!!.setSlidingEnabled(false)
            }

            override fun onPanelCollapsed(panel: View?) {
            }

            override fun onPanelAnchored(panel: View?) {
            }

            override fun onPanelHidden(panel: View?) {
            }
        })

        mImCleanCircle = findViewById<ImageView?>(R.id.ct_clean_circle)
        mScanning = findViewById<TextView?>(R.id.ct_scanning)
        mTvScannerFilePath = findViewById<TextView?>(R.id.tv_scanner_file_path)
        mTrCache = findViewById<TextView?>(R.id.ct_tr_cache)
        mTrScannerFileUnit = findViewById<TextView?>(R.id.tv_scanner_file_unit)
        mScannerRubbishBtn = findViewById<Button?>(R.id.ct_scanner_rubbish_btn)
        mScannerRubbishBtn!!.setOnClickListener(this)
        startMotionAnimation(
            findViewById<SVGAImageView?>(R.id.svga_image_clean_scanner_anim),
            MOTION_CIRCLE_TOP_ANIMATION_FILE
        )

        mRubbishCacheCount = findViewById<TextView>(R.id.ct_rubbish_cache)
        mTvCleanRubbishCount = findViewById<TextView>(R.id.ct_scanning_rubbish_count)
        mTvCleanFilePath = findViewById<TextView>(R.id.tv_clean_file_path)
        mRubbishFileUnit = findViewById<TextView>(R.id.tv_file_unit)
        mNowCleanBtn = findViewById<Button>(R.id.ct_clean_btn)
        mNowCleanBtn!!.setOnClickListener(this)

        mScannerRubbishRecyclerView = findViewById<RecyclerView>(R.id.rv_scanner_rubbish_type)
        mScannerRubbishRecyclerView!!.setLayoutManager(LinearLayoutManager(this))

        mRubbishAdapter = CT_ScannerItemAdapter(mScannerRubbishTypeList)
        // Rows are added off the main thread and only then is MSG_SDSCANNER_START posted, whose
        // notifyDataSetChanged shows them in the adapter attached below; the scan request follows,
        // so onScanFinished finds the rows already in place.
        C_Thread_Manager.getInstance(getApplicationContext()).getSingleThreadExecutor()
            .execute(Runnable {
                val count_array =
                    getResources().getStringArray(R.array.tms_scan_rubbish_data_list)
                // With a missing or empty array, no rows are added and neither the start message
                // nor the scan request is sent.
                if (count_array != null && count_array.size > 0) {
                    for (i in count_array.indices) {
                        val mScannerItemBean = CT_ScannerItemBean(count_array[i], 0, i, false)
                        mScannerRubbishTypeList!!.add(mScannerItemBean)
                    }
                    mUIHandler?.sendEmptyMessage(MSG_SDSCANNER_START)
                    mMainJobHandler!!.sendEmptyMessage(
                        SCAN_ALL_RUBBISH
                    )
                }
            })
        mScannerRubbishRecyclerView!!.setAdapter(mRubbishAdapter)
    }

    /**
     * Toggles one app-cache row. It flips the bean's flag, adds or subtracts the entity size from
     * both the category and the overall selected sums, and copies the choice into the entity
     * status (1 selected, 0 not) on the same objects held by mCurrentRubbish. It then recomputes
     * select-all by comparing sums. Example: total 500 with 300 selected; turning on a 200 row
     * gives 500, so the header checkbox shows selected.
     */
    private fun selectAppCacheItem(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val mScannerRubbishItemBean =
            adapter.getItem(position) as CT_ScannerRubbishItemBean?
        mScannerRubbishItemBean!!.setSelect(!mScannerRubbishItemBean.isSelect())
        if (mScannerRubbishItemBean.isSelect()) {
            mAppCacheRubbishFileSelectSize += mScannerRubbishItemBean.getRubbishEntity().getSize()
            mAllRubbishFileSizeForSuggest += mScannerRubbishItemBean.getRubbishEntity()
                .getSize()
        } else {
            mAppCacheRubbishFileSelectSize -= mScannerRubbishItemBean.getRubbishEntity()
                .getSize()
            mAllRubbishFileSizeForSuggest -= mScannerRubbishItemBean.getRubbishEntity().getSize()
        }
        mScannerRubbishItemBean.getRubbishEntity()
            .setStatus(if (mScannerRubbishItemBean.isSelect()) 1 else 0)
        adapter.notifyItemChanged(position)
        mIsSelectAllAppCache = (mAppCacheRubbishFileSize == mAppCacheRubbishFileSelectSize)
        mAppCacheCheckBox!!.setImageResource(
            if (mIsSelectAllAppCache) R.drawable.ct_virus_scanner_success_status else R.drawable.ct_unselect_icon
        )

        updateNowCleanBtnStatusUI(mAllRubbishFileSizeForSuggest)
        mTvAppCacheSize!!.setText(CT_Utils.transformShortType(mAppCacheRubbishFileSelectSize, true))
    }

    /**
     * Same toggle steps as selectAppCacheItem, applied to the rubbish-file sums mFileRubbishSize
     * and mFileRubbishSelectSize and their checkbox and size label.
     */
    private fun selectFileItem(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val mScannerRubbishItemBean =
            adapter.getItem(position) as CT_ScannerRubbishItemBean?
        mScannerRubbishItemBean!!.setSelect(!mScannerRubbishItemBean.isSelect())
        if (mScannerRubbishItemBean.isSelect()) {
            mFileRubbishSelectSize += mScannerRubbishItemBean.getRubbishEntity().getSize()
            mAllRubbishFileSizeForSuggest += mScannerRubbishItemBean.getRubbishEntity().getSize()
        } else {
            mFileRubbishSelectSize -= mScannerRubbishItemBean.getRubbishEntity().getSize()
            mAllRubbishFileSizeForSuggest -= mScannerRubbishItemBean.getRubbishEntity().getSize()
        }
        mScannerRubbishItemBean.getRubbishEntity()
            .setStatus(if (mScannerRubbishItemBean.isSelect()) 1 else 0)
        adapter.notifyItemChanged(position)
        mIsSelectAllFile = (mFileRubbishSize == mFileRubbishSelectSize)
        mRubbishFilesCheckBox!!.setImageResource(
            if (mIsSelectAllFile) R.drawable.ct_virus_scanner_success_status else R.drawable.ct_unselect_icon
        )

        updateNowCleanBtnStatusUI(mAllRubbishFileSizeForSuggest)
        mTvRubbishFilesSize!!.setText(CT_Utils.transformShortType(mFileRubbishSelectSize, true))
    }

    /**
     * Same toggle steps for the APK category, using mPackageRubbishSize and
     * mPackageRubbishSelectSize.
     */
    private fun selectPackageItem(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val mScannerRubbishItemBean =
            adapter.getItem(position) as CT_ScannerRubbishItemBean?
        mScannerRubbishItemBean!!.setSelect(!mScannerRubbishItemBean.isSelect())
        if (mScannerRubbishItemBean.isSelect()) {
            mPackageRubbishSelectSize += mScannerRubbishItemBean.getRubbishEntity().getSize()
            mAllRubbishFileSizeForSuggest += mScannerRubbishItemBean.getRubbishEntity().getSize()
        } else {
            mPackageRubbishSelectSize -= mScannerRubbishItemBean.getRubbishEntity().getSize()
            mAllRubbishFileSizeForSuggest -= mScannerRubbishItemBean.getRubbishEntity().getSize()
        }
        mScannerRubbishItemBean.getRubbishEntity()
            .setStatus(if (mScannerRubbishItemBean.isSelect()) 1 else 0)
        adapter.notifyItemChanged(position)
        mIsSelectAllPackage = (mPackageRubbishSize == mPackageRubbishSelectSize)
        mPackageCheckBox!!.setImageResource(
            if (mIsSelectAllPackage) R.drawable.ct_virus_scanner_success_status else R.drawable.ct_unselect_icon
        )

        updateNowCleanBtnStatusUI(mAllRubbishFileSizeForSuggest)
        mTvPackageSize!!.setText(CT_Utils.transformShortType(mPackageRubbishSelectSize, true))
    }

    /**
     * Same toggle steps for leftovers of uninstalled apps, using the uninstall total and selected
     * size.
     */
    private fun selectUninstallItem(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val mScannerRubbishItemBean =
            adapter.getItem(position) as CT_ScannerRubbishItemBean?
        mScannerRubbishItemBean!!.setSelect(!mScannerRubbishItemBean.isSelect())
        if (mScannerRubbishItemBean.isSelect()) {
            mUninstallPackageRubbishFileSelectSize += mScannerRubbishItemBean.getRubbishEntity()
                .getSize()
            mAllRubbishFileSizeForSuggest += mScannerRubbishItemBean.getRubbishEntity()
                .getSize()
        } else {
            mUninstallPackageRubbishFileSelectSize -= mScannerRubbishItemBean.getRubbishEntity()
                .getSize()
            mAllRubbishFileSizeForSuggest -= mScannerRubbishItemBean.getRubbishEntity().getSize()
        }
        mScannerRubbishItemBean.getRubbishEntity()
            .setStatus(if (mScannerRubbishItemBean.isSelect()) 1 else 0)
        adapter.notifyItemChanged(position)
        mIsSelectAllUninstall =
            (mUninstallPackageRubbishFileSize == mUninstallPackageRubbishFileSelectSize)
        mUninstallPackageCheckBox!!.setImageResource(
            if (mIsSelectAllUninstall) R.drawable.ct_virus_scanner_success_status else R.drawable.ct_unselect_icon
        )

        updateNowCleanBtnStatusUI(mAllRubbishFileSizeForSuggest)
        mTvUninstallPackageSize!!.setText(
            CT_Utils.transformShortType(
                mUninstallPackageRubbishFileSelectSize, true
            )
        )
    }

    /**
     * Memory rows change mAllRubbishFileSize instead of the suggested sum and pass that value to
     * the button; no category sum, size label or checkbox is updated here.
     */
    private fun selectMemoryItem(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val mScannerRubbishItemBean =
            adapter.getItem(position) as CT_ScannerRubbishItemBean?
        mScannerRubbishItemBean!!.setSelect(!mScannerRubbishItemBean.isSelect())
        if (mScannerRubbishItemBean.isSelect()) {
            mAllRubbishFileSize += mScannerRubbishItemBean.getRubbishEntity().getSize()
        } else {
            mAllRubbishFileSize -= mScannerRubbishItemBean.getRubbishEntity().getSize()
        }
        mScannerRubbishItemBean.getRubbishEntity()
            .setStatus(if (mScannerRubbishItemBean.isSelect()) 1 else 0)
        adapter.notifyItemChanged(position)
        updateNowCleanBtnStatusUI(mAllRubbishFileSize)
    }


    /**
     * Releases the circle image's memory through the shared helper when the activity is destroyed.
     */
    private fun releaseImageView() {
        C_GC_Util.releaseImageViewMemory(mImCleanCircle, true)
    }

    /**
     * Opens the done screen by class name in this package, without the size and entry extras that
     * MSG_SDCLEAN_END adds.
     */
    private fun startCleanDoneActivity() {
        val intent = Intent()
        intent.setComponent(
            ComponentName(
                this.packageName,
                "com.tallalix.sc.clean.task.clean.CT_CleanOkActivity"
            )
        )
        startActivity(intent)
    }

    private fun initCacheAds() {
    }

    /**
     * Passes the whole scanned holder, with the status values set by the select handlers on its
     * entities, to the manager; progress returns through mCleanCallback. It does nothing once
     * onBackPressed has released the manager.
     */
    private fun startCleanRubbish() {
        if (null != mCleanV2Manager) {
            mCleanV2Manager!!.cleanRubbish(mCurrentRubbish, mCleanCallback)
            ResidentNotification.initWithText(
                this,
                getString(R.string.clean_speed_up), "", "", ""
            )
        }
    }

    /**
     * Counters for the log summary: file keys of suggested entities and file keys of all logged
     * entities, both added in writeRubbishEntity2Log.
     */
    var _rubbishSelectedFileCnt: Long = 0
    var _rubbishFileCnt: Long = 0
    /**
     * Result of the last finished scan, set in onScanFinished and read by startCleanRubbish and by
     * the select-all step for entities that have no row.
     */
    var mCurrentRubbish: RubbishHolder? = null

    /**
     * 扫 描
     */
    private fun startScanAll() {
        // Builds the exclusion set from the server config's package names plus fixed directory
        // prefixes, then starts the scan with mScanTaskCallBack. When the config list is null or
        // empty, the set is left as it was and may be empty. isScaning takes the return of
        // scanDisk, or false without a manager.
        if (null == mContext) return
        val virusKillList = C_Server_Config_Util.getVirusKillNetSP(mContext)
        if (virusKillList != null && virusKillList.size > 0) {
            mWhiteList.clear()
            for (bean in virusKillList) {
                mWhiteList.add(bean.getPkg())
            }
            mWhiteList.add("/Android/data/com.tencent.mm")
            mWhiteList.add("/Android/data/com.tencent.qq")
            mWhiteList.add("/Android/data/com.tencent.qqlite")
            mWhiteList.add("/Android/data/com.tencent.qq.kddi")
            mWhiteList.add("/Android/data/com.tencent.mobileqq")
            mWhiteList.add("/MultiApp")
            mWhiteList.add("/backups")

            mWhiteList.add("/Android/data/com.ddu.appstore")
            mWhiteList.add("/Android/data/com.obtezo.market")
            mWhiteList.add("/Android/data/com.ddu.appstore.pad")
        }
        isScaning = mCleanV2Manager?.scanDisk(mScanTaskCallBack, mWhiteList) ?: false
    }

    /**
     * The single instance passed to each cleanRubbish call.
     */
    private var mCleanCallback: CleanCallback = CleanCallback()

    /** 展开项  */
    private fun updateItemOpenStatus(
        mainView: LinearLayout?,
        iconView: ImageView?,
        checkBox: ImageView?,
        currentSize: TextView?,
        list: MutableList<CT_ScannerRubbishItemBean>?,
        isSelectAll: Boolean
    ) {
        // A category is active only when its list has rows; click listeners are attached either
        // way, and Android does not deliver clicks to views that are disabled.
        val count = list!!.size
        val isVisible = (count > 0)
        mainView!!.setEnabled(isVisible)
        checkBox!!.setEnabled(isVisible)
        iconView!!.setEnabled(isVisible)
        iconView.setVisibility(if (!isVisible) View.GONE else View.VISIBLE)
        mainView.setOnClickListener(this)
        iconView.setOnClickListener(this)
        checkBox.setOnClickListener(this)
        checkBox.setImageResource(
            if ((isSelectAll && isVisible)) R.drawable.ct_virus_scanner_success_status else R.drawable.ct_unselect_icon
        )
    }

    /** 展开子项内容  */
    private fun updateItemOpenStatus(
        iconView: ImageView?,
        listView: RecyclerView?,
        list: MutableList<CT_ScannerRubbishItemBean>?
    ) {
        // Opens or closes a section's list and flips the arrow icon to match; sections without
        // rows ignore the click.
        if (list == null || list.size <= 0) return
        val isVisible = (listView!!.getVisibility() == View.VISIBLE)
        iconView!!.setBackgroundResource(if (isVisible) R.drawable.c_state_bottom_new else R.drawable.ct_state_bottom_up)
        listView.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    }

    /**
     * Enables the clean button for any non-zero size and fills the localized label with the
     * formatted size.
     */
    private fun updateNowCleanBtnStatusUI(mSize: Long) {
        mNowCleanBtn!!.setEnabled(mSize != 0L)
        mNowCleanBtn!!.setText(
            String.format(
                getResources().getString(R.string.c_rubbish_cleaned),
                CT_Utils.transformShortType(mSize, true)
            )
        )
    }

    /** 全选需要更新全部  */
    private fun updateSubItem(
        list: MutableList<CT_ScannerRubbishItemBean>?, adapter: CT_ScannerRubbishItemAdapter, checkBox: ImageView?,
        isSelectAll: Boolean
    ) {
        // Sets every row in the list to the given state, changing the overall selected sum only
        // for rows whose state really changes, so pressing select-all twice does not count a size
        // twice. Example: rows of 100 and 200 with only the first selected; select-all adds 200,
        // and deselect-all then subtracts 300.
        checkBox!!.setImageResource(
            if (isSelectAll) R.drawable.ct_virus_scanner_success_status else R.drawable.ct_unselect_icon
        )

        var i = 0
        while (i < list!!.size) {
            val mScannerRubbishItemBean = list.get(i)
            val mRubbishEntity = list.get(i).getRubbishEntity()
            if (isSelectAll) {
                if (!mScannerRubbishItemBean.isSelect())
                    mAllRubbishFileSizeForSuggest += mRubbishEntity.getSize()
            } else {
                if (mScannerRubbishItemBean.isSelect()) mAllRubbishFileSizeForSuggest -= mRubbishEntity.getSize()
            }
            mRubbishEntity.setStatus(if (isSelectAll) 1 else 0)
            mScannerRubbishItemBean.setSelect(isSelectAll)
            i++
        }
        // Entities of the category that have no row (an APK whose description is not listed, or a
        // zero-size entity) follow its select-all too, so the clean and the button's sum match the
        // category size shown below.
        val category: Collection<RubbishEntity>? = when (checkBox) {
            mAppCacheCheckBox -> mCurrentRubbish?.getmInstallRubbishes()?.values
            mRubbishFilesCheckBox -> mCurrentRubbish?.getmSystemRubbishes()?.values
            mPackageCheckBox -> mCurrentRubbish?.getmApkRubbishes()
            mUninstallPackageCheckBox -> mCurrentRubbish?.getmUnInstallRubbishes()?.values
            else -> null
        }
        // Identity comparison with the row beans keeps an entity that has a row from being counted
        // a second time; the memory checkbox maps to null above, so this loop does nothing for it.
        for (entity in category.orEmpty()) {
            if (list.none { it.getRubbishEntity() === entity } && (entity.getStatus() == 1) != isSelectAll) {
                mAllRubbishFileSizeForSuggest += if (isSelectAll) entity.getSize() else -entity.getSize()
                entity.setStatus(if (isSelectAll) 1 else 0)
            }
        }
        // Category selected sizes are set directly to the total or to zero rather than summed, so
        // they match the checkbox state just shown.
        if (checkBox == mAppCacheCheckBox) {
            mAppCacheRubbishFileSelectSize = if (isSelectAll) mAppCacheRubbishFileSize else 0
            mTvAppCacheSize!!.setText(
                CT_Utils.transformShortType(
                    mAppCacheRubbishFileSelectSize, true
                )
            )
        } else if (checkBox == mRubbishFilesCheckBox) {
            mFileRubbishSelectSize = if (isSelectAll) mFileRubbishSize else 0
            mTvRubbishFilesSize!!.setText(CT_Utils.transformShortType(mFileRubbishSelectSize, true))
        } else if (checkBox == mPackageCheckBox) {
            mPackageRubbishSelectSize = if (isSelectAll) mPackageRubbishSize else 0
            mTvPackageSize!!.setText(CT_Utils.transformShortType(mPackageRubbishSelectSize, true))
        } else if (checkBox == mUninstallPackageCheckBox) {
            mUninstallPackageRubbishFileSelectSize =
                if (isSelectAll) mUninstallPackageRubbishFileSize else 0
            mTvUninstallPackageSize!!.setText(
                CT_Utils.transformShortType(
                    mUninstallPackageRubbishFileSelectSize, true
                )
            )
        }
        Log.d(
            TAG, "updateSubItem: isSelectAll=" + isSelectAll +
                    ",mAllRubbishFileSize=" + CT_Utils.transformShortType(mAllRubbishFileSize, true)
        )
        // Redraws every row after the bulk change, then relabels the clean button with the new
        // overall sum.
        adapter.notifyDataSetChanged()
        updateNowCleanBtnStatusUI(mAllRubbishFileSizeForSuggest)
    }

    /**
     * Appends one entity's block to the rubbish log: size, description, suggestion, app name,
     * package, sorted file paths and group info. It then writes the block and empties sbtips.
     * Nothing happens when HCManager reports teen mode enabled or supported. It needs sbtips
     * created first, which onScanFinished does before its loops.
     */
    private fun writeRubbishEntity2Log(entity: RubbishEntity, logFileName: String?) {
        if (HCManager.getInstance().isTeenEnable(this) || HCManager.getInstance().isTeenPhoneSupport()) {
            return
        }
        val sb = StringBuffer()
        sbtips!!.append("垃圾大小：")
            .append(
                CT_Utils.transformShortType(
                    entity.getSize(),
                    true
                )
            ).append("\n")
        sbtips!!.append("垃圾描述：").append(entity.getDescription()).append(" ")

        // Suggested entities add their file-key count to the to-delete counter used in the
        // summary.
        if (entity.isSuggest() == true) {
            sbtips!!.append("是否建议：").append(entity.isSuggest()).append(" TO_DEL")
            _rubbishSelectedFileCnt += entity.getRubbishKey().size.toLong()
        } else {
            sbtips!!.append("是否建议：").append(entity.isSuggest()).append(" NOT_DEL")
        }
        sbtips!!.append("所属应用：").append(entity.getAppName()).append(" ")
        sbtips!!.append("应用包名：").append(entity.getPackageName()).append("\n")

        val files = entity.getRubbishKey()
        Collections.sort(files)
        if (files != null) {
            for (filePath in files) {
                sbtips!!.append("$filePath \n ")
                sb.append(filePath)
                sb.append("\n")
            }
        }
        _rubbishFileCnt += files.size.toLong()


        // Only the first group id is looked up; without a manager, or without group ids, a
        // placeholder line is written instead.
        if (entity.getmGroupIds() != null) {
            val groupDesc: AppGroupDesc?
            if (mCleanV2Manager != null) {
                groupDesc = mCleanV2Manager!!.getGroupInfo((entity.getmGroupIds())[0])
                if (groupDesc != null) sbtips!!.append(
                    "group_info_ok title:"
                        + groupDesc.mTitle + "group desc:"
                        + groupDesc.mDesc + "\n"
                )
                else sbtips!!.append("group_ID:" + entity.getmGroupIds()[0] + "\n")
            } else {
                sbtips!!.append("group_info_no null" + "\n")
            }
        } else sbtips!!.append("group_info_no null" + "\n")
        // The buffer is emptied after each write so the next entity starts a new block.
        writeRubbishLog(logFileName!!, sbtips.toString())

        sbtips!!.setLength(0)
    }

    /** Appends the content as one line to the file at the given path. */
    private fun writeRubbishLog(path: String, content: String) {
        // Creates the file if needed and opens it in append mode; exceptions from creating or
        // writing are caught and ignored, and the writer is closed in finally whenever it was
        // opened.
        var f: File = File(path)
        var writer: FileWriter? = null
        try {
            if (!f.exists()) {
                f.createNewFile()
            }
            writer = FileWriter(f, true)
            writer.write(content + "\n")
            writer.flush()
        } catch (e: Exception) {
        } finally {
            try {
                if (writer != null) writer.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Setup that runs after the user agrees: binds the layout, reports the language (1 for
     * language "zh", 2 otherwise), gets the clean manager and refreshes its rules when more than a
     * day has passed. It calls initData before initView, since initView needs the worker handler.
     */
    override fun doAfterAgree() {
        super.doAfterAgree()
        mContext = getApplicationContext()
        setContentView(R.layout.ct_cleantask_main)
        val multiLangManager =
            ManagerCreatorC.getManager(MultiLangManager::class.java)
        if ((Locale.getDefault().getLanguage()).equals("zh")) {
            multiLangManager.onCurrentLangNotify(1)
        } else {
            multiLangManager.onCurrentLangNotify(2)
        }
        this.mCleanV2Manager = ManagerCreatorF.getManager(CleanManager::class.java)

        // abs lets a clock moved backwards count too. Example: a last update 30 hours ago gives
        // 108,000,000 ms, above 86,400,000, so the stamp is reset and updateRule runs; with no
        // stored stamp the default 0 makes the gap huge, so the first run updates.
        val response = (System.currentTimeMillis() -
                CommonSharedP.get(this, "tms_clean_update", 0L))
        if (abs(response) > 24 * 60 * 60 * 1000) {
            CommonSharedP.set(
                this, "tms_clean_update",
                System.currentTimeMillis()
            )
            mCleanV2Manager!!.updateRule(null, -1)
        }

        initData()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Cancels the scan, releases the manager and sets it to null, so later scan and clean calls
     * are skipped. It opens the main screen when launched from a notification, or when mStartFrom
     * is non-empty and contains neither "appstore" nor "market", then finishes through the default
     * back handling.
     */
    override fun onBackPressed() {
        if (this.mCleanV2Manager != null) {
            this.mCleanV2Manager!!.cancelScan(0)
            this.mCleanV2Manager!!.onDestroy()
            this.mCleanV2Manager = null
        }
        val skipToHome = !TextUtils.isEmpty(mStartFrom)
                && !mStartFrom.contains("appstore")
                && !mStartFrom.contains("market")
        if (!TextUtils.isEmpty(mNotification) || skipToHome) {
            val start = Intent()
            start.setComponent(
                ComponentName(
                    this.packageName,
                    "com.obtezo.security.lite.newstyle.SC_MainActivity"
                )
            )
            startActivity(start)
        }

        super.onBackPressed()
    }

    /**
     * Dispatches by identity: the scan button acts as back while scanning; a header or arrow opens
     * or closes its list; a checkbox flips its category flag and applies it to all rows; the clean
     * button records statistics and starts cleaning.
     */
    override fun onClick(v: View) {
        if (v === mScannerRubbishBtn) {
            if (isScaning) this.onBackPressed()
        } else if (v === mAppCacheLay || v === mAppCacheMore) {
            updateItemOpenStatus(mAppCacheMore, mAppCacheListview, mAppCacheRubbishList)
        } else if (v === mRubbishFilesLay || v === mRubbishFilesMore) {
            updateItemOpenStatus(mRubbishFilesMore, mRubbishFilesListview, mFileRubbishList)
        } else if (v === mPackageLay || v === mPackageMore) {
            updateItemOpenStatus(mPackageMore, mPackageListview, mPackageRubbishList)
        } else if (v === mUninstallPackageLay || v === mUninstallPackageMore) {
            updateItemOpenStatus(
                mUninstallPackageMore, mUninstallPackageListview, mUninstallPackageRubbishList
            )
        } else if (v === mMemoryCacheLay || v === mMemoryCacheMore) {
            updateItemOpenStatus(mMemoryCacheMore, mMemoryCacheListview, mMemoryRubbishList)
        } else if (v === mAppCacheCheckBox) {
            mIsSelectAllAppCache = !mIsSelectAllAppCache
            updateSubItem(
                mAppCacheRubbishList,
                mAppCacheRubbishAdapter,
                mAppCacheCheckBox,
                mIsSelectAllAppCache
            )
        } else if (v === mRubbishFilesCheckBox) {
            mIsSelectAllFile = !mIsSelectAllFile
            updateSubItem(mFileRubbishList, mFileRubbishAdapter, mRubbishFilesCheckBox, mIsSelectAllFile)
        } else if (v === mPackageCheckBox) {
            mIsSelectAllPackage = !mIsSelectAllPackage
            updateSubItem(mPackageRubbishList, mPackageRubbishAdapter, mPackageCheckBox, mIsSelectAllPackage)
        } else if (v === mUninstallPackageCheckBox) {
            mIsSelectAllUninstall = !mIsSelectAllUninstall
            updateSubItem(
                mUninstallPackageRubbishList, mUninstallPackageRubbishAdapter, mUninstallPackageCheckBox,
                mIsSelectAllUninstall
            )
        } else if (v === mMemoryCacheCheckBox) {
            mIsSelectAllMemory = !mIsSelectAllMemory
            updateSubItem(
                mMemoryRubbishList, mMemoryRubbishAdapter, mMemoryCacheCheckBox, mIsSelectAllMemory
            )
        } else if (v === mNowCleanBtn) {
            UMDataStatistics()
            DataStatisticsManager.onEventObject(mContext, "clean_button_c")
            startCleanRubbish()
        }
    }

    /**
     * Records the entry event and the click time; the layout, manager and scan are set up in
     * doAfterAgree, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataStatisticsManager.onEventObject(this, "clean_ing_s")
        CommonSharedP.set(this, "clear_click_time", System.currentTimeMillis())
        val mActionBar = getSupportActionBar()
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Quits the worker looper, drops pending messages on both handlers, clears every list, nulls
     * mUIHandler so late callbacks post nothing, releases the manager and stops the latest
     * animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseImageView()
        if (mMainJobThread != null) {
            mMainJobThread!!.getLooper().quitSafely()
        }
        if (null != mMainJobHandler) {
            mMainJobHandler?.removeCallbacksAndMessages(null)
        }
        if (mRubbishAdapter != null) {
            mRubbishAdapter = null
        }
        if (mScannerRubbishTypeList != null) {
            mScannerRubbishTypeList.clear()
        }
        if (mAppCacheRubbishList != null) {
            mAppCacheRubbishList!!.clear()
        }
        if (mFileRubbishList != null) {
            mFileRubbishList!!.clear()
        }
        if (mPackageRubbishList != null) {
            mPackageRubbishList!!.clear()
        }
        if (mInstallPackageRubbishList != null) {
            mInstallPackageRubbishList!!.clear()
        }
        if (mUninstallPackageRubbishList != null) {
            mUninstallPackageRubbishList!!.clear()
        }
        if (mMemoryRubbishList != null) {
            mMemoryRubbishList!!.clear()
        }
        if (this.mUIHandler != null) {
            this.mUIHandler!!.removeCallbacksAndMessages(null)
            this.mUIHandler = null
        }

        if (mCleanV2Manager != null) {
            mCleanV2Manager!!.onDestroy()
        }
        if (mSvgaImagePlayer != null && mSvgaImagePlayer!!.svgaView.isAnimating) {
            mSvgaImagePlayer!!.svgaView.stopAnimation(
                mSvgaImagePlayer!!.svgaView.clearsAfterStop
            )
        }
    }

    /**
     * Receives scan events from the manager; it never touches views directly and instead writes
     * fields and posts messages to mUIHandler.
     */
    inner class ScanTaskCallBack : IScanTaskCallBack {
        /**
         * Optional log path; null means DEFAULT_LOG_FILE_NAME, and onScanFinished sets it back to
         * null after use.
         */
        var mLogFileName: String? = null
        var mFileCnt: Long = 0

        override fun onScanError(errorCode: Int, holder: RubbishHolder?) {
            Log.d(TAG, "onScanError:= $errorCode")
            isScaning = false
        }

        /**
         * Turns the holder into screen data. For each category it sums total and suggested sizes,
         * sets each entity's status from isSuggest, adds rows and logs the entity. It then stores
         * the overall sums, marks the progress rows done with a 300 ms pause each, and posts
         * MSG_SDSCANNER_END unless the screen is closing.
         */
        override fun onScanFinished(holder: RubbishHolder?) {
            Log.d(TAG, "onScanFinished: ")
            // Kept so cleanRubbish and select-all act on these same entity objects.
            mCurrentRubbish = holder
            var logFile = mLogFileName
            if (logFile == null) logFile = DEFAULT_LOG_FILE_NAME
            // Removes the previous log so this scan's entries are appended to an empty file.
            File(logFile!!).delete()
            sbtips = StringBuffer()


            if (holder != null) {
                // Every APK entity adds to the totals, but only one whose description matches a
                // known label gets a row; the not-installed label uses the icon read from the APK
                // at the first key, the other labels use the installed app's icon.
                if (holder.getmApkRubbishes() != null) {
                    val apkRubbishList: MutableList<RubbishEntity> =
                        holder.getmApkRubbishes()
                    // The row list is cleared before it is filled again from this holder.
                    mPackageRubbishList!!.clear()
                    for (entity in apkRubbishList) {
                        mPackageRubbishSize += entity.getSize()
                        if (entity.isSuggest() == true) {
                            mPackageRubbishSelectSize += entity.getSize()
                        }
                        // Status starts at 1 for suggested entities and 0 otherwise, matching the
                        // initial selected sums.
                        entity.setStatus(if (entity.isSuggest() == true) 1 else 0)
                        if (getString(R.string.ct_apk_not_installed).equals(
                                entity.getDescription()
                            )
                        ) {
                            mPackageRubbishList!!.add(
                                CT_ScannerRubbishItemBean(
                                    CommonPackage.getApkIcon(
                                        entity.getRubbishKey()[0],
                                        mContext
                                    ), entity, entity.isSuggest()
                                )
                            )
                        } else if ((getString(R.string.ct_apk_new)).equals(
                                entity.getDescription()
                            )
                            || (getString(R.string.sc_apk_old)).equals(
                                entity.getDescription()
                            )
                            || (getString(R.string.sc_apk_installed)).equals(entity.getDescription())
                        ) {
                            mPackageRubbishList!!.add(
                                CT_ScannerRubbishItemBean(
                                    CT_Utils.getAppIcon(
                                        this@CT_MainActivity,
                                        entity.getPackageName()
                                    ),
                                    entity, entity.isSuggest()
                                )
                            )
                        }
                        writeRubbishEntity2Log(entity, logFile)
                    }

                    // Example: a total of 300 with 300 suggested starts the category as
                    // select-all; any unsuggested bytes leave it off.
                    mIsSelectAllPackage = (mPackageRubbishSize == mPackageRubbishSelectSize)
                }

                // System rubbish arrives as a map, so its values are copied into a list to loop
                // over; zero-size entities count toward the sums and are logged but get no row.
                if (holder.getmSystemRubbishes() != null) {
                    val file: MutableList<RubbishEntity> =
                        ArrayList<RubbishEntity>(holder.getmSystemRubbishes().values)
                    mFileRubbishList!!.clear()
                    for (entity in file) {
                        mFileRubbishSize += entity.getSize()
                        if (entity.isSuggest() == true) {
                            mFileRubbishSelectSize += entity.getSize()
                        }
                        entity.setStatus(if (entity.isSuggest() == true) 1 else 0)
                        if (entity.getSize() != 0L) {
                            mFileRubbishList!!.add(
                                CT_ScannerRubbishItemBean(
                                    entity,
                                    entity.isSuggest()
                                )
                            )
                        }
                        writeRubbishEntity2Log(entity, logFile)
                    }

                    mIsSelectAllFile = (mFileRubbishSize == mFileRubbishSelectSize)
                }

                // Installed-app cache follows the same pattern, with the row icon looked up by
                // package name.
                if (holder.getmInstallRubbishes() != null) {
                    val cache: MutableList<RubbishEntity> =
                        ArrayList<RubbishEntity>(holder.getmInstallRubbishes().values)
                    mAppCacheRubbishList!!.clear()
                    for (entity in cache) {
                        mAppCacheRubbishFileSize += entity.getSize()
                        if (entity.isSuggest() == true) {
                            mAppCacheRubbishFileSelectSize += entity.getSize()
                        }
                        entity.setStatus(if (entity.isSuggest() == true) 1 else 0)
                        if (entity.getSize() != 0L) {
                            mAppCacheRubbishList!!.add(
                                CT_ScannerRubbishItemBean(
                                    CT_Utils.getAppIcon(
                                        this@CT_MainActivity,
                                        entity.getPackageName()
                                    ),
                                    entity, entity.isSuggest()
                                )
                            )
                        }
                        writeRubbishEntity2Log(entity, logFile)
                    }

                    mIsSelectAllAppCache =
                        (mAppCacheRubbishFileSize == mAppCacheRubbishFileSelectSize)
                }

                // Leftover rows take their icon from the APK path at the first key, which requires
                // each non-zero entity to have at least one key.
                if (holder.getmUnInstallRubbishes() != null) {
                    val userRubbishes: MutableList<RubbishEntity> =
                        ArrayList<RubbishEntity>(holder.getmUnInstallRubbishes().values)
                    mUninstallPackageRubbishList!!.clear()
                    for (entity in userRubbishes) {
                        mUninstallPackageRubbishFileSize += entity.getSize()
                        if (entity.isSuggest() == true) {
                            mUninstallPackageRubbishFileSelectSize += entity.getSize()
                        }
                        entity.setStatus(if (entity.isSuggest() == true) 1 else 0)
                        if (entity.getSize() != 0L) {
                            mUninstallPackageRubbishList!!.add(
                                CT_ScannerRubbishItemBean(
                                    CommonPackage.getApkIcon(
                                        entity.getRubbishKey()[0],
                                        mContext
                                    ), entity, entity.isSuggest()
                                )
                            )
                        }

                        writeRubbishEntity2Log(entity, logFile)
                    }

                    mIsSelectAllUninstall =
                        (mUninstallPackageRubbishFileSize == mUninstallPackageRubbishFileSelectSize)
                }

                //最后输出摘要
                sbtips!!.append("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u3010\u6c47\u603b\u3011 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n ")
                sbtips!!.append(
                    StringBuilder("总的垃圾大小 ：：").append(
                        holder.getAllRubbishFileSize()
                    ).toString()
                ).append("\n")
                sbtips!!.append(
                    StringBuilder("建议删除大小 ：：").append(
                        holder.getSuggetRubbishFileSize()
                    ).toString()
                ).append("\n")
                sbtips!!.append("垃圾文件数 ：：").append(_rubbishFileCnt).append(
                    " 要删除的文件数 ：："
                )
                    .append(_rubbishSelectedFileCnt).append("\n")
                // Resets the override so the next scan uses the default path unless it is set
                // again.
                mLogFileName = null
                // Example: APK 100, files 200, cache 300 and leftovers 0 give a 600 total; with
                // suggested 100, 0, 300 and 0, the clean button starts at 400.
                mAllRubbishFileSize = mPackageRubbishSize + mFileRubbishSize +
                        mAppCacheRubbishFileSize + mUninstallPackageRubbishFileSize
                mAllRubbishFileSizeForSuggest = mPackageRubbishSelectSize +
                        mFileRubbishSelectSize + mAppCacheRubbishFileSelectSize +
                        mUninstallPackageRubbishFileSelectSize
                if (holder.getAllRubbishFileSize() > 0) {
                    mRubbishTotal = CT_Utils.transformShortType(
                        mAllRubbishFileSize, true
                    )
                }

                // Each progress row gets a redraw message and a 300 ms sleep on this thread, so
                // with five rows the end message arrives about 1.5 s after the sums are ready.
                for (i in 0 until mScannerRubbishTypeList!!.size) {
                    // Back during the scan closes the screen, whose onDestroy empties these lists.
                    if (isFinishing || isDestroyed) return
                    mScannerRubbishTypeList!!.get(i).scannerType = 1
                    mUIHandler?.sendEmptyMessage(MSG_UPDATE_SCANNER_INTEM_UI)
                    try {
                        Thread.sleep(300)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // Checked again after the loop so that a destroyed screen gets no end message and
                // isScaning keeps its value after teardown.
                if (isFinishing || isDestroyed) return
                isScaning = false
                mUIHandler?.sendEmptyMessage(MSG_SDSCANNER_END)
            }
        }

        /**
         * Stores the directory path and asks the UI for a refresh; the size shown beside it is
         * whatever onRubbishFound computed last.
         */
        override fun onDirectoryChange(path: String, flag: Int) {
            mScannerFilePath = path
            mUIHandler?.sendEmptyMessage(MSG_SDSCANNER_FOUND_RUBBISH_START)
        }

        /**
         * Adds to the running total and prepares the number and unit text without posting, so the
         * display catches up on the next directory change.
         */
        override fun onRubbishFound(entity: RubbishEntity) {
            // Needs at least one key; the first one becomes the path shown as current.
            mScannerFilePath = entity.getRubbishKey()!![0]
            mRubbishFoundSize += entity.getSize()
            mEntitySize = CT_Utils.transformShortType(mRubbishFoundSize, false)
            mEntityFileUnit = CT_Utils.transformStringType(mRubbishFoundSize)
        }


        override fun onScanCanceled(holder: RubbishHolder?) {
            Log.d(TAG, "onScanCanceled: ")
        }

        /**
         * Sets isScaning so the scan button works as stop, and posts the start message, which has
         * also been sent once by initView.
         */
        override fun onScanStarted() {
            Log.d(TAG, "onScanStarted: ")
            isScaning = true
            mUIHandler?.sendEmptyMessage(MSG_SDSCANNER_START)
        }

    }

    /**
     * Creates a new holder, binds the given view, sets Backward fill and a non-positive loop
     * count, which the SVGA view treats as repeating without end, and decodes the asset with the
     * SVGA parser. Playback starts once parsing completes, nothing plays if decoding fails, and a
     * finished animation makes the circle image visible.
     */
    fun startMotionAnimation(svgaView: SVGAImageView?, fileName: String) {
        mSvgaImagePlayer = SvgaHolder(this)
        mSvgaImagePlayer!!.svgaView = svgaView
        mSvgaImagePlayer!!.svgaView.fillMode = SVGAImageView.FillMode.Backward
        mSvgaImagePlayer!!.svgaView.loops = -1
        mSvgaImagePlayer!!.svgaView.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                mImCleanCircle!!.setVisibility(View.VISIBLE)
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
        val player = mSvgaImagePlayer!!
        val parseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mSvgaImagePlayer!!.svgaView.setVideoItem(videoItem)
                mSvgaImagePlayer!!.svgaView.startAnimation()
            }

            override fun onError() {
            }
        }
        // A null view is logged and no decoding starts.
        if (player.svgaView == null) {
            Log.e("SVGAImagePlayer", "svga imageview is null!!")
        } else {
            player.parser.decodeFromAssets(fileName, parseCompletion)
        }
    }

    /**
     * Turns clean events into UI messages; finish, error and cancel all post MSG_SDCLEAN_END, so
     * every outcome leads to the done screen.
     */
    inner class CleanCallback : ICleanTaskCallBack {
        override fun onCleanStarted() {
            Log.i(TAG, "onCleanStarted : ")
            mUIHandler?.sendEmptyMessage(MSG_SDCLEAN_START)
        }

        /**
         * Stores percent and path in fields before posting, so the handler reads the values on the
         * main thread.
         */
        override fun onCleanProcessChange(percent: Int, currentPath: String?) {
            mCleanFilePath = currentPath
            mNowPercent = percent
            mUIHandler?.sendEmptyMessage(MSG_SDCLEANING)
            Log.i(TAG, "onCleanProcessChange : $percent% ::$currentPath")
        }

        override fun onCleanFinished() {
            mUIHandler?.sendEmptyMessage(MSG_SDCLEAN_END)
            Log.i(TAG, "onCleanFinish : ")
        }

        override fun onCleanError(errorCode: Int) {
            mUIHandler?.sendEmptyMessage(MSG_SDCLEAN_END)
            Log.i(TAG, "onCleanError : ")
        }

        override fun onCleanCanceled() {
            mUIHandler?.sendEmptyMessage(MSG_SDCLEAN_END)
            Log.i(TAG, "onCleanCanceled : ")
        }
    }

}
