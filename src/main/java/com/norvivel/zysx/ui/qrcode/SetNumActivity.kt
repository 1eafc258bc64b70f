/*
 * Lets the user enter an amount, pick coin id 2 or 6 and attach a remark, then hands these back to
 * the caller as an activity result. initView renders the routed fields, initListener wires the
 * controls, and initData asks the view model in a coroutine whether type 6 may be chosen. Until
 * that answer arrives, canCollectGss stays null and taps on the type 6 tab do nothing. On confirm,
 * setNumber checks the amount against zero and maxNumber before returning it with the remark and
 * coinId.
 */
package com.norvivel.zysx.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.NumberParser
import com.norvivel.app.utils.PacketHelper
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivitySetNumBinding
import com.norvivel.zysx.dialog.RemarkDialog
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R
import kotlinx.coroutines.launch
import toast.ToastUtils

@Route(path = "/app/setNum")
class SetNumActivity : BaseActivity() {
    lateinit var binding: ActivitySetNumBinding

    @Autowired
    @JvmField
    var number: String = ""

    @Autowired
    @JvmField
    var remark: String = ""

    @Autowired
    @JvmField
    var maxNumber: Double = 0.0

    @Autowired
    @JvmField
    var coinId: Int = 2

    private val transferViewModel by viewModels<TransferViewModel>()

    /**
     * Null until the view model answers; switchGss treats null as not yet known and ignores the
     * tap.
     */
    var canCollectGss: Boolean? = null

    private fun initData() {
        lifecycleScope.launch {
            canCollectGss = transferViewModel.canCollectGss()
        }
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The button is enabled only for non-empty text; the amount itself is validated in
            // setNumber.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s?.isEmpty() == true
                val colorRes = if (isEmpty) {
                    R.drawable.shape_c4_5
                } else {
                    R.drawable.shape_blue_btn
                }
                binding.btnNextStep.setBackgroundResource(colorRes)
                binding.btnNextStep.isEnabled = !isEmpty
            }

        })

        binding.btnNextStep.setOnClickListener {
            setNumber()
        }

        binding.tvTypeGs.setOnClickListener {
            selectType(true)
        }

        binding.tvTypeGss.setOnClickListener {
            switchGss()
        }

        binding.layoutMarket.setOnClickListener {
            RemarkDialog.show(this, remark) {
                remark = it
                setRemarkState()
            }
        }
    }

    private fun initView() {
        // Prefill only when the routed number parses above zero, so a routed "0" leaves the box
        // empty.
        if (number.isNotEmpty() && NumberParser.parseDoubleOr(number) > 0) {
            binding.etNum.setText(number)
        }

        val colorRes = if (number.isNotEmpty()) {
            R.drawable.shape_blue_btn
        } else {
            R.drawable.shape_c4_5
        }
        binding.btnNextStep.setBackgroundResource(colorRes)
        binding.btnNextStep.isEnabled = number.isNotEmpty()

        setRemarkState()

        // Any routed coinId other than 2 selects type 6, so an unexpected id ends up as 6.
        selectType(coinId == 2)
    }

    /**
     * Keeps the highlighted tab, coinId and title in step: the id is always set to 2 or 6 here,
     * and PacketHelper supplies the title for it.
     */
    private fun selectType(isGs: Boolean) {
        if (isGs) {
            binding.tvTypeGs.setBackgroundResource(R.drawable.shape_blue_btn)
            binding.tvTypeGss.setBackgroundResource(R.drawable.shape_c4_5)
            coinId = 2
        } else {
            binding.tvTypeGs.setBackgroundResource(R.drawable.shape_c4_5)
            binding.tvTypeGss.setBackgroundResource(R.drawable.shape_blue_btn)
            coinId = 6
        }
        binding.tvType.text = PacketHelper.getPacketTitle(coinId)
    }

    /**
     * With maxNumber 100, an input of "150" shows the limit toast and the screen stays open; a
     * maxNumber of 0 or less disables the upper check. The amount is returned as dNum.toString(),
     * so "5" comes back as "5.0".
     */
    private fun setNumber() {
        val numOfStr = binding.etNum.text.toString().trim()
        val dNum = NumberParser.parseDoubleOr(numOfStr)

        if (dNum <= 0) {
            ToastUtils.showResId(R.string.please_input_number)
            return
        }

        if (maxNumber > 0 && dNum > maxNumber) {
            ToastUtils.show(getString(R.string.remain_max_limit_stub, maxNumber.toString()))
            return
        }


        val intent = Intent()
        intent.putExtra("number", dNum.toString())
        intent.putExtra("remark", remark)
        intent.putExtra("coinId", coinId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Runs from initView and after each remark dialog edit; an empty remark hides the row and
     * offers "add", otherwise the row shows and the label reads "modify".
     */
    fun setRemarkState() {
        if (remark.isEmpty()) {
            binding.tvRemark.visibility = View.GONE
            binding.tvTip.text = getString(R.string.add_remark)
        } else {
            binding.tvRemark.visibility = View.VISIBLE
            binding.tvTip.text = getString(R.string.modify)
        }
        binding.tvRemark.text = remark
    }

    private fun switchGss() {
        // Null returns silently, false shows a toast, and only true falls through to select type
        // 6.
        canCollectGss?.let {
            if (!it) {
                ToastUtils.showResId(R.string.can_not_collect_gss)
                return
            }
        } ?: return
        selectType(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initView and initListener because both read it.
        binding = ActivitySetNumBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarUtils.resetStatusBarColor(this)
        StatusBarUtils.setDarkStatusBar(this)
        initView()
        initListener()
        initData()
    }

}
