/*
 * Implements a two-argument expression function that asks the inventory handler for one attribute
 * of one device and reports whether a value came back. Both arguments are read as strings, and a
 * HandlerInventory is built from the function context by the inherited helper. The lookup then
 * requests only that single attribute. A failed lookup or an unknown device raises
 * FunctionException, and only a missing attribute value yields false.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class InventoryAttributeExistsFunction extends InventoryFunction {

    public InventoryAttributeExistsFunction() {
        super("inventory.attributeExists",
                "tests whether a device attribute exists in the inventory<br>" +
                "Returns TRUE if the device attribute exists FALSE otherwise.<br>" +
                "Checks the configured XDE inventory provider for the existance of the " +
                "attribute for the given device identifier.",
                new String [] {"device", "attribute"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
       
        //Check parameter list
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Incorrect number of parameters");
        }
        
        //Extract parameters
        String deviceId = parameters.get(0).asString();
        String attribute = parameters.get(1).asString();
        
        //Attempt to lookup device 
        HandlerInventory inventory = getHandlerInventory(context);        
        CredentialValues creds = null;
        // A handler failure is reported with the same xde.inventory.NoSuchDevice code as a null
        // result, so the error code alone does not show which case occurred.
        try {
            creds = inventory.getCredentials(deviceId,new String [] { attribute });
        } catch (HandlerException ex) {
        	 throw new FunctionException("xde.inventory.NoSuchDevice","Inventory exception thrown for device \""+deviceId+"\"");
        }
        if (creds == null) {
            throw new FunctionException("xde.inventory.NoSuchDevice","No such device \""+deviceId+"\"");
        }
                
        //Check attribute exists
        String result = creds.getCredentialValue(attribute);
        // A null value means the attribute is absent. Any non-null string, even an empty one,
        // counts as present and gives true.
        if (result == null) {
        	return new Value(Boolean.valueOf(false));
        } else {        	
        	//Return result as boolean value
        	return new Value(Boolean.valueOf(true));
        }
    }
}
