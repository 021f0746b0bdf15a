// Stand-in for the Kotlin Android Extensions plugin's synthetic properties of activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import cn.veldaria.traveljapanesechinese.R
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.vp: ViewPager
    get() = findViewById<ViewPager>(R.id.vp)!!

val Activity.nav_view: BottomNavigationView
    get() = findViewById<BottomNavigationView>(R.id.nav_view)!!
