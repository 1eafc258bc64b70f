/*
 * Inflates or wraps fragment_mine, whose root is a RefreshLayout, and gathers the root plus
 * fourteen descendants into one object with fifteen public handles. The root fills both rootView
 * and layoutRefresh, taken by a cast rather than a lookup. bind then finds the fourteen other
 * views by id in a fixed order, from iv_scan to recycler_view_cooperation. It returns the binding
 * when all are present and otherwise throws, naming the first id it could not find. Both inflate
 * overloads end in that same bind call.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.RefreshLayout;
import com.point.jkyd.R;

/**
 * Typed handles to the views of fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same RefreshLayout as layoutRefresh, so anything set
     * through either handle acts on one view.
     */
    @NonNull
    private final RefreshLayout rootView;

    /**
     * Not looked up by id: bind assigns the root itself here, so it is present whenever the cast
     * in bind succeeds.
     */
    @NonNull
    public final RefreshLayout layoutRefresh;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout layoutLogin;

    @NonNull
    public final LinearLayout layoutUserInfo;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvVersionTag;

    @NonNull
    public final ImageView ivCollection;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout layoutActivity;

    @NonNull
    public final TextView tvActivity;

    @NonNull
    public final RecyclerView recyclerViewMyCashback;

    @NonNull
    public final RecyclerView recyclerViewCooperation;

    private FragmentMineBinding(@NonNull RefreshLayout rootView, @NonNull RefreshLayout layoutRefresh, @NonNull ImageView ivScan, @NonNull ImageView ivShare, @NonNull ImageView ivSetting, @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutUserInfo, @NonNull ImageView ivHeader, @NonNull TextView tvNickname, @NonNull TextView tvVersionTag, @NonNull ImageView ivCollection, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutActivity, @NonNull TextView tvActivity, @NonNull RecyclerView recyclerViewMyCashback, @NonNull RecyclerView recyclerViewCooperation) {
        this.rootView = rootView;
        this.layoutRefresh = layoutRefresh;
        this.ivScan = ivScan;
        this.ivShare = ivShare;
        this.ivSetting = ivSetting;
        this.layoutLogin = layoutLogin;
        this.layoutUserInfo = layoutUserInfo;
        this.ivHeader = ivHeader;
        this.tvNickname = tvNickname;
        this.tvVersionTag = tvVersionTag;
        this.ivCollection = ivCollection;
        this.recyclerView = recyclerView;
        this.layoutActivity = layoutActivity;
        this.tvActivity = tvActivity;
        this.recyclerViewMyCashback = recyclerViewMyCashback;
        this.recyclerViewCooperation = recyclerViewCooperation;
    }

    @Override
    @NonNull
    public RefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's parent-dependent layout_ attributes are not applied, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; the addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a RefreshLayout fails with ClassCastException
        // before any lookup runs.
        RefreshLayout layoutRefresh = (RefreshLayout) rootView;
        // Set before each lookup so that a break out of missingId leaves the failing view's id
        // here; e.g. if everything up to tv_version_tag is found but iv_collection is absent, id
        // ends as R.id.iv_collection and the five later views are never searched.
        int id;
        missingId:
        {
            id = R.id.iv_scan;
            // findChildViewById searches the views below rootView and yields null when none
            // carries the id. Its generic result is cast at this assignment, so a view of a
            // different class fails with ClassCastException rather than returning null.
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.layout_login;
            LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogin == null) {
                break missingId;
            }

            id = R.id.layout_user_info;
            LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_version_tag;
            TextView tvVersionTag = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionTag == null) {
                break missingId;
            }

            id = R.id.iv_collection;
            ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.layout_activity;
            LinearLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivity == null) {
                break missingId;
            }

            id = R.id.tv_activity;
            TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvActivity == null) {
                break missingId;
            }

            id = R.id.recycler_view_my_cashback;
            RecyclerView recyclerViewMyCashback = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMyCashback == null) {
                break missingId;
            }

            id = R.id.recycler_view_cooperation;
            RecyclerView recyclerViewCooperation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCooperation == null) {
                break missingId;
            }

            // The root is cast again for the rootView slot; it is the same object already passed
            // as layoutRefresh.
            return new FragmentMineBinding((RefreshLayout) rootView, layoutRefresh, ivScan, ivShare, ivSetting, layoutLogin, layoutUserInfo, ivHeader, tvNickname, tvVersionTag, ivCollection, recyclerView, layoutActivity, tvActivity, recyclerViewMyCashback, recyclerViewCooperation);
        }
        // Only a break reaches here, so id names a view the inflated layout lacks; its resource
        // name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
