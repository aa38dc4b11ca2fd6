/*
 * Keeps two per-session string flags as device parameters, keyed by the device name, the session
 * number and a suffix: "Cancel" for the cancel flag and "Flag" for the first-time flag. Device
 * "sw1" with session 7 gives the key "sw17Cancel". Each flag has check, set, reset and clear
 * methods. Set and reset write "true" or "false", clear removes the key, and check maps the stored
 * text to a boolean, with a default for a missing key. Exceptions from writes and removals are
 * ignored.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel;

import com.cisco.nm.cvw.devapi.DeviceList;

import java.io.Serializable;

public class SessionInfo implements Serializable
{

   public boolean checkCancelFlag( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Cancel";
      String boolStr= "";
      
      if (DeviceList.deviceParamExists(device, SessID_Key) == true) {
         boolStr = DeviceList.getDeviceParam(device, SessID_Key);
      }

      // Only the exact text "true" counts; a missing key, a cleared flag or "false" all read as
      // false.
      if ("true".equals(boolStr)) {
           return true;
      }
      else {
           return false;
      }
   }

   public String setCancelFlag( String device, int SessID ) 
   {
      String SessID_Key=device+SessID+"Cancel";
      // Returns the value read back after the write, or "true" if the write or the read threw.
      String boolStr="true";
      try {
         DeviceList.setDeviceParam(device, SessID_Key, boolStr);
         boolStr = DeviceList.getDeviceParam(device, SessID_Key);
      } catch (Exception e) {
      }

      return boolStr;         
   }

   public void resetCancelFlag( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Cancel";
      try {
         String boolStr="false";
         DeviceList.setDeviceParam(device, SessID_Key, boolStr);
         boolStr = DeviceList.getDeviceParam(device, SessID_Key);
      } catch (Exception e) {
      }

   }

   public void clearCancelFlag( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Cancel";
      try {
         if ( DeviceList.deviceParamExists(device,SessID_Key) == true ) {
                 DeviceList.removeDeviceParam(device,SessID_Key);
         }
      } catch (Exception e) {}
   }   

   public boolean checkfirstTimeFlag( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Flag";
      String boolStr= "";
      
      if (DeviceList.deviceParamExists(device, SessID_Key) == true) {
         boolStr = DeviceList.getDeviceParam(device, SessID_Key);
       }

      // The default is the opposite of the cancel flag: only the exact text "false" gives false,
      // so a missing or cleared key reads as true.
      if ("false".equals(boolStr)) {
           return false;
      }
      else {
           return true;
      }
   }

   public String setfirstTimeFlag( String device, int SessID) 
   {
      String SessID_Key=device+SessID+"Flag";
      String boolStr="true";
      try {
              DeviceList.setDeviceParam(device, SessID_Key, boolStr);
              boolStr = DeviceList.getDeviceParam(device, SessID_Key);
      } catch (Exception e) {}

      return boolStr;   

   }

   public void resetfirstTimeFlag( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Flag";
      try {
         String boolStr="false";
         DeviceList.setDeviceParam(device, SessID_Key, boolStr);
         boolStr = DeviceList.getDeviceParam(device, SessID_Key);
      } catch (Exception e) {}
   }

   public void clearfirstTimeFlag( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Flag";
      try {
            if ( DeviceList.deviceParamExists(device,SessID_Key) == true ) {
                DeviceList.removeDeviceParam(device,SessID_Key);
            }
      } catch (Exception e) {}
   } 
}
