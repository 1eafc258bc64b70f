/*
 * Shows the records of one data packet. Route fields supply packetId and packetName, the title
 * text is set to packetName, and a DataPacketRecordFeedsFragment built for packetId fills
 * R.id.container.
 */
package com.norvivel.zysx.ui.packet.record

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityDataPacketRecordBinding
import com.point.jkyd.R
import kotlin.jvm.JvmField

@Route(path = "/app/dataPacketRecord")
class DataPacketRecordActivity : BaseActivity() {
    /**
     * The default of 1 applies when the route omits packetId, and it matches the fragment's own
     * default.
     */
    @Autowired(name = "packetId")
    @JvmField
    var packetId: Int = 1

    @Autowired(name = "packetName")
    @JvmField
    var packetName = ""

    override fun initTitle(): TitleBean {
        // The title starts empty here and is filled from packetName in initView.
        return TitleBean()
    }

    lateinit var binding: ActivityDataPacketRecordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataPacketRecordBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        // init title
        setTitle(packetName)
        // init feeds fragment
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // Checking the container first avoids adding a second fragment when the activity is
            // recreated with the old one restored.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, DataPacketRecordFeedsFragment.newInstance(packetId))
                .commitNowAllowingStateLoss()
        }
    }
}
