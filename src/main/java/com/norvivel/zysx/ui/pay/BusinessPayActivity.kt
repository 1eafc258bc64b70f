/*
 * Runs a merchant payment screen. On creation it inflates the layout and then loads the shop name
 * for the routed bcode. The user can attach an optional remark and enter an amount. On pay, the
 * amount is checked, a password is asked for, and the payment goes through TransferViewModel. A
 * successful payment shows a toast and closes the screen.
 */
package com.norvivel.zysx.ui.pay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityBusinessPayBinding
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.dialog.RemarkDialog
import com.norvivel.app.utils.NumberParser
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import util.ColorUtils
import util.ToastUtils
import util.clickDebounce

@Route(path = "/app/businessPay")
class BusinessPayActivity : BaseActivity(){
    lateinit var binding: ActivityBusinessPayBinding

    @Autowired
    @JvmField
    var bcode = ""
    /**
     * Kept across dialog openings so RemarkDialog is prefilled with the last remark, and sent with
     * the payment.
     */
    var payerMark = ""
    /**
     * Holds the in-flight payment so a repeated password entry cancels the earlier request before
     * starting another.
     */
    private var job: Job? = null

    private val transferViewModel by viewModels<TransferViewModel>()

    private fun iniView() {
        title = getString(R.string.title_pay_business)
    }

    private fun initData() {
        lifecycleScope.launch {
            val bussinessInfo = transferViewModel.suspendGetBusinessQrcode(bcode)
            // A null result leaves the nickname as laid out and shows nothing.
            if(bussinessInfo != null) {
                binding.tvNickname.text = bussinessInfo.shop_name
            }
        }
    }

    private fun initListener() {
        binding.tvAddRemark.setOnClickListener {
            RemarkDialog.show(this@BusinessPayActivity, payerMark) { inputRemark ->
                payerMark = inputRemark
            }
        }
        binding.btnPay.clickDebounce {
            pay()
        }
    }

    private fun pay() {
        val number = binding.etNumber.text.toString().trim()

        val payNumber = NumberParser.parseDoubleOr(number)
        // Amounts that are not positive, such as "0" or "-5", stop here before any password is
        // asked.
        if(payNumber <= 0.0) {
            ToastUtils.showToast(R.string.please_input_pay_number)
            return
        }
        PasswordDialog.newInstance(this) { password ->
            job?.cancel()
            job = lifecycleScope.launch {
                // The amount is sent as the Double's text, so input "10" goes out as "10.0". A
                // false result keeps the screen open.
                val isOk = transferViewModel.businessPay(bcode, payNumber.toString(), password, payerMark)
                if(isOk) {
                    ToastUtils.showToast(R.string.pay_success)
                    finish()
                }
            }
        }
    }

    override fun initTitle(): TitleBean {
        return TitleBean(0, backgroundColor =  ColorUtils.getColor(this, R.color.edeef0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessPayBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        window.statusBarColor = ColorUtils.getColor(this, R.color.edeef0)
        initData()
        iniView()
        initListener()
    }
}
