/*
 * Posts one start-up report, tagged novel with a first-install flag of 1 or 0, to the data-report
 * upload path under SdkCore's base URL. setConfig must run first, since the envelope reads the
 * user token from config, and SdkCore.init must run first too, so that the base URL is set.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.log.Logger;
import app.model.ApiResult2;
import app.model.DataEnvelope;
import app.novel.NovelConfig;
import common.HttpClient;
import common.PackageUtils;
import network.HttpRequest;
import network.HttpResponse;
import network.ResponseCallback;

/**
 * The novel SDK's twin of ReportManager: the start-up report to the data-report service.
 */
public class SdkTracker {
    public static final SdkTracker INSTANCE = new SdkTracker();
    public NovelConfig config;

    public static SdkTracker getInstance() {
        return INSTANCE;
    }

    public void setConfig(NovelConfig config) {
        this.config = config;
    }

    public void start(Context context) {
        Map<String, Object> data = new HashMap<>();
        data.put("f", "novel");
        data.put("isInstall", PackageUtils.isFirstInstall(context) ? 1 : 0);
        String url = SdkCore.getInstance().getBaseUrl() + "/data-report/reportData/upload";
        // The envelope carries code 300000, the user token and the data map.
        HttpClient.getParams().post(url, new DataEnvelope<>("300000", config.getUserToken(), data), new ResponseCallback<ApiResult2>(true) {
            @Override
            public void onResponse(HttpRequest request, HttpResponse<ApiResult2> response) {
                // An HTTP error, an empty body or any nonzero errCode is logged with the HTTP
                // code; success does nothing further.
                if (!response.isSuccessful() || response.body() == null || response.body().getErrCode() != 0) {
                    Logger.error("novelsdk", "report failed: code=" + response.code());
                }
            }

            @Override
            public void onFailure(HttpRequest request, Throwable error) {
                // Cancelled requests are not logged; valueOf turns a null message into the text
                // "null".
                if (!request.isCanceled()) Logger.error("novelsdk", String.valueOf(error.getMessage()));
            }
        });
    }
}
