/*
 * Declares the view fields and the two variables of the binding for the
 * bat_savermodel_owner_dialog layout, with static factories that inflate or bind that layout. A
 * concrete subclass fills the fields through the constructor and implements both setters; the
 * getters return whatever the last setter stored. Each short factory passes the default component
 * from DataBindingUtil to the longer overload that takes a component, and that overload calls the
 * library with this layout's id.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.dialog.SaverModelDialog;
import com.android.ui.dialog.SaverModelViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class BatSavermodelOwnerDialogBinding extends ViewDataBinding {
  @NonNull
  public final BatExpandOwnerDlgBinding batExpandOwnerLl;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final ConstraintLayout userbottom;

  @NonNull
  public final TextView usertitle;

  @NonNull
  public final ConstraintLayout usertop;

  /**
   * Last value given to setDlg; null until set.
   */
  public SaverModelDialog mDlg;

  /**
   * Last value given to setViewmodel; null until set.
   */
  public SaverModelViewModel mViewmodel;

  /**
   * _localFieldCount is how many fields the library observes for changes; the concrete subclass
   * passes 1, for the included binding.
   */
  public BatSavermodelOwnerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatExpandOwnerDlgBinding batExpandOwnerLl, MaterialButton cancel, ImageView close,
      ConstraintLayout container, MaterialButton ok, ConstraintLayout userbottom,
      TextView usertitle, ConstraintLayout usertop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batExpandOwnerLl = batExpandOwnerLl;
    this.cancel = cancel;
    this.close = close;
    this.container = container;
    this.ok = ok;
    this.userbottom = userbottom;
    this.usertitle = usertitle;
    this.usertop = usertop;
  }

  public abstract void setDlg(@Nullable SaverModelDialog dlg);

  @Nullable
  public SaverModelDialog getDlg() {
    return mDlg;
  }

  public abstract void setViewmodel(@Nullable SaverModelViewModel viewmodel);

  @Nullable
  public SaverModelViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BatSavermodelOwnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching the result to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatSavermodelOwnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BatSavermodelOwnerDialogBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatSavermodelOwnerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this binding type.
    return (BatSavermodelOwnerDialogBinding)bind(component, view, R.layout.bat_savermodel_owner_dialog);
  }

  @Deprecated
  @NonNull
  public static BatSavermodelOwnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatSavermodelOwnerDialogBinding>inflateInternal(inflater, R.layout.bat_savermodel_owner_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BatSavermodelOwnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BatSavermodelOwnerDialogBinding>inflateInternal(inflater, R.layout.bat_savermodel_owner_dialog, null, false, component);
  }
}
