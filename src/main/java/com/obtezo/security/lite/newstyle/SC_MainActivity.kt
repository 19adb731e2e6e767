/*
 * Hosts the main screen: three tab fragments (home, toolbox, me) share the R.id.content container
 * and are switched by hiding all of them and showing one, with the fragments created only on first
 * use. onCreate starts a background service, sends a privacy-update request no more than the time
 * check allows, asks for an app update, checks membership, and either restores the fragments from
 * saved state or shows home. The class also supplies the privacy-update dialog with its text,
 * links and agree/disagree handling. onResume asks for notification permission, shows that dialog
 * when a stored flag is set, and shows or hides the me tab when membership support changes.
 */
package com.obtezo.security.lite.newstyle

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.ddu.security.R
import com.ixvirex.libbase.utils.ConfigSwitchUtils
import com.tallalix.healthcontrol.external.HCManager
import com.tallalix.lite.ui.dialog.JumpInfo2
import com.tallalix.lite.ui.dialog.PrivacyUpdate
import com.tallalix.lite.ui.dialog.PrivacyUpdateDialog
import com.tallalix.lite.ui.dialog.PrivacyUpdateInterface
import com.tallalix.sc.common.buried.C_GlobalActivity
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement
import com.tallalix.sc.common.statistics.DataStatisticsManager
import com.tallalix.sc.common.utils.CommonHttpRequest
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.utils.CommonTimeUtils
import com.tallalix.sc.common.utils.SettingsWrap
import com.tallalix.sc.common.utils.UnionVipUtil
import com.tallalix.sc.common.utils.VersionUtils
import com.tallalix.sc.common.utils.httpManager.HttpURLs
import com.tallalix.sc.common.utils.log.CommonLog
import com.tallalix.statistic.Statistics
import com.obtezo.security.lite.fragment.HomeFragment
import com.obtezo.security.lite.view.TabButtonGroup
import com.obtezo.security.service.pushsystem.FetchDataService
import fragments.MeFragment
import fragments.ToolboxFragment
import app.update.UpdateAppUtils
import store.GrayEffect
import privacy.PrivacyRequestCallback
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import androidx.core.content.ContextCompat

open class SC_MainActivity : C_GlobalActivity(), PrivacyUpdateInterface, PrivacyUpdate {
    //默认显示的fragment
    var fragmentIndex = 0
    /**
     * Each fragment reference stays null until that tab is first shown, or is set from the
     * instances the FragmentManager restores.
     */
    var toolboxFragment: ToolboxFragment? = null
    var homeFragment: HomeFragment? = null
    var meFragment: MeFragment? = null
    lateinit var tabButtonGroup: TabButtonGroup
    var isVip = false
    /**
     * Both flags start false for each new activity instance, so a recreated activity may ask or
     * show again.
     */
    private var notificationPermissionRequested = false
    private var privacyDialogShown = false
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts; the grant result is ignored.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, FetchDataService::class.java)
        intent.putExtra("netType", 0)
        // The service is started only on API 26 and above; on older versions nothing here starts
        // it.
        if (Build.VERSION.SDK_INT >= 26) {
            startService(intent)
        }
        if (CommonTimeUtils.isAllowGetPrivacyUpdateTime()) {
            val url = HttpURLs.OVERSEA_PRIVACY_URL
            val paramsJson = JSONObject()
            // If put fails, the request still goes out with an empty JSON object.
            try {
                paramsJson.put("packageName", packageName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            CommonHttpRequest.sendJsonPostAsync(
                url, paramsJson.toString(), PrivacyRequestCallback(
                    this
                )
            )
            // The time is stored as soon as the async request is sent, not when it answers, so a
            // failed request still counts.
            CommonSharedP.set(this, "config_privacy_allow_time", System.currentTimeMillis())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The update check is requested only on API 28 and above.
            UpdateAppUtils.requestUpdate(this, supportFragmentManager, true)
        }
        // Cached result that onResume compares against a fresh isSupportVip value.
        isVip = UnionVipUtil.isSupportVip(this)
        if (isVip) {
            UnionVipUtil.isCheckeMealVip(this)
        }
        setContentView(R.layout.sc_activity_home_layout)
        if (CommonSharedP.get(this, "key_gray_effect_switch", false)) {
            // A hardware layer on the decor view drawn with GrayEffect.paint makes every child
            // view render through that one paint.
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, GrayEffect.paint)
        }
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already re-added the fragments, so the
            // fields are pointed at those instances; creating new ones would stack duplicates in
            // R.id.content.
            fragmentIndex = savedInstanceState.getInt("fragment_index")
            homeFragment = supportFragmentManager.getFragment(savedInstanceState, "home_fragment") as HomeFragment?
            toolboxFragment = supportFragmentManager.getFragment(savedInstanceState, "toolbox_fragment") as ToolboxFragment?
            meFragment = supportFragmentManager.getFragment(savedInstanceState, "me_fragment") as MeFragment?
        } else {
            showHomeFragment()
        }
        tabButtonGroup = findViewById(R.id.tab_group)
        // The me tab is hidden on oversea builds or when membership is not supported.
        if (VersionUtils.isOversea() || !UnionVipUtil.isSupportVip(this)) {
            findViewById<View>(R.id.sc_me).visibility = View.GONE
        }
        UnionVipUtil.isSupportVip(this)
        // Selecting the restored index keeps the highlighted tab in step with the visible
        // fragment.
        tabButtonGroup.selectTab(fragmentIndex)
        tabButtonGroup.setTabButtonClickListener(object : TabButtonGroup.TabButtonClickListener {
            override fun onTabButtonClick(index: Int, view: View) {
                // The index is stored even when it matches no branch; only 0, 1 and 2 change the
                // fragments.
                fragmentIndex = index
                when (fragmentIndex) {
                    0 -> showHomeFragment()
                    1 -> {
                        DataStatisticsManager.onEventObject(this@SC_MainActivity, "safe_t")
                        val transaction = supportFragmentManager.beginTransaction()
                        if (toolboxFragment == null) {
                            toolboxFragment = ToolboxFragment()
                            // When the home fragment has an arguments bundle, the new toolbox
                            // fragment gets that bundle too.
                            homeFragment!!.arguments?.let { toolboxFragment!!.setArguments(it) }
                            transaction.add(R.id.content, toolboxFragment!!)
                        }
                        // hideFragments commits its own transaction before this one, so all tabs
                        // are hidden first and then this transaction adds and shows the chosen
                        // one.
                        hideFragments()
                        transaction.show(toolboxFragment!!)
                        transaction.commitAllowingStateLoss()
                    }
                    2 -> {
                        DataStatisticsManager.onEventObject(this@SC_MainActivity, "safe_me")
                        val transaction = supportFragmentManager.beginTransaction()
                        if (meFragment == null) {
                            meFragment = MeFragment()
                            transaction.add(R.id.content, meFragment!!)
                        }
                        hideFragments()
                        transaction.show(meFragment!!)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        })
        // Writes 1 when the UM_AND_GOPUSH_ADS switch is on and 0 otherwise, so the stored value
        // follows the switch at every create.
        SettingsWrap.System.putInt(contentResolver, "key_gopush_ads_switch_state", if (ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS)) 1 else 0)
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent) {
        // Stores the newest intent, so later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Used at first create, for tab 0, and when onResume removes the me tab; the home fragment is
     * added only on its first call.
     */
    fun showHomeFragment() {
        DataStatisticsManager.onEventObject(this, "safe_s")
        val transaction = supportFragmentManager.beginTransaction()
        if (homeFragment == null) {
            homeFragment = HomeFragment()
            transaction.add(R.id.content, homeFragment!!)
        }
        hideFragments()
        transaction.show(homeFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hides whichever fragments exist, in a separate transaction; null ones are skipped, so it
     * works before any tab is created.
     */
    fun hideFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (toolboxFragment != null) {
            transaction.hide(toolboxFragment!!)
        }
        if (meFragment != null) {
            transaction.hide(meFragment!!)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * These three forward to the C_GlobalActivity implementations, so the dialog styling matches
     * the base activity.
     */
    override fun style(): Int = super<C_GlobalActivity>.style()

    override fun titleIsCenterAligned(): Boolean = super<C_GlobalActivity>.titleIsCenterAligned()

    override fun fadeScrollbars(): Boolean = super<C_GlobalActivity>.fadeScrollbars()

    /**
     * Ignores the passed Resources and reads the string from this activity's own resources.
     */
    override fun title(resources: Resources): String {
        return getResources().getString(R.string.update_privacy_title)
    }

    override fun privacyContent(resources: Resources): String {
        // A stored "yyyy-MM-dd HH:mm:ss" value is reformatted as "MMM dd, yyyy" in the default
        // locale; if parsing fails the raw string is kept, and an empty value is inserted
        // unchanged.
        var time = CommonSharedP.get(this, "key_privacy_update_time", "")
        if (!time.isEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            try {
                val date = sdf.parse(time)
                time = dateFormat.format(date)
            } catch (e: ParseException) {
                CommonLog.e("get  updata privacy ", "error")
                e.printStackTrace()
            }
        }
        return String.format(getString(R.string.update_privacy_content), time)
    }

    override fun agreeButtonText(resources: Resources): String? {
        return getString(R.string.update_privacy_btn_agree)
    }

    override fun disagreeButtonText(resources: Resources): String? {
        return getString(R.string.update_privacy_btn_disagree)
    }

    override fun jumpInfos(resources: Resources): List<JumpInfo2> {
        val list: MutableList<JumpInfo2> = ArrayList()
        // Stored URLs are used when present, otherwise the English privacy and user-agreement
        // defaults.
        val defaultPrivacy = CommonSharedP.get(this, "key_privacy_policy_url", C_UserAgreement.EN_PRIVACY_STATEMENT_URL)
        val defaultUserProtocol = CommonSharedP.get(this, "key_privacy_user_url", C_UserAgreement.EN_USER_AGREEMENT_URL)
        list.add(JumpInfo2(getResources().getString(R.string.vip_privacy_2), getResources().getString(R.string.vip_privacy_title2), defaultPrivacy, false))
        list.add(JumpInfo2(getResources().getString(R.string.vip_privacy_3), getResources().getString(R.string.vip_privacy_title3), defaultUserProtocol, false))
        return list
    }

    override fun onPrivacyAgree(): Boolean {
        // Clearing key_privacy_is_update keeps onResume from showing the dialog again.
        CommonSharedP.set(this, "key_privacy_is_update", false)
        C_SettingPreference.getINSTANCE(this).setShowXy(false)
        return true
    }

    override fun onPrivacyDisagree(): Boolean {
        // Clears the same flags as agree, then ends this app's process.
        CommonSharedP.set(this, "key_privacy_is_update", false)
        C_SettingPreference.getINSTANCE(this).setShowXy(false)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
        return true
    }

    override val privacyUpdateInterface: PrivacyUpdateInterface
        get() = this

    public override fun onResume() {
        super.onResume()
        Statistics.run(this)
        //动态权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // This runs once per activity instance while the permission is missing. After a
                // permanent denial the system answers without showing a prompt.
                if (!notificationPermissionRequested && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    notificationPermissionRequested = true
                    // When the rationale check returns true, no request is started here.
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }

        //判断是否更新了隐私协议
        if (!privacyDialogShown && CommonSharedP.get(this, "key_privacy_is_update", false)) {
            // Shown once per activity instance until an agree or disagree clears key_privacy_is_update.
            privacyDialogShown = true
            PrivacyUpdateDialog().show(getSupportFragmentManager())
        }
        //会员到期提示
        if (isVip && CommonSharedP.get(this, "show_expiration_dialog", false)) {
            // Shown only for members, and only while show_expiration_dialog is true.
            UnionVipUtil.showExpirationDialog(this)
        }
        CommonSharedP.get(this, "key_union_vip_v2_switch", false)

        //未成年人模式未开启时，刷新我的入口
        if (!HCManager.getInstance().isTeenEnable(this) && !HCManager.getInstance().isTeenPhoneSupport()) {
            // Acts only when the fresh value is true and the cached isVip was false; a drop from
            // true to false changes nothing here.
            val refreshVip = UnionVipUtil.isSupportVip(this)
            if (refreshVip != isVip && refreshVip) {
                UnionVipUtil.isCheckeMealVip(this)
                // 国内市场且是会员显示
                if (!VersionUtils.isOversea() && UnionVipUtil.isSupportVip(this)) {
                    // Shown only on non-oversea builds where membership is still supported;
                    // otherwise the tab is hidden and the view falls back to home.
                    findViewById<View>(R.id.sc_me).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.sc_me).visibility = View.GONE
                    tabButtonGroup.selectTab(0)
                    showHomeFragment()
                }
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Each existing fragment is saved under the key that onCreate reads back, and the selected
        // index goes into the same bundle before super saves the rest.
        if (homeFragment != null) {
            supportFragmentManager.putFragment(outState, "home_fragment", homeFragment!!)
        }
        if (toolboxFragment != null) {
            supportFragmentManager.putFragment(outState, "toolbox_fragment", toolboxFragment!!)
        }
        if (meFragment != null) {
            supportFragmentManager.putFragment(outState, "me_fragment", meFragment!!)
        }
        outState.putInt("fragment_index", fragmentIndex)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
