/*
 * Serializable wrapper that forwards every BVIInterfaceMapListener callback to a listener it holds
 * transiently, for as long as that reference is set.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class BVIInterfaceMapTransientShim implements Serializable, BVIInterfaceMapListener {
 public BVIInterfaceMapTransientShim(BVIInterfaceMapListener listener) {
     _listener = listener;
 }
 public Checkpoint checkAddElement(BVIInterface e) {
     return (null == _listener) ? null : _listener.checkAddElement(e);
 }
 public Checkpoint checkRemoveElement(BVIInterface e) {
     return (null == _listener) ? null : _listener.checkRemoveElement(e);
 }
 public void elementAdded(BVIInterface e) {
     if (null != _listener) {
         _listener.elementAdded(e);
     }
 }
 public void elementRemoved(BVIInterface e) {
     if (null != _listener) {
         _listener.elementRemoved(e);
     }
 }
 /**
  * Because this is transient, a deserialized shim holds null here, so its checks return null and
  * its notifications do nothing.
  */
 private transient BVIInterfaceMapListener _listener;
}
