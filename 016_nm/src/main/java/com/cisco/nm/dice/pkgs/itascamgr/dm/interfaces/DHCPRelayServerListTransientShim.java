/*
 * Serializable wrapper that forwards every DHCPRelayServerListListener callback to a listener it
 * holds transiently, for as long as that reference is set.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class DHCPRelayServerListTransientShim implements Serializable, DHCPRelayServerListListener {
 public DHCPRelayServerListTransientShim(DHCPRelayServerListListener listener) {
     _listener = listener;
 }
 public Checkpoint checkAddElement(DHCPRelayServer e) {
     return (null == _listener) ? null : _listener.checkAddElement(e);
 }
 public Checkpoint checkRemoveElement(DHCPRelayServer e) {
     return (null == _listener) ? null : _listener.checkRemoveElement(e);
 }
 public void elementAdded(DHCPRelayServer e) {
     if (null != _listener) {
         _listener.elementAdded(e);
     }
 }
 public void elementRemoved(DHCPRelayServer e) {
     if (null != _listener) {
         _listener.elementRemoved(e);
     }
 }
 /**
  * Because this is transient, a deserialized shim holds null here, so its checks return null and
  * its notifications do nothing.
  */
 private transient DHCPRelayServerListListener _listener;
}
