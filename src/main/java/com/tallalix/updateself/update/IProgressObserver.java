/*
 * Defines a Binder interface that reports progress as two ints and completion as one result code.
 * Stub is the receiving side: onTransact checks the interface token, reads the arguments and calls
 * the subclass's update or finished. Proxy is the sending side: it writes the token and arguments
 * into a Parcel and makes a blocking transact call on the remote binder. asInterface returns the
 * local Stub itself when the binder lives in the same process, and wraps any other binder in a
 * Proxy. Default ignores every call.
 */
package com.tallalix.updateself.update;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProgressObserver extends IInterface {
    void finished(int resultType) throws RemoteException;

    void update(int i, int i2) throws RemoteException;

    abstract class Stub extends Binder implements IProgressObserver {
        private static final String DESCRIPTOR = "com.tallalix.updateself.update.IProgressObserver";
        /**
         * Proxy.transact and the onTransact switch share these codes and must agree on them;
         * otherwise a call reaches the wrong method or falls through to Binder's default handling.
         */
        public static final int TRANSACTION_finished = 2;
        public static final int TRANSACTION_update = 1;

        public static class Proxy implements IProgressObserver {
            /**
             * Process-wide fallback that Proxy uses when the remote binder does not handle a
             * transaction; it can be set at most once, through setDefaultImpl.
             */
            public static IProgressObserver sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void finished(int resultType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(resultType);
                    // When transact returns false and a fallback exists, the call goes to the
                    // fallback locally. Otherwise readException rethrows any exception the remote
                    // side recorded in the reply.
                    if (!this.mRemote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().finished(resultType);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void update(int current, int total) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(current);
                    _data.writeInt(total);
                    if (!this.mRemote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().update(current, total);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process finds it
            // through queryLocalInterface and skips parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static IProgressObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IProgressObserver)) {
                return new Proxy(obj);
            }
            return (IProgressObserver) iin;
        }

        public static IProgressObserver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IProgressObserver impl) {
            // The first non-null implementation wins; a later call or a null argument returns
            // false and leaves the fallback unchanged.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor query transaction
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates the arguments left to right, so the ints are read in the
                        // order Proxy wrote them: current, then total.
                        update(data.readInt(), data.readInt());
                        // Lets the caller's readException return normally.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        finished(data.readInt());
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }

    class Default implements IProgressObserver {
        public IBinder asBinder() {
            return null;
        }

        public void finished(int resultType) throws RemoteException {
        }

        public void update(int current, int total) throws RemoteException {
        }
    }
}
