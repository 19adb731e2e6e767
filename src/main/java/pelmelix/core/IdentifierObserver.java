/*
 * Content observer that answers any change notification by asking the stored IdentifierClient to
 * query with the id and key it was built with. When the client is null, it logs an error instead.
 */
package pelmelix.core;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    private IdentifierClient mIdentifierIdClient;
    private int identifierId;
    private String mKey;

    public IdentifierObserver(IdentifierClient identifierIdClient, int idId, String key) {
        super(null);
        mIdentifierIdClient = identifierIdClient;
        identifierId = idId;
        mKey = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        IdentifierClient iClient = mIdentifierIdClient;
        if (iClient != null) {
            iClient.query(identifierId, mKey);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
