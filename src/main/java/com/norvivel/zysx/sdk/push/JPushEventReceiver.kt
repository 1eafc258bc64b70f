package com.norvivel.zysx.sdk.push

import cn.jpush.android.service.JPushMessageReceiver

/**
 * 接收自定义消息和通知的事件和 Tag/Alias 的操作结果。
 */
class JPushEventReceiver : JPushMessageReceiver()
