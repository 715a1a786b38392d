// Stands in for the VideoProcessor library (com.hw.videoprocessor), which no registry serves.
// The library re-encodes with MediaCodec; this stand-in writes the source unchanged to the output.
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private Integer outWidth;
        private Integer outHeight;
        private Integer bitrate;
        private Integer frameRate;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies the source bytes to the output unchanged, and reads outWidth, outHeight, bitrate
         * and frameRate nowhere, unlike the library, which re-encodes the video with them.
         * Progress is bytes copied over InputStream.available(), which can be less than the full
         * length, hence the clamp to 1.
         */
        public void process() throws IOException {
            if (input == null || output == null) throw new IllegalStateException("input and output are required");
            try (InputStream in = context.getContentResolver().openInputStream(input);
                 OutputStream out = new FileOutputStream(output)) {
                if (in == null) throw new IOException("Cannot open " + input);
                long total = Math.max(1, in.available());
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) listener.onProgress(Math.min(1f, done / (float) total));
                }
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
