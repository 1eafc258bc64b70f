package com.norvivel.zysx.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/// 注解一个Feeds变量
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Feeds
