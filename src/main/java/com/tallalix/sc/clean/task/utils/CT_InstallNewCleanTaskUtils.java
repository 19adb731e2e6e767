package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

/**
 * 安装CleanTask
 * 
 */
public class CT_InstallNewCleanTaskUtils {
    public class doInstallApk extends AsyncTask<Void, Void, Void> {

        private Context doContext;

        public doInstallApk(Context doContext) {
            this.doContext = doContext;
        }

        @Override
        public Void doInBackground(Void... params) {
            return null;
        }

    }

    /**
     * 安装clean task apk
     * @param context
     */
    public void checkCleanTaskServiceVersion(Context context){
        // A new cached pool per call keeps this task from queueing behind other AsyncTasks on the
        // default serial executor.
        new doInstallApk(context).executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Returns true only after the whole asset is written and both streams are closed. Any
     * IOException is logged and gives false; the destination may then hold a partial copy.
     */
    private boolean copyApkFromAssets(Context context, String srcApkName, String desApkPath) {
        boolean copyIsFinish = false;
        try {
            // InputStream 接收传过来的资源文件
            InputStream is = context.getAssets().open(srcApkName);
            File file = new File(desApkPath);
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copyIsFinish;
    }

    /**
     * 安装一个apk文件
     * @param path
     */
    private Boolean installAPK(String path) {
        String[] order = {"pm", "install", "-r", path};
        String result = execCommand(order);
        // The result holds stderr, a newline, then stdout, so "Success" is matched wherever it
        // appears; the contains check already covers both endsWith checks.
        if (result != null && (result.contains("Success") || result.endsWith("Success") || result.endsWith(
                "Success\n"))) {
            return true;
        } else return false;
    }

    /**
     * Runs the command and returns its stderr, then a newline, then its stdout, decoded with the
     * default charset. Returns null if the process cannot start or reading fails.
     */
    private String execCommand(String[] command) {
        ProcessBuilder process = new ProcessBuilder(command);
        Process p = null;
        InputStream ie = null;
        InputStream is = null;
        String result = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p = process.start();
            ie = p.getErrorStream();
            int read = -1;
            while ((read = ie.read()) != -1) {
                out.write(read);
            }
            out.write('\n');
            is = p.getInputStream();
            while ((read = is.read()) != -1) {
                out.write(read);
            }
            byte[] data = out.toByteArray();
            result = new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ie != null) {
                    ie.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (p != null) {
                // Done in finally so the process is ended even when reading throws.
                p.destroy();
            }
        }
        return result;
    }
}
