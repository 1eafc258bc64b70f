/*
 * Sends analytics events to the report service. reportStartup builds a startup event that marks
 * whether this is the first install, wraps it with the event code and the user id from the game
 * config, and passes it to upload. upload posts the event to the fallback URL from ReportConfig
 * through the shared HttpClient params. Outcomes are only logged and are never returned or
 * retried, and both setAppConfig and ReportConfig.init must run before reportStartup.
 */
package gamesdk.report;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import common.PackageUtils;
import common.HttpClient;
import gamesdk.GameConfig;
import app.log.Logger;
import app.model.ApiResult2;
import app.model.DataEnvelope;
import network.HttpRequest;
import network.HttpResponse;
import network.RequestParams2;
import network.ResponseCallback;

public class ReportManager {
    public GameConfig appConfig;

    public static ReportManager getInstance() {
        return ReportManagerHolder.getInstance();
    }

    public static class ReportManagerHolder {
        public static ReportManager INSTANCE = new ReportManager();
        public static ReportManager getInstance() {
            return INSTANCE;
        }
    }

    public void setAppConfig(GameConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void reportStartup(Context context) {
        Map<String, Object> data = new HashMap<>();
        data.put("f", "game");
        // isInstall is encoded as 1 for a first install and 0 otherwise.
        data.put("isInstall", PackageUtils.isFirstInstall(context) ? 1 : 0);
        upload(new DataEnvelope<>("300000", appConfig.getUserId(), data));
    }

    public final void upload(DataEnvelope<Map<String, Object>> reportData) {
        // The base URL follows the debug flag of ReportConfig's own appConfig, not this manager's
        // field.
        String url = ReportConfig.getInstance().getFallbackUrl() + "/data-report/reportData/upload";
        RequestParams2 requestParams = HttpClient.getParams();

        requestParams.post(url, reportData, new ResponseCallback<ApiResult2>(true) {
            @Override
            public void onResponse(HttpRequest request, HttpResponse<ApiResult2> response) {
                // Checks run in order: HTTP status, then a missing body, then a nonzero errCode; a
                // successful call with errCode 0 logs nothing.
                if(!response.isSuccessful()) {
                    Logger.error("gamesdk", "code=" + response.code());
                } else if (response.body() == null) {
                    Logger.error("gamesdk", "body=null");
                } else if (response.body().getErrCode() != 0) {
                    Logger.error("gamesdk", "errCode=" + response.body().getErrCode() + " errMsg=" + response.body().getErrMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest request, Throwable error) {
                // Cancelled requests end silently, and any other failure logs its message.
                if (!request.isCanceled()) {
                    Logger.error("gamesdk", error.getMessage());
                }
            }
        });
    }

}
