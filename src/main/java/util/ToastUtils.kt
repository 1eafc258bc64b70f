package util

/** The app's toast under the name this package's callers use. */
typealias ToastUtils = com.norvivel.app.utils.ToastUtils
