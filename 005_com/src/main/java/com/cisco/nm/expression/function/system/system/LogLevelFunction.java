package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * A function which logs a message at a specified logging level to the log4j logger.
 * The logger used is that for "XDE.functions"
 */
public class LogLevelFunction extends Function {
    /**
     * The logger used to log the text when this function is called
     */
    final public static Logger logger = Logger.getLogger("XDE.functions");
    
    /**
     * Constructor
     */
    public LogLevelFunction() {
        super("system.loglevel", "Logs the given strings to the given log4j logger level.<br>" +
                "Allowed levels are DEBUG, INFO, WARN and ERROR.<br>" +
                "All of the given strings are concatenated together before printing.<br>" +
                "In the SDK all output is logged to the eclipse logging console.<br>" + 
                "<pre>    e.g. system.log(\"a\", \"b\")  results in \"ab\" being logged</pre>", new String[] {"LogLevel", Function.ELIPSES});
    }
    
    /**
     * @see com.cisco.nm.expression.function.Function#call
     */
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        // the first parameter is the logging level, the rest make up the message
        if (parameters.size() < 1) {
            // At least the level is required; a call with only the level logs an empty message.
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters"); 
        }
        // An unrecognised level name falls back to INFO rather than failing, e.g. "verbose" logs
        // at INFO.
        Priority priority = Priority.toPriority(parameters.get(0).asString(), Priority.INFO);
        // now priority contains the level at which to log
        if (!logger.isEnabledFor(priority)) {
            // Returns false when the level is disabled, so the message is never built.
            return new Value(false);
        }
        // now log the message
        StringBuilder buffer = new StringBuilder();
        // Starts at 1 because index 0 holds the level, not message text.
        for (int i = 1; i < parameters.size(); i++) {
            buffer.append(parameters.get(i).asString());
        }
        logger.log(priority, buffer.toString());
        return new Value(true);
    }
}
