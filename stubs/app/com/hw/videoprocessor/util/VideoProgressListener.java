// Stands in for the VideoProcessor library (com.hw.videoprocessor), which no registry serves.
package com.hw.videoprocessor.util;

/** Told the share of the work done, 0 to 1. */
public interface VideoProgressListener {
    void onProgress(float progress);
}
