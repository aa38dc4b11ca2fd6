/*
 * JMX management interface that exposes the extension classes directory path as a readable and
 * writable attribute.
 */
package com.cisco.nm.extensionclasses;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description="XDE/PAL extension classes")
public interface ExtensionClassesMgmtMBean
{
   @MgmtPropertyDoc(description="Path of the extension classes directory relative to "
         + "the runtime home directory.  This directory should be empty except for "
         + "the extension classes.  i.e. don't reuse the /tmp directory.")
   public abstract String getExtensionClassesLocation();

   /**
    * A new path takes effect when the next extension class loader is requested.
    */
   public abstract void setExtensionClassesLocation(String extensionClassesLocation);
}
