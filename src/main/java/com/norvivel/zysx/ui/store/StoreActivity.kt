/*
 * Shows the store list screen and decides what the move-in button does. On creation it inflates
 * the layout, disables that button, wires the clicks, asks for the user's own store, observes the
 * answer and starts location. The list fragment is added only once the location callback brings a
 * non-null location. The own-store answer sets the button's text and whether it opens that store's
 * detail page or the entry flow. An event with code 2 asks for the own-store data again.
 */
package com.norvivel.zysx.ui.store

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.LocationBean
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.databinding.ActivityStoreBinding
import com.norvivel.zysx.manager.PopupHelper
import com.norvivel.zysx.sdk.LocationSdk
import com.norvivel.app.utils.LocationHolder
import com.norvivel.zysx.viewmodel.StoreViewModel
import com.point.jkyd.R
import app.route.RouteNavigator

@Route(path = "/app/store")
@BindEventBus
class StoreActivity : BaseActivity() {
    lateinit var binding: ActivityStoreBinding
    private val storeViewModel: StoreViewModel by viewModels()
    private var locationBean: LocationBean? = null
    private var fragment: StoreFeedsFragment? = null
    private var storeBean: StoreBean? = null
    /**
     * The callback may deliver null: then locationBean is cleared, LocationHolder keeps its old
     * value, and addFragment returns without adding anything.
     */
    private val locationSdk = LocationSdk(this) {
        locationBean = it
        it?.let { LocationHolder.location = it }
        addFragment()
    }

    private fun addFragment() {
        // No list can be built without coordinates, so nothing is added until a location has
        // arrived.
        val location = locationBean ?: return
        if (fragment == null) {
            // After the activity is recreated, the container may already hold a restored fragment,
            // so it is reused rather than a second one being created.
            fragment = supportFragmentManager.findFragmentById(R.id.container) as? StoreFeedsFragment
                ?: StoreFeedsFragment.newInstance(location)
        }
        // A later location callback would otherwise add the same fragment instance a second time.
        if (!fragment!!.isAdded)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment!!)
                .commitNowAllowingStateLoss()
    }


    private fun initListener() {
        binding.apply {
            ivBack.setOnClickListener { finish() }
            tvSearch.setOnClickListener { RouteNavigator.openStoreSearch() }
            tvMoveInNow.setOnClickListener {
                if (storeBean != null) {
                    // The user's own store has no measured distance here, so 0.0 is passed.
                    RouteNavigator.openStoreDetail(storeBean!!.id, 0.0)
                } else {
                    RouteNavigator.openStoreEntry()
                }
            }
            layoutAll.setOnClickListener {
                PopupHelper.showRadiusPopup(
                    this@StoreActivity, it, binding.ivArrow
                ) {
                    // The picked radius goes to the list, and it is silently dropped while no
                    // fragment exists yet.
                    fragment?.switchRadius(it)
                }
            }
        }
    }

    private fun initView() {
        binding.apply {
            // The button stays disabled until the first own-store answer arrives, so its target is
            // known before it can be tapped.
            tvMoveInNow.isEnabled = false
        }
    }

    private fun loadData() {
        storeViewModel.getMyStore()
    }

    private fun observeLiveData() {
        storeViewModel.myStoreLiveData.observe(this) {
            binding.tvMoveInNow.isEnabled = true
            // A null answer, a missing shop or a code of 0 all count as having no store, and the
            // button then leads to the entry flow.
            if (it?.shop == null || it.code == 0) {
                storeBean = null
                binding.tvMoveInNow.text = getString(R.string.move_in_now)
                return@observe
            }
            storeBean = it.shop
            binding.tvMoveInNow.text = getString(R.string.my_shop)
        }
    }

    private fun startLocation() {
        locationSdk.startLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        loadData()
        observeLiveData()
        startLocation()
    }


    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        if (eventBean.code == 2) {
            loadData()
        }
    }


}
