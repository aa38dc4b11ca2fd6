/*
 * Base for the profile expression functions. It passes the name, description and parameter names
 * up to Function and gives subclasses one lookup helper. That helper reads an attribute through
 * ProfileUtils and turns provider errors into FunctionException.
 */
package com.cisco.nm.expression.function.system.profile;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.profile.ProfileProviderException;
import com.cisco.nm.profile.ProfileUtils;

public abstract class ProfileFunction
extends Function
{
    public ProfileFunction(
            String name,
            String description,
            String[] paramNames)
    {
        super(name, description, paramNames);
    }
    
    /**
     * Subclasses treat a null return as a missing attribute. A ProfileProviderException is
     * rethrown with the provider exception's class name as the code and its message kept, so
     * callers only ever handle FunctionException.
     */
    protected String getProfileAttributeValue (String attrName)
    throws FunctionException
    {
        try {
            return ProfileUtils.lookupProfileAttributeValue(attrName);
        }
        catch (ProfileProviderException ppe) {
            // convert profile provider exception to function exception
            throw new FunctionException(ProfileProviderException.class.getCanonicalName(),
                    ppe.getMessage());
        }
    }

}
