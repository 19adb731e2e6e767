/*
 * Keeps an application context and a certificate state for the MdidSdkHelper SDK, then asks that
 * SDK for device identifiers and reports them to an IIdentifierListener. App Startup calls create,
 * which runs init without a certificate. init must have run before getDeviceIds, which otherwise
 * only logs a warning and returns. The certificate is set up either eagerly through init with PEM
 * text, or lazily on each getDeviceIds call from an asset named after the package, until that
 * succeeds. The native library loads once, when the companion is first used.
 */
package com.tallalix.oaid

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.pojo.IdSupplierImpl
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * The only context held statically is the application context taken in init.
 */
@SuppressLint("StaticFieldLeak")
class OaidHelper : Initializer<Unit> {

    companion object {
        private const val TAG = "OaidHelper"
        private const val HELPER_VERSION_CODE = 20230202
        /**
         * Stays false until an InitCert call returns true, so each later getDeviceIds call retries
         * the asset certificate.
         */
        private var isCertInit = false
        private lateinit var ASSET_FILE_NAME_CERT: String // assets/${App包名}.cert.pem
        private lateinit var appContext: Context

        init {
            try {
                System.loadLibrary( "msaoaidsec" )
                // A failed load or a version mismatch is only logged, and later SDK calls are
                // still attempted.
                if (HELPER_VERSION_CODE != MdidSdkHelper.SDK_VERSION_CODE) { Log.w(TAG, "SDK version not match.") }
            } catch (e: Throwable) { Log.e(TAG, "loadLibrary  msaoaidsec 失败", e) }
        }
        /**
         * 获取证书信息 正式文件名为${App包名}.cert.pem 放在assets文件夹下调用initCert时，
         * 证书文件名assets/${App包名}.cert.pem
         * @param cert 证书
         * @return 证书效期等信息
         */
        @SuppressLint("SimpleDateFormat")
        private fun getCertInfo(cert: String): String {
            // Parses the PEM text only to build a log message. The message holds the subject, the
            // validity dates in the device's default time zone, and a Valid, Expired or
            // NotYetValid tag, or a format marker when parsing fails.
            val certBytes = cert.toByteArray()
            val certStream = ByteArrayInputStream(certBytes)
            var x509Cert: X509Certificate
            try {
                val certFactory = CertificateFactory.getInstance("X.509")
                x509Cert = certFactory.generateCertificate(certStream) as X509Certificate; } catch (e: CertificateException) { return "[Cert Format Error]" }
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var certInfo = "Cert: \n" + "SubjectName: " + x509Cert.subjectX500Principal.name + "\n" + "Not Before: " + df.format(x509Cert.notBefore) + "\n" + "Not After: " + df.format(x509Cert.notAfter)
            try {
                x509Cert.checkValidity()
                certInfo = "$certInfo\n[Valid]"
            } catch (e: CertificateExpiredException) { certInfo = "$certInfo\n[Expired]" } catch (e: CertificateNotYetValidException) { certInfo = "$certInfo\n[NotYetValid]" }
            return certInfo
        }

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, cert: String? = null): Boolean {
            appContext = context.applicationContext
            ASSET_FILE_NAME_CERT = "${appContext.packageName}.cert.pem"
            // Without PEM text the SDK is not touched and the current flag is returned, which is
            // false on a first call, leaving the asset certificate to getDeviceIds.
            if(cert.isNullOrEmpty()) return isCertInit
            try {
                // Only Error is caught here and in the other SDK calls, so a linkage failure of
                // the native library is logged rather than thrown, while exceptions still
                // propagate.
                isCertInit = MdidSdkHelper.InitCert(appContext, cert) } catch (e: Error) { Log.e(TAG, "InitCert 失败", e) }
            if (!isCertInit) Log.w(TAG, "getDeviceIds: cert init failed : ${getCertInfo(cert)}")
            return isCertInit
        }

        private fun loadPemFromAssetFile(ctx: Context, assetFileName: String): String {
            val bufReader: BufferedReader
            try {bufReader = BufferedReader(InputStreamReader(ctx.assets.open(assetFileName)))
                bufReader.use {
                val buf = StringBuilder()
                var line: String?
                while (bufReader.readLine().also { line = it } != null) buf.append(line).append('\n')
                return buf.toString() } } catch (e: IOException) { Log.e(TAG, "loadPemFromAssetFile failed") }
            return ""
        }

        /**
         * Shorthand that asks for all three identifiers.
         */
        @JvmStatic
        fun getDeviceIds(isClearDeviceInfoLogWhenRelease: Boolean, identifierListener: IIdentifierListener)
                = getDeviceIds(isClearDeviceInfoLogWhenRelease, true, true, true, identifierListener)

        @JvmStatic
        fun getDeviceIds(isClearDeviceInfoLogWhenRelease: Boolean, isQueryOaid: Boolean, isQueryVaid: Boolean,
                         isQueryAaid: Boolean, identifierListener: IIdentifierListener, ) {
            if(!::appContext.isInitialized) {
                Log.w(TAG, "OaidHelper 未初始化！！！  请检查是否在主进程使用（默认只支持主进程），是否移除了appStartup（需要appStartup） 否则请手动调用init()方法初始化"); return }
            if (!isCertInit) {
                val cert = loadPemFromAssetFile(appContext, ASSET_FILE_NAME_CERT)
                try { isCertInit = MdidSdkHelper.InitCert(appContext, cert) } catch (e: Error) { Log.e(TAG, "InitCert 失败", e) }

                if (!isCertInit) Log.w(TAG, "getDeviceIds: cert init failed : ${getCertInfo(cert)}")
            }

            try { MdidSdkHelper.setGlobalTimeout(5 * 1000) } catch (e: Error) { Log.e(TAG, "setGlobalTimeout 失败", e) }

            // If InitSdk throws, errCode stays 0 and reaches the else branch, where an error is
            // logged and the listener is not called from here.
            var errCode = 0

            try {errCode = MdidSdkHelper.InitSdk(appContext, isClearDeviceInfoLogWhenRelease, isQueryOaid,
                                                                    isQueryVaid, isQueryAaid, identifierListener) } catch (e: Error) { Log.e(TAG, "InitSdk 失败", e) }
            val supplier = IdSupplierImpl()
            // Codes 1008614 and 1008610 only log, with no call to the listener from here. Each
            // other listed code passes a newly created IdSupplierImpl to onSupport at once, so the
            // caller gets one callback from this method.
            when (errCode) {
                1008612 -> {
                    Log.w(TAG, "device not supported")
                    identifierListener.onSupport(supplier) }

                1008613 -> {
                    Log.w(TAG, "failed to load config file")
                    identifierListener.onSupport(supplier) }

                1008611 -> {
                    Log.w(TAG, "manufacturer not supported")
                    identifierListener.onSupport(supplier) }

                1008614 -> Log.i(TAG, "result delay (async)")

                1008615 -> {
                    Log.w(TAG, "sdk call error")
                    identifierListener.onSupport(supplier) }

                1008616 -> {
                    Log.w(TAG, "cert not init or check not pass")
                    identifierListener.onSupport(supplier) }

                1008610 -> Log.i(TAG, "result ok (sync)")

                else -> Log.e(TAG, "getDeviceIds: unknown code: $errCode") }
        }}

    override fun create(context: Context) {
        init(context)
    }

    /**
     * With no dependencies, App Startup can run this initializer without first initializing any
     * others.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = Collections.emptyList()
}
