package com.cisco.nm.xms.xdi.ags.configanalyzer;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

/**
 * This class is used to signal errors from the
 * {@link ConfigAnalyzerIf ConfigAnalyzer} service.
 *
 * @see ConfigAnalyzerIf ConfigAnalyzerIf
 * @see Message Message
 */
public class ConfigAnalyzerException extends Exception
{
	/**
	 * This field provides the error code and message for the exception.
	 */
	public Message message;

	/**
	 * Leaves message null.
	 */
	public ConfigAnalyzerException() {
		super();
	}

    /**
     * message must not be null; its msg becomes the exception's detail text.
     */
    public ConfigAnalyzerException(Message message) {
        super(message.msg);
        this.message = message;
    }

}
