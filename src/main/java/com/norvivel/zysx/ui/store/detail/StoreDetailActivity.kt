/*
 * Shows one store's details: its cover, name, rating, opening state, labels, address, distance,
 * phone and an image strip. onCreate sets up the lists and listeners, requests the detail by id
 * through AppViewModel, then observes storeDetailLiveData; LiveData still delivers a value that
 * arrived before observation once the activity starts. Each emission ends the pull-to-refresh and
 * fills bean, phone, the views and both adapters. The navigate button and the dialer read bean and
 * phone from that observer, so until a non-null store arrives, navigate re-requests the detail and
 * dialing does nothing.
 */
package com.norvivel.zysx.ui.store.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityStoreDetailBinding
import com.norvivel.zysx.ui.store.StoreLabelAdapter
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.widget.LinearItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.point.jkyd.R
import com.norvivel.app.utils.TimeUtils
import util.dp2px
import util.formatDistance
import util.formatNumber
import util.loadRoundImage
import util.onClick
import app.route.RouteNavigator

@Route(path = "/app/storeDetail")
class StoreDetailActivity : BaseActivity() {

    /**
     * Both are set by ARouter injection from the intent extras; id goes unchanged to every
     * getStoreDetail call, and distance feeds the text built in the observer.
     */
    @Autowired
    @JvmField
    var id = ""
    @Autowired
    @JvmField
    var distance = 0.0

    lateinit var binding: ActivityStoreDetailBinding

    private val appViewModel: AppViewModel by viewModels()

    private val imageAdapter by lazy {
        StoreImageAdapter()
    }

    private val labelAdapter by lazy {
        StoreLabelAdapter()
    }

    /**
     * Stays null and phone stays empty until the observer receives a non-null store.
     */
    var bean: StoreBean? = null
    var phone = ""

    private fun initData() {
        appViewModel.getStoreDetail(id)
    }

    private fun initListener() {
        binding.layoutRefresh.setOnRefreshListener {
            appViewModel.getStoreDetail(id)
        }
        binding.tvNavigate.onClick {
            // A local copy is needed because a smart cast does not apply to a mutable property.
            val bean = bean
            if (bean != null) {
                RouteNavigator.openStoreMap(bean)
            } else { // 重试
                appViewModel.getStoreDetail(id)
            }
        }
        binding.tvPhone.setOnClickListener {
            startDail()
        }
        // The preview receives a new list copied from the adapter's data rather than the adapter's
        // own list.
        imageAdapter.setOnItemClickListener { _, _, position ->
            RouteNavigator.openPicturePreview(position, ArrayList(imageAdapter.data.map { it }))
        }
    }

    private fun initView() {
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = imageAdapter
        // orientation 0 equals RecyclerView.HORIZONTAL, matching the horizontal manager above.
        val itemDecoration = LinearItemDecoration(span = dp2px(9), orientation = 0)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Only pull-to-refresh is used; the detail is a single object with nothing to page.
        binding.layoutRefresh.setEnableLoadMore(false)

        // 商户标签
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        binding.recyclerViewLabels.layoutManager = flexboxLayoutManager
        binding.recyclerViewLabels.adapter = labelAdapter
    }

    private fun observeLiveData() {
        appViewModel.storeDetailLiveData.observe(this) {
            // This runs before the null check so the refresh spinner stops even when the request
            // yields null.
            binding.layoutRefresh.finishRefresh()
            if (it == null) return@observe
            bean = it
            loadRoundImage(binding.ivStore, it.cover?.src, dp2px(5))
            setTitle(it.name)
            binding.tvName.text = it.name
            binding.viewStar.count = it.rating
            binding.tvAddress.text = it.location
            binding.tvScore.text = getString(R.string.fen_stub, it.rating.toString())

            // The label is chosen by whether the current time falls between opened_at and
            // closed_at.
            val state = getString(if (TimeUtils.isNowInTimeRange(it.opened_at, it.closed_at)) R.string.in_business else R.string.out_business)
            binding.tvState.text = getString(R.string.store_time_to_stub, state, it.opened_at, it.closed_at)
            // 标签
            labelAdapter.setNewInstance(it.business.split(",").toMutableList())

            binding.tvDetailAddress.text = it.address

            // The observer uses the injected distance, not a value from the store; for example,
            // 0.7 / 0.07 gives 10 before formatNumber.
            val distanceConversion = (distance / 0.07).formatNumber()
            binding.tvDistance.text = getString(R.string.distance_to_you_stub, distance.formatDistance(), distanceConversion)

            phone = it.contact
            imageAdapter.setNewInstance(it.images?.map { i -> i.src }?.toMutableList())
        }
    }

    private fun startDail() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        if (phone.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun initTitle(): TitleBean = TitleBean(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreDetailBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        observeLiveData()
    }
}
