package com.cisco.nm.dcm.cs.framework.mgmtbase;

/**
 * Management operation exception
 */
public class MgmtException extends Exception
{
    /** Error code */
    private int errorCode= 0;

    /** Standby context not configuration allowed */
    public static final int HA_STANDBY_CONTEXT_NOT_CONFIGURABLE= 1003;

    /** HA duplication error */
    public static final int HA_ERROR_HA_DUPLICATION= 1002;

    /**
        Construct an <code>MgmtException</code> with the
        specified detail message.

        @param  s   the detail message.
    */
    public MgmtException(String s)
    {
        // Leaves the error code at 0, which no constant in this class uses, so 0 reads as "no
        // specific code".
        super(s);
    }        

    /**
        Construct an <code>MgmtException</code> with the
        specified detail message and error code

        @param  errorCode the error code
        @param  s   the detail message.
    */
    public MgmtException(int errorCode, String s)
    {
        super(s);
        // Code stays 0 unless set here or by the three-argument constructor; callers compare it
        // against the HA_* constants.
        this.errorCode= errorCode;
    }        

    /**
        Construct an <code>MgmtException</code> with the
        specified detail message and nested exception

        @param  s   the detail message.
        @param  t   the original thowable
    */
    public MgmtException(String s, Throwable t)
    {
        // The nested throwable becomes the cause, so the original stack trace survives the wrap.
        super(s, t);
    }

    /**
        Construct an <code>MgmtException</code> with the
        specified detail message and nested exception

        @param  errorCode the error code
        @param  s   the detail message.
        @param  t   the original thowable
    */
    public MgmtException(int errorCode, String s, Throwable t)
    {
        super(s, t);
        // Both the cause and the code are kept; use this when an HA_* code must travel with the
        // underlying failure.
        this.errorCode= errorCode;
    }

    /**
        Get the error code
    */
    public int getErrorCode()
    {
        // Returns 0 for exceptions built without an explicit code.
        return errorCode;
    }
    
    /**
        Command execution exception
    */
    public static class CmdExecException extends MgmtException
    {
        public CmdExecException(String msg)
        {
            super(msg);
        }

        public CmdExecException(String msg, Throwable t)
        {
            super(msg, t);
        }
    }

    /**
        Invalid command exception
    */
    public static class InvalidCmdException extends MgmtException
    {
        public InvalidCmdException(String msg)
        {
            super(msg);
        }
    }
    
    /**
        Invalid name exception
    */
    public static class NamingException extends MgmtException
    {
        public NamingException(String msg)
        {
            super(msg);
        }
    }

    /**
        Name already in use exception
    */
    public static class NameUniqueException extends MgmtException
    {
        public NameUniqueException(String msg)
        {
            // The argument is the conflicting name, not a message; it is wrapped in quotes inside
            // a fixed sentence.
            super("The name \"" + msg + "\" is already in use. " +
                "Choose a different name.");
        }
    }

    /**
        Invalid number of argument exception
    */
    public static class InvalidArgNum extends MgmtException
    {
        public InvalidArgNum(String cmd, String args, int numArgs, String reqArgs)
        {
            // For a textual expectation such as a range; numArgs is what was given, args the raw
            // argument text.
            super("Invalid number of argument " + numArgs + " '" + args + "'. " +
                  cmd + " expects " + reqArgs);
        }
                    
        public InvalidArgNum(String cmd, String args, int numArgs, int reqArgNum)
        {
            // Numeric form: with numArgs 1 and reqArgNum 2 the text ends "expects 2 argument(s)."
            super("Invalid number of argument: " + numArgs + " '" + args + "'. " +
                  cmd + " expects " + reqArgNum + " argument(s).");
        }
    }

    /**
        HA configuration exception
    */
    public static class HaException extends MgmtException
    {
        public HaException(String msg)
        {
            super(msg);
        }

        public HaException(int code, String msg)
        {
            // Lets HA callers attach codes such as HA_STANDBY_CONTEXT_NOT_CONFIGURABLE, which the
            // other subclasses cannot.
            super(code, msg);
        }

        public HaException(String msg, Throwable t)
        {
            super(msg, t);
        }

        public HaException(int code, String msg, Throwable t)
        {
            super(code, msg, t);
        }
    }
}
