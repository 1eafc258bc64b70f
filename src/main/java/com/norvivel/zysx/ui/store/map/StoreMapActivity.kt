/*
 * Shows one store on a 2D AMap map, with its name and address above it and a button that opens a
 * map popup for the store's coordinates. The store arrives as the injected `bean`. `onCreate`
 * inflates the binding and then calls `initView`, which fills the text and builds the map, before
 * it wires the listeners. The `MapView` is created in code, and every lifecycle callback forwards
 * to it through a null-safe call. If no store was passed, no map is created and those callbacks do
 * nothing.
 */
package com.norvivel.zysx.ui.store.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapOptions
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.databinding.ActivityStoreMapBinding
import com.norvivel.zysx.manager.PopupHelper

@Route(path = "/app/storeMap")
class StoreMapActivity : BaseActivity() {
    /**
     * Lazy, so it reads `mapView` on first use and keeps that result; it is only read in
     * `initMapView` after `mapView` is assigned, so the cached value is that view's map.
     */
    private val map: AMap? by lazy {
        mapView?.map
    }

    private var mapView: MapView? = null
    lateinit var binding: ActivityStoreMapBinding

    @JvmField
    @Autowired
    var bean: StoreBean? = null

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivLocation.setOnClickListener { showMenu() }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.resetStatusBarColor(this)
        StatusBarUtils.setLightStatusBar(this)
        bean?.let {
            binding.tvName.text = it.name  // 名称
            binding.tvAddress.text = "${it.location}${it.address}"  // 地址
        }
        initMapView(savedInstanceState)
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        // Without a store there is no position, so no map view is built and `mapView` stays null.
        val store = bean ?: return
        val location = LatLng(store.latitude, store.longitude)
        val aMapOptions = AMapOptions().apply {
            // Centres the camera on the store at zoom 15, with no tilt and a bearing of 0.
            this.camera(CameraPosition(location, 15f, 0f, 0f))
        }
        mapView = MapView(this@StoreMapActivity, aMapOptions).apply {
            // The `MapView` needs `onCreate` with the saved state before use; pause, resume, save
            // and destroy are forwarded in the overrides below.
            this.onCreate(savedInstanceState)
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.container.addView(mapView, layoutParams)

        val name = store.name ?: ""
        // Names longer than 15 characters are cut: a 20-character name becomes its first 15
        // characters plus "...", 18 in all, while a 15-character name stays unchanged.
        val finalName = if (name.length > 15) {
            val sub = name.substring(0, 15)
            "$sub..."
        } else name
        // 添加门店标记
        if (finalName.isNotEmpty()) {
            // 默认图标，色相 210
            val icon = BitmapDescriptorFactory.defaultMarker(210f)
            val markerOptions = MarkerOptions()
                .icon(icon)
                .position(location)
                .title(finalName)
                .draggable(true)
            // `showInfoWindow` makes the title show at once instead of waiting for a tap on the
            // marker.
            map?.addMarker(markerOptions)?.showInfoWindow()
        }
        // 隐藏默认缩放按钮
        map?.uiSettings?.isZoomControlsEnabled = false
    }

    private fun showMenu() {
        // The popup is anchored to the address row and gets the coordinates as strings.
        val store = bean ?: return
        PopupHelper.showMapPopup(
            this@StoreMapActivity,
            binding.layoutAddress,
            store.latitude.toString(),
            store.longitude.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `decorView` is passed as the parent with `attachToRoot` false, so the root's layout
        // params can be resolved while `setContentView` does the attaching.
        binding = ActivityStoreMapBinding.inflate(layoutInflater, decorView, false).also {
            setContentView(it.root)
        }
        // `binding` must be assigned before both init calls, and the map is built here during
        // `onCreate`.
        initView(savedInstanceState)
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }
}
