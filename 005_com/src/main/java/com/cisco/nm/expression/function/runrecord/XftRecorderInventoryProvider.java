/*
 * Wraps another inventory provider so that credential lookups pass through to it, while values may
 * also be copied into the recorder's canned data set, depending on the recorder's state for one
 * threading key. Both lookup methods first delegate to the inner provider and then check the
 * shared XftRecorderImpl. They store only values that the given credential provider does not
 * already hold for that subject and name. The caller always receives the inner provider's result
 * unchanged.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.util.types.Value;

/**
 * This class will provide the ability to record inventory 
 * values returned from external systems 
 *
 */
public class XftRecorderInventoryProvider implements InventoryProvider
{
   /**
    * This key is passed to the recorder on every lookup to decide whether storing is skipped.
    */
   private String threadingKey;
   private XftRecorderImpl xftRecorderImpl;
   private InventoryProvider innerProvider;
   
   /**
    * Constructor for XftRecorderInventoryProvider
    * @param threadingKey the object used to identify the thread
    * @param xftRecorderImpl the XftRecorderImpl that uses this provider
    * @param innerProvider the inner inventory provider
    */
   public XftRecorderInventoryProvider(String threadingKey, XftRecorderImpl xftRecorderImpl, InventoryProvider innerProvider)
   {
      this.threadingKey = threadingKey;
      this.xftRecorderImpl = xftRecorderImpl;
      this.innerProvider = innerProvider;
   }
   
   public String getCredential(CredentialProvider provider, String subject, String credentialName) throws InventoryProviderException
   {
      // The inner lookup runs first, and its result is returned unchanged on every path, so
      // storing never alters what the caller sees.
      String result = innerProvider.getCredential(provider, subject, credentialName);
      // When the recorder reports that recording is in progress for this key, the result is
      // returned without anything being stored.
      if (this.xftRecorderImpl.recordingInProgressForThreadingKey(this.threadingKey))
          return result;
      
      // A null result is never stored, and neither is a name that the credential provider already
      // answers for this subject; for example, a value found only by the inner provider is stored
      // under (subject, credentialName).
      if (result != null && provider.getCredentialValue(subject, credentialName) == null)
         xftRecorderImpl.getXftFile().getCannedDataSet().storeInventory(subject, credentialName, new Value(result));
      return result;
   }
   
   public CredentialValues getCredentials(CredentialProvider provider, String subject, String[] credentialNames) throws InventoryProviderException
   {
      CredentialValues result = innerProvider.getCredentials(provider, subject, credentialNames);
      if (this.xftRecorderImpl.recordingInProgressForThreadingKey(this.threadingKey))
         return result;
      
      // Each requested name is checked on its own, so a partial result stores only the names it
      // contains, and a null result stores nothing.
      for (String credentialName: credentialNames)
      {
         if (result != null && result.hasCredentialName(credentialName) &&
               provider.getCredentialValue(subject, credentialName) == null)
            xftRecorderImpl.getXftFile().getCannedDataSet().storeInventory(subject, credentialName,
                  result.getCredentialValueAsValue(credentialName));
      }
      
      return result;
   }
}
