package app.image

import api.ApiUrls
import app.shop.model.ShopAuthModel
import com.shop.kt.bean.GoodsAuthBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import config.KtConfig
import kt.sdk.KtSdk
import kt.sdk.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class ShopRequestUtilsTest {
    @After
    fun signOut() {
        session.UserSession.logout()
        app.bootstrap.SdkManager.updateUserId(null)
    }

    /** J18: once the app's user signs in, every shop request's token is that user, the time and the channel, RSA-encrypted, in Base64. */
    @Test
    fun signedTokenHeaderCarriesTheSignedInUser() {
        val api = com.norvivel.zysx.core.TestServer.server
        api.addUser("13900000007", "secret7")
        val user = kotlinx.coroutines.runBlocking {
            val service = com.norvivel.zysx.network.ApiManager.apiService
            session.UserSession.setToken(service.loginWithPassword(mapOf("mobile" to "13900000007", "password" to "secret7")).data!!.token)
            service.fetchUserInfo().data!!.also { com.norvivel.zysx.viewmodel.UserInfoSuccess(com.norvivel.zysx.viewmodel.UserViewModel()).invoke(it) }
        }
        // The shop's key pair stands in for the server's: only the public half is in the SDK.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        ApiUrls.publicKey = Base64.getEncoder().encodeToString(keys.public.encoded)
        val headers = HeaderManager.getHeaders().params

        assertEquals("android", headers["osType"])
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val plain = String(cipher.doFinal(Base64.getDecoder().decode(headers["token"])))
        assertTrue(plain, Regex("${user.user!!.id}\\d{13}&channel=.*").matches(plain))
    }

    /** J18: on a phone whose model name is not all ASCII, a shop request still goes out and is answered. */
    @Test
    fun aPhoneWhoseModelNameIsNotAsciiStillGetsShopAnswers() {
        ShadowBuild.setModel("Mate 60 Pro 雅川青")
        val server = ShopTestSupport.start()
        try {
            var auth: GoodsAuthBean? = null
            ShopAuthModel().requestGoodsAuthByType("tb", object : callback.Callback<GoodsAuthBean>(null) {
                override fun onSuccess(data: GoodsAuthBean) { auth = data }
            })
            com.norvivel.zysx.ui.login.Account.waitFor { auth != null }
            assertEquals("https://app.shop-sdk.example/auth/tb", auth!!.mobileUrl)
        } finally {
            server.stop()
        }
    }

    /** J21: a mini-program launch sends WeChat a request for that program and path, release build. */
    @Test
    fun miniProgramLaunchSendsTheRequest() {
        KtSdk.instance = null
        KtSdk.getInstance().init(ShopTestSupport.app(), KtConfig.Builder().setAppId("app1").setAppSecret("secret")
            .setUserId("u1").setWechatAppId("wx123").build()) { _, _, _ -> }
        val sent = mutableListOf<BaseReq>()
        MiniProgramLauncher.INSTANCE.api = java.lang.reflect.Proxy.newProxyInstance(
            IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)
        ) { _, method, args -> if (method.name == "sendReq") { sent.add(args[0] as BaseReq); true } else null } as IWXAPI

        MiniProgramLauncher.INSTANCE.launchMiniProgram(ShopTestSupport.app(), "gh_shop", "pages/goods?id=1")
        val req = sent.single() as WXLaunchMiniProgram.Req
        assertEquals("gh_shop", req.userName)
        assertEquals("pages/goods?id=1", req.path)
        assertEquals(0, req.miniprogramType)
    }
}
