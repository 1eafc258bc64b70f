/*
 * Declares the app's HTTP API as a Retrofit interface in which each suspend method maps to one
 * endpoint, and Retrofit turns each call into a request and parses the reply through its
 * converter. Most methods return the ResponseBean envelope, so a non-2xx reply makes the suspend
 * call throw HttpException. fetchConfig and downloadFile return Response, so their callers read
 * the status themselves, and geocodeAddress parses the body straight into GeoBean. Paths that
 * start with a slash keep the base URL's host but replace its path, while full URLs ignore the
 * base URL. Several endpoints come in pairs, such as a check call and a doing call, or a create
 * call and a call on the same path plus an id.
 */
package com.norvivel.zysx.network

import com.norvivel.zysx.bean.ArticleBean
import com.norvivel.zysx.bean.BusinessQrCodeBean
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.bean.Coin3DestroyBean
import com.norvivel.zysx.bean.Coin3PriceInfoBean
import com.norvivel.zysx.bean.CollectGssBean
import com.norvivel.zysx.bean.CompositeStatisticsBean
import com.norvivel.zysx.bean.ConfigBean
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.ExchangeRecordBean
import com.norvivel.zysx.bean.FansBean
import com.norvivel.zysx.bean.FlowBean
import com.norvivel.zysx.bean.GeoBean
import com.norvivel.zysx.bean.LeagueBean
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.MyStoreWrapperBean
import com.norvivel.zysx.bean.NormalQrCodeBean
import com.norvivel.zysx.bean.OrderBean
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.PacketRecordBean
import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.PlaceOrderBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.PriceInfoBean
import com.norvivel.zysx.bean.RemainTaskWrapperBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.ShopDigitalFlowBean
import com.norvivel.zysx.bean.ShortVideoBean
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.bean.SystemNoticeBean
import com.norvivel.zysx.bean.SystemNoticeDetailBean
import com.norvivel.zysx.bean.TaskCompleteBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.bean.TaskRecordBean
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.bean.UpdateBean
import com.norvivel.zysx.bean.UploadImageBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.bean.WithdrawRecordBean

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import retrofit2.Response

/**
 * Keeps Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
 * signatures, so Retrofit's reflection sees the exact Map and List parameter types when it picks a
 * converter.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * The app id goes out as the AppId query parameter, and because of the leading slash any path
     * in the base URL is dropped.
     */
    @GET("/api/version")
    suspend fun fetchVersion(
        @Query("AppId") appId: String
    ): ResponseBean<UpdateBean>

    @GET
    suspend fun fetchConfig(
        @Url url: String
    ): Response<ConfigBean>

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url fileUrl: String
    ): Response<ResponseBody>

    /**
     * The converter serialises the map's keys and values as given, so each key must match the
     * field name the server expects.
     */
    @POST("/api/password-login")
    suspend fun loginWithPassword(
        @Body body: Map<String, Any?>
    ): ResponseBean<LoginBean>

    @POST("/api/captcha")
    suspend fun fetchCaptcha(
    ): ResponseBean<CaptchaBean>

    @PATCH("/api/forget-password")
    suspend fun resetPassword(@Body body: Map<String, Any?>): ResponseBean<Any>

    /**
     * Takes only non-null String values, unlike the Any? maps used for login and password reset.
     */
    @PATCH("/api/user/login-password")
    suspend fun updateLoginPassword(
        @Body body: Map<String, String>
    ): ResponseBean<Any>

    @PATCH("/api/user/trade-password")
    suspend fun updateTradePassword(
        @Body body: Map<String, String>
    ): ResponseBean<Any>

    @POST("/api/sms")
    suspend fun sendSms(@Body body: Map<String, Any?>): ResponseBean<Any>

    @POST("/api/register")
    suspend fun register(@Body body: Map<String, String>): ResponseBean<Any>

    @GET("/api/composite-stat")
    suspend fun fetchCompositeStatistics(): ResponseBean<CompositeStatisticsBean>

    @POST("/api/user/test-push-notice")
    suspend fun sendTestPushNotice(): ResponseBean<Any>

    /**
     * The Boolean in the map is serialised as a JSON-style true or false by the converter; the
     * voice setting below uses the same shape on its own path.
     */
    @PATCH("/api/user/allow-notice")
    suspend fun updateNotice(
        @Body data: Map<String, Boolean>
    ): ResponseBean<Any>

    @PATCH("/api/user/allow-voice-notice")
    suspend fun updateVoiceNotice(
        @Body data: Map<String, Boolean>
    ): ResponseBean<Any>

    @PATCH("/api/user/address")
    suspend fun updateAddress(@Body data: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/avatar")
    suspend fun updateAvatar(@Body data: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/nickname")
    suspend fun updateNickname(
        @Body data: Map<String, String>
    ): ResponseBean<Any>

    @GET("/api/announcements")
    suspend fun listAnnouncements(): ResponseBean<List<SystemNoticeBean>>

    @GET("/api/me")
    suspend fun fetchUserInfo(): ResponseBean<UserInfoBean>

    @GET(" /api/assets")
    suspend fun listAssets(): ResponseBean<List<PointBean>>

    @GET("/api/my-fans")
    suspend fun fetchMyFans(): ResponseBean<List<FansBean>>

    /**
     * The level goes in the body as an Int value of a one-key or multi-key map chosen by the
     * caller.
     */
    @PATCH("/api/v-level")
    suspend fun updateVLevel(
        @Body body: Map<String, Int>
    ): ResponseBean<Any>

    /**
     * Both page and coin_id are required here, and Int query values are sent as their decimal
     * text.
     */
    @GET("/api/flows/v2")
    suspend fun listFlows(
        @Query("page") page: Int,
        @Query("coin_id") coinId: Int
    ): ResponseBean<List<FlowBean>>

    @POST("/api/user/bind-push-id")
    suspend fun bindPushId(
        @Body data: Map<String, String>
    ): ResponseBean<Any>

    @GET("/api/assets/withdraws")
    suspend fun listWithdraws(
        @Query("page") page: Int
    ): ResponseBean<List<WithdrawRecordBean>>

    /**
     * Retrofit URL-encodes id before it replaces {id}, so a value containing a slash stays within
     * one path segment.
     */
    @GET("/api/announcements/{id}")
    suspend fun fetchAnnouncementDetail(
        @Path("id") id: String
    ): ResponseBean<SystemNoticeDetailBean>

    /**
     * This and the following gvtask calls use full URLs, so they always reach this host, whatever
     * base URL the client was built with.
     */
    @GET("https://api.sample-host.example/gvtask/packet/today")
    suspend fun fetchTodayTask(): ResponseBean<TodayTaskBean>

    /**
     * Shares its path with applyGvTask below, so only the HTTP method tells the two actions apart.
     */
    @GET("https://api.sample-host.example/gvtask/task/apply")
    suspend fun fetchGvTaskApply(): ResponseBean<String>

    @POST("https://api.sample-host.example/gvtask/task/apply")
    suspend fun applyGvTask(@Body data: Map<String, String>): ResponseBean<String>

    /**
     * limit sets the page size, while the collection-order and shop lists below call the same idea
     * size.
     */
    @GET("https://api.sample-host.example/gvtask/packet/receive")
    suspend fun listReceiveFeeds(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ResponseBean<List<TaskReceiveFeedsBean>>

    @POST("https://api.sample-host.example/gvtask/task/complete")
    suspend fun completeGvTask(@Body body: Map<String, String>): ResponseBean<TaskCompleteBean>

    @GET("/api/daily-limit")
    suspend fun fetchDailyLimit(
        @Query("type") type: String
    ): ResponseBean<DailyLimitBean>

    /**
     * Map<String, Any> allows no null values in the body, unlike the Any? maps used by the pay and
     * business-withdraw calls.
     */
    @POST("/api/assets/withdraw")
    suspend fun requestWithdraw(
        @Body body: Map<String, Any>
    ): ResponseBean<Any>

    @GET("/api/tasks/records")
    suspend fun listTaskRecords(
        @Query("task_type") taskType: String,
        @Query("page") page: Int,
    ): ResponseBean<List<TaskRecordBean>>

    /**
     * coinId is nullable, and Retrofit leaves out a query parameter whose value is null, so a null
     * coinId sends no coin_id parameter at all.
     */
    @GET("/api/collection-orders")
    suspend fun listCollectionOrders(
        @Query("type") orderType: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("coin_id") coinId: Int?
    ): ResponseBean<List<OrderBean>>

    @GET("/api/exchanges")
    suspend fun listExchanges(
        @Query("page") page: Int,
        @Query("coin_id") coinId: Int
    ): ResponseBean<List<ExchangeRecordBean>>

    @POST("/api/exchanges")
    suspend fun createExchange(
        @Body body: Map<String, Any>
    ): ResponseBean<Any>

    /**
     * name and radius are dropped from the query when null, just like coin_id above. longitude and
     * latitude are Strings, so the caller decides their format and precision.
     */
    @GET("/api/experience-shops")
    suspend fun listExperienceShops(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("radius") radius: String?
    ): ResponseBean<List<StoreBean>>

    @GET("/api/experience-shops/{id}")
    suspend fun fetchExperienceShop(
        @Path("id") shopId: String
    ): ResponseBean<StoreBean>

    // The geocoder's real address isn't in the code; the server stand-in answers this path.
    @GET("/v3/geocode/geo")
    suspend fun geocodeAddress(
        @Query("address") address: String
    ): GeoBean

    /**
     * Reuses WithdrawRecordBean, as do listWithdraws and listGShopTransfers, so a change to that
     * bean affects all three lists.
     */
    @GET("/api/assets/mall-transfers")
    suspend fun listMallTransfers(
        @Query("page") page: Int
    ): ResponseBean<List<WithdrawRecordBean>>

    /**
     * Check call for createMallTransfer below, with the same Map<String, Any> body type. Nothing
     * in this interface enforces calling one before the other, so callers keep that order.
     */
    @POST("/api/assets/mall-transfer-check")
    suspend fun checkMallTransfer(@Body body: Map<String, Any>): ResponseBean<Any>

    @POST("/api/assets/mall-transfer")
    suspend fun createMallTransfer(@Body data: Map<String, Any>): ResponseBean<Any>

    @GET("/api/collection-orders/config")
    suspend fun fetchCollectionConfig(): ResponseBean<NormalQrCodeBean>

    @GET("/api/custom-market/info")
    suspend fun fetchCustomMarketInfo(): ResponseBean<PriceInfoBean>

    /**
     * Unlike most POSTs here, it returns typed data, a PlaceOrderBean, rather than
     * ResponseBean<Any>.
     */
    @POST("/api/collection-orders/place")
    suspend fun placeCollectionOrder(@Body body: Map<String, Any>): ResponseBean<PlaceOrderBean>

    /**
     * The order key goes in the query, the same as for scanPlaceGss below, and it is non-null, so
     * it is always sent.
     */
    @GET("/api/collection-orders/payee")
    suspend fun fetchPayee(
        @Query("key") orderKey: String
    ): ResponseBean<PayeeBean>

    /**
     * pay-check and pay take Any? maps, so how a null value is written into the body is left to
     * the converter.
     */
    @POST("/api/collection-orders/pay-check")
    suspend fun checkCollectionPay(@Body body: Map<String, Any?>): ResponseBean<Any>

    @POST("/api/collection-orders/pay")
    suspend fun payCollectionOrder(@Body body: Map<String, Any?>): ResponseBean<Any>

    @GET("/api/collection-orders/scan-place-gss")
    suspend fun scanPlaceGss(
        @Query("key") orderKey: String
    ): ResponseBean<CollectGssBean>

    // -------------------- Digital Store --------------------
    @GET("/api/ketui_gds")
    suspend fun listDigitalShopFlows(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResponseBean<List<ShopDigitalFlowBean>>

    /**
     * The g-shop transfer list, check and create calls mirror the mall-transfer trio above, with
     * the same parameter and return types.
     */
    @GET("/api/assets/g-shop-transfers")
    suspend fun listGShopTransfers(
        @Query("page") page: Int
    ): ResponseBean<List<WithdrawRecordBean>>

    @POST("/api/assets/g-shop-transfer")
    suspend fun createGShopTransfer(@Body data: Map<String, Any>): ResponseBean<Any>

    @POST("/api/assets/g-shop-transfer-check")
    suspend fun checkGShopTransfer(@Body data: Map<String, Any>): ResponseBean<Any>

    /**
     * A GET with no parameters that returns the same CollectGssBean as scanPlaceGss, which takes a
     * key.
     */
    @GET("/api/collection-orders/set-place-gss")
    suspend fun setPlaceGss(): ResponseBean<CollectGssBean>

    /**
     * The coin3 paths sit outside /api, unlike most endpoints here, but still resolve against the
     * base URL host.
     */
    @GET("/coin3/info")
    suspend fun fetchCoin3Info(): ResponseBean<Coin3PriceInfoBean>

    @POST("/coin3/freeze")
    suspend fun freezeCoin3(@Body body: Map<String, Any>): ResponseBean<Any>

    @GET("/coin3/destroy")
    suspend fun fetchCoin3Destroy(): ResponseBean<Coin3DestroyBean>

    @POST("/coin3/cancel")
    suspend fun cancelCoin3(@Body body: Map<String, Any>): ResponseBean<Any>

    @POST("/api/gs-to-gss")
    suspend fun convertGsToGss(@Body data: Map<String, Any>): ResponseBean<Any>

    @POST("/api/face/v3/recognition")
    suspend fun recogniseFace(
        @Body data: Map<String, String>
    ): ResponseBean<Any>

    @POST("/api/face/assists")
    suspend fun submitFaceAssists(
        @Body data: Map<String, String>
    ): ResponseBean<Any>

    /**
     * The data is typed Any, so callers of this GET get the envelope without a parsed payload
     * type.
     */
    @GET("/api/face/verification/pay")
    suspend fun fetchFaceVerificationPay(): ResponseBean<Any>


    /**
     * The data field is parsed as a plain String rather than an object.
     */
    @GET("/api/user/place")
    suspend fun fetchUserPlace(): ResponseBean<String>

    @POST("/api/ex-shop")
    suspend fun createExShop(
        @Body body: Map<String, Any>
    ): ResponseBean<Any>

    @GET("/api/my-ex-shop")
    suspend fun fetchMyExShop(): ResponseBean<MyStoreWrapperBean>

    /**
     * A null key is left out of the query entirely, not sent as an empty value.
     */
    @GET("/api/business/qrcode")
    suspend fun fetchBusinessQrCode(
        @Query("key") key: String?
    ): ResponseBean<BusinessQrCodeBean>

    @POST("/api/business/apply")
    suspend fun applyBusiness(@Body body: Map<String, String>): ResponseBean<Any>

    @POST("/api/business/pay")
    suspend fun payBusiness(@Body body: Map<String, String>): ResponseBean<Any>

    @POST("/api/business/withdraw")
    suspend fun withdrawBusiness(@Body body: Map<String, Any?>): ResponseBean<Any>

    /**
     * Each create call in this group has a matching call on the same path plus an {id} segment,
     * which recordId fills. The article and story creates return ArticleBean, the video one
     * returns ShortVideoBean, and the ad one returns no typed data.
     */
    @POST("/api/tasks/short-story-records")
    suspend fun createShortStoryRecord(@Body data: Map<String, Any>): ResponseBean<ArticleBean>

    @POST("/api/tasks/short-story-records/{id}")
    suspend fun completeShortStory(@Path("id") recordId: String): ResponseBean<Any>

    @POST("/api/tasks/short-video-records")
    suspend fun createShortVideoRecord(@Body data: Map<String, Any>): ResponseBean<ShortVideoBean>

    @POST("/api/tasks/short-video-records/{id}")
    suspend fun completeShortVideo(@Path("id") recordId: String): ResponseBean<Any>

    @POST("/api/tasks/ad-video-records")
    suspend fun createAdVideoRecord(@Body data: Map<String, Any>): ResponseBean<Any>

    @POST("/api/tasks/ad-video-records/{id}")
    suspend fun completeAdVideo(@Path("id") recordId: String): ResponseBean<Any>

    @POST("/api/tasks/short-article-records")
    suspend fun createShortArticleRecord(@Body data: Map<String, Any>): ResponseBean<ArticleBean>

    @POST("/api/tasks/short-article-records/{id}")
    suspend fun completeShortArticle(@Path("id") recordId: String): ResponseBean<Any>

    @Multipart
    @POST("/api/upload/info")
    suspend fun uploadInfo(@Part parts: List<MultipartBody.Part>): ResponseBean<UploadImageBean>

    @GET("/api/my-league")
    suspend fun fetchMyLeague(): ResponseBean<LeagueBean>

    @GET("/api/packets")
    suspend fun listPackets(): ResponseBean<List<PacketBean>>

    /**
     * Creates and checks take Map<String, Int> bodies, so every value must be an Int.
     */
    @POST("/api/packet-orders")
    suspend fun createPacketOrder(@Body data: Map<String, Int>): ResponseBean<Any>

    /**
     * packet_id picks which packet's orders are listed, and page selects the slice.
     */
    @GET("/api/packet-orders")
    suspend fun listPacketRecords(
        @Query("packet_id") packetId: Int,
        @Query("page") page: Int
    ): ResponseBean<List<PacketRecordBean>>

    @POST("/api/packet-orders/check")
    suspend fun checkPacketOrder(@Body data: Map<String, Int>): ResponseBean<Any>

    /**
     * The remaining tasks come back wrapped in a single RemainTaskWrapperBean rather than as a
     * list.
     */
    @GET("/api/tasks/all-remaining")
    suspend fun listRemainingTasks(): ResponseBean<RemainTaskWrapperBean>

}
