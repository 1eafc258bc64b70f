/*
 * Sends goods-authorization, identity-contract and withdrawal requests through the ApiClient
 * obtained from HeaderManager. Each method hands the caller's callback straight to the client, so
 * results are delivered there. requestGoodsAuth sends its fields as request params. The other
 * three send a body map, and requestGoodsAuthByType sends an empty one.
 */
package app.shop.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.shop.kt.bean.GoodsAuthBean;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import app.image.HeaderManager;

import kt.params.RequestParams2;
import kt.request.ApiRequest;

import callback.Callback;

import api.ApiUrls;

/**
 * 请求授权宝贝的model
 */

public class ShopAuthModel {

    /**
     * type is fixed to goods and linkType to text; only id and shopType vary per call.
     */
    public void requestGoodsAuth(String id, String shopType, final Callback<GoodsAuthBean> callback) {
        ApiClient headers = HeaderManager.getHeaders();
        RequestParams2 commonParams = new ApiRequest();
        commonParams.put("id", id);
        commonParams.put("shopType", shopType);
        commonParams.put("type", "goods");
        commonParams.put("linkType", "text");
        headers.request(null, ApiUrls.singlePromotionUrl, commonParams, callback);
    }

    /**
     * 通过type请求授权信息
     */
    public void requestGoodsAuthByType(String type, final Callback<GoodsAuthBean> callback) {
        ApiClient headers = HeaderManager.getHeaders();
        RequestParams2 commonParams = new ApiRequest();
        commonParams.put("type", type);
        // 空的附加参数
        Map<String, String> s = new HashMap<>();
        headers.requestWithBody(null, ApiUrls.threePartyAuthUrl, commonParams, s, callback);

    }

    /**
     * 提交账号和身份证信息
     */
    public void submitIdCardAuth(String account, String idCard, @Nullable String photo1, @Nullable String photo2, String realName, @Nullable String code, final Callback<String> callback) {
        ApiClient api = HeaderManager.getHeaders();
        // params stays empty; every field goes in the body.
        ApiRequest params = new ApiRequest();
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        body.put("idCard", idCard);
        body.put("realName", realName);
        // The optional photos and code are sent only when non-empty. photo1 is sent as idCardBack,
        // photo2 as idCardFont, and code as token.
        if (!TextUtils.isEmpty(photo1)) {
            body.put("idCardBack", photo1);
        }
        if (!TextUtils.isEmpty(photo2)) {
            body.put("idCardFont", photo2);
        }

        if (!TextUtils.isEmpty(code)) {
            body.put("token", code);
        }
        api.requestWithBody(null, ApiUrls.signContractUrl, params, body, callback);


    }

    /**
     * 提现
     */
    public void withdraw(int withdrawAmount, final Callback<String> callback) {
        ApiClient api = HeaderManager.getHeaders();
        ApiRequest apiRequest = new ApiRequest();
        Map<String, Object> p = new HashMap<>();
        // The payment type is fixed to alipay, and the amount is sent as the given int without
        // conversion.
        p.put("payType", "alipay");
        p.put("withdrawAmount", withdrawAmount);
        api.requestWithBody(null, ApiUrls.withdrawUrl, apiRequest, p, callback);
    }


}
