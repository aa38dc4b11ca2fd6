/*
 * Priority levels: RequestQueue serves higher numbers first, and Request hides progress at POLLING
 * or below.
 */
package com.cisco.nm.dice.transport;

public final class RequestPriority
{
  public static final int DISCOVERY    = 400;
  public static final int CONSTRUCTION = 300;
  public static final int PREPARATION  = 200;
  public static final int POLLING      = 100;
}
