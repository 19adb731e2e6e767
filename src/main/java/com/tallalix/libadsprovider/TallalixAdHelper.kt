/*
 * Maps ad placement keys to ad configurations and hands out AdMob-backed ad objects. getADConfig
 * picks the ad type from the key and, for native ads, a width from the screen size. init marks the
 * SDK as started so later getTallalixAd calls skip their own init; until then each getTallalixAd
 * call inits its new ad object with the application. App id, app key and third-party ids come from
 * a JSON asset that is read and parsed once, on first use, falling back to empty defaults when
 * reading or parsing fails.
 */
package com.tallalix.libadsprovider

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.blankj.utilcode.util.Utils
import com.tallalix.libadsprovider.ads.admob.AdmobTallalixAd
import com.tallalix.libadsprovider.base.TallalixAd
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.AdType
import com.tallalix.libadsprovider.utils.TallalixAdUtils
import com.tallalix.libadsprovider.utils.UIUtils
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * TallalixAd Helper - Ad system initialization and configuration helper
 */
object TallalixAdHelper {
    /**
     * Placement keys; getADConfig matches these string values exactly, so a key outside this list
     * becomes a banner.
     */
    const val ADS_CHARGING_HOME_NATIVE = "SE_CHARGING_HOME_NATIVE"
    const val ADS_CHARGING_OPT_TOP_NATIVE = "SE_CHARGINT_OPT_TOP_NATIVE"
    const val ADS_CPU_TOP_NATIVE = "SE_CUP_TOP_NATIVE"
    const val ADS_HOME_BOTTOM_NATIVE = "SE_HOME_BOTTOM_NATIVE"
    const val ADS_OPTIMIZ_SCENARIO_NATIVE = "SE_OPTIMIZ_NATIVE"

    const val ADS_SCREEN_BOTTOM_NATIVE = "SE_SCREEN_OFF_BOTTOM_NATIVE"

    const val ADS_SPLASH = "SE_SPLASH"
    const val ADS_TAB_BOTTOM_NATIVE = "SE_TAB_BOTTOM_NATIVE"
    const val ADS_VIRUS_SCAN_END_INTER = "SE_VIRUS_SCAN_END"
    const val ADS_WIFI_SCAN_END_INTER = "SE_WIFI_SCAN_END"

    private const val JSON_CONFIG_FILE = "tallalix_admob_ad.json"

    const val SPLASH_AD = "splash_ad"
    const val TAG = "TallalixAd"
    /**
     * Set only by init and never cleared; getTallalixAd reads it to decide whether each new ad
     * inits itself.
     */
    private var hasInit = false

    @JvmStatic
    fun getADConfig(key: String): TallalixAdConfig {
     // Splash gets APP_OPEN, the two scan-end keys INTERSTITIAL, seven listed keys NATIVE, and
     // every other key, SPLASH_AD included, BANNER.
     val adType= when(key){
          ADS_TAB_BOTTOM_NATIVE->{
              AdType.NATIVE
          }
          ADS_HOME_BOTTOM_NATIVE->{
              AdType.NATIVE
          }
          ADS_CPU_TOP_NATIVE->{
              AdType.NATIVE
          }
          ADS_WIFI_SCAN_END_INTER->{
              AdType.INTERSTITIAL
          }
          ADS_SPLASH->{
              AdType.APP_OPEN
          }
          ADS_VIRUS_SCAN_END_INTER->{
              AdType.INTERSTITIAL
          }
          ADS_OPTIMIZ_SCENARIO_NATIVE->{
              AdType.NATIVE
          }
          ADS_CHARGING_OPT_TOP_NATIVE->{
              AdType.NATIVE
          }
          ADS_SCREEN_BOTTOM_NATIVE->{
               AdType.NATIVE
          }
          ADS_CHARGING_HOME_NATIVE->{
              AdType.NATIVE
          }
          else ->{
              AdType.BANNER
          }
      }
        var width=0
        // Example: a 1080 px wide screen gives a native width of 1008; every other type gets 0.
        when(adType){
            AdType.NATIVE->{
                //ad width=screen_width-72
                width=UIUtils.getScreenWidthInPx(Utils.getApp())-72
            }
            else->{
                width=0
            }
        }
        // adType is passed as its value field, and adId is looked up by the same placement key.
        return   TallalixAdConfig(
            adPosition = key,
            adId = TallalixAdUtils.getID(key),
            adType = adType.value,
            adWidth = width
        )

    }

    /**
     * Init AdMob SDK.
     *
     * @param context General context
     */

    @JvmStatic
    fun init(context: Context) {
        // The flag is set before the SDK init runs, so getTallalixAd skips init even if this call
        // throws.
        this.hasInit = true
        AdmobTallalixAd().init(context)
    }

    @JvmStatic
    fun setPersonalRecommend(isPersonal: Boolean) {
    }

    @JvmStatic
    fun getTallalixAd(): TallalixAd {
        // A new ad object is built on every call, so callers do not share one instance.
        val ad = AdmobTallalixAd()
        // 如果已经初始化则不需要初始化
        if (!this.hasInit) {
            val application = Utils.getApp()
            ad.init(application)
        }
        return ad
    }

    /**
     * Get third-party AdMob banner ID.
     *
     * @param key Name of ad item
     * @return Third-party AdMob banner ID, or empty if none is set
     */

    fun get3rdAppId(key: String): String {
        // A key absent from third_app_id yields an empty string instead of null.
        return jsonConfig.third_app_id[key] ?: ""
    }

    /**
     * Builds a one-element JSON array, e.g. "0" gives [{"name":"personal_ads_type","value":"0"}];
     * returns "1" if building throws.
     */
    private fun getData(isPersonal: String): String {
        val array = JSONArray()
        try {
            val `object` = JSONObject()
            `object`.put("name", "personal_ads_type")
            `object`.put("value", isPersonal)
            array.put(`object`)
            val data: String = array.toString()
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            return "1"
        }
    }

  /**
   * Empty string when the config asset could not be loaded or parsed.
   */
  fun getAppId(): String {
        return jsonConfig.app_id
    }

  fun getAppKey(): String {
        return jsonConfig.app_key
    }

    /**
     * Get layout id via id name.
     *
     * @param layoutName Name of the layout id
     * @return Layout id, 0 if no layout found
     */
    fun getLayoutId(layoutName: String): Int {
        var layoutId = 0
        try {
            // Looks up the public static field named layoutName in the generated R.layout class,
            // so getInt takes null; an unknown name throws, is logged and leaves 0.
            val field = R.layout::class.java.getField(layoutName)
            layoutId = field.getInt(null)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get layout resource id for: $layoutName", e)
        }
        return layoutId
    }


    /**
     * Property names match the JSON keys in the asset, and the defaults form the config used when
     * loading or parsing fails.
     */
    @Keep
  data class JsonConfig(
        val app_id: String = "",
        val app_key: String = "",
        val third_app_id: Map<String, String> = mapOf(),
        val ad_placements: Map<String, TallalixAdConfig> = mapOf()
    )


    /**
     * Any Gson parse error is logged and replaced by an empty JsonConfig, so callers never see the
     * exception.
     */
    private fun parseConfig(config: String): JsonConfig = try {
        Gson().fromJson(config, JsonConfig::class.java)
    } catch (ex: Exception) {
        Log.d(TAG, "Failed to parse config file", ex)
        JsonConfig()
    }


    /**
     * Lazy, so the asset is read on the first call to get3rdAppId, getAppId or getAppKey and
     * reused afterwards.
     */
    private val jsonConfig:JsonConfig by lazy {
         loadJsonConfig()
    }

    /**
     * Loads the ad config; returns the default config if loading or parsing fails.
     *
     * @return parsed config
     */
    private fun loadJsonConfig(): JsonConfig {
        return try {
            // use closes the reader even if readText throws; a missing asset throws here and falls
            // back to the empty config.
            val config = Utils.getApp().assets.open(JSON_CONFIG_FILE).bufferedReader().use { it.readText() }
            parseConfig(config)
        } catch (e: Exception) {
            Log.d(TAG, "get assets config error: $e")
            JsonConfig()
        }
    }
}
