/*
 * Maps layout resource ids and root view tags to binding objects for three item layouts: album,
 * photo and unlock image. A layout id is first turned into a small internal number, 1 to 3,
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag before it
 * builds the matching binding. Layouts that are not in the table give null, and
 * collectDependencies supplies three other mappers for layouts outside this table.
 */
package com.tallalix.privatealbum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.privatealbum.databinding.AlbumItemBindingImpl;
import com.tallalix.privatealbum.databinding.PhotoItemBindingImpl;
import com.tallalix.privatealbum.databinding.UnlockImageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ALBUMITEM = 1;
    private static final int LAYOUT_PHOTOITEM = 2;
    private static final int LAYOUT_UNLOCKIMAGEITEM = 3;
    /**
     * Maps a layout resource id to its internal number. SparseIntArray.get returns 0 for an
     * unknown key, and getDataBinder treats 0 as not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            // Only id 0 is named, so convertBrIdToString returns null for any other id.
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            // Each key is the tag string a root view carries, in the form "layout/<name>_0",
            // mapped to that layout's resource id.
            HashMap<String, Integer> hashMap = new HashMap<>(3);
            sKeys = hashMap;
            hashMap.put("layout/album_item_0", Integer.valueOf(R.layout.album_item));
            hashMap.put("layout/photo_item_0", Integer.valueOf(R.layout.photo_item));
            hashMap.put("layout/unlock_image_item_0", Integer.valueOf(R.layout.unlock_image_item));
        }

        private InnerLayoutIdLookup() {
        }
    }

    static {
        // Runs once when the class loads, so the table is full before any getDataBinder call reads
        // it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_image_item, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Mappers from other modules, which cover layouts this class does not list.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixvirex.libbase.DataBinderMapperImpl());
        arrayList.add(new com.tallalix.sc.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.photo_item maps to 2, so a view tagged "layout/photo_item_0" gets
        // a PhotoItemBindingImpl. An unlisted layout gives 0 and falls through to return null.
        int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // For a listed layout, an untagged root throws RuntimeException. A root whose tag does
            // not match throws IllegalArgumentException naming the tag it received.
            if (tag != null) {
                if (layoutId == 1) {
                    if ("layout/album_item_0".equals(tag)) {
                        return new AlbumItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for album_item is invalid. Received: " + tag);
                } else if (layoutId == 2) {
                    if ("layout/photo_item_0".equals(tag)) {
                        return new PhotoItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
                } else if (layoutId != 3) {
                    return null;
                } else {
                    if ("layout/unlock_image_item_0".equals(tag)) {
                        return new UnlockImageItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for unlock_image_item is invalid. Received: " + tag);
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // This variant never builds a binding. It returns null for a null or empty array, an
        // unlisted layout, or a tagged first view, and throws only when a listed layout's first
        // view has no tag.
        if ((viewArr == null || viewArr.length == 0) || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null or unknown tag string gives 0, the same not-found value the id table uses. For
        // example, "layout/album_item_0" gives R.layout.album_item.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(i);
    }
}
