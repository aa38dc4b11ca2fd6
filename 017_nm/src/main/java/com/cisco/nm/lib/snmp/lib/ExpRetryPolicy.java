/*
 * Shared retry policy whose timeout doubles with each retry, after a set request's base timeout is
 * raised by half.
 */
package com.cisco.nm.lib.snmp.lib;

public class ExpRetryPolicy implements RetryPolicyIf, SnmpStatusEnums
{

   public static RetryPolicyIf Instance()
   {
      return _Instance;
   }

	public long computeTimeout(Object peer, int retries, long timeout)
	{
		int type = ((SnmpRequest)peer).getCommand();
		long tout = timeout;
		// set requests (PDU type snmpCmdSet) get half again as long
		if (type == snmpCmdSet) 
			tout += (tout >> 1);
		// For example, timeout 4 on a set with 2 retries gives 4+2=6, then 6*4=24.
		return (retries == 0) ? tout : (tout * (1 << retries));
	}
			
   public static final Class _Class = ExpRetryPolicy.class;
   protected static RetryPolicyIf _Instance = new ExpRetryPolicy();
}
