/*
 * Implements the three-argument form of list.xpathreference. The third argument chooses how the
 * inherited createResult evaluates the XPath against the XML expression, and the resulting list is
 * wrapped in a Value.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.xml.AbstractXPathFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ListXPathReferenceFunctionSimple extends
    AbstractXPathFunction {

    public ListXPathReferenceFunctionSimple() {
        super("list.xpathreference",
                "List xpath function, returns a list of references." +
                "<br>Evaluates the X-path expression against the given XML document." +
                "<br>Any results are returned as a list of referenced documents or types.",
                new String[] {"xmlexpr", "xpathxpr", "simple"}, false, true);
    }

    public Value call(FunctionContext context, List<Value> parameters)
            throws FunctionException {

        // Exactly three arguments are required, so the two-argument call is not accepted here.
        if (parameters.size() != 3) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        }

        // true selects SimpleMode and false selects NormalMode. AutoMode, which the two-argument
        // form uses, cannot be chosen from here.
        boolean simple = parameters.get(2).asBoolean();

        List<Value> result = createResult(context, parameters,
                simple ? SimpleMode.SimpleMode : SimpleMode.NormalMode);

        return new Value(result, false);

    }
}
