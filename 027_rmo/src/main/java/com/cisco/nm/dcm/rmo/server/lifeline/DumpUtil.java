/*
 * Copies a branch of the configuration node tree into local directories and measures the result.
 * dumpTreeBranch deletes any earlier copy, then dumpBranch walks the children depth-first through
 * an adapter carrying the system-user credentials set in the constructor. It sends "show config"
 * to each node and writes the reply, or the error's stack trace, into a directory named after that
 * node. getDirectorySize sums the file lengths of the written tree, and getWorkDir gives the
 * scratch directory that sits beside the lifeline package directory.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;

import java.io.File;

/**
 * Utility class that supports collecting a directory from RMO DCM configuration
 * tree to a local file system of the server.
 * 
 */
public class DumpUtil {

    public static final String CONFIG_DUMP_DATA = "data";

    /**
     * Adapter for all node listing and command calls; the constructor attaches system-user
     * credentials before any dump runs.
     */
    ApplDataAdapter adapter = new ApplDataAdapter();

    public void close() {
    }

    /** return work dir TEMP_DUMP_DIR beside the lifeline package dir */
    protected static String getWorkDir() {
        // Keeps the package path up to and including its last separator and appends TEMP_DUMP_DIR,
        // so a package path a/b/pkg yields a/b/workshop.
        String dumpDir = FileUtil.guaranteeFilePath(LlUtil.getPkgDir());
        int pos = dumpDir.lastIndexOf(File.separator);
        return dumpDir.substring(0, pos + File.separator.length())
                + TEMP_DUMP_DIR;
    }

    /**
     * returns total size of a directory tree, -1 on error
     */
    protected static long getDirectorySize(String topDir) {
        // Recurses through subdirectories adding up file lengths. A path that is neither a file
        // nor a directory, such as a missing one, counts as 0, and so does an empty directory.
        try {
            File dir = new File(topDir);
            if (dir.isDirectory()) {
                String[] sub = dir.list();
                long size = 0;
                for (int v = 0; sub != null && v < sub.length; v++) {
                    size += getDirectorySize(new File(dir, sub[v]).getPath());
                }
                return size;
            } else if (dir.isFile()) {
                return dir.length();
            }
            return 0;
        } catch (Throwable th) {
            return -1;
        }
    }

    /**
     * Dump a tree branch to toDir and return the size of the dump
     */
    protected long dumpTreeBranch(String topNode, String toDir) throws DcmLifelineException {
        // The target directory is removed first, so nodes written by an earlier dump cannot
        // inflate the size returned afterwards.
        try {
            File dir = new File(toDir);
            if (dir.isDirectory()) {
                FileUtil.removeDirectory(toDir);
            }
        } catch (Throwable th) {
            throw new DcmLifelineException(th.getMessage(), th);
        }
        dumpBranch(topNode, toDir);
        return getDirectorySize(toDir);
    }

    /**
     * Dump entire sub-tree to a files specified dir.
     */
    private void dumpBranch(String topNode, String toDir)
            throws DcmLifelineException {
        // A node with no children ends the recursion. For child "c" of "/dcm/sw", the node path is
        // "/dcm/sw/c" and its files go in toDir/c, so the directory tree mirrors the node tree.
        try {
            String[] nodes = adapter.listChildNodes(topNode);
            if (nodes == null || nodes.length < 1) {
                return;
            }
            for (int v = 0; v < nodes.length; v++) {
                String node = topNode + (topNode.endsWith("/") ? "" : "/")
                        + nodes[v];
                MgmtCommandEvent.Response resp = adapter.sendCmdReq(node,
                        "show config", null, null);
                String dir = toDir + File.separator + nodes[v];
                // A failed command still gets a directory, holding an "exception" file instead of
                // the data file, and the walk continues into that node's children.
                if (resp.getException() != null) {
                    FileUtil.writeToFile(dir + File.separator + "exception",
                            Converter.stackTraceToString(resp.getException(),
                                    1000), true);
                } else {
                    FileUtil.writeToFile(dir + File.separator + CONFIG_DUMP_DATA,
                            resp.getAttrSet(), true);
                }
                dumpBranch(node, dir);
            }
        } catch (Throwable th) {
            throw new DcmLifelineException(th.getMessage(), th);
        }
    }
    
    public DumpUtil () throws DcmLifelineException{
        try {
            SecInfo user = new SecInfo(SystemUser.getName());
            adapter.setUserSecInfo(user);
        } catch (Throwable th) {
            throw new DcmLifelineException(th.getMessage(), th);
        }
    }
    /**
     * Name of the scratch directory that getWorkDir places beside the package directory.
     */
    public static final String TEMP_DUMP_DIR = "workshop";
}
