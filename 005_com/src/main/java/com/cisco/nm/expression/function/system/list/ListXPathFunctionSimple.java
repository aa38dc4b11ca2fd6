/*
 * Evaluates an XPath expression against an XML argument like the two-argument list.xpath, but a
 * third, boolean argument chooses the mode passed to createResult.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.xml.AbstractXPathFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ListXPathFunctionSimple extends AbstractXPathFunction {

	public ListXPathFunctionSimple()
	{
		super("list.xpath", 
				"List xpath function, returns a list." +
				"<br>" +
				"Evaluates the X-path expression against the given XML document." +
				"<br>" +
				"Any results are returned as a list." ,
				new String[] { "xmlexpr", "xpathxpr", "simple" },
				false,false);
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// Exactly three arguments are accepted; the same name with two arguments belongs to
		// ListXPathFunction.
		if(parameters.size() != 3) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters",
			"Incorrect parameter size");
		}
		
		boolean simple = (parameters.get(2)).asBoolean();
		
		// TRUE selects SimpleMode.SimpleMode and FALSE selects SimpleMode.NormalMode; AutoMode is
		// never chosen here.
		List<Value> result = createResult(context, parameters, (simple? SimpleMode.SimpleMode : SimpleMode.NormalMode));
		return new Value(result, false);
	}
}
