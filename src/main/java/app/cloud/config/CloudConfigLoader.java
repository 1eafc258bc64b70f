/*
 * Requests every HomeDataType code from the server in a single loadConfigs call, with codes taken
 * in declaration order. Caching and callback handling come entirely from CloudConfigManager.
 */
package app.cloud.config;

import android.content.Context;

import androidx.annotation.Nullable;

import com.shop.kt.bean.HomeDataType;

/**
 * 加载服务端的配置项
 */
public class CloudConfigLoader extends CloudConfigManager {

    public CloudConfigLoader(@Nullable Context context) {
        super(context);
    }

    /**
     * 加载所有的
     *
     * @param callback 回调结果
     */
    public void loadAll(Task callback) {
        HomeDataType[] values = HomeDataType.values();
        String[] codes = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            codes[i] = values[i].getCode();
        }
        loadConfigs(callback, codes);
    }
}
