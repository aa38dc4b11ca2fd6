/*
 * Narrows a java.util.ListIterator over a DHCPRelayServerList to DHCPRelayServer by casting each
 * element it returns.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class DHCPRelayServerListIterator extends ListIteratorBase {
 DHCPRelayServerListIterator(ListIterator it) {
     _iterator = it;
 }
 public DHCPRelayServer next() {
     return (DHCPRelayServer) _iterator.next();
 }
 public DHCPRelayServer previous() {
     return (DHCPRelayServer) _iterator.previous();
 }
 /**
  * Replaces the entry last returned by next or previous, and throws IllegalStateException if
  * neither has been called.
  */
 public void set(DHCPRelayServer e) {
     _iterator.set(e);
 }
}
