/*
 * Base class for the inventory expression functions, giving them two shared helpers. One creates a
 * HandlerInventory for the current function context, and the other reads a single device attribute
 * through it. Subclasses call getHandlerInventory once per call and may reuse that handler across
 * several getAttributeValue calls, as both list-based get functions do. Both helpers convert
 * failures into FunctionException.
 */
package com.cisco.nm.expression.function.system.inventory;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerInventory;
import com.cisco.nm.pal.inventory.InventoryProviderException;

public abstract class InventoryFunction extends Function {

    public InventoryFunction(String name, String description,String [] paramNames) {
        super(name, description,paramNames);
    }

    protected HandlerInventory getHandlerInventory(FunctionContext functionContext) throws FunctionException {
        try {
			return new HandlerInventory(functionContext);
		} catch (InventoryProviderException ipe) {
            // The error name is the provider exception's canonical class name, and its message is
            // passed through unchanged.
            throw new FunctionException(InventoryProviderException.class.getCanonicalName(), ipe.getMessage());			
		}        
    }
    
    /**
     * Looks up exactly one attribute for one device. An unknown device or a handler failure is
     * always an error, while a missing attribute falls back to the default when one is given. For
     * example, an absent attribute with default "x" returns "x", but with a null default it throws
     * NoSuchDeviceAttribute.
     */
    protected String getAttributeValue(String deviceId, String attribute, String defaultValue, HandlerInventory inventory) throws FunctionException {
        
        //Attempt to lookup device attributes
        CredentialValues creds = null;
        try {
            creds = inventory.getCredentials(deviceId,new String [] { attribute });
        } catch (HandlerException ex) {
            throw new FunctionException("xde.inventory.NoSuchDevice","Inventory exception thrown for device \""+deviceId+"\"");        	
        }
        
        if (creds == null) {
            throw new FunctionException("xde.inventory.NoSuchDevice","No such device \""+deviceId+"\"");
        }
        
        //Check if attribute exists (either in device or default)
        String result = creds.getCredentialValue(attribute);
        if (result == null) {
            if (defaultValue == null) {
                throw new FunctionException("xde.inventory.NoSuchDeviceAttribute","No attribute \""+attribute+"\" for device \""+deviceId+"\"");                
            }
            result = defaultValue;
        }
        
        return result;
    }

    
}
