package com.cisco.nm.dcm.cs.platform.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bytes to a set of rotating files. The pattern names the files: "%g" stands for the
 * generation (0 is the newest); without it the generation is appended as ".N". When the current
 * file would grow past the limit, the files shift up one generation and the oldest is dropped.
 */
public class FileHandler
{
    private final String pattern;
    private final int limit;
    private final int count;
    private OutputStream out;
    private long written;

    public FileHandler(String pattern, int limit, int count, boolean append) throws IOException
    {
        this.pattern = pattern;
        this.limit = limit;
        this.count = Math.max(1, count);
        open(append);
    }

    public String getPattern()
    {
        return pattern;
    }

    private File file(int generation)
    {
        if (pattern.indexOf("%g") >= 0)
            return new File(pattern.replace("%g", String.valueOf(generation)));
        return new File(generation == 0 ? pattern : pattern + "." + generation);
    }

    private void open(boolean appendToFile) throws IOException
    {
        File f = file(0);
        written = appendToFile && f.exists() ? f.length() : 0;
        out = new FileOutputStream(f, appendToFile);
    }

    private void rotate() throws IOException
    {
        close();
        for (int g = count - 1; g > 0; g--) {
            File from = file(g - 1);
            File to = file(g);
            if (from.exists()) {
                to.delete();
                from.renameTo(to);
            }
        }
        open(false);
    }

    public synchronized void write(byte[] b) throws IOException
    {
        if (out == null)
            open(true);
        if (limit > 0 && written > 0 && written + b.length > limit)
            rotate();
        out.write(b);
        out.flush();
        written += b.length;
    }

    public synchronized void close()
    {
        if (out == null)
            return;
        try {
            out.close();
        } catch (IOException ex) {
            // nothing more can be done with the file
        }
        out = null;
    }
}
