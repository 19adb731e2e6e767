package com.tallalix.updateself.download;

import com.tallalix.updateself.helper.predefined.DESUtils;
import com.tallalix.updateself.helper.predefined.Header;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议报文数据
 */
public final class PacketPolicies {

    public static final int MSG_CODE_QUERY = 103001; // 查询更新

    public static final String SECRET_KEY = "YOUR_KEY";

    private PacketPolicies() {

    }

    /**
     * 使用默认的秘钥解密
     */
    public static byte[] dencrypt(byte[] raw) throws Exception {
        return dencrypt(raw, SECRET_KEY);
    }

    /**
     * 解密
     * @param raw DES解密
     * @param key 解密秘钥,需要跟打包方式约定，建议秘钥是8字节
     */
    public static byte[] dencrypt(byte[] raw, String key) throws Exception {
        return DESUtils.decrypt(raw, key.getBytes());
    }

    /**
     * 加密
     * @param raw 需要加密的字符串
     * @param key DES加密秘钥，建议8字节
     */
    public static byte[] encrypt(String raw, String key) throws Exception {
        return DESUtils.encrypt(raw.getBytes("utf-8"), key.getBytes());
    }

    /**
     * 使用默认的秘钥加密
     */
    public static byte[] encrypt(String raw) throws Exception {
        return encrypt(raw, SECRET_KEY);
    }

    /**
     * 根据协议打包
     *
     * @param code 报文接口代码
     * @param info 要处理的信息
     */
    public static String pack(int code, String info) {
        String header = getProtocolHeader(code);

        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("head", header);
            jsObj.put("body", info);
            return jsObj.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 拆包
     */
    public static String unpack(int code, String info) {
        try {
            JSONObject jsObj = new JSONObject(info);
            String body = jsObj.getString("body");
            return body;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String pack(int msgCode, Map<String, String> params) {
        String tails = new JSONObject(params).toString();
        return pack(msgCode, tails);
    }

    public static String getProtocolHeader(int msgCode) {
        UUID uuid = UUID.randomUUID();
        Header header = new Header();
        header.setBasicVer((byte)1);
        header.setLength(84);
        header.setType((byte)1);
        header.setReserved((short)0);
        header.setFirstTransaction(uuid.getMostSignificantBits());
        header.setSecondTransaction((uuid.getLeastSignificantBits()));
        header.setMessageCode(msgCode);
        return header.toString();
    }

}
