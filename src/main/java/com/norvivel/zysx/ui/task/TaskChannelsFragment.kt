/*
 * Supplies the two tabs of the task screen to the shared channel pager and restyles the pager's
 * indicator.
 */
package com.norvivel.zysx.ui.task

import android.os.Bundle
import android.view.View
import com.norvivel.zysx.base.feeds.ChannelsFragment
import com.norvivel.zysx.bean.ChannelBean
import com.norvivel.zysx.ui.task.record.TaskReceiveFragment
import com.norvivel.zysx.ui.task.today.TodayTaskFragment
import com.point.jkyd.R

class TaskChannelsFragment : ChannelsFragment() {
    /**
     * List order sets tab order, so today's tasks come first and the received-records list second.
     */
    override fun getChannels(): MutableList<ChannelBean> {
        return mutableListOf(
                ChannelBean(R.string.tab_name_today_task, TodayTaskFragment()),
                ChannelBean(R.string.tab_name_task_receive_list, TaskReceiveFragment())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so that the indicator set up by the base class exists before its
        // background is replaced.
        indicator.setBgIndicator(R.drawable.shape_indicator_1777ff)
    }
}
