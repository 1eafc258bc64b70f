/*
 * Loads ad placement configuration and a vendor rule set from the backend, caches both in
 * preferences, and picks a vendor rule for each ad request. fetchConfig starts two requests. The
 * config callback sets configFetched, the rule-set callback sets callbackPending, and
 * notifyIfReady hands the config to the caller only once both flags are set, whichever request
 * finishes last. Selection combines weights and floor tiers, in-memory cooldowns started by
 * markCooldown, and per-window usage caps whose counters live in preferences. All this state sits
 * on the single instance returned by getInstance.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.linkin.common.net.RequestParams;

import common.HttpProvider;
import common.Prefs;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.ad.AdEntity;
import ad.entity.MediaConfig;
import app.model.AdConfig;
import app.model.ApiResult2;
import app.model.ParamResult;
import app.model.SdkConfig2;
import app.model.TimeRule;

import json.JsonSerializer;
import app.log.Logger;
import util.Callback;
import util.HttpClient;
import util.HttpRequest;
import util.HttpResponse;
import vendor.AdVendors;

/**
 * 策略管理器
 * 负责广告策略的拉取、权重选择和冷却期管理
 */
public class ConfigManager {

    /** 日志标签 */
    public static final String TAG = StringUtils.decode("=:+:3");

    /**
     * Cooldown end times in epoch milliseconds, keyed by slot + vendor + unitId. They are kept
     * only in memory, so cooldowns do not survive a process restart.
     */
    public Map<String, Long> expiryTimes = new HashMap<>();
    /**
     * Set when the config request finishes, on success or failure; cleared by notifyIfReady once
     * the callback fires.
     */
    public boolean configFetched;
    /**
     * Set when the rule-set request finishes; together with configFetched it gates the one-shot
     * callback.
     */
    public boolean callbackPending;

    /** 策略缓存key前缀 */
    public static final String CONFIG_KEY_PREFIX = StringUtils.decode("]:N/25;%q");

    public AdConfig config;

    /**
     * A single cache key for the rule set, unlike the config key, which also carries runMode and
     * channel.
     */
    public static final String RULE_SET_KEY = StringUtils.decode("]:[/11/0");
    /** 频控窗口数据key前缀 */
    public static final String WINDOW_KEY_PREFIX = StringUtils.decode("]:K2/*q");

    /** 频控计数key前缀 */
    public static final String COUNT_KEY_PREFIX = StringUtils.decode("]:[/)0*q");

    public static final Random RANDOM = new Random();

    public ConfigCallback callback;

    public interface ConfigCallback {
        void onConfigLoaded(AdConfig config);
    }

    /**
     * Rule set supplying cooldown timers per vendor initial and media configs. It may stay null
     * when neither the server nor the cache provides one.
     */
    public SdkConfig2 ruleSet;


    public static class ConfigManagerHolder {
        public static ConfigManager INSTANCE = new ConfigManager();

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigManager getInstance() {
        return ConfigManagerHolder.getInstance();
    }

    /**
     * 从服务端拉取策略配置
     * @param context 上下文
     * @param runMode 运行模式
     * @param channel 渠道号
     */
    public void fetchConfig(Context context, String runMode, String channel, ConfigCallback callback) {

        // Replaces any previous callback, so only the latest caller is notified.
        this.callback = callback;


        RequestParams params = new RequestParams();
        params.add(StringUtils.decode("=..U:"), runMode);
        params.add(StringUtils.decode("=..H9,+5/0"), channel);
        params.add(StringUtils.decode(";/0857H9,+5/0"), StringUtils.decode("n"));
        params.add(StringUtils.decode("/+J%.9"), StringUtils.decode("=0:,/5:"));
        params.add(StringUtils.decode(".=,=1[/:9+"), String.valueOf(610200));

        HttpClient client = HttpProvider.getClient();

        // In debug mode this resolves to mainUrl, so the config is fetched from the main endpoint.
        String baseUrl = ClientInfo.getInstance().getErrorUrl();

        client.request(baseUrl + StringUtils.decode("o;/0857o") + runMode + StringUtils.decode("o79*[/0857+o;=;69"), params, new Callback<ApiResult2<Map<Integer, List<ParamResult<AdConfig>>>>>(context.getMainLooper()) {
            @Override
            public void onResponse(HttpRequest request, HttpResponse<ApiResult2<Map<Integer,List<ParamResult<AdConfig>>>>> response) {

                if (!response.isSuccessful()) {
                    Logger.warn(TAG, StringUtils.decode("2/=:N/25;%d~;/:9a") + response.getCode());
                } else {
                    ApiResult2<Map<Integer,List<ParamResult<AdConfig>>>> result = response.getBody();
                    if (result == null) {
                        Logger.warn(TAG, StringUtils.decode("2/=:N/25;%d~</:%a0)22"));
                    } else if (result.getErrCode() != 0) {
                        Logger.warn(TAG, StringUtils.decode("2/=:N/25;%d~9,,[/:9a") + result.getErrCode() + StringUtils.decode("~9,,Q+7a") + result.getErrMsg());
                    } else {
                        Map<Integer, List<ParamResult<AdConfig>>> data = result.getData();

                        if (data == null) {
                            Logger.warn(TAG, StringUtils.decode("2/=:N/25;%d~:=*=a0)22"));
                        } else {
                            // The data map is keyed by the same numeric code sent in the request
                            // parameters, and only the first entry of its list is used.
                            List<ParamResult<AdConfig>> paramResults = data.get(610200);
                            if (paramResults == null || paramResults.isEmpty()) {
                                Logger.warn(TAG, StringUtils.decode("2/=:N/25;%d~91.*%"));
                            } else {
                                ParamResult<AdConfig> paramResult = paramResults.get(0);

                                // Only a successful, non-empty response assigns config here.
                                // Otherwise config keeps any value from an earlier fetch, and the
                                // step below rewrites that value to the cache instead of reading
                                // the cache.
                                config = paramResult.getParamValue();
                            }
                        }
                    }
                }

                // 使用服务器返回的策略（如果有）或本地缓存
                if (config != null) {
                    // 缓存策略到本地
                    writeConfig(context, runMode, channel, config);
                } else {
                    // 服务器未返回时读取本地缓存
                    config = readConfig(context, runMode, channel);
                }

                // Duplicate units are collapsed before notifyIfReady, so the callback receives the
                // resolved config.
                configFetched = true;
                    resolveDuplicateRules();
                    notifyIfReady(context);
            }



            @Override
            public void onFailure(HttpRequest request, Throwable throwable) {
                Logger.warn(TAG, StringUtils.decode("2/=:N/25;%d~") + throwable.getMessage());

                // A failed request falls back to the cache for this runMode and channel, which may
                // also be null.
                config = readConfig(context, runMode, channel);
                configFetched = true;

                resolveDuplicateRules();
                notifyIfReady(context);

            }
        });

        // Issued right after the config request, without waiting for it.
        fetchRuleSet(context, channel);
    }

    /**
     * Collapses units that share an id into one unit chosen by weight. Each unit is grouped by its
     * id, or by its map key when the id is null, and its id is then overwritten with its map key.
     * For a group with several units, a random value in [0, sum of weights) selects one: with
     * weights 1 and 3, the value 0 picks the first and 1 to 3 pick the second. The winner is
     * stored under the group id and the bidding map is re-keyed to match; the units under their
     * original keys stay in the map.
     */
    public final void resolveDuplicateRules() {
        if (config == null) {
            return;
        }
        Map<String, AdConfig.UnitConfig> units = config.getUnits();
        if (units == null) {
            return;
        }

        Map<String, List<AdConfig.UnitConfig>> idMap = new HashMap<>(units.size());
        // 按id分组
        for (Map.Entry<String, AdConfig.UnitConfig> entry : units.entrySet()) {
            String id = entry.getValue().getId();
            if (id == null) {
                id = entry.getKey();
            }
            if (!idMap.containsKey(id)) {
                idMap.put(id, new ArrayList<AdConfig.UnitConfig>());
            }
            // 记录原始key作为id
            entry.getValue().setId(entry.getKey());
            // The id was overwritten with the map key just above, so getId in the selection loop
            // returns the original key that rekeyRule receives.
            idMap.get(id).add(entry.getValue());
        }
        for (Map.Entry<String, List<AdConfig.UnitConfig>> entry : idMap.entrySet()) {
            if (entry.getValue().size() > 1) { // Duplicate rules, only retain one
                int sum = 0;
                for (AdConfig.UnitConfig unit : entry.getValue()) {
                    sum += unit.getWeight();
                }
                int selectedWeight = new Random().nextInt(sum);
                int weight = 0;
                for (AdConfig.UnitConfig unit : entry.getValue()) {
                    weight += unit.getWeight();
                    if (selectedWeight < weight) { // Find the selected one
                        units.put(entry.getKey(), unit);
                        rekeyRule(entry.getKey(), unit.getId());
                        Logger.info(TAG, StringUtils.decode("=<*9+*~") + unit.getId());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Overrides are applied whenever both config and rule set are present, so this can run on each
     * call. The callback fires only after both requests have finished; it is then cleared and both
     * flags reset, so a later fetch starts a new round.
     */
    public final void notifyIfReady(Context context) {

        if (config != null && ruleSet != null) {
            applyRuleOverrides();
        }

        if (configFetched && callbackPending) {
            if (callback != null) {
                callback.onConfigLoaded(config);
                callback = null;
            }

            callbackPending = false;
            configFetched = false;
        }
    }

    /**
     * 获取已加载的广告策略配置
     */
    public AdConfig getConfig() {
        return config;
    }

    /**
     * 根据位置key获取广告规则
     * @param key 位置key
     * @return 广告规则，无则返回null
     */
    public AdConfig.UnitConfig getRuleByKey(String key) {
        // Requires config to be non-null, that is, a fetch or cache read has produced one.
        Map<String, AdConfig.UnitConfig> units = config.getUnits();
        if (units == null) {
            return null;
        }
        return units.get(key);
    }

    /**
     * Filter a list of possible duplicate rules based on which components are actually available.
     * @param slot Ad slot key.
     * @param components 可用广告组件
     * @return 可用的规则列表
     */
    public List<AdConfig.VendorConfig> filterRules(String slot, Set<String> components) {
        // 获取广告位置配置
        AdConfig.UnitConfig unit = getRuleByKey(slot);
        // 无可用配置时返回null
        if (unit == null) {
            return null;
        }

        // 获取所有厂商配置
        List<AdConfig.VendorConfig> vendors = unit.getVendors();

        if (vendors == null) {
            return null;
        }

        // 复制配置列表用于过滤
        List<AdConfig.VendorConfig> copy = new ArrayList<>(vendors.size());
        for (AdConfig.VendorConfig lv : vendors) {
            // 跳过SDK中未实现的广告源
            if (components.contains(lv.getVendor())) {
                copy.add(lv);
            }
        }
        // Returns null when the slot or its vendor list is missing, but an empty list when vendors
        // exist and none are available. The returned copy can be changed without touching the
        // config.
        return copy;
    }

    /**
     * 从竞价配置中筛选可用的广告规则
     * @param slot 广告位置标识
     * @param ads 可用广告组件
     * @return 完成的广告规则，无则返回null
     */
    public List<AdConfig.VendorConfig> filterRulesFromMap(String slot, Set<String> ads) {
        // Filters the same way as filterRules, but reads the bidding map instead of the units map,
        // and also requires config to be loaded.
        Map<String, AdConfig.UnitConfig> bidding = config.getBidding();
        if (bidding == null) {
            return null;
        }
        // 获取指定位置的配置
        AdConfig.UnitConfig unit = bidding.get(slot);
        // 无配置时返回null
        if (unit == null) {
            return null;
        }
        // 获取所有厂商配置并过滤
        List<AdConfig.VendorConfig> vendors = unit.getVendors();

        if (vendors == null) {
            return null;
        }
        // 复制配置列表用于过滤
        List<AdConfig.VendorConfig> copy = new ArrayList<>(vendors.size());
        for (AdConfig.VendorConfig lv : vendors) {
            // 跳过SDK中未实现的广告源
            if (ads.contains(lv.getVendor())) {
                copy.add(lv);
            }
        }
        return copy;
    }

    /**
     * 判断可用规则中是否存在HUAWEI以外厂商的规则
     * @param slot 位置标识
     * @param components 可用组件
     * @return 是否存在
     */
    public boolean hasOtherVendor(String slot, Set<String> components) {
        List<AdConfig.VendorConfig> rules = filterRules(slot, components);
        if (rules != null && !rules.isEmpty()) {
            for (AdConfig.VendorConfig lv : rules) {
                // A prefix match, so any vendor string beginning with the HUAWEI constant counts
                // as that vendor.
                if (!lv.getVendor().startsWith(AdVendors.HUAWEI)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 根据权重选择广告规则
     * @param context 上下文
     * @param slot 位置标识
     * @param components 可用组件
     * @return 选中的广告规则，无可用规则返回null
     */
    public AdConfig.VendorConfig selectRule(Context context, String slot, Set<String> components) {

        List<AdConfig.VendorConfig> rules = filterRules(slot, components);

        // 无可用规则
        if (rules == null || rules.isEmpty()) {
            return null;
        }

        // Selection runs in up to three passes. First, rules with positive weight that are neither
        // cooling down nor over their bench quota compete; only those at the highest floor
        // survive, and one is drawn by weight. If none qualify, the first rule with weight and a
        // positive interval that is under its overall quota wins. Failing that, among rules with
        // weight and no interval, the one whose cooldown ends earliest is taken, even if it is
        // still cooling down.
        AdConfig.VendorConfig selected = null;
        long now = System.currentTimeMillis();

        // Tracks the highest floor seen so far. It starts at 0, so rules with a negative floor
        // never enter the first pass.
        int hasFloor = 0;
        List<AdConfig.VendorConfig> copy = new ArrayList<>(rules.size());
        double sumWeight = 0;
        for (AdConfig.VendorConfig lv : rules) {
            // 跳过无权重、正在冷却或已达频控的规则
            if (!(lv.getWeight() > 0) || isCoolingDown(slot, lv, now) || isOverCap(context, slot, lv, now) || lv.getFloor() < hasFloor) {
                continue;
            }
            // A higher floor discards the candidates gathered so far: with floors 1, 3, 3, only
            // the two floor-3 rules remain.
            if (lv.getFloor() > hasFloor) {
                copy.clear();
                hasFloor = lv.getFloor();
                sumWeight = 0;
            }
            // 累计权重
            sumWeight += lv.getWeight();
            copy.add(lv);
        }
        // 有可用权重时按权重随机选择
        if (sumWeight > 0) {
            // Scales the total into [0, sum) and walks the cumulative weights. For example,
            // weights 2 and 3 with a draw of 0.5 give 2.5, which is not below 2 but is below 5, so
            // the second rule is chosen.
            sumWeight = sumWeight * RANDOM.nextDouble();
            double lower = 0;
            for (AdConfig.VendorConfig lv : copy) {
                lower += lv.getWeight();
                // 在指定权重范围内
                if (sumWeight < lower) {
                    selected = lv;
                    break;
                }
            }
        } else {
            // 遍历所有规则
            for (AdConfig.VendorConfig lv : rules) {
                // 跳过无权重的规则
                if (!(lv.getWeight() > 0)) {
                    continue;
                }
                if (lv.getInterval() <= 0) {
                    continue;
                }
                if (isOverGlobalCap(context, slot, lv, now)) { // 检查频控
                    continue;
                }
                selected = lv;
                break;
            }
            // 仍无可用规则时，选择冷却最早结束的无频控规则
            if (selected == null) {
                long minEndTime = Long.MAX_VALUE;
                for (AdConfig.VendorConfig lv : rules) {
                    // 跳过无权重的规则
                    if (!(lv.getWeight() > 0)) {
                        continue;
                    }
                    if (lv.getInterval() != 0) {
                        continue;
                    }
                    // A rule without a cooldown entry counts as ending at 0.
                    long endTime = getCooldownEnd(slot, lv);
                    // The strict comparison keeps the first rule on a tie, so list order decides
                    // between rules with equal end times.
                    if (minEndTime > endTime) {
                        selected = lv;
                        minEndTime = endTime;
                    }
                }
            }
        }
        // 选中有效规则后才记录频控
        if (selected != null) {
            // Only capped rules are counted; a rule with no interval never touches the preference
            // counters.
            if (selected.getInterval() > 0) {
                // 更新频控计数
                recordUsage(context, slot, selected, now);
            }
        }

        return selected;
    }

    /**
     * 检查规则是否在冷却期内
     * @param slot 位置标识
     * @param rule 广告规则
     * @param now 当前时间戳
     * @return 是否在冷却期
     */
    public final boolean isCoolingDown(String slot, AdConfig.VendorConfig rule, long now) {
        // 构建冷却key
        String key = slot + rule.getVendor() + rule.getUnitId();
        // The key is the plain concatenation slot + vendor + unitId. markCooldown and
        // getCooldownEnd build the same string, so the three must change together.
        return expiryTimes.containsKey(key) && expiryTimes.get(key) > now;
    }

    /**
     * The stored end of the rule's cooldown, or 0 when it has no cooldown entry.
     */
    public final long getCooldownEnd(String slot, AdConfig.VendorConfig rule) {
        String key = slot + rule.getVendor() + rule.getUnitId();
        Long end = expiryTimes.get(key);
        return end == null ? 0L : end;
    }

    /**
     * 检查规则是否超过频控限制
     * @param context 上下文
     * @param slot 位置标识
     * @param rule 广告规则
     * @param now 当前时间戳
     * @return 是否超过频控
     */
    public final boolean isOverCap(Context context, String slot, AdConfig.VendorConfig rule, long now) {
        // 周期频控为0表示无限制
        if (rule.getInterval() <= 0) {
            return false;
        }
        // 构建频控key
        String wink = WINDOW_KEY_PREFIX + slot + rule.getVendor() + rule.getUnitId();
        // The interval is in minutes, and now / interval / 60000 is the index of the current
        // interval-minute window; for example, interval 5 at 600000 ms gives window 2. The rule is
        // capped only if the stored window equals this one and its count has reached the bench
        // quota; a stale window means the count no longer applies.
        String cntk = COUNT_KEY_PREFIX + slot + rule.getVendor() + rule.getUnitId();

        // 检查是否在同一时间窗口内且计数已达上限
        return now / rule.getInterval() / 60000 == Prefs.getLong(context, wink, 0L)
                && Prefs.getInt(context, cntk, 0) >= rule.getBenchQuota();
    }

    /**
     * 检查规则是否超过频控限制
     * @param context 上下文
     * @param slot 位置标识
     * @param rule 广告规则
     * @param now 当前时间戳
     * @return 是否超过频控
     */
    public final boolean isOverGlobalCap(Context context, String slot, AdConfig.VendorConfig rule, long now) {
        // 周期频控为0表示无限制
        if (rule.getInterval() <= 0) {
            return false;
        }
        // 构建频控key
        String wink = WINDOW_KEY_PREFIX + slot + rule.getVendor() + rule.getUnitId();
        // Uses the same window test as isOverCap but against the overall quota; only the fallback
        // pass of selectRule calls it.
        String cntk = COUNT_KEY_PREFIX + slot + rule.getVendor() + rule.getUnitId();
        // 检查是否在同一时间窗口内且计数已达上限
        return now / rule.getInterval() / 60000 == Prefs.getLong(context, wink, 0L)
                && Prefs.getInt(context, cntk, 0) >= rule.getQuota();
    }

    /**
     * 记录规则的使用次数，用于频控计算
     * @param context 上下文
     * @param slot 位置标识
     * @param rule 广告规则
     * @param now 当前时间戳
     */
    public final void recordUsage(Context context, String slot, AdConfig.VendorConfig rule, long now) {
        // 构建频控key
        String wink = WINDOW_KEY_PREFIX + slot + rule.getVendor() + rule.getUnitId();
        String cntk = COUNT_KEY_PREFIX + slot + rule.getVendor() + rule.getUnitId();
        // 计算当前时间窗口
        long calculatedInterval = now / rule.getInterval() / 60000;
        long windowId = Prefs.getLong(context, wink, 0L);

        // Both caps read this one counter, so a single recordUsage advances the bench and the
        // overall checks together. A new window restarts the count at 1 for this use: a stored
        // window 2 and a current window 3 write 3 and a count of 1.
        if (calculatedInterval == windowId) {
            // 同一窗口，计数加1
            int usage = Prefs.getInt(context, cntk, 0);
            Prefs.putInt(context, cntk, usage + 1);
        } else {
            // 新窗口，更新窗口时间并重置计数
            Prefs.putLong(context, wink, calculatedInterval);
            Prefs.putInt(context, cntk, 1);
        }
    }

    /**
     * Check for possible cooling down conditions and put the corresponding rule into cooldown mode if appropriate.
     * @param runMode 运行模式
     * @param slot 广告位置Key
     * @param rule 广告规则
     * @param event 事件类型
     * @param code 异常code
     */
    public void markCooldown(String runMode, String slot, AdConfig.VendorConfig rule, String event, int code, String reason) {
        // 无冷却配置则返回
        if (ruleSet == null || ruleSet.getCdnConfigs() == null) {
            return;
        }
        // 获取厂商的冷却配置
        List<TimeRule> cooldownTimers = ruleSet.getCdnConfigs().get(rule.getVendor().substring(0, 1));
        // 无配置则返回
        if (cooldownTimers == null) {
            return;
        }
        // Timers are looked up by the vendor's first character. The first timer whose levels
        // include the error code supplies the delay in minutes, and a code matching no timer
        // starts no cooldown.
        int delay = 0;
        for (TimeRule cooldownTimer : cooldownTimers) {
            if (cooldownTimer.getLevels().contains(code)) {
                delay = cooldownTimer.getThreshold();
                break;
            }
        }
        // Cooldown can be started now
        if (delay > 0) {
            long now = System.currentTimeMillis();
            String key = slot + rule.getVendor() + rule.getUnitId();
            // The long literal keeps the multiplication in long arithmetic; as int, delays above
            // about 35791 minutes would overflow. An existing cooldown for the key is replaced,
            // not extended.
            expiryTimes.put(key, now + delay * 60000L);
            Logger.info(TAG, StringUtils.decode(";//2~:/'0~") + key + " " + delay);
            // The trailing pair becomes one extra key/value entry in the reported event, carrying
            // the delay.
            EventReporter.getInstance().reportEvent(event, runMode, slot, rule.getVendor(), rule.getUnitId(), 8, code, reason, StringUtils.decode(":"), delay);
        }
    }

    /**
     * Re-key an original rule with a list of duplicate rules to only use the selected rule.
     * @param originKey 原始 id
     * @param ruleId 选中的规则 id
     */
    public final void rekeyRule(String originKey, String ruleId) {
        // Acts on the bidding map, with the group id from resolveDuplicateRules as originKey and
        // the chosen unit's original key as ruleId. Example: with group x and winner a, bidding[x]
        // becomes bidding[a] if a exists; otherwise x is removed.
        Map<String, AdConfig.UnitConfig> bidding = config.getBidding();
        if (bidding == null || bidding.isEmpty()) {
            return;
        }
        // If the selected rule id do not exist in the map, delete the original entry. Otherwise, replace the original entry with the selected one.
        if (!bidding.containsKey(ruleId)) {
            bidding.remove(originKey);
        } else {
            bidding.put(originKey, bidding.get(ruleId));
        }
    }

    /**
     * 读取本地缓存的策略
     * @return 策略配置
     */
    public final AdConfig readConfig(Context context, String runMode, String channel) {
        // 从SharedPreferences获取缓存
        String json = Prefs.getString(context, CONFIG_KEY_PREFIX + runMode + "-" + channel, null);

        // The cache key is the prefix plus runMode, a hyphen and channel, so each pair keeps its
        // own copy. A missing or empty entry yields null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JsonSerializer format = new JsonSerializer();

        try {
            // 反序列化策略
            return format.fromJson(json, AdConfig.class);
        } catch (Exception e) {
            Logger.error(TAG, StringUtils.decode(".=,+9~4+/0~9,,/,d~") + e.getMessage());
            // Parse failures are logged and treated like a cache miss.
            return null;
        }
    }

    /**
     * 将策略缓存到本地
     */
    public final void writeConfig(Context context, String runMode, String channel, AdConfig filter) {
        JsonSerializer format = new JsonSerializer();

        // Overwrites any earlier copy for the same runMode and channel.
        Prefs.putString(context, CONFIG_KEY_PREFIX + runMode + "-" + channel, format.toJson(filter));
    }


    public final void fetchRuleSet(Context context, String channel) {

        RequestParams params = new RequestParams();
        // Unlike fetchConfig, this request uses a fixed value for the first parameter and a
        // different numeric code, and the response map below is keyed by that code.
        params.add(StringUtils.decode("=..U:"), StringUtils.decode("=:"));
        params.add(StringUtils.decode("=..H9,+5/0"), channel);
        params.add(StringUtils.decode(";/0857H9,+5/0"), StringUtils.decode("n"));
        params.add(StringUtils.decode("/+J%.9"), StringUtils.decode("=0:,/5:"));
        params.add(StringUtils.decode(".=,=1[/:9+"), String.valueOf(610210));

        HttpClient client = HttpProvider.getClient();

        String baseUrl = ClientInfo.getInstance().getErrorUrl();

        client.request(baseUrl + StringUtils.decode("o;/0857o=:o79*[/0857+o;=;69"), params, new Callback<ApiResult2<Map<Integer, List<ParamResult<SdkConfig2>>>>>(context.getMainLooper()) {
            @Override
            public void onResponse(HttpRequest request, HttpResponse<ApiResult2<Map<Integer,List<ParamResult<SdkConfig2>>>>> response) {

                if (!response.isSuccessful()) {
                    Logger.warn(TAG, StringUtils.decode("2/=:[[d~;/:9a") + response.getCode());
                } else {
                    ApiResult2<Map<Integer, List<ParamResult<SdkConfig2>>>> result = response.getBody();
                    if (result == null) {
                        Logger.warn(TAG, StringUtils.decode("2/=:[[d~</:%a0)22"));
                    } else if (result.getErrCode() != 0) {
                        Logger.warn(TAG, StringUtils.decode("2/=:[[d~9,,[/:9a") + result.getErrCode() + StringUtils.decode("~9,,Q+7a") + result.getErrMsg());
                    } else {
                        Map<Integer, List<ParamResult<SdkConfig2>>> data = result.getData();

                        if (data == null) {
                            Logger.warn(TAG, StringUtils.decode("2/=:[[d~:=*=a0)22"));
                        } else {
                            List<ParamResult<SdkConfig2>> paramResults = data.get(610210);
                            if (paramResults == null || paramResults.isEmpty()) {
                                Logger.warn(TAG, StringUtils.decode("2/=:[[d~91.*%"));
                            } else {
                                ParamResult<SdkConfig2> paramResult = paramResults.get(0);

                                ruleSet = paramResult.getParamValue();
                            }
                        }
                    }
                }

                // 使用服务器返回的配置（如果有）或本地缓存
                if (ruleSet != null) {
                    // 缓存配置到本地
                    writeRuleSet(context, ruleSet);
                } else {
                    // 服务器未返回时读取本地缓存
                    ruleSet = readRuleSet(context);
                }

                // Set on every path, even with no rule set, so the config callback is never held
                // back by a missing rule set.
                callbackPending = true;

                notifyIfReady(context);
            }

            @Override
            public void onFailure(HttpRequest request, Throwable throwable) {
                Logger.warn(TAG, StringUtils.decode("2/=:[[d~") + throwable.getMessage());

                // On failure it falls back to the cached rule set, and notification still proceeds
                // if that is null.
                ruleSet = readRuleSet(context);

                callbackPending = true;

                notifyIfReady(context);

            }
        });
    }

    public final SdkConfig2 readRuleSet(Context context) {
        // 从SharedPreferences获取缓存
        String json = Prefs.getString(context, RULE_SET_KEY, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JsonSerializer format = new JsonSerializer();

        try {
            // 反序列化配置
            return format.fromJson(json, SdkConfig2.class);
        } catch (Exception e) {
            Logger.error(TAG, StringUtils.decode(".=,+9~4+/0~9,,/,d~") + e.getMessage());
            return null;
        }
    }


    public final void writeRuleSet(Context context, SdkConfig2 filter) {
        JsonSerializer format = new JsonSerializer();

        String data = format.toJson(filter);

        Prefs.putString(context, RULE_SET_KEY, data);
    }


    /**
     * Requires both config and ruleSet to be non-null, which notifyIfReady checks. Each ad entity
     * gets the media config stored under its media key; an entity whose key has no entry is set to
     * null, clearing any earlier value.
     */
    public final void applyRuleOverrides() {

        Map<String, List<AdEntity>> ads = config.getAds();
        if (ads == null || ads.isEmpty()) {
            return;
        }

        Map<String, MediaConfig> mediaConfigs = ruleSet.getMediaConfigs();
        if (mediaConfigs == null || mediaConfigs.isEmpty()) {
            return;
        }

        for (List<AdEntity> adEntities : ads.values()) {
            if (adEntities == null) {
                continue;
            }
            for (AdEntity adEntity : adEntities) {
                adEntity.setMediaConfig(mediaConfigs.get(adEntity.getMediaKey()));
            }
        }
    }
}
