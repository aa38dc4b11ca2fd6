/*
 * Forwards each listener call to a wrapped listener held in a transient field, so the shim can be
 * serialized without it. Once deserialized the field is null: checks then return null and
 * notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/*
 * Shim class to support global service policy collection listener.
 */
public class GlobalServicePoliciesTransientShim implements Serializable, GlobalServicePoliciesListener
{
	private transient GlobalServicePoliciesListener _listener;

	public GlobalServicePoliciesTransientShim(GlobalServicePoliciesListener listener) { _listener = listener; }

	public Checkpoint checkAddElement(GlobalServicePolicy e) { return _listener == null ? null : _listener.checkAddElement(e); }
	public Checkpoint checkRemoveElement(GlobalServicePolicy e) { return _listener == null ? null : _listener.checkRemoveElement(e); }

	public void elementAdded(GlobalServicePolicy e) { if (_listener != null) _listener.elementAdded(e); }
	public void elementRemoved(GlobalServicePolicy e) { if (_listener != null) _listener.elementRemoved(e); }
}
