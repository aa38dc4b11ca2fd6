package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.util.Logger;

/**
 * this is a browsing frame that contains a <code>SplitterUtil</code> document inside a <code>JSplitPane</code> with
 * a node library on the left side and a list-and-data pane on the right.
 */

public class FrameLifeline extends FrameBrowsing {

	static final long serialVersionUID = 20050620123451L;

	private final static String myId = "FrameLifeline";

	//----------------------------------------------------------------------------------
	SplitterUtil paneR = new SplitterUtil(new PaneListAndData());

	/**
	 * initializes this frame. Call this before you use it.
	 */
	public boolean initialize(String stickerId, Object objData){
		return initialize(stickerId, paneR, objData, null);
	}

	/**
	 * initialize MainFrame's GUI aspects: the button
	 * @param whom String
	 * @return int
	 */
	protected int initializeMainframe(String whom){
		// The base class already restored the divider from its own key; this replaces it with the
		// value stored under this frame's id.
		int index = super.initializeMainframe(whom);

		// recover divider location to last location
		splitter.setDividerLocation(
			Logger.getPersist(myId+"."+DIVIDER_LOC, 120));

		return index;
	}

	/**
	 * cleans up this <code>FrameLifeline</code>
	 */
	public void cleanup() {
		// save my persistent info: divider location of pallette and doc
		Logger.setPersist(myId+"."+DIVIDER_LOC, paneVlShell.getWidth());
		if(doc != null)
			doc.finalCleanup();
		// call browser lib cleanup
		browserLib.cleanup();
	}

	//----------------------------------------------------------------------------------
	public FrameLifeline() {
		super(new NodeLibrary());
	}
}
