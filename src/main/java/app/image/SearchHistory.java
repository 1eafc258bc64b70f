/*
 * Keeps up to ten recent search keywords in preferences, stored as JSON of a map from each
 * keyword's add time to the keyword. addSearchHistory reads the stored map and removes an older
 * entry with the same keyword. It then adds the keyword under the current time and writes back the
 * ten entries with the largest times.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import json.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.typetoken.TypeToken;

public class SearchHistory {

    public static HashMap<Long, String> getSearchHistory(@Nullable Context context) {
        String json = Prefs.getString3(context, "searchHistory", "");
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }

        JsonConverter converter = new JsonConverter();
        // The anonymous TypeToken subclass supplies the HashMap<Long, String> type to the
        // converter.
        return converter.fromJson(json, new TypeToken<HashMap<Long, String>>(){}.type);
    }

    public static void addSearchHistory(Context context, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        HashMap<Long, String> searchHistory = SearchHistory.getSearchHistory(context);
        Long oldKey = null;

        // 去重
        for (Map.Entry<Long, String> entry : searchHistory.entrySet()) {
            // Only the first match is removed. Maps written by this method hold each keyword once,
            // so there is at most one match.
            if (keyword.equals(entry.getValue())) {
                oldKey = entry.getKey();
                break;
            }
        }
        if (oldKey != null) {
            // 删除重复项
            searchHistory.remove(oldKey);
        }

        // Two adds in the same millisecond share a key, so the later keyword replaces the earlier
        // one.
        searchHistory.put(System.currentTimeMillis(), keyword);

        List<Long> keys = new ArrayList<>(searchHistory.keySet());
        // Keys are sorted newest first and the first ten are copied. With 11 entries, the one with
        // the smallest time is dropped.
        Collections.sort(keys, new LongDescComparator());
        // The stored map is a HashMap, so the JSON keeps no order; recency comes only from the
        // keys.
        HashMap<Long, String> latest = new HashMap<>();
        for (int i = 0, n = keys.size(); i < n && i < 10; i++) {
            Long key = keys.get(i);
            latest.put(key, searchHistory.get(key));
        }
        String json = new JsonConverter().toJson(latest);
        Prefs.putValue(context, "searchHistory", json);
    }
}
