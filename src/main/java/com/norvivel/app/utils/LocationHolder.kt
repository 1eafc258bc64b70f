/*
 * A process-wide mutable slot for the last location, null until assigned.
 */
package com.norvivel.app.utils

import com.norvivel.zysx.bean.LocationBean

object LocationHolder {
    var location: LocationBean? = null
}
