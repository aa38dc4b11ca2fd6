package com.cisco.nm.credential;

import com.cisco.nm.util.types.Value;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Credential store to store a map of subject to credential key/value pairs, where the
 * subject is just a string.
 *
 * Access is synchronized to be thread-safe, but as usual, if you add callbacks that alter state
 * into the processing of multiple values returned by calls to this object, you do so at your
 * own risk.
 *
 */
public class CredentialStore implements CredentialProvider
{
    /**
     * The map is synchronized per call only; the setters hold the map lock around their
     * get-then-put so that only one collection is created for a subject.
     */
    private Map<String,RWCredentialValues> store = Collections.synchronizedMap(new HashMap<String,RWCredentialValues>());

    public boolean subjectExists(String subjectName)
    {
        return store.containsKey(subjectName);
    }

    public void removeSubject(String subjectName)
    {
        store.remove(subjectName);
    }

    public CredentialValues getAllCredentials(String subjectName)
    {
        // Returns the live stored collection, not a copy, so a caller holding it sees later
        // changes made through this store.
        return store.get(subjectName);
    }

    public String getCredential(String subjectName, String credentialName)
    {
        CredentialValues values = store.get(subjectName);

        if (values == null)
            return null;
        else
            return values.getCredentialValue(credentialName);
    }

    public Value getCredentialValue(String subjectName, String credentialName)
    {
        CredentialValues values = store.get(subjectName);

        if (values == null)
            return null;
        else
            return values.getCredentialValueAsValue(credentialName);
    }

    /**
     * Each name is looked up separately, so a concurrent change can yield a mix of old and new
     * values; names with no value are simply left out.
     */
    public CredentialValues getCredentials(String subjectName, String [] credentialNames)
    {
        RWCredentialValues result = new RWCredentialValues();
        for (String credentialName : credentialNames)
        {
            Value credential = getCredentialValue(subjectName, credentialName);
            if (credential != null)
                result.setCredentialValueAsValue(credentialName, credential);
        }

        return result;
    }

    public void setCredential(String subjectName, String credentialName, String credentialValue)
    {
        RWCredentialValues values;
        synchronized (store)
        {
            values = store.get(subjectName);
            if (values == null)
            {
                values = new RWCredentialValues();
                store.put(subjectName, values);
            }
        }

        values.setCredentialValue(credentialName, credentialValue);
    }

    public void setCredentialValue(String subjectName, String credentialName, Value credentialValue)
    {
        RWCredentialValues values;
        synchronized (store)
        {
            values = store.get(subjectName);
            if (values == null)
            {
                values = new RWCredentialValues();
                store.put(subjectName, values);
            }
        }

        values.setCredentialValueAsValue(credentialName, credentialValue);
    }

    /**
     * Merges one credential at a time; existing credentials not named in values are kept.
     */
    public void setCredentials(String subjectName, CredentialValues values)
    {
        for (String credentialName : values.getCredentialNames())
        {
            setCredentialValue(subjectName, credentialName, values.getCredentialValueAsValue(credentialName));
        }
    }

    public List<String> getAllSubjects()
    {
        // Copies the keys so the caller can iterate without holding the map lock.
        return new LinkedList<String>(store.keySet());
    }

    /**
     * Removes all credential store information for all subjects.
     */
    public void clear()
    {
        store.clear();
    }
}
