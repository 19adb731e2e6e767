/*
 * JCE-serialisable record of nine numeric sync fields, tagged 0 through 8 in declaration order.
 * readFrom treats every tag as optional and keeps the current value when a tag is absent. writeTo
 * always writes retryCount, mode, status, interval and limit, but omits startTime, endTime,
 * errorCode and flags when they are zero. Readers therefore see those four fields as absent.
 */
package pelmelix.core;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncConfig extends JceStruct {
    public long startTime = 0;
    public long endTime = 0;
    public int retryCount = 0;
    public int errorCode = 0;
    public int mode = 0;
    public int status = 0;
    public int interval = 0;
    public int limit = 0;
    public int flags = 0;

    /**
     * Fresh default instance for the JCE framework to fill.
     */
    public JceStruct newInit() {
        return new SyncConfig();
    }

    public void readFrom(JceInputStream jce) {
        startTime = jce.read(startTime, 0, false);
        endTime = jce.read(endTime, 1, false);
        retryCount = jce.read(retryCount, 2, false);
        errorCode = jce.read(errorCode, 3, false);
        mode = jce.read(mode, 4, false);
        status = jce.read(status, 5, false);
        interval = jce.read(interval, 6, false);
        limit = jce.read(limit, 7, false);
        flags = jce.read(flags, 8, false);
    }

    public void writeTo(JceOutputStream jce) {
        if (startTime != 0) {
            jce.write(startTime, 0);
        }

        if (endTime != 0) {
            jce.write(endTime, 1);
        }

        jce.write(retryCount, 2);
        if (errorCode != 0) {
            jce.write(errorCode, 3);
        }

        jce.write(mode, 4);
        jce.write(status, 5);
        jce.write(interval, 6);
        jce.write(limit, 7);

        if (flags != 0) {
            jce.write(flags, 8);
        }

    }
}
