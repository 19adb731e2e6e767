package com.tallalix.sc.clean.task.model;

/** A photo of the media store, with the fingerprint the similar-photo search gives it. */
public class DeepCleanPhoto {
    private long id;
    private String path;
    private String name;
    private String mimetype;
    private String dirName;
    private String desc;
    private long size;
    private long finger;
    private boolean check;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getFinger() {
        return finger;
    }

    public void setFinger(long finger) {
        this.finger = finger;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
