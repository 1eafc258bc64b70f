/*
 * Suspending call that reports the short story with this id as completed to the API.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager

internal suspend fun storyRewardRequest(id: String) =
    ApiManager.apiService.completeShortStory(id)
