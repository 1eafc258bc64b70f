/*
 * Asks a remote JSON config whether a digital-shop flag is on. The request runs in the view
 * model's scope, and the suspended caller is resumed with its true or false answer.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvivel.zysx.network.ApiManager
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ConfigJsonViewModel : ViewModel() {
    suspend fun getConfigJson():Boolean{
        return suspendCancellableCoroutine { continuation ->
            viewModelScope.launch {
                val url = String.format("https://static.config.example/bl_config_prd.json")
                // The answer is true only for an HTTP 200 whose body has show_shop_digital equal
                // to 1. A missing body, another code or any thrown exception gives false.
                val show = try {
                    val configResponse = ApiManager.instance.getApiService().fetchConfig(url)
                    (configResponse.code() == 200 && configResponse.body()?.show_shop_digital == 1)
                } catch (e: Exception) {
                    false
                }
                continuation.resume(show)
            }
        }
    }
}
