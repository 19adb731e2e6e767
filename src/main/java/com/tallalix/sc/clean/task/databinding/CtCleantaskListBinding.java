/*
 * Binds the ct_cleantask_list layout into one object of final fields: a ConstraintLayout root and
 * forty required child views. inflate expands the layout and passes the root to bind. bind looks
 * up each child by id in alphabetical order of id name and hands them all to the private
 * constructor. The first id it cannot find ends the lookups and makes bind throw with that id's
 * resource name, so a binding it returns holds no null view. The fields are set once and cannot be
 * reassigned.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.clean.task.R;
import com.google.android.material.button.MaterialButton;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create an instance because the constructor is private, and both inflate overloads
 * end in bind.
 */
public final class CtCleantaskListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six views share the ct_app_cache_rubbish id prefix: a LinearLayout, a RecyclerView, two
   * ImageViews and two TextViews.
   */
  @NonNull
  public final LinearLayout ctAppCacheRubbishLay;

  @NonNull
  public final RecyclerView ctAppCacheRubbishList;

  @NonNull
  public final ImageView ctAppCacheRubbishMore;

  @NonNull
  public final ImageView ctAppCacheRubbishSelectAll;

  @NonNull
  public final TextView ctAppCacheRubbishSize;

  @NonNull
  public final TextView ctAppCacheRubbishTitle;

  /**
   * The only MaterialButton among the fields, so the layout must declare that class for
   * ct_clean_btn or bind fails on the cast.
   */
  @NonNull
  public final MaterialButton ctCleanBtn;

  @NonNull
  public final LinearLayout ctCleanBtnLay;

  @NonNull
  public final ImageView ctCleanCircle;

  /**
   * Five views share the ct_install_package prefix; the list for this group sits under the
   * separate id ct_install_rubbish_list and is bound to ctInstallRubbishList below.
   */
  @NonNull
  public final LinearLayout ctInstallPackageLay;

  @NonNull
  public final ImageView ctInstallPackageRubbishMore;

  @NonNull
  public final ImageView ctInstallPackageRubbishSelectAll;

  @NonNull
  public final TextView ctInstallPackageRubbishSize;

  @NonNull
  public final TextView ctInstallPackageRubbishTitle;

  @NonNull
  public final RecyclerView ctInstallRubbishList;

  /**
   * This icon's id starts with ct_iv_memory rather than the ct_memory_rubbish prefix of the other
   * five memory fields, so bind looks it up before them.
   */
  @NonNull
  public final ImageView ctIvMemoryRubbishMore;

  @NonNull
  public final ImageView ctIvRubbishFiles;

  @NonNull
  public final TextView ctIvRubbishFilesSize;

  @NonNull
  public final LinearLayout ctMemoryRubbishLay;

  @NonNull
  public final RecyclerView ctMemoryRubbishList;

  @NonNull
  public final ImageView ctMemoryRubbishSelectAll;

  @NonNull
  public final TextView ctMemoryRubbishSize;

  @NonNull
  public final TextView ctMemoryRubbishTitle;

  /**
   * ctRubbishCache, ctScanningRubbishCount and ctTrashApp are single TextViews whose ids belong to
   * none of the prefixed groups.
   */
  @NonNull
  public final TextView ctRubbishCache;

  /**
   * Three views carry the ct_rubbish_files prefix, and ctIvRubbishFiles and ctIvRubbishFilesSize
   * above sit under ct_iv_ ids. Unlike the other groups, this one has no title or more view.
   */
  @NonNull
  public final LinearLayout ctRubbishFilesLay;

  @NonNull
  public final RecyclerView ctRubbishFilesList;

  @NonNull
  public final ImageView ctRubbishFilesSelectAll;

  @NonNull
  public final TextView ctScanningRubbishCount;

  @NonNull
  public final TextView ctTrashApp;

  /**
   * Same six-view shape as the ct_app_cache_rubbish group: a layout, a list, more and select-all
   * icons, and size and title texts.
   */
  @NonNull
  public final LinearLayout ctUninstallRubbishLay;

  @NonNull
  public final RecyclerView ctUninstallRubbishList;

  @NonNull
  public final ImageView ctUninstallRubbishMore;

  @NonNull
  public final ImageView ctUninstallRubbishSelectAll;

  @NonNull
  public final TextView ctUninstallRubbishSize;

  @NonNull
  public final TextView ctUninstallRubbishTitle;

  @NonNull
  public final LinearLayout llScanDetails;

  @NonNull
  public final SVGAImageView svgaImageClean;

  @NonNull
  public final LinearLayout topBackground;

  @NonNull
  public final TextView tvCleanFilePath;

  @NonNull
  public final TextView tvFileUnit;

  /**
   * Only stores its forty-one arguments and checks none of them; it relies on bind to pass views
   * that were all found.
   */
  private CtCleantaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ctAppCacheRubbishLay, @NonNull RecyclerView ctAppCacheRubbishList,
      @NonNull ImageView ctAppCacheRubbishMore, @NonNull ImageView ctAppCacheRubbishSelectAll,
      @NonNull TextView ctAppCacheRubbishSize, @NonNull TextView ctAppCacheRubbishTitle,
      @NonNull MaterialButton ctCleanBtn, @NonNull LinearLayout ctCleanBtnLay,
      @NonNull ImageView ctCleanCircle, @NonNull LinearLayout ctInstallPackageLay,
      @NonNull ImageView ctInstallPackageRubbishMore,
      @NonNull ImageView ctInstallPackageRubbishSelectAll,
      @NonNull TextView ctInstallPackageRubbishSize, @NonNull TextView ctInstallPackageRubbishTitle,
      @NonNull RecyclerView ctInstallRubbishList, @NonNull ImageView ctIvMemoryRubbishMore,
      @NonNull ImageView ctIvRubbishFiles, @NonNull TextView ctIvRubbishFilesSize,
      @NonNull LinearLayout ctMemoryRubbishLay, @NonNull RecyclerView ctMemoryRubbishList,
      @NonNull ImageView ctMemoryRubbishSelectAll, @NonNull TextView ctMemoryRubbishSize,
      @NonNull TextView ctMemoryRubbishTitle, @NonNull TextView ctRubbishCache,
      @NonNull LinearLayout ctRubbishFilesLay, @NonNull RecyclerView ctRubbishFilesList,
      @NonNull ImageView ctRubbishFilesSelectAll, @NonNull TextView ctScanningRubbishCount,
      @NonNull TextView ctTrashApp, @NonNull LinearLayout ctUninstallRubbishLay,
      @NonNull RecyclerView ctUninstallRubbishList, @NonNull ImageView ctUninstallRubbishMore,
      @NonNull ImageView ctUninstallRubbishSelectAll, @NonNull TextView ctUninstallRubbishSize,
      @NonNull TextView ctUninstallRubbishTitle, @NonNull LinearLayout llScanDetails,
      @NonNull SVGAImageView svgaImageClean, @NonNull LinearLayout topBackground,
      @NonNull TextView tvCleanFilePath, @NonNull TextView tvFileUnit) {
    // Each parameter goes to the field of the same name. Because many share a type, swapping two
    // TextViews here would still compile and bind the wrong view.
    this.rootView = rootView;
    this.ctAppCacheRubbishLay = ctAppCacheRubbishLay;
    this.ctAppCacheRubbishList = ctAppCacheRubbishList;
    this.ctAppCacheRubbishMore = ctAppCacheRubbishMore;
    this.ctAppCacheRubbishSelectAll = ctAppCacheRubbishSelectAll;
    this.ctAppCacheRubbishSize = ctAppCacheRubbishSize;
    this.ctAppCacheRubbishTitle = ctAppCacheRubbishTitle;
    this.ctCleanBtn = ctCleanBtn;
    this.ctCleanBtnLay = ctCleanBtnLay;
    this.ctCleanCircle = ctCleanCircle;
    this.ctInstallPackageLay = ctInstallPackageLay;
    this.ctInstallPackageRubbishMore = ctInstallPackageRubbishMore;
    this.ctInstallPackageRubbishSelectAll = ctInstallPackageRubbishSelectAll;
    this.ctInstallPackageRubbishSize = ctInstallPackageRubbishSize;
    this.ctInstallPackageRubbishTitle = ctInstallPackageRubbishTitle;
    this.ctInstallRubbishList = ctInstallRubbishList;
    this.ctIvMemoryRubbishMore = ctIvMemoryRubbishMore;
    this.ctIvRubbishFiles = ctIvRubbishFiles;
    this.ctIvRubbishFilesSize = ctIvRubbishFilesSize;
    this.ctMemoryRubbishLay = ctMemoryRubbishLay;
    this.ctMemoryRubbishList = ctMemoryRubbishList;
    this.ctMemoryRubbishSelectAll = ctMemoryRubbishSelectAll;
    this.ctMemoryRubbishSize = ctMemoryRubbishSize;
    this.ctMemoryRubbishTitle = ctMemoryRubbishTitle;
    this.ctRubbishCache = ctRubbishCache;
    this.ctRubbishFilesLay = ctRubbishFilesLay;
    this.ctRubbishFilesList = ctRubbishFilesList;
    this.ctRubbishFilesSelectAll = ctRubbishFilesSelectAll;
    this.ctScanningRubbishCount = ctScanningRubbishCount;
    this.ctTrashApp = ctTrashApp;
    this.ctUninstallRubbishLay = ctUninstallRubbishLay;
    this.ctUninstallRubbishList = ctUninstallRubbishList;
    this.ctUninstallRubbishMore = ctUninstallRubbishMore;
    this.ctUninstallRubbishSelectAll = ctUninstallRubbishSelectAll;
    this.ctUninstallRubbishSize = ctUninstallRubbishSize;
    this.ctUninstallRubbishTitle = ctUninstallRubbishTitle;
    this.llScanDetails = llScanDetails;
    this.svgaImageClean = svgaImageClean;
    this.topBackground = topBackground;
    this.tvCleanFilePath = tvCleanFilePath;
    this.tvFileUnit = tvFileUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static CtCleantaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so a
    // parent the root is added to later supplies its default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtCleantaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params while
    // still returning the root itself, which bind requires. The optional attach then happens
    // separately through addView.
    View root = inflater.inflate(R.layout.ct_cleantask_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already placed inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CtCleantaskListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // All forty lookups share this labeled block. A null from any of them breaks out past the
    // return, and id still holds that lookup's id for the throw below. Because lookups run in
    // alphabetical order, only the first missing id is reported: if both ct_clean_btn and
    // tv_file_unit were absent, the message would name ct_clean_btn.
    missingId: {
      id = R.id.ct_app_cache_rubbish_lay;
      LinearLayout ctAppCacheRubbishLay = ViewBindings.findChildViewById(rootView, id);
      if (ctAppCacheRubbishLay == null) {
        break missingId;
      }

      id = R.id.ct_app_cache_rubbish_list;
      RecyclerView ctAppCacheRubbishList = ViewBindings.findChildViewById(rootView, id);
      if (ctAppCacheRubbishList == null) {
        break missingId;
      }

      id = R.id.ct_app_cache_rubbish_more;
      ImageView ctAppCacheRubbishMore = ViewBindings.findChildViewById(rootView, id);
      if (ctAppCacheRubbishMore == null) {
        break missingId;
      }

      id = R.id.ct_app_cache_rubbish_select_all;
      ImageView ctAppCacheRubbishSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ctAppCacheRubbishSelectAll == null) {
        break missingId;
      }

      id = R.id.ct_app_cache_rubbish_size;
      TextView ctAppCacheRubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (ctAppCacheRubbishSize == null) {
        break missingId;
      }

      id = R.id.ct_app_cache_rubbish_title;
      TextView ctAppCacheRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctAppCacheRubbishTitle == null) {
        break missingId;
      }

      id = R.id.ct_clean_btn;
      // The assignment casts the found view to MaterialButton. A view of another type under this
      // id therefore fails with ClassCastException rather than the missing-view message.
      MaterialButton ctCleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctCleanBtn == null) {
        break missingId;
      }

      id = R.id.ct_clean_btn_lay;
      LinearLayout ctCleanBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (ctCleanBtnLay == null) {
        break missingId;
      }

      id = R.id.ct_clean_circle;
      ImageView ctCleanCircle = ViewBindings.findChildViewById(rootView, id);
      if (ctCleanCircle == null) {
        break missingId;
      }

      id = R.id.ct_install_package_lay;
      LinearLayout ctInstallPackageLay = ViewBindings.findChildViewById(rootView, id);
      if (ctInstallPackageLay == null) {
        break missingId;
      }

      id = R.id.ct_install_package_rubbish_more;
      ImageView ctInstallPackageRubbishMore = ViewBindings.findChildViewById(rootView, id);
      if (ctInstallPackageRubbishMore == null) {
        break missingId;
      }

      id = R.id.ct_install_package_rubbish_select_all;
      ImageView ctInstallPackageRubbishSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ctInstallPackageRubbishSelectAll == null) {
        break missingId;
      }

      id = R.id.ct_install_package_rubbish_size;
      TextView ctInstallPackageRubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (ctInstallPackageRubbishSize == null) {
        break missingId;
      }

      id = R.id.ct_install_package_rubbish_title;
      TextView ctInstallPackageRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctInstallPackageRubbishTitle == null) {
        break missingId;
      }

      id = R.id.ct_install_rubbish_list;
      RecyclerView ctInstallRubbishList = ViewBindings.findChildViewById(rootView, id);
      if (ctInstallRubbishList == null) {
        break missingId;
      }

      id = R.id.ct_iv_memory_rubbish_more;
      ImageView ctIvMemoryRubbishMore = ViewBindings.findChildViewById(rootView, id);
      if (ctIvMemoryRubbishMore == null) {
        break missingId;
      }

      id = R.id.ct_iv_rubbish_files;
      ImageView ctIvRubbishFiles = ViewBindings.findChildViewById(rootView, id);
      if (ctIvRubbishFiles == null) {
        break missingId;
      }

      id = R.id.ct_iv_rubbish_files_size;
      TextView ctIvRubbishFilesSize = ViewBindings.findChildViewById(rootView, id);
      if (ctIvRubbishFilesSize == null) {
        break missingId;
      }

      id = R.id.ct_memory_rubbish_lay;
      LinearLayout ctMemoryRubbishLay = ViewBindings.findChildViewById(rootView, id);
      if (ctMemoryRubbishLay == null) {
        break missingId;
      }

      id = R.id.ct_memory_rubbish_list;
      RecyclerView ctMemoryRubbishList = ViewBindings.findChildViewById(rootView, id);
      if (ctMemoryRubbishList == null) {
        break missingId;
      }

      id = R.id.ct_memory_rubbish_select_all;
      ImageView ctMemoryRubbishSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ctMemoryRubbishSelectAll == null) {
        break missingId;
      }

      id = R.id.ct_memory_rubbish_size;
      TextView ctMemoryRubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (ctMemoryRubbishSize == null) {
        break missingId;
      }

      id = R.id.ct_memory_rubbish_title;
      TextView ctMemoryRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctMemoryRubbishTitle == null) {
        break missingId;
      }

      id = R.id.ct_rubbish_cache;
      TextView ctRubbishCache = ViewBindings.findChildViewById(rootView, id);
      if (ctRubbishCache == null) {
        break missingId;
      }

      id = R.id.ct_rubbish_files_lay;
      LinearLayout ctRubbishFilesLay = ViewBindings.findChildViewById(rootView, id);
      if (ctRubbishFilesLay == null) {
        break missingId;
      }

      id = R.id.ct_rubbish_files_list;
      RecyclerView ctRubbishFilesList = ViewBindings.findChildViewById(rootView, id);
      if (ctRubbishFilesList == null) {
        break missingId;
      }

      id = R.id.ct_rubbish_files_select_all;
      ImageView ctRubbishFilesSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ctRubbishFilesSelectAll == null) {
        break missingId;
      }

      id = R.id.ct_scanning_rubbish_count;
      TextView ctScanningRubbishCount = ViewBindings.findChildViewById(rootView, id);
      if (ctScanningRubbishCount == null) {
        break missingId;
      }

      id = R.id.ct_trashApp;
      TextView ctTrashApp = ViewBindings.findChildViewById(rootView, id);
      if (ctTrashApp == null) {
        break missingId;
      }

      id = R.id.ct_uninstall_rubbish_lay;
      LinearLayout ctUninstallRubbishLay = ViewBindings.findChildViewById(rootView, id);
      if (ctUninstallRubbishLay == null) {
        break missingId;
      }

      id = R.id.ct_uninstall_rubbish_list;
      RecyclerView ctUninstallRubbishList = ViewBindings.findChildViewById(rootView, id);
      if (ctUninstallRubbishList == null) {
        break missingId;
      }

      id = R.id.ct_uninstall_rubbish_more;
      ImageView ctUninstallRubbishMore = ViewBindings.findChildViewById(rootView, id);
      if (ctUninstallRubbishMore == null) {
        break missingId;
      }

      id = R.id.ct_uninstall_rubbish_select_all;
      ImageView ctUninstallRubbishSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ctUninstallRubbishSelectAll == null) {
        break missingId;
      }

      id = R.id.ct_uninstall_rubbish_size;
      TextView ctUninstallRubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (ctUninstallRubbishSize == null) {
        break missingId;
      }

      id = R.id.ct_uninstall_rubbish_title;
      TextView ctUninstallRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctUninstallRubbishTitle == null) {
        break missingId;
      }

      // From here the ids leave the ct_ prefix but keep the alphabetical order: ll_ comes before
      // svga_, top_ and tv_.
      id = R.id.ll_scan_details;
      LinearLayout llScanDetails = ViewBindings.findChildViewById(rootView, id);
      if (llScanDetails == null) {
        break missingId;
      }

      id = R.id.svga_image_clean;
      // SVGAImageView comes from the svgaplayer library. As with the button, a view of a different
      // class under svga_image_clean fails on the cast rather than reaching the missing-view
      // throw.
      SVGAImageView svgaImageClean = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageClean == null) {
        break missingId;
      }

      id = R.id.top_background;
      LinearLayout topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_clean_file_path;
      TextView tvCleanFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanFilePath == null) {
        break missingId;
      }

      id = R.id.tv_file_unit;
      TextView tvFileUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUnit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, which matches the lookup
      // order. The compiler catches a swap only between arguments of different types.
      return new CtCleantaskListBinding((ConstraintLayout) rootView, ctAppCacheRubbishLay,
          ctAppCacheRubbishList, ctAppCacheRubbishMore, ctAppCacheRubbishSelectAll,
          ctAppCacheRubbishSize, ctAppCacheRubbishTitle, ctCleanBtn, ctCleanBtnLay, ctCleanCircle,
          ctInstallPackageLay, ctInstallPackageRubbishMore, ctInstallPackageRubbishSelectAll,
          ctInstallPackageRubbishSize, ctInstallPackageRubbishTitle, ctInstallRubbishList,
          ctIvMemoryRubbishMore, ctIvRubbishFiles, ctIvRubbishFilesSize, ctMemoryRubbishLay,
          ctMemoryRubbishList, ctMemoryRubbishSelectAll, ctMemoryRubbishSize, ctMemoryRubbishTitle,
          ctRubbishCache, ctRubbishFilesLay, ctRubbishFilesList, ctRubbishFilesSelectAll,
          ctScanningRubbishCount, ctTrashApp, ctUninstallRubbishLay, ctUninstallRubbishList,
          ctUninstallRubbishMore, ctUninstallRubbishSelectAll, ctUninstallRubbishSize,
          ctUninstallRubbishTitle, llScanDetails, svgaImageClean, topBackground, tvCleanFilePath,
          tvFileUnit);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/tv_file_unit when the last lookup fails. It throws Resources.NotFoundException if the id
    // is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reaches the caller of inflate or bind, so the layout must declare all forty
    // ids for either call to return a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
