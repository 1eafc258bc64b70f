/*
 * Maps a packet category id to an icon, a hard-coded display name and a title taken from string
 * resources. The three lookups cover different sets of ids, so a category can have an icon but no
 * name or title.
 */
package com.norvivel.app.utils

import account.UserSession
import com.norvivel.zysx.App
import com.point.jkyd.R

object PacketHelper {
    fun getPacketIcon(categoryId: Int): Int {
        // Ids 2 to 9 each have their own icon; id 1 and any unknown id share ic_packet_1.
        return when (categoryId) {
            2 -> R.mipmap.ic_packet_2
            3 -> R.mipmap.ic_packet_3
            4 -> R.mipmap.ic_packet_4
            5 -> R.mipmap.ic_packet_5
            6 -> R.mipmap.ic_packet_6
            7 -> R.mipmap.ic_packet_7
            8 -> R.mipmap.ic_packet_8
            9 -> R.mipmap.ic_packet_9
            else -> R.mipmap.ic_packet_1
        }
    }

    fun getPacketName(categoryId: Int): String {
        return when (categoryId) {
            1 -> "新手数据包"
            2 -> "进阶数据包"
            3 -> "低级数据包"
            4 -> "启蒙数据包"
            5 -> "中级数据包"
            6 -> "大师数据包"
            7 -> "高级数据包"
            8 -> "至尊数据包"
            9 -> "超级至尊数据包"
            else -> ""
        }
    }

    fun getPacketTitle(categoryId: Int): String {
        // Only ids 1, 2, 3, 4 and 6 have titles; ids 5, 7, 8, 9 and any other id give an empty
        // string.
        return when (categoryId) {
            1 -> {
                // A missing user does not count as private, so it falls back to R.string.ht.
                if (UserSession.getUserInfo().user?.private == 1) {
                    App.instance.getString(R.string.htt)
                } else {
                    App.instance.getString(R.string.ht)
                }
            }
            2 -> App.instance.getString(R.string.hs)
            3 -> App.instance.getString(R.string.gds)
            4 -> App.instance.getString(R.string.hy)
            6 -> App.instance.getString(R.string.hi)
            else -> ""
        }
    }
}
