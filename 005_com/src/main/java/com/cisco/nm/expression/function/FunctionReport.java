/*
 * Captures one completed function call (the function, its argument values and its result) and
 * renders it either as a one-line text summary or as a DOM element with name and meta-tag
 * attributes, one parameter child per argument and a result/value child.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reports about one function completed action
 */
public class FunctionReport 
{
	private Function function;
	private List<Value> paramList;
	private Value result;

	public FunctionReport(Function function, List<Value> paramList, Value result)
	{
		this.function = function;
		this.paramList = paramList;
		this.result = result;
	}

	public Function getFunction() 
	{
		return function;
	}

	public List<Value> getParamList() 
	{
		return paramList;
	}

	
	public Value getResult() 
	{
		return result;
	}

	/**
	 * Creates a string representation of this object
	 * @return a string describing the function call and its result
	 */
	public String createString() 
	{
		StringBuffer buffer = new StringBuffer();
		// Builds name(a, b) = result; arguments are appended in their toString form, so a null
		// argument prints as "null", while the result uses asString.
		buffer.append("Executed function : ").append(function.getName()).append("(");
		for (int i = 0; i < paramList.size(); i++) 
		{
			buffer.append(paramList.get(i));
			// The separator is skipped after the last argument, so an empty list yields "f() =
			// result".
			if (i != paramList.size() - 1)
				buffer.append(", ");
		}
		buffer.append(") = ");
		buffer.append(result.asString());

		return buffer.toString();
	}

	/**
	 * Creates an XML node for this object
	 * @param document XML document to add this node to
	 * @return created XML node for this object
	 */
	public Node createXmlNode(Document document) 
	{
		// The element is created but not attached to the document; the caller must append the
		// returned node.
		Node currentFunctionNode = document.createElementNS(null, "function");
		Attr nameAttr = document.createAttributeNS(null, "name");
		nameAttr.setNodeValue(function.getName());
		currentFunctionNode.getAttributes().setNamedItem(nameAttr);

		Attr metaTagsAttr = document.createAttributeNS(null, "metaTags");
		StringBuffer tagsString = new StringBuffer();
		// Tags are joined with colons, e.g. tags {a, b} give "a:b"; a function with no tags gets
		// an empty attribute.
		for (int i = 0; i < function.getMetaTags().length; i++) 
		{
			if (tagsString.length() > 0)
				tagsString.append(":");
			tagsString.append(function.getMetaTags()[i]);
		}
		metaTagsAttr.setNodeValue(tagsString.toString());
		currentFunctionNode.getAttributes().setNamedItem(metaTagsAttr);
		int i = 0;
        for (Value param : paramList)
		{
            Element functionEle = document.createElementNS(null, "parameter");
            String paramName;
            // Arguments beyond the declared names, or at the ellipsis slot, are named by position:
            // with names {x, ELIPSES} and three arguments the children are named x, p1, p2.
            if (i < function.getParamNames().length &&
                !function.getParamNames()[i].equals(Function.ELIPSES))
                paramName = function.getParamNames()[i];
            else
                paramName = "p"+i;
            XmlUtilities.setAttributeValue(document, functionEle, "name", paramName);
            i++;
			currentFunctionNode.appendChild(functionEle);
			// A null argument yields an empty CDATA section instead of failing.
			functionEle.appendChild(document.createCDATASection((param == null ? "" : param.asString())));
		}

		Element resultEle = document.createElementNS(null, "result");
		currentFunctionNode.appendChild(resultEle);
		Element valueEle = document.createElementNS(null, "value");
		resultEle.appendChild(valueEle);
		valueEle.appendChild(document.createCDATASection(result.asString()));

		return currentFunctionNode;
	}
}
