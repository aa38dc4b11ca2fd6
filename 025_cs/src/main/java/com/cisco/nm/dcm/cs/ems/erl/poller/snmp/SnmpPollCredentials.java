/*
 * Credentials for SNMP polling that add a validating setter for the v2c read community on top of
 * SnmpCredentials.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.snmp;

import com.cisco.nm.dcm.cs.ems.erl.credentials.SnmpCredentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

public class SnmpPollCredentials extends SnmpCredentials 
{
   static final long serialVersionUID = 20051016123456L;

   public SnmpPollCredentials(int snmpVersion) throws DcmEmsException
   {
      super(snmpVersion);
   }

   public void setSnmpv2cCredential(String readCommunityString)
      throws DcmEmsException
   {
      // Null, empty and whitespace-only strings are rejected; any other string is stored
      // untrimmed.
      if(	readCommunityString == null || 
			readCommunityString.trim().length() == 0)
      {
         throw new DcmEmsException("Error: Invalid trap community string: "
															+ readCommunityString);
      }
		else
		{
	   	setReadCommunity(readCommunityString);
		}
   }
}
