/*
 * Binds the scan screen laid out as ct_cleantask_plane: a ConstraintLayout root with ten required
 * children, namely text views, a pointer image, a MaterialButton, a RecyclerView, an SVGAImageView
 * and two LinearLayout groups. inflate creates the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, casts it to the field's type, and builds the binding
 * only when all ten are found. The first missing id ends the lookup and is named in a
 * NullPointerException, so a layout that drops or renames any of these ids fails at bind time.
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
 * Holds references only; nothing in this class sets text, adapters or animations on these views.
 */
public final class CtCleantaskPlaneBinding implements ViewBinding {
    @NonNull
    public final ImageView ctPointer;
    @NonNull
    public final MaterialButton ctScannerRubbishBtn;
    @NonNull
    public final TextView ctScanning;
    @NonNull
    public final TextView ctTrCache;
    @NonNull
    public final LinearLayout llScanDetails;
    @NonNull
    public final RecyclerView rvScannerRubbishType;
    @NonNull
    public final SVGAImageView svgaImageCleanScannerAnim;
    @NonNull
    public final LinearLayout topBackground;
    @NonNull
    public final TextView tvScannerFilePath;
    @NonNull
    public final TextView tvScannerFileUnit;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order must match the call at the end of bind; several parameters share a type, so
     * a swap would still compile.
     */
    private CtCleantaskPlaneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ctPointer,
            @NonNull MaterialButton ctScannerRubbishBtn, @NonNull TextView ctScanning,
            @NonNull TextView ctTrCache, @NonNull LinearLayout llScanDetails,
            @NonNull RecyclerView rvScannerRubbishType, @NonNull SVGAImageView svgaImageCleanScannerAnim,
            @NonNull LinearLayout topBackground, @NonNull TextView tvScannerFilePath,
            @NonNull TextView tvScannerFileUnit) {
        this.rootView = rootView;
        this.ctPointer = ctPointer;
        this.ctScannerRubbishBtn = ctScannerRubbishBtn;
        this.ctScanning = ctScanning;
        this.ctTrCache = ctTrCache;
        this.llScanDetails = llScanDetails;
        this.rvScannerRubbishType = rvScannerRubbishType;
        this.svgaImageCleanScannerAnim = svgaImageCleanScannerAnim;
        this.topBackground = topBackground;
        this.tvScannerFilePath = tvScannerFilePath;
        this.tvScannerFileUnit = tvScannerFileUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtCleantaskPlaneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is built without container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtCleantaskPlaneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view this layout's root, so bind gets the right
        // view.
        View root = inflater.inflate(R.layout.ct_cleantask_plane, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtCleantaskPlaneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Trace: if ll_scan_details is absent, the four lookups before it succeed, id is left at
        // R.id.ll_scan_details, and the break skips every later lookup and the constructor.
        missingId: {
            id = R.id.ct_pointer;
            ImageView ctPointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ctPointer == null) {
                break missingId;
            }

            id = R.id.ct_scanner_rubbish_btn;
            // A view under this id that is not a MaterialButton throws ClassCastException here
            // rather than yielding null.
            MaterialButton ctScannerRubbishBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (ctScannerRubbishBtn == null) {
                break missingId;
            }

            id = R.id.ct_scanning;
            TextView ctScanning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctScanning == null) {
                break missingId;
            }

            id = R.id.ct_tr_cache;
            TextView ctTrCache = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctTrCache == null) {
                break missingId;
            }

            id = R.id.ll_scan_details;
            LinearLayout llScanDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScanDetails == null) {
                break missingId;
            }

            id = R.id.rv_scanner_rubbish_type;
            RecyclerView rvScannerRubbishType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvScannerRubbishType == null) {
                break missingId;
            }

            id = R.id.svga_image_clean_scanner_anim;
            SVGAImageView svgaImageCleanScannerAnim =
                    (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImageCleanScannerAnim == null) {
                break missingId;
            }

            id = R.id.top_background;
            LinearLayout topBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBackground == null) {
                break missingId;
            }

            id = R.id.tv_scanner_file_path;
            TextView tvScannerFilePath = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScannerFilePath == null) {
                break missingId;
            }

            id = R.id.tv_scanner_file_unit;
            TextView tvScannerFileUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScannerFileUnit == null) {
                break missingId;
            }

            // Arguments follow constructor order; topBackground and llScanDetails are both
            // LinearLayout, and so are swapped without a compile error if mis-ordered.
            return new CtCleantaskPlaneBinding((ConstraintLayout) rootView, ctPointer,
                    ctScannerRubbishBtn, ctScanning, ctTrCache, llScanDetails, rvScannerRubbishType,
                    svgaImageCleanScannerAnim, topBackground, tvScannerFilePath, tvScannerFileUnit);
        }
        // Reached only through a break; getResourceName turns the int id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
