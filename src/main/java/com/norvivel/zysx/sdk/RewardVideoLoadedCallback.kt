/*
 * Singleton String callback whose invoke ignores its message and returns.
 */
package com.norvivel.zysx.sdk

object RewardVideoLoadedCallback : (String) -> Unit {
    override fun invoke(message: String) {}
}
