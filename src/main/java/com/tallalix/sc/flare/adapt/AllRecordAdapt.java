/*
 * Binds record beans into timeline rows. Each row shows the record's timestamp split into day and
 * time, a title built from the app name and a type label, and an allowed-state hint, with the
 * connecting lines hidden at the list's ends. The constructor flag selects per-app mode, which
 * recolours the row, hides both icons, drops the app name from the title and ignores taps.
 * Otherwise a tap opens the per-app record screen for that row's package. App icons and names are
 * looked up per package and cached in concurrent maps.
 */
package com.tallalix.sc.flare.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.sc.flare.AppRecordActivity;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.base.BaseBindingAdapter;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.databinding.LfFlareRecordItemBindingImpl;

import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentHashMap;

public class AllRecordAdapt extends BaseBindingAdapter<FlareRecordBean, LfFlareRecordItemBindingImpl> {

    /**
     * Filled by getAppIcon, which stores only non-null icons, so a package with no icon is looked
     * up again on every call.
     */
    private ConcurrentHashMap<String, Drawable> iconMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> appNameMap = new ConcurrentHashMap<>();
    /**
     * The single space between the date and time parts is what onBindItem splits on, giving
     * exactly two pieces: month/day and hour:minute.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd HH:mm");
    public String[] typeString;
    public String[] allowedString;
    public boolean singleAppRecord;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //单个应用的记录不点击了
            if (singleAppRecord) {
                return;
            }
            // The tag is the bean set in onBindItem. A package whose icon cannot be found is
            // treated as not found, so the toast is shown instead of opening the screen.
            FlareRecordBean recordBean = (FlareRecordBean) v.getTag();
            if (getAppIcon(recordBean.pkgName) != null) {
                Intent intent = new Intent(mContext, AppRecordActivity.class);
                intent.putExtra("pkgName", recordBean.pkgName);
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.lf_no_find), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public AllRecordAdapt(Context context, boolean singleAppRecord) {
        super(context);
        typeString = context.getResources().getStringArray(R.array.lf_typeString);
        allowedString = context.getResources().getStringArray(R.array.lf_allowedString);
        this.singleAppRecord = singleAppRecord;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lf_flare_record_item;
    }

    @Override
    public void onBindItem(LfFlareRecordItemBindingImpl itemBinding, FlareRecordBean item, RecyclerView.ViewHolder holder) {
        // The first row hides the line above its dot, the last row hides the line below, and
        // middle rows show both. With a single row, position 0 matches first, so only the top line
        // is hidden.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            itemBinding.topLine.setVisibility(View.INVISIBLE);
            itemBinding.bottomLine.setVisibility(View.VISIBLE);
        } else if (position == mList.size() - 1) {
            itemBinding.bottomLine.setVisibility(View.INVISIBLE);
            itemBinding.topLine.setVisibility(View.VISIBLE);
        } else {
            itemBinding.bottomLine.setVisibility(View.VISIBLE);
            itemBinding.topLine.setVisibility(View.VISIBLE);
        }

        String [] dateArray = dateformat.format(item.time).split(" ");
        if(singleAppRecord){
            int defaultTextColor = Color.parseColor("#3D94FE");
            itemBinding.topLine.setBackgroundColor(defaultTextColor);
            itemBinding.bottomLine.setBackgroundColor(defaultTextColor);
            itemBinding.rightIcon.setVisibility(View.INVISIBLE);
            itemBinding.icon.setVisibility(View.GONE);
            itemBinding.dot.getBackground().setTint(defaultTextColor);
            itemBinding.day.setTextColor(defaultTextColor);
            itemBinding.time.setTextColor(defaultTextColor);

        }
        itemBinding.day.setText(dateArray[0]);
        itemBinding.time.setText(dateArray[1]);
        if(singleAppRecord){
            itemBinding.title.setText(getTypeString(item.type));
        }else {
            itemBinding.title.setText(getAppName(item.pkgName)+ getTypeString(item.type));
        }
        String oString = getAllowedString(item);
        itemBinding.hint.setText(oString);
        // Allowed values 1 and 2 get the highlight colour and a disabled dot. Every other value
        // gets grey and an enabled dot.
        if (item.allowed == 1 || item.allowed == 2) {
            itemBinding.hint.setTextColor(Color.parseColor("#FFFF8671"));
            itemBinding.dot.setEnabled(false);
        } else {
            itemBinding.hint.setTextColor(Color.parseColor("#FF999999"));
            itemBinding.dot.setEnabled(true);
        }

        itemBinding.icon.setImageDrawable(getAppIcon(item.pkgName));
        itemBinding.getRoot().setTag(item);
        itemBinding.getRoot().setOnClickListener(clickListener);
    }

    private String getTypeString(int type) {
        String typeS = "";
        try {
            // A type outside the array's range falls into the catch and leaves an empty label.
            typeS = typeString[type];
        } catch (Exception e) {
        }

        return typeS;
    }

    private String getAllowedString(FlareRecordBean item) {
        String oString = "";
        try {
            oString = allowedString[item.allowed];
            //0 和 1 时带上次数
            if (item.allowed == 0 || item.allowed == 1) {
                // Only states 0 and 1 fill in the count, so their strings act as format patterns.
                // An out-of-range state or a formatting error ends in the catch with an empty
                // hint.
                oString = String.format(oString, item.count);
            }
        } catch (Exception e) {
            oString = "";
        }
        return oString;
    }

    private Drawable getAppIcon(String pkg) {
        Drawable icon = iconMap.get(pkg);
        if (icon == null) {
            icon = AppUtils.getAppIcon(pkg);
            if (icon != null) {
                iconMap.put(pkg, icon);
            }
        }
        return icon;
    }

    private String getAppName(String pkg) {
        String result = appNameMap.get(pkg);
        if (TextUtils.isEmpty(result)) {
            result = AppUtils.getAppName(pkg);
            // An empty cached value fails the check above and triggers a fresh lookup. If the name
            // is still empty, the package name is shown instead.
            appNameMap.put(pkg, result);
        }
        return TextUtils.isEmpty(result) ? pkg : result;
    }
}
