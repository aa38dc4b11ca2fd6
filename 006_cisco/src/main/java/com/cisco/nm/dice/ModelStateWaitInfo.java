/*
 * Record of a caller waiting for a model to reach a state, stamped with its creation time and
 * printed as a readable message.
 */
package com.cisco.nm.dice;

class ModelStateWaitInfo {

	String _caller;
	ModelController _model;
	ModelState _state;
	long _timestamp;

	ModelStateWaitInfo(String caller,ModelController model,ModelState state) {
		_caller = caller;
		_model = model;
		_state = state;
		_timestamp = System.currentTimeMillis();
	}

	public String toString()
		{ return _caller + " waiting for " + _model._name + " to become " + _state; }
}
