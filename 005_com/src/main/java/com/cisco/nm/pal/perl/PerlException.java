/*
 * Checked exception for a missing perl or module directory, a failed perl run, or empty script
 * output in Perl.runSub.
 */
package com.cisco.nm.pal.perl;

public class PerlException extends Exception {

    private static final long serialVersionUID = 6966454870933031866L;

    public PerlException(String msg) {
        super(msg);
    }

    public PerlException() {
    }

    public PerlException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
