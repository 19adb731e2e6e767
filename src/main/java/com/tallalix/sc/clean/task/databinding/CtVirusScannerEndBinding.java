/*
 * Binds the ct_virus_scanner_end layout to typed fields. Its ConstraintLayout root holds a clean
 * button, status text, a list section with header controls, a circle image, a back image and a
 * details container. bind resolves all eleven required descendants in one fixed order and
 * constructs the binding only when every lookup succeeds; otherwise it throws naming the first
 * missing ID. CtScannerActivityBinding.bind calls this bind on its included end view, so a failure
 * here also stops binding of that enclosing screen. The inflate overloads let the layout be used
 * on its own.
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
import androidx.viewbinding.ViewBinding;

import com.tallalix.sc.clean.task.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class CtVirusScannerEndBinding implements ViewBinding {
    /**
     * All eleven view fields are final and set only by the private constructor, which only bind
     * calls, with non-null views.
     */
    @NonNull
    public final MaterialButton ctCleanNowVirusBtn;

    /**
     * Typed TextView here, while CtVirusScannerItemViewBinding has a view with the same ID name
     * typed ImageView. Each binding searches only its own root, so the two do not clash.
     */
    @NonNull
    public final TextView ctVirusStatus;

    @NonNull
    public final LinearLayout ctVirusTrojanHorseLay;

    @NonNull
    public final RecyclerView ctVirusTrojanHorseList;

    @NonNull
    public final ImageView ctVirusTrojanHorseMore;

    @NonNull
    public final ImageView ctVirusTrojanHorseSelectAll;

    @NonNull
    public final TextView ctVirusTrojanHorseSize;

    @NonNull
    public final TextView ctVirusTrojanHorseTitle;

    @NonNull
    public final ImageView imCleanCircle;

    @NonNull
    public final ImageView ivHeaderBackFinished;

    @NonNull
    public final LinearLayout llScanDetails;

    /**
     * The root view, exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private CtVirusScannerEndBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton ctCleanNowVirusBtn, @NonNull TextView ctVirusStatus,
                                     @NonNull LinearLayout ctVirusTrojanHorseLay,
                                     @NonNull RecyclerView ctVirusTrojanHorseList,
                                     @NonNull ImageView ctVirusTrojanHorseMore,
                                     @NonNull ImageView ctVirusTrojanHorseSelectAll,
                                     @NonNull TextView ctVirusTrojanHorseSize,
                                     @NonNull TextView ctVirusTrojanHorseTitle,
                                     @NonNull ImageView imCleanCircle,
                                     @NonNull ImageView ivHeaderBackFinished,
                                     @NonNull LinearLayout llScanDetails) {
        this.rootView = rootView;
        this.ctCleanNowVirusBtn = ctCleanNowVirusBtn;
        this.ctVirusStatus = ctVirusStatus;
        this.ctVirusTrojanHorseLay = ctVirusTrojanHorseLay;
        this.ctVirusTrojanHorseList = ctVirusTrojanHorseList;
        this.ctVirusTrojanHorseMore = ctVirusTrojanHorseMore;
        this.ctVirusTrojanHorseSelectAll = ctVirusTrojanHorseSelectAll;
        this.ctVirusTrojanHorseSize = ctVirusTrojanHorseSize;
        this.ctVirusTrojanHorseTitle = ctVirusTrojanHorseTitle;
        this.imCleanCircle = imCleanCircle;
        this.ivHeaderBackFinished = ivHeaderBackFinished;
        this.llScanDetails = llScanDetails;
    }

    @NonNull
    public static CtVirusScannerEndBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the error path knows which view was absent. For
        // example, if only ll_scan_details is missing, ten lookups succeed, id ends as
        // R.id.ll_scan_details, and the exception names it.
        missingId:
        {
            id = R.id.ct_clean_now_virus_btn;
            // Each cast assumes the layout's view type at that ID. A different type throws
            // ClassCastException instead of the missing-view exception.
            MaterialButton ctCleanNowVirusBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (ctCleanNowVirusBtn != null) {
                id = R.id.ct_virus_status;
                TextView ctVirusStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (ctVirusStatus != null) {
                    // The R field keeps the layout's mixed-case name, so the layout and this
                    // lookup must change together.
                    id = R.id.ct_virus_Trojan_horse_lay;
                    LinearLayout ctVirusTrojanHorseLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (ctVirusTrojanHorseLay != null) {
                        id = R.id.ct_virus_Trojan_horse_list;
                        RecyclerView ctVirusTrojanHorseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (ctVirusTrojanHorseList != null) {
                            id = R.id.ct_virus_Trojan_horse_more;
                            ImageView ctVirusTrojanHorseMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ctVirusTrojanHorseMore != null) {
                                id = R.id.ct_virus_Trojan_horse_select_all;
                                ImageView ctVirusTrojanHorseSelectAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ctVirusTrojanHorseSelectAll != null) {
                                    id = R.id.ct_virus_Trojan_horse_size;
                                    TextView ctVirusTrojanHorseSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (ctVirusTrojanHorseSize != null) {
                                        id = R.id.ct_virus_Trojan_horse_title;
                                        TextView ctVirusTrojanHorseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (ctVirusTrojanHorseTitle != null) {
                                            id = R.id.im_clean_circle;
                                            ImageView imCleanCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imCleanCircle != null) {
                                                id = R.id.iv_header_back_finished;
                                                ImageView ivHeaderBackFinished = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivHeaderBackFinished != null) {
                                                    id = R.id.ll_scan_details;
                                                    LinearLayout llScanDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llScanDetails != null) {
                                                        // The argument order must match the constructor's
                                                        // parameter list. Swapping two views of the same
                                                        // type, such as the TextViews or ImageViews, would
                                                        // still compile but fill the wrong fields.
                                                        return new CtVirusScannerEndBinding((ConstraintLayout) rootView,
                                                                ctCleanNowVirusBtn, ctVirusStatus, ctVirusTrojanHorseLay,
                                                                ctVirusTrojanHorseList, ctVirusTrojanHorseMore,
                                                                ctVirusTrojanHorseSelectAll, ctVirusTrojanHorseSize,
                                                                ctVirusTrojanHorseTitle, imCleanCircle,
                                                                ivHeaderBackFinished, llScanDetails);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the successful path returns from inside
            // the nested checks.
            break missingId;
        }
        // Builds the message from the ID's resource name, so the exception identifies the view by
        // name rather than by number.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CtVirusScannerEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtVirusScannerEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, addView attaches the root
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.ct_virus_scanner_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the view it was given.
        return rootView;
    }
}
