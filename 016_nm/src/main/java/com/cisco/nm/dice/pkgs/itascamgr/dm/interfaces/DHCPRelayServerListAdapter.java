/*
 * Gives every DHCPRelayServerListListener callback a default: both checks return
 * Checkpoint.allowQuietly() and both notifications do nothing, so a subclass overrides only the
 * callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class DHCPRelayServerListAdapter implements DHCPRelayServerListListener {
 public Checkpoint checkAddElement(DHCPRelayServer e) {
     return Checkpoint.allowQuietly();
 }
 public Checkpoint checkRemoveElement(DHCPRelayServer e) {
     return Checkpoint.allowQuietly();
 }
 public void elementAdded(DHCPRelayServer e) {
 }
 public void elementRemoved(DHCPRelayServer e) {
 }
}
