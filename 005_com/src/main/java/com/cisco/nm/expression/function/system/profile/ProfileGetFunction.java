/*
 * Strict profile read: one string argument names the attribute, its value is looked up through
 * ProfileFunction, and an absent attribute becomes an error rather than a null result.
 */
package com.cisco.nm.expression.function.system.profile;

import com.cisco.nm.expression.function.FunctionException;

import java.util.List;

public class ProfileGetFunction extends ProfileFunction
{
	public ProfileGetFunction () {
		super("profile.get", 
                "retrieves an attribute value from the profile, throws an exception if the attribute does not exist", 
                new String[] { "attrName"} );
    }
    
	public String call(List<String> parameters)
    throws FunctionException
    {
        // Only the attribute name is accepted; a second, default argument is rejected here.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }
        
        String attrName = parameters.get(0);
        String attrValue = getProfileAttributeValue(attrName);
        /* we've not been able to retrieve the attrValue */
        if (attrValue == null) {
            throw new FunctionException("xde.profile.NoSuchAttribute",
                    "No such attribute\"" + attrName + "\"");
        }
        else {
            return attrValue;
        }
    }
}
