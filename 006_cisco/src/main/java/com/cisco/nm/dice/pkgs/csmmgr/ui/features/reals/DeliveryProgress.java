/*
 * Passes command-delivery callbacks on to a progress display: each command being sent is shown as
 * info text, and each delivered command moves the progress on by one step. With a null progress,
 * both callbacks do nothing.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.util.ProgressIf;

public class DeliveryProgress implements DeliverProgressIf
{
	ProgressIf _progress;

	DeliveryProgress(ProgressIf progress)
	{
		_progress = progress;
	}

	public void delivering(String cmd)
	{
		if (_progress != null)
			_progress.info(cmd);
	}

	public void delivered(int commandIndex)
	{
		if (_progress != null)
			_progress.next();
	}
}
