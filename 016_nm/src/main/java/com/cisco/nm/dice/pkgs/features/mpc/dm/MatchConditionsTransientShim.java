/*
 * Forwards every MatchConditionsListener callback to a wrapped listener held in a transient field,
 * so the shim can be serialized without the listener. After deserialization the field is null: the
 * check methods then return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class MatchConditionsTransientShim
implements Serializable, MatchConditionsListener {

  public MatchConditionsTransientShim(MatchConditionsListener listener) {
    this._listener = listener;
  }

  public Checkpoint checkAddElement(MatchCondition e) {
    return (_listener == null) ? null : _listener.checkAddElement(e);
  }

  public Checkpoint checkRemoveElement(MatchCondition e) {
    return (_listener == null) ? null : _listener.checkRemoveElement(e);
  }

  public void elementAdded(MatchCondition e) {
    if (_listener != null)
    _listener.elementAdded(e);
  }

  public void elementRemoved(MatchCondition e) {
    if (_listener != null)
    _listener.elementRemoved(e);
  }

  private transient MatchConditionsListener _listener;
}
