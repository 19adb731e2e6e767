/*
 * Holds the state of one download task as plain mutable fields: strings for identifiers, URLs and
 * names, int codes and flags, and long counters and timestamps. Every field has one getter and one
 * setter, with no validation and no synchronization. The only logic is reading the web view flag
 * as a boolean, setting the failed-scene list to an empty string in the constructor, and a
 * toString that dumps every field for logging. Values come back exactly as they were set. Any
 * range or consistency between fields must therefore be kept by the code that fills and reads the
 * bean.
 */
package com.anythink.core.common.bean;

/**
 * Final, so it cannot be subclassed. A new field needs its own getter, setter and toString entry
 * added here by hand.
 */
public final class DownloadTaskBean {
    private String uniqueId ;
    private String clickId;
    private String requestId ;
    private String offerId ;
    private String url ;
    private String pkgName ;
    private String title ;
    private String deeplinkClickAction ;
    /**
     * Stored as an int but read two ways: getEnableUseWebViewUa returns the raw code, and
     * isEnableUseWebViewUa treats only 1 as true.
     */
    private int enableUseWebViewUa ;
    /**
     * This and the other int codes below are taken as given. No setter rejects a negative or
     * unknown value, and each reads 0 until it is set.
     */
    private int downloadType ;
    private int notificationType ;
    private int intOpenSwitch ;
    private int intOpenTime ;
    private int apkVerify ;
    private int apkReDownload ;
    private int apkAllowInstallInBg ;
    private String iconUrl ;
    private String deeplinkUrl ;
    private int offerSourceType ;
    private String appName ;
    private String filePath ;
    /**
     * Nothing links partCount to enablePartDownload. A bean can hold partCount 4 while part
     * download is false, so readers must check both.
     */
    private int partCount ;
    /**
     * Unlike the int flags around it, this is a real boolean, and it defaults to false.
     */
    private boolean enablePartDownload ;
    /**
     * The start and end timestamps are independent longs that stay 0 until their setters run.
     * Nothing orders them, so a duration computed from them only makes sense once both have been
     * set.
     */
    private long downloadStartTimeStamp ;
    private long downloadEndTimeStamp ;
    private int status ; // 下载的状态
    // 是否已经发起安装后的agentEvent上报
    private int isUploadInstalledAgentEvent ;
    // 正在下载的scene
    private int downloadingScene ;
    // 当前需要恢复下载的scene
    private int recoverDownloadScene ;
    // 标识下载失败的scene集合
    private String downloadFailedSceneList ;
    // 放置id
    private String placementId ;
    // 网络源id
    private String adSourceId ;
    // 标识网络源id
    private String networkFirmId ;
    /**
     * progress and fileSize are separate longs with no bound between them. A caller turning them
     * into a percentage must guard against fileSize 0 before dividing, for example progress 512
     * with fileSize 0.
     */
    private long progress ;
    private long fileSize ;
    /**
     * Plain long with no unit conversion here. It returns exactly what setOfferCacheTime stored.
     */
    private long offerCacheTime ;
    private String dspId ;
    private String actionOfferDownloadTk ;
    private String desc ;

    public long getDownloadStartTimeStamp() {
        return downloadStartTimeStamp;
    }

    public long getDownloadEndTimeStamp() {
        return downloadEndTimeStamp;
    }

    public int getApkVerify() {
        return apkVerify;
    }

    public int getStatus() {
        return status;
    }

    public int getIsUploadInstalledAgentEvent() {
        return isUploadInstalledAgentEvent;
    }

    public long getProgress() {
        return progress;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getApkReDownload() {
        return apkReDownload;
    }

    public int getApkAllowInstallInBg() {
        return apkAllowInstallInBg;
    }

    public long getOfferCacheTime() {
        return offerCacheTime;
    }

    public String getAppName() {
        return appName;
    }

    public String getDspId() {
        return dspId;
    }

    public String getActionOfferDownloadTk() {
        return actionOfferDownloadTk;
    }

    public String getDesc() {
        return desc;
    }

    public int getDownloadingScene() {
        return downloadingScene;
    }

    public int getRecoverDownloadScene() {
        return recoverDownloadScene;
    }

    public String getDownloadFailedSceneList() {
        return downloadFailedSceneList;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getNetworkFirmId() {
        return networkFirmId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPartCount() {
        return partCount;
    }

    public boolean isEnablePartDownload() {
        return enablePartDownload;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getClickId() {
        return clickId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getUrl() {
        return url;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTitle() {
        return title;
    }

    public String getDeeplinkClickAction() {
        return deeplinkClickAction;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getIntOpenSwitch() {
        return intOpenSwitch;
    }

    public int getIntOpenTime() {
        return intOpenTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    /**
     * Boolean view of the int flag. It returns true only when the stored value is exactly 1, so 0,
     * 2 or -1 all read as false.
     */
    public boolean isEnableUseWebViewUa() {
        return enableUseWebViewUa == 1;
    }

    /**
     * Raw code behind isEnableUseWebViewUa, for callers that need the value as stored, such as
     * when copying it to another record.
     */
    public int getEnableUseWebViewUa() {
        return enableUseWebViewUa;
    }

    public int getOfferSourceType() {
        return offerSourceType;
    }

    public void setDownloadingScene(int downloadingScene) {
        this.downloadingScene = downloadingScene;
    }

    public void setRecoverDownloadScene(int recoverDownloadScene) {
        this.recoverDownloadScene = recoverDownloadScene;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setNetworkFirmId(String networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDeeplinkClickAction(String deeplinkClickAction) {
        this.deeplinkClickAction = deeplinkClickAction;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public void setActionOfferDownloadTk(String actionOfferDownloadTk) {
        this.actionOfferDownloadTk = actionOfferDownloadTk;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Accepts any string, including null. A null here replaces the empty-string default that the
     * constructor set.
     */
    public void setDownloadFailedSceneList(String downloadFailedSceneList) {
        this.downloadFailedSceneList = downloadFailedSceneList;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public void setIntOpenSwitch(int intOpenSwitch) {
        this.intOpenSwitch = intOpenSwitch;
    }

    public void setIntOpenTime(int intOpenTime) {
        this.intOpenTime = intOpenTime;
    }

    public void setEnableUseWebViewUa(int enableUseWebViewUa) {
        this.enableUseWebViewUa = enableUseWebViewUa;
    }

    public void setOfferSourceType(int offerSourceType) {
        this.offerSourceType = offerSourceType;
    }

    public void setApkVerify(int apkVerify) {
        this.apkVerify = apkVerify;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Setter for isUploadInstalledAgentEvent. Its name drops the Is of the getter, so search for
     * it under this name. It stores the int unchanged.
     */
    public void setUploadInstalledAgentEvent(int uploadInstalledAgentEvent) {
        isUploadInstalledAgentEvent = uploadInstalledAgentEvent;
    }

    public void setApkReDownload(int apkReDownload) {
        this.apkReDownload = apkReDownload;
    }

    public void setApkAllowInstallInBg(int apkAllowInstallInBg) {
        this.apkAllowInstallInBg = apkAllowInstallInBg;
    }

    public void setEnablePartDownload(boolean enablePartDownload) {
        this.enablePartDownload = enablePartDownload;
    }

    public void setDownloadEndTimeStamp(long downloadEndTimeStamp) {
        this.downloadEndTimeStamp = downloadEndTimeStamp;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setOfferCacheTime(long offerCacheTime) {
        this.offerCacheTime = offerCacheTime;
    }

    public void setDownloadStartTimeStamp(long downloadStartTimeStamp) {
        this.downloadStartTimeStamp = downloadStartTimeStamp;
    }

    /**
     * Sets the only non-Java default in the class. The failed-scene list starts as an empty
     * string, while every other String field starts as null and every number as 0.
     */
    public DownloadTaskBean() {
        downloadFailedSceneList = "";
    }


    /**
     * Builds a one-line dump of every field for logs. The first label is spelled uniqueID although
     * the field is uniqueId. Most String values are wrapped in quotes, but dspId and desc are not,
     * so a null there prints as bare null.
     */
    @Override
    public String toString() {
        return "DownloadTaskBean{" +
                "uniqueID='" + uniqueId + '\'' +
                ", clickId='" + clickId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", offerId='" + offerId + '\'' +
                ", url='" + url + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", title='" + title + '\'' +
                ", deeplinkClickAction='" + deeplinkClickAction + '\'' +
                ", enableUseWebViewUa=" + enableUseWebViewUa +
                ", downloadType=" + downloadType +
                ", notificationType=" + notificationType +
                ", intOpenSwitch=" + intOpenSwitch +
                ", intOpenTime=" + intOpenTime +
                ", apkVerify=" + apkVerify +
                ", apkReDownload=" + apkReDownload +
                ", apkAllowInstallInBg=" + apkAllowInstallInBg +
                ", iconUrl='" + iconUrl + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                ", offerSourceType=" + offerSourceType +
                ", appName='" + appName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", partCount=" + partCount +
                ", enablePartDownload=" + enablePartDownload +
                ", downloadStartTimeStamp=" + downloadStartTimeStamp +
                ", downloadEndTimeStamp=" + downloadEndTimeStamp +
                ", status=" + status +
                ", isUploadInstalledAgentEvent=" + isUploadInstalledAgentEvent +
                ", downloadingScene=" + downloadingScene +
                ", recoverDownloadScene=" + recoverDownloadScene +
                ", downloadFailedSceneList='" + downloadFailedSceneList + '\'' +
                ", actionOfferDownloadTk='" + actionOfferDownloadTk + '\'' +
                ", placementId='" + placementId + '\'' +
                ", adSourceId='" + adSourceId + '\'' +
                ", networkFirmId='" + networkFirmId + '\'' +
                ", progress=" + progress +
                ", fileSize=" + fileSize +
                ", offerCacheTime=" + offerCacheTime +
                ", dspId=" + dspId +
                ", desc=" + desc +
                '}';
    }
}
