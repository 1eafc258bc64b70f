/*
 * Groups the store requests for a screen. getMyStore fetches the user's shop in the background and
 * publishes it through myStoreLiveData. storeRegister suspends until the create-shop call finishes
 * and returns true or false. Both use requestApiInViewModel with its request, onSuccess and
 * onError blocks.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.MyStoreWrapperBean
import com.norvivel.zysx.bean.StoreImageBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApiInViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class StoreViewModel : ViewModel() {
    val myStoreLiveData = MutableLiveData<MyStoreWrapperBean>()

    fun getMyStore() {
        requestApiInViewModel {
            request { ApiManager.getApiService().fetchMyExShop() }
            onSuccess {
                // The value is assigned directly, which LiveData allows only on the main thread.
                // On error nothing is set, so observers keep the previous store.
                myStoreLiveData.value = it
            }
        }
    }


    suspend fun storeRegister(
        name: String,
        contact: String,
        openedAt: String,
        closedAt: String,
        location: String,
        address: String,
        longitude: String,
        latitude: String,
        introduction: String,
        business: String,
        cover: StoreImageBean?,
        license: String?,
        banner: StoreImageBean?,
        images: List<StoreImageBean>
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val params = mapOf(
            "name" to name,
            "contact" to contact,
            "opened_at" to openedAt,
            "closed_at" to closedAt,
            "location" to location,
            "address" to address,
            "longitude" to longitude,
            "latitude" to latitude,
            "introduction" to introduction,
            "business" to business,
            "cover" to cover,
            "license" to license,
            "banner" to banner,
            "images" to images
        )
        requestApiInViewModel {
            // The nullable cover, license and banner make the map's type Map<String, Any?>. The
            // unchecked cast passes it on as Map<String, Any> and keeps any null entries.
            @Suppress("UNCHECKED_CAST")
            request { ApiManager.getApiService().createExShop(params as Map<String, Any>) }
            onSuccess {
                continuation.resume(true)
            }
            // Failure becomes false instead of an exception, so callers see only success or
            // failure.
            onError {
                continuation.resume(false)
            }
            }
    }


}
