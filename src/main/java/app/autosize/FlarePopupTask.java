package app.autosize;

import android.os.Bundle;
import android.os.Message;

import com.obtezo.security.lite.SC_SecurityService;

/** Hands the flare popup request (with its source) to the service's handler, message 92009. */
public final class FlarePopupTask implements Runnable {
    public final SC_SecurityService service;
    public final String fromRes;

    public FlarePopupTask(SC_SecurityService service, String fromRes) {
        this.service = service;
        this.fromRes = fromRes;
    }

    @Override
    public void run() {
        Message msg = service.messageHandler.obtainMessage(92009);
        Bundle bundle = new Bundle();
        bundle.putString("from_res", fromRes);
        msg.setData(bundle);
        service.messageHandler.sendMessage(msg);
    }
}
