package com.cisco.nm.expression.function;

import com.cisco.nm.expression.xmllocation.XmlExpressionProcessor;
import com.cisco.nm.expression.xmllocation.XmlLocationParser;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Convenience class for functions that need to use the observation hook function hooks while invoking external functions
 */
public abstract class HookObservationExternalFunction implements HookAwareExternalFunction {
    private int hookInvocationIndex = 0;
       
    public void hookFunctionCall(FunctionContext context, Value objectValue) throws FunctionException {
        // Record the observation document creation based on the current stack and the hook invocation index
        String locationString = "hook-" + context.getStack().getThreadingKey() + "-" + hookInvocationIndex;
        // The counter is per function instance and unsynchronized, and it is never reset.
        ++hookInvocationIndex;
        
        XmlLocationParser.XmlLocation xmlLocation = XmlExpressionProcessor.getXmlLocation(locationString);
        
        Node internalXmlNode = objectValue.asInternalXml();
        // XML values are added as fragments; any other value is added as its string text.
        if (internalXmlNode != null) {
            XmlExpressionProcessor.xmlAddFragments(context.getObservationRecorder(), xmlLocation, new Document[]{objectValue.asXml()});
        } else {
            XmlExpressionProcessor.xmlAddText(context.getObservationRecorder(), xmlLocation, objectValue.asString());
        }      
    }
}
