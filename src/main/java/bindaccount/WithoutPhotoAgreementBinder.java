/*
 * Runs as a cloud config Task: onComplete passes tvAgreement and the loader to
 * AliIdAgreementBinder.bind, so this screen gets the same treaty fallback, the same skipping of
 * nameless treaties and the same links as the Alipay id step.
 */
package bindaccount;

import com.shop.kt.ui.withdraw.BindAlipayWithoutPhotoActivity;

import app.cloud.config.CloudConfigManager;
import app.cloud.config.Task;

/**
 * The agreement text of the binding without photos, as AliIdAgreementBinder writes it.
 */
public class WithoutPhotoAgreementBinder implements Task {
    public final BindAlipayWithoutPhotoActivity activity;
    public final CloudConfigManager loader;

    public WithoutPhotoAgreementBinder(BindAlipayWithoutPhotoActivity activity, CloudConfigManager loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onComplete() {
        AliIdAgreementBinder.bind(activity.tvAgreement, loader);
    }
}
