package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.Hierarchy;

/**
 * Builds AuditMsg events and logs them at INFO into the audit hierarchy, where appenders forward
 * them.
 */
public class AuditLogger
{

   private static final AuditLogManager auditLogManager = AuditLogManager.getLogManager();
   private String id;
   private String name;
   private org.apache.log4j.Logger _logger;
   private int seqNum;
   private final String hostName;

   public AuditLogger(Hierarchy h, String id, String name)
   {
      // Without a hierarchy the logger comes from the default log4j repository.
      if (h == null)
         _logger = org.apache.log4j.Logger.getLogger(name);
      else
         _logger = h.getLogger(name);
      this.id = id;
      this.name = name;
      // Numbers messages from 0 per logger instance; the increment in audit is synchronized,
      // so concurrent callers get distinct numbers.
      seqNum = 0;

      String tmp;
      try
      {
         // Resolved once per logger so every message carries the same host.
         tmp = InetAddress.getLocalHost().getHostName();
      }
      catch (UnknownHostException e)
      {
         tmp = "unknown-host"; // host name
      }
      hostName = tmp;
   }

   public static AuditLogger getLogger(String name)
   {
      return auditLogManager.getLogger(name);
   }

   public static AuditLogger getLogger(Class clazz)
   {
      return getLogger(clazz.getName());
   }

   /**
    * Writes an audit message at INFO level.
    * 
    * @param id
    *           the source id; null means use the name of this logger
    * @param status
    *           true for success, false for failure
    */
   public void audit(AuditMsg.Activity activity, String id,
         String user, String userSession, String userHost, String msg,
         boolean status)
   {
      String theId = id;
      String theName = null;
      if (id == null)
         theId = name;

      AuditMsg.AuditState state;
      state = status ? AuditMsg.AuditState.SUCCESS : AuditMsg.AuditState.FAILURE;

      // Post-increment: the first message gets 0, then 1, and so on.
      int seqNum;
      synchronized (this)
      {
         seqNum = this.seqNum++;
      }
      String hostName = this.hostName;
      String subSourceId = null;
      String sourceName = null;

      AuditMsg alm;
      try
      {
         alm = new AuditMsg("main", System.currentTimeMillis(), seqNum, hostName,
	     theId, subSourceId, sourceName, activity, state, user, userHost, userSession, msg);
      }
      catch (DcmEmsException e)
      {
         System.err.println("Internal Error - AuditLogger.audit(...): " + e.getMessage());
         return;
      }

      _logger.log(org.apache.log4j.Level.INFO, alm);
   }

   public void audit(AuditMsg.Activity activity, String id, String user,
         String msg)
   {
      audit(activity, id, user, null, null, msg, true);
   }

   /**
    * Uses this logger's name as the source id and always records success.
    */
   public void audit(AuditMsg.Activity activity, String user, String msg)
   {
      audit(activity, this.name, user, null, null, msg, true);
   }

   /**
    * @return the name of the audit logger
    */
   public String name()
   {
      return name;
   }

}
