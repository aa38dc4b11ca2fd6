/*
 * Implements a three-argument get that returns a device attribute or a supplied default. All three
 * arguments are read as strings. If the device string is accepted by StringListType, each device
 * in it is looked up in order and a list of values is returned; otherwise the whole string is
 * treated as one device id. A single HandlerInventory is created per call and shared by every
 * lookup.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.util.types.StringListType;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

public class InventoryGetDefaultFunction extends InventoryFunction {

    public InventoryGetDefaultFunction() {
        super("inventory.get",
                "Retrieves a device attribute value, or a default if no value is set.<br>" +
                "Device argument may be a list in which case a list is returned.<br>" +                
                "Queries the configured XDE inventory provider for the given attributes against the given device " +
                "identifier(s).<br>" +
                "<pre>" +
                "    e.g. inventory.get(\"myDevice\", \"myAttribute\", \"myDefault\") will query for myAttribute against myDevice." +
                "<br>If the attribute doesn't exist myDefault will be returned instead." +
                "</pre>",
                new String [] {"device","attribute","default"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
       
        //Check parameter list
        if (parameters.size() != 3) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Incorrect number of parameters");
        }
        
        //Extract parameter list values
        String deviceIdParam = parameters.get(0).asString();
        String attribute = parameters.get(1).asString();
        // The default is passed to every lookup. When it is non-null, a missing attribute yields
        // the default instead of an error, but an unknown device still raises FunctionException.
        String defaultValue = parameters.get(2).asString();
        
        //Check value type of device parameter
        HandlerInventory inventory = getHandlerInventory(context);
        // The list case is chosen by the text's format, not by the value's type, so a list must
        // arrive as a string that StringListType accepts. Any other string is used whole as a
        // single device id.
        if (StringListType.valid(deviceIdParam)) {
            try {
                //Convert value to a list of device identifiers
                List<String> deviceIds = StringListType.fromString(deviceIdParam);
                
                //Iterate through list looking up each in turn, accumulating results 
                List<Value> attributeValues = new ArrayList<Value>();
                // Results keep the order of the device ids. The first lookup that throws aborts
                // the whole call, and any values already gathered are discarded.
                for (String deviceId : deviceIds) {
                	attributeValues.add(new Value(getAttributeValue(deviceId,attribute,defaultValue,inventory)));
                }
                
                //Return result as list of values
                return new Value(attributeValues);
                
            } catch (TypeException ex) {
                // A failure to parse the device list keeps the type exception's name and message.
                throw new FunctionException(ex.getName(),ex.getMessage());
            }
        } else {
            //Single device get with default
            String result = getAttributeValue(deviceIdParam,attribute,defaultValue,inventory);
            return new Value(result);
        }
    }
}
