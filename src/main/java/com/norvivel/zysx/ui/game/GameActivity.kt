/*
 * Hosts a game SDK fragment in a container and sends back presses to it first, so the fragment's
 * own history unwinds before the activity closes.
 */
package com.norvivel.zysx.ui.game

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.mob.gamesdk.AppGameFragment
import com.point.jkyd.R

@Route(path = "/app/game")
class GameActivity : BaseActivity() {

    /**
     * Reuses the fragment already in the container, such as one restored after recreation, and
     * creates one only when none exists, so onCreate does not add a second copy.
     */
    private val fragment: AppGameFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.container) as? AppGameFragment
            ?: AppGameFragment.newInstance()
    }

    override fun onBackPressed() {
        if (fragment.canGoBack()) {
            fragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNowAllowingStateLoss()
        }
    }
}
