/*
 * Probes the state endpoint of a numbered partner host, launching the request in the view model's
 * scope and resuming the suspended caller with the result.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvivel.zysx.network.ApiManager
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CooperationLinkViewModel : ViewModel() {
    suspend fun getState(index: Int):Boolean {
        return suspendCancellableCoroutine { continuation ->
            viewModelScope.launch {
                // The index fills the %s in the host name, so index 3 gives host m3, and "state"
                // is then appended as the path.
                val url = String.format("https://m%s.partner.example/", index)
                val stateUrl = url+"state"
                val valid = try {
                    val configResponse = ApiManager.instance.getApiService().fetchConfig(stateUrl)
                    // Any 200 counts as valid whatever the body holds. Other codes or an exception
                    // yield false.
                    configResponse.code() == 200
                } catch (e: Exception) {
                    false
                }
                continuation.resume(valid)
            }
        }
    }
}
