/*
 * Checks whether a newer build of the running app exists and, if so, shows an update dialog.
 * requestUpdate describes the app by package, version code, version name and signing-certificate
 * SHA-256, plus device details, and wraps this in a JSON head/body envelope. It encrypts the
 * envelope with AES-CBC, puts the random IV in front, Base64-encodes the result and posts it
 * asynchronously with OkHttp. The response is unwrapped the same way in reverse and parsed twice
 * with Gson. Background calls (backboolean true) are limited to once per stored day and show no
 * toasts.
 */
package app.update

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.ddu.security.R
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.utils.httpManager.HttpURLs
import com.tallalix.sc.common.utils.httpManager.SMIntercept
import com.tallalix.sc.common.utils.log.CommonLog
import com.tallalix.statistic.info.StaticUploadObjectUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obtezo.security.lite.updateapp.GetAppsUpdateReq
import com.obtezo.security.lite.updateapp.GetAppsUpdateResp
import com.obtezo.security.lite.updateapp.InstalledAppInfoBto
import com.obtezo.security.lite.updateapp.ResponseData
import com.obtezo.security.lite.updateapp.Terminal
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object UpdateAppUtils {

    /**
     * The annotation is there because the method reads kgInfo.longVersionCode, which needs API 28.
     * The method returns before the network reply arrives.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun requestUpdate(context: Context,fragment: FragmentManager,backboolean: Boolean) {
        // Background checks run at most once a day
        if (backboolean) {
            // The stamp is a yyyyMMdd string that onResponse writes. An empty stamp means none was
            // saved yet, so the day check is skipped.
            val updateSelfCheckDate = CommonSharedP.get(Utils.getApp(), "update_self_check_date", "")
            if (!android.text.TextUtils.isEmpty(updateSelfCheckDate)) {
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
                val currentTimeMillis = System.currentTimeMillis()
                val format1 = simpleDateFormat.format(Date(currentTimeMillis))
                // This is an exact string match on the local date formatted the same way. A stamp
                // equal to today's formatted date ends a background call; any other day goes on.
                if (android.text.TextUtils.equals(format1, updateSelfCheckDate)) {
                    CommonLog.e("UpdateAppUtils", "requestUpdate updateSameDate return")
                    return
                }
            }
        }

        val rofchno = StaticUploadObjectUtil.getRofchno()
        val rofcusno = StaticUploadObjectUtil.getRofcusno()
        val rofcusbr = StaticUploadObjectUtil.getRofcusbr()

        // This is the language code of the current locale, for example "en", not a country code.
        val country: String = context.resources.configuration.locale.getLanguage()
        val sdkVersion = Build.VERSION.SDK_INT
        val terminal = Terminal(sdkVersion, country, rofcusno, rofchno, rofcusbr)

        val pm = context.packageManager
        val kgInfo = pm.getPackageInfo(context.packageName, 0)
        val packageName = context.packageName
        val longVersionCode = kgInfo.longVersionCode
        val versionName = kgInfo.versionName
        // This is the same package name again, used only for the signature lookup below.
        val splitString = context.packageName

        // Hex SHA-256 of the app's first signing certificate, or "" when unavailable
        val checkSign: String = try {
            val signInfo = context.packageManager.getPackageInfo(splitString, 64)
            if (signInfo == null) {
                CommonLog.d("UpdateAppUtils", "getAppSHA256Str\uff1apInfo==null")
                ""
            } else {
                // Only the first signature is hashed. If signatures is null, the !! throws and the
                // outer catch makes checkSign "".
                val certBytes = signInfo.signatures!![0].toByteArray()
                val digest: ByteArray? = try {
                    val messageDigest = MessageDigest.getInstance("SHA256")
                    messageDigest.update(certBytes)
                    messageDigest.digest()
                } catch (e: Exception) {
                    CommonLog.e("UpdateAppUtils", "getSHA256Bytes: " + e.message)
                    null
                }
                val sha256: String? = if (digest != null) {
                    try {
                        // Each byte becomes two lowercase hex characters, zero-padded. Byte 0x0A
                        // gives "a", then "0a"; byte -1 is masked to 0xff and gives "ff". A
                        // 32-byte digest therefore gives 64 characters.
                        val builder = StringBuilder(digest.size)
                        for (b in digest) {
                            val hex = Integer.toHexString(b.toInt() and 0xff)
                            if (hex.length < 2) {
                                builder.append(0)
                            }
                            builder.append(hex)
                        }
                        builder.toString()
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    null
                }
                // A null digest (hash failure) and an empty string both end up as "" after
                // logging.
                if (TextUtils.isEmpty(sha256)) {
                    CommonLog.d("UpdateAppUtils", "getAppSHA256Str\uff1aApk sign not match: " + sha256)
                    ""
                } else {
                    sha256.orEmpty()
                }
            }
        } catch (e: Exception) {
            CommonLog.d("UpdateAppUtils", "checkApkInfo: " + e.message)
            ""
        }

        // The query lists only this app.
        val queryapps = listOf(
            InstalledAppInfoBto(
                packageName,
                longVersionCode,
                versionName,
                checkSign
            )
        )
        val getApplistReq = GetAppsUpdateReq(queryapps, terminal)

        // Only fields marked with Gson's @Expose are serialized.
        val body = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(getApplistReq)
        CommonLog.d("UpdateAppUtils", "body:$body")

        // Both head and body are stored as strings that hold JSON text, so they appear as escaped
        // strings inside the outer object.
        val requestJson = JSONObject()
        requestJson.put("head", "{\"mcd\":101134}")
        requestJson.put("body", body)

        val sb = StringBuilder()
        val random = SecureRandom()
        val randomLong = random.nextLong()
        sb.append(randomLong.toString())
        sb.append("0")
        val randomDigits = sb.toString()
        // The IV text is the decimal form of a random long with "0" appended, taken from its
        // second character up to index 17. For example, 1234567890123456789 gives
        // "12345678901234567890", and the substring is "2345678901234567" (16 characters). The min
        // keeps substring within range for shorter strings.
        val ivText = randomDigits.substring(1, if (17 > randomDigits.length) randomDigits.length else 17)

        // onResponse decrypts with the same key text, so the two must be kept identical.
        val keySource = "AES_KEY_PLACEHOLDER"
        var encryptedData: ByteArray? = null
        try {
            // SecretKeySpec takes any length, but cipher.init throws unless the key is 16, 24 or
            // 32 bytes. The catch below handles that.
            val secretKeySpec = SecretKeySpec(keySource.toByteArray(charset("UTF-8")), "AES")
            val iv = ivText.toByteArray(charset("UTF-8"))
            val ivParameterSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            val plainText = requestJson.toString().toByteArray(charset("UTF-8"))
            val outData = cipher.doFinal(plainText, 0, plainText.size)
            // Payload is the IV followed by the ciphertext
            val ivLength = iv.size
            // With a 16-byte IV and a 48-byte ciphertext, the combined array is 64 bytes, IV
            // first. The decrypt side relies on this layout.
            val ivAndCipherText = ByteArray(ivLength + outData.size)
            System.arraycopy(iv, 0, ivAndCipherText, 0, ivLength)
            System.arraycopy(outData, 0, ivAndCipherText, ivLength, outData.size)
            encryptedData = Base64.encode(ivAndCipherText, 0)
        } catch (e: Exception) {
            // encryption failure leaves encryptedData null and no request is sent
            CommonLog.e("UpdateAppUtils", "requestUpdate encrypt error:" + e.message)
        }

        if (encryptedData != null) {
            // The Base64 text bytes are sent as the raw request body.
            val mediaType = "application/octet-stream".toMediaTypeOrNull()
            val body2 = encryptedData.toRequestBody(mediaType)
            val request = Request.Builder()
                .url(HttpURLs.OVERSEA_UPDATA_APP_URL)
                .post(body2)
                .build()
            // A new client is built for each call. The SMIntercept interceptor runs on every
            // request, and the client retries when a connection fails.
            val client = OkHttpClient.Builder()
                .addInterceptor(SMIntercept())
                .retryOnConnectionFailure(true)
                .build()
            // The callbacks run on an OkHttp worker thread after requestUpdate has returned.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    CommonLog.e("UpdateAppUtils", "requestUpdate onFailure:" + e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A failed status or a missing body is closed and dropped with no toast, even
                    // for a foreground check.
                    if (!response.isSuccessful || response.body == null) {
                        response.close()
                        return
                    }
                    // string() reads the whole body and closes it.
                    val string = response.body!!.string()
                    try {
                        val keySource = "AES_KEY_PLACEHOLDER"

                        var decrypted: ByteArray? = null
                        try {
                            // First 16 bytes are the IV, the rest is the ciphertext
                            val ivAndCipherText = Base64.decode(string.toByteArray(charset("UTF-8")), 0)
                            // The reply must start with a 16-byte IV. A decoded reply shorter than
                            // 16 bytes makes cipherLength negative, so ByteArray throws. The catch
                            // below then leaves decrypted null.
                            val iv = ByteArray(16)
                            val cipherLength = ivAndCipherText.size - 16
                            val cipherText = ByteArray(cipherLength)
                            System.arraycopy(ivAndCipherText, 0, iv, 0, 16)
                            System.arraycopy(ivAndCipherText, 16, cipherText, 0, cipherLength)

                            val secretKeySpec = SecretKeySpec(keySource.toByteArray(charset("UTF-8")), "AES")
                            val ivParameterSpec = IvParameterSpec(iv)
                            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
                            decrypted = cipher.doFinal(cipherText, 0, cipherText.size)
                        } catch (e: Exception) {
                            // decryption failure leaves decrypted null
                            CommonLog.e("UpdateAppUtils", "requestUpdate decrypt error:" + e.message)
                        }

                        // Decryption failures end the call with no message to the user.
                        if (decrypted == null) return

                        // The body field of the outer wrapper is itself JSON text, so it is parsed
                        // a second time into ResponseData.
                        val fromJson = Gson().fromJson(String(decrypted, charset("UTF-8")), GetAppsUpdateResp::class.java)
                        if (fromJson.body == null) return
                        val responseData = Gson().fromJson(
                            fromJson.body,
                            ResponseData::class.java
                        )
                        CommonLog.d("UpdateAppUtils", "responseData:$responseData")
                        // If there is no data, a foreground check shows the update_success toast.
                        // The date stamp is not written, so the next background call checks again.
                        if (responseData?.data == null) {
                            if (!backboolean) {
                                ToastUtils.showShort(R.string.update_success)
                            }
                            return
                        }
                        if (responseData.data.appLst.isNullOrEmpty()) {
                            if (!backboolean) {
                                ToastUtils.showShort(R.string.update_success)
                            }
                            return
                        }

                        // Only the first listed app is compared. Because only this app was sent,
                        // it is assumed to be this app.
                        val updateAppInfoBto = responseData.data.appLst!![0]
                        CommonLog.e("UpdateAppUtils", "requestUpdate updateAppInfoBto:$updateAppInfoBto")
                        val simpleDateFormat2 = SimpleDateFormat("yyyyMMdd")
                        val format2 = simpleDateFormat2.format(Date(System.currentTimeMillis()))
                        // The stamp is stored here, whether or not the version is newer. So the
                        // daily limit starts only after a response that lists an app.
                        CommonSharedP.set(Utils.getApp(), "update_self_check_date", format2)
                        CommonLog.d(
                            "UpdateAppUtils",
                            "onResponsep kgInfo : ${kgInfo.longVersionCode} ,updateAppInfoBto: ${updateAppInfoBto.verCode}"
                        )
                        // The comparison is strictly less-than. An installed 41 against a server
                        // 42 shows the dialog; equal codes do not.
                        if (kgInfo.longVersionCode < updateAppInfoBto.verCode) {
                            UpdateAppDialog().show(fragment)
                            CommonLog.e("UpdateAppUtils", "requestUpdate need update")
                        }
                    } catch (e2: Exception) {
                        // Errors from JSON parsing, null fields or showing the dialog are logged
                        // and otherwise ignored.
                        CommonLog.e("UpdateAppUtils", "requestUpdate error:" + e2.message)
                    }
                }
            })
        }
    }
}
