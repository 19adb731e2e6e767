/*
 * Binds recommended-app rows: each row shows the icon, name, description, and file size with
 * download count. It also shows the state of an install button. If the package is installed, the
 * button reads "open". Otherwise a download task id saved per download URL in the "app_recommend"
 * preferences is looked up, and its DownloadManager progress is shown as a percentage. If that
 * task no longer exists, the saved entries are cleared and the button goes back to "install".
 */
package com.tallalix.apprecommend.adapt

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.widget.ImageView
import android.widget.ProgressBar

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallalix.apprecommend.R
import com.tallalix.apprecommend.bean.AppRecommendResponseBean.DataBean.AppListBean
import com.tallalix.apprecommend.utils.AppRecommendUtils
import com.tallalix.sc.common.utils.CommonPackage
import com.tallalix.sc.common.utils.CommonSharedP

class AppRecommendAdapter(data: MutableList<AppListBean>) :
    BaseQuickAdapter<AppListBean, BaseViewHolder>(R.layout.recommend_app_item, data) {

    /**
     * Fetched lazily on the first progress query and reused for every later bind.
     */
    private var downloadManager: DownloadManager? = null

    init {
        // Registers the install button as a child-click view, so the adapter's child-click
        // listener receives its taps.
        addChildClickViewIds(R.id.recommend_install)
    }

    /**
     * Returns the whole-number percent of task id, 0 when the total size is not yet positive, and
     * -1 when there is no cursor or no row for the id.
     */
    private fun getDownloadPercent(id: Long): Int {
        if (downloadManager == null) {
            downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        val query = DownloadManager.Query().setFilterById(id)
        downloadManager?.let {
            val cursor: Cursor? = it.query(query)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnTotalBytes =
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val totalBytes = cursor.getLong(columnTotalBytes)
                    val columnBytesDownLoaded =
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val downloadByte = cursor.getLong(columnBytesDownLoaded)
                    // Closed before returning on both branches, so the cursor never outlives one
                    // query.
                    cursor.close()
                    // Integer division floors the value, e.g. 512 of 2048 bytes gives 51200 / 2048
                    // = 25.
                    return if (totalBytes > 0L) (downloadByte * 100 / totalBytes).toInt() else 0
                } else {
                    cursor.close()
                }
            }
        }
        // Also reached if the system service cast yields nothing to query; callers treat -1 as "no
        // download record".
        return -1
    }

    override fun convert(holder: BaseViewHolder, item: AppListBean) {
        val imageView = holder.getView<ImageView>(R.id.recommend_icon)
        Glide.with(context).load(item.iconUrl).into(imageView)
        holder.setText(R.id.recommend_pkg, item.apkName)
        holder.setText(R.id.recommend_desc, item.desc)
        holder.setText(
            R.id.recommend_description,
            ConvertUtils.byte2FitMemorySize(item.fileSize) + "|" + AppRecommendUtils.convertToWTimes(item.downNum) + "下载"
        )
        // "打开" means "open"; progress is zeroed because no download is relevant once the app is
        // present.
        if (CommonPackage.isAppExist(context, item.pkgName)) {
            holder.setText(R.id.recommend_install, "打开")
            holder.getView<ProgressBar>(R.id.recommend_progress).progress = 0
        } else {
            // The download URL is the key and 0L is the default, so 0 means no task was ever
            // recorded.
            val taskId = CommonSharedP.get(context, "app_recommend", item.downUrl, 0L)
            if (taskId != 0L) {
                val percent = getDownloadPercent(taskId)
                if (percent == -1) {
                    // "安装" means "install".
                    holder.setText(R.id.recommend_install, "安装")
                    // Both mappings (URL to id, and id string to its entry) are removed so later
                    // binds skip the stale task.
                    CommonSharedP.remove(context, "app_recommend", item.downUrl)
                    CommonSharedP.remove(context, "app_recommend", taskId.toString())
                } else {
                    // A 25 percent download shows "25%" on the button.
                    holder.setText(R.id.recommend_install, "$percent%")
                    holder.setTextColor(R.id.recommend_install, Color.parseColor("#3D94FE"))
                }
                holder.getView<ProgressBar>(R.id.recommend_progress).progress = percent
            } else {
                holder.getView<ProgressBar>(R.id.recommend_progress).progress = 0
                holder.setText(R.id.recommend_install, "安装")
                holder.setTextColor(R.id.recommend_install, Color.parseColor("#3D94FE"))
            }
        }
    }
}
