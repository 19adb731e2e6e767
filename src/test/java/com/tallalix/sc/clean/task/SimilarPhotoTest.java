package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.clean.task.model.Group;
import com.tallalix.sc.clean.task.utils.SimilarPhoto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaStore;

import java.util.ArrayList;
import java.util.List;

/** Similar photos are found by their 8x8 average-hash fingerprints. */
@RunWith(RobolectricTestRunner.class)
public class SimilarPhotoTest {

    @After
    public void tearDown() {
        ShadowMediaStore.reset();
    }

    /** A photo whose thumbnail has the columns left of whiteColumns white, with extra white (x, y) pixels. */
    private static DeepCleanPhoto photo(long id, int whiteColumns, int... extra) {
        Bitmap thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                thumbnail.setPixel(x, y, x < whiteColumns ? Color.WHITE : Color.BLACK);
            }
        }
        for (int i = 0; i < extra.length; i += 2) {
            thumbnail.setPixel(extra[i], extra[i + 1], Color.WHITE);
        }
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        DeepCleanPhoto photo = new DeepCleanPhoto();
        photo.setId(id);
        photo.setSize(id * 100);
        SimilarPhoto.find(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(photo)));
        return photo;
    }

    @Test
    public void photosOnePixelApartAreGroupedAndADifferentOneIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        DeepCleanPhoto left = photo(1, 3);
        // the pixel that sets the fingerprint's 32nd bit
        DeepCleanPhoto dotted = photo(2, 3, 4, 0);
        DeepCleanPhoto right = photo(3, 0, 5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1);
        assertEquals(1, Long.bitCount(left.getFinger() ^ dotted.getFinger()));

        ShadowMediaStore.setStubBitmapForThumbnails(null);
        List<Group> groups = SimilarPhoto.find(app, new ArrayList<>(List.of(left, right, dotted)));

        assertEquals(1, groups.size());
        assertEquals(List.of(left, dotted), groups.get(0).getPhotos());
        assertTrue(dotted.isCheck());
        assertEquals(300, SimilarPhoto.getSameImageSize2(app, groups));
    }
}
