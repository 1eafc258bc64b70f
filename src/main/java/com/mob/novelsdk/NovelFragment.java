/*
 * Builds a FrameLayout holding a hidden error view, then tries to load the reader on each resume
 * until one exists. loadNovel first checks the config's user token. It then asks NovelSdk to
 * initialize and run, with one callback for success and one for failure. Success adds the reader
 * view beneath the error view and hooks up rewards; failure shows an error tip. Tapping the error
 * view retries loadNovel.
 */
package com.mob.novelsdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beiyinapp.novelsdk.BYConfig;
import com.point.jkyd.R;

import app.novel.NovelSdk;

/**
 * Hosts the novel reader once NovelSdk has its params, or an error view when no user token is set
 * or the SDK fails to get ready. The reader's reading rewards go to the reward listener.
 */
public class NovelFragment extends Fragment {
    public FrameLayout container;
    public View readerView;
    public View errorView;
    public TextView errorTip;
    /**
     * Read at the moment a reward arrives, not when the reader is created, so setting it later
     * still takes effect.
     */
    public RewardListener rewardListener;

    public interface RewardListener {
        void onReward(long readSeconds, long reward);
    }

    public static NovelFragment newInstance() {
        return new NovelFragment();
    }

    public void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    /**
     * Keys go to the reader first; it handles none of its own here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so the caller goes on with its own default handling.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // Cleared for each new view, so onResume loads a fresh reader into the new container.
        readerView = null;
        errorView = inflater.inflate(R.layout.by_view_error, container, false);
        errorTip = errorView.findViewById(R.id.by_error_tip);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNovel();
            }
        });
        container.addView(errorView);
        return container;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reader already in place skips the load. A load that failed or never started is retried
        // on every resume.
        if (readerView == null) loadNovel();
    }

    public final void loadNovel() {
        // A null or empty token shows the error tip and never calls into the SDK.
        if (TextUtils.isEmpty(NovelSdk.getInstance().getConfig().getUserToken())) {
            showError("\u672a\u767b\u5f55");
            return;
        }
        NovelSdk.getInstance().initAndRun(requireContext(), new Runnable() {
            @Override
            public void run() {
                // Stops a second success from adding a second reader. It also skips the work if
                // the fragment has been detached by the time the callback runs.
                if (readerView != null || getContext() == null) return;
                errorView.setVisibility(View.GONE);
                readerView = BYConfig.createReaderView(getContext());
                // Index 0 puts the reader below the error view in the FrameLayout's draw order, so
                // a later error tip shows on top of it.
                container.addView(readerView, 0);
                BYConfig.setOnRewardListener(new BYConfig.OnRewardListener() {
                    @Override
                    public void onReward(long readSeconds, long reward) {
                        if (rewardListener != null) rewardListener.onReward(readSeconds, reward);
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                showError("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        });
    }

    public final void showError(String tip) {
        // Needs onCreateView to have run; errorTip and errorView are null before that.
        errorTip.setText(tip);
        errorView.setVisibility(View.VISIBLE);
    }
}
