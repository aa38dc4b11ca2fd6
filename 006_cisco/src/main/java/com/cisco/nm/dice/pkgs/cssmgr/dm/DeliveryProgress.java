/*
 * Forwards delivery callbacks to a ProgressIf: each command about to be sent becomes info text,
 * each delivered command advances one step, and a null ProgressIf makes both calls no-ops.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm;

import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.util.ProgressIf;

/**
 * DeliveryProgress - forwards command delivery progress to a ProgressIf.
 */

public class DeliveryProgress implements DeliverProgressIf {

	ProgressIf _progress;
	
	public DeliveryProgress(ProgressIf progress) {
		_progress = progress;
	}
	
	public void delivered(int commandIndex) {
		if (_progress != null) {
			_progress.next();
		}
	}

	public void delivering(String cmd) {
		if (_progress != null) {
			_progress.info(cmd);
		}
	}
	
}
