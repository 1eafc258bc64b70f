/*
 * Stateless singleton that only sets the loader for the test push call and registers no success or
 * error handlers.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder

object TestPushRequest : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.loader {
            ApiManager.apiService.sendTestPushNotice()
        }
    }
}
