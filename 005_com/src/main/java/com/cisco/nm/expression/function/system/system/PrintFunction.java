/*
 * Concatenates the string forms of all arguments with no separator. The result is printed to
 * standard output, or logged at debug level when LoggerMgmt is set to send console output to the
 * logger. Returns true when the text was emitted, and false when logging is selected but debug is
 * off.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.config.LoggerMgmt;

import java.util.List;

/**
 * A function which prints the given parameters to standard out, or logs them at
 * debug level when console output is configured to go to the logger.
 */
public class PrintFunction extends Function {
    
    /**
     * Constructor
     */
    public PrintFunction() {
        super("system.print", "Prints the given strings to the standard out output stream.<br>" +
                "All of the given strings are concatenated together before printing.<br>" +
                "<pre>    e.g. system.print(\"a\", \"b\")  results in \"ab\" being printed</pre>", new String[] {ELIPSES});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
    	// The routing is read from the LoggerMgmt singleton on every call, so changing that
    	// setting affects later calls without recreating the function.
    	if (LoggerMgmt.instance().getSendConsoleOutputToLogger()){
    		// Checking debug first avoids building a string that would be discarded; this is the
    		// only path that returns false.
    		if (!logger.isDebugEnabled()){
    			return new Value(false);
    		}
    		StringBuilder buffer = new StringBuilder();
            for (Value value : parameters) {
                buffer.append(value.asString());
            }
    		logger.debug(buffer.toString());
    		
    	}
    	else {
            // With no arguments, an empty line is printed.
            StringBuilder buffer = new StringBuilder();
            for (Value value : parameters) {
                buffer.append(value.asString());
            }
            System.out.println(buffer.toString());
    	}
        return new Value(true);
    }
}
