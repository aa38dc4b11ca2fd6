package com.cisco.nm.dcm.app.me.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser's filter that shows folders and the files whose name ends with one suffix (any
 * file when the suffix is empty), under the given description.
 */
public class SimpleFileFilter extends FileFilter {

    private String suffix;
    private String description;

    public SimpleFileFilter(String suffix, String description) {
        this.suffix = suffix == null ? "" : suffix.toLowerCase();
        this.description = description;
    }

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(suffix);
    }

    public String getDescription() {
        return description;
    }
}
