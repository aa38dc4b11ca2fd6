/*
 * Checks that a string is a single variable name and returns it without the surrounding
 * whitespace.
 */
package com.cisco.nm.expression.variable;

import com.cisco.nm.expression.ExpressionParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VariableParser {

    /**
     * Accepts an optional "$", then a letter, then letters, digits, "_" or ".". For example, "
     * $a.b_1 " yields "$a.b_1", while "1a" or "a b" is rejected.
     */
    private static final String REG_EX = "^\\s*(\\$?[a-zA-Z][0-9a-zA-Z_\\.]*)\\s*$"; //$NON-NLS-1$
    private static final Pattern pattern = Pattern.compile(REG_EX);

    public static String parse(String input) throws ExpressionParserException {
        Matcher m;
        m = pattern.matcher(input);

        /* validate */
        if (!m.matches()) {
            // The error covers the whole input, from offset 0 to its length.
            throw new ExpressionParserException("Invalid variable name \"" + input + "\"", 0, input //$NON-NLS-1$ //$NON-NLS-2$
                    .length());
        }

        return m.group(1);
    }
}
