/*
 * Implements the two-argument xml.xpathreference: it evaluates an XPath through createResult in
 * AutoMode and returns the first match. Its setup is that of XPathFunction except for the last
 * constructor flag.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Return a single reference to an xml node.
 */
public class XPathReferenceFunction extends AbstractXPathFunction {

    /**
     * Constructor
     */
    public XPathReferenceFunction() {
        // The last flag is true here and in the other reference functions, while XPathFunction
        // passes false.
        super("xml.xpathreference",
              "Single item xpath function, returns a reference to the first matched item (if any)."
                          + "<br>"
                          + "Evaluates the X-path expression against the given XML document."
                          + "<br>"
                          + "The first item of the resulting list is returned as a reference to the existing document.",
              new String[] { "xmlexpr", "xpathxpr" }, true, true);

    }

    /**
     * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext,
     *      java.util.List)
     */
    public Value call(FunctionContext context, List<Value> parameters)
        throws FunctionException {
        // Exactly two arguments, the document and the XPath; the three-argument form is
        // XPathReferenceFunctionSimple.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                "Incorrect parameter size");
        }
        List<Value> result = createResult(context, parameters, SimpleMode.AutoMode);
        // An empty result gives an empty Value rather than an error; matches after the first are
        // dropped.
        return result.isEmpty() ? new Value() : result.get(0);
    }
}
