/*
 * One-argument unescaping functions that reverse the escaping ones. The abstract base checks for
 * exactly one argument and passes it to doUnescape. Each nested subclass registers its own
 * function name and implements doUnescape with a StringEscapeUtils unescape routine. The
 * source-context text is used only to build the description.
 */
package com.cisco.nm.expression.function.system.string;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public abstract class UnescapeFunction extends Function {

    /**
     * Turns HTML entity references back into characters; example: &amp; becomes &.
     */
    public static class Html extends UnescapeFunction {
        public Html() {
            super("string.unescapeHtml", "HTML document");
        }

        protected String doUnescape(String inputString) throws FunctionException {
            return StringEscapeUtils.unescapeHtml(inputString);
        }
    }

    /**
     * unescapeCsv strips the surrounding double quotes and turns doubled quotes back into single
     * ones only when the quoted content contains a comma, quote or line break. Example: "a,b" with
     * the quotes becomes a,b, while other input is returned unchanged.
     */
    public static class Csv extends UnescapeFunction {
        public Csv() {
            super("string.unescapeCsv", "CSV file");
        }

        protected String doUnescape(String inputString) throws FunctionException {
            return StringEscapeUtils.unescapeCsv(inputString);
        }
    }

    /**
     * Reverses Java string-literal escapes, turning backslash sequences back into the characters
     * they stand for.
     */
    public static class Java extends UnescapeFunction {
        public Java() {
            super("string.unescapeJava", "Java source file");
        }

        protected String doUnescape(String inputString) throws FunctionException {
            return StringEscapeUtils.unescapeJava(inputString);
        }
    }

    public static class JavaScript extends UnescapeFunction {
        public JavaScript() {
            super("string.unescapeJavaScript", "JavaScript file");
        }

        protected String doUnescape(String inputString) throws FunctionException {
            return StringEscapeUtils.unescapeJavaScript(inputString);
        }
    }

    public static class Xml extends UnescapeFunction {
        public Xml() {
            super("string.unescapeXml", "XML document");
        }

        protected String doUnescape(String inputString) throws FunctionException {
            return StringEscapeUtils.unescapeXml(inputString);
        }
    }

    /**
     * As in EscapeFunction, a source context starting with X or H takes an, so Xml reads '...
     * taken from an XML document to undo the escaping.'
     */
    public UnescapeFunction(String functionName, String sourceContext) {
        super(functionName,
                "Transform a string taken from " +
                ((sourceContext.startsWith("X") || sourceContext.startsWith("H")) ?
                        "an " : "a ") + sourceContext + " to undo the escaping.",
                new String[] { "inputString"} );
    }

    protected abstract String doUnescape(String inputString) throws FunctionException;

    /**
     * Exactly one argument is accepted; other counts fail before doUnescape is reached.
     */
    public String call(List<String> parameters)
            throws FunctionException {

        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect parameter size");
        }

        String inputString = parameters.get(0);

        return doUnescape(inputString);
    }
}
