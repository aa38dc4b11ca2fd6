/*
 * Splits the second argument around matches of the first argument, compiled as a multi-line
 * regular expression, and returns the pieces as a list Value. An invalid pattern raises an
 * InvalidPattern FunctionException.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PatternSplitFunction extends Function {
    public PatternSplitFunction() {
        super(
                "string.split",
                "Use pattern to split a string." +
                "<br>Returns a list containing the split items." +
                "<br><pre>    e.g. string.split(\":\", \"boo:and:foo\") returns { \"boo\", \"and\", \"foo\" }.</pre><br>",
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
            // MULTILINE lets ^ and $ in the separator pattern match at line boundaries inside the
            // input.
            Pattern pattern = Pattern.compile(patternText, Pattern.MULTILINE);
            // Pattern.split drops trailing empty strings but keeps leading and inner ones.
            // Example: pattern : on a::b: gives a, an empty item, and b. Input with no match gives
            // a one-item list holding the whole input.
            String [] matches = pattern.split(input);
            
            for(String match: matches) 
            	result.add(new Value(match));
            
        } catch (PatternSyntaxException patEx) {
            // Pattern syntax errors become a FunctionException with a fixed message instead of
            // returning a partial list.
            throw new FunctionException("xde.regex.InvalidPattern",
                                        "Invalid regular expression pattern");
        }
            
            
        return new Value(result,false);
    }
}
