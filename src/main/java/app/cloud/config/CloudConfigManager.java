/*
 * Fetches server-side configuration entries by code and caches them in a static in-memory map that
 * every instance shares. Types marked as disk-cached also have their JSON persisted in
 * preferences. Lookups check memory first and then disk. loadConfig completes at once on a memory
 * hit, completes and then refreshes in the background on a disk hit, and otherwise waits for the
 * network. loadConfigs sends the codes as one comma-separated parameter. Its response handler
 * turns each returned entry into a list of its HomeDataType's class before storing it. The context
 * is held only through a weak reference.
 */
package app.cloud.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.HeaderManager;
import app.image.Prefs;

import app.image.ListParameterizedType;

import app.shop.bean.ApiResponse;
import app.shop.bean.ConfigParams;
import app.shop.bean.RandomBucket;

import api.ApiClient;

import com.shop.kt.bean.HomeDataType;

import json.JsonConverter;

import kt.json.JsonReadException;
import kt.params.RequestParams2;
import kt.request.ApiRequest;

import kt.sdk.KtSdk;

import callback.Callback;

import api.ApiUrls;

/**
 * 云控管理
 */
public abstract class CloudConfigManager {
    /**
     * 仅仅在内存中缓存
     */
    public static final Map<String, Object> cache = new HashMap<>();

    /**
     * A single converter serves both to serialize the raw server values and to parse them back
     * into typed lists.
     */
    public final JsonConverter parser = new JsonConverter();
    public WeakReference<Context> contextRef;

    public CloudConfigManager(@Nullable Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * 获取缓存的内容（仅限集合数据）
     *
     * @return 缓存
     */
    public <T> List<T> getCachedList(HomeDataType dataType) {
        Object value = cache.get(dataType.getCode());
        // A value that is not a List counts as a miss. A disk hit is not copied into memory, so
        // preferences are read again on each call until a network load fills the map.
        List<T> valueFromCache = value instanceof List ? (List<T>) value : null;
        if (valueFromCache != null) {
            return valueFromCache;
        }
        return readDiskCache(dataType);
    }

    /**
     * 加载云控data数据
     *
     * @param callback 回调结果
     */
    public void loadConfig(HomeDataType dataType, Task callback) {
        Object cachedItem = cache.get(dataType.getCode());
        // Only a List value counts as cached, matching getCachedList.
        if (cachedItem instanceof List) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        List<ConfigParams> diskCache = readDiskCache(dataType);
        if (diskCache != null) {
            if (callback != null) {
                callback.onComplete();
            }
            // 后台刷新，不再回调
            loadConfigs(null, dataType.getCode());
            return;
        }
        // With neither cache present, the callback fires only once the request succeeds or fails.
        loadConfigs(callback, dataType.getCode());
    }

    /**
     * 加载云控指定的参数
     */
    public void loadConfigs(final Task callback, String... codes) {
        // With no codes nothing is requested and the callback is never called.
        if (codes.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            sb.append(code);
            sb.append(",");
        }
        // Drops the trailing comma, so codes "a" and "b" give "a,b"; at least one code is
        // guaranteed here.
        sb.deleteCharAt(sb.length() - 1);
        ApiClient apiClient = HeaderManager.getHeaders();
        RequestParams2 params = new ApiRequest();
        params.add("paramCodes", sb.toString());
        params.add("appChannel", KtSdk.getInstance().getAppSecret());
        apiClient.request(null, ApiUrls.getConfigsUrl, params, new Callback<HashMap<String, ConfigParams>>(contextRef.get()) {
                    @Override
                    public void onSuccess(HashMap<String, ConfigParams> data) {
                        // An empty response still completes the callback so that callers are not
                        // left waiting.
                        if (data == null) {
                            if (callback != null) callback.onComplete();
                            return;
                        }
                        for (String key : data.keySet()) {
                            ConfigParams configParams = data.get(key);
                            // A null entry from the server means the key is cleared from memory
                            // and from the "kt_data" preferences.
                            if (configParams == null) {
                                // 服务端云控返回 configParams为 null，那么对应的 key需要清除缓存
                                cache.remove(key);
                                Context context = contextRef.get();
                                if (context != null) {
                                    context.getSharedPreferences("kt_data", Context.MODE_PRIVATE)
                                            .edit().remove(key).apply();
                                }
                                continue;
                            }

                            List<Object> paramValue = configParams.getParamValue();
                            // A null or empty value list skips the key and leaves whatever is
                            // already cached for it untouched.
                            if (paramValue != null && !paramValue.isEmpty()) {
                                // 需要转成指定的实体类集合
                                HomeDataType tempData = null;
                                for (HomeDataType homeDataType : HomeDataType.values()) {
                                    if (homeDataType.getCode().equals(key)) {
                                        tempData = homeDataType;
                                        break;
                                    }
                                }
                                // A key with no matching HomeDataType throws out of onSuccess, so
                                // the remaining keys are not processed and the callback is not
                                // reached from here.
                                if (tempData == null) {
                                    throw new IllegalArgumentException("未在 CloudConfig 中指定云控的bean对象");
                                }
                                // 先反序列化，然后缓存内存中
                                String json = parser.toJson(configParams.getParamValue());
                                List<?> alias = null;
                                try {
                                    alias = (List<?>) parser.fromJson(json, new ListParameterizedType(tempData.getClazz()));
                                } catch (JsonReadException e) {
                                }
                                if (alias == null || alias.isEmpty()) continue;

                                Object temp = alias.get(0);
                                // Only the first element receives the config version as its
                                // progress value.
                                if (temp instanceof ProgressListener) {
                                    // 设置一个进度标准
                                    ((ProgressListener) temp).onProgress(configParams.getConfigVersion());
                                }

                                // The raw values are replaced by the typed objects, so the report
                                // check below sees RandomBucket instances.
                                configParams.setParamValue((List<Object>) alias);

                                // 上报配置版本更新时，按比例重新决定是否上报
                                HomeDataType reportType = HomeDataType.REPORT;
                                if (reportType.getCode().equals(key)) {
                                    List<Object> reportValue = configParams.getParamValue();
                                    if (reportValue != null && !reportValue.isEmpty()) {
                                        Object first = reportValue.get(0);
                                        if (first instanceof RandomBucket) {
                                            RandomBucket newBucket = (RandomBucket) first;
                                            // This read must come before cache.put below, because
                                            // it compares against the previously stored bucket
                                            // from memory or disk.
                                            RandomBucket oldBucket = getFirstItem(reportType);
                                            // The decision is drawn again only for a first bucket
                                            // or a strictly higher version. With a random of 0.3,
                                            // about 30% of the draws store true; an unchanged
                                            // version keeps the stored decision.
                                            if (oldBucket == null || newBucket.getVersion() > oldBucket.getVersion()) {
                                                boolean isReport = Math.random() < newBucket.getRandom();
                                                Prefs.putValue(contextRef.get(), "isReport", Boolean.valueOf(isReport));
                                            }
                                        }
                                    }
                                }

                                // Memory is always updated, but preferences only for types flagged
                                // for disk caching.
                                if (tempData.isDiskCache()) {
                                    Prefs.putValue(contextRef.get(), key, json);
                                }
                                cache.put(key, alias);
                            }
                        }
                        if (callback != null) callback.onComplete();
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        if (callback != null) callback.onComplete();
                    }
                });
    }

    /**
     * Parses the JSON stored under the type's code into a list of the type's class. It returns
     * null for types that are not disk-cached, for missing or empty values, and for JSON that
     * fails to parse.
     */
    public final <T> List<T> readDiskCache(HomeDataType dataType) {
        if (dataType.isDiskCache()) {
            String value = Prefs.getString3(contextRef.get(), dataType.getCode(), "");
            if (!TextUtils.isEmpty(value)) {
                try {
                    return (List<T>) parser.fromJson(value, new ListParameterizedType(dataType.getClazz()));
                } catch (JsonReadException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 获取第一参数
     */
    public <T> T getFirstItem(HomeDataType dataType) {
        // Goes through getCachedList, so memory is checked before disk; the element is cast
        // unchecked to the caller's T.
        List<T> cachedList = getCachedList(dataType);
        if (cachedList != null && !cachedList.isEmpty()) {
            return cachedList.get(0);
        }
        return null;
    }

}
