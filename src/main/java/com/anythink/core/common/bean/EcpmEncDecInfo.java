/*
 * Holds one record of encrypted eCPM data. It keeps a unique id, an encrypted info string, a
 * public key string, and two int key ids labelled server and client. All of them are set and read
 * through plain accessors with no checks.
 */
package com.anythink.core.common.bean;

public final class EcpmEncDecInfo {

    private String uniqueId ;
    private String ecpmEncryptInfo ;
    private String ecpmEncPubKey ;
    /**
     * Both key ids are ints that default to 0, so an id that was never set reads the same as a
     * real id of 0.
     */
    private int ecpmDecPvtKeyServerId ;
    private int ecpmDecPvtKeyClientId ;

    private static EcpmEncDecInfo newInstance() {
        return new EcpmEncDecInfo();
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getEcpmEncryptInfo() {
        return ecpmEncryptInfo;
    }

    public String getEcpmEncPubKey() {
        return ecpmEncPubKey;
    }

    public int getEcpmDecPvtKeyServerId() {
        return ecpmDecPvtKeyServerId;
    }

    public int getEcpmDecPvtKeyClientId() {
        return ecpmDecPvtKeyClientId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setEcpmEncryptInfo(String ecpmEncryptInfo) {
        this.ecpmEncryptInfo = ecpmEncryptInfo;
    }

    public void setEcpmEncPubKey(String ecpmEncPubKey) {
        this.ecpmEncPubKey = ecpmEncPubKey;
    }

    public void setEcpmDecPvtKeyServerId(int ecpmDecPvtKeyServerId) {
        this.ecpmDecPvtKeyServerId = ecpmDecPvtKeyServerId;
    }

    public void setEcpmDecPvtKeyClientId(int ecpmDecPvtKeyClientId) {
        this.ecpmDecPvtKeyClientId = ecpmDecPvtKeyClientId;
    }

    /**
     * Prints all five fields, including the encrypted info and public key strings in full.
     * Anything logged through it therefore carries those values.
     */
    @Override
    public String toString() {
        return "EcpmEncDecInfo{" +
                "uniqueId='" + uniqueId + '\'' +
                ", ecpmEncryptInfo='" + ecpmEncryptInfo + '\'' +
                ", ecpmEncPubKey='" + ecpmEncPubKey + '\'' +
                ", ecpmDecPvtKeyServerId=" + ecpmDecPvtKeyServerId +
                ", ecpmDecPvtKeyClientId=" + ecpmDecPvtKeyClientId +
                '}';
    }
}
