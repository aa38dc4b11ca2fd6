package com.cisco.nm.credential;

import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This class defines a collection of read-only credential values. If you need to
 * change the collection of credential values, that is <b>add</b>, <b>update</b>
 * or <b>remove</b> credentials in the collection, the methods to do so are defined
 * in this class's subclass, <i>RWCredentialValues</i>
 *
 * This is a container class to hold pairs of <i>String</i> keys and <i>Value</i> values.
 *
 * Note that some methods return a string, whereas some methods return a value.
 * These latter methods are provided as a convenience and behave exactly
 * the same as the methods that take or return a <i>String</i> (they are simply
 * shortcuts supplied to avoid the requirement to invoke <i>Value.asString()</i>
 * to get the string out of the <i>Value</i> object.
 *
 * Terminology/conventions:
 * A credential is a key and a value, i.e. [key, value] specifies one credential.
 * The credential <b>name</b> is the key.
 * So a credential is denoted: [key, value] or [credential-name, credential-value] or [name, value].
 *
 * Credential values can be whatever you wish them to be. Usually this is a string value
 * or a Value object.
 *
 */
public class CredentialValues
{
    /**
     * Per-call synchronization only; iterating over this map or its views needs a lock on the map
     * itself, as the methods below do.
     */
    protected Map<String,Value> credentialValues =
        Collections.synchronizedMap(new HashMap<String,Value>());

    public CredentialValues() { }

    /**
     * Returns all the credential names in this collection
     * @return a non-modifiable set of credential names.
     */
    public Set<String> getCredentialNames()
    {
        // The view is live, so iterating it without synchronizing on credentialValues can fail if
        // another thread changes the map.
        return Collections.unmodifiableSet(credentialValues.keySet());
    }

    /**
     * Returns whether or not this collection has a credential with the given name.
     * @param credentialName name of the credential in question
     * @return <i>true</i> if a credential with the given name is in the collection;
     * <i>false</i> otherwise.
     */
    public boolean hasCredentialName(String credentialName)
    {
        return credentialValues.containsKey(credentialName);
    }

    /**
     * Return the value of the named credential
     * @param credentialName name of the credential in question
     * @return the string that corresponds to the given key, or <i>null</i> if there is no value
     * associated with that key.
     */
    public String getCredentialValue(String credentialName)
    {
        // A stored null value and a missing name both give null here.
        Value retVal;
        if ((retVal = getCredentialValueAsValue(credentialName)) != null)
            return retVal.asString();

        return null;
    }

    /**
     * Return the value of the named credential
     * @param credentialName name of the credential in question
     * @return the value that corresponds to the given key, or <i>null</i> if there is no value
     * associated with that key.
     */
    public Value getCredentialValueAsValue(String credentialName)
    {
        return credentialValues.get(credentialName);
    }

    /**
     * Return the value of the named credential
     * @param credentialName name of the credential in question
     * @param defaultCredentialValue default value to return if there is no value for the named
     * credential.
     * @return the credential value that corresponds to the given key or <i>defaultCredentialValue</i>
     * if there is no value associated with that key.
     */
    public String getCredentialValue(String credentialName, String defaultCredentialValue)
    {
        String credentialValue = getCredentialValue(credentialName);

        // A stored value whose string form is null is also replaced by the default, not only a
        // missing name.
        if (credentialValue == null)
            credentialValue = defaultCredentialValue;

        return credentialValue;
    }

    /**
     * Return the value of the named credential
     * @param credentialName name of the credential in question
     * @param defaultCredentialValue default value to return if there is no value for the named
     * credential.
     * @return the credential value that corresponds to the given key or <i>defaultCredentialValue</i>
     * if there is no value associated with that key.
     */
    public Value getCredentialValueAsValue(String credentialName, Value defaultCredentialValue)
    {
        Value credentialValue = getCredentialValueAsValue(credentialName);

        if (credentialValue == null)
            credentialValue = defaultCredentialValue;

        return credentialValue;
    }

    /**
     * Returns all the credential name/value pairs in this collection.
     * @return a non-modifiable map of all credential name/value pairs of this collection.
     */
    public Map<String, String> getAllCredentialValues()
    {
        return Collections.unmodifiableMap(ValueUtils.asStrings(credentialValues));
    }

    /**
     * Returns all the credential name/value pairs in this collection.
     * @return a non-modifiable map of all credential name/value pairs of this collection.
     */
    public Map<String, Value> getAllCredentialValuesAsValues()
    {
        // A live read-only view, so later writes through a subclass show up in it.
        return Collections.unmodifiableMap(credentialValues);
    }

    /**
     * Returns credentials as a Java properties object.
     * @return same info as getAllCredentialValues(), but in a convenient Properties object,
     * which is more convenient to use in certain circumstances.
     */
    public Properties getAllCredentialProperties()
    {
        // A null Value stored under a name makes asString throw here, since Properties accepts no
        // null.
        Properties properties = new Properties();

        // Locking on the synchronized map is what keeps the iteration consistent with concurrent
        // writers.
        synchronized (credentialValues)
        {
            for (Map.Entry<String, Value> entry : credentialValues.entrySet())
                properties.setProperty(entry.getKey(), entry.getValue().asString());
        }
        return properties;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("\n");
        synchronized (credentialValues)
        {
            for (Map.Entry<String, Value> entry : credentialValues.entrySet())
                sb.append(entry.getKey() + "=" + entry.getValue().asString() + "\n");
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any subclass instance passes, so a read-only and a read/write collection with the same
        // entries are equal.
        if (!(obj instanceof CredentialValues))
            return false;

        CredentialValues other = (CredentialValues) obj;

        return credentialValues.equals(other.credentialValues);
    }

    @Override
    public int hashCode()
    {
        // Kept consistent with equals by hashing only the map.
        return credentialValues.hashCode();
    }
}
