package com.cisco.nm.dcm.app.me.explorer.browser;

/**
 * this is a browsing frame that contains a <code>SplitterUtil</code> document inside a <code>JSplitPane</code> with
 * a database browser on the left side and a list-and-data pane on the right.
 */

public class FrameDatabase extends FrameBrowsing {

	static final long serialVersionUID = 20050620123451L;

	//----------------------------------------------------------------------------------
	SplitterUtil paneR = new SplitterUtil(new PaneListAndData());

	/**
	 * initializes this frame. Call this before you use it.
	 */
	public boolean initialize(String stickerId, Object objData){
		// The default actions are kept because null is passed.
		return initialize(stickerId, paneR, objData, null);
	}

	//----------------------------------------------------------------------------------
	public FrameDatabase() {
		super(new DbBrowser());
	}
}
