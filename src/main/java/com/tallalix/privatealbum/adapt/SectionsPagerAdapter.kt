package com.tallalix.privatealbum.adapt

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tallalix.privatealbum.fragment.AlbumFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Each page is an AlbumFragment given its position, 0 or 1.
     */
    override fun getItem(position: Int): Fragment {
        return AlbumFragment.newInstance(position)
    }

    /**
     * Position indexes TAB_TITLES, so it must stay below that array's size.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TAB_TITLES[position])
    }

    /**
     * This must match the number of entries in TAB_TITLES.
     */
    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
