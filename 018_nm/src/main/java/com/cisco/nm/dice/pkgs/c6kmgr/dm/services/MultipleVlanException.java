/*
 * Checked exception with an optional message and no state of its own.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public class MultipleVlanException extends Exception {
   public MultipleVlanException() {

   }

   public MultipleVlanException(String msg) {
      super(msg);
   }
}
