/*
 * Saves and reloads a device's list of login entries as one string device parameter under the key
 * LoginCredentials. addLoginData flattens a credInfo into five-field, comma-separated entries,
 * ends each entry with a colon, passes the text through LogUtil.encr and stores it. getLoginData
 * reads the same key, applies LogUtil.decr and splits the text back into credData objects in the
 * same field order. clearLoginData removes the key. The instance fields are working storage that
 * each addLoginData call overwrites.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel;

import com.cisco.nm.cvw.devapi.DeviceList;
import com.cisco.nm.cvw.util.LogUtil;

import java.io.Serializable;
import java.util.StringTokenizer;

public class LoginData implements Serializable
{
   String credStr="";
   credData crDb=new credData();
   String slotNo="";
   String service="";
   String userName="";
   String passwd="";
   String enPasswd="";


   /**
    * Returns true whether or not the key existed and whether or not the removal threw.
    */
   public boolean clearLoginData(String device) {
   
   	try {
		if ( DeviceList.deviceParamExists(device,"LoginCredentials") == true ) {
    			DeviceList.removeDeviceParam(device,"LoginCredentials");
		}
   	} catch (Exception e) {
   	}

        return true;
   }

   public void addLoginData(String device, credInfo loginDat )
   {
      // Each entry is stored as "slot,service,user,password,enablePassword:",
      // with "?" standing in for an empty field.

      credStr="";
      for (int i=0; i< loginDat.getCredInfoSize(); i++)
      {
         crDb=loginDat.getCredObject(i);
         
         slotNo=crDb.slotNo; 
         service=crDb.service;
         userName=crDb.userName;
         passwd=crDb.passwd;
         enPasswd=crDb.enPasswd;
         
         // A field counts as empty when it is "" or a lone carriage return. getLoginData turns
         // placeholders into "\r", so loaded entries written back keep their empty fields. For
         // slot "3", service "s", user "u", an empty password and a "\r" enable password, the
         // entry becomes "3,s,u,?,?:".
         if((!slotNo.equals("") ) && (!slotNo.equals("\r") ) )
         {
            credStr += slotNo+",";
         }
         else
         {
            credStr += "?"+",";
         }

         if((!service.equals("") ) && (!service.equals("\r") ) )
         {
            credStr += service+",";
            
         }
         else
         {
            credStr += "?"+",";
         }

         if((!userName.equals("") ) && (!userName.equals("\r") ) )
         {
            credStr += userName+",";
         }
         else
         {
            credStr += "?"+",";
         }

         if((!passwd.equals("") ) && (!passwd.equals("\r") ) )
         {
            credStr += passwd+",";
         }
         else
         {
            credStr += "?"+",";

         }

         if((!enPasswd.equals("") ) && (!enPasswd.equals("\r") ) )
         {
            credStr += enPasswd+":";
         }
         else
         {
            credStr += "?"+":";

         }
      }

      try {
         // Any exception from encoding or storing is ignored, so the call returns normally even
         // when nothing was saved.
         String encrcredStr= LogUtil.encr(credStr);
         DeviceList.setDeviceParam(device, "LoginCredentials", encrcredStr);
      }catch (Exception e){}
   }
   
   public credInfo getLoginData(String device)
   {
      credInfo devCredInfo=new credInfo();
      
      if ( DeviceList.deviceParamExists(device,"LoginCredentials") == true )
      {
         String encrString=DeviceList.getDeviceParam(device,"LoginCredentials");

         String credString=LogUtil.decr(encrString);

         // Every stored field is at least "?", so splitting on ':' and then on ',' gives five
         // tokens per entry. StringTokenizer drops empty tokens, which is why an empty field needs
         // the placeholder.
         StringTokenizer st = new StringTokenizer(credString,":");
         String tempStr = "";
         String[] inpstr=new String[5];

         while(st.hasMoreTokens())
         {
               int cnt=0;

               tempStr = st.nextToken();

               StringTokenizer sT=new StringTokenizer(tempStr,",");

               while (sT.hasMoreTokens())
               {
                     
                  inpstr[cnt] = sT.nextToken();
                  // "?" marks an empty field
                  if(inpstr[cnt].equals("?") )
                  {
                     inpstr[cnt]="\r";
                  }
                  cnt++;
                  
               }
               credData element=new credData(inpstr[0],inpstr[1],inpstr[2],inpstr[3],inpstr[4]);
	       devCredInfo.addCredInfo(element);     
         }
	return devCredInfo;
      }
      // Without the key, the result is an empty credInfo.
      return devCredInfo;
   }
}
