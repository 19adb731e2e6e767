package config;

import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.utils.CommonSharedP;

/** Keeps the server's hidden-app config (ZYSE010301) in SECURITY_NET under its key. */
public final class HideAppConfigHandler {

    public static void handle(String config) {
        CommonSharedP.set(Utils.getApp(), "ZYSE010301", config);
    }
}
