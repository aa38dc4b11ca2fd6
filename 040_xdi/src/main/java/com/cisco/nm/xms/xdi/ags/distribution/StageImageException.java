package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

/**
 * StageImageException is thrown with a Message, and optionally an error code,
 * for errors occurred during staging.
 *
 */
public class StageImageException extends Exception {

    /**
     * instance of the Message
     */
	private Message errMsgObj;
    /**
     * String with the errorcode
     */
    private String errCode;
    
    /**
     * To create the Exception with the given Messageobject
     * @param msgObj Message object with problem/cause/action/details in its subparts
     */
    public StageImageException(Message msgObj) {
        // errCode stays null here, so getErrorCode returns null.
        this.errMsgObj = msgObj;
    }

    /** Construct an StageImageException with the specified error code.
        @param errorCode the error code of the exception.
        @param msgObj    the Message object   
        */
    public StageImageException(String errorCode, Message msgObj)
    {
        // No text is passed to Exception, so getMessage() returns null. The details live in the
        // Message object.
        super();
        this.errCode = errorCode;
        this.errMsgObj = msgObj;
    }
    

    /**
     * To get the message object associated with this Exception
     * @return the Message object
     */
    public Message getMessageObject() {
        return this.errMsgObj;
    }
    
    public String getErrorCode()
    {
        return this.errCode;
    }
}
