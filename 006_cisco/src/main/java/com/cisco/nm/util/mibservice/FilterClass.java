/*
 * Selects directory entries whose names end in ".class"; Cli uses it to list loadable MIB classes.
 */
package com.cisco.nm.util.mibservice;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Gets class files from directory.
 */
class FilterClass implements FilenameFilter {
    public boolean accept(File dir,String name) {
        return name.endsWith(".class");
    }
}
