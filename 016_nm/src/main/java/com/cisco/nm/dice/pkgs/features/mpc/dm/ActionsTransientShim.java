/*
 * Serializable listener that forwards each call to a wrapped listener. The wrapped listener is not
 * serialized, so after deserialization the checks return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class ActionsTransientShim  implements java.io.Serializable, ActionsListener {

   /**
    * Marked transient, so it is null after deserialization; every method below tests for null
    * before forwarding.
    */
   private transient ActionsListener _listener;

   public ActionsTransientShim(ActionsListener l) {
      _listener = l;
   }

   public com.cisco.nm.util.collections.Checkpoint checkAddElement(Action e) {
      return (_listener == null) ?
                           null : _listener.checkAddElement(e);
   }

   public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Action e) {
      return (_listener == null) ?
                           null : _listener.checkRemoveElement(e);
   }

   public void elementAdded(Action e) {
      if (_listener != null) {
         _listener.elementAdded(e);
      }
   }

   public void elementRemoved(Action e) {
      if (_listener != null) {
         _listener.elementRemoved(e);
      }
   }
}
