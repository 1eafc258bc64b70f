/*
 * Suspending call that reports the short video with this id as completed to the API.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager

internal suspend fun shortVideoRewardRequest(id: String) =
    ApiManager.apiService.completeShortVideo(id)
