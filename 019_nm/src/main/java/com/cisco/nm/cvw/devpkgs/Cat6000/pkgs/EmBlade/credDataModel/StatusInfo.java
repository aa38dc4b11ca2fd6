/*
 * Holds a per-session status text as a device parameter under the device name plus the session
 * number plus "Msg". setStatusMsg replaces the text, updateStatusMsg appends to it and
 * clearStatusMsg removes it. getStatusMsg returns the text, or a connecting placeholder when the
 * text is missing or empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel;

import com.cisco.nm.cvw.devapi.DeviceList;

import java.io.Serializable;

public class StatusInfo implements Serializable
{
   public String getStatusMsg( String device, int SessID ) 
   {
      String SessID_Key=device+SessID+"Msg";
      String StatusStr="";
      
      if (DeviceList.deviceParamExists(device, SessID_Key) == true) {
         StatusStr = DeviceList.getDeviceParam(device, SessID_Key);
      }

      // An empty status means no command has been issued yet.
      if ("".equals(StatusStr)) {
           StatusStr = "Connecting to the device...\n\n";
      }
      
      return StatusStr;         
   }

   public void setStatusMsg( String device, int SessID, String sMsg) 
   {
      String SessID_Key=device+SessID+"Msg";

      try {
         DeviceList.setDeviceParam(device, SessID_Key, sMsg);
      } catch (Exception e) {}
   }

   public void updateStatusMsg( String device, int SessID, String sMsg) 
   {
      String SessID_Key=device+SessID+"Msg";
      String StatusStr="";

      if (DeviceList.deviceParamExists(device, SessID_Key) == true) {
        StatusStr = DeviceList.getDeviceParam(device, SessID_Key);
      }
      // Appends to whatever is stored, starting from "" when the key is absent; stored "a\n" plus
      // "b\n" becomes "a\nb\n".
      StatusStr += sMsg;
      try {
         DeviceList.setDeviceParam(device, SessID_Key, StatusStr);
      } catch (Exception e) {}
   }

   public void clearStatusMsg( String device, int SessID )
   {
      String SessID_Key=device+SessID+"Msg";
      try {
           if ( DeviceList.deviceParamExists(device,SessID_Key) == true ) {
                DeviceList.removeDeviceParam(device,SessID_Key);
           }
      } catch (Exception e) {}
   }
}
