/*
 * Treats the first argument as a template and substitutes each later argument for every {n}
 * placeholder, where n is its position counted from zero after the template.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;

import java.util.List;
import java.util.regex.Matcher;

public class FormatFunction
extends Function
{
    public FormatFunction()
    {
        super("string.format",
                "Format strings using {x} parameters." +
                 "<br>Returns a new string with the parameters substituted in place." +
                 "<br><pre>   e.g. string.format(\"before {0} middle {1} after\", \"a\", \"b\") would return \"before a middle b after\".</pre>",
                new String[] {ELIPSES});
    }
    
    public String call(List<String> parameters)
    throws FunctionException
    {
       // With no arguments the result is empty; with only the template it is returned unchanged,
       // placeholders included.
       if( parameters.size() < 1)
           return "";
       String replaceString = parameters.get(0);
       // Argument i fills placeholder {i-1}. Example: template x{0}y{1} with a and b gives xayb.
       // Each pass works on the previous pass's output, so a value containing {1} put in for {0}
       // is itself replaced in the next pass.
       for(int i = 1; i < parameters.size(); ++i)
       {
           // The value is passed through Matcher.quoteReplacement in the replacement below. This
           // way $ and backslash in it are inserted literally and not read as group references.
           String replacement = parameters.get(i);
           //TODO if there is always an offset why not just allow the caller to fully specify the index of
           //the {} pattern
           replaceString = replaceString.replaceAll("\\{"+(i-1)+"\\}", Matcher.quoteReplacement(replacement));
       }
       return replaceString;
    }
}
