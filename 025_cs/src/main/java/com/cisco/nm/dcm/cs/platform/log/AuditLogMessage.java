/*
 * Holds one audit event as public fields: source id and name, activity, success or failure, user
 * with host and session, detail text and a timestamp supplied by the caller.
 */
package com.cisco.nm.dcm.cs.platform.log;

@Deprecated
public class AuditLogMessage
{
   
   enum Status
   {
      SUCCESS,
      FAILURE
   }

   public final long timestamp;
   public final String sourceId;
   public final String sourceName;
   public final String activity;
   public final Status auditState;
   public final String user;
   /**
    * Unlike the other fields this one is not final, so it can be reassigned after construction.
    */
   public String userHost;
   public final String userSession;
   public final String detail;

   public AuditLogMessage(long timeStamp, String sourceId,
         String sourceName, String activity, Status auditState, String user,
         String hostName, String userSession, String detail)
   {
      super();
      this.timestamp = timeStamp;
      this.sourceId = sourceId;
      this.sourceName = sourceName;
      this.activity = activity;
      this.auditState = auditState;
      this.user = user;
      this.userHost = hostName;
      this.userSession = userSession;
      this.detail = detail;
   }

   /**
    * Returns only the detail text; every other field is left out.
    */
   public String toString()
   {
      return detail;
   }
}
