/*
 * Checks a server for a newer app version, offers it in a dialog, downloads the package while
 * showing progress in a notification, then launches the system installer. Control runs from
 * checkUpdate to the network callback, then to showNoticeDialog. On confirm it goes either
 * straight to installApk for a file already on disk, or to showDownloadDialog, the download
 * thread, mHandler and finally installApk. The steps share instance fields: versionName and
 * mSavePath fix the package path through getApkFile, and urlapk feeds the download. The worker
 * thread writes progress and the handler reads it, while notif and manager are reused for every
 * notification update. checkUpdate must run first, with a Context that is a FragmentActivity.
 */
package com.bridavan.fishregiment.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.AppPath;
import com.welrarix.lib_base.utils.ToastUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.StartupsPageActivity;
import com.bridavan.fishregiment.bean.VersionBean;
import com.bridavan.fishregiment.fragment.UpDateDialogFragment;
import com.bridavan.fishregiment.net.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManagers {
  /* 下载中 */
    private static final int DOWNLOAD = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;

    private String versionName;/* 版本名，也用作安装包文件名 */
    private String mSavePath;/* 外存sdcard存放路径 */
    /**
     * Package download address taken from the version response and read by the download thread.
     */
    private String urlapk;
    private Notification notif;
    private NotificationManager manager;
    private int progress;/* 记录进度条数量 */
    private Context mContext;
    /**
     * Checked after each buffer write; when true the loop stops, leaving the partial .tmp file in
     * place.
     */
    private boolean cancelUpdate = false;/* 是否取消更新 */
    private static UpdateManagers singleton = null;

    //创建channelId
    private static final String YOUR_CHANNEL_ID = "123456"; //自定义渠道id

    //创建channelName
    private static final String YOUR_CHANNEL_NAME = "linxiaoyu"; //自定义渠道name

    private String description;//更新内容
    private boolean isforce;//是否强制更新

    /**
     * Each call builds a new object and stores it in singleton, so every caller gets a separate
     * instance with its own fields.
     */
    public static UpdateManagers getInstance() {
        singleton = new UpdateManagers();
        return singleton;
    }


    /**
     * 通过Update界面进入版本检测并下载
     *
     * @param context
     * @param autoUpdate
     *            true 时若已是最新版本则提示
     */
    public void checkUpdate(Context context, final boolean autoUpdate) {
        mContext = context;
        // The response handler runs asynchronously, and every field below is filled there before
        // any dialog appears.
        new Api(mContext).get_version(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String url, String response) {
                try {

                    VersionBean versionBean = GsonUtil.GsonToBean(response,VersionBean.class);

                    int apkVersionCode = versionBean.getCode();
                    int versionCode = getVersion();

                    versionName = versionBean.getVersion_name();

                    urlapk = versionBean.getDownload_url();

                    // A forced update only when is_must is exactly "1". A null value throws, and
                    // the catch below then drops the whole response silently.
                    isforce = versionBean.getIs_must().equals("1")?true:false;

                    description = versionBean.getDescription();

                    // Compares integer version codes only; an equal or lower server code counts as
                    // up to date.
                    if (versionCode < apkVersionCode) {
                        showNoticeDialog();
                    }else {
                        if (autoUpdate) {
                            ToastUtil.showShort(mContext,"已经是最新版本");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /* 获取当前程序的版本号 */
    private int getVersion() {

        // Stays 0 if the package lookup fails, which makes any positive server code look newer.
        int versionCode = 0;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    mContext.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void showNoticeDialog(){
        UpDateDialogFragment upDateDialogFragment = new UpDateDialogFragment(mContext,versionName,description,isforce);
        // Casts mContext, so checkUpdate must have received a FragmentActivity. Otherwise the
        // ClassCastException is swallowed by the catch in the response handler.
        upDateDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(),"");
        upDateDialogFragment.setClickListener(new UpDateDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick() {
                String savePath = new AppPath(mContext).getDownLoadPath();
                // Sets mSavePath before getApkFile reads it together with versionName; the
                // download thread later computes the same value again.
                mSavePath = savePath + "bridavan";
                File file = getApkFile();
                if (file == null) {
                    return;
                }

                /* 安装包已下载则直接安装 */
                if (file.exists()) {
                    // An existing file counts as complete, because the download only gives a file
                    // this name after reading it fully.
                    installApk();
                }else {
                    Toast.makeText(mContext,"后台更新中,请稍后...",Toast.LENGTH_LONG).show();
                    showDownloadDialog();
                }
            }
        });
    }
    /**
     * 显示下载通知并开始下载
     *
     */
    private void showDownloadDialog() {
        // Android O and later need a channel before posting. Both branches attach the same custom
        // layout and post under id 0, which the handler later updates in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            //创建 通知O
            CreateNotificationChannel(manager);
            Notification.Builder builder = new Notification.Builder(mContext,YOUR_CHANNEL_ID);
            notif = builder.build();
            notif.icon = R.drawable.img_mine_logo;
            notif.tickerText = "更新通知";

            /* 这个是下载的布局 */
            notif.contentView = new RemoteViews(mContext.getPackageName(),
                    R.layout.update_manager);

            manager.notify(0, notif);
        } else {
            Intent intent = new Intent(mContext, StartupsPageActivity.class);
            PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent, 0);

            manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notif = new Notification();
            notif.icon = R.drawable.img_mine_logo;
            notif.tickerText = "更新通知";

            /* 这个是下载的布局 */
            notif.contentView = new RemoteViews(mContext.getPackageName(),
                    R.layout.update_manager);

            manager.notify(0, notif);
        }
        // 下载文件
        downloadApk();
    }


    private void CreateNotificationChannel(NotificationManager notificationManager) {

        // 以最低重要度创建更新通知渠道
            NotificationChannel channel = new NotificationChannel(YOUR_CHANNEL_ID, YOUR_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);

        // The channel uses the lowest importance, so the progress notification appears quietly,
        // without sound.
        notificationManager.createNotificationChannel(channel);


    }

    /* 下载包 */
    private void downloadApk() {
        // The transfer runs on a new thread, and its results come back only through mHandler
        // messages.
        new downloadApkThread().start();
    }
    /**
     * Last progress step reported, in multiples of 5, used to throttle handler messages. As a
     * field it is not reset between downloads on the same instance.
     */
    int downloadCount = 0;
    /* 下载安装包的线程 */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                String sdpath;
                // 判断SD卡是否已挂载
                if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    sdpath = new AppPath(mContext).getDownLoadPath();
                    // Recomputes the same path as showNoticeDialog; a null from getApkFile ends
                    // the thread without sending any message.
                    mSavePath = sdpath + "bridavan";
                    File apkFile = getApkFile();
                    if (apkFile == null) {
                        return;
                    }
                    URL url = new URL(urlapk);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Bytes go to a .tmp sibling and are renamed at the end, so the final .apk
                    // name never refers to a partial file.
                    File tmpFile = new File(apkFile.getPath() + ".tmp");
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        int numread = is.read(buf);
                        // At end of stream read returns -1, which is added to count before the end
                        // check runs.
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        Log.i("progress","progress==="+progress);
                        Log.i("progress","count==="+count+numread);
                        // 更新进度
                        if (downloadCount == 0 || progress - 5 > downloadCount) {
                            downloadCount += 5;
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                        // A non-positive read ends the transfer: the temp file is closed and
                        // renamed, and DOWNLOAD_FINISH is sent only if the rename succeeds.
                        if (numread <= 0) {
                            // 下载完成
                            fos.close();
                            if (tmpFile.renameTo(apkFile)) {
                                mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            }
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 取消更新时停止下载.
                    // Reached after a break or a cancellation; closing the already closed file
                    // stream again has no effect.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /* 更新进度条 */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Because it was built with the no-argument Handler constructor, this runs on the
            // Looper of the thread that created the object, so notification updates happen off the
            // download thread. It reads the progress value the worker last wrote.
            switch (msg.what) {
                case DOWNLOAD:
                   notif.contentView.setTextViewText(R.id.content_view_text1, "正在下载(" + progress+ "%)");
                    notif.contentView.setProgressBar(R.id.content_view_progress, 100, progress, false);
                    manager.notify(0, notif);
                    break;
                case DOWNLOAD_FINISH:
                    notif.contentView.setTextViewText(R.id.content_view_text1, "下载完成！");
                    notif.contentView.setProgressBar(R.id.content_view_progress, 100, 100, false);
                    // After the final notification update, the installer is launched from this
                    // same thread.
                    manager.notify(0, notif);
                    // 安装文件
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    /* 下载完成后自动安装 */
    private void installApk() {
        File apkfile = getApkFile();
        if (apkfile == null || !apkfile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 安卓7.0之前版本
            uri = Uri.fromFile(apkfile);

            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // 安卓7.0和7.0之后版本
            uri = FileProvider.getUriForFile(mContext, "com.bridavan.fishregiment.fileprovider", apkfile);
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        mContext.startActivity(i);
    }
    /* 安装包文件，须位于下载目录之内 */
    private File getApkFile() {
        // Resolves versionName.apk inside mSavePath and returns it only if its canonical path
        // stays under that directory. A name that escapes it, such as one containing ../, or an
        // IOException, gives null, and every caller stops on null.
        File dir = new File(mSavePath);
        File apkFile = new File(dir, versionName + ".apk");
        try {
            String base = dir.getCanonicalPath() + File.separator;
            if (apkFile.getCanonicalPath().startsWith(base)) {
                return apkFile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private OnInstallListener listener;

    public void setInstallListener(OnInstallListener listener) {
        this.listener = listener;
    }

    /**
     * Callback with a single install method, stored through setInstallListener.
     */
    public interface OnInstallListener {
        void install();
    }
}
