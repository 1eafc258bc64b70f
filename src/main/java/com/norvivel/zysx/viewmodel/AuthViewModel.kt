/*
 * Turns callback-style API requests into suspend functions that return true on success and false
 * on failure. Each function suspends in suspendCancellableCoroutine and resumes from the onSuccess
 * or onError callback of requestApiInViewModel, which is scoped to this ViewModel. Response bodies
 * are discarded.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApiInViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthViewModel:ViewModel() {

    // 提交实名认证请求
    suspend fun auth(realName: String, idCard: String): Boolean {
        // The name and ID number are sent as a map keyed real_name and id_card.
        val data = mapOf(
            "real_name" to realName,
            "id_card" to idCard
        )
        return suspendCancellableCoroutine { continuation ->
            requestApiInViewModel<Any>(this) {
                request {
                    ApiManager.apiService.recogniseFace(data)
                }

                // 请求成功
                onSuccess { response ->
                    continuation.resume(true)
                }

                // 请求失败
                onError { exception ->
                    continuation.resume(false)
                }
            }
        }

    }
    // 请求支付接口，成功返回 true，失败返回 false
    suspend fun suspendPay1Gs(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            requestApiInViewModel<Any>(this) {

                request {
                    ApiManager.apiService.fetchFaceVerificationPay()
                }

                onSuccess {
                    continuation.resume(true)
                }

                // Every request error resumes with false, so callers cannot tell one cause of
                // failure from another.
                onError {
                    continuation.resume(false)
                }
            }
        }
    }

}
