/*
 * Exposes league data through LiveData, which is filled from a request run by
 * requestApiInViewModel when that fetch succeeds.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.LeagueBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApiInViewModel

class LeagueViewModel:ViewModel(){

    val myLeagueLiveData = MutableLiveData<LeagueBean>()

    fun getMyLeague()=requestApiInViewModel<LeagueBean>(this){
        request {
            ApiManager.instance.getApiService().fetchMyLeague()
        }
        onSuccess {
            myLeagueLiveData.value=it
        }
    }
}
