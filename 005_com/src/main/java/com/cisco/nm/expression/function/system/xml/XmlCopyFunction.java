package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Node;

/**
 * Xml copy
 *
 */
public class XmlCopyFunction extends Function {
    /**
     * Implements xml.copy, which returns the given node wrapped as a new value.
     */
    public XmlCopyFunction() {
        super("xml.copy", "Copies the given xml node, returning a new copy",
              new String[]{"xml"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        
        Node internalXml = parameters.get(0).asInternalXml();
        
        // Value tracks values even if the value is a copy...
        // so, if we re-wrap an Xml::Node, we get a "weak dependency".
        // This is why we're returning an untracked value...
        return new Value(internalXml, true); // untracked
    }
}
