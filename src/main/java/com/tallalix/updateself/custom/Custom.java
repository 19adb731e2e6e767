/*
 * Supplies the values the self-update needs to identify the build and reach its server. The APK
 * name, download path and update URL come from meta-data on the InstallService manifest entry. The
 * channel and customer ids are chosen among a value stored by UpdateSelfUtil, a system property
 * and the bundled channel asset, in an order that depends on the build type. The query URL list is
 * built once into a static list and shared by every later call.
 */
package com.tallalix.updateself.custom;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.tallalix.updateself.app.InstallService;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.util.StringUtils;
import com.tallalix.updateself.util.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class Custom
{
    private static String TAG = "Custom";

    public static final String APK_NAME = "UPDATESELF_APKNAME";
    public static final String UPDATE_URL = "UPDATESELF_UPDATEURL";
    public static final String UPDATE_DIR_PATH = "/TallalixUpdateSelf/";
    public static final String DOWNLOAD_PATH = "UPDATESELF_DOWNLOADPATH";

    private static final String CHANNEL_ID = "cp";
    private static final String APP_ID = "td";

    /**
     * Filled on the first getUpdateQueryUrls call and never cleared, so the manifest URL is read
     * only once per process.
     */
    private static ArrayList defaultUrls = new ArrayList(3);

    public static String getAPKName(Context context){
        return getMeteData(context, APK_NAME);
    }

    /**
     * Launcher-type or third-party-channel builds prefer the stored channel, then the system
     * property, then the asset's cp key. Other builds use the asset first with the property as
     * fallback, and never consult the stored value. For example, with nothing stored and an empty
     * property, both paths end at the asset value.
     */
    public static String getChannelID(Context context)
    {
        boolean isLauncherType = UpdateSelfUtil.isLauncherType(context);
        boolean isUse3rdChannel = UpdateSelfUtil.isUse3rdChannel(context);
        Logcat.d(TAG, ">>>>>>>>getChannelID isLauncherType = " + isLauncherType + ",isUse3rdChannel:" + isUse3rdChannel);

        if(isLauncherType || isUse3rdChannel)
        {
            String channel = UpdateSelfUtil.getChannelId(context);
            Logcat.d(TAG, ">>>>>>>>getChannelID sp channel:" + channel);
            if(StringUtils.isEmpty(channel))
            {
                String con = Utils.getSystemProperties(context , "ro.build.freemeos_channel_no" , "");
                if(StringUtils.isEmpty(con))
                {
                    channel = getProductData(context,CHANNEL_ID);
                }
                else
                {
                    channel = con;
                }
            }
            return channel;
        }
        else
        {
            String channel = getProductData(context,CHANNEL_ID);
            if(StringUtils.isEmpty(channel))
            {
                channel = Utils.getSystemProperties(context , "ro.build.freemeos_channel_no" , "");
            }
            return channel;
        }
    }

    /**
     * Same precedence as getChannelID, but chosen on launcher type alone and read from the asset's
     * td key.
     */
    public static String getCustomID(Context context)
    {
        Logcat.d(TAG, ">>>>>>>>getCustomID isLauncerType = " + UpdateSelfUtil.isLauncherType(context));

        if(UpdateSelfUtil.isLauncherType(context))
        {
            String customid = UpdateSelfUtil.getCustomerId(context);
            if(StringUtils.isEmpty(customid))
            {
                String customidNo = Utils.getSystemProperties(context , "ro.build.freemeos_customer_no" , "");
                if(StringUtils.isEmpty(customidNo))
                {
                    customid = getProductData(context,APP_ID);
                }
                else
                {
                    customid = customidNo;
                }
            }
            return customid;
        }
        else
        {
            String customId = getProductData(context,APP_ID);
            if(StringUtils.isEmpty(customId))
            {
                customId = Utils.getSystemProperties(context , "ro.build.freemeos_customer_no" , "");
            }
            return customId;
        }
    }

    public static String getDownloadPtah(Context context){
        return getMeteData(context, DOWNLOAD_PATH);
    }

    /**
     * Returns null when InstallService is not found in this package or the key has no string
     * value.
     */
    private static String getMeteData(Context context, String metaData)
    {
        ComponentName cn = new ComponentName(context, InstallService.class);

        ServiceInfo info = null;
        try
        {
            info = context.getPackageManager().getServiceInfo(cn, PackageManager.GET_META_DATA);

            String value = info.metaData.getString(metaData);
            if (null != value)
            {
                return value;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * Loads assets/channel as a properties file and returns the named property. It returns an
     * empty string when the key is absent or the asset cannot be read, and the finally block
     * closes the stream on both paths.
     */
    public static String getProductData(Context context,String name)
    {
        String value ="";
        InputStream input = null;
        Properties prop = new Properties();
        AssetManager assetManager = context.getResources().getAssets();
        try {
            input = new DataInputStream(assetManager.open("channel"));
            prop.load(input);
            value = prop.getProperty(name,"");
            return value;
        } catch (IOException e) {
            e.printStackTrace();
        }finally
        {
            if(input != null)
            {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Only the manifest value; unlike getUpdateQueryUrls it adds no defaults.
     */
    public static String getUpdateQueryUrl(Context context){
        return getMeteData(context, UPDATE_URL);
    }
    /**
     * A non-empty manifest URL is moved to the front without duplication. If it equals the second
     * default, the list becomes that URL followed by the first default; any other URL gives three
     * entries. The list itself is returned, so changes a caller makes persist for later calls.
     */
    public static ArrayList<String> getUpdateQueryUrls(Context context){
        if (defaultUrls.isEmpty()){
            defaultUrls.add("https://update1.example:2525");
            defaultUrls.add("https://update2.example");
            String url = getMeteData(context, UPDATE_URL);
            if (!TextUtils.isEmpty(url)){
                if(defaultUrls.contains(url)){
                    defaultUrls.remove(url);
                }
                defaultUrls.add(0, url);
            }
        }
        return defaultUrls;
    }
}
