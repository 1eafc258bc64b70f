/*
 * Inflates or wraps fragment_point, whose root RefreshLayout is stored in both rootView and
 * layoutRefresh, and finds seven descendants: two images, a TextView and four TaskItemViews. Both
 * inflate overloads end in bind. bind casts the root first, then looks the children up by id in
 * declaration order and throws, naming the first absent one.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.RefreshLayout;
import com.norvivel.zysx.widget.TaskItemView;
import com.point.jkyd.R;

/**
 * Typed handles to the views of fragment_point.
 */
public final class FragmentPointBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same RefreshLayout object as layoutRefresh.
     */
    @NonNull
    private final RefreshLayout rootView;

    @NonNull
    public final RefreshLayout layoutRefresh;

    @NonNull
    public final ImageView ivIntro;

    @NonNull
    public final ImageView ivMenu;

    /**
     * Typed as TextView, so any TextView subclass carrying btn_game in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final TextView btnGame;

    @NonNull
    public final TaskItemView layoutAd;

    @NonNull
    public final TaskItemView layoutVideo;

    @NonNull
    public final TaskItemView layoutArticle;

    @NonNull
    public final TaskItemView layoutNovel;

    private FragmentPointBinding(@NonNull RefreshLayout rootView, @NonNull RefreshLayout layoutRefresh, @NonNull ImageView ivIntro, @NonNull ImageView ivMenu, @NonNull TextView btnGame, @NonNull TaskItemView layoutAd, @NonNull TaskItemView layoutVideo, @NonNull TaskItemView layoutArticle, @NonNull TaskItemView layoutNovel) {
        this.rootView = rootView;
        this.layoutRefresh = layoutRefresh;
        this.ivIntro = ivIntro;
        this.ivMenu = ivMenu;
        this.btnGame = btnGame;
        this.layoutAd = layoutAd;
        this.layoutVideo = layoutVideo;
        this.layoutArticle = layoutArticle;
        this.layoutNovel = layoutNovel;
    }

    @Override
    @NonNull
    public RefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's parent-dependent layout_ attributes are not applied and
        // the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; when attachToParent is true the view is added by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPointBinding bind(@NonNull View rootView) {
        // Cast before the lookups, so a root of another type fails with ClassCastException and no
        // id is searched.
        RefreshLayout layoutRefresh = (RefreshLayout) rootView;
        // Each step stores its id before searching, so a break leaves id on the first missing
        // view; e.g. with iv_intro, iv_menu and btn_game present but layout_ad absent, the message
        // names layout_ad and the three later TaskItemViews are not searched.
        int id;
        missingId:
        {
            id = R.id.iv_intro;
            ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
            if (ivIntro == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.btn_game;
            TextView btnGame = ViewBindings.findChildViewById(rootView, id);
            if (btnGame == null) {
                break missingId;
            }

            id = R.id.layout_ad;
            TaskItemView layoutAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAd == null) {
                break missingId;
            }

            id = R.id.layout_video;
            TaskItemView layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.layout_article;
            TaskItemView layoutArticle = ViewBindings.findChildViewById(rootView, id);
            if (layoutArticle == null) {
                break missingId;
            }

            id = R.id.layout_novel;
            TaskItemView layoutNovel = ViewBindings.findChildViewById(rootView, id);
            if (layoutNovel == null) {
                break missingId;
            }

            return new FragmentPointBinding((RefreshLayout) rootView, layoutRefresh, ivIntro, ivMenu, btnGame, layoutAd, layoutVideo, layoutArticle, layoutNovel);
        }
        // Only a break lands here; the numeric id becomes its resource name for the
        // NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
