/*
 * Gives each name one shared Auditor, created on first request under a class-wide lock and kept in
 * a static map, which forwards every audit call to the AuditLogger for the same name. The shorter
 * forms report success with a null session and host, and the shortest uses the auditor's name, as
 * given, as the source id.
 */
package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;

import java.util.HashMap;

public class Auditor
{
   private static HashMap<String, Auditor> auditors = new HashMap<String, Auditor>();

   private final AuditLogger auditLogger;

   private final String name;

   /**
    * Auditors built directly with this constructor are not put in the map, so getAuditor never
    * returns them.
    */
   public Auditor(String name, AuditLogger logger)
   {
      this.auditLogger = logger;
      this.name = name;
   }

   public static synchronized Auditor getAuditor(String name)
   {
      Auditor auditor = auditors.get(name);
      if (auditor != null)
      {
         return auditor;
      }
      auditor = new Auditor(name, AuditLogger.getLogger(name));
      auditors.put(name, auditor);
      return auditor;
   }

   public static Auditor getAuditor(Class clazz)
   {
      return getAuditor(clazz.getName());
   }

   public void audit(AuditMsg.Activity activity, String id, String user,
         String userSession, String userHost, String msg, boolean status)
   {
      auditLogger.audit(activity, id, user, userSession, userHost, msg, status);
   }

   public void audit(AuditMsg.Activity activity, String id, String user,
         String msg)
   {
      auditLogger.audit(activity, id, user, null, null, msg, true);
   }

   public void audit(AuditMsg.Activity activity, String user, String msg)
   {
      auditLogger.audit(activity, name, user, null, null, msg, true);
   }

}
