/*
 * Marker annotation for classes, kept at runtime for reflection.
 */
package com.norvivel.zysx.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
