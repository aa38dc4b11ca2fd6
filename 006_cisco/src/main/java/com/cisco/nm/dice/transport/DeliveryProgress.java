package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

/**
* Forwards delivery progress to a ProgressIf and records in the
* CliContext the index of the last successfully delivered command.
**/

class
DeliveryProgress
implements
		DeliverProgressIf
{
	CliContext _ctx;
	ProgressIf _progress;
	/**
	 * Offset added to the index reported by the service. It stays 0 unless a caller sets it; with
	 * base 5, a reported index 2 is recorded as 7.
	 */
	int _commandIndexBase;
	
	DeliveryProgress(CliContext ctx, ProgressIf progress) {
		_ctx = ctx;
		_progress = progress;
	}

	@Override
	public
	void
	delivering(String cmd) {
		if (Env.verboseProgress)
			Log.println("delivering "+cmd);
		_progress.info(cmd);
	}

	@Override
	public
	void
	delivered(int commandIndex) {
		// The index is stored in the context before progress advances, so the context already
		// holds it when the listener sees the step.
		commandIndex += _commandIndexBase;
		if (Env.verboseProgress)
			Log.println("delivered "+commandIndex);
		_ctx._idxOfLastSucceededCmd = commandIndex;
		_progress.next();
	}
}
