package com.tallalix.healthcontrol.external.verify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.healthcontrol.external.mode.remote.ApiClient;
import com.tallalix.healthcontrol.external.mode.remote.ApkCheckMode;
import com.tallalix.healthcontrol.external.mode.remote.ApkCheckRequest;
import com.tallalix.healthcontrol.external.mode.remote.AesDecryptor;
import com.tallalix.healthcontrol.external.mode.remote.ProviderCaller;
import com.tallalix.healthcontrol.external.mode.remote.response.ApiResponse;
import com.tallalix.healthcontrol.external.utils.NativeUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Public entry point is HCApkCheck only; every result reaches the caller through
 * ICheckResultListener, and online checks report asynchronously after the call returns.
 */
public class SafetyChecker {

    private static final String TAG = "SafetyChecker";

    /**
     * 将字节数组转换为十六进制格式的字符串表示，每两个字符之间用冒号分隔
     *
     * @param bytes 待转换的字节数组
     *
     * @return 转换后的十六进制字符串
     */
    private static String byte2HexFormatted(byte[] bytes) {
        // 初始化一个StringBuilder用于构建结果字符串，其初始容量为输入字节数组长度的两倍
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        // 遍历输入字节数组
        for (int i = 0; i < bytes.length; i++) {
            // 将当前字节转换为十六进制字符串
            String h = Integer.toHexString(bytes[i]);
            // Integer.toHexString sign-extends the byte, so a negative byte such as -85 gives
            // "ffffffab".
            int l = h.length();

            // 如果十六进制字符串长度为1，补齐至两位，不足部分用"0"填充
            if (l == 1) {
                // A byte of 10 gives "a", which is padded to "0a".
                h = '0' + h;
            }
            // 如果十六进制字符串长度大于2，截取最后两位
            if (l > 2) {
                // "ffffffab" keeps its last two chars, "ab", and is upper-cased to "AB".
                h = h.substring(l - 2, l);
            }
            // 将十六进制字符串转换为大写并追加到StringBuilder
            sb.append(h.toUpperCase());

            // 如果当前字节不是数组的最后一个元素，添加冒号分隔符
            if (i < (bytes.length - 1)) {
                // A 20-byte SHA-1 yields 20 pairs and 19 colons, 59 chars; a 16-byte MD5 yields
                // 47.
                sb.append(':');
            }
        }
        // 返回StringBuilder构建的最终字符串
        return sb.toString();
    }

    /**
     * Gathers the token and both fingerprints, rejects early when a value the mode requires is
     * empty, then picks the online or local check depending on connectivity.
     */
    private static void hcApkCheck(Context context, int mode, ICheckResultListener callback) {
        Bundle bundle = new Bundle();
        // The empty bundle is replaced by the provider's reply, which is null if the provider is
        // missing or the call fails.
        bundle = ProviderCaller.callProvider("com.tallalix.healthcontrol.hc_helper", context, ProviderCaller.providerMethods[0], bundle);
        // The provider returns the token as Base64 ciphertext under "hc_token".
        final byte[] result = bundle != null ? bundle.getByteArray("hc_token") : null;
        // Stays empty when the provider returns nothing or decryption fails, which the empty-token
        // checks below then catch.
        String token = "";

        if (result != null) {
            byte[] decrypt = AesDecryptor.decrypt(AesDecryptor.key, result);
            // 解密失败时按空token处理
            if (decrypt != null) {
                // Uses the platform default charset, which is UTF-8 on Android.
                token = new String(decrypt);
            }
        }

        // Both helpers return "" on any failure, so emptiness is the only failure signal tested
        // below.
        final String sha1 = getCertificateSHA1Fingerprint(context);
        final String md5 = getCertificateMD5Fingerprint(context);

        // Unknown codes become CHECK_ALL and so land in the default branch.
        final ApkCheckMode checkMode = ApkCheckMode.Companion.fromMode(mode);
        switch (checkMode) {
            case ONLY_CHECK_SHA1: {
                // With a null callback the empty value does not stop the flow; it continues to the
                // network step.
                if (TextUtils.isEmpty(sha1) && callback != null) {
                    callback.onCheckResult(false, "failed : empty values of sha1");
                    return;
                }
                break;
            }
            case ONLY_CHECK_MD5: {
                if (TextUtils.isEmpty(md5) && callback != null) {
                    callback.onCheckResult(false, "failed : empty values of md5");
                    return;
                }
                break;
            }
            // This branch checks only the token; if the flow later falls back to the local check,
            // both fingerprints are compared instead.
            case ONLY_CHECK_TOKEN: {
                if (TextUtils.isEmpty(token) && callback != null) {
                    callback.onCheckResult(false, "failed : empty values of token");
                    return;
                }
                break;
            }
            case CHECK_SHA_AND_MD: {
                if ((TextUtils.isEmpty(sha1) || TextUtils.isEmpty(md5)) && callback != null) {
                    callback.onCheckResult(false, "failed : there are empty values in sha1 and md5");
                    return;
                }
                break;
            }
            // Covers CHECK_ALL and every unrecognised code: all three values must be non-empty.
            default: {
                if ((TextUtils.isEmpty(sha1) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(token)) && callback != null) {
                    callback.onCheckResult(false, "failed : there are empty values in sha1, md5 and token");
                    return;
                }
                break;
            }
        }

        // 获取网络连接管理器
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 获取当前活动网络的信息
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // 检查网络是否已连接或正在连接
        boolean online = networkInfo != null && networkInfo.isConnectedOrConnecting();

        // A network that is still connecting also counts as online, so a request may be sent
        // before the link is ready.
        if (online) {
            hcOnlineApkCheck(sha1, md5, token, mode, callback);
        } else {
            // The local check has no token reference, so the token is dropped on this path.
            hcLocalApkCheck(sha1, md5, mode, callback);
        }
    }

    /**
     * Posts the values to the server and maps the reply to a message; HTTP errors and transport
     * failures fall back to hcLocalApkCheck, but an empty body does not.
     */
    private static void hcOnlineApkCheck(String sha1, String md5, String token, int mode, final ICheckResultListener callback) {
        // enqueue runs the request asynchronously, so this method returns before any callback
        // fires.
        ApiClient.apkCheckService.getValue().checkApk(new ApkCheckRequest(sha1, md5, token, mode)).enqueue(new Callback<ApiResponse<Object>>() {

            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // A non-2xx status falls back to the local comparison instead of failing the
                // check.
                if (!response.raw().isSuccessful()) {
                    String errorInfo = "error : " + response.raw().message();
                    // Logs only if the "HC.External" tag is loggable at ERROR level.
                    if (Log.isLoggable("HC.External", Log.ERROR)) {
                        Log.e("HC.External", errorInfo);
                    }
                    hcLocalApkCheck(sha1, md5, mode, callback);
                    return;
                }

                ApiResponse<Object> resp = response.body();
                if (resp != null) {
                    // The outcome comes from the body's own success flag, not the HTTP status.
                    final boolean success = resp.isSuccessful();
                    final StringBuilder sb = new StringBuilder();

                    // On success the message stays empty.
                    if (!success) {
                        // Code 3009 is reported as a token error whatever the mode; otherwise the
                        // message follows the mode, so mode 5 or 4 gets the combined fingerprint
                        // message.
                        if (resp.getCode() == 3009) {
                            sb.append("failed : because of error token");
                        } else if (mode == ApkCheckMode.ONLY_CHECK_SHA1.getMode()){
                            sb.append("failed : because of error sha1");
                        } else if (mode == ApkCheckMode.ONLY_CHECK_MD5.getMode()) {
                            sb.append("failed : because of error mad5");
                        } else {
                            sb.append("failed : because of error sha1 or mad5");
                        }
                    }

                    if (callback != null) {
                        callback.onCheckResult(success, sb.toString());
                    }
                } else {
                    // A 2xx reply with no body reports failure directly, without the local
                    // fallback.
                    String errorInfo = "error : because of null data";
                    if (callback != null) {
                        callback.onCheckResult(false, errorInfo);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                // Transport failures such as timeouts or unreachable hosts reach here and also
                // fall back to the local comparison.
                String errorInfo = "on failed : " + t;
                if (Log.isLoggable("HC.External", Log.ERROR)) {
                    Log.e("HC.External", errorInfo, t);
                }
                hcLocalApkCheck(sha1, md5, mode, callback);
            }
        });
    }

    /**
     * 以 CHECK_ALL 模式进行校验，包括SHA1、MD5和token的验证。
     * <p>
     * 功能:
     * - 通过调用提供者方法获取token，并使用解密密钥对其解密。
     * - 获取 com.tallalix.healthcontrol 的SHA1和MD5证书指纹。
     * - 有网络时请求服务器校验，否则（或请求失败时）与本地保存的指纹比较。
     * - 通过回调返回校验结果。
     *
     * @param context  应用上下文对象
     * @param callback 检查结果回调接口，用于接收验证结果
     */
    public static void HCApkCheck(Context context, ICheckResultListener callback) {
        // Always uses CHECK_ALL, so the token must be non-empty, or the check fails before any
        // network call when a callback is given.
        hcApkCheck(context, ApkCheckMode.CHECK_ALL.getMode(), callback);
    }

    /**
     * Builds an X.509 certificate from the fixed package's first signature and hashes its full
     * encoding with MD5; each failing step returns "".
     */
    private static String getCertificateMD5Fingerprint(Context context) {

        PackageManager pm = context.getPackageManager();
        String packageName = "com.tallalix.healthcontrol";
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        // Only the first signature is used; any further signers are ignored.
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The digest covers the whole DER-encoded certificate, not just its key.
            byte[] publicKey = md.digest(c.getEncoded());
            return byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same steps as the MD5 helper except for the digest algorithm, which gives 20 bytes and a
     * 59-char result.
     */
    private static String getCertificateSHA1Fingerprint(Context context) {

        PackageManager pm = context.getPackageManager();
        String packageName = "com.tallalix.healthcontrol";
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");

            byte[] publicKey = md.digest(c.getEncoded());
            return byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Offline comparison: fingerprints are matched against Base64 strings from NativeUtils,
     * decoded into text, and the result is reported with an empty message on success.
     */
    private static void hcLocalApkCheck(String sha1, String md5, int mode, ICheckResultListener callback) {
        boolean success = false;
        String errorInfo = null;
        final ApkCheckMode checkMode = ApkCheckMode.Companion.fromMode(mode);

        switch (checkMode) {
            case ONLY_CHECK_SHA1: {
                // TextUtils.equals accepts nulls, and the decoded reference must match the
                // colon-separated upper-case hex format exactly.
                success = TextUtils.equals(sha1, new String(android.util.Base64.decode(NativeUtils.getSha1(), android.util.Base64.DEFAULT)));
                if (!success) {
                    errorInfo = "error sha1";
                } else {
                    errorInfo = "";
                }
                break;
            }
            case ONLY_CHECK_MD5: {
                success = TextUtils.equals(md5, new String(android.util.Base64.decode(NativeUtils.getMd5(), android.util.Base64.DEFAULT)));
                if (!success) {
                    errorInfo = "error md5";
                } else {
                    errorInfo = "";
                }
                break;
            }
            // Covers CHECK_ALL, ONLY_CHECK_TOKEN, CHECK_SHA_AND_MD and any unknown code: both
            // fingerprints must match, and the token is never checked here.
            default: {
                // The && short-circuits, so the MD5 reference is fetched only when SHA-1 matches.
                success = TextUtils.equals(sha1, new String(android.util.Base64.decode(NativeUtils.getSha1(), android.util.Base64.DEFAULT)))
                        && TextUtils.equals(md5, new String(android.util.Base64.decode(NativeUtils.getMd5(), android.util.Base64.DEFAULT)));
                if (!success) {
                    errorInfo = "error sha1 or md5";
                } else {
                    errorInfo = "";
                }
                break;
            }
        }

        // This path can be reached from a Retrofit callback, so the listener may run after
        // HCApkCheck has returned.
        if (callback != null) {
            callback.onCheckResult(success, errorInfo);
        }
    }

}
