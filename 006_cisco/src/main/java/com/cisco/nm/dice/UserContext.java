/*
 * Tracks a user's frames and main frame, remembering a requested visibility until a main frame
 * exists and applying it when one is set.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.FrameSet;
import com.cisco.nm.util.ProgressIf;

public class UserContext {

	FrameBD _mainFrame;
	FrameSet _frames = new FrameSet();
	public ProgressIf _progress = null;
	public int _refreshCount;
	private boolean _initialVisible;

	public FrameBD createFrame(String key) throws Exception {
		final FrameBD f = new FrameBD();
		f._key = key;
		// A non-null result from put is taken as an existing frame with this key.
		if (_frames.put(f)!=null)
			throw new Exception("duplicate frame "+key);
		return f;
	}

	public FrameBD getMainFrame() 
		{ return _mainFrame; }

	/**
	 * Applies any visibility requested before the main frame was set.
	 */
	public synchronized void setMainFrame(FrameBD f) { 
		_mainFrame = f; 
		_mainFrame.setVisible(_initialVisible); 
	}
	
	public synchronized void setVisible(boolean b) {
		if (_mainFrame!=null)
			_mainFrame.setVisible(b);
		else
			_initialVisible = b;
	}

	public synchronized boolean isVisible() {
		if (_mainFrame!=null)
			return _mainFrame.isVisible();
		else
			return _initialVisible;
	}
}
