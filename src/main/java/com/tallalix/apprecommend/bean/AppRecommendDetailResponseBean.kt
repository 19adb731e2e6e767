/*
 * Models the app-detail response: errCode and msg, then an optional data object whose info
 * describes one app. Info holds download, version, label, corner-mark and publisher fields. Every
 * class has a no-arg constructor, so Gson keeps the defaults shown for keys absent from the JSON.
 * @Keep keeps the top-level class from being renamed or stripped by the shrinker, since Gson maps
 * fields by name.
 */
package com.tallalix.apprecommend.bean

import androidx.annotation.Keep

@Keep
class AppRecommendDetailResponseBean {
    var errCode = 0
    var msg = ""
    /**
     * Stays null when the response carries no data object; readers must check before using info.
     */
    var data: DataBean? = null

    class DataBean {
        var info: InfoBean? = null

        class InfoBean {
            var adType = 0
            var id = 0
            var parentId = 0
            var parentName = ""
            var apkName = ""
            var imgUrl = ""
            var verName = ""
            var verCode = 0
            var pName = ""
            var downUrl = ""
            /**
             * Long, so sizes above the Int range parse without overflow; the same holds for
             * downNum.
             */
            var fileSize: Long = 0
            var downNum: Long = 0
            var md5 = ""
            var shotImgId = ""
            var shotImg = ""
            var label = ""
            /**
             * A null list means the key was missing, as distinct from an empty list.
             */
            var labelList: List<LabelListBean>? = null

            class LabelListBean {
                var labelId = 0
                var parent = 0
                var labelName = ""
                var labelBg = ""
                var labelFont = ""
                var imageUrl = ""
            }

            var labelNames: List<String>? = null
            var company = ""
            var companyType = 0
            var charge = 0
            var uptime = ""
            var iconUrl = ""
            var desc = ""
            var web_info_url = ""
            var desktopFileSize = 0
            var security = 0
            var droiTest = 0
            var offLogo = 0
            var hot = 0
            var activity = ""
            var activityUrl = ""
            var forceShow = 0
            var isAd = 0
            var isBusiness = 0
            var verUptDes = ""
            var trackData = ""
            var brief = ""
            var integral = 0
            var banner = ""
            /**
             * Null unless the response includes a corner-mark object.
             */
            var cornerMarkInfo: CornerMarkInfoBean? = null

            class CornerMarkInfoBean {
                var type = 0
                var name = ""
                var hdImageUrl = ""
                var nhdImageUrl = ""
            }

            var stars = 0
            var permission = ""
            var privacyAgreement = ""
        }
    }
}
