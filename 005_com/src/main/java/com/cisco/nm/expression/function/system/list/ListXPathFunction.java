/*
 * Evaluates an XPath expression against an XML argument and returns the matches as a list Value,
 * passing the evaluation to createResult from AbstractXPathFunction in SimpleMode.AutoMode.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.xml.AbstractXPathFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ListXPathFunction extends AbstractXPathFunction {

	public ListXPathFunction()
	{
		super("list.xpath", 
				"List xpath function, returns a list." +
				"<br>" +
				"Evaluates the X-path expression against the given XML document." +
				"<br>" +
				"Any results are returned as a list of new documents or types." ,
				new String[] { "xmlexpr", "xpathxpr" },
				false,false);
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// Exactly two arguments are accepted, the XML expression and the XPath expression; the
		// three-argument form with a simple flag belongs to ListXPathFunctionSimple, which is
		// registered under the same name.
		if(parameters.size() != 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters",
			"Incorrect parameter size");
		}
		List<Value> result = createResult(context, parameters, SimpleMode.AutoMode);
		return new Value(result, false);
	}
}
