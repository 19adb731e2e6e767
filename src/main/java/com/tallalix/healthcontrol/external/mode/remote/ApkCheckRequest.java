package com.tallalix.healthcontrol.external.mode.remote;

/** Body of the APK check request: the fingerprints, the token and the check mode. */
public final class ApkCheckRequest {
    public final String sha1;
    public final String md5;
    public final String token;
    public final int mode;

    public ApkCheckRequest(String sha1, String md5, String token, int mode) {
        this.sha1 = sha1;
        this.md5 = md5;
        this.token = token;
        this.mode = mode;
    }
}
