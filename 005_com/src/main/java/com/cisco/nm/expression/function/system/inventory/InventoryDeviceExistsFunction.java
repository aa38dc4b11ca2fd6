/*
 * Implements a one-argument expression function that reports whether the inventory handler knows a
 * device. It builds a HandlerInventory from the function context and asks for the device's basic
 * inventory properties. A null result is treated as an unknown device. Unlike the attribute
 * lookups, a missing device yields false rather than an error, but a handler failure still raises
 * FunctionException.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.inventory.InventoryProperties;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class InventoryDeviceExistsFunction extends InventoryFunction {

    public InventoryDeviceExistsFunction() {
        super("inventory.deviceExists",
                "tests whether a device exists in the inventory<br>" +
                "Returns TRUE if the device exists FALSE otherwise.<br>" +
                "Checks the configured XDE inventory provider for the existance of the " +
                "given device identifier.",
                new String [] {"device"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
       
        //Check parameter list
        if (parameters.size() != 1) {
            // Exactly one argument, the device id, is accepted.
            throw new FunctionException("xde.builtin.WrongNumberOfParameters","Incorrect number of parameters");
        }
        
        //Extract parameters
        String deviceId = parameters.get(0).asString();
                       
        //Attempt to lookup device
        HandlerInventory inventory = getHandlerInventory(context);
        CredentialValues creds = null;
        try {
        	//Perform the lookup - we lookup the basic properties for the device. Should be enough to simply see if it doesn't exist
        	creds = inventory.getCredentials(deviceId, InventoryProperties.BASIC_INVENTORY_PROPERTIES);
        } catch (HandlerException ex) {
            // A handler exception is not turned into false; it surfaces as an error with the
            // no-such-device code.
            throw new FunctionException("xde.inventory.NoSuchDevice","Inventory exception thrown for device \""+deviceId+"\"");
        }
        if (creds == null) {
    		return new Value(Boolean.valueOf(false));
        } 
        
    	//Return result as boolean value
    	return new Value(Boolean.valueOf(true));
    }

}
