package com.tallalix.sc.flare;

import static com.tallalix.sc.flare.Appops.HOUR;
import static com.tallalix.sc.flare.Appops.install;
import static com.tallalix.sc.flare.Appops.record;
import static com.tallalix.sc.flare.Appops.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.tallalix.sc.flare.fragments.FlareManagerFragment;
import com.tallalix.sc.flare.fragments.FlareRecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Records dashboard: today's top apps per type as a chart, and the management rows. */
@RunWith(RobolectricTestRunner.class)
public class FlareActivityTest {
    @Before
    public void setUp() {
        Appops.setUp();
    }

    @Test
    public void chartsTodaysTopAppsPerTypeAndOpensTheManagementScreens() {
        install("com.example.maps", "Maps");
        install("com.example.chat", "Chat");
        install("com.mdid.msa", "MSA");
        long now = System.currentTimeMillis();
        record("com.example.maps", 6, now, 2, 0);
        record("com.example.maps", 6, now - 1000, 1, 0);
        record("com.example.maps", 6, now - 48 * HOUR, 50, 0);
        record("com.example.chat", 6, now, 5, 0);
        record("com.example.chat", 10, now, 4, 0);
        record("com.example.removed", 6, now, 9, 0);

        FlareActivity activity = Robolectric.buildActivity(FlareActivity.class).setup().get();
        View records = fragment(activity, FlareRecordFragment.class).getView();
        BarChart chart = records.findViewById(R.id.bar_chart);
        waitUntil(() -> chart.getData() != null);
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        // location today, most used first; the removed app and the old record are left out
        assertEquals(2, set.getEntryCount());
        assertEquals(5f, set.getEntryForIndex(0).getY(), 0f);
        assertEquals(3f, set.getEntryForIndex(1).getY(), 0f);
        assertEquals("Chat", chart.getXAxis().getValueFormatter().getFormattedValue(0));

        records.findViewById(R.id.btn_phone_book).performClick();
        waitUntil(() -> set.getEntryCount() == 1);
        assertEquals(4f, set.getEntryForIndex(0).getY(), 0f);

        View manager = fragment(activity, FlareManagerFragment.class).getView();
        RecyclerView groups = manager.findViewById(R.id.permission_list);
        waitUntil(() -> groups.getAdapter() != null);
        assertEquals(5, groups.getAdapter().getItemCount());
        manager.findViewById(R.id.all_permission).performClick();
        assertEquals("com.tallalix.sc.smart.permission.SmartPermission_MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        manager.findViewById(R.id.blank_pass).performClick();
        assertEquals(BlankPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        manager.findViewById(R.id.user_info_reset).performClick();
        assertEquals(ResetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment fragment(FlareActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
