/*
 * Stand-in for the ORO NetComponents library, which is not served: the members its callers use,
 * handing on to commons-net, its successor. See README.md, "Stand-ins".
 */
package com.oroinc.net.ftp;

/** What FTP reply codes mean. */
public final class FTPReply {
    private FTPReply() {
    }

    /** True for the 2xx codes: the command was completed. */
    public static boolean isPositiveCompletion(int reply) {
        return org.apache.commons.net.ftp.FTPReply.isPositiveCompletion(reply);
    }
}
