package com.obtezo.security.lite.bean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/** One chat-app file shown in a grid (picture, video or voice): its path, size text and tick. */
public class PictureBean {
    private final String srcPath;
    private final String strSize;
    private boolean select;

    public PictureBean(String srcPath, String strSize) {
        this.srcPath = srcPath;
        this.strSize = strSize;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getStrSize() {
        return strSize;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Deletes the ticked files and drops them from items; a file that can't be deleted stays,
     * unticked. Returns the bytes freed.
     */
    public static long deleteSelected(List<?> items) {
        long freed = 0;
        for (Iterator<?> it = items.iterator(); it.hasNext(); ) {
            PictureBean item = (PictureBean) it.next();
            if (item.isSelect()) {
                File file = new File(item.getSrcPath());
                long size = file.length();
                if (file.delete()) {
                    freed += size;
                    it.remove();
                } else {
                    item.setSelect(false);
                }
            }
        }
        return freed;
    }
}
