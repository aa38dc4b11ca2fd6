/*
 * Pairs a poll status with a poll time held as a long.
 */
package com.cisco.nm.xms.xdi.ags.config;

public class PollInfo
{
  public PollStatus status;
  public long pollTime;
}
