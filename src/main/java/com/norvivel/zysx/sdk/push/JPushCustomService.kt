package com.norvivel.zysx.sdk.push

import cn.jpush.android.service.JCommonService

/**
 * 极光推送使用的 JCommonService 子类。
 */
class JPushCustomService : JCommonService()
