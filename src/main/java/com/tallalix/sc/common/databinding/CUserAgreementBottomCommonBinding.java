/*
 * Binds the c_user_agreement_bottom_common tree to typed fields: two LinearLayouts, cancel and
 * confirm, and two TextViews, canceltext and confirmtext. bind checks all four ids in order and
 * throws naming the first absent one; both inflate overloads create the root and pass it to bind.
 */
package com.tallalix.sc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CUserAgreementBottomCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; bind casts the view found under R.id.cancel to that type, so a layout
   * that puts a different widget at this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final TextView canceltext;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final TextView confirmtext;

  private CUserAgreementBottomCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancel, @NonNull TextView canceltext, @NonNull LinearLayout confirm,
      @NonNull TextView confirmtext) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.canceltext = canceltext;
    this.confirm = confirm;
    this.confirmtext = confirmtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CUserAgreementBottomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CUserAgreementBottomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_user_agreement_bottom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CUserAgreementBottomCommonBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel, canceltext, confirm, confirmtext; with cancel and confirmtext both
    // absent, the exception names cancel because the first break wins.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.canceltext;
      TextView canceltext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (canceltext == null) {
        break missingId;
      }

      id = R.id.confirm;
      LinearLayout confirm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmtext;
      TextView confirmtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmtext == null) {
        break missingId;
      }

      return new CUserAgreementBottomCommonBinding((LinearLayout) rootView, cancel, canceltext,
          confirm, confirmtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
