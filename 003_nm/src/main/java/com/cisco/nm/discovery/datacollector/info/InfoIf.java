/*
 * Common contract for collected data: each holder supplies a fixed name and a readable text dump.
 */
package com.cisco.nm.discovery.datacollector.info;

public interface InfoIf 
{
   public String name();
   public String toString();
}
