/*
 * Gives typed access to the business pay layout: the root LinearLayout, a nickname text, an
 * EditText, a remark text and a pay view typed as TextView. inflate always finishes in bind. bind
 * finds the four ids in field order and throws a NullPointerException naming the first one it
 * cannot find. A returned binding therefore has every view set.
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
 * Typed handles to the views of activity_business_pay.
 */
public final class ActivityBusinessPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final TextView tvAddRemark;

    @NonNull
    public final TextView btnPay;

    private ActivityBusinessPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickname, @NonNull EditText etNumber, @NonNull TextView tvAddRemark, @NonNull TextView btnPay) {
        this.rootView = rootView;
        this.tvNickname = tvNickname;
        this.etNumber = etNumber;
        this.tvAddRemark = tvAddRemark;
        this.btnPay = btnPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusinessPayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root keeps its own layout params without a
        // container's.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBusinessPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when asked, so bind receives the root itself. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_business_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusinessPayBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return; id then holds the lookup that failed.
        missingId:
        {
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.et_number;
            // The view with this id must be an EditText or a subclass, or the assignment throws
            // ClassCastException.
            EditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.tv_add_remark;
            TextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvAddRemark == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            // Typed as TextView, so the view with this id can be any TextView subclass, such as a
            // Button.
            TextView btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ActivityBusinessPayBinding((LinearLayout) rootView, tvNickname, etNumber, tvAddRemark, btnPay);
        }
        // Turns the failed int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
