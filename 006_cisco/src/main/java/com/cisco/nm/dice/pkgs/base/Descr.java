/*
 * Provides a lazily created, shared descriptor for the base framework module, plus a static check
 * that warns the user about unsupported client systems. Callers obtain the descriptor through
 * getInstance, since the constructor is private.
 */
package com.cisco.nm.dice.pkgs.base;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Helper;

/**
 *
 * Base Framework Module Class
 *
 */
public class Descr extends PkgDescr
{
   /**
    * Shows a warning if the client operating system version is not supported
    */
   public static void checkOSVersion()
   {
      boolean wrongVersion = false;
      // Windows 98 is matched by its exact os.name, and SunOS by asking Helper about version 5.8.
      if ("Windows 98".equals(System.getProperty("os.name")))
         wrongVersion = true;
      else if (Helper.isOSNonMatch("SunOS", "5.8"))
         wrongVersion = true;
      
      if (wrongVersion) {
         // The warning does not stop the caller; execution continues after the dialog.
         UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Warning", 
            "Unsupported client operating system version.\n" +
            "You can continue, but proper functioning of the application is not guaranteed.");
      }
   }
   
   public static byte END;

   /**
    * @see com.cisco.nm.dice.PkgDescr#init(com.cisco.nm.dice.Device)
    */
   public void init(Device d)
   {
   }

   private Descr()
   {
   }

   public static Descr getInstance()
   {
      // The first call creates the descriptor, and later calls return that same object.
      if (_Instance == null)
      {
         _Instance = new Descr();
      }
      return _Instance;
   }

   private static Descr _Instance = null;
}
