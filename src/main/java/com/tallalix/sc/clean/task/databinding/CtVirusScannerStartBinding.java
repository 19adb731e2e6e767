/*
 * Binds the ct_virus_scanner_start layout to typed fields. Its ConstraintLayout root holds a
 * header, a start button, a back image, a type list, an SVGA animation view, and progress and tip
 * texts. bind resolves nine required descendants in order, takes ctPlaneLay from the root itself,
 * and throws naming the first missing ID. CtScannerActivityBinding.bind calls this on its included
 * start view, and the inflate overloads let the layout stand alone.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallalix.sc.clean.task.R;
import com.google.android.material.button.MaterialButton;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;

public final class CtVirusScannerStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintHeader;

    /**
     * Refers to the same object as rootView, so this field and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout ctPlaneLay;

    @NonNull
    public final MaterialButton ctVirusScannerBtn;

    @NonNull
    public final ImageView ivHeaderBackScaning;

    @NonNull
    public final RecyclerView rvScannerVirusType;

    /**
     * The cast fails with ClassCastException if the layout has another view type at this ID.
     */
    @NonNull
    public final SVGAImageView svgaImageVirusScannerAnim;

    @NonNull
    public final TextView tmsVirusScanTips;

    @NonNull
    public final TextView tvPercentSign;

    @NonNull
    public final TextView tvProcess;

    @NonNull
    public final TextView tvScannerDetails;

    /**
     * Private root, returned by getRoot; it is the same object stored in ctPlaneLay.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private CtVirusScannerStartBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout constraintHeader,
                                       @NonNull ConstraintLayout ctPlaneLay,
                                       @NonNull MaterialButton ctVirusScannerBtn,
                                       @NonNull ImageView ivHeaderBackScaning,
                                       @NonNull RecyclerView rvScannerVirusType,
                                       @NonNull SVGAImageView svgaImageVirusScannerAnim,
                                       @NonNull TextView tmsVirusScanTips,
                                       @NonNull TextView tvPercentSign,
                                       @NonNull TextView tvProcess,
                                       @NonNull TextView tvScannerDetails) {
        this.rootView = rootView;
        this.constraintHeader = constraintHeader;
        this.ctPlaneLay = ctPlaneLay;
        this.ctVirusScannerBtn = ctVirusScannerBtn;
        this.ivHeaderBackScaning = ivHeaderBackScaning;
        this.rvScannerVirusType = rvScannerVirusType;
        this.svgaImageVirusScannerAnim = svgaImageVirusScannerAnim;
        this.tmsVirusScanTips = tmsVirusScanTips;
        this.tvPercentSign = tvPercentSign;
        this.tvProcess = tvProcess;
        this.tvScannerDetails = tvScannerDetails;
    }

    @NonNull
    public static CtVirusScannerStartBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, and the first null exits the block with that ID
        // still held. For example, a missing tv_process lets seven lookups pass and reports
        // R.id.tv_process by name.
        missingId:
        {
            id = R.id.constraint_header;
            ConstraintLayout constraintHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintHeader != null) {
                // ctPlaneLay is the root itself, so it is cast from rootView instead of being
                // looked up; findChildViewById searches the root's children and would not match
                // the root's own ID. The cast comes after the header lookup, so a missing header
                // is reported before a wrong root type.
                ConstraintLayout ctPlaneLay = (ConstraintLayout) rootView;
                id = R.id.ct_virus_scanner_btn;
                MaterialButton ctVirusScannerBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (ctVirusScannerBtn != null) {
                    id = R.id.iv_header_back_scaning;
                    ImageView ivHeaderBackScaning = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivHeaderBackScaning != null) {
                        id = R.id.rv_scanner_virus_type;
                        RecyclerView rvScannerVirusType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvScannerVirusType != null) {
                            id = R.id.svga_image_virus_scanner_anim;
                            SVGAImageView svgaImageVirusScannerAnim = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                            if (svgaImageVirusScannerAnim != null) {
                                id = R.id.tms_virus_scan_tips;
                                TextView tmsVirusScanTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tmsVirusScanTips != null) {
                                    id = R.id.tv_percent_sign;
                                    TextView tvPercentSign = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPercentSign != null) {
                                        id = R.id.tv_process;
                                        TextView tvProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvProcess != null) {
                                            id = R.id.tv_scanner_details;
                                            TextView tvScannerDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvScannerDetails != null) {
                                                // ctPlaneLay is passed twice, once as the root and
                                                // once as the field, so the two stay the same
                                                // object.
                                                return new CtVirusScannerStartBinding(ctPlaneLay, constraintHeader,
                                                        ctPlaneLay, ctVirusScannerBtn, ivHeaderBackScaning,
                                                        rvScannerVirusType, svgaImageVirusScannerAnim, tmsVirusScanTips,
                                                        tvPercentSign, tvProcess, tvScannerDetails);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; a complete set of views returns from
            // inside the nested checks.
            break missingId;
        }
        // The resource name, not the raw number, goes into the message, so the failing view can be
        // found in the layout.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CtVirusScannerStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtVirusScannerStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, addView attaches the root,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.ct_virus_scanner_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout, which is also the object held in ctPlaneLay.
        return rootView;
    }
}
