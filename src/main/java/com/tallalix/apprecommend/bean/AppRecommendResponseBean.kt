/*
 * Holds the recommendation list response that AppRecommendUtils parses with Gson: an error code
 * and message, plus an optional data block whose appList has one entry per recommended app; the
 * class annotated with @Keep is not removed or renamed by shrinking.
 */
package com.tallalix.apprecommend.bean

import androidx.annotation.Keep

@Keep
class AppRecommendResponseBean {
    /**
     * Stays null when the reply carries no data block.
     */
    var data: DataBean? = null
    var errCode: Int = 0
    var msg: String = ""

    class DataBean {
        /**
         * Null or empty when the server returns no apps.
         */
        var appList: List<AppListBean>? = null

        class AppListBean {
            var adType: Int = 0
            var apkId: String = ""
            var apkName: String = ""
            var pkgName: String? = ""
            var iconUrl: String = ""
            var downUrl: String = ""
            var verName: String = ""
            var verCode: Int = 0
            var md5: String = ""
            var fileSize: Long = 0
            var desktopFileSize: Int = 0

            /**
             * 下载量及次数
             */
            var downNum: Long = 0
            var brief: String = ""
            var categoryName: String = ""
            var interfaceName: String = ""
            var averageRating: Int = 0
            var desc: String = ""
            var newFeature: String = ""
            var releaseDate: String = ""
            var labelList: Any? = null
            var categoryId: Int = 0

            /**
             * 资源类型
             */
            var resType: Int = 0
            /**
             * Passed on unchanged; nothing here reads what it contains.
             */
            var trackData: String = ""
        }
    }
}
