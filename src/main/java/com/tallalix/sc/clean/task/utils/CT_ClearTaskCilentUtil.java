/*
 * Binds, as a single instance, to a security service exposed by the settings package and forwards
 * cleanup requests to it. Each public request method first calls bindService, then posts a message
 * to a Handler on the main looper, usually delayed by 300 ms. handleMessage routes each message by
 * its what-code to a handle method, which runs the binder call on a thread pool so the main thread
 * never waits on it. The ServiceConnection sets mService when connected and clears it on
 * disconnect. Each worker checks mService just before calling, so a request made while the service
 * is not connected is dropped without error.
 */
package com.tallalix.sc.clean.task.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

import com.tallalix.sc.common.logs.CT_Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import security.SecurityInterface;

/**
 * 清理相关 工具 类
 */
public class CT_ClearTaskCilentUtil {

    /**
     * Created by getInstance and set back to null by destroy.
     */
    private static CT_ClearTaskCilentUtil sInstance = null;
    private final String TAG = "CT_ClearTaskCilentUtil";
    /**
     * What-codes: sendMSG stores one in Message.what, and handleMessage switches on it.
     */
    private final int MSG_CLEAR_MEMORY = 801;
    private final int MSG_CLEAR_CACHE = 802;
    private final int MSG_CLEAR_MEMORY_AND_CACHE = 803;

    private final int MSG_DO_MASTER_CLEAR = 804;
    private final int MSG_DO_TEST_HELLO_WORLD2 = 805;
    private final int MSG_DO_TEST_HELLO_WORLD3 = 806;



    /**
     * This is a cached pool, so each task may run on its own thread, and two requests can reach
     * the service at the same time and in any order.
     */
    public ExecutorService singleThreadExecutor = Executors.newCachedThreadPool();

    /**
     * Null until onServiceConnected runs, and null again after a disconnect or destroy.
     */
    private SecurityInterface mService = null;
    public Handler myHandler = null;
    /**
     * Set from the result of context.bindService, so later calls do not bind again while it is
     * true.
     */
    private boolean isServiceRegistered = false;

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder leaves no interface to call, and every worker then skips its request.
            if (service == null) {
                mService = null;
            } else {
                // 同进程时直接使用本地接口，否则通过代理访问远程服务
                IInterface localInterface = service.queryLocalInterface("com.security.callbackfunction.ISecurityInterface");
                // queryLocalInterface returns the service object itself when it runs in this
                // process; otherwise the Stub.Proxy sends calls across processes. The descriptor
                // string must match the one the service registers.
                mService = localInterface instanceof SecurityInterface ? (SecurityInterface) localInterface : new SecurityInterface.Stub.Proxy(service);
            }

            CT_Log.logI(TAG + "onServiceConnected()");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays, so onServiceConnected runs again when the service restarts.
            // Pending tasks on this instance find mService null and do nothing.
            mService = null;

            CT_Log.logI(TAG + "onServiceDisconnected()");
        }
    };

    private CT_ClearTaskCilentUtil(Context context) {
        // Because the Handler uses the main looper of the given context, messages are handled on
        // the main thread whichever thread posted them. The constructor then makes the first bind.
        myHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CLEAR_MEMORY:
                        // arg1 carries the toast flag as 1 or 0 and is turned back into a boolean
                        // here. String.valueOf turns a null obj into the text "null".
                        handleClearMemory(String.valueOf(msg.obj), (msg.arg1 == 1) ? true : false);
                        break;
                    case MSG_CLEAR_CACHE:
                        handleClearCache(String.valueOf(msg.obj));
                        break;
                    case MSG_CLEAR_MEMORY_AND_CACHE:
                        handleClearMemoryAndCache(String.valueOf(msg.obj), (msg.arg1 == 1) ? true : false);
                        break;
                    case MSG_DO_MASTER_CLEAR:
                        handleSecurityCenterDoMasterClear();
                        break;
                    case MSG_DO_TEST_HELLO_WORLD2:
                        handleTestHelloWorld2(String.valueOf(msg.obj));
                        break;
                    case MSG_DO_TEST_HELLO_WORLD3:
                        handleTestHelloWorld3(String.valueOf(msg.obj));
                        break;
                    default:
                        break;
                }
            }
        };
        bindService(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. After that, the
     * context argument is ignored.
     */
    public static synchronized CT_ClearTaskCilentUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CT_ClearTaskCilentUtil(context);
        }
        return sInstance;
    }

    /**
     * Used by bindService and unBindService to decide whether a bind is already in place.
     */
    private synchronized boolean getServiceState() {

        return isServiceRegistered;
    }

    public boolean bindService(Context context) {
        CT_Log.logI(TAG + "bindService isServiceRegistered : " + isServiceRegistered + "   mService = " + mService + "");

        // Binds only while not registered; BIND_AUTO_CREATE starts the service if it is not
        // running. If the bind returns false, the flag stays false and the next request tries
        // again.
        if (!getServiceState()) {
            CT_Log.logI(TAG + "will bindService start");
            Intent intent = new Intent();
            intent.setAction("com.security.callbackfunction.ISecurityInterface");
            intent.setPackage("com.android.settings");
            // Setting the package makes the intent explicit, which Android requires for binding to
            // a service by action.
            isServiceRegistered = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            CT_Log.logI(TAG + "will bindService end,bind result = " + isServiceRegistered + "");
        }
        return isServiceRegistered;
    }

    /**
     * The bind comes before the post so that the 300 ms delay gives onServiceConnected a chance to
     * run. If the service is still not connected by then, handleClearCache finds mService null and
     * the request is lost.
     */
    public void clearCache(Context context, String packageNames, boolean isNeedToShowToastOfEnd) {
        bindService(context);
        sendMSG(MSG_CLEAR_CACHE, packageNames, isNeedToShowToastOfEnd);
    }

    public void clearMemory(Context context, String packageNames, boolean isNeedToShowToastOfEnd) {
        bindService(context);
        sendMSG(MSG_CLEAR_MEMORY, packageNames, isNeedToShowToastOfEnd);
    }

    public void clearMemoryAndCache(Context context, String packageNames,
                                    boolean isNeedToShowToastOfEnd) {
        bindService(context);
        sendMSG(MSG_CLEAR_MEMORY_AND_CACHE, packageNames, isNeedToShowToastOfEnd);
    }

    /**
     * Clears the references and the flag without unbinding. After destroy, unBindService sees the
     * flag as false and skips unbinding, so unBindService must come first if the connection should
     * end.
     */
    public void destroy() {
        mService = null;
        sInstance = null;
        isServiceRegistered = false;
    }

    /**
     * mService is read on the worker thread when the task runs, not when the message was posted.
     */
    public void handleClearCache(final String packageNames) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mService != null) {
                        CT_Log.logD(TAG + " handleClearCache() " + Thread.currentThread().getName());
                        mService.n(packageNames);
                    }
                } catch (RemoteException e) {
                    CT_Log.logI(TAG + "handleClearCache exception : " + e.toString());
                }
            }
        });

    }

    public void handleClearMemory(final String packageNames, final boolean isNeedToShowToastOfEnd) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mService != null) {
                        CT_Log.logD(TAG + " handleClearMemory() " + Thread.currentThread().getName());
                        mService.m(packageNames, isNeedToShowToastOfEnd);
                    }
                } catch (RemoteException e) {
                    CT_Log.logI(TAG + "handleClearMemory exception : " + e.toString());
                }
            }
        });

    }

    public void handleClearMemoryAndCache(final String packageNames,
                                          final boolean isNeedToShowToastOfEnd) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mService != null) {
                        CT_Log.logD(TAG + " handleClearMemoryAndCache() " + Thread.currentThread().getName());
                        mService.l(packageNames, isNeedToShowToastOfEnd);
                    }
                } catch (RemoteException e) {
                    CT_Log.logI(TAG + "handleClearMemoryAndCache exception : " + e.toString());
                }
            }
        });

    }

    /**
     * Takes no arguments. It is reached through securityCenterDoMasterClear, which posts an empty
     * string and a false flag that this handler does not read.
     */
    public void handleSecurityCenterDoMasterClear() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mService != null) {
                        CT_Log.logD(TAG + " hanndleSecurityCenterDoMasterClear() " + Thread.currentThread().getName());
                        mService.i();
                    }
                } catch (RemoteException e) {
                    CT_Log.logI(TAG + "hanndleSecurityCenterDoMasterClear exception : " + e.toString());
                }
            }
        });

    }

    public void handleTestHelloWorld2(final String console) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mService != null) {
                        CT_Log.logD(TAG + " testHelloWorld2() " + Thread.currentThread().getName());
                        String result = mService.o(console);
                        CT_Log.logE(TAG + " testHelloWorld2() result = " + result);
                    }
                } catch (RemoteException e) {
                    CT_Log.logI(TAG + "testHelloWorld2 exception : " + e.toString());
                }
            }
        });

    }

    /**
     * Same pattern as handleTestHelloWorld2; it logs the string returned by k.
     */
    public void handleTestHelloWorld3(final String console) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mService != null) {
                        CT_Log.logE(TAG + " handleTestHelloWorld3() run .." + Thread.currentThread().getName());
                        String result = mService.k(console);
                        CT_Log.logE(TAG + " handleTestHelloWorld3() result = " + result);
                    }
                } catch (RemoteException e) {
                    CT_Log.logI(TAG + "handleTestHelloWorld3 exception : " + e.toString());
                }
            }
        });

    }

    /**
     * Posts with the usual 300 ms delay.
     */
    public void securityCenterDoMasterClear(Context context) {
        bindService(context);
        sendMSG(MSG_DO_MASTER_CLEAR, "", false);
    }

    public void sendMSG(int what, String packageNames, boolean isNeedToShowToastOfEnd) {
        // obtainMessage takes a pooled Message that is already targeted at myHandler.
        Message message = myHandler.obtainMessage();
        message.what = what;
        message.obj = packageNames;
        message.arg1 = (isNeedToShowToastOfEnd == true) ? 1 : 0;
        CT_Log.logI(TAG + "sendMSG delay 300 ms.");
        // The 300 ms delay applies to every request posted through this method, even when the
        // service is already connected.
        myHandler.sendMessageDelayed(message, 300);//延时300ms
    }

    /**
     * Builds the same message as sendMSG but posts it at once, so it is handled on the next
     * main-loop pass.
     */
    public void sendMSG_NoDelay(int what, String packageNames, boolean isNeedToShowToastOfEnd) {
        Message message = myHandler.obtainMessage();
        message.what = what;
        message.obj = packageNames;
        message.arg1 = (isNeedToShowToastOfEnd == true) ? 1 : 0;
        CT_Log.logI(TAG + " sendMSG_NoDelay.");
        myHandler.sendMessage(message);//实时发送消息
    }

    /**
     * Posts at once when the service is already connected and waits 300 ms otherwise, so a bind
     * started by the bindService call just above has time to connect.
     */
    public void testHelloWorld2(Context context, final String console) {
        bindService(context);

        if (mService != null) {
            sendMSG_NoDelay(MSG_DO_TEST_HELLO_WORLD2, console, false);
        } else {
            sendMSG(MSG_DO_TEST_HELLO_WORLD2, console, false);
        }
    }

    /**
     * Same connected-or-delayed choice as testHelloWorld2, for what-code 806.
     */
    public void testHelloWorld3(Context context, final String console) {
        bindService(context);

        if (mService != null) {
            sendMSG_NoDelay(MSG_DO_TEST_HELLO_WORLD3, console, false);
        } else {
            sendMSG(MSG_DO_TEST_HELLO_WORLD3, console, false);
        }
    }

    /**
     * Unbinds only if a bind succeeded. unbindService throws IllegalArgumentException when this
     * connection is not bound through that context; the exception is logged and the flag is still
     * cleared.
     */
    public void unBindService(Context context) {
        CT_Log.logI(TAG + "unBindService isServiceRegistered : " + isServiceRegistered + "   mService = " + mService + "");
        if (getServiceState()) {
            CT_Log.logI(TAG + "unBindService");
            try {
                context.unbindService(mServiceConnection);
            } catch (IllegalArgumentException e) {
                CT_Log.logE(TAG + "bindService " + e.toString());
            }
            // Clearing the flag lets a later bindService bind again.
            isServiceRegistered = false;
        }
    }
}
