package com.cisco.nm.dcm.cs.platform.lifeline;

import com.cisco.nm.dcm.cs.exception.DcmException;

/**
 * Checked exception for generator registration, construction and collection failures; carries an
 * optional cause.
 */
public class DcmLifelineException extends DcmException {

    // Since this class is serializable, it should have a field for the 
    // serial version identifier.
    static final long serialVersionUID = 20050620123456L ;

    public DcmLifelineException(String msg) {
        super(msg);
    }

    public DcmLifelineException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

}
