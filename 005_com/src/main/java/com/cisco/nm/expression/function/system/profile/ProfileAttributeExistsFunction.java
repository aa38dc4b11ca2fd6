/*
 * Reports whether a profile attribute is defined. It asks the shared lookup in ProfileFunction for
 * the attribute's value, maps a null result to FALSE and any non-null value to TRUE.
 */
package com.cisco.nm.expression.function.system.profile;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class ProfileAttributeExistsFunction extends ProfileFunction
{
	public ProfileAttributeExistsFunction () {
		super("profile.attributeExists", "returns TRUE if profile attribute exists, FALSE otherwise", 
                new String[] { "attrName"} );
    }
    
	public Value call(FunctionContext context, List<Value> parameters)
    throws FunctionException
    {
        // Exactly one argument, the attribute name, is accepted; any other count fails before the
        // profile is consulted.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }
        
        String attrName = parameters.get(0).asString();
        String attrValue = getProfileAttributeValue(attrName);
        
        // Lookup errors surface as a FunctionException from getProfileAttributeValue, so only an
        // attribute that has no value reaches this null check.
        if (attrValue == null) {
            return new Value(Boolean.valueOf(false));
        }
        else {
            return new Value(Boolean.valueOf(true));
        }

    }
}
