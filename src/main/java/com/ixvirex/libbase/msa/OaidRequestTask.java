package com.ixvirex.libbase.msa;

import com.android.msasdk.FreemeIds;
import com.android.nativelib.NativeLib;

import oaid.ProcessOaidListener;

/** Reads the OAID again and has the native side process the stored one if they still match. */
public class OaidRequestTask implements Runnable {
    private final MsaRepair repair;
    private final String oaid;

    public OaidRequestTask(MsaRepair repair, String oaid) {
        this.repair = repair;
        this.oaid = oaid;
    }

    @Override
    public void run() {
        FreemeIds ids = new FreemeIds(repair.application);
        ids.connect(new ProcessOaidListener(ids, oaid, new NativeLib()));
    }
}
