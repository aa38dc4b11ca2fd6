package com.cisco.nm.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends text to a log file and counts the characters in it, so that RotationLog can roll the
 * file over at its size limit. Each write is flushed; a failed write or close is reported on
 * stderr and not thrown.
 */
public class CountingWriter {
    private FileWriter _out;
    private long _count;

    public CountingWriter(String fileName) throws IOException {
        File f = new File(fileName);
        _count = f.length();
        _out = new FileWriter(f, true);
    }

    public long getCount() {
        return _count;
    }

    public void write(String s) {
        try {
            _out.write(s);
            _out.flush();
            _count += s.length();
        } catch (IOException e) {
            System.err.println("CountingWriter: " + e.getMessage());
        }
    }

    public void close() {
        try {
            _out.close();
        } catch (IOException e) {
            System.err.println("CountingWriter: " + e.getMessage());
        }
    }
}
