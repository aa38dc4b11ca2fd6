/*
 * Implements xml.xpathrefns: it evaluates an XPath with a caller-supplied namespace map and
 * returns the first match. It uses the same constructor flags as the reference functions, true and
 * true.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;
import java.util.Map;

/**
 * Return a single reference to an xml node.
 */
public class XPathNSReferenceFunction extends AbstractXPathFunction {

    public XPathNSReferenceFunction() {
        super(
                "xml.xpathrefns",
                "Single item xpath function, returns a reference to the first matched item (if any)."
                        + "<br>"
                        + "Evaluates the X-path expression against the given XML document."
                        + "<br>"
                        + "The first item of the resulting list is returned as a reference to the existing document.",
                new String[] { "xmlexpr", "xpathxpr", "namespaces" }, true, true);
    }

    /**
     * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression.function.FunctionContext,
     *      java.util.List)
     */
    public Value call(FunctionContext context, List<Value> parameters)
            throws FunctionException {
        // Exactly three arguments are required: the document, the XPath and the namespace map.
        if (parameters.size() != 3) {
            throw new FunctionException(
                    "xde.builtin.WrongNumberOfParameters",
                    "Incorrect parameter size");
        }
        // Stays null when the third parameter is null, in which case createResult receives no
        // namespace map.
        Map<String, String> ns = null;

        Value v = parameters.get(2);
        if (v != null) {
            // The third argument is read as a script map, and ValueUtils.asStrings turns it into a
            // String-to-String map before it is passed to the query.
            ns = ValueUtils.asStrings(v.asInternalMap());
        }
        // Always uses NormalMode, because this variant has no simple flag. An empty match list
        // gives an empty Value, and only the first item is kept.
        List<Value> result = createResult(context, parameters,
                SimpleMode.NormalMode, ns);
        return result.isEmpty() ? new Value() : result.get(0);
    }
}
