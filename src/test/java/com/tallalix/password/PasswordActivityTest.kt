package com.tallalix.password

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.github.ihsg.patternlocker.PatternLockerView
import com.tallalix.privatealbum.PrivateAlbumActivity
import com.tallalix.privatealbum.R
import com.tallalix.privatealbum.openAgreeing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordActivityTest {

    private fun open(check: Boolean) = Robolectric.buildActivity(
        PasswordActivity::class.java,
        Intent().putExtra("check", check)
    ).setup().get()

    // Draws through the cells' centres (3x3 grid, row by row), then lets the pattern clear.
    private fun PasswordActivity.draw(vararg cells: Int) {
        val view = requireViewById<PatternLockerView>(R.id.patternLockerView)
        val t = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, c ->
            val x = view.width * (c % 3 * 2 + 1) / 6f
            val y = view.height * (c / 3 * 2 + 1) / 6f
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun PasswordActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun patternIsSetTwiceThenOpensTheAlbumAndCanBeReset() {
        // No pattern yet: even a check asks for a new one.
        var activity = openAgreeing(PasswordActivity::class.java, Intent().putExtra("check", true))
        assertEquals(activity.getString(R.string.pa_set_password), activity.text(R.id.title))
        activity.draw(0, 1, 2)
        assertEquals(activity.getString(R.string.pa_pattern_too_short, 4), activity.text(R.id.title_desc_hint))
        activity.draw(0, 1, 2, 5)
        assertEquals(activity.getString(R.string.pa_confirm_password), activity.text(R.id.title))
        activity.draw(0, 1, 2, 5)
        assertTrue(activity.isFinishing)
        assertEquals(PrivateAlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity = open(check = true)
        assertEquals(activity.getString(R.string.pa_draw_unlock_pattern), activity.text(R.id.title))
        activity.draw(0, 3, 6, 7)
        assertEquals(activity.getString(R.string.pa_pattern_wrong, 4), activity.text(R.id.title_desc_hint))
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.draw(0, 1, 2, 5)
        assertEquals(PrivateAlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The album's menu resets it: the current pattern first, then the new one twice.
        val album = Robolectric.buildActivity(PrivateAlbumActivity::class.java).setup().get()
        shadowOf(album).clickMenuItem(R.id.reset_password)
        val reset = shadowOf(album).nextStartedActivity
        assertFalse(reset.getBooleanExtra("check", true))
        activity = Robolectric.buildActivity(PasswordActivity::class.java, reset).setup().get()
        assertEquals(activity.getString(R.string.pa_input_old_password), activity.text(R.id.title))
        activity.draw(0, 1, 2, 5)
        activity.draw(6, 7, 8, 5)
        activity.draw(6, 7, 8, 5)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("6785", PatternHelper().password)

        // Five wrong patterns in a row close the lock unopened.
        activity = open(check = true)
        repeat(4) { activity.draw(0, 1, 2, 5) }
        assertFalse(activity.isFinishing)
        activity.draw(0, 1, 2, 5)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
