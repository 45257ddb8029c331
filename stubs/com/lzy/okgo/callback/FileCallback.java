// Stand-in for OkGo 2.x (com.lzy.net:okgo): writes the response body to destFileDir/destFileName
// and hands on that file, reporting download progress on the way.
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        String name = TextUtils.isEmpty(destFileName)
                ? response.request().url().pathSegments().get(response.request().url().pathSize() - 1)
                : destFileName;
        File file = new File(dir, name);
        final long total = response.body().contentLength();
        final long start = System.nanoTime();
        long current = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                current += n;
                int percent = total > 0 ? (int) (current * 100 / total) : -1;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final long size = current;
                    final long speed = size * 1000 / Math.max(1, (System.nanoTime() - start) / 1000000);
                    OkGo.getInstance().getDelivery().post(() -> downloadProgress(
                            size, total, total > 0 ? size * 1f / total : 0f, speed));
                }
            }
        }
        return file;
    }
}
