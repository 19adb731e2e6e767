package security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The settings app's security service (com.security.callbackfunction.ISecurityInterface), which
 * frees memory and caches of the given comma-separated packages. Written by hand in the form the
 * aidl tool gives.
 */
public interface SecurityInterface extends IInterface {
    String DESCRIPTOR = "com.security.callbackfunction.ISecurityInterface";

    /** Master clear of the security center. */
    void i() throws RemoteException;

    String k(String console) throws RemoteException;

    /** Frees memory and caches of the packages. */
    void l(String packageNames, boolean showToast) throws RemoteException;

    /** Frees memory of the packages. */
    void m(String packageNames, boolean showToast) throws RemoteException;

    /** Clears the caches of the packages. */
    void n(String packageNames) throws RemoteException;

    String o(String console) throws RemoteException;

    abstract class Stub extends Binder implements SecurityInterface {
        static final int TRANSACTION_i = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_k = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_l = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_m = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_n = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_o = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= TRANSACTION_i && code <= TRANSACTION_o) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_i:
                    i();
                    break;
                case TRANSACTION_k:
                    String k = k(data.readString());
                    reply.writeNoException();
                    reply.writeString(k);
                    return true;
                case TRANSACTION_l:
                    l(data.readString(), data.readInt() != 0);
                    break;
                case TRANSACTION_m:
                    m(data.readString(), data.readInt() != 0);
                    break;
                case TRANSACTION_n:
                    n(data.readString());
                    break;
                case TRANSACTION_o:
                    String o = o(data.readString());
                    reply.writeNoException();
                    reply.writeString(o);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements SecurityInterface {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private String call(int code, String text, Boolean flag, boolean hasResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (code != TRANSACTION_i) {
                        data.writeString(text);
                    }
                    if (flag != null) {
                        data.writeInt(flag ? 1 : 0);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return hasResult ? reply.readString() : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void i() throws RemoteException {
                call(TRANSACTION_i, null, null, false);
            }

            @Override
            public String k(String console) throws RemoteException {
                return call(TRANSACTION_k, console, null, true);
            }

            @Override
            public void l(String packageNames, boolean showToast) throws RemoteException {
                call(TRANSACTION_l, packageNames, showToast, false);
            }

            @Override
            public void m(String packageNames, boolean showToast) throws RemoteException {
                call(TRANSACTION_m, packageNames, showToast, false);
            }

            @Override
            public void n(String packageNames) throws RemoteException {
                call(TRANSACTION_n, packageNames, null, false);
            }

            @Override
            public String o(String console) throws RemoteException {
                return call(TRANSACTION_o, console, null, true);
            }
        }
    }
}
