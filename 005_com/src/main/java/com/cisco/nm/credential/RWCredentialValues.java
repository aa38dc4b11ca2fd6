package com.cisco.nm.credential;

import com.cisco.nm.util.types.Value;

import java.util.HashMap;
import java.util.Map;

/**
 * This class defines a collection of read/write credential values. That is,
 * It extends the ability to modify a collection by also allowing you to
 * <b>add</b>, <b>update</b> or <b>remove</b> credentials in the collection. See
 * the super-class for information about obtaining information from this collection.
 */
public class RWCredentialValues extends CredentialValues
{
    public RWCredentialValues() { }

    public RWCredentialValues(CredentialValues credentialValues)
    {
        // Copies the entries at construction; later changes to the source are not seen here.
        this(copyOf(credentialValues));
    }

    public RWCredentialValues(Map<String, Value> credentialValues)
    {
        this.credentialValues.putAll(credentialValues);
    }

    private static Map<String, Value> copyOf(CredentialValues source)
    {
        synchronized (source.credentialValues)
        {
            return new HashMap<String, Value>(source.credentialValues);
        }
    }

    /**
     * Removes all credential name/value pairs from this collection.
     */
    public void clearCredentials()
    {
        credentialValues.clear();
    }

    /**
     * Set/adds a credential name/value pair
     * @param credentialName name of the credential to set.
     * @param credentialValue value to set for the credential.
     */
    public void setCredentialValue(String credentialName, String credentialValue)
    {
        // Each call wraps the string in a new Value, so a null string is stored as a Value, not as
        // null.
        credentialValues.put(credentialName, new Value(credentialValue));
    }

    /**
     * Set/adds a credential name/value pair
     * @param credentialName name of the credential to set.
     * @param credentialValue value to set for the credential.
     */
    public void setCredentialValueAsValue(String credentialName, Value credentialValue)
    {
        credentialValues.put(credentialName, credentialValue);
    }

    /**
     * Adds the given collection of values to this collection.
     * Existing values with the same names are replaced by the given ones.
     * @param credentialValues collection of name/value pairs to add to the current collection.
     */
    public void setCredentialValues(CredentialValues credentialValues)
    {
        // The source's map is copied while holding the source's lock, then added to this map.
        this.credentialValues.putAll(copyOf(credentialValues));
    }

    /**
     * Removes the given credential name/value pair from this collection.
     * @param credentialName name of the credential to remove.
     * @return the value associated with the credential that was removed, or <i>null</i> if
     * no such credential exists.
     */
    public Value removeCredentialValue(String credentialName)
    {
        // A null result can mean either no such name or a stored null value.
        return credentialValues.remove(credentialName);
    }
}
