package com.android.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the system-service app manager (served by SecurityServiceAppManager, bound
 * by SecurityServiceManager). Written by hand in the form the aidl tool gives.
 */
public interface ISecurityServiceAppManager extends IInterface {
    void setComponentEnabledSetting(String packageName, String className, int newState, int flags) throws RemoteException;

    void setApplicationEnabledSetting(String packageName, int newState, int flags) throws RemoteException;

    void forceStopPackage(String packageName, int killUid) throws RemoteException;

    List<String> getRunningAppProcessInfos() throws RemoteException;

    void setMobileData(boolean on) throws RemoteException;

    void setLocationMode(int mode) throws RemoteException;

    void setColorInversion(int mode) throws RemoteException;

    abstract class Stub extends Binder implements ISecurityServiceAppManager {
        private static final String DESCRIPTOR = "com.android.server.ISecurityServiceAppManager";
        static final int TRANSACTION_setComponentEnabledSetting = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setApplicationEnabledSetting = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_forceStopPackage = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getRunningAppProcessInfos = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setMobileData = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setLocationMode = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setColorInversion = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISecurityServiceAppManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISecurityServiceAppManager) {
                return (ISecurityServiceAppManager) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_setComponentEnabledSetting || code > TRANSACTION_setColorInversion) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_setComponentEnabledSetting:
                    setComponentEnabledSetting(data.readString(), data.readString(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_setApplicationEnabledSetting:
                    setApplicationEnabledSetting(data.readString(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_forceStopPackage:
                    forceStopPackage(data.readString(), data.readInt());
                    break;
                case TRANSACTION_getRunningAppProcessInfos:
                    List<String> result = getRunningAppProcessInfos();
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                case TRANSACTION_setMobileData:
                    setMobileData(data.readInt() != 0);
                    break;
                case TRANSACTION_setLocationMode:
                    setLocationMode(data.readInt());
                    break;
                default:
                    setColorInversion(data.readInt());
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ISecurityServiceAppManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void setComponentEnabledSetting(String packageName, String className, int newState, int flags) throws RemoteException {
                Parcel data = request();
                data.writeString(packageName);
                data.writeString(className);
                data.writeInt(newState);
                data.writeInt(flags);
                call(TRANSACTION_setComponentEnabledSetting, data).recycle();
            }

            @Override
            public void setApplicationEnabledSetting(String packageName, int newState, int flags) throws RemoteException {
                Parcel data = request();
                data.writeString(packageName);
                data.writeInt(newState);
                data.writeInt(flags);
                call(TRANSACTION_setApplicationEnabledSetting, data).recycle();
            }

            @Override
            public void forceStopPackage(String packageName, int killUid) throws RemoteException {
                Parcel data = request();
                data.writeString(packageName);
                data.writeInt(killUid);
                call(TRANSACTION_forceStopPackage, data).recycle();
            }

            @Override
            public List<String> getRunningAppProcessInfos() throws RemoteException {
                Parcel reply = call(TRANSACTION_getRunningAppProcessInfos, request());
                try {
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setMobileData(boolean on) throws RemoteException {
                Parcel data = request();
                data.writeInt(on ? 1 : 0);
                call(TRANSACTION_setMobileData, data).recycle();
            }

            @Override
            public void setLocationMode(int mode) throws RemoteException {
                Parcel data = request();
                data.writeInt(mode);
                call(TRANSACTION_setLocationMode, data).recycle();
            }

            @Override
            public void setColorInversion(int mode) throws RemoteException {
                Parcel data = request();
                data.writeInt(mode);
                call(TRANSACTION_setColorInversion, data).recycle();
            }
        }
    }
}
