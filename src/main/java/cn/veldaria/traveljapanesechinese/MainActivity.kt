/*
 * Hosts three pages (translate, history and settings) in a ViewPager driven by a bottom navigation
 * bar. onCreate first sets speech preference defaults. It then fills titles and fragmentList in
 * the same order as the navigation items, and only after that wires the listener and adapter,
 * since the adapter reads both lists. Choosing a navigation item moves the pager to the matching
 * index. Choosing history also schedules a reload of that page.
 */
package cn.veldaria.traveljapanesechinese

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.translate.ui.HistoryFragment
import app.translate.ui.SettingsHostFragment
import app.translate.ui.TranslateFragment
import app.prefs.SpeechPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    private val onNavigationItemSelectedListener =
                object : BottomNavigationView.OnNavigationItemSelectedListener{

                    override fun onNavigationItemSelected(item: MenuItem): Boolean {
                        when (item.itemId) {
                            R.id.navigation_translate -> {
                                // Page indices 0, 1 and 2 must match the order in which onCreate
                                // adds to fragmentList and titles.
                                vp.currentItem = 0
                                return true
                            }
                            R.id.navigation_history -> {
                                vp.currentItem = 1
                                // Index 1 is cast to HistoryFragment, so reordering fragmentList
                                // makes this branch throw ClassCastException.
                                val historyFrag = fragmentList[1] as HistoryFragment
                                // reload the history list shortly after switching pages, through
                                // the page's own reload so that its onPause cancels it
                                historyFrag.handler.postDelayed(historyFrag.reload, 100)

                                return true
                            }
                            R.id.navigation_setting -> {
                                vp.currentItem = 2
                                return true
                            }
                        }
                        // Returning false for an unknown item tells the navigation bar not to show
                        // it as selected.
                        return false
                    }
                }

    lateinit var textMessage : TextView

    var fragmentList: ArrayList<Fragment> = ArrayList()
    lateinit var titles: Array<String>

    fun initViews() {
        nav_view.setOnNavigationItemSelectedListener(
            onNavigationItemSelectedListener
        )
        vp.adapter = TranslatePagerAdapter(supportFragmentManager)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs before any page fragment is created, so the defaults are written before the pages
        // exist.
        SpeechPreferences.setDefaultBoolean(this, SpeechPreferences.getDisplayPhoneticKey(), true)
        SpeechPreferences.setDefaultBoolean(this, SpeechPreferences.getAutoSpeakKey(), false)

        titles = arrayOf(getString(R.string.label_translate), getString(R.string.label_history),  getString(R.string.setting))

        fragmentList.add(TranslateFragment.newInstance())
        fragmentList.add(HistoryFragment.newInstance())
        fragmentList.add(SettingsHostFragment.newInstance())

        initViews()

    }

    inner class TranslatePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The page count comes from titles, which is lateinit, so the adapter must not be queried
         * before onCreate assigns it; its three entries give three pages.
         */
        override fun getCount() = titles.size

        override fun getItem(position: Int) =  fragmentList.get(position)
        override fun getPageTitle(position: Int)     = titles.get(position)

    }
}
