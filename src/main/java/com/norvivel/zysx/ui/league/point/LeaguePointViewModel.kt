/*
 * Fetches the whole asset list in one request and ignores the paging arguments. It then gives each
 * PointBean a name string and a background drawable chosen by coin_id, drops coin_id 5, and moves
 * coin 3 to the end. After that, if the fragment has recorded a tapped index that still fits the
 * list, it posts an EventBean with code 9 holding the bean at that index. The response object is
 * returned with its list changed in place.
 */
package com.norvivel.zysx.ui.league.point

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.app.utils.EventBusUtils
import com.point.jkyd.R
import session.UserSession

class LeaguePointViewModel : FeedsModel<List<PointBean>, PointBean>() {

    /**
     * -1 means nothing has been tapped, so the range check below skips the post.
     */
    var position = -1

    override suspend fun getApi(
        loadMethod: LoadMethod,
        refresh: Boolean?,
        offset: Int,
        count: Int,
        lastFeedBean: PointBean?,
        lastOneWeekData: List<PointBean>?
    ): ResponseBean<List<PointBean>> {
        val data = ApiManager.apiService
            .listAssets()
        val list = data.data
        // Decoration, removal and reordering happen only when the list is an ArrayList; any other
        // list is returned untouched, though the post below still runs.
        if (list is ArrayList<PointBean>) {
            // An explicit iterator lets remove() drop coin 5 during the loop without a
            // ConcurrentModificationException.
            val it = list.iterator()
            while (it.hasNext()) {
                val pointBean = it.next()
                when (pointBean.coin_id) {
                    1 -> {
                        // If there is no current user, the comparison is false and the else name
                        // is used.
                        if (UserSession.current().user?.private == 1) {
                            pointBean.name = R.string.htt
                        } else {
                            pointBean.name = R.string.ht
                        }
                        pointBean.bg = R.drawable.shape_7886ff_oval
                    }
                    2 -> {
                        pointBean.name = R.string.hs
                        pointBean.bg = R.drawable.shape_ff8e6a_oval
                    }
                    3 -> {
                        pointBean.name = R.string.gds
                        pointBean.bg = R.drawable.shape_ffb573_oval
                    }
                    4 -> {
                        pointBean.name = R.string.hy
                        pointBean.bg = R.drawable.shape_3dbfdc_oval
                    }
                    5 -> {
                        it.remove()
                    }
                    6 -> {
                        pointBean.name = R.string.hi
                        pointBean.bg = R.drawable.shape_7b61ff_oval
                    }
                    else -> {
                        // Unknown ids get a default name and reuse the coin 1 background.
                        pointBean.name = R.string.default_value
                        pointBean.bg = R.drawable.shape_7886ff_oval
                    }
                }
            }
            // Move coin 3 to the end of the list
            list.find {
                it.coin_id == 3
            }?.apply {
                // Remove then add moves the first bean with coin_id 3 to the end, so ids [1,3,4,6]
                // become [1,4,6,3].
                list.remove(this)
                list.add(this)
            }
        }

        // Post the point at the selected position
        val bean = data.data
        // The index refers to the final order, so with [1,4,6,3] a position of 3 posts coin 3. The
        // bounds check covers a list that shrank since the tap.
        if (bean != null && position >= 0 && position < bean.size) {
            EventBusUtils.post(
                EventBean(
                    9, bean[position]
                )
            )
        }
        return data
    }
}
