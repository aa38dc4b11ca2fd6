/*
 * Implements a two-argument get that returns an attribute value for one device or, given a list,
 * for each device in it. The branch depends on the first argument's value type. Anything other
 * than a string is converted to a list of values and then to strings, and the results come back as
 * a list in the same order. No default is passed, so a missing attribute or an unknown device
 * raises FunctionException.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryGetFunction extends InventoryFunction {

    public InventoryGetFunction() {
        super("inventory.get",
                "Retrieves a device attribute value from the inventory.<br>" +
                "Device argument may be a list of device IDs in which case a list is returned.<br>" +                
                "Queries the configured XDE inventory provider for the given attributes against the given device " +
                "identifier(s).<br>" +
                "<pre>" +
                "    e.g. inventory.get(\"myDevice\", \"myAttribute\") will query for myAttribute against myDevice." +
                "</pre>",
                new String [] {"device","attribute"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
       
        //Check parameter list
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Incorrect number of parameters");
        }
        
        //Extract parameter list values
        Value deviceIdParam = parameters.get(0);
        String attribute = parameters.get(1).asString();
                
        //Check value type of device parameter
        HandlerInventory inventory = getHandlerInventory(context);
        
        // Every non-string type takes the list path. If converting it to a list of strings fails
        // with TypeException, that exception is rethrown below with its name and message.
        if (deviceIdParam.getValueType() != Value.ValueType.STRING) {
            try {
                //Convert value to a list of device identifiers
                List<Value> deviceIdValues = deviceIdParam.asList();
                List<String> deviceIds = ValueUtils.asStrings(deviceIdValues);
                
                List<Value> attributeValues = new ArrayList<Value>();
                for (String deviceId : deviceIds) {
                	// A null default makes getAttributeValue throw when the attribute is missing,
                	// so one absent value for any device fails the whole list.
                	attributeValues.add(new Value(getAttributeValue(deviceId,attribute,null,inventory)));
                }
                
                //Return result as list of values
                return new Value(attributeValues);
                
            } catch (TypeException ex) {
                throw new FunctionException(ex.getName(),ex.getMessage());
            }
        } else {
            //Single device get
            String result = getAttributeValue(deviceIdParam.asString(),attribute,null,inventory);
            return new Value(result);
        }
    }
}
