package com.cisco.nm.xms.xdi.lib.fileoperation;

import java.io.File;

/**
 * <code>FileOperEnvIf</code> interface is used to facilitae operating system specific functionalities.
 * For example, change of file permission and location of temporary directory.
 */
public interface FileOperEnvIf {
    // Set user ID on execution.
    int S_ISUID= 04000;

    // Set group ID on execution.
    int S_ISGID= 02000;

    // Save swapped text even after use.
    int S_ISVTX= 01000;

    // Read, write, and execute by owner.
    int S_IRWXU= 00700;

    // Read by owner.
    int S_IRUSR= 00400;

    // Write by owner.
    int S_IWUSR= 00200;

    // Execute by owner.
    int S_IXUSR= 00100;

    // Read, write, and execute by group.
    int S_IRWXG= 00070;

    // Read by group.
    int S_IRGRP= 00040;

    // Write by group.
    int S_IWGRP= 00020;

    // Execute by group.
    int S_IXGRP= 00010;

    // Read, write, and execute by others.
    int S_IRWXO= 00007;

    // Read by others.
    int S_IROTH= 00004;

    // Write by others.
    int S_IWOTH= 00002;

    // Execute by others.
    int S_IXOTH= 00001;
    
    /**
     * Flags are octal, given by the leading 0, and combined with OR. For example, S_IRUSR|S_IWUSR
     * is 0600, which is 384 in decimal.
     */
    void changeMode(File f, int flags) throws Exception;

    /**
     * When set on FileOperation, this directory is used in place of java.io.tmpdir.
     */
    String getTmpDir();
}
