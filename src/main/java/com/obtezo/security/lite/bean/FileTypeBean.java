package com.obtezo.security.lite.bean;

import java.util.ArrayList;

/** A group of chat-app documents (last seven days or older) with how many of them are ticked. */
public class FileTypeBean {
    public long size;
    /** Every file of the group is ticked. */
    public boolean singleTotalFlag;
    /** The group's list is folded. */
    public boolean arrowFlag;
    public String title;
    private final ArrayList<FileEntry> list;
    private int select;

    public FileTypeBean(long size, boolean singleTotalFlag, boolean arrowFlag, String title, ArrayList<FileEntry> list, int select) {
        this.size = size;
        this.singleTotalFlag = singleTotalFlag;
        this.arrowFlag = arrowFlag;
        this.title = title;
        this.list = list;
        this.select = select;
    }

    public ArrayList<FileEntry> getList() {
        return list;
    }

    public long getSize() {
        return size;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setSingleTotalFlag(boolean singleTotalFlag) {
        this.singleTotalFlag = singleTotalFlag;
    }

    public void setArrowFlag(boolean arrowFlag) {
        this.arrowFlag = arrowFlag;
    }

    public static class FileEntry {
        public String name;
        public long size;
        public long lastModified;
        public String path;
        /** With the dot: ".pdf". */
        public String suffix;
        public boolean selected;

        public FileEntry(String name, long size, long lastModified, String path, String suffix) {
            this.name = name;
            this.size = size;
            this.lastModified = lastModified;
            this.path = path;
            this.suffix = suffix;
        }
    }
}
