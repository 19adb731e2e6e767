/*
 * Gives typed access to fourteen views of the lf_fragment_flare_record layout. They include an
 * MPAndroidChart BarChart, a RadioGroup with five separately held RadioButtons, a Guideline, a
 * background view, an icon and several text labels. The static bind and inflate overloads pass the
 * layout's resource id to ViewDataBinding. Where no component is given, they fill in
 * DataBindingUtil.getDefaultComponent(). The views arrive once through the constructor and stay
 * fixed in final fields.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;
import com.github.mikephil.charting.charts.BarChart;

public abstract class LfFragmentFlareRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView allRecord;

    /**
     * The chart comes from MPAndroidChart. No data or styling is set on it here, so the code using
     * the binding must supply both.
     */
    @NonNull
    public final BarChart barChart;

    @NonNull
    public final TextView barChatEmpty;

    /**
     * The checked state of these buttons is neither read nor written here. Callers handle
     * selection through the buttons or through radioGroup.
     */
    @NonNull
    public final RadioButton btnAudioRecord;

    @NonNull
    public final RadioButton btnCallLog;

    @NonNull
    public final RadioButton btnLocation;

    @NonNull
    public final RadioButton btnPhoneBook;

    @NonNull
    public final RadioButton btnSdcard;

    @NonNull
    public final View chartBackground;

    @NonNull
    public final TextView des;

    /**
     * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView text1;

    @NonNull
    public final ImageView topIcon;

    /**
     * Fourteen views follow _localFieldCount in alphabetical name order. Five RadioButtons and
     * four TextViews share types, so a swapped argument would compile but bind the wrong view.
     */
    public LfFragmentFlareRecordBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, TextView allRecord,
                                        BarChart barChart, TextView barChatEmpty,
                                        RadioButton btnAudioRecord, RadioButton btnCallLog,
                                        RadioButton btnLocation, RadioButton btnPhoneBook,
                                        RadioButton btnSdcard, View chartBackground,
                                        TextView des, Guideline guideline2, RadioGroup radioGroup,
                                        TextView text1, ImageView topIcon) {
        super(_bindingComponent, _root, _localFieldCount);

        this.allRecord = allRecord;
        this.barChart = barChart;
        this.barChatEmpty = barChatEmpty;
        this.btnAudioRecord = btnAudioRecord;
        this.btnCallLog = btnCallLog;
        this.btnLocation = btnLocation;
        this.btnPhoneBook = btnPhoneBook;
        this.btnSdcard = btnSdcard;
        this.chartBackground = chartBackground;
        this.des = des;
        this.guideline2 = guideline2;
        this.radioGroup = radioGroup;
        this.text1 = text1;
        this.topIcon = topIcon;
    }

    /**
     * Wraps an already inflated record fragment view, using the default component.
     */
    public static LfFragmentFlareRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LfFragmentFlareRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding knows which layout the view was inflated from.
        return ViewDataBinding.<LfFragmentFlareRecordBinding>bind(component, view, R.layout.lf_fragment_flare_record);
    }

    @NonNull
    public static LfFragmentFlareRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LfFragmentFlareRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LfFragmentFlareRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null root and a false attach mean the root element's layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<LfFragmentFlareRecordBinding>inflateInternal(inflater, R.layout.lf_fragment_flare_record, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LfFragmentFlareRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<LfFragmentFlareRecordBinding>inflateInternal(inflater, R.layout.lf_fragment_flare_record, root, attachToRoot, component);
    }

}
