package app.image

import api.ApiUrls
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
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class ShopRequestUtilsTest {
    private val server = ShopTestSupport.start(userId = "u1")

    @After
    fun stop() = server.stop()

    /** J18: the token header is user id, time and channel, RSA-encrypted with the SDK's public key, in Base64. */
    @Test
    fun signedTokenHeaderDecryptsToUserTimeAndChannel() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        ApiUrls.publicKey = Base64.getEncoder().encodeToString(keys.public.encoded)
        val headers = HeaderManager.getHeaders().params

        assertEquals("android", headers["osType"])
        assertEquals("secret", headers["appChannel"])
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val plain = String(cipher.doFinal(Base64.getDecoder().decode(headers["token"])))
        assertTrue(plain, Regex("u1\\d{13}&channel=secret").matches(plain))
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
