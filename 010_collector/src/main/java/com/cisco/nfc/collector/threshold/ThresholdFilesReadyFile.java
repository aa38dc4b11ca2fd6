/*
 * Process-wide single registry, named threshold-filesready, to which ThresholdWriter appends each
 * threshold file after writing it.
 */
package com.cisco.nfc.collector.threshold;

import com.cisco.nfc.collector.writer.FilesReadyFileBase;

public class ThresholdFilesReadyFile extends FilesReadyFileBase {

    private static ThresholdFilesReadyFile instance_ = null;

    /**
     * Created lazily on first call, with the lock taken only while it is still null.
     */
    public static ThresholdFilesReadyFile instance() {
        if (instance_ == null) {
            synchronized(ThresholdFilesReadyFile.class) {
                if (instance_ == null) {
                    instance_ = new ThresholdFilesReadyFile();
                }
            }
        }
        return instance_;
    }

    private ThresholdFilesReadyFile() {
        super("threshold-filesready", null, 3);
    }
}
