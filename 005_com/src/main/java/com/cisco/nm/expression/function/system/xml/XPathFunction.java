/*
 * Implements the two-argument xml.xpath: it evaluates an XPath against an XML value through
 * AbstractXPathFunction.createResult in AutoMode and keeps only the first match.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Single match version of AbstractXPathFunction.
 */
public class XPathFunction extends AbstractXPathFunction {

    /**
     * Constructor
     */
    public XPathFunction() {
        super("xml.xpath",
              "Single item xpath function, returns the first matched item (if any)."
                          + "<br>"
                          + "Evaluates the X-path expression against the given XML document."
                          + "<br>"
                          + "The first item of the resulting list is returned as a new document or type.",
              new String[] { "xmlexpr", "xpathxpr" }, true,false);

    }

    /**
     * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext,
     *      java.util.List)
     */
    public Value call(FunctionContext context, List<Value> parameters)
        throws FunctionException {
        // Exactly two arguments are accepted, the document and the XPath; the form with a third
        // simple flag is XPathFunctionSimple.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                "Incorrect parameter size");
        }
        // AutoMode is used because this form takes no argument that selects a mode.
        List<Value> result = createResult(context, parameters, SimpleMode.AutoMode);
        // An empty match list yields an empty Value rather than an error, and any matches after
        // the first are discarded.
        return result.isEmpty() ? new Value() : result.get(0);
    }
}
