/*
 * Two-argument callback whose invoke ignores both the code and the message.
 */
package com.norvivel.zysx.sdk

object RewardVideoErrorCallback : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
    }
}
