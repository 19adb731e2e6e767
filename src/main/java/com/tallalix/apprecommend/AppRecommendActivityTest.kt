/*
 * Shows a list of recommended apps fetched through AppRecommendUtils, reports their exposure and
 * clicks, and lets each row open, download or show the details of an app. onCreate requests the
 * data, upDateUi moves the response onto the UI thread, and populateAppList builds the adapter and
 * wires its listeners: a row tap goes to the detail screen, a button tap launches or downloads the
 * app. Two paths redraw the same adapter: a package-added broadcast, and a handler loop that
 * reposts itself every 2000 ms while needUpdate is true. onResume starts that loop and onStop ends
 * it, while onDestroy unregisters the receiver and drops pending messages.
 */
package com.tallalix.apprecommend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tallalix.apprecommend.adapt.AppRecommendAdapter
import com.tallalix.apprecommend.bean.AppRecommendCallback
import com.tallalix.apprecommend.bean.AppRecommendReportBean
import com.tallalix.apprecommend.bean.AppRecommendResponseBean
import com.tallalix.apprecommend.utils.AppRecommendReportUtil
import com.tallalix.apprecommend.utils.AppRecommendUtils
import com.tallalix.sc.common.utils.CommonDownloadManager
import com.tallalix.sc.common.utils.CommonPackage
import com.tallalix.sc.common.utils.CommonSharedP

import java.util.ArrayList

class AppRecommendActivityTest : AppCompatActivity() {
    var list: RecyclerView? = null
    var receiver: BroadcastReceiver? = null
    var needUpdate = false
    /**
     * Each message schedules the next one before redrawing, so the loop runs until needUpdate
     * turns false. The message code is never checked, so the 100 posted by onResume and the 0
     * posted here behave the same.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (needUpdate) {
                sendEmptyMessageDelayed(0, 2000)
                if (list != null && list!!.adapter != null) {
                    list!!.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Passes the row's trackData as the only extra. The detail screen finishes at once if that
     * extra is null or empty.
     */
    private fun goToDetail(trackData: String) {
        val intent = Intent(this@AppRecommendActivityTest, AppRecommendDetailActivity::class.java)
        intent.putExtra("app_recommend_detail", trackData)
        startActivity(intent)
    }

    /**
     * The fetch callback may arrive on any thread, so the adapter is built on the UI thread.
     */
    private fun upDateUi(bean: AppRecommendResponseBean) {
        runOnUiThread { populateAppList(bean) }
    }

    /**
     * A response with no data or no app list leaves the screen without an adapter and sends no
     * report.
     */
    private fun populateAppList(bean: AppRecommendResponseBean) {
        if (bean.data?.appList != null) {
            val appList: List<AppRecommendResponseBean.DataBean.AppListBean> =
                bean.data!!.appList!!
            if (list != null) {
                list!!.setAdapter(
                    AppRecommendAdapter(appList.toMutableList())
                )
            }
            (list?.adapter as AppRecommendAdapter).run {
                // Only the install button is handled, and i indexes the same appList the adapter
                // was built from.
                setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?,
                                              view: View,
                                              i ->
                    if (view.id == R.id.recommend_install) {
                        // A button whose text equals this literal launches the app by package
                        // name. Any other text leads to the download path.
                        if ((view as TextView).text == "打开") {
                            CommonPackage.startAppFromPackageName(this@AppRecommendActivityTest, appList[i].pkgName)
                        } else {
                            // Looks up the download id saved under this download URL, with 0 as
                            // the default when none has been saved.
                            val id =
                                CommonSharedP.get(
                                    this@AppRecommendActivityTest,
                                    "app_recommend",
                                    appList[i].downUrl,
                                    0L
                                )
                            // A nonzero id means a download is already recorded for this URL, so
                            // repeated taps start nothing new.
                            if (id == 0L) {
                                val down =
                                    CommonDownloadManager.download(
                                        this@AppRecommendActivityTest,
                                        appList[i].downUrl,
                                        appList[i].pkgName,
                                        false,
                                        false
                                    )
                                // The mappings are saved and a click is reported only when the
                                // returned id is not -1.
                                if (down != -1L) {
                                    CommonSharedP.set(
                                        this@AppRecommendActivityTest,
                                        "app_recommend",
                                        appList[i].downUrl,
                                        down
                                    )
                                    // A second entry maps the download id back to the row's
                                    // trackData, so each key leads to the other.
                                    CommonSharedP.set(
                                        this@AppRecommendActivityTest,
                                        "app_recommend",
                                        down.toString(),
                                        appList[i].trackData
                                    )
                                    AppRecommendReportUtil.report(
                                        AppRecommendReportBean(
                                            this@AppRecommendActivityTest,
                                            listOf(appList[i].trackData),
                                            "reportClick900",
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // A tap on the row itself opens the detail screen for appList[i].
                setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view1: View?, i ->
                    onAppItemClick(
                        appList,
                        adapter1!!, view1!!, i
                    )
                }
            }
            // Report exposure of every app shown in the list
            val iterator2: Iterator<AppRecommendResponseBean.DataBean.AppListBean> =
                appList.iterator()
            val urls2: MutableList<String> = ArrayList(appList.size)
            while (iterator2.hasNext()) {
                urls2.add(iterator2.next().trackData)
            }
            // One exposure report covers the whole list: six apps give a single report with six
            // trackData strings, and an empty list sends none.
            if (urls2.isNotEmpty()) {
                AppRecommendReportUtil.report(
                    AppRecommendReportBean(
                        this@AppRecommendActivityTest,
                        urls2,
                        "reportExposure"
                    )
                )
            }
        }
    }

    private fun onAppItemClick(
        list: List<AppRecommendResponseBean.DataBean.AppListBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        goToDetail(list[i].trackData)
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_recommend_list)
        list = findViewById(R.id.list)
        // Starts the fetch. onFailure does nothing, so a failed request leaves the list empty.
        AppRecommendUtils.getAppRecommend(this@AppRecommendActivityTest, 6, 3,
            object : AppRecommendCallback<AppRecommendResponseBean> {
                override fun onResponse(responseBean: AppRecommendResponseBean) {
                    upDateUi(responseBean)
                }

                override fun onFailure() {}
            })
        // Rebinds the rows whenever a package is installed, without waiting for the next handler
        // tick.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (list != null && list!!.adapter != null) {
                    list!!.adapter!!.notifyDataSetChanged()
                }
            }
        }
        // Package broadcasts carry a "package:" data URI and only match filters declaring that scheme
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        registerReceiver(
            receiver, filter,
            RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        // Drops any pending redraw so the handler does not touch the list after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Starts the redraw loop 2000 ms later. needUpdate is set on this same thread before that
        // message can be handled.
        handler.sendEmptyMessageDelayed(100, 2000)
        needUpdate = true
    }

    override fun onStop() {
        super.onStop()
        // The next handler message then ends the loop instead of reposting.
        needUpdate = false
    }
}
