/*
 * Holds one login entry as five public string fields: slot, service, user name, password and
 * enable password. Each is "" unless the five-argument constructor sets them, in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel;

import java.io.Serializable;

public class credData implements Serializable
{
   public String slotNo="";   
   public String service="";
   public String userName="";
   public String passwd="";
   public String enPasswd="";
   
   public credData(String slot,String aService,String uName, String pword, String enWord)
   {
	this();
      	slotNo=slot;
      	service=aService;
      	userName=uName;
      	passwd=pword;
      	enPasswd=enWord;
   }

   public credData()
   {
   }
}
