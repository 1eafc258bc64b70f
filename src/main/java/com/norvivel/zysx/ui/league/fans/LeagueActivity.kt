/*
 * Shows the user's league summary and a searchable list of their fans. The header numbers come
 * from the viewmodel package's LeagueViewModel: initData requests the league, and observeLiveData
 * writes its myLeagueLiveData into the views. The list lives in LeagueFeedsFragment, which loads
 * its own data. Each edit of the phone field filters that fragment's rows. onCreate runs initView
 * before initListener, so the fragment is attached before any search reaches it.
 */
package com.norvivel.zysx.ui.league.fans

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityLeagueBinding
import com.point.jkyd.R

/**
 * 说明：联盟 activity
 */
@Route(path = "/app/league")
class LeagueActivity : BaseActivity() {

    lateinit var binding: ActivityLeagueBinding

    private val leagueViewModel by viewModels<com.norvivel.zysx.viewmodel.LeagueViewModel>()

    /**
     * When the activity is recreated, this reuses the fragment already in R.id.container, so the
     * instance the manager restored is not duplicated. Otherwise it builds a new one.
     */
    private val fragment by lazy {
        supportFragmentManager.findFragmentById(R.id.container) as? LeagueFeedsFragment ?: LeagueFeedsFragment()
    }

    private fun initData() {
        leagueViewModel.getMyLeague()
    }

    @Suppress("DEPRECATION")
    private fun initListener() {

        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs after every change, deletions included. Clearing the field shows every row
            // again, because every number contains the empty string.
            override fun afterTextChanged(p0: Editable?) {
                search()
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun initStatusBar() {
        //状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout flags let content draw under the status bar, which is then made
            // transparent. The light flag keeps the icons dark.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT //设置状态栏透明
        }
    }

    private fun initView() {

        binding.includeTitle.tvTitle.text = getString(R.string.title_league)

        binding.tvDescFansStatistics.text = getString(R.string.desc_fans_statistics_stub, "2021-11-09 05:56:22")

        // Skips the add when the lazy lookup found an already attached fragment.
        // commitNowAllowingStateLoss attaches it synchronously, so filter can run at once.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNowAllowingStateLoss()
        }

    }

    private fun observeLiveData() {
        leagueViewModel.myLeagueLiveData.observe(this) {
            // A null league leaves the previous numbers on screen.
            it ?: return@observe

            binding.tvTotalNumber.text = "${it.league_users_count}"
            binding.tvActivity.text = "${it.league_active_num}"

            binding.tvTotalFans.text = "${it.fans_count}"
            binding.tvAvailableFans.text = "${it.valid_fans_count}"

            binding.tvDescFansStatistics.text = getString(R.string.desc_fans_statistics_stub, it.loaded_at)

        }
    }

    private fun search() {
        val number = binding.etPhoneNum.text.toString()
        fragment.filter(number)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLeagueBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initStatusBar()
        initView()
        initListener()

        initData()

        observeLiveData()
    }

}
