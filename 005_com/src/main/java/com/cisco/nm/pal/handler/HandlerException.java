package com.cisco.nm.pal.handler;

/**
 * Exception thrown when accessing a Handler method
 */
public class HandlerException extends Exception
{
    private static final long serialVersionUID = -9199227141329629894L;

    public static enum HandlerErrorCode
    {
        UNSPECIFIED_ERROR,
        ERROR_INVENTORY_LOOKUP,
        ERROR_HANDLER_ERROR;
    }

    /**
     * Defaults to UNSPECIFIED_ERROR so the String-code constructors keep a value when the name
     * does not match a constant.
     */
    private HandlerErrorCode code = HandlerErrorCode.UNSPECIFIED_ERROR;

    /**
     * Constructor of the HandlerException class which allows to specify
     * the exception text
     * @param message - Exception text
     * @deprecated
     */
    @Deprecated
    public HandlerException(String message) 
    {
        this(HandlerErrorCode.UNSPECIFIED_ERROR, message);
    }

    /**
     * Constructor of the HandlerException class which allows to specify
     * the exception text and the Throwable throw_able which caused this
     * exception
     * @param message - Exception text
     * @param cause - the Throwable throw_able which caused this exception
     * @deprecated
     */
    @Deprecated
    public HandlerException(String message, Throwable cause)
    {
        this(HandlerErrorCode.UNSPECIFIED_ERROR, message, cause);
    }

    /**
     * Constructor of the HandlerException class which allows to specify
     * the exception code and exception text
     * @param code - exception code
     * @param message - Exception text
     * @deprecated
     */
    @Deprecated
    public HandlerException(String code, String message) 
    {
        super(message);

        // An unknown or misspelt code name leaves the code at UNSPECIFIED_ERROR instead of failing
        // construction.
        try {
            this.code = HandlerErrorCode.valueOf(code);
        }
        catch(IllegalArgumentException ex) 
        {
        }
    }

    /**
     * Constructor of the HandlerException class which allows to specify
     * the exception text and the Throwable throw_able which caused this
     * exception
     * @param code - exception code
     * @param message - Exception text
     * @param cause - the Throwable throw_able which caused this exception
     * @deprecated
     */
    @Deprecated
    public HandlerException(String code, String message, Throwable cause)
    {
        super(message, cause);

        try {
            this.code = HandlerErrorCode.valueOf(code);
        }
        catch(IllegalArgumentException ex)
        {
        }
    }

    public HandlerException(HandlerErrorCode code, String message) {
        this(code, message, null);
    }

    /**
     * A null code is stored as given, so getCode may return null only through this constructor or
     * the two-argument one.
     */
    public HandlerException(HandlerErrorCode code, String message, Throwable cause)
    {
        super(message, cause);
        this.code = code;
    }

    public HandlerErrorCode getCode() {
        return code;
    }
}
