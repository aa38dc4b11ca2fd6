/*
 * Carries a transfer failure in one of three forms: a negative code constant, a message, or a
 * nested cause held in detail. When detail is set, getMessage reports the cause in place of the
 * exception's own message.
 */
package com.cisco.nm.xms.ctm.filetransfer;

public class CTMFileTransferException extends Exception {
    public static final int SOURCE_FILE_NOT_FOUND = -1;
    public static final int HOST_UNRECHABLE = -2;
    public static final int DESTINATION_FILE_NOT_FOUND = -3;
    public static final int TRANSFER_INTERRUPTED = -4;
    public static final int DESTINATION_INVALID = -5;

    public Throwable detail;
    private static int id = 0;

    CTMFileTransferException() {
        super();
    }

    CTMFileTransferException(String s) {
        super(s);
    }

    CTMFileTransferException(String s, Throwable ex) {
        super(s);
        detail = ex;
    }

    CTMFileTransferException(Throwable ex) {
        detail = ex;
    }

    /**
     * The code goes into the static id, not into the instance, so getID returns the code of the
     * most recent exception built this way, and the message stays null.
     */
    CTMFileTransferException(int id) {
        CTMFileTransferException.id = id;
    }

    public String getMessage() {
        if (detail == null) {
            return super.getMessage();
        } else {
            return "nested exception is: \n\t" + detail.toString();
        }
    }

    public static int getID() {
        return id;
    }
}
