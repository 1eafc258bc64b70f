/*
 * Sends an amount of a coin to the payee identified by key. onCreate asks TransferViewModel for
 * the payee, fills the views and observes the payee result, which shows the nickname and limit and
 * may close the screen. Tapping pay validates the amount, then asks for a password, and a
 * coroutine checks coin 6 permission, places an order, runs a pay check and pays, finishing on
 * success.
 */
package com.norvivel.zysx.ui.pay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.NumberParser
import com.norvivel.app.utils.PacketHelper
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.SmsBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityPayBinding
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.dialog.RemarkDialog
import com.norvivel.zysx.dialog.SmsDialog
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.JvmField
import util.ColorUtils
import util.ToastUtils
import util.ViewClickBinder

@Route(path = "/app/pay")
class PayActivity : BaseActivity() {

    lateinit var binding: ActivityPayBinding

    @Autowired
    @JvmField
    var key: String = ""

    @Autowired
    @JvmField
    var amount: Double = 0.0

    @Autowired
    @JvmField
    var mark: String = ""

    @Autowired
    @JvmField
    var coinId: Int = 0

    /**
     * Cached permission for coin 6. Null means the answer is unknown or the lookup returned null,
     * so checkCanPayGss asks again.
     */
    var canCollectGss: Boolean? = null

    val transferViewModel: TransferViewModel by viewModels()

    var payerMark: String = ""

    /**
     * Resolved on first use, so coinId must already hold its routed value by then.
     */
    private val coinName: String by lazy {
        PacketHelper.getPacketTitle(coinId)
    }

    /**
     * Holds the running payment flow, so each new password entry cancels the previous flow before
     * starting its own.
     */
    private var job: Job? = null

    override fun initTitle(): TitleBean {
        return TitleBean(
            backgroundColor = ColorUtils.getColor(this, R.color.edeef0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        window.setStatusBarColor(ColorUtils.getColor(this, R.color.edeef0))
        initData()
        iniView()
        initListener()
        observeLiveData()
    }

    private fun initData() {
        transferViewModel.getPayeeInfo(key)
    }

    private fun iniView() {
        binding.tvTitlePay.text = getString(R.string.pay_coin_to_other, coinName)
        binding.btnPay.text = getString(R.string.title_pay_stub, coinName)
        setTitle(getString(R.string.title_pay_stub, coinName))
        binding.etNumber.setText(amount.toString())
    }

    private fun initListener() {
        binding.tvAddRemark.setOnClickListener {
            RemarkDialog.show(this, payerMark) {
                payerMark = it
            }
        }
        ViewClickBinder.setOnClick(binding.btnPay) {
            pay()
        }
    }

    private fun observeLiveData() {
        transferViewModel.payeeLiveData.observe(this) {
            it?.payee?.let {
                binding.tvNickname.text = it.nickname
            }

            // Shows the default string when either the bean or its limit is null.
            binding.tvLimit.text = it?.payer_limit_amount ?: getString(R.string.default_value)

            checkMetaCode(it)

            binding.tvCoinName.text = coinName
        }
    }

    private fun pay() {
        val text = binding.etNumber.text.toString().trim()
        val value = NumberParser.parseDoubleOr(text)
        // Any value not above zero, such as 0 or -5, shows a prompt, and the password dialog does
        // not open.
        if (value <= 0) {
            ToastUtils.show(R.string.please_input_pay_number)
            return
        }


        PasswordDialog.newInstance(this@PayActivity) { password ->
            job?.cancel()
            job = lifecycleScope.launch {
                if (checkCanPayGss() == false) {
                    return@launch
                }
                // A null order stops the flow before the pay check.
                val placeOrderBean =
                    transferViewModel.placeOrder(key, value, mark, coinId)
                if (placeOrderBean == null) {
                    return@launch
                }

                // The check passes the routed mark, while the final pay call passes payerMark, the
                // remark entered in the dialog.
                val payCheckValue = transferViewModel.payCheck(value, password, mark, coinId)
                if (payCheckValue) {
                    val payResult = transferViewModel.pay(value, password, payerMark, coinId)
                    if (payResult) {
                        ToastUtils.show(R.string.pay_success)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Only coinId 6 needs this check; every other coin passes. A null result returns false with no
     * toast. A false result shows a toast and returns false.
     */
    internal suspend fun checkCanPayGss(): Boolean {
        if (coinId != 6) {
            return true
        }
        if (canCollectGss == null) {
            this.canCollectGss = transferViewModel.canCollectGss(key)
        }
        if (canCollectGss == null) {
            return false
        }
        if (canCollectGss == false) {
            ToastUtils.show(R.string.other_can_not_collect_gss)
            return false
        }

        return true
    }


    private fun checkMetaCode( bean: PayeeBean?){
        // A missing bean, a mate that is not a map, or a code that is not numeric defaults to 1.
        // For example, a code of 2.0 becomes 2 and closes the screen.
        val code = (bean?.mate as? Map<*, *>)?.let { map ->
            (map["code"] as? Number)?.toInt()
        } ?: 1
        if (code == 2){
            ToastUtils.show(R.string.pay_func_has_ban)
            finish()
        }
    }


    /**
     * Suspends until the SMS dialog delivers a bean, then resumes with that bean.
     */
    private suspend fun sendSms(): SmsBean = suspendCancellableCoroutine { con ->
        SmsDialog.show(this@PayActivity) {
            con.resume(it)
        }
    }
}
