/*
 * Screen that moves a user's coin balance out of a coin or between coins, with the variant chosen
 * by the routed type string. On create it shows or hides rows for that type, then loads either the
 * coin-3 price info (freeze) or the daily limit plus, when hasRealExchange, the price info.
 * LiveData observers copy these into fields that the amount watcher reads to preview fees and
 * totals. Confirm checks the typed whole number against over_num, asks for a password, then
 * launches one coroutine that calls the matching TransferViewModel method; on success each submit
 * path toasts, posts EventBean(5) and finishes.
 */
package com.norvivel.zysx.ui.coin.exchange

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.NumberParser
import com.norvivel.app.utils.ToastUtils
import util.formatAmount
import util.formatNumber
import util.formatPercent
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.Coin3PriceInfoBean
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.SmsBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityExchangeBinding
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.dialog.SmsDialog
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Route(path = "/app/exchange")
class ExchangeActivity : BaseActivity() {

    /**
     * Values compared against type; TYPE_FREEZE takes the coin3PriceInfo path everywhere, every
     * other value takes the dailyLimitBean path.
     */
    companion object {
        const val TYPE_WITHDRAW = "withdraw" //提现
        const val TYPE_FREEZE = "freeze" // 冻结

        const val TYPE_EXCHANGE_1TO2 = "exchange_1to2"
        const val TYPE_EXCHANGE_2TO1 = "exchange_2to1"

        const val TYPE_EXCHANGE_1TO6 = "exchange_1to6"

        const val TYPE_HI_MALL_TRANSFER = "mall_transfer"

        const val G_SHOP_TRANSFER = "g_shop_transfer"

        const val TYPE_HS_TO_HI = "exchange_2to6"
    }

    /**
     * Source-coin data; over_num is the balance shown and the upper bound in transfer, coin_id
     * picks multiply or divide for the real exchange and the id for the record screen.
     */
    @JvmField
    @Autowired
    var bean: PointBean? = null

    @JvmField
    @Autowired
    var hasRealSpend = false

    @JvmField
    @Autowired
    var hasRealExchange = false

    @JvmField
    @Autowired
    var activityTitle: String = ""

    @JvmField
    @Autowired
    var descTransferOut: String = ""

    /**
     * Drives every branch in this class; a value matching no constant gets the daily-limit path,
     * and its record, intro and submit switches do nothing.
     */
    @JvmField
    @Autowired
    var type: String = ""

    lateinit var binding: ActivityExchangeBinding
    private val transferViewModel: TransferViewModel by viewModels()
    /**
     * Set by the dailyLimitLiveData observer; while null the watcher and transfer return early, so
     * nothing can be submitted.
     */
    var dailyLimitBean: DailyLimitBean? = null
    /**
     * Freeze counterpart of dailyLimitBean, set by coin3PriceInfoLiveData; its queue also feeds
     * doQueueCancel.
     */
    var coin3PriceInfo: Coin3PriceInfoBean? = null
    /**
     * Stays -1.0 until price info arrives; the todayPrice > 0 check in the watcher skips the
     * real-exchange preview while it is still negative.
     */
    var todayPrice = -1.0

    override fun initTitle(): TitleBean {
        return TitleBean(rightLayoutRes = R.layout.layout_right_transfer_out)
    }

    /**
     * Builds the views first, then registers observers before initData starts the requests that
     * feed them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        observeData()
        initData()
    }

    private fun initView() {
        binding.etNumber.requestFocus()
        if (descTransferOut.isNotEmpty()) {
            binding.tvDescTransferOut.text = descTransferOut
        }
        setTitle(activityTitle)
        // Accepts digits only, so the input never holds a sign or decimal point and parseIntOr
        // sees whole numbers.
        binding.etNumber.keyListener = DigitsKeyListener.getInstance("0123456789")
        binding.layoutRealExchange.isVisible = hasRealExchange
        binding.layoutReferencePrice.isVisible = hasRealExchange
        binding.layoutRealSpend.isVisible = hasRealSpend
        // The withdraw-rate row appears only for withdraw and freeze; other types still have
        // tvWithdrawFeeRate filled but hidden.
        binding.layoutWithdrawRate.isVisible = type == TYPE_WITHDRAW || type == TYPE_FREEZE
    }

    private fun observeData() {
        if (type == TYPE_FREEZE) {
            // Freeze shows raw strings from the bean (asset, used/limit, fee, fuel) rather than
            // formatting numbers as the other branch does.
            transferViewModel.coin3PriceInfoLiveData.observe(this) {
                if (it != null) {
                    coin3PriceInfo = it
                    binding.tvBalance.text = it.asset //可用余额
                    binding.tvLimit.text = getString(R.string.slash_str, it.used, it.limit)//当日限额
                    binding.tvFeeRate.text = getString(R.string.percent_stub, it.fee)//手续费比率
                    binding.tvWithdrawFeeRateType.text = getString(R.string.GDS_fee_rate)//提现手续费比率类型
                    binding.tvWithdrawFeeRate.text = getString(R.string.percent_stub, it.fuel)//提现手续费比率

                    // A positive queue means an entry is pending: only the cancel button and queue
                    // note show, and the input rows and confirm hide; queue is then used as the id
                    // in doQueueCancel.
                    binding.btnCancel.isVisible = it.queue > 0
                    if (it.queue > 0) {
                        binding.tvDescQueue.isVisible = true
                        binding.ll1.isVisible = false
                        binding.ll2.isVisible = false
                        binding.btnSure.isVisible = false
                    } else {
                        binding.tvDescQueue.isVisible = false
                        binding.ll1.isVisible = true
                        binding.ll2.isVisible = true
                        binding.btnSure.isVisible = true
                    }
                }
            }
        } else {
            transferViewModel.dailyLimitLiveData.observe(this) {
                if (it != null) {
                    dailyLimitBean = it
                    // Balance comes from the routed bean, not the daily-limit response, and falls
                    // back to the default string when bean is null.
                    binding.tvBalance.text = bean?.let { bean ->
                        bean.over_num.formatAmount()
                    } ?: getString(R.string.default_value)
                    binding.tvLimit.text = getString(R.string.slash_str, it.used, it.amount)
                    // rate is a fraction, so it is scaled to a percent before display; e.g. rate
                    // 0.015 becomes 1.5 formatted by formatPercent.
                    binding.tvFeeRate.text = getString(R.string.percent_stub, (it.rate * 100).formatPercent())
                    binding.tvWithdrawFeeRateType.text = getString(R.string.ht_fee_rate)
                    binding.tvWithdrawFeeRate.text = getString(R.string.percent_stub, (it.rate2 * 100).formatPercent())
                }
            }

            transferViewModel.priceInfoLiveData.observe(this) {
                if (it != null) {
                    // TYPE_HS_TO_HI uses today_gss_price, every other type today_price.
                    todayPrice = if (type == TYPE_HS_TO_HI) it.today_gss_price else it.today_price
                }
                // Runs even when the value is null, so the label then shows the previous price or
                // the initial -1.0.
                binding.tvReferencePrice.text = todayPrice.toString()
            }
        }
    }

    private fun initData() {
        if (type == TYPE_FREEZE) {
            transferViewModel.getCoin3PriceInfo()
        } else {
            transferViewModel.getDailyLimit(type)
            // Price info is only requested when the real-exchange rows are visible, so todayPrice
            // otherwise stays -1.0.
            if (hasRealExchange) transferViewModel.getPriceInfo()
        }
    }

    private fun initListener() {
        // The record and intro icons are in the title's right layout from initTitle, so they are
        // looked up through the activity rather than the binding.
        val ivRecord = findViewById<View>(R.id.iv_record)
        ivRecord.setOnClickListener {
            startRecord()
        }
        val ivIntro = findViewById<View>(R.id.iv_intro)
        ivIntro.setOnClickListener {
            startIntro()
        }
        binding.btnSure.setOnClickListener {
            transfer()
        }
        binding.btnCancel.setOnClickListener { queueCancel() }
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputes the fee preview on every edit from the latest loaded bean; empty or
            // unparsable text goes through parseDoubleOr's fallback.
            override fun afterTextChanged(s: Editable?) {
                if (type == TYPE_FREEZE) {
                    if (coin3PriceInfo == null) {
                        return
                    }

                    val amount = NumberParser.parseDoubleOr(binding.etNumber.text.toString().trim())

                    // fee is a percent here; amount 100 with fee 2 shows 2.
                    binding.tvFee.text = (amount * coin3PriceInfo!!.fee / 100).formatNumber()

                    // When today's used plus this amount exceeds limit the rate becomes 60 instead
                    // of fuel; e.g. used 900, limit 1000, amount 200 gives 1100 > 1000, so 60.
                    val feeRate = if (coin3PriceInfo!!.used + amount > coin3PriceInfo!!.limit) {
                        60
                    } else {
                        coin3PriceInfo!!.fuel
                    }

                    binding.tvWithdrawFeeRate.text = getString(R.string.percent_stub, feeRate)
                    // Fee in the second coin: rate percent of amount converted by price over
                    // price2; e.g. rate 60, price 1, price2 2, amount 200 gives 60*1*200/100/2 =
                    // 60.
                    binding.tvGssFee.text =
                        (feeRate * NumberParser.parseDoubleOr(coin3PriceInfo!!.price) * amount / 100 / NumberParser.parseDoubleOr(coin3PriceInfo!!.price2)).formatNumber()

                    // Any rate above 40 turns the rate and fee red and bold; the else branch
                    // restores the normal style so it resets once the amount drops again.
                    if (feeRate > 40) {
                        binding.tvWithdrawFeeRate.setTextColor(getColor(R.color.f44232))
                        binding.tvWithdrawFeeRate.setTypeface(null, Typeface.BOLD)
                        binding.tvGssFee.setTextColor(getColor(R.color.f44232))
                        binding.tvGssFee.setTypeface(null, Typeface.BOLD)
                    } else {
                        binding.tvWithdrawFeeRate.setTextColor(getColor(R.color._33))
                        binding.tvWithdrawFeeRate.setTypeface(null, Typeface.NORMAL)
                        binding.tvGssFee.setTextColor(getColor(R.color._33))
                        binding.tvGssFee.setTypeface(null, Typeface.NORMAL)
                    }

                    // Total is the amount plus its fee percent; amount 100 with fee 2 shows 102,
                    // and the fuel-based fee is not added.
                    binding.tvRealNum.text = (amount + amount * coin3PriceInfo!!.fee / 100).formatNumber()
                } else {
                    if (dailyLimitBean == null) {
                        return
                    }

                    val amount = NumberParser.parseDoubleOr(binding.etNumber.text.toString().trim())

                    // Here rate and rate2 are fractions, not percents; amount 100 with rate 0.01
                    // and rate2 0.02 shows fees 1 and 2.
                    binding.tvFee.text = (amount * dailyLimitBean!!.rate).formatNumber()
                    binding.tvGssFee.text = (amount * dailyLimitBean!!.rate2).formatNumber()

                    // Only withdraw adds both fees to the total (103 in the example above); other
                    // types add just rate (101).
                    if (type == TYPE_WITHDRAW) {
                        binding.tvRealNum.text = (amount + amount * (dailyLimitBean!!.rate + dailyLimitBean!!.rate2)).formatNumber()
                    } else {
                        binding.tvRealNum.text = (amount + amount * dailyLimitBean!!.rate).formatNumber()
                    }
                    // coin_id 1 multiplies by the price and any other coin divides; with price 2
                    // and amount 100 that shows 200 or 50.
                    if (todayPrice > 0) {
                        if (bean != null && bean!!.coin_id == 1) {
                            binding.tvRealExchange.text = (amount * todayPrice).formatNumber()
                        } else {
                            binding.tvRealExchange.text = (amount / todayPrice).formatNumber()
                        }
                    }
                }
            }
        })
    }

    private fun startRecord() {
        when (type) {
            TYPE_FREEZE,
            TYPE_EXCHANGE_1TO2,
            TYPE_EXCHANGE_1TO6,
            TYPE_EXCHANGE_2TO1,
            TYPE_HS_TO_HI
                -> {
                // All exchange-style types and freeze open the same record flow keyed by coin id,
                // with 0 when bean is missing.
                RouteNavigator.openExchangeFlow(bean?.coin_id ?: 0)
            }
            TYPE_WITHDRAW -> {
                RouteNavigator.openWithdrawFlow("withdraw")
            }
            TYPE_HI_MALL_TRANSFER -> {
                RouteNavigator.openWithdrawFlow("mall")
            }
            G_SHOP_TRANSFER -> {
                RouteNavigator.openWithdrawFlow("g_shop")
            }
        }
    }

    private fun startIntro() {
        when (type) {
            TYPE_WITHDRAW -> RouteNavigator.openWeb("https://docs.app.example/ht-zhuangchu.html")
            TYPE_FREEZE -> RouteNavigator.openWeb("https://docs.app.example/gds-zhuangchu.html")
            TYPE_EXCHANGE_1TO2 -> RouteNavigator.openWeb("https://docs.app.example/ht-shop.html")
            TYPE_EXCHANGE_2TO1 -> RouteNavigator.openWeb("https://docs.app.example/hs-ht.html")
            TYPE_EXCHANGE_1TO6 -> {
                // Same title test as the TYPE_EXCHANGE_1TO6 submit branch, so the intro page
                // matches the exchange target.
                if (activityTitle in listOf(getString(R.string.title_transfer_ht_to_hi), getString(R.string.title_transfer_htt_to_hi))) {
                    RouteNavigator.openWeb("https://docs.app.example/ht-hi.html")
                } else {
                    RouteNavigator.openWeb("https://docs.app.example/ht-hs-guoji.html")
                }

            }
            TYPE_HI_MALL_TRANSFER -> RouteNavigator.openWeb("https://docs.app.example/hi-shop.html")
            G_SHOP_TRANSFER -> RouteNavigator.openWeb("https://docs.app.example/g-shop-transfer-rule.html")
            TYPE_HS_TO_HI -> RouteNavigator.openWeb("https://docs.app.example/hs-hi.html")
        }
    }

    /**
     * Both branches check the same things in the same order (bean loaded, non-empty, positive, not
     * above over_num); only the daily-limit path also requires status 1.
     */
    private fun transfer() {
        if (type == TYPE_FREEZE) {
            if (coin3PriceInfo == null) {
                return
            }

            val amount = binding.etNumber.text.toString().trim()

            if (amount.isEmpty()) {
                ToastUtils.showToast(R.string.please_input_withdraw_amount)
                return
            }

            // Input is digits only, so this parses a whole number; a missing bean makes the bound
            // 0.0, so every positive amount is rejected.
            val amountInt = NumberParser.parseIntOr(amount)

            if (amountInt <= 0) {
                ToastUtils.showToast(R.string.please_input_corrent_withdraw_amount)
                return
            }

            if (amountInt > (bean?.over_num ?: 0.0)) {
                ToastUtils.showToast(R.string.withdraw_amount_bigger_than_over_number)
                return
            }
            showPasswordDialog(amountInt)
        } else {
            if (dailyLimitBean == null) {
                return
            }
            if (dailyLimitBean!!.status != 1) {
                ToastUtils.showToast(R.string.this_fun_is_ban)
                return
            }

            val amount = binding.etNumber.text.toString().trim()

            if (amount.isEmpty()) {
                ToastUtils.showToast(R.string.please_input_withdraw_amount)
                return
            }

            val amountInt = NumberParser.parseIntOr(amount)

            if (amountInt <= 0) {
                ToastUtils.showToast(R.string.please_input_corrent_withdraw_amount)
                return
            }

            if (amountInt > (bean?.over_num ?: 0.0)) {
                ToastUtils.showToast(R.string.withdraw_amount_bigger_than_over_number)
                return
            }
            showPasswordDialog(amountInt)
        }
    }

    /**
     * Shared by submit and queue cancel; each new password entry cancels the previous coroutine so
     * only the latest request runs.
     */
    var job: Job? = null

    /**
     * The lambda runs with the entered password; the spinner is set before launch and cleared by
     * each handler once the ViewModel call returns.
     */
    private fun showPasswordDialog(amount: Int) {
        PasswordDialog.newInstance(this) {
            binding.btnSure.isLoading = true
            job?.cancel()
            job = lifecycleScope.launch {
                // Only withdraw uses this coin id; the exchange branches pass fixed ids instead.
                val coinId = bean?.coin_id ?: 0

                when (type) {
                    TYPE_WITHDRAW -> withdraw(coinId, amount, it)
                    TYPE_FREEZE -> freeze(amount, it)
                    TYPE_EXCHANGE_1TO2 -> exchange(1, amount, it)
                    TYPE_EXCHANGE_2TO1 -> exchange(2, amount, it)
                    TYPE_HI_MALL_TRANSFER -> gsToMall(amount, it)
                    TYPE_EXCHANGE_1TO6 -> {
                        // TYPE_EXCHANGE_1TO6 covers two targets, chosen by comparing the title
                        // with the to-HI titles (HT, or HTT for a private user): a match exchanges
                        // with id 5, anything else with id 6.
                        // startIntro branches the same way.
                        if (activityTitle in listOf(getString(R.string.title_transfer_ht_to_hi), getString(R.string.title_transfer_htt_to_hi))) {
                            exchange(5, amount, it)
                        } else {
                            exchange(6, amount, it)
                        }
                    }
                    G_SHOP_TRANSFER -> gShopTransfer(amount, it)
                    TYPE_HS_TO_HI -> hsToHi(amount, it)
                }
            }
        }
    }

    private suspend fun sendSms(): SmsBean {
        return suspendCancellableCoroutine { continuation ->
            SmsDialog.show(this) {
                continuation.resume(it)
            }
        }
    }

    /**
     * Each submit handler awaits one ViewModel call, clears the spinner whatever the result, and
     * on success only toasts, posts EventBean(5) and closes the screen.
     */
    suspend fun freeze(amount: Int, password: String) {
        val result = transferViewModel.freeze(amount, password)
        binding.btnSure.isLoading = false
        if (result) {
            ToastUtils.showToast(R.string.freeze_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }

    suspend fun withdraw(coinId: Int, amount: Int, password: String) {
        val result = transferViewModel.withdraw(coinId, amount, password)
        binding.btnSure.isLoading = false
        if (result) {
            ToastUtils.showToast(R.string.withdraw_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }

    suspend fun exchange(coinId: Int, amount: Int, password: String) {
        val result = transferViewModel.exchange(coinId, amount, password)
        binding.btnSure.isLoading = false
        if (result) {
            ToastUtils.showToast(R.string.withdraw_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }

    suspend fun gsToMall(amount: Int, password: String) {
        // Two-step: the transfer call runs only if the check passes, and the same flag then holds
        // the transfer's result.
        var hasCheckSuccess = transferViewModel.mallTransferCheck(amount, password)
        if (hasCheckSuccess) {
            hasCheckSuccess = transferViewModel.mallTransfer(amount, password)
        }
        binding.btnSure.isLoading = false
        if (hasCheckSuccess) {
            ToastUtils.showToast(R.string.withdraw_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }

    /**
     * Same check-then-transfer order as gsToMall, against the shop endpoints.
     */
    suspend fun gShopTransfer(amount: Int, password: String) {
        var hasCheckSuccess = transferViewModel.gShopTransferCheck(amount, password)
        if (hasCheckSuccess) {
            hasCheckSuccess = transferViewModel.gShopTransfer(amount, password)
        }
        binding.btnSure.isLoading = false
        if (hasCheckSuccess) {
            ToastUtils.showToast(R.string.withdraw_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }

    suspend fun hsToHi(amount: Int, password: String) {
        val result = transferViewModel.gsToGSS(amount, password)
        binding.btnSure.isLoading = false
        if (result) {
            ToastUtils.showToast(R.string.withdraw_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }

    /**
     * Asks for a password, then cancels the pending queue entry whose id is coin3PriceInfo.queue;
     * nothing is sent if the price info has not loaded.
     */
    private fun queueCancel() {
        PasswordDialog.newInstance(this) {
            binding.btnSure.isLoading = true
            job?.cancel()
            job = lifecycleScope.launch {
                if (coin3PriceInfo != null) {
                    doQueueCancel(coin3PriceInfo!!.queue, it)
                }
            }
        }
    }

    /**
     * On success it closes the screen like the submit handlers, so the queue state is not
     * refreshed here.
     */
    suspend fun doQueueCancel(queueId: Int, password: String) {
        val result = transferViewModel.cancel(queueId, password)
        binding.btnSure.isLoading = false
        if (result) {
            ToastUtils.showToast(R.string.queue_cancel_success)
            EventBusUtils.post(EventBean(5))
            finish()
        }
    }
}
