package kt.sdk;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import app.refresh.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * Installed as the global default refresh footer creator: the shop's refresh layouts load more
 * with the project's ClassicsFooter. The SDK argument is unused.
 */
public class RefreshFooterCreator implements DefaultRefreshFooterCreator {

    public RefreshFooterCreator(KtSdk sdk) {
    }

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        ClassicsFooter footer = new ClassicsFooter(context, null);
        // Opaque: the list runs on below the content that a load pulls up, and would show through.
        footer.setBackgroundColor(Color.WHITE);
        return footer;
    }
}
