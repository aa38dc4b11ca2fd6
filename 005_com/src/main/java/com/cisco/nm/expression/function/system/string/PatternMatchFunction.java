/*
 * Reports, as a boolean Value, whether the whole second argument matches the regular expression in
 * the first.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PatternMatchFunction extends Function {
    public PatternMatchFunction() {
        super(
                "string.matches",
                "Match pattern in string." +
                "<br>Returns TRUE is pattern can be satisfied by strexpr, FALSE otherwise." +
                "<br>Where pattern is a full regular expression.<br><pre>    e.g. string.matches(\"\\w+\\d+\", \"string1000\") returns TRUE.</pre>",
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
        
        boolean match = false;
        try {
            // Pattern.matches requires the entire input to match, not just part of it, and
            // compiles the pattern anew on each call. Example: \w+\d+ matches string1000 but not
            // string1000x. No MULTILINE flag is used here, unlike the group and split functions.
            match = Pattern.matches(patternText, input);
        }
        catch (PatternSyntaxException patEx) {
            // Pattern syntax errors become a FunctionException with a fixed message, so a bad
            // pattern never yields FALSE.
            throw new FunctionException("xde.regex.InvalidPattern",
                                        "Invalid regular expression pattern");
        }
            
            
        return new Value(Boolean.valueOf(match));
    }
}
