package com.norvivel.zysx.ui.packet.exchange

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityDataPacketExchangeBinding
import com.norvivel.zysx.dialog.TipDialogs
import com.norvivel.zysx.dialog.showLoadingDialog
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.PacketHelper
import com.norvivel.zysx.viewmodel.TaskViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import util.DimenUtils
import com.norvivel.app.utils.ToastUtils
import util.debouncedClick
import app.route.RouteNavigator
import session.UserSession
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/app/dataPacketExchange")
class DataPacketExchangeActivity : BaseActivity() {
    lateinit var binding: ActivityDataPacketExchangeBinding
    private val taskViewModel by viewModels<TaskViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    var dialog: DialogFragment? = null
    var job: Job? = null
    /**
     * The result is computed once per activity, on first use. A later change to the session user
     * does not switch the labels back.
     */
    private val showHTT by lazy {
        val user = UserSession.getLoginInfo().user
        user != null && user.private == 1
    }

    @JvmField
    @Autowired
    var bean: PacketBean? = null

    override fun initTitle(): TitleBean {
        return TitleBean(rightLayoutResId = R.layout.layout_right_data_packet_exchange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataPacketExchangeBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        // Injection can leave bean null. finish() does not stop onCreate, so the return is what
        // keeps initView and the listeners from running without a packet.
        bean?:run {
            finish()
            return
        }
        initView()
        initListener()
        observeLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismissAllowingStateLoss still works when state has already been saved.
        dialog?.dismissAllowingStateLoss()
    }

    private fun initView() {
        bean?.let {
            setTitle(it.name)
            binding.ivDataPacket.setImageResource(PacketHelper.getPacketIcon(it.id))
            binding.tvPacketName.text = it.name
            if (showHTT) {
                binding.btnExchangeByGm.text = getString(R.string.exchange_by_htt)
                binding.tvTotalProduceTitle.text = getString(R.string.total_produce_htt)
                binding.tvDayOutputTitle.text = getString(R.string.day_produce_htt)
            } else {
                binding.btnExchangeByGm.text = getString(R.string.exchange_by_ht)
                binding.tvTotalProduceTitle.text = getString(R.string.total_produce_ht)
                binding.tvDayOutputTitle.text = getString(R.string.day_produce_ht)
            }
            val pr = DimenUtils.formatPrice(it.price)
            val content = if (showHTT) {
                SpannableString(getString(R.string.htt_or_hy_cost, pr))
            } else {
                SpannableString(getString(R.string.ht_or_hy_cost, pr))
            }
            // The enlarged 26dp span covers only the last pr.length characters, so the price must
            // sit at the very end of the string. For pr "12.5", only the final 4 characters grow.
            content.setSpan(
                AbsoluteSizeSpan(DimenUtils.dp(26)),
                content.length - pr.length,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCost.text = content
            val labels = mutableListOf(
                getString(R.string.add_activity, it.active_num),
                getString(R.string.add_task_day, it.days)
            )
            if (it.id == 1) labels.add(getString(R.string.novice_benefits))
            binding.recyclerView.layoutManager = FlexboxLayoutManager(this)
            val adapter = PacketLabelAdapter()
            adapter.setNewInstance(labels)
            binding.recyclerView.adapter = adapter
            binding.tvTotalOutput.text = DimenUtils.formatNumber(it.total_number)
            binding.tvDayOutput.text = DimenUtils.formatNumber(it.day_number)
            binding.tvLimitBuyNum.text = it.limit
            binding.tvCycle.text = it.days

            // Packet id 1 replaces both exchange buttons with a single novice button.
            if (it.id == 1) {
                binding.layoutExchange.visibility = View.GONE
                binding.btnNovice.visibility = View.VISIBLE
                updateNoviceButton()
            } else {
                binding.layoutExchange.visibility = View.VISIBLE
                binding.btnNovice.visibility = View.GONE
            }
        }
    }

    private fun observeLiveData() {
        // The emitted value is ignored. The button state is read again from UserSession.
        userViewModel.vLevelLiveData.observe(this) {
            updateNoviceButton()
        }
    }

    private fun updateNoviceButton() {
        val user = UserSession.getLoginInfo().user
        // With no user or profile, the level counts as 1, so the button stays enabled.
        val vLevel = user?.profile?.v_level ?: 1
        if (vLevel == 1) {
            binding.btnNovice.isEnabled = true
            binding.btnNovice.setBackgroundResource(R.drawable.shape_1777ff_25)
            binding.btnNovice.text = getString(R.string.receive_now)
        } else {
            binding.btnNovice.isEnabled = false
            binding.btnNovice.setBackgroundResource(R.drawable.shape_9e_25)
            binding.btnNovice.text = getString(R.string.has_received)
        }
    }

    private fun initListener() {
        findViewById<View>(R.id.tv_exchange_record).setOnClickListener {
            // Without a packet, the record page opens with id 1 and an empty name.
            val id = bean?.id ?: 1
            val name = bean?.name ?: ""
            RouteNavigator.openDataPacketRecord(id, name)
        }

        binding.btnExchangeByGm.debouncedClick {
            tip(coinId = 1)
        }
        binding.btnExchangeByGy.debouncedClick {
            tip(coinId = 4)
        }
        binding.btnNovice.debouncedClick {
            userViewModel.updateVLevel(2)
        }
    }

    private fun tip(coinId: Int) {
        val coinName =  PacketHelper.getPacketTitle(coinId)
        bean?.let { packet ->
            TipDialogs.showTipDialog(this) {
                titleRes = (R.string.exchange)
                contentText = (getString(R.string.dialog_content_exchange_packet, packet.name, packet.price.toString(), coinName))
                confirmListener = {
                    exchange(coinId)
                }
            }
        }
    }

    fun exchange(coinId: Int) {
        // The earlier loading dialog is closed before a new one replaces the reference, so none is
        // left showing.
        dialog?.dismissAllowingStateLoss()
        dialog = showLoadingDialog(this)
        job?.cancel()
        // A job started earlier is cancelled just above. This way at most one check-and-exchange
        // runs at a time.
        job = lifecycleScope.launch {
            bean?.let { p ->
                if (taskViewModel.checkExchangePacket(p.id, coinId)) {
                    val success = taskViewModel.exchangePacket(p.id, coinId)
                    dialog?.dismissAllowingStateLoss()
                    if (success) {
                        ToastUtils.showToast(R.string.exchange_success)
                        EventBusUtils.post(EventBean(3))
                        finish()
                    }
                } else {
                    dialog?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
