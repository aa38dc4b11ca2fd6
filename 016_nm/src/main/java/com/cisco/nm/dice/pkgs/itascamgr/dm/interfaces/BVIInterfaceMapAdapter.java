/*
 * Gives every BVIInterfaceMapListener callback a default: checks return Checkpoint.allowQuietly()
 * and notifications do nothing, so subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class BVIInterfaceMapAdapter implements BVIInterfaceMapListener {
 public Checkpoint checkAddElement(BVIInterface e) {
     return Checkpoint.allowQuietly();
 }
 public Checkpoint checkRemoveElement(BVIInterface e) {
     return Checkpoint.allowQuietly();
 }
 public void elementAdded(BVIInterface e) {
 }
 public void elementRemoved(BVIInterface e) {
 }
}
