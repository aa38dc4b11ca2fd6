/*
 * Implements the three-argument form of xml.xpathreference, where a boolean third argument chooses
 * SimpleMode or NormalMode for createResult; only the first matched item is returned.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Return a single xml document reference.
 */
public class XPathReferenceFunctionSimple extends AbstractXPathFunction {

    /**
     * Constructor
     */
    public XPathReferenceFunctionSimple() {
        // Shares the name xml.xpathreference with XPathReferenceFunction, adds the simple
        // parameter and keeps both constructor flags true.
        super("xml.xpathreference",
              "Single item xpath function, returns a reference to the first matched item (if any)."
                          + "<br>"
                          + "Evaluates the X-path expression against the given XML document."
                          + "<br>"
                          + "The first item of the resulting list is returned as a reference to the existing document.",
              new String[] { "xmlexpr", "xpathxpr", "simple" }, true, true);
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
        // true gives SimpleMode and false gives NormalMode; AutoMode, which the two-argument form
        // uses, is never chosen here.
        boolean simpleResult = parameters.get(2).asBoolean();
        List<Value> result = createResult(context, parameters,
                                          simpleResult ? SimpleMode.SimpleMode
                                                       : SimpleMode.NormalMode);
        // No match yields an empty Value; only the first item of the list is returned.
        return result.isEmpty() ? new Value() : result.get(0);
    }
}
