/*
 * Turns a millisecond count since the epoch into a long-style date and time string.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class FormatDateFunction extends Function
{    
	public FormatDateFunction ()
	{
		super("string.formatDateTime", "Given a long value, output a string which contains the date and time this represents " +
			"<br>The input parameter is the time in milliseconds since the epoch, 00:00:00, 01/01/1970 UTC, " +
			 "", 
			 new String[] { "dateTimeInMs"} );
	}
	
    public Value call(FunctionContext functionContext, List<Value> parameters)
    throws FunctionException
    {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters",
					"Incorrect parameter size");
		}

		// The argument is read with asLong; example: 0 stands for the epoch instant itself, and
		// negative values give times before it.
		long dateTimeInMs = parameters.get(0).asLong();
		
		Date date = new Date (dateTimeInMs);
		// LONG styles for both date and time use the JVM's default locale and time zone, so the
		// same input can give different text on differently configured hosts. A new formatter per
		// call means no DateFormat, which is not thread-safe, is shared between calls.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
		String formatted = formatter.format(date);
		
		return new Value (formatted);
	}
}
