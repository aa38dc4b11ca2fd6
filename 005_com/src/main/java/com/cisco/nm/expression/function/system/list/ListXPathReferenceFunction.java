/*
 * Implements the two-argument form of list.xpathreference. It checks that an XML expression and an
 * XPath expression were passed, lets the inherited createResult evaluate them in AutoMode, and
 * wraps the returned list in a Value.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.xml.AbstractXPathFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ListXPathReferenceFunction extends AbstractXPathFunction {

    public ListXPathReferenceFunction() {
        super("list.xpathreference",
                "List xpath function, returns a list of references." +
                "<br>Evaluates the X-path expression against the given XML document." +
                "<br>Any results are returned as a list of referenced documents or types.",
                new String[] {"xmlexpr", "xpathxpr"}, false, true);
    }

    public Value call(FunctionContext context, List<Value> parameters)
            throws FunctionException {

        // Exactly two arguments are accepted. The three-argument form with the same name is
        // ListXPathReferenceFunctionSimple.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        List<Value> result = createResult(context, parameters, SimpleMode.AutoMode);

        return new Value(result, false);

    }
}
