package com.cisco.nm.credential;

import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * This interface defines methods that get, set and query information from a credential store.
 *
 * Note that some methods declare that they will take or return a value, whereas some methods
 * take or return a string. These latter methods are provided as a convenience and behave exactly
 * the same as the methods that take or return a <i>Value</i> (they are simply shortcuts supplied
 * to avoid the requirement to construct <i>Value</i> objects or to invoke <i>Value.asString()</i>
 * to get the string out of the <i>Value</i> object.
 *
 * For the purposes of the following definitions, a <i>subject</i> is an asset and the credential
 * specifies some property along with value of that property for that asset. e.g. subject = host (asset)
 * and credential = a credential such as <i>username = root</i>, or <i>password = passwd</i>.
 *
 * Terminology/conventions:
 * A credential is a key and a value, i.e. [key, value] specifies one credential.
 * The credential <b>name</b> is the key.
 * So a credential is denoted: [key, value] or [credential-name, credential-value] or [name, value].
 *
 * Credential values can be whatever you wish them to be. Usually this is a string value.
 *
 * In all cases, the subject name should be a unique identification for the subject, such as
 * an IP Address or a host name or device label, etc.
 *
 */
public interface CredentialProvider
{
    /**
     * Returns whether or not the given subject exists.
     * @param subjectName the key that identifies the subject in question.
     * @return <i>true</i> if the subject exists; <i>false</i> otherwise.
     */
    public boolean subjectExists(String subjectName);

    /**
     * Removes all credential information pertaining to the given subject. If the subject did not
     * exist, nothing is done.
     * @param subjectName the key that identifies the subject in question.
     */
    public void removeSubject(String subjectName);

    /**
     * Return all credential information for the given subject.
     * @param subjectName key that identifies the subject in question
     * @return the credential values for the given subject, or <i>null</i>
     * if there is no credential information for the subject.
     */
    public CredentialValues getAllCredentials(String subjectName);

    /**
     * Returns the given credential for the given subject
     * @param subjectName key that identifies the subject in question
     * @param credentialName the key of the credential
     * @return the requested credential value, or <i>null</i> if there is
     * no value for that credential or if there is no credential information
     * for the given subject.
     */
    public String getCredential(String subjectName, String credentialName);

    /**
     * Returns the given credential value for the given subject
     * @param subjectName key that identifies the subject in question
     * @param credentialName the key of the credential
     * @return the requested credential value, or <i>null</i> if there is
     * no value for that credential or if there is no credential information
     * for the given subject.
     */
    public Value getCredentialValue(String subjectName, String credentialName);

    /**
     * Set the given credential for the given subject
     * @param subjectName key that identifies the subject in question
     * @param credentialName the key of the credential
     * @param credentialValue the value to save for the given key
     */
    public void setCredential(String subjectName, String credentialName, String credentialValue);

    /**
     * Set the given credential value for the given subject
     * @param subjectName key that identifies the subject in question
     * @param credentialName the key of the credential
     * @param credentialValue the value to save for the given key
     */
    public void setCredentialValue(String subjectName, String credentialName, Value credentialValue);

    /**
     * Returns the given credentials values for the given subject
     * @param subjectName key that identifies the subject in question
     * @param credentialNames an array of credential keys
     * @return a new <i>CredentialValues</i> object containing those credentials
     * for which credential values exist for the given subject or an empty
     * <i>CredentialValues</i> object if no such credential values exist.
     */
    public CredentialValues getCredentials(String subjectName, String [] credentialNames);

    /**
     * Set the credentials contained in the given set of credential values in the
     * credential store for the given subject.
     * @param subjectName key that identifies the subject in question
     * @param values the credentials to be set in the credential store. These values
     * are merged with any existing values (i.e. existing credentials not specified
     * in 'values' are not cleared, but any credential specified in <i>values</i> overrules
     * the current credential for the subject (if such currently exists)
     */
    public void setCredentials(String subjectName, CredentialValues values);

    /**
     * Returns all defined subjects for this provider, i.e. those subjects
     * that have credential values defined for them.
     *
     * @return the set of defined subjects for this provider. If there are no
     * such subjects then an empty list is returned.
     */
    public List<String> getAllSubjects();
}
