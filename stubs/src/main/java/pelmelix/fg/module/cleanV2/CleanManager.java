/*
 * Stand-in for the cleaning SDK's clean manager (pelmelix.fg, not served by any registry). It
 * scans the device's external storage on its own worker thread and reports through the callbacks:
 * leftover APK files judged against the installed packages, the cache folders of installed apps
 * (Android/data/<pkg>/cache), the Android/data and Android/obb folders of apps no longer installed,
 * empty folders and temp/log files; a chat-app scan groups that app's files by type. cleanRubbish
 * deletes the paths of the entries the app chose (status 1).
 */
package pelmelix.fg.module.cleanV2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.module.lang.MultiLangManager;
import pelmelix.common.module.update.UpdateManager;

public class CleanManager {
    static final int ERROR_NO_STORAGE = 1;
    static final int ERROR_NO_RESULT = 2;

    // Chat-app file groups; the picture/video/voice/file screens filter on these ids.
    static final int GROUP_PICTURE = 1;
    static final int GROUP_VOICE = 2;
    static final int GROUP_FILE = 3;
    static final int GROUP_CACHE = 4;
    static final int GROUP_OTHER = 5;
    static final int GROUP_VIDEO = 1002;

    private static final Set<String> PICTURE = exts("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final Set<String> VIDEO = exts("mp4", "3gp", "mov", "mkv", "avi");
    private static final Set<String> VOICE = exts("amr", "slk", "silk", "mp3", "m4a", "aac", "wav");
    private static final Set<String> DOCUMENT = exts("txt", "apk", "zip", "rar", "7z", "pdf", "html", "htm",
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "vcf");
    private static final Set<String> TEMP = exts("tmp", "temp");
    private static final Set<String> CACHE_DIRS = exts("cache", "temp", "tmp", "xlog");

    private final Context mContext = PELMELIXContext.getApplicaionContext();
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pelmelix-clean");
        thread.setDaemon(true);
        return thread;
    });
    /** Raised by cancelScan and onDestroy; a task stops when it no longer matches its start. */
    private final AtomicInteger mGeneration = new AtomicInteger();
    private volatile boolean mDestroyed;

    private interface Task {
        void run(int generation);
    }

    /** Starts a disk scan; whiteList holds package names and storage paths ("/MultiApp") to skip. */
    public boolean scanDisk(IScanTaskCallBack callBack, Set<String> whiteList) {
        Set<String> skip = whiteList == null ? new HashSet<>() : new HashSet<>(whiteList);
        return submit(generation -> new DiskScan(callBack, skip, generation).run());
    }

    /** Starts a scan of one chat app's folders; the holder's install map gets one entry per group. */
    public boolean privateAppScan(IScanTaskCallBack callBack, String packageName) {
        return submit(generation -> new ChatScan(callBack, packageName, generation).run());
    }

    public boolean cleanRubbish(RubbishHolder holder, ICleanTaskCallBack callBack) {
        return submit(generation -> clean(holder, callBack, generation));
    }

    /** Stops whatever scan or clean is running or queued. */
    public void cancelScan(int scanType) {
        mGeneration.incrementAndGet();
    }

    /** The rules are worked out on the device, so there is nothing to download. */
    public void updateRule(UpdateManager.CheckListener listener, int timeoutMillis) {
        new UpdateManager().check(0L, listener, timeoutMillis);
    }

    public AppGroupDesc getGroupInfo(int groupId) {
        switch (groupId) {
            case GROUP_PICTURE:
                return group(groupId, "图片", "Pictures", "聊天中收发和保存的图片", "Pictures sent, received and saved in chats");
            case GROUP_VOICE:
                return group(groupId, "语音", "Voice", "聊天语音消息", "Voice messages");
            case GROUP_FILE:
                return group(groupId, "文件", "Files", "聊天中收发的文档和安装包", "Documents and packages sent in chats");
            case GROUP_CACHE:
                return group(groupId, "缓存", "Cache", "可以放心清理的缓存和日志", "Cache and logs, safe to clean");
            case GROUP_OTHER:
                return group(groupId, "其他", "Other", "其他数据文件", "Other data files");
            case GROUP_VIDEO:
                return group(groupId, "视频", "Videos", "聊天中收发和保存的视频", "Videos sent, received and saved in chats");
            default:
                return null;
        }
    }

    public void onDestroy() {
        mDestroyed = true;
        mGeneration.incrementAndGet();
        mWorker.shutdown();
    }

    private boolean submit(Task task) {
        if (mDestroyed || mContext == null) {
            return false;
        }
        final int generation = mGeneration.get();
        try {
            mWorker.execute(() -> task.run(generation));
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    private boolean cancelled(int generation) {
        return mGeneration.get() != generation;
    }

    private void clean(RubbishHolder holder, ICleanTaskCallBack callBack, int generation) {
        if (holder == null) {
            callBack.onCleanError(ERROR_NO_RESULT);
            return;
        }
        callBack.onCleanStarted();
        List<String> paths = new ArrayList<>();
        for (RubbishEntity entity : holder.all()) {
            if (entity.isChosen()) {
                paths.addAll(entity.getRubbishKey());
            }
        }
        for (int i = 0; i < paths.size(); i++) {
            if (cancelled(generation)) {
                callBack.onCleanCanceled();
                return;
            }
            delete(new File(paths.get(i)));
            callBack.onCleanProcessChange((i + 1) * 100 / paths.size(), paths.get(i));
        }
        callBack.onCleanFinished();
    }

    private static void delete(File file) {
        File[] children = file.isDirectory() && !isLink(file) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static boolean isLink(File file) {
        return Files.isSymbolicLink(file.toPath());
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory() || isLink(file)) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static Set<String> exts(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    private static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static AppGroupDesc group(int id, String zhTitle, String enTitle, String zhDesc, String enDesc) {
        return new AppGroupDesc(id, MultiLangManager.text(zhTitle, enTitle), MultiLangManager.text(zhDesc, enDesc));
    }

    private Map<String, PackageInfo> installedPackages() {
        Map<String, PackageInfo> installed = new HashMap<>();
        for (PackageInfo info : mContext.getPackageManager().getInstalledPackages(0)) {
            installed.put(info.packageName, info);
        }
        return installed;
    }

    private String label(PackageInfo info) {
        return info.applicationInfo == null ? info.packageName
                : mContext.getPackageManager().getApplicationLabel(info.applicationInfo).toString();
    }

    private static File storageRoot() {
        File root = Environment.getExternalStorageDirectory();
        return root != null && root.isDirectory() ? root : null;
    }

    private final class DiskScan {
        private final IScanTaskCallBack mCallBack;
        private final Set<String> mWhiteList;
        private final int mGenerationAtStart;
        private final RubbishHolder mHolder = new RubbishHolder();
        private Map<String, PackageInfo> mInstalled;

        DiskScan(IScanTaskCallBack callBack, Set<String> whiteList, int generation) {
            mCallBack = callBack;
            mWhiteList = whiteList;
            mGenerationAtStart = generation;
        }

        void run() {
            mCallBack.onScanStarted();
            File root = storageRoot();
            if (root == null) {
                mCallBack.onScanError(ERROR_NO_STORAGE, mHolder);
                return;
            }
            mInstalled = installedPackages();
            walk(root, "", 0);
            if (cancelled(mGenerationAtStart)) {
                mCallBack.onScanCanceled(mHolder);
                return;
            }
            // These entries gather paths from the whole walk, so they are reported at its end.
            for (RubbishEntity entity : mHolder.getmUnInstallRubbishes().values()) {
                mCallBack.onRubbishFound(entity);
            }
            for (RubbishEntity entity : mHolder.getmSystemRubbishes().values()) {
                mCallBack.onRubbishFound(entity);
            }
            mCallBack.onScanFinished(mHolder);
        }

        private boolean skipped(String relative) {
            for (String entry : mWhiteList) {
                if (entry.startsWith("/") && (relative.equals(entry) || relative.startsWith(entry + "/"))) {
                    return true;
                }
            }
            return false;
        }

        private void walk(File dir, String relative, int depth) {
            if (cancelled(mGenerationAtStart) || skipped(relative)) {
                return;
            }
            mCallBack.onDirectoryChange(dir.getPath(), 0);
            if (relative.equals("/Android/data") || relative.equals("/Android/obb")) {
                appFolders(dir, relative);
                return;
            }
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            // Top-level folders (DCIM, Music, Download...) stay even when empty.
            if (children.length == 0 && depth >= 2) {
                system("empty_dir", "空文件夹", "Empty folders", dir, dir.length());
            }
            for (File child : children) {
                if (isLink(child)) {
                    continue;
                }
                if (child.isDirectory()) {
                    walk(child, relative + "/" + child.getName(), depth + 1);
                } else {
                    file(child);
                }
            }
        }

        private void file(File file) {
            String ext = ext(file.getName());
            if (ext.equals("apk")) {
                apk(file);
            } else if (TEMP.contains(ext)) {
                system("temp", "临时文件", "Temp files", file, file.length());
            } else if (ext.equals("log")) {
                system("log", "日志文件", "Log files", file, file.length());
            }
        }

        private void system(String kind, String zh, String en, File file, long size) {
            RubbishEntity entity = mHolder.getmSystemRubbishes().get(kind);
            if (entity == null) {
                entity = new RubbishEntity(RubbishEntity.TYPE_SYSTEM, null, null, MultiLangManager.text(zh, en), true);
                mHolder.getmSystemRubbishes().put(kind, entity);
            }
            entity.add(file.getPath(), size);
        }

        /** An APK the package manager cannot read is broken; otherwise it is judged by version. */
        private void apk(File file) {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), 0);
            String packageName = "";
            String name = file.getName();
            String description;
            boolean suggest;
            if (archive == null) {
                description = MultiLangManager.text("已损坏", "Broken");
                suggest = true;
            } else {
                packageName = archive.packageName;
                if (archive.applicationInfo != null) {
                    archive.applicationInfo.sourceDir = file.getPath();
                    archive.applicationInfo.publicSourceDir = file.getPath();
                    name = pm.getApplicationLabel(archive.applicationInfo).toString();
                }
                PackageInfo installed = mInstalled.get(packageName);
                long newer = installed == null ? 0
                        : PackageInfoCompat.getLongVersionCode(archive) - PackageInfoCompat.getLongVersionCode(installed);
                if (installed == null) {
                    description = MultiLangManager.text("未安装", "Not installed");
                    suggest = false;
                } else if (newer > 0) {
                    description = MultiLangManager.text("新版", "New version");
                    suggest = false;
                } else if (newer < 0) {
                    description = MultiLangManager.text("旧版", "Old version");
                    suggest = true;
                } else {
                    description = MultiLangManager.text("已安装", "Installed");
                    suggest = true;
                }
            }
            RubbishEntity entity = new RubbishEntity(RubbishEntity.TYPE_APK, packageName, name, description, suggest);
            entity.add(file.getPath(), file.length());
            mHolder.getmApkRubbishes().add(entity);
            mCallBack.onRubbishFound(entity);
        }

        /** Android/data or Android/obb: per-app folders, named by package. */
        private void appFolders(File dir, String relative) {
            File[] apps = dir.listFiles(File::isDirectory);
            if (apps == null) {
                return;
            }
            for (File app : apps) {
                String pkg = app.getName();
                if (cancelled(mGenerationAtStart) || skipped(relative + "/" + pkg) || mWhiteList.contains(pkg)) {
                    continue;
                }
                mCallBack.onDirectoryChange(app.getPath(), 0);
                PackageInfo info = mInstalled.get(pkg);
                if (info == null) {
                    RubbishEntity entity = mHolder.getmUnInstallRubbishes().get(pkg);
                    if (entity == null) {
                        entity = new RubbishEntity(RubbishEntity.TYPE_UNINSTALLED, pkg, pkg,
                                MultiLangManager.text("卸载残留", "Uninstall leftovers"), true);
                        mHolder.getmUnInstallRubbishes().put(pkg, entity);
                    }
                    entity.add(app.getPath(), sizeOf(app));
                } else if (relative.endsWith("/data")) {
                    cache(pkg, info, new File(app, "cache"));
                }
            }
        }

        private void cache(String pkg, PackageInfo info, File cacheDir) {
            List<File> files = new ArrayList<>();
            collectFiles(cacheDir, files);
            if (files.isEmpty()) {
                return;
            }
            RubbishEntity entity = new RubbishEntity(RubbishEntity.TYPE_APP, pkg, label(info),
                    MultiLangManager.text("缓存垃圾", "Cache files"), true);
            for (File file : files) {
                entity.add(file.getPath(), file.length());
            }
            mHolder.getmInstallRubbishes().put(pkg, entity);
            mCallBack.onRubbishFound(entity);
        }

        private void collectFiles(File dir, List<File> out) {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory() && !isLink(child)) {
                    collectFiles(child, out);
                } else if (child.isFile()) {
                    out.add(child);
                }
            }
        }
    }

    private final class ChatScan {
        private final IScanTaskCallBack mCallBack;
        private final String mPackage;
        private final int mGenerationAtStart;
        private final RubbishHolder mHolder = new RubbishHolder();
        private String mAppName;

        ChatScan(IScanTaskCallBack callBack, String packageName, int generation) {
            mCallBack = callBack;
            mPackage = packageName;
            mGenerationAtStart = generation;
        }

        /** Where the chat app keeps its files on external storage. */
        private List<String> folders() {
            List<String> folders = new ArrayList<>();
            if ("com.tencent.mm".equals(mPackage)) {
                folders.addAll(Arrays.asList("tencent/MicroMsg", "Pictures/WeiXin", "Download/WeiXin"));
            } else if ("com.tencent.mobileqq".equals(mPackage)) {
                folders.addAll(Arrays.asList("tencent/MobileQQ", "tencent/QQfile_recv", "Pictures/QQ", "Download/QQ"));
            }
            folders.add("Android/data/" + mPackage);
            return folders;
        }

        void run() {
            mCallBack.onScanStarted();
            File root = storageRoot();
            if (root == null) {
                mCallBack.onScanError(ERROR_NO_STORAGE, mHolder);
                return;
            }
            PackageInfo info = installedPackages().get(mPackage);
            mAppName = info == null ? mPackage : label(info);
            for (String folder : folders()) {
                walk(new File(root, folder), false);
            }
            if (cancelled(mGenerationAtStart)) {
                mCallBack.onScanCanceled(mHolder);
                return;
            }
            for (RubbishEntity entity : mHolder.getmInstallRubbishes().values()) {
                mCallBack.onRubbishFound(entity);
            }
            mCallBack.onScanFinished(mHolder);
        }

        private void walk(File dir, boolean inCache) {
            File[] children = dir.listFiles();
            if (children == null || cancelled(mGenerationAtStart)) {
                return;
            }
            mCallBack.onDirectoryChange(dir.getPath(), 1);
            for (File child : children) {
                if (isLink(child)) {
                    continue;
                }
                if (child.isDirectory()) {
                    walk(child, inCache || CACHE_DIRS.contains(child.getName().toLowerCase(Locale.ROOT)));
                } else {
                    entity(groupOf(child.getName(), inCache)).add(child.getPath(), child.length());
                }
            }
        }

        private int groupOf(String name, boolean inCache) {
            String ext = ext(name);
            if (inCache || TEMP.contains(ext) || ext.equals("log")) {
                return GROUP_CACHE;
            } else if (PICTURE.contains(ext)) {
                return GROUP_PICTURE;
            } else if (VIDEO.contains(ext)) {
                return GROUP_VIDEO;
            } else if (VOICE.contains(ext)) {
                return GROUP_VOICE;
            } else if (DOCUMENT.contains(ext)) {
                return GROUP_FILE;
            }
            return GROUP_OTHER;
        }

        /** One entry per group; only the cache group is advised for cleaning. */
        private RubbishEntity entity(int groupId) {
            String key = mPackage + ":" + groupId;
            RubbishEntity entity = mHolder.getmInstallRubbishes().get(key);
            if (entity == null) {
                entity = new RubbishEntity(RubbishEntity.TYPE_APP, mPackage, mAppName,
                        getGroupInfo(groupId).mTitle, groupId == GROUP_CACHE);
                entity.setGroup(groupId);
                mHolder.getmInstallRubbishes().put(key, entity);
            }
            return entity;
        }
    }
}
