/*
 * A family of one-argument string escaping functions. The abstract base checks the argument count
 * and passes the single string to doEscape. Each nested subclass registers its own function name
 * and implements doEscape with one StringEscapeUtils routine, or with RegexUtil.escapeRE for
 * Regex. The context text given to the constructor is used only to build the description.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.RegexUtil;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public abstract class EscapeFunction extends Function {

    /**
     * Replaces characters that have HTML entity forms with those entities; example: & becomes
     * &amp;.
     */
    public static class Html extends EscapeFunction {
        public Html() {
            super("string.escapeHtml", "HTML document");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return StringEscapeUtils.escapeHtml(inputString);
        }
    }

    /**
     * escapeCsv wraps the value in double quotes and doubles any embedded quote only when it
     * contains a comma, quote or line break. Example: a,b becomes "a,b" with the quotes, while ab
     * passes through unchanged.
     */
    public static class Csv extends EscapeFunction {
        public Csv() {
            super("string.escapeCsv", "CSV file");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return StringEscapeUtils.escapeCsv(inputString);
        }
    }

    /**
     * Adds Java string-literal escapes such as backslash sequences for quotes, backslashes and
     * control characters.
     */
    public static class Java extends EscapeFunction {
        public Java() {
            super("string.escapeJava", "Java source file");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return StringEscapeUtils.escapeJava(inputString);
        }
    }

    public static class JavaScript extends EscapeFunction {
        public JavaScript() {
            super("string.escape.JavaScript", "JavaScript file");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return StringEscapeUtils.escapeJavaScript(inputString);
        }
    }

    public static class Xml extends EscapeFunction {
        public Xml() {
            super("string.escapeXml", "XML document");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return StringEscapeUtils.escapeXml(inputString);
        }
    }

    /**
     * escapeSql doubles each single quote and leaves other characters alone; example: it's becomes
     * it''s.
     */
    public static class Sql extends EscapeFunction {
        public Sql() {
            super("string.escapeSql", "SQL query");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return StringEscapeUtils.escapeSql(inputString);
        }
    }
    
    /**
     * Uses RegexUtil instead of StringEscapeUtils; the result is meant to be embedded in a regular
     * expression pattern.
     */
    public static class Regex extends EscapeFunction {
        public Regex() {
            super("string.escapeRegex", "regular expression");
        }

        protected String doEscape(String inputString) throws FunctionException {
            return RegexUtil.escapeRE(inputString);
        }
    }
    
    /**
     * The article depends on the first letter of targetContext: contexts starting with X or H take
     * an, all others take a. So Html reads '... included in an HTML document.' and Csv reads '...
     * included in a CSV file.'
     */
    public EscapeFunction(String functionName, String targetContext) {
        super(functionName,
                "Replace characters in an input string so that it can be included in " +
                ((targetContext.startsWith("X") || targetContext.startsWith("H")) ?
                        "an " : "a ") + targetContext + ".",
                new String[] { "inputString"} );
    }

    protected abstract String doEscape(String inputString) throws FunctionException ;

    /**
     * Exactly one argument is accepted; the escaping itself is left to the subclass's doEscape.
     */
    public String call(List<String> parameters)
            throws FunctionException {

        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect parameter size");
        }

        String inputString = parameters.get(0);

        return doEscape(inputString);
    }
}
