/*
 * Shows two wheel pickers and turns what they return into plain strings for a caller's callback.
 * showAddressPicker builds a CityDataLoader from the given data and sends each province, city and
 * county it gets back through formatAddress. formatAddress joins the names and picks the most
 * specific non-empty code. showTimePicker starts the picker at the given hour and minute and hands
 * each result to formatTime, which gives the caller an hour:minute string.
 */
package com.norvivel.zysx.dialog

import android.app.Activity
import com.norvivel.app.utils.CityDataLoader
import com.norvivel.app.utils.DurationFormatter
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import util.DimenUtils

object PickerHelper {

    fun showAddressPicker(
        mActivity: Activity,
        data: String,
        block: (address: String, code: String) -> Unit
    ) {
        val addressPicker = j1.a_2(mActivity)
        addressPicker.G(0)
        val loader = CityDataLoader(data)
        addressPicker.F(loader, m1.a_2())
        addressPicker.J { province, city, county ->
            formatAddress(block, province, city, county)
        }
        addressPicker.show()
    }

    private fun formatAddress(
        block: (address: String, code: String) -> Unit,
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // A name is added only when it is non-empty, and a space follows the province and city
        // names. For province "A", city "B" and an empty county, the result is "A B " with a
        // trailing space.
        val addressStr = StringBuilder()
        if (province?.name?.isNotEmpty() == true) {
            addressStr.append(province?.name)
            addressStr.append(" ")
        }
        if (city?.name?.isNotEmpty() == true) {
            addressStr.append(city?.name)
            addressStr.append(" ")
        }
        if (county?.name?.isNotEmpty() == true) {
            addressStr.append(county?.name)
        }
        var adCode = county?.code ?: ""
        val cityCode = city?.code ?: ""
        val proviceCode = province?.code ?: ""
        // The code falls back from county to city to province. With county code "", city "c1" and
        // province "p1", the callback gets "c1". If all three are empty, the code is empty.
        if (adCode.isEmpty()) {
            if (cityCode.isNotEmpty()) {
                adCode = cityCode
            } else {
                adCode = proviceCode
            }
        }
        block.invoke(addressStr.toString(), adCode)
    }

    fun showTimePicker(
        context: Activity,
        hour: Int,
        minute: Int,
        listener: (time: String) -> Unit
    ) {
        val timePicker = j1.c(context)
        timePicker.G { hourOfDay, minuteOfDay, second ->
            formatTime(listener, hourOfDay, minuteOfDay, second)
        }
        timePicker.F().setTimeMode(0)
        timePicker.F().setTimeFormatter(DurationFormatter())
        // The caller's hour and minute are kept, and seconds are fixed at zero.
        timePicker.F().setDefaultValue(TimeEntity.target(hour, minute, 0))
        timePicker.show()
    }

    private fun formatTime(
        listener: (time: String) -> Unit,
        hour: Int,
        minute: Int,
        second: Int
    ) {
        val time = "${DimenUtils.padZero(hour)}:${DimenUtils.padZero(minute)}"
        listener.invoke(time)
    }

}
