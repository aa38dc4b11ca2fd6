/*
 * Contract for managers that return loggers by name; AuditLogManager and SysLogManager implement
 * it.
 */
package com.cisco.nm.dcm.cs.platform.log;

public interface LogManager
{
   public Object getLogger(String loggerName);
   public String getName();
}
