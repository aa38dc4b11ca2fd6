/*
 * Static helpers that find flash device rows over SNMP for a device context. Both walk the device
 * name and size columns and read the supported-device count, then scan rows 1 through that count.
 * Status 2 matches the plain names and status 3 the same names with a slave prefix. Any exception
 * is printed and turns into a not-found result.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class ModuleNatives implements Serializable {
   /**
    * Returns the 1-based row of the first slot0 (status 2) or slaveslot0 (status 3) device, or -1,
    * also for any other status. The first row whose name matches decides: with names {bootflash,
    * slot0} and sizes {1024, 0}, status 2 returns -1 at row 2 rather than searching on, and with
    * size 2048 it returns 2.
    */
   public static int getPcmciaIndex(DeviceContext dc, int status) {
      try {
         String[] flashName = Snmp.snmpWalk(dc, "ciscoFlashDeviceName").rows().stringVal();
         int[] flashSize = Snmp.snmpWalk(dc, "ciscoFlashDeviceSize").rows().intVal();
         int Max = Snmp.snmpGet(dc, "ciscoFlashDevicesSupported.0").intVal();

         for (int i = 1; i <= Max; ++i) {
            if (status == 2 && flashName[i - 1].equals("slot0") || status == 3 && flashName[i - 1].equals("slaveslot0")) {
               return flashSize[i - 1] != 0 && 
            		   flashName[i - 1].equals("slot0") || 
            		   flashSize[i - 1] != 0 && 
            		   flashName[i - 1].equals("slaveslot0") ? i : -1;
            }
         }

         return -1;
      } catch (Exception e) {
         System.out.println("Snmp error in getting flash index!");
         return -1;
      }
   }

   /**
    * Returns two entries, each a 1-based index or -1. Row i is kept only when its name is "disk"
    * (or "slavedisk" for status 3) followed by i-1 and its size is not zero; for example, row 2
    * must be named "disk1".
    */
   public static int[] getPcmciaIndex720(DeviceContext dc, int status) {
      int[] indexarray = new int[]{-1, -1};

      try {
         String[] flashName = Snmp.snmpWalk(dc, "ciscoFlashDeviceName").rows().stringVal();
         int[] flashSize = Snmp.snmpWalk(dc, "ciscoFlashDeviceSize").rows().intVal();
         int Max = Snmp.snmpGet(dc, "ciscoFlashDevicesSupported.0").intVal();

         for (int i = 1; i <= Max; ++i) {
            if ((status == 2 && flashName[i - 1].equals("disk" + (i - 1)) || status == 3 && flashName[i - 1].equals("slavedisk" + (i - 1))) && 
            		flashSize[i - 1] != 0 && 
            		flashName[i - 1].equals((status == 3 ? "slavedisk" : "disk") + (i - 1)))
               indexarray[i - 1] = i;
         }

         return indexarray;
      } catch (Exception e) {
         System.out.println("Snmp error in getting flash index!");
         return indexarray;
      }
   }
}
