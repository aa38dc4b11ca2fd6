package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * A function which logs a message at debug level to the log4j logger.
 * The logger used is that for "XDE.functions"
 */
public class LogFunction extends Function {
    
    /**
     * The logger used to log the text when this function is called
     */
    final public static Logger logger = Logger.getLogger("XDE.functions");
    
    /**
     * Constructor
     */
    public LogFunction() {
        super("system.log", "Logs the given strings to the log4j logger.<br>" +
                "All of the given strings are concatenated together before printing.<br>" +
                "In the SDK all output is logged to the eclipse logging console.<br>" + 
                "<pre>    e.g. system.log(\"a\", \"b\")  results in \"ab\" being logged</pre>", new String[] {ELIPSES});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
    	// Returns false without building the message when debug is off, so argument strings are
    	// never formatted needlessly; the result tells callers whether anything was logged.
    	if (!logger.isDebugEnabled()){
    		return new Value(false);
    	}
        // Arguments are joined with no separator, e.g. ("a", 1) logs "a1"; with no arguments an
        // empty message is logged.
        StringBuilder buffer = new StringBuilder();
        for (Value value : parameters) {
            buffer.append(value.asString());
        }
        logger.debug(buffer.toString());
        return new Value(true);
    }
}
