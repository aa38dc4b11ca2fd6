/*
 * Declares the four callbacks DHCPRelayServerList makes on its listeners: two checks that return a
 * Checkpoint and two change notifications.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public interface DHCPRelayServerListListener {
 Checkpoint checkAddElement(DHCPRelayServer e);
 Checkpoint checkRemoveElement(DHCPRelayServer e);
 void elementAdded(DHCPRelayServer e);
 void elementRemoved(DHCPRelayServer e);
}
