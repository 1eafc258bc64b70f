/*
 * Works with clock times written as "HH:mm" strings, placing each one on today's date in a
 * Calendar so it can be compared with another time or with now. It also counts the seconds until
 * the next local midnight.
 */
package com.norvivel.app.utils

import com.norvivel.zysx.bean.TimeBean
import java.util.Calendar

object TimeUtils {
    fun secondsUntilTomorrow(): Long {
        val cal = Calendar.getInstance()
        // Moving to tomorrow and zeroing the time fields gives the next midnight. The integer
        // division truncates, so at 23:59:30.400 the 29.6 seconds left become 29.
        cal.add(Calendar.DAY_OF_YEAR, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)

        //得到时间戳的差值
        return (cal.timeInMillis - System.currentTimeMillis()) / 1000
    }

    /**
     * 判断当前时间是否在两个时间之间
     *
     * @return true 当前时间处于第一个时间与第二个时间之间
     */
    fun isNowInTimeRange(openTime: String, closeTime: String): Boolean {
        val calendar = Calendar.getInstance()
        val hh = openTime.split(":")
        if (hh.size < 2) return false
        // Seconds and milliseconds keep their current values. split turns "09:30" into ["09",
        // "30"], and any extra parts are ignored.
        calendar[Calendar.HOUR_OF_DAY] = NumberParser.parseIntOr(hh[0])
        calendar[Calendar.MINUTE] = NumberParser.parseIntOr(hh[1])
        val startMs = calendar.timeInMillis

        val hh0 = closeTime.split(":")
        if (hh0.size < 2) return false
        calendar[Calendar.HOUR_OF_DAY] = NumberParser.parseIntOr(hh0[0])
        calendar[Calendar.MINUTE] = NumberParser.parseIntOr(hh0[1])
        val endMs = calendar.timeInMillis

        val now = System.currentTimeMillis()
        // The range is inclusive. A close time earlier than the open time, such as 22:00 to 02:00,
        // gives an empty range and so returns false.
        return now in startMs..endMs
    }

    /**
     * 判断关闭时间是否晚于开放时间
     *
     *
     * 返回true：closeTime 晚于 openTime，否则 false
     */
    fun isCloseAfterOpen(openTime: String, closeTime: String): Boolean {
        val timeUnit = Calendar.getInstance()
        val hh = openTime.split(":")
        if (hh.size < 2) return false
        timeUnit[Calendar.HOUR_OF_DAY] = NumberParser.parseIntOr(hh[0])
        timeUnit[Calendar.MINUTE] = NumberParser.parseIntOr(hh[1])
        val openMs = timeUnit.timeInMillis

        val hh0 = closeTime.split(":")
        if (hh0.size < 2) return false
        timeUnit[Calendar.HOUR_OF_DAY] = NumberParser.parseIntOr(hh0[0])
        timeUnit[Calendar.MINUTE] = NumberParser.parseIntOr(hh0[1])
        val closeMs = timeUnit.timeInMillis

        // Equal times return false.
        return closeMs > openMs
    }

    fun parseTime(openTime: String): TimeBean {
        val hh = openTime.split(":")
        if (hh.size < 2) {
            return TimeBean()
        }

        // "09:30:15" yields hour 9 and minute 30; input with no colon gives TimeBean().
        return TimeBean(NumberParser.parseIntOr(hh[0]), NumberParser.parseIntOr(hh[1]))
    }
}
