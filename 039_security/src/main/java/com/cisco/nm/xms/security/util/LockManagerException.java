/*
 * Unchecked exception with a message, raised by LockManager when locking fails.
 */
package com.cisco.nm.xms.security.util;

public class LockManagerException extends RuntimeException{
   public LockManagerException( String msg ){
      super(msg);
   }
}
