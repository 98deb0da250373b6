/*
 * Downloads a URL to a file with the shared OkHttp client and reports progress to a
 * FileDownloadCallback. execute calls onStart on the calling thread, then queues the call; the
 * response body is streamed to the target through save. Progress, done and failure callbacks are
 * posted to a main-looper Handler, so they run on the main thread. Any IOException, including one
 * for a non-2xx status, deletes the partial file and takes the failure path.
 */
package com.braviro.wzjy.student.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask {

    /**
     * Bound to the main looper because OkHttp calls back on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File target;
    private final FileDownloadCallback callback;

    public FileDownloadTask(String url, File target, FileDownloadCallback callback) {
        this.url = url;
        this.target = target;
        this.callback = callback;
    }

    public void execute() {
        callback.onStart();
        Request request = new Request.Builder().url(url).build();
        OkHttpClientMr.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Turning a bad status into an IOException routes it to the catch below,
                        // so it is handled like a network error.
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDone();
                        }
                    });
                } catch (IOException e) {
                    // Removes the partly written file so a failed download does not leave it at
                    // the target path.
                    target.delete();
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        // contentLength returns -1 when the length is unknown; total is then not positive, and no
        // progress is posted.
        long total = response.body().contentLength();
        long start = System.currentTimeMillis();
        long done = 0;
        int lastProgress = -1;
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // A whole percent: 4096 of 10000 bytes gives 40. It never decreases, so each
                    // value is posted at most once.
                    final int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // Clamped to at least 1 ms to avoid division by zero. Speed is in bytes
                        // per second, so 50000 bytes after 250 ms gives 200000.
                        long elapsed = Math.max(1, System.currentTimeMillis() - start);
                        final long speed = done * 1000 / elapsed;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, speed);
                            }
                        });
                    }
                }
            }
        }
    }
}
