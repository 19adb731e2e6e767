package com.tallalix.privatealbum.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import com.ddu.security.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateMapsTheLayoutToItsBindingAndViews() {
        AlbumItemBinding binding = AlbumItemBinding.inflate(inflater);

        assertTrue(binding instanceof AlbumItemBindingImpl);
        assertSame(binding.getRoot(), binding.albumCardview);
        assertSame(binding.getRoot().findViewById(R.id.album_title), binding.albumTitle);
        assertSame(binding.getRoot().findViewById(R.id.content_menu), binding.contentMenu);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void bindFindsTheLayoutByItsRootTag() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        PhotoItemBinding inflated = PhotoItemBinding.inflate(inflater, parent, true);
        assertEquals(1, parent.getChildCount());
        assertSame(parent.getChildAt(0), inflated.getRoot());

        PhotoItemBinding bound = DataBindingUtil.bind(inflater.inflate(R.layout.photo_item, null));
        assertTrue(bound instanceof PhotoItemBindingImpl);
        assertSame(bound.getRoot().findViewById(R.id.checkbox), bound.checkbox);
    }
}
