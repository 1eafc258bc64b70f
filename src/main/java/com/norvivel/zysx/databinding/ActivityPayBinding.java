/*
 * Wraps the activity_pay layout, whose root is a LinearLayout, and holds typed references to its
 * Button, its EditText and five TextViews. The inflate overloads build the view tree and pass it
 * to bind, and bind can also wrap a tree that is already inflated. bind looks up every required
 * child by id, then either hands them all to the private constructor or throws, naming the first
 * id it could not find. The references are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot() as a LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvAddRemark;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitlePay;

  /**
   * Private, so an instance can only come from bind, which has already found every argument and
   * checked that none is null.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull EditText etNumber, @NonNull TextView tvAddRemark, @NonNull TextView tvCoinName,
      @NonNull TextView tvLimit, @NonNull TextView tvNickname, @NonNull TextView tvTitlePay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etNumber = etNumber;
    this.tvAddRemark = tvAddRemark;
    this.tvCoinName = tvCoinName;
    this.tvLimit = tvLimit;
    this.tvNickname = tvNickname;
    this.tvTitlePay = tvTitlePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the parent is used only to build the root's layout
    // params. When inflate attaches, it returns the parent instead, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view.
    // For example, if et_number is absent, the block exits there and tv_add_remark and the later
    // ids are never looked up.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_add_remark;
      TextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title_pay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, btnPay, etNumber, tvAddRemark,
          tvCoinName, tvLimit, tvNickname, tvTitlePay);
    }
    // Reached only through a break. It turns the numeric id into its resource name, so the message
    // names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
