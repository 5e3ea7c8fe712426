/*
 * Holds the icon picker's state in two parallel lists, launcher components and their logos, plus
 * LiveData for the selected position and item. Position n in logoList corresponds to position n in
 * componentNames. IconApplyClickListener relies on this when it enables a component.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import android.app.Application
import android.content.ComponentName
import androidx.lifecycle.MutableLiveData
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.bean.DialogLogo
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

class SetLogoViewModel(
    app: Application
) : MYBaseViewModel(app) {

    /**
     * Position in both logoList and componentNames. The fragment sets the stored choice; item clicks
     * change it.
     */
    val selectedIndex = MutableLiveData(0)
    val listVisible = MutableLiveData(true)

    // One launcher entry per selectable icon
    val componentNames: List<ComponentName> = mutableListOf(
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity1"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity2"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity3"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity4"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity5"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity6"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity7"),
        ComponentName(getApplication<Application>(), "${getApplication<Application>().packageName}.module.splash.SplashActivity8")
    )

    /**
     * Index 0, ic_launcher, pairs with SplashActivity and is the fallback when no choice has been
     * stored.
     */
    val logoList = arrayListOf(
        DialogLogo(R.drawable.ic_launcher),
        DialogLogo(R.drawable.ic_icon1),
        DialogLogo(R.drawable.ic_icon2),
        DialogLogo(R.drawable.ic_icon3),
        DialogLogo(R.drawable.ic_icon4),
        DialogLogo(R.drawable.ic_icon5),
        DialogLogo(R.drawable.ic_icon6),
        DialogLogo(R.drawable.ic_icon7),
        DialogLogo(R.drawable.ic_icon8)
    )

    /**
     * Starts at logoList[0], matching selectedIndex's initial 0, until the fragment restores the
     * stored entry.
     */
    val selectedLogo = MutableLiveData(logoList[0])
}
