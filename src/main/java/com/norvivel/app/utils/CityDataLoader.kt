/*
 * Builds a province list off the main thread from the text given at construction. The list is
 * narrowed to the stored location when there is one and is delivered to the callback on the main
 * thread.
 */
package com.norvivel.app.utils

import android.os.Handler
import android.os.Looper
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import java.util.concurrent.Executors

class CityDataLoader(private val text: String) : k1.a_2 {

    override fun a(callback: k1.c, parser: k1.b_2) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val provinceList = parser.a(text)
            val matchProvince = LocationHolder.location?.province?:""
            val matchCity = LocationHolder.location?.city?:""

            var location = listOf<ProvinceEntity>()
            // Keeps provinces whose name contains the stored province. Within those, each city
            // list is replaced in place by the matching cities, unless none match. With no
            // location or no matching province, the full list is used.
            if (matchProvince.isNotEmpty()) {
                location = provinceList.filter { provinceEntity -> provinceEntity.name.contains(matchProvince) }
                if (matchCity.isNotEmpty()) {
                    location.forEach { provinceEntity ->
                        val list = provinceEntity.cityList.filter {  cityEntity -> cityEntity.name.contains(matchCity) }
                        if (list.isNotEmpty()) {
                            provinceEntity.cityList = list
                        }
                    }
                }
            }

            val result = location.ifEmpty { provinceList }
            Handler(Looper.getMainLooper()).post { callback.a(result) }
        }
        // Shutting down still lets the queued task run. Each call creates a new executor.
        executor.shutdown()
    }

}
