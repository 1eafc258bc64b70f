package com.norvivel.zysx.core

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.UpdateBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val server = TestServer.server
    private val api get() = ApiManager.apiService

    /**
     * Returns the data and the error as a pair, whichever callback ran; join() waits for the
     * request's job so both are final before return.
     */
    private fun <T> call(block: suspend () -> com.norvivel.zysx.bean.ResponseBean<T>): Pair<T?, ApiException?> {
        var data: T? = null
        var error: ApiException? = null
        runBlocking {
            requestApi<T>(this) {
                request(block)
                onSuccess { data = it }
                onError { error = it }
            }.join()
        }
        return data to error
    }

    @Test
    fun successGivesDataAndAnHttpErrorGivesTheServersMessage() {
        server.publishRelease("com.point.jkyd", "9.9.9", "${server.url}/app.apk", listOf("new"))
        val (bean, _) = call<UpdateBean> { api.fetchVersion("com.point.jkyd") }
        assertEquals("9.9.9", bean!!.version)

        val (_, error) = call<com.norvivel.zysx.bean.LoginBean> { api.loginWithPassword(mapOf("mobile" to "nobody", "password" to "x")) }
        assertEquals(400, error!!.code)
        assertEquals("wrong mobile or password", error.msg)
    }

    @Test
    fun registeredUserLogsInAndA401EndsTheSession() {
        server.addUser("13800000001", "secret1")
        val (wrong, _) = call<com.norvivel.zysx.bean.LoginBean> {
            api.loginWithPassword(mapOf("mobile" to "13800000001", "password" to "other"))
        }
        // A wrong password produces no data; the error is not read here.
        assertNull(wrong)
        val (login, _) = call<com.norvivel.zysx.bean.LoginBean> {
            api.loginWithPassword(mapOf("mobile" to "13800000001", "password" to "secret1"))
        }
        UserSession.setToken(login!!.token)
        assertTrue(UserSession.isLogin())

        // The token travels in the headers: /api/me answers with this user.
        val (me, _) = call<UserInfoBean> { api.fetchUserInfo() }
        UserSession.saveUserInfo(me!!)
        assertEquals("13800000001", UserSession.getPhone())

        // An unknown token is answered 401, and the helper ends the session: isLogin turns false
        // and the stored phone reads "".
        UserSession.setToken("expired")
        val (_, error) = call<UserInfoBean> { api.fetchUserInfo() }
        assertEquals(401, error!!.code)
        assertFalse(UserSession.isLogin())
        assertEquals("", UserSession.getPhone())
    }

    @Test
    fun aPhoneWhoseModelNameIsNotAsciiStillReachesTheServer() {
        server.publishRelease("com.point.jkyd", "9.9.9", "${server.url}/app.apk", listOf("new"))
        // Brand and model with non-ASCII characters; the version request must still succeed with
        // them set.
        ShadowBuild.setBrand("华为")
        ShadowBuild.setModel("Mate 60 Pro 雅川青")
        val (bean, error) = call<UpdateBean> { api.fetchVersion("com.point.jkyd") }
        assertNull(error)
        assertEquals("9.9.9", bean!!.version)
    }
}
