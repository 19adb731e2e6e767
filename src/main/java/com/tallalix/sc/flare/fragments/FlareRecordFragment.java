/*
 * A fragment that shows a bar chart of per-app record counts for one permission kind, chosen
 * through a radio group. onCreateView gets the view model, observes its top list, inflates the
 * binding, and wires the radio buttons so each choice requests a record type from the view model.
 * initChartView styles the chart and makes the first request, for type 6, which matches the
 * location button checked at start. Each list the view model emits goes to upData. upData drops
 * entries that have no app name, keeps the rest in mList and rebuilds the bars. Tapping a bar
 * shows that app's icon in topIcon, and tapping the icon opens AppRecordActivity for that package.
 */
package com.tallalix.sc.flare.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.flare.AllRecordActivity;
import com.tallalix.sc.flare.AppRecordActivity;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.databinding.LfFragmentFlareRecordBinding;
import com.tallalix.sc.flare.viewmodel.FlareRecordFragmentViewModel;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FlareRecordFragment extends Fragment {
    private FlareRecordFragmentViewModel viewModel;
    private LfFragmentFlareRecordBinding binding;
    public List<Fill> gradientFills;
    public List<FlareRecordBean> mList;

    /**
     * Maps a tapped bar back to its mList entry, which relies on upData giving each bar an x value
     * equal to its list index. Any exception thrown during the lookup or icon loading is caught
     * and ignored, and topIcon keeps what it showed before.
     */
    private OnChartValueSelectedListener listener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            try {
                if (mList == null || mList.isEmpty())
                    return;

                // Bars are created with x = 0..n-1, so the cast gives the list position; for
                // example, the third bar has x = 2 and maps to mList.get(2).
                int j = (int) h.getX();
                final String pkgName = mList.get(j).pkgName;
                binding.topIcon.setImageDrawable(AppUtils.getAppIcon(pkgName));

                // A new click listener is set on each selection, so the icon always opens the
                // package captured by the latest selection.
                binding.topIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), AppRecordActivity.class);
                        intent.putExtra("pkgName", pkgName);
                        getContext().startActivity(intent);
                    }
                });
            } catch (Exception e1) {
            }
        }

        @Override
        public void onNothingSelected() {
            // upData also calls this before it refills an existing data set, so the icon is
            // cleared whenever the data changes.
            binding.topIcon.setImageDrawable(null);
        }
    };

    /**
     * The view model factory receives no extras from this fragment, such as its arguments bundle
     * or the application.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends a statistics event every time the fragment is created, including re-creation.
        DataStatisticsManager.onEventObject(getActivity(), "privacy_1_s");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel must be set here, before initChartView runs, because initChartView calls
        // getData.
        viewModel = new ViewModelProvider(this).get(FlareRecordFragmentViewModel.class);

        // LiveData delivers only once the view lifecycle is started, so upData runs after binding
        // is assigned below.
        viewModel.getTopList().observe(getViewLifecycleOwner(), new Observer<List<FlareRecordBean>>() {
            @Override
            public void onChanged(List<FlareRecordBean> flareRecordBeans) {
                upData(flareRecordBeans);
            }
        });

        binding = (LfFragmentFlareRecordBinding) DataBindingUtil.inflate(inflater, R.layout.lf_fragment_flare_record, container, false, null);

        // The starting text and highlighted button match the type 6 request made in initChartView.
        binding.des.setText(getString(R.string.lf_get_location));
        updateRadioButton(R.id.btn_location);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // These defaults apply if the checked id matches none of the five buttons.
                int desId = R.string.lf_get_location;
                // record type requested from the view model for the checked permission
                int type = 6;

                if (i == R.id.btn_location) {
                    desId = R.string.lf_get_location;
                    type = 6;
                } else if (i == R.id.btn_phone_book) {
                    desId = R.string.lf_get_phone_book;
                    type = 10;
                } else if (i == R.id.btn_call_log) {
                    desId = R.string.lf_get_call_log;
                    type = 11;
                } else if (i == R.id.btn_audio_record) {
                    desId = R.string.lf_use_audio_record;
                    type = 5;
                } else if (i == R.id.btn_sdcard) {
                    desId = R.string.lf_read_sdcard;
                    type = 2;
                }
                updateRadioButton(i);

                binding.des.setText(desId);
                // Each change starts a new fetch, and its result comes back through the observer
                // into upData.
                viewModel.getData(type);
            }
        });

        binding.allRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AllRecordActivity.class);
                startActivity(intent);
            }
        });

        initChartView();
        return binding.getRoot();
    }

    /**
     * Styles the chart once per view. The left axis is hidden but fixed at minimum 0, so bars rise
     * from a zero baseline.
     */
    private void initChartView() {
        binding.barChart.setScaleEnabled(false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setMaxVisibleValueCount(90);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setDrawValueAboveBar(true);

        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // With a granularity of 1, one label is drawn per integer x, which means one label per
        // bar.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#FF6E7D8C"));
        xAxis.setAxisLineColor(Color.parseColor("#80D8D8D8"));

        YAxis axisLeft = binding.barChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setEnabled(false);
        axisLeft.setAxisMinimum(0f);

        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.getLegend().setEnabled(false);
        viewModel.getData(6);

        gradientFills = new ArrayList<>();
        gradientFills.add(new Fill(Color.parseColor("#FF329AF8"), Color.parseColor("#FF92CFFB")));
    }

    /**
     * Rebuilds the chart from a new list. It filters the list, creates one bar and one short label
     * per entry, and either refills the existing data set or creates it on the first call.
     */
    private void upData(List<FlareRecordBean> flareRecordBeans) {
        // Visibility follows the list as received, and is shown again if no entry keeps an app name.
        if (flareRecordBeans.isEmpty()) {
            binding.barChatEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.barChatEmpty.setVisibility(View.GONE);
        }

        // Removes entries whose package gets an empty name from AppUtils. This removal happens in
        // place, on the list object the view model emitted.
        Iterator<FlareRecordBean> it = flareRecordBeans.iterator();
        while (it.hasNext()) {
            FlareRecordBean flareRecordBean = it.next();
            String name = AppUtils.getAppName(flareRecordBean.pkgName);
            if (TextUtils.isEmpty(name)) {
                it.remove();
            }
        }

        if (flareRecordBeans.isEmpty()) {
            binding.barChatEmpty.setVisibility(View.VISIBLE);
        }

        // mList shares the filtered list, so the selection listener's index lookup lines up with
        // the bar positions.
        mList = flareRecordBeans;

        ArrayList<BarEntry> values = new ArrayList<>();
        String[] labels = new String[flareRecordBeans.size()];

        for (int i = 0; i < flareRecordBeans.size(); i++) {
            values.add(new BarEntry(i, flareRecordBeans.get(i).count));
            String name = AppUtils.getAppName(flareRecordBeans.get(i).pkgName);
            // Names longer than 6 characters are cut to their first 4 plus "...". For example,
            // "Calculator" (10 characters) becomes "Calc...", while names of 5 or 6 characters
            // stay whole.
            if (name.length() > 6) {
                name = name.substring(0, 4) + "...";
            }
            labels[i] = name;
        }

        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        // Below five bars, the end of the axis is padded by 5 − size. For example, 2 bars gets a
        // padding of 3, so the bars keep roughly the spacing of five slots. At five or more bars
        // the padding is 0.5.
        if (flareRecordBeans.size() < 5) {
            xAxis.setSpaceMax(5 - flareRecordBeans.size());
        } else {
            xAxis.setSpaceMax(0.5f);
        }
        xAxis.setTextSize(11);
        BarDataSet set1;

        // When the data set already exists: clear the icon and the highlight, swap in the new
        // values, then notify the data and the chart so the axis ranges are recomputed.
        if (binding.barChart.getData() != null &&
                binding.barChart.getData().getDataSetCount() > 0) {
            listener.onNothingSelected();
            set1 = (BarDataSet) binding.barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            binding.barChart.highlightValue(null);
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {
            // On the first call, one data set is created, with value labels produced by
            // formatBarLabel.
            set1 = new BarDataSet(values, "Top应用");
            set1.setColor(Color.parseColor("#ff3d94fe"));
            set1.setDrawValues(true);
            set1.setValueTextColor(Color.parseColor("#ff3d94fe"));
            set1.setDrawIcons(true);
            set1.setHighlightEnabled(true);
            set1.setValueFormatter(FlareRecordFragment::formatBarLabel);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Each bar is 0.4 of one x unit wide, which leaves a gap between neighbouring indices.
            data.setBarWidth(0.4f);
            binding.barChart.setData(data);
        }

        binding.barChart.invalidate();
        // The same listener instance is set again on each update.
        binding.barChart.setOnChartValueSelectedListener(listener);
        binding.barChart.animateY(500);
    }

    /**
     * Blanks the text of all five buttons, then shows text only on the checked one. An unknown id
     * leaves all five blank.
     */
    private void updateRadioButton(int checkedId) {
        binding.btnPhoneBook.setText("");
        binding.btnCallLog.setText("");
        binding.btnLocation.setText("");
        binding.btnSdcard.setText("");
        binding.btnAudioRecord.setText("");

        if (checkedId == R.id.btn_location) {
            binding.btnLocation.setText(R.string.lf_get_location_radio);
        } else if (checkedId == R.id.btn_phone_book) {
            binding.btnPhoneBook.setText(R.string.lf_get_phone_book_radio);
        } else if (checkedId == R.id.btn_call_log) {
            binding.btnCallLog.setText(R.string.lf_get_call_log_radio);
        } else if (checkedId == R.id.btn_audio_record) {
            binding.btnAudioRecord.setText(R.string.lf_use_audio_record_radio);
        } else if (checkedId == R.id.btn_sdcard) {
            binding.btnSdcard.setText(R.string.lf_read_sdcard_radio);
        }
    }

    /**
     * Truncates the bar value to an int. For example, 12.0 becomes "12", with a suffix added only
     * when the default locale language is "zh".
     */
    public static String formatBarLabel(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (Locale.getDefault().getLanguage().equals("zh")) {
            return (int) value + "次";
        } else {
            return (int) value + "";
        }
    }
}
