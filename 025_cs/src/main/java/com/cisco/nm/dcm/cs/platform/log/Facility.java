/*
 * String codes for log facilities; constant names do not always match their values, for example
 * CNFG holds "DB" and SERV holds "SVC".
 */
package com.cisco.nm.dcm.cs.platform.log;

public class Facility
{
   public final static String COM = "COM";

   public final static String HA = "HA";

   public final static String CNFG = "DB";

   public final static String STOR = "??";

   public final static String SERV = "SVC";

   public final static String ACCT = "ACCT";

   public final static String FAULT = "FLT";

   public final static String SEC = "SEC";

   public final static String CLI = "CLI";

   public final static String WEB = "WEB";

   public final static String VA = "VA";

   public final static String LINK = "LINK";
}
