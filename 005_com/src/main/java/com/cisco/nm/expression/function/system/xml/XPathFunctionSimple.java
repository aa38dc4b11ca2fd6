/*
 * Implements the three-argument form of xml.xpath, where a boolean third argument chooses how
 * createResult builds the results; only the first result is returned.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Simple function to query XML documents, single result.
 */
public class XPathFunctionSimple extends AbstractXPathFunction {

    /**
     * Constructor
     */
    public XPathFunctionSimple() {
        // Registers under the same name, xml.xpath, as XPathFunction, with the extra simple
        // parameter; the last constructor flag is false, as in XPathFunction.
        super("xml.xpath",
              "Single item xpath function, returns the first matched item (if any)."
                          + "<br>"
                          + "Evaluates the X-path expression against the given XML document."
                          + "<br>"
                          + "The first item of the resulting list is returned.",
              new String[] { "xmlexpr", "xpathxpr", "simple" }, true, false);
    }

    /**
     * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext,
     *      java.util.List)
     */
    public Value call(FunctionContext context, List<Value> parameters)
        throws FunctionException {
        if (parameters.size() != 3) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                "Incorrect parameter size");
        }
        // true selects SimpleMode and false selects NormalMode; unlike the two-argument form,
        // AutoMode is never used here.
        boolean simpleResult = parameters.get(2).asBoolean();
        List<Value> result = createResult(context, parameters,
                                          simpleResult ? SimpleMode.SimpleMode
                                                      : SimpleMode.NormalMode);
        // No match gives an empty Value, and only the first item of a longer list is returned.
        return result.isEmpty() ? new Value() : result.get(0);
    }
}
