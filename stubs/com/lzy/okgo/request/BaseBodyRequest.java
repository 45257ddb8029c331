// Stand-in for OkGo 2.x (com.lzy.net:okgo): a request with a body (form, multipart with files, or
// raw JSON), whose upload progress goes to the callback.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private final String method;
    private boolean isMultipart;
    private String json;

    protected BaseBodyRequest(String method, String url) {
        super(url);
        this.method = method;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R isMultipart(boolean multipart) {
        isMultipart = multipart;
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFiles(key, files);
        return (R) this;
    }

    /** The body becomes this JSON text as it is; params are then not sent. */
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(p.getKey(), p.getValue());
        }
        for (Map.Entry<String, List<File>> p : params.fileParamsMap.entrySet()) {
            for (File f : p.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                multipart.addFormDataPart(p.getKey(), f.getName(), RequestBody.create(
                        MediaType.parse(type == null ? "application/octet-stream" : type), f));
            }
        }
        return multipart.build();
    }

    @Override
    protected Request.Builder newRequest(final AbsCallback<?> callback) {
        final RequestBody body = body();
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long start = System.nanoTime();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;
                    private int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        int percent = total > 0 ? (int) (written * 100 / total) : 100;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long current = written;
                            final long speed = current * 1000 / Math.max(1, (System.nanoTime() - start) / 1000000);
                            OkGo.getInstance().getDelivery().post(() -> callback.upProgress(
                                    current, total, total > 0 ? current * 1f / total : 1f, speed));
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
        return new Request.Builder().url(url).method(method, counted);
    }
}
