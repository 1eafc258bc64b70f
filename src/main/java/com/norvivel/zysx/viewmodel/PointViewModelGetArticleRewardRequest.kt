/*
 * Suspends on the API service call that completes the short article with the given id.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

internal suspend fun getArticleRewardRequest(id: String): ResponseBean<Any> {
    return ApiManager.instance.apiService.completeShortArticle(id)
}
