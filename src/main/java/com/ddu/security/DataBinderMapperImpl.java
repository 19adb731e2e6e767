package com.ddu.security;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdPagerBinding;
import app.databinding.AutoClearRubbishBinding;
import app.databinding.AutoClearVirusBinding;

/** The app module's mapper: its data-binding layouts and their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.auto_clear_virus && "layout/auto_clear_virus_0".equals(tag)) {
            return new AutoClearVirusBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.auto_clear_rubbish && "layout/auto_clear_rubbish_0".equals(tag)) {
            return new AutoClearRubbishBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.app_manager && "layout/app_manager_0".equals(tag)) {
            return new AdPagerBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/auto_clear_virus_0".equals(tag)) {
            return R.layout.auto_clear_virus;
        }
        if ("layout/app_manager_0".equals(tag)) {
            return R.layout.app_manager;
        }
        return "layout/auto_clear_rubbish_0".equals(tag) ? R.layout.auto_clear_rubbish : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
