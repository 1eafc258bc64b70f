/*
 * Shows two fee figures and a destroy figure. On creation it inflates the layout, asks the shared
 * view model for two statistics, and then observes each LiveData result, writing its strings into
 * three text views. A null result leaves the views as they were.
 */
package com.norvivel.zysx.ui.person.composite

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityCompositeBinding
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R

@Route(path = "/app/composite")
class CompositeActivity : BaseActivity() {

    /**
     * The view model outlives configuration changes, but onCreate runs again, so both requests are
     * re-sent after rotation.
     */
    private val transferViewModel by viewModels<TransferViewModel>()

    lateinit var binding: ActivityCompositeBinding

    override fun initTitle(): TitleBean = TitleBean(R.string.title_composite)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompositeBinding.inflate(layoutInflater, decorView,false)
        setContentView(binding.root)
        // Requests go out before observers register, and LiveData hands any value it already holds
        // to an observer once it becomes active.
        initData()
        observeLiveData()
    }

    private fun initData() {
        transferViewModel.compositeStatistics()
        transferViewModel.coin3Destroy()
    }

    private fun observeLiveData(){
        transferViewModel.compositeStatisticsLiveData.observe(this){
            it?.let{
                binding.tvExchange.text = it.exchange_fee
                binding.tvWithdraw.text = it.withdraw_fee
            }
        }

        transferViewModel.coin3DestroyLiveData.observe(this){
            it?.let{
                binding.tvDestroy.text = it.destroy
            }
        }
    }
}
