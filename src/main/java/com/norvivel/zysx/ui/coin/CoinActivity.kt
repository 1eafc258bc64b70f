/*
 * Shows one points account held in `bean`: it picks a title and background by `coin_id`, shows
 * only the action rows that fit that coin and the user's session flags, and sends each row's click
 * to `RouteNavigator` with an operation key. `onCreate` inflates the binding, then calls
 * `refreshUi` and then `initListener`, so the binding must exist before either runs. Event code 9
 * replaces `bean` and redraws the screen. The click handlers read `bean` when clicked, so they
 * follow that replacement.
 */
package com.norvivel.zysx.ui.coin

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityCoinBinding
import com.point.jkyd.R

import app.route.RouteNavigator

import session.UserSession

import kotlin.jvm.JvmField

import util.DimenUtils

@Route(path = "/app/coin")
@BindEventBus
class CoinActivity : BaseActivity() {
    @Autowired
    @JvmField
    var bean: PointBean? = null

    /**
     * Lazy, so the user's `private` flag is read once per activity instance and later session
     * changes are not seen. It is true only when the flag equals 1, and a null user gives false.
     */
    private val  showHTT: Boolean by lazy { UserSession.getUserInfo().user?.`private` == 1 }

    lateinit var binding: ActivityCoinBinding

    override fun initTitle(): TitleBean {
        return TitleBean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated against `decorView` but not attached to it. `setContentView` on
        // the next line attaches the root.
        binding = ActivityCoinBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        // When `bean` is null, `refreshUi` changes nothing and the layout keeps its defaults.
        refreshUi()
        initListener()
    }

    /**
     * Every handler does nothing while `bean` is null. Otherwise it passes the bean, two flags, a
     * title and an operation key, plus an extra label for some rows.
     */
    private fun initListener() {
        binding.layoutFreeze.setOnClickListener {
            bean?.let {
                RouteNavigator.openTransfer(it, true,false,getString(R.string.title_freeze), "freeze",getString(R.string.freeze_count))
            }
        }

        binding.layoutTransferOut.setOnClickListener {
            bean?.let {
                RouteNavigator.openTransfer(it,true,false,getString(R.string.title_transfer_out), "withdraw")
            }
        }

        // Coin 1 opens `exchange_1to6` and any other coin opens `exchange_2to1`. `refreshUi` only
        // shows this row for coin 1 with `ht2hs` set, or for coin 2.
        binding.layoutExchange.setOnClickListener {
            bean?.let {
                if (it.coin_id == 1){
                    RouteNavigator.openTransfer(it,true,true,getString(if(showHTT)R.string.title_transfer_htt_to_hs else R.string.title_transfer_ht_to_hs), "exchange_1to6")
                }else{
                    RouteNavigator.openTransfer(it,true,true,getString(if(showHTT)R.string.title_hs_exchange_to_htt else R.string.title_hs_exchange_to_ht), "exchange_2to1",
                        getString(R.string.exchange_number)
                    )
                }
            }

        }

        binding.layoutFlow.setOnClickListener {
            bean?.let {
                RouteNavigator.openFlow(it)
            }
        }

        // Only coins 1 and 6 do anything here, and those are the same coins for which `refreshUi`
        // shows this row.
        binding.layoutShop.setOnClickListener {
            bean?.let {
                if(it.coin_id == 1){
                    RouteNavigator.openTransfer(it,true,true,getString(if(showHTT)R.string.title_htt_transfer_out_to_store else R.string.title_gm_transfer_out_to_store), "exchange_1to2")
                }else if (it.coin_id == 6){
                    RouteNavigator.openTransfer(it,false,false,getString(R.string.title_transfer_out_to_store), "mall_transfer")
                }
            }
        }

        binding.layoutTravel.setOnClickListener {
            bean?.let {
                RouteNavigator.openTransfer(it,false,false,getString(R.string.title_transfer_out_to_travel), "g_shop_transfer")

            }
        }

        // These are two separate checks, but `coin_id` cannot equal both 2 and 1, so at most one
        // screen opens.
        binding.layoutExchangeToGss.setOnClickListener {
            bean?.let {
                if(it.coin_id == 2) {
                    RouteNavigator.openTransfer(it,true,true,getString(R.string.title_transfer_hs_to_hi), "exchange_2to6")

                }
                if(it.coin_id == 1) {
                    RouteNavigator.openTransfer(it,true,true,getString(if(showHTT)R.string.title_transfer_htt_to_hi else R.string.title_transfer_ht_to_hi), "exchange_1to6")

                }
            }
        }

    }

    /**
     * Coin ids other than 1, 2, 3, 4 and 6 leave the title and background as they were, but the
     * row visibility and the amounts below are still set.
     */
    private fun refreshUi() {
        bean?.let {
            when(it.coin_id){
                1 ->{
                    setTitle(if(showHTT)R.string.htt else R.string.ht)
                    binding.layoutPoint.setBackgroundResource(R.mipmap.bg_point_ht)
                }
                2 ->{
                    setTitle(R.string.hs)
                    binding.layoutPoint.setBackgroundResource(R.mipmap.bg_point_hs)
                }
                6 ->{
                    setTitle(R.string.hi)
                    binding.layoutPoint.setBackgroundResource(R.mipmap.bg_point_hi)
                }
                3 ->{
                    setTitle(R.string.gds)
                    binding.layoutPoint.setBackgroundResource(R.mipmap.bg_point_gds)
                }
                4 ->{
                    setTitle(R.string.hy)
                    binding.layoutPoint.setBackgroundResource(R.mipmap.bg_point_hy)
                }
            }

            val isHt = it.coin_id == 1
            val isHs = it.coin_id == 2
            val isGm = it.coin_id == 6
            val isGDS = it.coin_id == 3
            // The session flags are read again on each refresh, unlike `showHTT`. For example,
            // coin 1 with `ht2ex` = 1 and `ht2hs` = 0 shows transfer-out, shop and exchange-to-Gss
            // but hides exchange, freeze and travel.
            val hasHt2hs = UserSession.getUserInfo().user?.ht2hs == 1
            val hasHt2Ex = UserSession.getUserInfo().user?.ht2ex == 1
            binding.layoutTransferOut.visibility = if (isHt&& hasHt2Ex) View.VISIBLE else View.GONE
            binding.dividerTransferOut.visibility = if (isHt&& hasHt2Ex) View.VISIBLE else View.GONE

            binding.layoutFreeze.visibility = if (isGDS) View.VISIBLE else View.GONE
            binding.dividerFreeze.visibility = if (isGDS) View.VISIBLE else View.GONE

            // `&&` binds tighter than `||`, so this is `(isHt && hasHt2hs) || isHs`.
            binding.layoutExchange.visibility = if (isHt && hasHt2hs || isHs) View.VISIBLE else View.GONE
            binding.dividerExchange.visibility = if (isHt && hasHt2hs || isHs) View.VISIBLE else View.GONE

            binding.layoutShop.visibility = if (isHt || isGm ) View.VISIBLE else View.GONE
            binding.dividerShop.visibility = if (isHt || isGm) View.VISIBLE else View.GONE

            binding.layoutTravel.visibility = if (isGm) View.VISIBLE else View.GONE
            binding.dividerTravel.visibility = if (isGm) View.VISIBLE else View.GONE

            // The store row and its divider are hidden for every coin.
            binding.layoutStore.visibility = View.GONE
            binding.dividerStore.visibility = View.GONE

            binding.layoutExchangeToGss.visibility = if (isHs|| isHt) View.VISIBLE else View.GONE
            binding.dividerExchangeToGss.visibility = if (isHs|| isHt) View.VISIBLE else View.GONE

            // Each amount goes through `DimenUtils.formatNumber`, and the locked and frozen
            // amounts are then put into their string templates.
            binding.tvPoint.text = DimenUtils.formatNumber(it.over_num)
            binding.tvLockPoint.text = getString(R.string.lock_point_stub,DimenUtils.formatNumber(it.lock_num))
            binding.tvLockWarehousePoint.text = getString(R.string.lock_warehouse_point_stub,DimenUtils.formatNumber(it.freeze))

        }
    }

    override fun handleEvent(eventBean: EventBean){
        super.handleEvent(eventBean)
        // The cast throws if `data` is a non-null object of another type. Null data clears `bean`,
        // and `refreshUi` then leaves the old values on screen.
        if (eventBean.code == 9) {
            this.bean = eventBean.data as PointBean?
            refreshUi()
        }
    }
}
