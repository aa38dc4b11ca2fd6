/*
 * Exception carrying a TL1 error code, an optional TL1 output message and a flag saying whether
 * the session should be torn down.
 */
package com.cisco.nm.pal.cli.session.tl1.interactions;

import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputMessage;

public class TL1Exception extends Exception {  
    private String code;
    private boolean teardownSession = true; //Teardown the session by default.
    private TL1OutputMessage tl1OutputMessage;
    
    public TL1Exception(String message, String code) {
        super(message);
        this.code = code;
    }
    
    public TL1Exception(String message, String code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
    
    public TL1Exception(String message, TL1OutputMessage tl1OutputMessage, String code) {
        super(message);
        this.code = code;
        this.tl1OutputMessage = tl1OutputMessage;
    }
    
    /**
     * Only this constructor can clear the teardown flag; the other three leave it true, and the
     * first two leave the output message null.
     */
    public TL1Exception(String message, TL1OutputMessage tl1OutputMessage, String code, boolean teardownSession) {
        super(message);
        this.code = code;
        this.tl1OutputMessage = tl1OutputMessage;
        this.teardownSession = teardownSession;
    }
    
    public String getCode() {
        return code;
    }

    public TL1OutputMessage getTl1OutputMessage() {
        return tl1OutputMessage;
    }

    /**
     * Reports the flag as given at construction, which is true unless this four-argument
     * constructor passed false.
     */
    public boolean getTeardownSession() {
        return teardownSession;
    }
    
}
