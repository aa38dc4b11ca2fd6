package com.cisco.nm.extensionclasses;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

/**
 * This class provides management for the Extension Classes.
 * In particular, allows this directory to be set.  This usually has the following effects:
 *
 * 1. The next scan will look in this directory for any jar files/class files.  The content of these
 *   files is then made availble to the PAL services through the extension class loader
 * 2. When the user sets a new scan location, the previous location is no longer watched
 *    once the next extension class loader is requested.
 */
public class ExtensionClassesMgmt extends JmxMgmtBean implements ExtensionClassesMgmtMBean
{
   /** Watch directory */
   private String extensionClassesLocation;

   /**
    * The default location is resolved against the runtime configuration path by ExtensionClasses.
    */
   public ExtensionClassesMgmt()
   {
      // This relative default is used until a management client sets another path.
      this.extensionClassesLocation = "lib/ext";
   }

   /**
    * Returns the registered management bean, not a new instance, so settings made over JMX are the
    * ones read here.
    */
   public static ExtensionClassesMgmtMBean instance()
   {
      // Lookup is by the canonical class name, so the bean must be registered under that name.
      return (ExtensionClassesMgmtMBean) JmxMgmt.getBeanByName(ExtensionClassesMgmt.class.getCanonicalName());
   }

   /** @see com.cisco.nm.extensionclasses.ExtensionClassesMgmtMBean#getExtensionClassesLocation() */
   @Override
   public String getExtensionClassesLocation()
   {
      // Never null once set through the setter, which maps null to an empty string.
      return extensionClassesLocation;
   }

   /** @see com.cisco.nm.extensionclasses.ExtensionClassesMgmtMBean#setExtensionClassesLocation(java.lang.String) */
   @Override
   public void setExtensionClassesLocation(String extensionClassesLocation)
   {
      // Treat a null path as empty
      if (extensionClassesLocation == null)
         extensionClassesLocation = "";

      // Save it and send a notification
      Object oldVal = this.extensionClassesLocation;
      // The change takes effect the next time an extension class loader is requested, not right
      // away.
      this.extensionClassesLocation = extensionClassesLocation;
      // The attribute name must match the MBean getter so JMX listeners see the right attribute.
      super.notifyAttributeChange("ExtensionClassesLocation", "java.lang.String", oldVal, extensionClassesLocation);
   }
}
