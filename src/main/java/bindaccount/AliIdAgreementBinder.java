/*
 * Runs as a cloud config Task: onComplete passes the activity's agreementView and the loader to
 * the static bind, which the binding without photos also calls. bind picks a treaty list and
 * builds one spannable line: the read-agree prefix followed by each named treaty. Each name
 * becomes a link that opens that treaty's value through ActivityNavigator.
 */
package bindaccount;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.bean.TextBean;
import com.shop.kt.ui.withdraw.BindAlipayAliIdActivity;

import java.util.List;

import app.cloud.config.CloudConfigManager;
import app.cloud.config.Task;
import navigation.ActivityNavigator;

/**
 * Writes "read and agree" with the agreements of the cloud text config (or the bundled list), each
 * name opening its page.
 */
public class AliIdAgreementBinder implements Task {
    public final BindAlipayAliIdActivity activity;
    public final CloudConfigManager loader;

    public AliIdAgreementBinder(BindAlipayAliIdActivity activity, CloudConfigManager loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onComplete() {
        bind(activity.agreementView, loader);
    }

    public static void bind(final TextView view, CloudConfigManager loader) {
        TextBean textBean = (TextBean) loader.getFirstItem(HomeDataType.TEXT);
        // The loaded list is used only when the TEXT item exists and its treaty list is non-null
        // and non-empty; otherwise the bundled buildTreatyList is used.
        List<TextBean.TreatyBean> treaties = textBean != null && textBean.getTreaty() != null && !textBean.getTreaty().isEmpty()
                ? textBean.getTreaty() : TextBean.buildTreatyList();
        SpannableStringBuilder text = new SpannableStringBuilder(view.getContext().getString(R.string.kt_cb_read_agree));
        for (final TextBean.TreatyBean treaty : treaties) {
            // A treaty without a name is skipped, so no empty link is made.
            if (TextUtils.isEmpty(treaty.getName())) {
                continue;
            }
            // start is taken before the append, so the span covers just the name: with a
            // 10-character prefix and a 6-character name it spans 10 to 16.
            int start = text.length();
            text.append(treaty.getName());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityNavigator.open(widget.getContext(), treaty.getValue());
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
