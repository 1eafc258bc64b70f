/*
 * Holds the SDK's process-wide setup in one lazily created instance. init validates the host's
 * config, fills in device, version and reporting state, points the shared endpoint URLs at the
 * online or test servers, sets up the image loader and sends the first-launch report.
 * initEnvironment is the part that can run more than once: init calls it directly and again when
 * the cloud config finishes loading, and restoreSession calls it to rebuild state from the stored
 * app id. The remaining members either read the stored config, with defaults when it is absent, or
 * open the order, profit and wallet screens.
 */
package kt.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import api.ApiUrls;
import api.NavigationTarget;
import app.shop.bean.CodeDataResult;
import app.cloud.config.CloudConfigLoader;
import app.cloud.config.Task;
import com.shop.kt.refresh.layout.KtRefreshLayout;
import com.shop.kt.ui.order.OrderActivity;
import com.shop.kt.ui.profit.ProfitActivity;
import com.shop.kt.ui.wallet.WalletActivity;
import config.KtConfig;
import config.LayoutSettings;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import event.EventBus;
import navigation.JumpChecker;
import app.shop.model.ReportModel;
import app.image.AppConstants;
import app.image.AppUtils;
import app.image.ImageDownloader;
import app.image.Md5Util;
import app.image.Prefs;
import app.image.ZxingSupport;

import java.util.HashMap;

/**
 * Fields are public and are filled by initEnvironment. Until init or restoreSession runs, config
 * is null and the getters fall back to null, zero or the default colours.
 */
public class KtSdk {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile KtSdk instance;

    public String versionName;
    public KtConfig config;
    public Listener listener;
    public String packageName;
    /**
     * Copied from AppConstants.value, the process-wide cache that initEnvironment fills from prefs
     * or computes.
     */
    public String deviceId;
    public String channel;
    /**
     * Both reporting switches come from prefs and default to true when nothing is stored.
     * initEnvironment rereads them each time it runs, including after the cloud config load.
     */
    public boolean isReport;
    public boolean isSearchReport;

    /**
     * Finds the running process with this pid and compares its name with the package name,
     * ignoring case. Any doubt counts as main: a null context, no matching process or any
     * throwable all return true. Only a found name that differs, such as "com.app:push" for
     * package "com.app", returns false.
     */
    public static boolean isMainProcess(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        String currentProcessName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    currentProcessName = process.processName;
                    break;
                }
            }

            if (TextUtils.isEmpty(currentProcessName)) {
                return true;
            }

            if (context.getPackageName().equalsIgnoreCase(currentProcessName)) {
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return true;
        }
        return false;
    }

    public final void initEnvironment(@Nullable Context ctx) {
        if (ctx == null) {
            return;
        }
        packageName = ctx.getPackageName();
        // Version name with the version code in brackets, for example "2.3.1(45)".
        versionName = AppUtils.getVersionName(ctx) + "(" + AppUtils.getVersionCode(ctx) + ")";

        // The device id is resolved once per process. The in-memory value wins, then the stored
        // one, and only when both are empty is a new id derived and saved, so it stays the same
        // across restarts.
        if (TextUtils.isEmpty(AppConstants.value)) {
            SharedPreferences sps = ctx.getSharedPreferences("kt_data", Context.MODE_PRIVATE);
            if (sps.contains("deviceId") == Boolean.TRUE) {
                AppConstants.value = Prefs.getString3(ctx, "deviceId", "");
            }
            if (TextUtils.isEmpty(AppConstants.value)) {
                // Builds "35" followed by 13 digits, each the length of a build field modulo 10.
                // For example, a BOARD of "msm8998" gives 7 and a 12-character MODEL gives 2. This
                // is joined with ANDROID_ID and hashed with MD5 to form the id.
                String m_szDevIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length()
                        % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID
                        .length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length
                        () % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
                String m_szAndroidID = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                String m_szUniqueID = Md5Util.md5(m_szDevIDShort + m_szAndroidID);
                AppConstants.value = m_szUniqueID;
                Prefs.putValue(ctx, "deviceId", m_szUniqueID);
            }
        }

        deviceId = AppConstants.value;
        channel = AppUtils.getVersionName(ctx);
        isReport = Prefs.getBoolean2(ctx, "isReport", true);
        isSearchReport = Prefs.getBoolean2(ctx, "isSearchReport", true);

        // 对ApiUrls进行赋值
        boolean isOnlineEnv = !(this.config != null && !this.config.isOnline());

        // isOnlineEnv is false only when a config exists and reports that it is not online. With
        // no config, as in a call before init, the online hosts are used.
        String apiBaseUrl = isOnlineEnv ? "https://api.shop-sdk.example" : "http://api-qa.shop-sdk.example";
        String cdnBaseUrl = isOnlineEnv ? "https://cdn.shop-sdk.example" : "http://api-qa.shop-sdk.example";
        String drBaseUrl = isOnlineEnv ? "https://dr.shop-sdk.example" : "http://dr-qa.shop-sdk.example";

        ApiUrls.appBaseUrl = isOnlineEnv ? "https://app.shop-sdk.example" : "http://app-qa.shop-sdk.example";
        // The app server setting "jkyd.server", when given, points every shop host at that server on this machine.
        String server = System.getProperty("jkyd.server");
        if (!TextUtils.isEmpty(server)) {
            apiBaseUrl = cdnBaseUrl = drBaseUrl = ApiUrls.appBaseUrl = server;
        }
        // The public key is chosen by environment alone; the server override above leaves it
        // unchanged.
        ApiUrls.publicKey = isOnlineEnv ?
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDP7LMKuPojoTKf7eogoE7WdoAwA6/OWFBS1q/IIiAqDkBB923R7dCAlmQaD4VBv/pb/AVn2X+qdFqCvcFTL0P7qI0T85K9SDhXvBplRWcgHafIlWFm9ac75K5am6VCZETPt3xwE3sqTlOsnnzoq5OBYUv5I7DalxxPGV9zlaewswIDAQAB" :
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCkAUI9/9YoOA57oEsprN5azfM7g6dXYBC4Mj5JbZDFg0Ln16BTcZKBV8OGaUkLaNPtr+DyAcD6Es/9XYcQCC48s59jhslDi9rufSfJrqogOZiZoPCVLamzUUgjxKNTJxv+BQYwW4+hNVFoHri01OCr+OLIsIEyTJdtDnOXIrG1nQIDAQAB";
        // Every endpoint is built after the override, so all of them follow it; moving the
        // override below here would leave these URLs on the default hosts. Config, goods detail
        // and goods search use the CDN base, upload uses the dr base, and the rest use the API
        // base.
        ApiUrls.getConfigsUrl = cdnBaseUrl + "/kt-sdk-mall/common/config/client/getConfigs/V2";
        ApiUrls.uploadUrl = drBaseUrl + "/dr-rev/dr/upload";
        ApiUrls.goodsDetailUrl = cdnBaseUrl + "/kt-sdk-mall/shopGoods/goodsDetail";
        ApiUrls.goodsSearchListUrl = cdnBaseUrl + "/kt-sdk-mall/shopGoods/searchList";
        ApiUrls.singlePromotionUrl = apiBaseUrl + "/kt-sdk-mall/conversionLink/singlePromotionUrl";
        ApiUrls.shopOrderFeedUrl = apiBaseUrl + "/kt-sdk-mall/shoporder/feed";
        ApiUrls.threePartyAuthUrl = apiBaseUrl + "/kt-sdk-mall/conversionLink/threePartyAuthorization";
        ApiUrls.shopSearchListUrl = apiBaseUrl + "/kt-sdk-mall/shopGoods/searchList";
        ApiUrls.fundFeedUrl = apiBaseUrl + "/kt-sdk-mall/fund/feed";
        ApiUrls.myInfoUrl = apiBaseUrl + "/kt-sdk-mall/account/myInfo";
        ApiUrls.simpleIncomeUrl = apiBaseUrl + "/kt-sdk-mall/shoporder/getSimpleIncome";
        ApiUrls.recentOrderUrl = apiBaseUrl + "/kt-sdk-mall/shoporder/getRecentOrder";
        ApiUrls.selectSignContractUrl = apiBaseUrl + "/kt-sdk-mall/signContract/selectSignContract";
        ApiUrls.withdrawUrl = apiBaseUrl + "/kt-sdk-mall/withdraw/withdraw";
        ApiUrls.renewalUrl = apiBaseUrl + "/kt-sdk-mall/signContract/renewal";
        ApiUrls.sendSignContractSmsUrl = apiBaseUrl + "/kt-sdk-mall/signContract/sendSignContractSms";
        ApiUrls.signContractSmsLoginUrl = apiBaseUrl + "/kt-sdk-mall/signContract/signContractSmsLogin";
        ApiUrls.uploadIdCardUrl = apiBaseUrl + "/kt-sdk-mall/signContract/uploadIdCardAndOcr";
        ApiUrls.signContractUrl = apiBaseUrl + "/kt-sdk-mall/signContract/signContract";

        String previousProductMallUrl = NavigationTarget.productMallUrl;
        // The navigation pages are built from the app base, so they follow the override too.
        NavigationTarget.productMallUrl = ApiUrls.appBaseUrl + "/product/mall/";
        NavigationTarget.benefitUrl = ApiUrls.appBaseUrl + "/help/benefit";

        // Set again on every run, so the global header and footer creators are replaced for
        // refresh layouts created afterwards.
        KtRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator(this));
        KtRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator(this));
    }

    /**
     * Does nothing outside the main process, leaving config null. Order matters here: config must
     * be set before initEnvironment so the environment choice sees it, and the app id is stored
     * afterwards so restoreSession can rebuild the config later.
     */
    public void init(Context context, KtConfig config, Listener listener) {
        if(!isMainProcess(context)){
            return;
        }
        // A null config becomes a default-built one, so the rest of init and the getters can rely
        // on config being non-null.
        this.config = config == null ? new KtConfig.Builder().build() : config;
        this.listener = listener;

        initEnvironment(context);

        Prefs.putValue(context, "sp_appid", this.config.getAppId());
        this.config.isOnline();

        // 参数校验

        if (!TextUtils.isEmpty(this.config.getPrimaryColor())) {
            // Colours are parsed at init so that a bad string fails here rather than in
            // getPrimaryColorInt or getAuxiliaryColorInt. An empty value is allowed and falls back
            // to the default.
            try {
                Color.parseColor(this.config.getPrimaryColor());
            } catch (Exception e) {
                throw new IllegalArgumentException("ktsdk初始化时，primaryColor异常");
            }
        }

        if (!TextUtils.isEmpty(this.config.getAuxiliaryColor())) {
            try {
                Color.parseColor(this.config.getAuxiliaryColor());
            } catch (Exception e) {
                throw new IllegalArgumentException("ktsdk初始化时，auxiliaryColor异常");
            }
        }

        if (context == null) {
            throw new IllegalArgumentException("ktsdk初始化时，context参数为null");
        }

        // These dependency checks run only when the config is not online. They require a listener
        // and the zxing classes, and, when a WeChat app id is set, they also require
        // ZxingSupport.isSupported to pass.
        if (!this.config.isOnline()) {
            if (listener == null) {
                throw new IllegalArgumentException("ktsdk初始化时，ktListener参数为null");
            }
            if (!ZxingSupport.isZxingAvailable()) {
                throw new IllegalArgumentException("ktsdk需要依赖zxing sdk");
            }
            if (!TextUtils.isEmpty(getWechatAppId()) && !ZxingSupport.isSupported()) {
                throw new IllegalArgumentException("ktsdk需要依赖微信sdk");
            }
        }

        // 配置图片加载器
        // Priority 3 for both executors, one size per image in memory, a 50 MB LRU disk cache of
        // MD5-named files (50 × 1024 × 1024 = 52428800 bytes), LIFO so the latest request loads first.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(52428800)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(displayImageOptions)
                .imageDownloader(new ImageDownloader(context))
                .build();
        // Turns off the image library's debug logging before the loader is initialised.
        L.writeDebugLogs(false);
        ImageLoader.getInstance().init(imageLoaderConfig);

        ReportModel reportModel = new ReportModel();
        // firstInstall is true only on the first init with empty prefs. It is cleared right after
        // being read, so the 20001 report carries i=true once and false on every later run.
        boolean firstInstall = Prefs.getBoolean2(context, "firstInstall", true);
        if (firstInstall) {
            Prefs.putValue(context, "firstInstall", false);
        }
        HashMap<String, Object> extrasMap = new HashMap<>();
        extrasMap.put("i", firstInstall);
        reportModel.report(20001, extrasMap);

        // Reports the user key built from the config; for example, user "u1" with amount 12.5
        // gives "u1:12.5".
        reportModel.trackActionWithExtras("setUserInfo", buildUserKey(this.config.getUserId(), this.config.getAmount()), null);

        new CloudConfigLoader(context).loadAll(new Task() {
            @Override
            public void onComplete() {
                // Reruns with the same context once the cloud config finishes, rereading the
                // report switches and rebuilding every URL. The device id is kept because the
                // cached value is already set.
                initEnvironment(context);
            }
        });
    }

    /**
     * Requires config to have been set by init or restoreSession, otherwise the first line throws.
     * An empty userId forces the balance to 0 before it is stored, then subscribers receive a
     * CodeDataResult with code 6 and the new key is reported.
     */
    public void updateUserInfo(String userId, float balance) {
        config.setUserId(userId);
        if (TextUtils.isEmpty(userId)) {
            balance = 0;
        }
        config.setAmount(balance);
        EventBus.getInstance().post(new CodeDataResult(6));
        new ReportModel().trackActionWithExtras("setUserInfo", buildUserKey(userId, balance), null);
    }

    /**
     * The unsynchronised first read keeps the common path lock-free, and the second check inside
     * the lock stops two threads from each creating an instance.
     */
    public static KtSdk getInstance() {
        if (instance == null) {
            synchronized (KtSdk.class) {
                if (instance == null) {
                    instance = new KtSdk();
                }
            }
        }
        return instance;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Each start method does nothing on a null context or when JumpChecker refuses. NEW_TASK lets
     * a non-Activity context, such as the application, start the screen. The order screen opens
     * with select_position 0.
     */
    public void startOrderActivity(Context context) {
        if (context == null) {
            return;
        }
        boolean canJump = JumpChecker.INSTANCE.canJump(context);
        if (canJump) {
            Intent intent = new Intent(context, OrderActivity.class);
            intent.putExtra("select_position", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void startProfitActivity(Context context) {
        if (context == null) {
            return;
        }
        boolean canJump = JumpChecker.INSTANCE.canJump(context);
        if (canJump) {
            Intent intent = new Intent(context, ProfitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void startWalletActivity(Context context) {
        if (context == null) {
            return;
        }
        boolean canJump = JumpChecker.INSTANCE.canJump(context);
        if (canJump) {
            Intent intent = new Intent(context, WalletActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * A null or empty id becomes "", so buildUserKey(null, 0f) gives ":0.0". The float uses Java's
     * default formatting, so a balance of 3 gives "3.0".
     */
    public final String buildUserKey(String userId, float balance) {
        return (TextUtils.isEmpty(userId) ? "" : userId) + ":" + balance;
    }

    /**
     * Callback supplied by the host; init requires it only when the config is not online.
     */
    public interface Listener {

        void onAction(Context context, String action, String id);
    }

    public String getAppId() {
        return config != null ? config.getAppId() : null;
    }

    public String getPrimaryColor() {
        // Falls back to "#FA2C19" when there is no config or the colour is empty; the auxiliary
        // colour follows the same rule with "#FF6900".
        return (config != null && !TextUtils.isEmpty(config.getPrimaryColor())) ? config.getPrimaryColor() : "#FA2C19";
    }

    public float getAmount() {
        return config == null ? 0 : config.getAmount();
    }

    public String getVersion() {
        return "1.0.5(6)";
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Nullable
    public KtConfig getConfig() {
        return config;
    }

    @Nullable
    public LayoutSettings getUser() {
        return config == null ? null : config.getLayoutSettings();
    }

    public Listener getListener() {
        return listener;
    }

    public String getUserId() {
        return config != null ? config.getUserId() : null;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getChannel() {
        return channel;
    }

    public String getWechatAppId() {
        return config != null ? config.getWechatAppId() : null;
    }

    public String getAppSecret() {
        return config != null ? config.getAppSecret() : null;
    }

    public String getAuxiliaryColor() {
        return (config != null && !TextUtils.isEmpty(config.getAuxiliaryColor())) ? config.getAuxiliaryColor() : "#FF6900";
    }

    public int getAuxiliaryColorInt() {
        return Color.parseColor(getAuxiliaryColor());
    }

    public int getPrimaryColorInt() {
        return Color.parseColor(getPrimaryColor());
    }

    public boolean isReportEnabled() {
        return isReport;
    }

    public boolean isSearchReportEnabled() {
        return isSearchReport;
    }

    /**
     * Rebuilds state when the process restarts without init, using the app id that init stored; if
     * none was stored it does nothing. An existing config is kept. When one is built, it carries
     * only the app id, and the listener stays unset.
     */
    public void restoreSession(Context context) {
        if (context == null) {
            return;
        }
        String sp_appid = Prefs.getString3(context, "sp_appid", null);
        if (TextUtils.isEmpty(sp_appid)) {
            return;
        }
        if (config == null) {
            config = new KtConfig.Builder().setAppId(sp_appid).build();
        }
        initEnvironment(context);
    }
}
