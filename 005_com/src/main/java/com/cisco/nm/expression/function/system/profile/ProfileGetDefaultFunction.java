/*
 * Reads a profile attribute with a fallback: the first string argument names the attribute, and
 * the second is returned unchanged when the lookup yields null.
 */
package com.cisco.nm.expression.function.system.profile;

import com.cisco.nm.expression.function.FunctionException;

import java.util.List;

public class ProfileGetDefaultFunction extends ProfileFunction
{
	public ProfileGetDefaultFunction () {
		super("profile.get", "retrieves a profile attribute value, or a default if attribute does not exist", 
                new String[] { "attrName", "default"} );
    }
    
    public String call(List<String> parameters)
    throws FunctionException
    {
        // Both the name and the default are required; a call with only a name fails here.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }
        
        String attrName = parameters.get(0);
        String defaultValue = parameters.get(1);
        String attrValue = getProfileAttributeValue(attrName);
        
        // Example: with attribute x absent and default n/a, the call returns n/a. A provider
        // failure still throws instead of falling back.
        if (attrValue == null) {
            return defaultValue;
        }
        else {
            return attrValue;
        }
    }
}
