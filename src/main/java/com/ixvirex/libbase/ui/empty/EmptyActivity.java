package com.ixvirex.libbase.ui.empty;

import android.view.View;

import com.ddu.security.R;
import com.ixvirex.libbase.base.BaseActivity;

/** The page shown when a file class (extra "fileclass") has nothing left to clean. */
public class EmptyActivity extends BaseActivity {
    public static final String EXTRA_FILE_CLASS = "fileclass";
    public static final int FILE_CLASS_IMAGE = 12;

    @Override
    public void initView() {
        addBackIcon();
        int fileClass = getIntent().getIntExtra(EXTRA_FILE_CLASS, 0);
        setCenterTitle(fileClass == FILE_CLASS_IMAGE ? R.string.lib_empty_title_image : R.string.lib_empty_title);
        View empty = setEmptyView(R.string.lib_empty_text, R.drawable.lib_empty_img);
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initFirst() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_empty;
    }
}
