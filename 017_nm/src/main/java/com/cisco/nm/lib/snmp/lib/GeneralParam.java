/*
 * Holds request settings: retry count, timeout, retry policy and bulk-walk repetition hint, each
 * starting at its SnmpConst default.
 */
package com.cisco.nm.lib.snmp.lib;

public class GeneralParam
{

   public GeneralParam()
   {}

   public GeneralParam(int maxr, int timeout, RetryPolicyIf retryPolicy, int hint)
   {
      _maxRetries = maxr;
      _timeout = timeout;
      // A null policy or a zero hint keeps the default, while the retry count and timeout are
      // always taken as given.
      if (retryPolicy != null) _retryPolicyIf = retryPolicy;
      if(hint != 0)
        _repetitionHint = hint;
   }

   public int getMaxRetry()         {   return _maxRetries;  }
   public int getTimeout()          {   return _timeout;   }
   public RetryPolicyIf getRetryPolicyIf()    {   return _retryPolicyIf;  }
   public int getRepetitionHint(){ return _repetitionHint;}

   private int                   _maxRetries = SnmpConst.defaultMaxRetries;
   private int                   _timeout    = SnmpConst.defaultTimeoutInSecs;
   private RetryPolicyIf         _retryPolicyIf = SnmpConst.defaultRetryPolicy;
   protected int                 _repetitionHint = SnmpConst.MAX_BULKWALK_REPETITION_HINT;

private SnmpOptions _snmpOptions = null;

      public static final Class _Class = GeneralParam.class;
}
