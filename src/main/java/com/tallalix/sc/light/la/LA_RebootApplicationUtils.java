/*
 * Stores auto-start preferences in the private shared-preferences file named by shareFileName, and
 * shows the two dialogs used when the user toggles an app's auto-start. One instance comes from
 * the nested holder, so every caller shares the dialogShow flag and the callback. markSureDialog
 * reports the user's choice for a list position through DialogInterfaceCallBack, which must be
 * registered first with setDialogInterfaceCallBack or the choice is not passed on. The "remember"
 * and "supportv2" setters write only while their key is absent, so the first stored value stays,
 * while setFilterV2 replaces the "filter" set on every call.
 */
package com.tallalix.sc.light.la;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.light.R;

import java.util.HashSet;

public class LA_RebootApplicationUtils {
    /**
     * Reset to false each time markSureDialog builds a dialog and set true only by its open
     * button, so it tells whether the latest dialog ended with open.
     */
    public boolean dialogShow = false;
    /**
     * Called from markSureDialog's back-key, cancel and open paths; while null, those paths only
     * close the dialog.
     */
    public DialogInterfaceCallBack dialogInterfaceCallBack = null;

    public String shareFileName = "filter_boot_complete";

    /**
     * The instance is built when the holder class is first loaded, so it is created once and then
     * shared.
     */
    public static LA_RebootApplicationUtils getInstance() {
        return RebootApplicationUtilsHolder.rebootApplicationUtils;
    }

    /**
     * True while no "remember" entry exists, whatever value would later be stored; setCheckDefault
     * writes that key only once, so after the first write this stays false.
     */
    public boolean getCheckDefault(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(shareFileName,
                Context.MODE_PRIVATE);
        return !(preferences.contains("remember"));
    }

    /**
     * Returns a new empty set when "filter" has never been stored; otherwise returns the stored
     * set.
     */
    public HashSet<String> getFilterV2(Activity activity) {
        HashSet<String> filterForIPowerManagerV2 = new HashSet<String>();
        SharedPreferences shared = activity.getSharedPreferences(shareFileName, Context.MODE_PRIVATE);
        if (shared.contains("filter")) {
            filterForIPowerManagerV2 = (HashSet<String>) shared.getStringSet("filter", null);
        }
        return filterForIPowerManagerV2;
    }

    public boolean getSupportV2(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(shareFileName,
                Context.MODE_PRIVATE);
        // This reports true until "supportv2" has been written, and the stored boolean after
        // that.
        return preferences.getBoolean("supportv2", true);
    }

    /**
     * An informational dialog that closes when the user taps its text; it reports nothing back.
     */
    public void hintDialog(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.la_autorun_question, null);
        TextView tv = (TextView) alertDialogView.findViewById(R.id.la_autorun_question_text_id);
        final Dialog m_Dialog = new Dialog(activity, R.style.AR_dialog);
        m_Dialog.setContentView(alertDialogView);
        m_Dialog.show();

        Window window = m_Dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from a dimension resource, the height wraps the content, and dimAmount
        // 0.2 dims what lies behind the dialog only lightly.
        params.width = (int) activity.getResources().getDimension(R.dimen.la_autorun_question_windowmanager_height);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.2f;
        window.setAttributes(params);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_Dialog.dismiss();
            }
        });
    }

    /**
     * Each way of leaving the dialog reports once: back-key release and cancel report (position,
     * false), and open reports (position, true). The returned dialog is already showing.
     */
    public Dialog markSureDialog(Activity activity, final int position) {
        dialogShow = false;
        LayoutInflater inflaterr = activity.getLayoutInflater();
        final View alertDialogViewView = inflaterr.inflate(R.layout.la_autorun_sure, null);
        final CheckBox checkbox = (CheckBox) alertDialogViewView.findViewById(R.id.la_autorun_sure_checkbox_id);
        Button btnCanel = (Button) alertDialogViewView.findViewById(R.id.la_autorun_sure_cancel_id);
        Button btnOpen = (Button) alertDialogViewView.findViewById(R.id.la_autorun_sure_open_id);
        final Dialog MyDialog = new Dialog(activity, R.style.AR_dialog);
        MyDialog.setContentView(alertDialogViewView);
        MyDialog.show();
        MyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts only on ACTION_UP, so one back press reports once. Returning false keeps
                // the default back handling, which then closes the dialog.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode
                        == KeyEvent.KEYCODE_BACK) {
                    if (dialogInterfaceCallBack != null) {
                        dialogInterfaceCallBack.changedata(position, false);
                    }
                }
                return false;
            }
        });

        Window window = MyDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.2f;
        window.setAttributes(params);

        // Starts unchecked each time, so "remember" is written only if the user ticks it in this
        // dialog.
        checkbox.setChecked(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        btnCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked()) {
                    // Stores remember=false; if the key already exists, setCheckDefault leaves the
                    // earlier value in place.
                    setCheckDefault(activity, false);
                }
                MyDialog.dismiss();
                if (dialogInterfaceCallBack != null) {
                    dialogInterfaceCallBack.changedata(position, false);
                }
            }
        });

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked()) {
                    setCheckDefault(activity, false);
                }
                MyDialog.dismiss();
                // Set before the callback runs, so the callback already sees dialogShow as true.
                dialogShow = true;
                if (dialogInterfaceCallBack != null) {
                    dialogInterfaceCallBack.changedata(position, true);
                }
            }
        });

        // Outside taps do not close the dialog, so it ends only through back, cancel or open, each
        // of which reports a result.
        MyDialog.setCanceledOnTouchOutside(false);
        return MyDialog;
    }

    /**
     * Writes only when the key is absent. For example, setCheckDefault(a, false) followed by
     * setCheckDefault(a, true) leaves false stored.
     */
    public void setCheckDefault(Activity activity, boolean check) {
        SharedPreferences preferences = activity.getSharedPreferences(shareFileName, Context.MODE_PRIVATE);
        if (preferences.contains("remember")) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("remember", check);
        editor.apply();
    }

    public void setDialogInterfaceCallBack(DialogInterfaceCallBack callback) {
        dialogInterfaceCallBack = callback;
        L_Log.logI("setDialogInterfaceCallBack--callback = " + callback);
    }

    /**
     * Replaces the whole stored set; apply() updates the in-memory preferences at once and writes
     * to disk in the background.
     */
    public void setFilterV2(Activity activity, HashSet<String> set) {
        SharedPreferences shared = activity.getSharedPreferences(shareFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor mSharedPreferencesEditor = shared.edit();
        mSharedPreferencesEditor.putStringSet("filter", set);
        mSharedPreferencesEditor.apply();
    }

    /**
     * The first stored value wins, like setCheckDefault; until then getSupportV2 reports its
     * default of true.
     */
    public void setSupportV2(Activity activity, boolean check) {
        SharedPreferences preferences = activity.getSharedPreferences(shareFileName, Context.MODE_PRIVATE);
        if (preferences.contains("supportv2")) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("supportv2", check);
        editor.apply();
    }

    public interface DialogInterfaceCallBack {
        /**
         * position is the value passed to markSureDialog; isOpen is true only when the open button
         * was pressed.
         */
        void changedata(int position, boolean isOpen);
    }

    public static class RebootApplicationUtilsHolder {
        public static LA_RebootApplicationUtils rebootApplicationUtils = new LA_RebootApplicationUtils();

        private RebootApplicationUtilsHolder() {

        }
    }
}
