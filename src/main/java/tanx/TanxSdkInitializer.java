/*
 * Starts the Tanx ad SDK: init keeps the Application and config, initializes TanxCoreManager, then
 * sets up OAID, Orange and the UT reporting in that order. The OAID step fills the shared core
 * config with a value cached in SharedPreferences at once, and refreshes it in a background task
 * when the OAID switch is on. Later calls read the OAID from TanxCoreSdk.getConfig(), so they may
 * see either the cached or the refreshed value.
 */
package tanx;

import android.app.Application;
import android.text.TextUtils;

import com.alimm.tanx.core.TanxCoreManager;
import com.alimm.tanx.core.TanxCoreSdk;
import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.ad.ITanxCoreManager;
import com.alimm.tanx.core.ad.config.TanxCoreConfig;
import com.alimm.tanx.core.ut.core.LifeCycleManager;
import com.alimm.tanx.core.ut.core.UserReportManager;
import com.alimm.tanx.core.ut.impl.TanxBaseUt;
import com.alimm.tanx.core.utils.LogUtils;
import com.alimm.tanx.core.utils.SharedPreferencesHelper;

import oaid.OaidCallback;
import oaid.OaidManager;
import orange.OrangeManager;
import tasks.TaskExecutor;

public class TanxSdkInitializer {
    public Application application;
    public TanxCoreConfig config;

    public TanxCoreConfig getConfig() {
        return this.config;
    }

    /**
     * The Application is stored before initOaid runs because the background OAID task reads the
     * application field.
     */
    public void init(Application application, TanxCoreConfig config, TanxInitListener tanxInitListener) {
        this.application = application;
        this.config = config;
        TanxCoreManager.getInstance().init(application, config, tanxInitListener);
        initOaid();
        initOrange();
        initUtSdk();
    }

    public final void initOrange(){
        LogUtils.d("TanxSdkInitializer","initOrange()");
        OrangeManager.getInstance().init();
    }
    public ITanxCoreManager getCoreManager() {
        return TanxCoreManager.getInstance();
    }

    public final void initUtSdk(){
        LogUtils.d("TanxSdkInitializer","initUTSDK()");
        TanxCoreSdk.getConfig();
        UserReportManager.getInstance().init();
        LifeCycleManager.getInstance().init();
    }

    public final void initOaid() {
        // Only fetches when the media side has not already put an OAID in the config; a supplied
        // value is kept and just logged.
        if (TextUtils.isEmpty(TanxCoreSdk.getConfig().getOaid())){
            String nowOaid = SharedPreferencesHelper.getInstance().getString("KEY_OAID");
            // Seeds the config with the value saved from a previous run (possibly empty) so an
            // OAID is available while the background lookup is still running.
            TanxCoreSdk.getConfig().setmOaid(nowOaid);
            LogUtils.d("oaidGet",nowOaid);
            // The lookup runs as a TaskExecutor task and its result arrives through a callback, so
            // init returns before any fresh OAID is set.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TanxCoreSdk.getConfig().isOaidSwitch()){
                            OaidManager.getInstance().init(application);
                            // Start time for the elapsed milliseconds written to the success log.
                            final long startTime = System.currentTimeMillis();
                            OaidManager.getInstance().getOaid(application, new OaidCallback() {
                                @Override
                                public void onSuccess(String oaid) {
                                    String nowOaid = TanxCoreSdk.getConfig().getOaid();
                                    // Saves when there is no current value, or when the new one is
                                    // non-empty and different; e.g. current "x" and new "y" is
                                    // saved, while current "x" and new "" is not.
                                    if (TextUtils.isEmpty(nowOaid) ||(!TextUtils.isEmpty(oaid) && !oaid.equals(nowOaid))) {
                                        //保存
                                        SharedPreferencesHelper.getInstance().putString("KEY_OAID",oaid);
                                    }
                                    // Runs whatever the check above decided, so the config always
                                    // takes the returned value, even an empty one.
                                    TanxCoreSdk.getConfig().setmOaid(oaid);
                                    LogUtils.d("oaidGet",oaid + "\ntime-> " + (System.currentTimeMillis() - startTime));
                                }

                                @Override
                                public void onError(Exception e) {
                                    LogUtils.e("oaidGet",e);
                                    TanxBaseUt.utError("oaidGet", LogUtils.getStackTraceMessage(e),"");
                                }
                            });
                        }else {
                            LogUtils.d("oaidGet","无需获取：isOaidSwitch->"+TanxCoreSdk.getConfig().isOaidSwitch()+"\nnowOaid" + TanxCoreSdk.getConfig().getOaid());
                        }
                    }catch (Exception e){
                        LogUtils.e("oaidGet",e);
                        TanxBaseUt.utError("oaidGet", LogUtils.getStackTraceMessage(e),"");
                    }
                }
            });
        }else {
            LogUtils.d("oaid","媒体上传OAID，无需获取：isOaidSwitch->"+TanxCoreSdk.getConfig().isOaidSwitch()+"\nnowOaid" + TanxCoreSdk.getConfig().getOaid());
        }
    }
}
