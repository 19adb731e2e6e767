package oaid;

import android.util.Log;

import com.android.msasdk.FreemeIds;
import com.android.msasdk.IConnect;
import com.android.nativelib.NativeLib;
import com.ixvirex.libbase.msa.MsaRepair;

/**
 * Connect callback that passes sourceOaid to native processing only when it equals the OAID read
 * now.
 */
public final class ProcessOaidListener implements IConnect {
    public final FreemeIds ids;
    public final String sourceOaid;
    public final NativeLib nativeLib;

    public ProcessOaidListener(FreemeIds tallalixIds, String str, NativeLib nativeLib2) {
        this.ids = tallalixIds;
        this.sourceOaid = str;
        this.nativeLib = nativeLib2;
    }

    @Override
    public final void connectSuccess(boolean p_Success) {
        if (p_Success) {
            if (ids.isSupported()) {
                String oAID = ids.getOAID();
                ids.shutDown();
                // Null becomes an empty string, but sourceOaid itself must be non-null or equals
                // throws.
                if (oAID == null) {
                    oAID = "";
                }
                Log.d("MsaRepair", new StringBuilder("src :").append(sourceOaid).append(",new:").append(oAID).toString());
                // In test mode the fixed value replaces the device OAID for the comparison, while
                // the log above still shows the device value.
                String oaid = MsaRepair.testMode.booleanValue() ? "C8970F39-20CD8EA6-4B6A91B8-E60D3AD1" : oAID;
                // Data is processed only when the stored OAID still matches the current one
                if (sourceOaid.equals(oaid)) {
                    Log.d("MsaRepair", "process data");
                    nativeLib.processJNI(sourceOaid);
                    Log.d("MsaRepair", "process data end");
                    return;
                }
                return;
            }
            ids.shutDown();
            return;
        }
        Log.d("MsaRepair", "getoaid fail");
    }

}
