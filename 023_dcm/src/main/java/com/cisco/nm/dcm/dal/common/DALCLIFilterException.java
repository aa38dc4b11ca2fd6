/*
 * DALException whose getMessage builds its text from a CLICmdBlock stored as errorData, listing
 * each command with its error message.
 */
package com.cisco.nm.dcm.dal.common;

import java.util.List;

public class DALCLIFilterException extends DALException {
    public DALCLIFilterException() {
    }

    public DALCLIFilterException(String exceptionText) {
        super(exceptionText);
    }

    public DALCLIFilterException(String exceptionText, DALErrorCode errorCode) {
        super(exceptionText);
        this.errorCode = errorCode;
    }

    public DALCLIFilterException(String message, Throwable cause) {
        super(message, cause);
    }

    public DALCLIFilterException(String message, DALErrorCode errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getMessage() {
        StringBuffer buf = new StringBuffer();
        // Any other kind of errorData, or none, gives "unknown error"; the constructor text is not
        // used either way.
        if(errorData != null && errorData instanceof CLICmdBlock) {
            CLICmdBlock block = (CLICmdBlock)errorData;
            List errors = block.getErrors();
            // Each CLIError adds "cmd error:msg;" with no space between entries. For example,
            // commands "a" and "b" with messages "x" and "y" give "a error:x;b error:y;", and an
            // empty error list gives an empty string.
            for(Object error:errors) {
                CLICmdBlock.CLIError cliErr = (CLICmdBlock.CLIError)error;
                String cmd = cliErr.getCommand();
                String errStr = cliErr.getErrorMessage();
                buf.append(cmd + " error:" + errStr + ";");
            }
            return buf.toString();
        }
        return "unknown error";
    }
}
