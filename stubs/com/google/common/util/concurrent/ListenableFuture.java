// Stand-in for Guava's ListenableFuture (com.google.guava:listenablefuture), which the app's compile class path lacks: only what zxing-lite 2.1.1 calls.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
