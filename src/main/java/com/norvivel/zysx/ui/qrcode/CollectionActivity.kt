/*
 * Shows a payment-receiving screen that switches between a personal QR code built locally from a
 * fetched config and a business QR code fetched from the view model, restyling the page for each.
 * Both configs are fetched once through suspend calls in lifecycleScope and cached in nullable
 * fields, so later switches only redraw. Amount, remark and coin id come back from SetNumActivity
 * through an activity-result launcher and trigger a rebuild of the personal code.
 * UserSession.businessStatus decides whether the business button applies, reports a pending
 * application or toggles the mode, and switchBusinessText keeps its label in step.
 */
package com.norvivel.zysx.ui.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.BusinessQrCodeBean
import com.norvivel.zysx.bean.NormalQrCodeBean
import com.norvivel.zysx.databinding.ActivityCollectionBinding
import com.norvivel.zysx.dialog.ApplyBusinessDialog
import com.norvivel.zysx.dialog.IncreaseLimitDialog
import com.norvivel.app.utils.BitmapUtils
import com.norvivel.app.utils.ImageUtils
import com.norvivel.app.utils.PacketHelper
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R
import util.ColorUtils
import util.DimenUtils
import com.norvivel.app.utils.ToastUtils
import util.setOnClick
import kotlinx.coroutines.launch
import app.route.RouteNavigator
import session.UserSession

/**
 * 收款码
 */
@Route(path = "/app/collection")
class CollectionActivity : BaseActivity() {
    lateinit var binding: ActivityCollectionBinding
    /**
     * Pixel size used for both the width and the height of each generated QR bitmap.
     */
    val qrSize = DimenUtils.dpToPx(191)
    private val transferViewModel: TransferViewModel by viewModels()
    private var number = "0" //收款码数量
    private var remark = ""
    /**
     * Coin id used in the currency field of the QR text and to look up the coin title;
     * SetNumActivity may replace it, and 2 is also the fallback when its result lacks the extra.
     */
    private var coinId = 2
    /**
     * Cached personal config; it stays null until the first successful fetch, and until then the
     * save action and the remaining limit have nothing to use.
     */
    private var qrCodeBean: NormalQrCodeBean? = null
    /**
     * True while the business code is shown; it picks the label in switchBusinessText and is
     * passed to the bill screen.
     */
    private var isBusinessCode = false
    private var businessQrCodeBean: BusinessQrCodeBean? = null

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val setNumberLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing extra leaves number empty rather than "0", which hides tvNum on the
                // next line.
                number = result.data?.getStringExtra("number") ?: ""
                remark = result.data?.getStringExtra("remark") ?: ""
                coinId = result.data?.getIntExtra("coinId", 2) ?: 2
                binding.tvNum.visibility = if (number.isEmpty()) View.GONE else View.VISIBLE
                // Rebuilds the personal code with the new amount and remark, reusing the cached
                // config instead of fetching again.
                switchNormalQrCode()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and initListener, which both read it.
        binding = ActivityCollectionBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarUtils.resetStatusBarColor(this)
        StatusBarUtils.setLightStatusBar(this)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        switchNormalQrCode()
    }

    private fun initView() {
        // Shows a default placeholder until switchNormalQrCode replaces it with the fetched
        // remaining amount.
        binding.tvRemainLimit.text =
            getString(R.string.remain_limit_stub, getString(R.string.default_value))
        resetCoinView()
        switchBusinessText()
    }

    private fun resetCoinView() {
        val coinTitle = PacketHelper.getPacketTitle(coinId)
        binding.tvNum.text = getString(R.string.space_2, coinTitle, number)
        binding.tvSaveGsQrcode.text = getString(R.string.save_stub_qrcode, coinTitle)
        binding.tvDesc.text = getString(R.string.scan_to_transform_stub, coinTitle)
        binding.tvTitle.text = getString(R.string.title_collection, coinTitle)
        // tvSubTitle always gets the coin title; tvTitle is cleared again by switchBusinessQrCode.
        binding.tvSubTitle.text = getString(R.string.title_collection, coinTitle)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivIntro.setOnClickListener {
            RouteNavigator.openWeb("https://help.example/qr-code-intro.html")
        }
        binding.tvSetNum.setOnClickListener {
            val intent = Intent(this, SetNumActivity::class.java)
            intent.putExtra("number", number)
            // Gives SetNumActivity the fetched remaining amount as its cap, or 0.0 if the config
            // has not loaded yet.
            intent.putExtra("maxNumber", qrCodeBean?.remaining_amount ?: 0.0)
            intent.putExtra("remark", remark)
            intent.putExtra("coinId", coinId)
            setNumberLauncher.launch(intent)
        }
        binding.layoutBill.setOnClickListener {
            RouteNavigator.openBill(isBusinessCode)
        }
        binding.layoutVoiceSetting.setOnClickListener { RouteNavigator.openVoiceSetting() }
        binding.layoutBusiness.setOnClick { clickBusinessCode() }
        binding.tvSaveGsQrcode.setOnClick { saveQrCode() }
        binding.tvSaveBusinessQrcode.setOnClick { saveBusinessQrCode() }
        binding.tvBusinessIncreaseLimit.setOnClick {
            IncreaseLimitDialog.show(this)
        }
    }

    // 0: no business code yet, 9: application pending
    private fun clickBusinessCode() {
        // Only a status other than 0 or 9 allows toggling between the two codes.
        if (UserSession.businessStatus == 0) {
            ApplyBusinessDialog.show(this) {
                ToastUtils.show(R.string.commit_success)
                // Refreshes the label from UserSession.businessStatus after the dialog reports
                // success.
                switchBusinessText()
            }
        } else if (UserSession.businessStatus == 9) {
            ToastUtils.show(R.string.applying_business_code)
        } else {
            if (isBusinessCode) {
                isBusinessCode = false
                switchNormalQrCode()
            } else {
                isBusinessCode = true
                switchBusinessQrCode()
            }
            switchBusinessText()
        }
    }

    private fun switchNormalQrCode() {
        lifecycleScope.launch {
            binding.layoutRoot.setBackgroundColor(ColorUtils.getColor(this@CollectionActivity, R.color.ebb701))
            binding.layoutVoiceSetting.setBackgroundResource(R.drawable.shape_f0cd4d_10)
            binding.containerBusinessQrcode.visibility = View.GONE
            binding.containerNormalQrcode.visibility = View.VISIBLE
            resetCoinView()

            // Fetches at most once per activity instance; a null result leaves the field null, so
            // the next switch tries again.
            if (qrCodeBean == null) {
                qrCodeBean = transferViewModel.suspendGetReceiveQrCodeConfig()
            }
            qrCodeBean?.let {
                // For example, key "k", coinId 2, number "5" and remark "" give
                // "qqbl:key=k&currency=2&amount=5&mark=".
                val text =
                    "qqbl:key=${it.key}&currency=$coinId&amount=${number}&mark=${remark}"
                val qrCode = BitmapUtils.createQrCodeBitmap(text, qrSize, qrSize)
                binding.ivQrcode.setImageBitmap(qrCode)
                // Runs only if a config exists, so after a failed fetch the previous bitmap and
                // limit stay on screen.
                binding.tvRemainLimit.text = getString(
                    R.string.remain_limit_stub,
                    it.remaining_amount.toString()
                )
            }
        }
    }

    private fun switchBusinessQrCode() {
        lifecycleScope.launch {
            binding.layoutRoot.setBackgroundColor(ColorUtils.getColor(this@CollectionActivity, R.color._62c67f))
            binding.layoutVoiceSetting.setBackgroundResource(R.drawable.shape_6fe191_10)
            binding.containerBusinessQrcode.visibility = View.VISIBLE
            binding.containerNormalQrcode.visibility = View.GONE
            // Cleared before the fetch so the coin title does not stay while the shop name is
            // loading; resetCoinView restores it when switching back.
            binding.tvTitle.text = ""
            if (businessQrCodeBean == null) {
                businessQrCodeBean = transferViewModel.suspendGetBusinessQrcode()
            }
            businessQrCodeBean?.let {
                binding.tvTitle.text = it.shop_name
                // The business bitmap encodes the server-provided bcode string as it is, unlike
                // the personal code, which is assembled here.
                val qrCode = BitmapUtils.createQrCodeBitmap(it.bcode, qrSize, qrSize)
                binding.ivBusinessQrcode.setImageBitmap(qrCode)
                binding.tvBusinessExchangeLimit.text =
                    getString(R.string.auto_exchange_limit, it.e_limit)
                binding.tvBusinessRemainLimit.text =
                    getString(R.string.business_receive_limit, it.c_limit)
            }
        }
    }

    private fun saveQrCode() {
        // Does nothing until the personal config has loaded, so the layout is not captured before
        // a code has been drawn.
        qrCodeBean?.let {
            lifecycleScope.launch {
                // Captures the whole layoutQrcode view rather than only the QR bitmap, so other
                // content in that layout is saved too.
                val bitmap = BitmapUtils.viewToBitmap(binding.layoutQrcode)
                ImageUtils.save(this@CollectionActivity) { bitmap }
            }
        }
    }

    private fun saveBusinessQrCode() {
        businessQrCodeBean?.let {
            lifecycleScope.launch {
                val bitmap = BitmapUtils.viewToBitmap(binding.layoutBusinessQrcode)
                ImageUtils.save(this@CollectionActivity) { bitmap }
            }
        }
    }

    private fun switchBusinessText() {
        if (UserSession.businessStatus == 0) {
            binding.tvBusinessCode.setText(R.string.apply_business_code)
        } else if (UserSession.businessStatus == 9) {
            binding.tvBusinessCode.setText(R.string.applying_business_code)
        } else {
            // The label names the mode the button will switch to, the opposite of the one
            // currently shown.
            if (isBusinessCode) {
                binding.tvBusinessCode.setText(R.string.switch_collection_code)
            } else {
                binding.tvBusinessCode.setText(R.string.switch_business_code)
            }
        }
    }
}
