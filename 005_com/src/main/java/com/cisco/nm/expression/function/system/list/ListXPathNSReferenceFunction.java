/*
 * Evaluates an XPath expression against an XML argument with a namespace map supplied by the
 * caller, and returns the results as a list Value built by createResult in SimpleMode.NormalMode.
 */
package com.cisco.nm.expression.function.system.list;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.xml.AbstractXPathFunction;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;
import java.util.Map;

public class ListXPathNSReferenceFunction extends AbstractXPathFunction {

	public ListXPathNSReferenceFunction()
	{
		super("list.xpathrefns", 
				"List xpath function, returns a list of references." +
				"<br>" +
				"Evaluates the X-path expression against the given XML document." +
				"<br>" +
				"Any results are returned as a list of referenced documents or types." ,
				new String[] { "xmlexpr", "xpathxpr","namespaces" },
				false,true);
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// Exactly three arguments are required: the XML expression, the XPath expression and the
		// namespace map.
		if(parameters.size() != 3) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters",
			"Incorrect parameter size");
		}
		
		Map<String, String> namespaces = null;
		Value namespaceValue = parameters.get(2);
		// A null third argument leaves namespaces null, and that null is passed on to createResult
		// as it is; otherwise the map is converted by ValueUtils.asStrings into a Map of String
		// keys and String values.
		if (namespaceValue != null) {
		  namespaces = ValueUtils.asStrings(namespaceValue.asInternalMap());
		}
		
		List<Value> result = createResult(context, parameters, SimpleMode.NormalMode, namespaces);
		return new Value(result,false);
	}
}
