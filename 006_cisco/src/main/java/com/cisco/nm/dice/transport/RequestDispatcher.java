/*
 * Runnable whose run method returns at once without doing anything.
 */
package com.cisco.nm.dice.transport;

public class RequestDispatcher implements Runnable
{
  public void run() {}
}
