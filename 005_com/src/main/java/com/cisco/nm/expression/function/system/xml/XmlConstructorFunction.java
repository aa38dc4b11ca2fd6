/*
 * Implements the one-argument xml.new, which turns its argument into a Document via Value.asXml
 * and wraps it in a new Value. getType runs the same conversion early, so a string argument can
 * already give a typed result.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;

/**
 * A function that can be used to create a XML value from a SOAP/XML formatted String.
 *
 */
public class XmlConstructorFunction extends Function {
    public XmlConstructorFunction() {
        super("xml.new", "Creates a XML document with the given initial value",
              new String[] {"initialValue"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        
        Document xml = parameters.get(0).asXml();
        return new Value(xml, false);
    }

    @Override
    public Value getType(List<Value> parameterTypes) {
        // Only a single STRING-typed argument is converted here. Any other count or type, or a
        // TypeException from the conversion, leaves the type unknown, and null is returned.
        if (parameterTypes.size() == 1 && parameterTypes.get(0).getValueType() == Value.ValueType.STRING) {
            try {
                Document xml = parameterTypes.get(0).asXml();
                return new Value(xml, false);
            }
            catch (TypeException e) {
                // ignore it!!
            }
        }
        return null;
    }
}
