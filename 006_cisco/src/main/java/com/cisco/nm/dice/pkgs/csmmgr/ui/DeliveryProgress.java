/*
 * Adapts a progress display to command-delivery callbacks. Each command being delivered is shown
 * as info, and each delivered command advances one step; a null progress makes both no-ops.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui;

import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.util.ProgressIf;

class DeliveryProgress implements DeliverProgressIf {
	ProgressIf _progress;

	DeliveryProgress(ProgressIf progress) {
		_progress = progress;
	}

	// Implements DeliverProgressIf
	public void delivering(String cmd) {
		if(_progress != null)
			_progress.info(cmd);
	}

	public void delivered(int commandIndex) {
		if(_progress != null)
			_progress.next();
	}
}
