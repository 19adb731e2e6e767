package com.tallalix.privatealbum

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Runs the main looper until [condition] holds (Room and the view models work on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Opens a screen behind the consent gate as on first use: the privacy dialog shows over it and the user agrees. */
fun <T : FragmentActivity> openAgreeing(cls: Class<T>, intent: Intent? = null): T {
    // the process-wide consent holder would otherwise keep an earlier test's preferences
    ReflectionHelpers.setStaticField(C_SettingPreference::class.java, "INSTANCE", null)
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    (activity.supportFragmentManager.findFragmentByTag("PrivacyDialog") as DialogFragment)
        .requireView().requireViewById<View>(R.id.tv_agree).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
