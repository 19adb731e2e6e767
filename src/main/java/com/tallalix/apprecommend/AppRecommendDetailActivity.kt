/*
 * Shows the details of one recommended app, identified by the trackData extra that the list screen
 * passes in. onCreate inflates the binding and fetches the details through AppRecommendUtils. It
 * then hands the result to showDetail or showLoadFailure on the UI thread. showDetail fills in the
 * icon, name, counts, description, privacy link and developer lines.
 */
package com.tallalix.apprecommend

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.tallalix.apprecommend.bean.AppRecommendCallback
import com.tallalix.apprecommend.bean.AppRecommendDetailResponseBean
import com.tallalix.apprecommend.databinding.AppRecommendDetailBinding
import com.tallalix.apprecommend.utils.AppRecommendUtils
import com.tallalix.sc.common.buried.C_GlobalActivity

class AppRecommendDetailActivity : C_GlobalActivity() {
    lateinit var binding: AppRecommendDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppRecommendDetailBinding.inflate(layoutInflater)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setContentView(binding.root)
        val trackData = intent.getStringExtra("app_recommend_detail")
        // Without trackData there is nothing to request, so the screen closes before any fetch.
        if (trackData.isNullOrEmpty()) {
            finish()
            return
        }
        AppRecommendUtils.getAppRecommendDetails(this,
            trackData,
            object : AppRecommendCallback<AppRecommendDetailResponseBean> {
                // Both callbacks switch to the UI thread because they touch views.
                override fun onResponse(bean: AppRecommendDetailResponseBean?) {
                    runOnUiThread {
                        showDetail(bean)
                    }
                }

                override fun onFailure() {
                    runOnUiThread {
                        showLoadFailure()
                    }
                }
            })
    }

    private fun showLoadFailure() { //展示数据加载失败
        Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("SetTextI18n")
    private fun showDetail(bean: AppRecommendDetailResponseBean?) {
        // A missing body or info object leaves the layout as inflated, and no message is shown.
        if (bean?.data == null) {
            return
        }
        val info = bean.data!!.info ?: return
        Glide.with(this)
            .load(info.imgUrl)
            .into(findViewById<ImageView>(R.id.icon))
        binding.appName.text = info.apkName
        // Two lines: the download count as formatted by convertToWTimes, then the file size as
        // formatted by ConvertUtils.byte2FitMemorySize.
        binding.countAndTime.text =
            AppRecommendUtils.convertToWTimes(info.downNum) + "\n" + ConvertUtils.byte2FitMemorySize(
                info.fileSize
            )
        binding.pkgDes.setOriginalText(info.desc)
        // Opens the privacy agreement URL in whichever app handles ACTION_VIEW for it.
        binding.privacyInfo.setOnClickListener { view: View? ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(info.privacyAgreement)
            startActivity(intent)
        }
        // Builds three lines from company, verName and uptime, each after its own label.
        binding.pkgInfo.text = StringBuilder("开发者 ")
            .append(info.company)
            .append("\n版本 ")
            .append(info.verName)
            .append("\n时间 ")
            .append(info.uptime).toString()
    }
}
