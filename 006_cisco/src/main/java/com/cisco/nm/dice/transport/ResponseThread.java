/*
 * Thread subclass that only stores the request given to its constructor.
 */
package com.cisco.nm.dice.transport;

class ResponseThread extends Thread 
{
  ResponseThread(Request requ) {
    _requ = requ;
  }


  Request _requ;
}
