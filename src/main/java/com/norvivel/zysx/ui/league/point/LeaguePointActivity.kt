/*
 * Shows the league point list screen. It supplies a title resource and inflates a layout with a
 * container, then adds a LeaguePointFeedsFragment to that container the first time the activity is
 * created.
 */
package com.norvivel.zysx.ui.league.point

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R

@Route(path = "/app/leaguePoint")
class LeaguePointActivity : BaseActivity() {

    lateinit var adapter: LeaguePointAdapter

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_point_league)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_league_point)

        // On recreation the fragment manager restores the fragment already in the container, so
        // adding another here would stack a duplicate list; commitNow adds it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, LeaguePointFeedsFragment())
                .commitNowAllowingStateLoss()
        }
    }

}
