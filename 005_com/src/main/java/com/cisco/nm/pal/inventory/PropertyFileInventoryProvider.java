/*
 * Answers credential and device queries from the shared global inventory file, giving a
 * caller-supplied CredentialProvider precedence over the file for each credential name. Each read
 * first asks GlobalInventoryFile to bring its file up to date. getCredential and getAllCredentials
 * both pass their work to getCredentials, which also fills in the device identity entries.
 */
package com.cisco.nm.pal.inventory;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.inventory.file.GlobalInventoryFile;
import com.cisco.nm.pal.inventory.file.NameValueLocation;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class PropertyFileInventoryProvider implements InventoryProviderExtended {

    /**
     * The provider argument is not used here. A file value equal to "NULL" is turned into null, so
     * callers treat it as not found.
     */
    private Value getProperty(CredentialProvider provider, String device, String name) {
        GlobalInventoryFile.getInstance().ensureUpToDate();
        Value result = GlobalInventoryFile.getInstance().getInventoryFile().getValue(device, name);
        if (result != null && result.equals("NULL")) {
            result = null;
        }
        return result;
    }

    @Override
    public String getCredential(CredentialProvider provider, String subject, String credentialName) throws InventoryProviderException {
        CredentialValues values = getCredentials(provider, subject, new String[]{credentialName});
        return values.getCredentialValue(credentialName);
    }

    @Override
    public CredentialValues getCredentials(CredentialProvider provider, String subject, String[] credentialNames) throws InventoryProviderException {
        RWCredentialValues result = new RWCredentialValues();
        // Names found in neither source are left unset, so an empty array yields only the two
        // identity entries.
        for (String credentialName : credentialNames) {
            // try credential provider first
            Value value = null;
            if (provider != null) {
                value = provider.getCredentialValue(subject, credentialName);
            }
            // if not found try the inventory file
            if (value == null) {
                value = getProperty(provider, subject, credentialName);
            }
            if (value != null) {
                result.setCredentialValueAsValue(credentialName, value);
            }
        }
        // DEVICE_ID is always overwritten with the subject, while DEVICE_NAME keeps a looked-up
        // value and otherwise falls back to the subject. For example, subject "r1" with no
        // DEVICE_NAME in either source gives DEVICE_ID=r1 and DEVICE_NAME=r1.
        result.setCredentialValue("DEVICE_ID", subject);
        if (result.getCredentialValue("DEVICE_NAME") == null) {
            result.setCredentialValue("DEVICE_NAME", subject);
        }
        return result;
    }

    @Override
    public List<String> getAllSubjectIDs() throws InventoryProviderException {
        GlobalInventoryFile.getInstance().ensureUpToDate();
        return GlobalInventoryFile.getInstance().getInventoryFile().getAllDevices();
    }

    @Override
    public CredentialValues getAllCredentials(CredentialProvider provider, String subjectID) throws InventoryProviderException {
        GlobalInventoryFile.getInstance().ensureUpToDate();

        // Only the names are taken from the file. Values go back through getCredentials, so a
        // value from the credential provider still wins over the file's value.
        List<NameValueLocation> allValues = GlobalInventoryFile.getInstance().getInventoryFile().getAllValues(subjectID);
        String[] credentialNames = new String[allValues.size()];
        int i = 0;
        for (NameValueLocation nameValueLocation : allValues) {
            credentialNames[i] = nameValueLocation.getName();
            i++;
        }
        return getCredentials(provider, subjectID, credentialNames);
    }

}
