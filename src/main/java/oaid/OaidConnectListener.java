package oaid;

import android.util.Log;

import com.android.msasdk.FreemeIds;
import com.android.msasdk.IConnect;
import com.android.nativelib.NativeLib;
import com.ixvirex.libbase.msa.MsaRepair;
import com.ixvirex.libbase.msa.OaidRequestTask;

/**
 * Connect callback that reads the OAID and starts a request only when the native check returns 0
 * for it.
 */
public final class OaidConnectListener implements IConnect {
    public final MsaRepair repair;
    public final FreemeIds ids;

    public OaidConnectListener(MsaRepair msaRepair, FreemeIds tallalixIds) {
        this.repair = msaRepair;
        this.ids = tallalixIds;
    }

    @Override
    public final void connectSuccess(boolean p_Success) {
        if (p_Success) {
            if (ids.isSupported()) {
                String oAID = ids.getOAID();
                // In test mode a fixed OAID replaces the one reported by the device
                if (MsaRepair.testMode) {
                    oAID = "C8970F39-20CD8EA6-4B6A91B8-E60D3AD1";
                }
                // The connection is closed right after reading, so later steps use only the local
                // OAID string.
                ids.shutDown();
                // A null OAID becomes an empty string, so the log and the native check never
                // receive null.
                if (oAID == null) {
                    oAID = "";
                }
                Log.d("MsaRepair", "getoaid:" + oAID);
                MsaRepair msaRepair = repair;
                boolean needRequest = new NativeLib().checkSameJNI(oAID) == 0;
                Log.d("MsaRepair", "needRequest:" + needRequest);
                if (needRequest) {
                    // The request runs on its own thread, so this callback returns without waiting
                    // for it.
                    new Thread(new OaidRequestTask(msaRepair, oAID)).start();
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
