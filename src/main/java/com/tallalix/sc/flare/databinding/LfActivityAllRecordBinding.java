/*
 * Typed binding for the lf_activity_all_record layout. It holds a RecyclerView of records, an
 * emptyList text, a day text, back, more and selectType images with a hint text, and a FrameLayout
 * feed container. The constructor only stores the views it is given, and finding them is left to a
 * concrete subclass. All inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id, and bind wraps an existing view.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.flare.R;

public abstract class LfActivityAllRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allRecord;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView selectType;

  @NonNull
  public final TextView selectTypeHint;

  public LfActivityAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allRecord, ImageView back, TextView day, TextView emptyList,
      FrameLayout feedContainer, ImageView more, ImageView selectType, TextView selectTypeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRecord = allRecord;
    this.back = back;
    this.day = day;
    this.emptyList = emptyList;
    this.feedContainer = feedContainer;
    this.more = more;
    this.selectType = selectType;
    this.selectTypeHint = selectTypeHint;
  }

  /**
   * No parent and no component; the root is returned detached.
   */
  @NonNull
  public static LfActivityAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Deprecated form; the component argument is passed through to inflateInternal with no parent.
   */
  @NonNull
  @Deprecated
  public static LfActivityAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LfActivityAllRecordBinding>inflateInternal(inflater, R.layout.lf_activity_all_record, null, false, component);
  }

  /**
   * The parent supplies layout params, and attachToRoot chooses whether the root joins it.
   */
  @NonNull
  public static LfActivityAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LfActivityAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LfActivityAllRecordBinding>inflateInternal(inflater, R.layout.lf_activity_all_record, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static LfActivityAllRecordBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Deprecated form; casts the result of the base bind for this layout id.
   */
  @Deprecated
  public static LfActivityAllRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LfActivityAllRecordBinding)bind(component, view, R.layout.lf_activity_all_record);
  }
}
