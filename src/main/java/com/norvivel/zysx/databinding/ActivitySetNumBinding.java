/*
 * Provides typed handles for the activity_set_num layout: seven TextViews, one EditText and a
 * nested LinearLayout beneath a LinearLayout root. Views come either from inflate, which creates
 * the tree unattached and optionally adds it to a parent, or from bind on a tree inflated
 * elsewhere; both end in the same nine ordered lookups. A missing child stops the lookups and
 * raises a NullPointerException carrying that child's resource name.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_set_num.
 */
public final class ActivitySetNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeGs;

    @NonNull
    public final TextView tvTypeGss;

    @NonNull
    public final LinearLayout layoutMarket;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvCancel;

    /**
     * Typed as a plain TextView, so bind accepts any TextView under btn_next_step, including a
     * Button, since Button extends TextView.
     */
    @NonNull
    public final TextView btnNextStep;

    /**
     * Takes nine children plus the root. The argument order in bind must match this list, because
     * several parameters share the TextView type and a swap would still compile.
     */
    private ActivitySetNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType, @NonNull TextView tvTypeGs, @NonNull TextView tvTypeGss, @NonNull LinearLayout layoutMarket, @NonNull EditText etNum, @NonNull TextView tvTip, @NonNull TextView tvRemark, @NonNull TextView tvCancel, @NonNull TextView btnNextStep) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.tvTypeGs = tvTypeGs;
        this.tvTypeGss = tvTypeGss;
        this.layoutMarket = layoutMarket;
        this.etNum = etNum;
        this.tvTip = tvTip;
        this.tvRemark = tvRemark;
        this.tvCancel = tvCancel;
        this.btnNextStep = btnNextStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetNumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root layout params from parent without
        // adding it; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_set_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetNumBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for nine nested ifs: any break jumps past the return to the
        // error code.
        missingId:
        {
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_gs;
            TextView tvTypeGs = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeGs == null) {
                break missingId;
            }

            id = R.id.tv_type_gss;
            TextView tvTypeGss = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeGss == null) {
                break missingId;
            }

            id = R.id.layout_market;
            LinearLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarket == null) {
                break missingId;
            }

            // The only EditText in the layout; a view of another type under et_num fails the cast
            // rather than yielding null.
            id = R.id.et_num;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // If both tv_cancel and btn_next_step are missing, the error names tv_cancel, because
            // that lookup breaks first.
            id = R.id.btn_next_step;
            TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
            if (btnNextStep == null) {
                break missingId;
            }

            return new ActivitySetNumBinding((LinearLayout) rootView, tvType, tvTypeGs, tvTypeGss, layoutMarket, etNum, tvTip, tvRemark, tvCancel, btnNextStep);
        }
        // Java's definite-assignment rules allow reading id here, since every break follows an
        // assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
