/*
 * Gives screens one place to run wallet, transfer and QR-code requests through requestApi, in two
 * styles. Read calls such as price info, daily limit or payee lookup return nothing and publish
 * their result into one of the MutableLiveData fields, which observers then read. Action calls are
 * suspend functions that wrap requestApi in suspendCancellableCoroutine, turning its onSuccess and
 * onError callbacks into one returned value: true or false, or the bean or null. The only state
 * shared between calls is those LiveData fields, and nothing in the class enforces an order
 * between calls.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.BusinessQrCodeBean
import com.norvivel.zysx.bean.Coin3DestroyBean
import com.norvivel.zysx.bean.Coin3PriceInfoBean
import com.norvivel.zysx.bean.CollectGssBean
import com.norvivel.zysx.bean.CompositeStatisticsBean
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.NormalQrCodeBean
import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.PlaceOrderBean
import com.norvivel.zysx.bean.PriceInfoBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Takes no constructor dependencies, and every request reaches the server directly through
 * ApiManager.apiService.
 */
class TransferViewModel : ViewModel() {

    /**
     * Within this class, each field below is written only from an onSuccess callback, so a failed
     * request leaves the last value in place and observers see nothing new on error.
     */
    val payeeLiveData = MutableLiveData<PayeeBean>()
    val compositeStatisticsLiveData = MutableLiveData<CompositeStatisticsBean>()
    val coin3DestroyLiveData = MutableLiveData<Coin3DestroyBean>()
    val dailyLimitLiveData = MutableLiveData<DailyLimitBean>()
    val priceInfoLiveData = MutableLiveData<PriceInfoBean>()
    val coin3PriceInfoLiveData = MutableLiveData<Coin3PriceInfoBean>()
    val increaseLimitLiveData = MutableLiveData<ApiResult<Any>>()

    /**
     * Sends the remark under payer_remark and the amount as a Double, and returns true only when
     * requestApi reaches onSuccess.
     */
    suspend fun pay(
        amount: Double,
        tradePassword: String,
        payerRemark: String,
        coinId: Int
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "amount" to amount,
            "trade_password" to tradePassword,
            "payer_remark" to payerRemark,
            "coin_id" to coinId
        )
        // The coroutine stays suspended until one of the two callbacks runs. Any success maps to
        // true and any error maps to false, so the caller cannot tell kinds of error apart from
        // this result.
        requestApi<Any> {
            request {
                ApiManager.apiService.payCollectionOrder(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * Builds the same four-field map as pay, except that the remark key is payee_remark, and posts
     * it to the check endpoint rather than the pay endpoint.
     */
    suspend fun payCheck(
        amount: Double,
        tradePassword: String,
        payeeRemark: String,
        coinId: Int
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "amount" to amount,
            "trade_password" to tradePassword,
            "payee_remark" to payeeRemark,
            "coin_id" to coinId
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.checkCollectionPay(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * No onError is registered, so on failure priceInfoLiveData keeps its earlier value, or stays
     * unset if it never had one.
     */
    fun getPriceInfo() {
        requestApi<PriceInfoBean> {
            request {
                ApiManager.apiService.fetchCustomMarketInfo()
            }
            onSuccess { result ->
                priceInfoLiveData.value = result
            }
        }
    }

    /**
     * Uses the same success-only pattern as getPriceInfo and publishes into
     * coin3PriceInfoLiveData.
     */
    fun getCoin3PriceInfo() {
        requestApi<Coin3PriceInfoBean> {
            request {
                ApiManager.apiService.fetchCoin3Info()
            }
            onSuccess { result ->
                coin3PriceInfoLiveData.value = result
            }
        }
    }

    /**
     * Uses the same success-only pattern and publishes into coin3DestroyLiveData, which keeps its
     * old value if the request fails.
     */
    fun coin3Destroy() {
        requestApi<Coin3DestroyBean> {
            request {
                ApiManager.apiService.fetchCoin3Destroy()
            }
            onSuccess { result ->
                coin3DestroyLiveData.value = result
            }
        }
    }

    /**
     * Sends number and password under exactly those keys. The Boolean only reports which
     * requestApi callback ran.
     */
    suspend fun freeze(
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "number" to number,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.freezeCoin3(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * Sends the same number-and-password body as freeze, but to the conversion endpoint.
     */
    suspend fun gsToGSS(
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "number" to number,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.convertGsToGss(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * use_deduction is fixed at false, so callers cannot ask for a deduction through this method.
     * For example, exchange(2, 100, pw) sends coin_id 2, number 100, the password and
     * use_deduction false.
     */
    suspend fun exchange(
        coinId: Int,
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "coin_id" to coinId,
            "number" to number,
            "password" to password,
            "use_deduction" to false
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.createExchange(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * Builds the same four-key map as exchange, with use_deduction also fixed at false. It differs
     * from exchange only in the endpoint it calls.
     */
    suspend fun withdraw(
        coinId: Int,
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "coin_id" to coinId,
            "number" to number,
            "password" to password,
            "use_deduction" to false
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.requestWithdraw(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * type is passed to fetchDailyLimit unchanged. dailyLimitLiveData holds only one value, so if
     * two types are requested in a row, it ends up with whichever success arrives last.
     */
    fun getDailyLimit(type: String) {
        requestApi<DailyLimitBean> {
            request {
                ApiManager.apiService.fetchDailyLimit(type)
            }
            onSuccess { result ->
                dailyLimitLiveData.value = result
            }
        }
    }

    /**
     * Publishes the payee found for key into payeeLiveData. As with getDailyLimit, overlapping
     * calls are not told apart, and the last success wins.
     */
    fun getPayeeInfo(key: String) {
        requestApi<PayeeBean> {
            request {
                ApiManager.apiService.fetchPayee(key)
            }
            onSuccess { result ->
                payeeLiveData.value = result
            }
        }
    }

    /**
     * Unlike the Boolean calls, failure gives null rather than false, so callers test the order
     * for null.
     */
    suspend fun placeOrder(
        key: String,
        amount: Double,
        payeeRemark: String,
        coinId: Int,
    ): PlaceOrderBean? = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "key" to key,
            "amount" to amount,
            "payee_remark" to payeeRemark,
            "coin_id" to coinId,
        )
        // The success value is handed back as received, so a success that delivers null also
        // returns null, which the caller cannot tell apart from an error.
        requestApi<PlaceOrderBean> {
            request {
                ApiManager.apiService.placeCollectionOrder(map)
            }
            onSuccess {
                continuation.resume(it)
            }
            onError {
                continuation.resume(null)
            }
        }
    }

    /**
     * Sends queue and password. queue is forwarded as an Int with no range check here.
     */
    suspend fun cancel(
        queue: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "queue" to queue,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.cancelCoin3(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * True only when the server answers with status true. An error gives null.
     */
    suspend fun canCollectGss(): Boolean? = suspendCancellableCoroutine { continuation ->
        requestApi<CollectGssBean> {
            request {
                ApiManager.apiService.setPlaceGss()
            }

            onSuccess {
                // A success with a null body, status false or a null status all return false, so
                // null still means only that onError ran.
                continuation.resume(it?.status == true)
            }
            onError {
                continuation.resume(null)
            }
        }
    }

    /**
     * This overload maps the bean exactly like the no-argument version, but sends key to
     * scanPlaceGss instead of calling setPlaceGss.
     */
    suspend fun canCollectGss(key: String): Boolean? = suspendCancellableCoroutine { continuation ->
        requestApi<CollectGssBean> {
            request {
                ApiManager.apiService.scanPlaceGss(key)
            }

            onSuccess {
                continuation.resume(it?.status == true)
            }
            onError {
                continuation.resume(null)
            }
        }
    }

    /**
     * Errors give null, the same way as in placeOrder, and callers test for null.
     */
    suspend fun suspendGetReceiveQrCodeConfig(): NormalQrCodeBean? = suspendCancellableCoroutine { con ->
        requestApi<NormalQrCodeBean> {
            request {
                ApiManager.apiService.fetchCollectionConfig()
            }
            // Passes the bean back unchanged, so a null success body also returns null.
            onSuccess { res ->
                con.resume(res)
            }
            onError {
                con.resume(null)
            }
        }
    }

    /**
     * The key is optional and defaults to null. The method returns the bean on success and null on
     * error.
     */
    suspend fun suspendGetBusinessQrcode(key: String? = null): BusinessQrCodeBean? =
        suspendCancellableCoroutine { con ->
            requestApi<BusinessQrCodeBean> {
                request {
                    // An empty string is treated like null: suspendGetBusinessQrcode("") and
                    // suspendGetBusinessQrcode() both call fetchBusinessQrCode(null), while a key
                    // of "abc" is sent as it is.
                    if (key.isNullOrEmpty()) {
                        ApiManager.apiService.fetchBusinessQrCode(null)
                    } else {
                        ApiManager.apiService.fetchBusinessQrCode(key)
                    }
                }
                onSuccess { res ->
                    con.resume(res)
                }
                onError {
                    con.resume(null)
                }
            }
        }

    /**
     * Unlike pay, amount is sent as a String and the remark key is plain remark, alongside qrcode
     * and trade_password.
     */
    suspend fun businessPay(
        qrcode: String,
        amount: String,
        tradePassword: String,
        remark: String,
    ): Boolean = suspendCancellableCoroutine { con ->
        val map = mapOf(
            "qrcode" to qrcode,
            "amount" to amount,
            "trade_password" to tradePassword,
            "remark" to remark,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.payBusiness(map)
            }
            onSuccess {
                con.resume(true)
            }
            onError {
                con.resume(false)
            }
        }
    }

    /**
     * Sends the same number-and-password map as mallTransfer below, but to the check endpoint. The
     * result only reports whether requestApi reached onSuccess.
     */
    suspend fun mallTransferCheck(
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "number" to number,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.checkMallTransfer(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * Posts the number-and-password map to the mall transfer endpoint, giving true on success and
     * false on any error.
     */
    suspend fun mallTransfer(
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "number" to number,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.createMallTransfer(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * Follows the same pattern as mallTransferCheck, but against the GShop check endpoint.
     */
    suspend fun gShopTransferCheck(
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "number" to number,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.checkGShopTransfer(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * Posts the same two fields as gShopTransferCheck to the GShop create endpoint, giving true on
     * success and false on error.
     */
    suspend fun gShopTransfer(
        number: Int,
        password: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "number" to number,
            "password" to password,
        )
        requestApi<Any> {
            request {
                ApiManager.apiService.createGShopTransfer(map)
            }
            onSuccess {
                continuation.resume(true)
            }
            onError {
                continuation.resume(false)
            }
        }
    }

    /**
     * compositeStatisticsLiveData is not cleared before the call, so observers keep the old
     * statistics until a new success arrives.
     */
    fun compositeStatistics() {
        requestApi<CompositeStatisticsBean> {
            request {
                ApiManager.apiService.fetchCompositeStatistics()
            }
            onSuccess { result ->
                compositeStatisticsLiveData.value = result
            }
        }
    }

    fun increaseLimit(amount: Int) {
        // amount is sent as an Int under the single key amount.
        val map = mutableMapOf("amount" to amount)
        requestApi<Any> {
            request {
                ApiManager.apiService.withdrawBusiness(map)
            }
            // Wraps whatever body the server returned in ApiResult.Success. No error branch
            // exists, so this method never puts a failure into increaseLimitLiveData.
            onSuccess { result ->
                increaseLimitLiveData.value = ApiResult.Success(result)
            }
        }
    }
}
