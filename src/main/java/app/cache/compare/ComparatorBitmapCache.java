/*
 * Wraps another MemoryCache so that storing a bitmap first evicts an existing entry whose key the
 * comparator reports as equal (compare returns 0). Keys that differ as text but match under the
 * comparator therefore replace each other instead of piling up. Reads, removals, key listing and
 * clearing pass straight to the delegate.
 */
package app.cache.compare;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

/**
 * 使用 Comparator 对比key
 */
public class ComparatorBitmapCache implements MemoryCache {
    public final Comparator<String> keyComparator;
    public final MemoryCache delegate;
    public ComparatorBitmapCache(MemoryCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The scan over the keys and the removal of the match both hold the delegate's monitor.
        synchronized (delegate) {
            // Holds the first stored key that compares equal to the new key, or null if none does.
            String length = null;
            for (String url : delegate.keys()) {
                if (0 == keyComparator.compare(key, url)) {
                    length = url;
                    // Only the first match is removed, even if several stored keys compare equal.
                    break;
                }
            }
            if (null != length) {
                delegate.remove(length);
            }
        }
        return delegate.put(key, value);
    }

    /**
     * 对数据没有修改，不需要进行加锁统一
     *
     * @param key 路径
     * @return bitmap
     */
    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public void clear() {
        delegate.clear();
    }
}
