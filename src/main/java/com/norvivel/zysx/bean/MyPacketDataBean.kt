/*
 * Pairs a red packet id with the number of packets, both defaulting to 0.
 */
package com.norvivel.zysx.bean

data class MyPacketDataBean(
    val packetId: Int = 0,    //红包id
    val number: Int = 0 ,  //红包数量
)
