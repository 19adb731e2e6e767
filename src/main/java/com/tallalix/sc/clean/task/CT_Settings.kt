/*
 * Settings screen with a switch for screen-off cleaning and a list of installed apps that the user
 * can whitelist. The switch writes "1" or "0" to the config, shows or hides the list, and reloads
 * it through init, which is the only place the list is built. init reads the apps and the
 * comma-joined whitelist on the IO dispatcher, marks and sorts the apps, then binds the adapter.
 * Each row switch sets its app's state, rewrites the stored whitelist and refreshes the count
 * label.
 */
package com.tallalix.sc.clean.task

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallalix.sc.clean.task.databinding.CtSettingsBinding
import com.tallalix.sc.clean.task.utils.CT_Utils
import com.tallalix.sc.common.buried.C_GlobalActivity
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils
import com.tallalix.sc.common.view.SuperTextView
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CT_Settings : C_GlobalActivity() {

    private lateinit var binding: CtSettingsBinding

    /**
     * Assigned in init. saveWhitePkgName uses it, which only happens from rows that exist after
     * init has bound the adapter.
     */
    lateinit var mCtConfigUtils: CT_ConfigUtils
    var list: MutableList<CT_AppInfo> = mutableListOf()
    /**
     * Package names as stored, which can include packages that are not in list; saveWhitePkgName
     * keeps those.
     */
    var whiteList: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CtSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.scCleanSpeedUp.setLeftImageOnClickListener {
            finish()
        }
        binding.stvLockScreenClean.setSwitchCheckedChangeListener { compoundButton, b ->
            if (b) {
                // Stored as "1" or "0" where the background service reads it; onResume and
                // updateCount read the same value.
                CT_ConfigUtils.getInstance(this).setScreenOnOff("1")
                binding.ctAppList.visibility = View.VISIBLE
            } else {
                CT_ConfigUtils.getInstance(this).setScreenOnOff("0")
                binding.ctAppList.visibility = View.GONE
            }
            // Runs for both on and off, so the list is rebuilt even while it is hidden.
            init()
        }
        initShowAds()
    }

    var isOpenScreenoffSwitch = false

    override fun onResume() {
        super.onResume()
        // Any stored value other than "1" leaves the switch off.
        isOpenScreenoffSwitch = "1" == CT_ConfigUtils.getInstance(this).getScreenOnOff()
        binding.stvLockScreenClean.setSwitchIsChecked(isOpenScreenoffSwitch)
    }

    private fun init() {
        mCtConfigUtils = CT_ConfigUtils.getInstance(this)
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                list = CT_Utils.getAppInfo(this@CT_Settings).toMutableList()
                whiteList = mCtConfigUtils.getWhitePkgName().split(",").toMutableList()
                val selectList = list.filter {
                    // The predicate also resets every app to 0 as it tests it, so states from an
                    // earlier load never carry over; the loop below then sets the matches to 1.
                    it.setmState(0)
                    whiteList.contains(it.getmPkgName())
                }
                for (temp in selectList) {
                    temp.setmState(1)
                }
                // whitelisted apps first, then by name
                list.sortedWith { info1, info2 ->
                    if (info1.getmState() == info2.getmState()) {
                        Collator.getInstance(Locale.CHINESE).compare(info1.getmAppName(), info2.getmAppName())
                    } else {
                        // States are only 0 or 1, so this gives -1 when only info1 is whitelisted.
                        // For A(1) and B(0), 0 - 1 = -1 and A sorts first.
                        info2.getmState() - info1.getmState()
                    }
                }
            }
            list = result.toMutableList()
            binding.ctAppList.setHasFixedSize(true)
            // The adapter shares this list instance, so states set by the switches are what
            // saveWhitePkgName and updateCount read.
            binding.ctAppList.adapter = MyAdapt(this@CT_Settings, list)
            binding.ctAppList.layoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            updateCount()
        }
    }

    private fun saveWhitePkgName() {
        val whiteListTmp: MutableList<CT_AppInfo> = mutableListOf()
        for (temp in list) {
            if (temp.getmState() == 1) {
                whiteListTmp.add(temp)
            }
        }
        val strAppName = mutableListOf<String>()
        for (temp in whiteListTmp) {
            strAppName.add(temp.getmPkgName())
        }
        // Drops every listed app from whiteList, leaving only stored packages not shown here. For
        // whiteList [a, x], listed apps a and b, and only b checked, this leaves [x] and saves
        // "x,b".
        for (temp in list) {
            if (whiteList.contains(temp.getmPkgName())) {
                whiteList.remove(temp.getmPkgName())
            }
        }
        val str = TextUtils.join(",", whiteList + strAppName)
        mCtConfigUtils.setWhitePkgName(str)
    }

    private fun updateCount() {
        // The count appears only while screen-off cleaning is on, for example the label then
        // "3/40".
        if ("1" == CT_ConfigUtils.getInstance(this).getScreenOnOff()) {
            binding.tvAppWhiteList.text = "" + resources.getText(R.string.ct_white_list) + " " +
                    list.filter {
                        it.getmState() == 1
                    }.size + "/" + list.size
        } else {
            binding.tvAppWhiteList.setText(R.string.ct_white_list)
        }
    }

    inner class MyAdapt(var context: Context, var list: List<CT_AppInfo>) :
        RecyclerView.Adapter<MyAdapt.ViewHolder>() {

        private var switchCheckListen = SwitchCheckListen()

        inner class SwitchCheckListen :

            SuperTextView.OnSwitchCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
                compoundButton?.let {
                    // The tag is the row position set in onBindViewHolder.
                    list[it.tag as Int].setmState(if (checked) 1 else 0)
                    saveWhitePkgName()
                    updateCount()
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                (LayoutInflater.from(context)
                    .inflate(R.layout.ct_settings_listview_item, parent, false))
            )


        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.stv.setLeftString(list[position].getmAppName())
            holder.stv.setLeftIcon(list[position].getmIcon())
            // Detaching the listener first stops a recycled row's setSwitchIsChecked from firing
            // onCheckedChanged and saving the wrong state.
            holder.stv.setSwitchCheckedChangeListener(null)
            holder.stv.setSwitchIsChecked(list[position].getmState() == 1)
            holder.stv.getSwitch().tag = position
            holder.stv.setSwitchCheckedChangeListener(switchCheckListen)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var stv: SuperTextView

            init {
                stv = itemView.findViewById(R.id.stv_white_list_item)
            }
        }
    }

    private fun initShowAds() {}
}
