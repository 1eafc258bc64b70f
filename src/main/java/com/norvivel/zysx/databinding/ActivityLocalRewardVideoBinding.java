/*
 * Maps the activity_local_reward_video layout to typed fields: inflate builds the layout, adds it
 * to the parent if asked, then hands it to bind, which finds the video view by id and wraps the
 * root. A missing video view ends in a NullPointerException naming its resource.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.doikki.videoplayer.player.VideoView;
import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_local_reward_video.
 */
public final class ActivityLocalRewardVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VideoView videoView;

    private ActivityLocalRewardVideoBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own root; parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_local_reward_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalRewardVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a missing view break out to the shared error path, with id still
        // holding the id looked up.
        missingId:
        {
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // A layout whose root is not a FrameLayout fails this cast with ClassCastException.
            return new ActivityLocalRewardVideoBinding((FrameLayout) rootView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
