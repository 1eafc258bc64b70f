/*
 * Supplies the library's ClassicsHeader as the default pull-to-refresh header; KtSdk registers it
 * globally, and the SDK argument is not used.
 */
package kt.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {

    public RefreshHeaderCreator(KtSdk sdk) {
    }

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
