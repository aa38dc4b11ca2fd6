/*
 * Compiles the first argument as a multi-line regular expression and scans the second argument for
 * every match. It returns a list Value of the text captured by each group of each match, in order.
 * An invalid pattern is reported as an InvalidPattern FunctionException.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PatternGroupFunction extends Function {
    public PatternGroupFunction() {
        super(
                "string.group",
                "Use pattern to capture substring(s) from a string." +
                "<br>A list of all capture groups matched is returned." +
                "<br><pre>    e.g. string.group(\"\\w+\\s*(\\d+)\", \"Result 10\") would return a list with one item \"10\" in it.</pre>",
                new String[] { "pattern", "strexpr"} );
    }

    public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException {
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect parameter size");
        }

        String patternText = parameters.get(0).asString();
        String input = parameters.get(1).asString();
        
        List<Value> result = new ArrayList<Value> ();
        
        try {
            // MULTILINE makes ^ and $ match at the start and end of each line, not only of the
            // whole input.
            Pattern pattern = Pattern.compile(patternText, Pattern.MULTILINE);
            Matcher fieldMatcher = pattern.matcher(input);
            
            // Example: pattern (\w)(\d)? on the input a1 b collects a and 1 from the first match
            // and b from the second. A group that did not take part in a match yields null and is
            // skipped, so the list has no fixed number of items per match. A pattern with no
            // groups gives an empty list.
            while (fieldMatcher.find()) {
                for (int j=1; j<=fieldMatcher.groupCount(); j++) {
                    if (fieldMatcher.group(j) != null)
                        result.add(new Value(fieldMatcher.group(j)));
                }
            }
        } catch (PatternSyntaxException patEx) {
            // Pattern syntax errors are reported with a fixed message; the pattern text and error
            // position are not included.
            throw new FunctionException("xde.regex.InvalidPattern",
                                        "Invalid regular expression pattern");
        }
            
            
        return new Value(result,false);
    }
}
