package com.tallalix.libadsprovider.ads.admob.impl.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Layout view that renders an AdMob native ad: headline, media, body and call to action, registered
 * on a NativeAdView. It stays empty until an ad is set.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var styles: NativeTemplateStyle? = null
    private val adView = NativeAdView(context)
    private val headline = TextView(context)
    private val media = MediaView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(headline)
        column.addView(media)
        column.addView(body)
        column.addView(callToAction)
        adView.addView(column)
        adView.setHeadlineView(headline)
        adView.setMediaView(media)
        adView.setBodyView(body)
        adView.setCallToActionView(callToAction)
        adView.visibility = GONE
        addView(adView)
    }

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
    }

    /**
     * A null ad (show called before a load succeeded) leaves the view empty.
     */
    fun setNativeAd(nativeAd: NativeAd?) {
        if (nativeAd == null) return
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        adView.setNativeAd(nativeAd)
        adView.visibility = VISIBLE
    }
}
