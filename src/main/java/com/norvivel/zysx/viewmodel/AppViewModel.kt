/*
 * Loads app version info, store details, announcements, notice settings, geocoding results and
 * image uploads through ApiManager.apiService. Methods without suspend start a request with
 * requestApiInViewModel and publish the success value to a matching MutableLiveData field for
 * observers. The suspend variants wrap the same request builder in suspendCancellableCoroutine and
 * resume the caller from onSuccess or onError, so the caller waits for a single answer. getGeo is
 * the exception: it calls the service directly inside coroutineScope and parses the first geocode
 * itself. The LiveData fields are the only state kept between calls.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.Geo
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.bean.SystemNoticeBean
import com.norvivel.zysx.bean.SystemNoticeDetailBean
import com.norvivel.zysx.bean.UpdateBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApiInViewModel
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AppViewModel : ViewModel() {
    val updateLiveDate = MutableLiveData<UpdateBean?>()
    /**
     * The version lookup is keyed by this app's package name, and whatever the success callback
     * receives is posted to updateLiveDate.
     */
    fun getAppVersion() {
        requestApiInViewModel {
            request {
                ApiManager.apiService.fetchVersion(App.instance.packageName)
            }
            onSuccess {
                updateLiveDate.value = it
            }
        }
    }

    /**
     * Yields null when the response is null, when geocodes is null or empty, or when the first
     * location splits into fewer than two comma fields. For example, "a,b,c" gives Geo("a", "b")
     * and ignores the third field, while "a" gives null.
     */
    suspend fun getGeo(address: String) = coroutineScope {
        ApiManager.apiService.geocodeAddress(address)?.let { response ->
            if (response.geocodes.isNullOrEmpty()) {
                return@let null
            } else {
                response.geocodes[0].location.let {
                    val labList = it.split(",")
                    if (labList.size >= 2) {
                        Geo(labList[0], labList[1])
                    } else {
                        null
                    }
                }
            }
        }
    }

    val storeDetailLiveData = MutableLiveData<StoreBean?>()
    fun getStoreDetail(id: String) {
        requestApiInViewModel {
            request {
                ApiManager.apiService.fetchExperienceShop(id)
            }
            onSuccess {
                storeDetailLiveData.value = it
            }
        }
    }

    val systemNoticeDetailLiveData = MutableLiveData<SystemNoticeDetailBean?>()
    fun getSystemNoticeDetail(id: String) {
        requestApiInViewModel {
            request {
                ApiManager.apiService.fetchAnnouncementDetail(id)
            }
            onSuccess {
                systemNoticeDetailLiveData.value = it
            }
        }
    }

    /**
     * Typed Any? because it holds either the response data or the Boolean that was sent.
     */
    val allowNoticeLiveData = MutableLiveData<Any?>()
    fun setAllowNotice(allowNotice: Boolean) {
        val map = mapOf("allow_notice" to allowNotice)

        requestApiInViewModel {
            request {
                ApiManager.apiService.updateNotice(map)
            }
            onSuccess {
                // A success without data holds the value sent, so a held value is never null.
                allowNoticeLiveData.value = it ?: allowNotice
            }
        }
    }

    /**
     * Resumes with null on error, so the caller cannot tell a failed request from a success that
     * carried null data.
     */
    suspend fun suspendGetSystemNoticeDetail(id: String): SystemNoticeDetailBean? =
        suspendCancellableCoroutine {
            requestApiInViewModel {
                request {
                    ApiManager.apiService.fetchAnnouncementDetail(id)
                }
                onSuccess { data ->
                    it.resume(data)
                }
                onError { _ ->
                    it.resume(null)
                }
            }
        }

    /**
     * Returns the announcement list, or null when onError runs.
     */
    suspend fun suspendGetSystemNoticeList(): List<SystemNoticeBean>? =
        suspendCancellableCoroutine {
            requestApiInViewModel {
                request {
                    ApiManager.apiService.listAnnouncements()
                }
                onSuccess { data ->
                    it.resume(data)
                }
                onError { _ ->
                    it.resume(null)
                }
            }
        }

    /**
     * On success the result is the value that was sent, not the server data, so null alone marks
     * failure.
     */
    suspend fun suspendSetAllowNotice(allowNotice: Boolean): Boolean? =
        suspendCancellableCoroutine {
            val map = mapOf("allow_notice" to allowNotice)
            requestApiInViewModel {
                request {
                    ApiManager.apiService.updateNotice(map)
                }
                onSuccess { data ->
                    it.resume(allowNotice)
                }
                onError { _ ->
                    it.resume(null)
                }
            }
        }

    /**
     * Works like suspendSetAllowNotice, but uses the allow_voice_notice key and the voice-notice
     * endpoint.
     */
    suspend fun suspendSetAllowVoiceNotice(allowNotice: Boolean): Boolean? =
        suspendCancellableCoroutine {
            val map = mapOf("allow_voice_notice" to allowNotice)
            requestApiInViewModel {
                request {
                    ApiManager.apiService.updateVoiceNotice(map)
                }
                onSuccess { data ->
                    it.resume(allowNotice)
                }
                onError { _ ->
                    it.resume(null)
                }
            }
        }

    suspend fun suspendUploadImage(file: File): String? =
        suspendCancellableCoroutine {
            // The file is sent as form field "file" with filename "upload.jpg", next to a "scene"
            // field set to "upload". The builder is built only to take its parts list for
            // uploadInfo.
            val body = file.asRequestBody("image/*".toMediaType())
            val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "upload.jpg", body)
                .addFormDataPart("scene", "upload").build().parts
            requestApiInViewModel {
                request {
                    ApiManager.apiService.uploadInfo(parts)
                }
                onSuccess { data ->
                    it.resume(data?.url)
                }
                // Failure resumes with an empty string, while a success without data resumes with
                // null, so the two outcomes differ.
                onError { _ ->
                    it.resume("")
                }
            }
        }

    /**
     * Sends the same multipart parts as suspendUploadImage, but gives no onSuccess or onError
     * handler, so the response reaches no LiveData or caller.
     */
    fun uploadImage(file: File) {
        val body = file.asRequestBody("image/*".toMediaType())
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "upload.jpg", body)
            .addFormDataPart("scene", "upload").build().parts
        requestApiInViewModel {
            request {
                ApiManager.apiService.uploadInfo(parts)
            }
        }
    }
}
