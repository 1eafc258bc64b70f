/*
 * Load-more footer for SmartRefreshLayout with an arrow, a progress spinner and a status title.
 * The layout drives it through onStateChanged, which swaps the title and rotates or hides the
 * arrow for each pull, release and load state. It also calls onFinish, which shows a success or
 * failure text. A noMoreData flag, changed through setNoMoreData, fixes the title at the
 * nothing-more text and makes both callbacks leave the view alone.
 */
package app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.shop.kt.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.scwang.smart.drawable.ProgressDrawable;

import com.scwang.smart.refresh.layout.constant.RefreshState;

@SuppressWarnings("unused")
public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
    /**
     * While true, onStateChanged ignores every state and onFinish returns 0 without touching the
     * title.
     */
    public boolean noMoreData = false;

    public String pullingText;
    public String releaseText;
    public String refreshingText;
    public String loadingText;
    public String failedText;
    public String finishText;

    public String nothingText;

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, null, 0);
        // The inflated layout must contain the arrow, progress and title ids looked up below. They
        // are stored in the inherited fields that the other callbacks here read.
        View.inflate(context, R.layout.kt_srl_classics_footer, this);
        ImageView arrow = (ImageView) findViewById(R.id.srl_classics_arrow);
        ImageView progress = (ImageView) findViewById(R.id.srl_classics_progress);
        TextView title = (TextView) findViewById(R.id.srl_classics_title);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
        RelativeLayout.LayoutParams btlp = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        btlp.rightMargin = SmartUtil.dp2px(20f);

        mArrowView = arrow;
        mTitleText = title;
        mProgressView = progress;

        mSpinnerStyle = SpinnerStyle.values[mSpinnerStyle.ordinal];

        // A drawable is created only when the layout left the image empty, so a drawable set in
        // XML is kept.
        if (arrow.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            arrow.setImageDrawable(mArrowDrawable);
        }
        if (progress.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            progress.setImageDrawable(mProgressDrawable);
        }
        pullingText = context.getString(R.string.kt_srl_footer_pulling);
        releaseText = context.getString(R.string.kt_srl_footer_release);
        loadingText = context.getString(R.string.kt_srl_footer_loading);
        refreshingText = context.getString(R.string.kt_srl_footer_refreshing);
        finishText = context.getString(R.string.kt_srl_footer_finish);
        failedText = context.getString(R.string.kt_srl_footer_failed);
        nothingText = context.getString(R.string.kt_srl_footer_nothing);

        progress.animate().setInterpolator(null);
        // In the layout editor preview the footer shows the loading state with the arrow hidden.
        // At runtime it starts in the pulling state with the spinner hidden.
        title.setText(isInEditMode() ? loadingText : pullingText);

        if (isInEditMode()) {
            arrow.setVisibility(GONE);
        } else {
            progress.setVisibility(GONE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);

        // When more data is still possible, the title reports success or failure and
        // mFinishDuration is returned to the layout. Otherwise 0 is returned and the nothing-more
        // text stays.
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);

            return mFinishDuration;
        }

        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrow = mArrowView;
        if (!noMoreData) {
            switch (newState) {
                default:
                    break;
                // None makes the arrow visible and then falls through into PullUpToLoad. The idle
                // footer therefore also gets the pulling text and an arrow rotated to 180 degrees.
                case None:
                    arrow.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullingText);
                    arrow.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrow.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                // Releasing rotates the arrow back to 0, so the arrow flips direction relative to
                // the pulling state.
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    arrow.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrow.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same value do not reset the
        // title. The return value is true in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = this.mArrowView;
            TextView titleView = this.mTitleText;

            if (noMoreData) {
                titleView.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                titleView.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
        }

        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are applied only for the FixedBehind spinner style; for any other style the call
        // does nothing.
        if (this.mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
