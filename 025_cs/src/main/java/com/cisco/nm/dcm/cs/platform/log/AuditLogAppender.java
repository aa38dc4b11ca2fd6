/*
 * An empty subclass, so events are dispatched exactly as DispatcherAppender does.
 */
package com.cisco.nm.dcm.cs.platform.log;

public class AuditLogAppender extends DispatcherAppender
{
}
