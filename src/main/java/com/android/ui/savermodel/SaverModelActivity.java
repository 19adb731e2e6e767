/*
 * Shows the five power saving modes in a list and applies the one the user picks through the
 * service's Power object. onCreate fills arrayMap, which ties each mode id to the model name Power
 * looks up, then binds the adapter and connects the service. Rows are loaded only in
 * serviceConnected, since getData reads mService. Applying a mode follows the same steps each
 * time: execute the looked up or edited model, save its id as current, mark the item selected and
 * refresh the adapter. Row taps open a dialog chosen by id, while radio taps apply the mode at
 * once.
 */
package com.android.ui.savermodel;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.BatApp;
import com.android.battery.R;
import com.android.common.dialog.CommonDialog;
import com.android.common.util.ToastUtil;
import com.android.ui.BaseActivity;
import com.android.ui.dialog.SaverModelDialog;
import com.android.ui.dialog.SaverModelOtherDialog;
import com.android.ui.dialog.TextDlg;
import com.android.ui.entity.SaverModelItem;
import com.android.ui.savermodel.power.Power;
import com.android.ui.savermodel.power.entity.PowerModel;
import com.tallalix.sc.common.statistics.DataStatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class SaverModelActivity extends BaseActivity {
    private List<SaverModelItem> list = new ArrayList<>();
    public static final int SRC = 0;
    public static final int DIY = 1;
    public static final int AIPOWER = 2;
    public static final int LONG = 3;
    public static final int SLEEP = 4;
    private SaverModelItemAdapter myAdapter;
    /**
     * Maps each mode id to the model name passed to getPowerModel; it is filled in onCreate, so a
     * lookup before that gives null.
     */
    private ArrayMap<Integer,String> arrayMap = new  ArrayMap<>();

    /**
     * Ids 0 through 4 record the same event name; any other id records nothing.
     */
    private void UMDataStatistics(int id){
        if(id == 0){
            DataStatisticsManager.onEventObject(this, "battery_button2_s_c");
        }else if(id == 1){
            DataStatisticsManager.onEventObject(this, "battery_button2_s_c");
        }else if(id == 2){
            DataStatisticsManager.onEventObject(this, "battery_button2_s_c");
        }else if(id == 3){
            DataStatisticsManager.onEventObject(this, "battery_button2_s_c");
        }else if(id == 4){
            DataStatisticsManager.onEventObject(this, "battery_button2_s_c");
        }
    }

    //快速切换
    private void fastChange(SaverModelItem saverModelItem) {
        // Does nothing if the mode is already current. Other items are not cleared here; when
        // called from the radio listener, the adapter runs selectChange right after this returns.
        if (!saverModelItem.isSelect()) {
            Power power = mService.getPower();
            power.execute(power.getPowerModel(arrayMap.get(saverModelItem.getId())));
            power.saveModel(saverModelItem.getId());
            saverModelItem.setSelect(true);
            myAdapter.notifyDataSetChanged();
            ToastUtil.show(getString(R.string.bat_changemodel_success));
        }
    }

    /**
     * Builds the items in a fixed display order, custom first and original last, then marks only
     * the item whose id equals Power's current model; if none matches, no item is selected.
     */
    private List<SaverModelItem> getData() {
        Power power = mService.getPower();
        int currentModel = power.getCurrentModel();
        List<SaverModelItem> list1 = new ArrayList<>();
        SaverModelItem saverModelItem = new SaverModelItem();
        saverModelItem.setId(DIY);
        saverModelItem.setImgid(R.mipmap.bat_img_savermodel_owner);
        saverModelItem.setTitle(getString(R.string.bat_saver_model_diy_title));
        saverModelItem.setText(getString(R.string.bat_saver_model_diy_text));
        // With no stored custom model the radio is disabled, and the adapter then hides it, so
        // this mode can only be set through the custom dialog.
        if (power.getPowerModel(arrayMap.get(1)) == null) saverModelItem.setRedioEnable(false);
        list1.add(saverModelItem);
        SaverModelItem saverModelItem1 = new SaverModelItem();
        saverModelItem1.setId(AIPOWER);
        saverModelItem1.setImgid(R.mipmap.bat_img_savermodel_ai);
        saverModelItem1.setTitle(getString(R.string.bat_saver_model_power_title));
        saverModelItem1.setText(getString(R.string.bat_saver_model_power_text));
        list1.add(saverModelItem1);
        SaverModelItem saverModelItem2 = new SaverModelItem();
        saverModelItem2.setId(LONG);
        saverModelItem2.setImgid(R.mipmap.bat_img_savermodel_long);
        saverModelItem2.setTitle(getString(R.string.bat_saver_model_long_title));
        saverModelItem2.setText(getString(R.string.bat_saver_model_long_text));
        list1.add(saverModelItem2);
        SaverModelItem saverModelItem3 = new SaverModelItem();
        saverModelItem3.setId(SLEEP);
        saverModelItem3.setImgid(R.mipmap.bat_img_savermodel_sleep);
        saverModelItem3.setTitle(getString(R.string.bat_saver_model_sleep_title));
        saverModelItem3.setText(getString(R.string.bat_saver_model_sleep_text));
        list1.add(saverModelItem3);
        SaverModelItem saverModelItem4 = new SaverModelItem();
        saverModelItem4.setId(SRC);
        saverModelItem4.setImgid(R.mipmap.bat_img_savermodel_src);
        saverModelItem4.setTitle(getString(R.string.bat_saver_model_src_title));
        saverModelItem4.setText(getString(R.string.bat_saver_model_src_text));
        list1.add(saverModelItem4);
        for (SaverModelItem saverModelItem5 : list1) {
            if (saverModelItem5.getId() == currentModel) {
                saverModelItem5.setSelect(true);
            } else {
                saverModelItem5.setSelect(false);
            }
        }
        return list1;
    }

    @Override
    public void powerChange() {

    }

    //恢复原生
    private void recover(SaverModelItem saverModelItem) {

        // Only a mode that is not current asks for confirmation; the OK branch then applies it
        // with the same steps as fastChange.
        if (!saverModelItem.isSelect()) {
            CommonDialog commonDialog = new TextDlg(SaverModelActivity.this, getString(R.string.bat_saver_model_src_title), getString(
                    R.string.bat_saver_model_src), new CommonDialog.Callback() {
                @Override
                public void onOk() {
                    Power power = mService.getPower();
                    power.execute(power.getPowerModel(arrayMap.get(saverModelItem.getId())));
                    power.saveModel(saverModelItem.getId());
                    saverModelItem.setSelect(true);
                    myAdapter.notifyDataSetChanged();
                    ToastUtil.show(getString(R.string.bat_changemodel_success));
                }

                @Override
                public void onCancle() {

                }
            });
            commonDialog.show();
        }
    }

    //点击弹窗1
    private void showModelDlg(SaverModelItem saverModelItem) {
        // Only the custom mode opens this editor, seeded with its stored model, which may be null
        // when none was saved.
        if (saverModelItem.getId() == DIY) {
            final Power power = mService.getPower();
            PowerModel saverModel2 = power.getPowerModel(arrayMap.get(saverModelItem.getId()));
            final SaverModelDialog saverModelDialog = new SaverModelDialog(SaverModelActivity.this, saverModel2, new SaverModelDialog.Callback() {
                @Override
                public void onOk(PowerModel powerModel) {
                    // The edited model is executed as given; enabling the radio afterwards makes
                    // the custom item selectable from its radio button, which getData may have
                    // turned off.
                    power.execute(powerModel);
                    power.saveModel(saverModelItem.getId());
                    saverModelItem.setRedioEnable(true);
                    saverModelItem.setSelect(true);
                    myAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancle() {

                }
            });
            saverModelDialog.show();
        }
    }

    //点击弹窗2
    private void showModelOherDlg(SaverModelItem saverModelItem) {
        // Used for the AI, long and sleep modes; the item's current selection flag goes to the
        // dialog as its last argument.
        final Power power = mService.getPower();
        PowerModel saverModel2 = power.getPowerModel(arrayMap.get(saverModelItem.getId()));
        SaverModelOtherDialog saverModelOtherDialog2 = new SaverModelOtherDialog(SaverModelActivity.this, saverModel2, new SaverModelOtherDialog.Callback() {
            @Override
            public void onOk(PowerModel powerModel) {
                power.execute(powerModel);
                // Besides applying the model, confirming switches the ringer to silent for every
                // mode routed here and logs a statistics event.
                BatApp.setRingtoneMode(SaverModelActivity.this, AudioManager.RINGER_MODE_SILENT);
                power.saveModel(saverModelItem.getId());
                saverModelItem.setSelect(true);
                myAdapter.notifyDataSetChanged();
                UMDataStatistics(saverModelItem.getId());
            }

            @Override
            public void onCancle() {

            }
        },saverModelItem.isSelect());
        saverModelOtherDialog2.show();
        // The title is set after show; only ids 2 to 4 get one, which matches the ids routed here.
        if (saverModelItem.getId() == AIPOWER) {

            saverModelOtherDialog2.setTitle(getString(R.string.bat_saver_model_power_title));
        } else if (saverModelItem.getId() == LONG) {
            saverModelOtherDialog2.setTitle(getString(R.string.bat_saver_model_long_title));
        }else if (saverModelItem.getId() == SLEEP){
            saverModelOtherDialog2.setTitle(getString(R.string.bat_saver_model_sleep_title));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saver_model);
        DataStatisticsManager.onEventObject(SaverModelActivity.this, "battery_2_s");
        RecyclerView mySaverRye = findViewById(R.id.bat_savermodel_recycler);
        mySaverRye.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mySaverRye.setLayoutManager(new LinearLayoutManager(this));
        // Must run before connectService, because getData and every apply path look up model names
        // here by id.
        arrayMap.put(SRC,"power_phone");
        arrayMap.put(DIY,"power_custom");
        arrayMap.put(AIPOWER,"power_ai");
        arrayMap.put(LONG,"power_long");
        arrayMap.put(SLEEP,"power_sleep");
        myAdapter = new SaverModelItemAdapter(this, new SaverModelItemAdapter.OnClickListener() {
            @Override
            public void onItemClick(SaverModelItem saverModelItem) {
                if (saverModelItem.getId() == DIY) {
                    showModelDlg(saverModelItem);
                } else if (saverModelItem.getId() == DIY || saverModelItem.getId() == SRC) {
                    recover(saverModelItem);
                } else {
                    showModelOherDlg(saverModelItem);
                }
            }

            @Override
            public void onItemRedioClick(SaverModelItem saverModelItem) {
                fastChange(saverModelItem);
            }
        });
        mySaverRye.setAdapter(myAdapter);
        // Rows stay empty until serviceConnected builds them.
        connectService();
    }

    @Override
    public void serviceConnected() {
        // getData runs twice, so this field and the adapter hold separate item lists; selection
        // changes made on the adapter's items do not show up in this field.
        list = getData();
        myAdapter.setData(getData());
    }
}
