/*
 * Implements a zero-argument xml.new that returns a fresh Document from
 * XmlUtilities.createDocument. It uses the same name as the one-argument constructor function and
 * differs only in its empty parameter list.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Returns a new empty XML Document.
 * 
 *
 */
public class XmlEmptyDocumentFunction extends Function
{
    public XmlEmptyDocumentFunction()
    {
        super("xml.new", "Creates an empty XML document", new String[] { });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
    {
        // Any argument at all makes the call fail with WrongNumberOfParameters.
        if (parameters.size() != 0)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        Document result = XmlUtilities.createDocument();
        return new Value(result, false);
    }
}
