package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * this is a text editing frame that contains a <code>SplitterUtil</code> document inside a <code>JSplitPane</code> with
 * a tree or a list on the left side and a text editing frame on the right.
 *
 *
 *
 *  to use it, just make the Frame extend this frame instead of the FrameText and it comes from scratch with capabilities
 */

public class FrameBrowsing extends FrameText {

	static final long serialVersionUID = 20050620123451L;

	private final static String myId = "FrameBrowsing";

	//----------------------------------------------------------------------------------
	static final String DIVIDER_LOC 	= "DividerLoc";
	static final String PALETTE 		= "Nodes";
	static final String EXPAND 	= "Expand/Collapse Content Tree";

	//----------------------------------------------------------------------------------
	BrowserPane browserLib = null;

	//----------------------------------------------------------------------------------
	/**
	 * returns the BrowserPane in this FrameBrowsing
	 * @returns BrowserPane
	 */
	public BrowserPane getBrowserPane(){
		return browserLib;
	}

	/**
	 * returns true if the left side palette is visible
	 * @return boolean
	 */
	public boolean isVLVisible() { return paneVlShell.isVisible(); }

	/**
	 * shows / hides the browser tree on the left of the frame
	 * @param show - true to show, false to hide
	 */
	public void showPalette(boolean show) {
		// The cast assumes the splitter keeps a basic split-pane UI; its divider is hidden
		// together with the palette so no empty drag bar stays on the left.
		BasicSplitPaneUI splitUI = (BasicSplitPaneUI) splitter.getUI();

		paneVlShell.setVisible(show);
		splitUI.getDivider().setVisible(show);

		// The button is looked up by the PALETTE name it was inserted under in
		// initializeMainframe, so the two names must stay equal.
		IButton btn = toolBar.getButton(PALETTE);
		btn.setToolTipText((show?"Hide ":"Show ")+PALETTE);
		// This flips the pressed state instead of setting it from show, so it stays in step only
		// while each call really toggles visibility.
		btn.setPressed(!btn.isIconPressed());
		// The main frame menu item shares the PALETTE name; when it is absent only the toolbar
		// button is updated.
		JMenuItem mi = VUtil.getMainFrame().getMenuItem(PALETTE);
		if(mi != null) mi.setText(btn.getToolTipText());

		// Layout must be redone after the visibility change, otherwise the document keeps its old
		// width until the next resize.
		validate();
		repaint();
	}

	/**
	 * initializes this <code>FrameBrowsing</code>
	 * @param stickerId - ignored
	 * @param rightPane - a <code>SplitterUtil<code> shown on the right side of the frame
	 * @param objData - <code>NodeData</code> node data object for this frame, whose <code>nodeType</code> sets the browse type.
	 * @param _actions - a string array of action names; when null the default <code>ACTIONS<code> are kept.
	 */
	public boolean initialize(
		String stickerId,
		SplitterUtil rightPane,
		Object objData,
		String[] _actions) {
		// Without a right pane there is nothing to show, so initialization fails; a second call
		// after success is a no-op returning true.
		if(rightPane == null) return false;
		if(isInitialized()) return true;

		// substitute the default doc
		doc = rightPane;
		if(_actions != null)
			ACTIONS = _actions;

		doc.setSplitterType(0);
		// Only the right side is filled here; the left side already holds the palette from jbInit.
		splitter.add(doc, JSplitPane.RIGHT);

		super.initialize(null, objData);

		// The browse type has to be set before the browser initializes, because it comes from the
		// node data that super.initialize fills.
		browserLib.setBrowseType(getMyNodeData().getNodeType());
		browserLib.initialize(getMyNodeData().getDataObj(), doc);

		// force syncing left pane up with the splitter
		showPalette(true);

		return initialized;
	}

	/**
	 * cleans up this <code>FrameBrowsing</code>
	 */
	public void cleanup() {
		// save my persistent info: divider location of pallette and doc
		Logger.setPersist(myId+"."+DIVIDER_LOC, paneVlShell.getWidth());
		if(doc != null)
			doc.finalCleanup();
		// call browser lib cleanup
		browserLib.cleanup();
	}

	/**
	 * overrides default: find my id at initial creation time from my node data's id
	 */
	public String getMyNodeId() {
		// use myNodeData's id
		return getMyNodeData().getId();
	}
	//----------------------------------------------------------------------------------
	/**
	 * returns the MEStatusBar message of the contained browser pane
	 * @return String
	 */
	public String getStatusBarMsg(){
		return browserLib.getStatusBarMsg();
	}

	/**
	 * initialize MainFrame's GUI aspects: the button
	 * @param whom String
	 * @return int
	 */
	protected int initializeMainframe(String whom){
		int index = super.initializeMainframe(whom);

		// require an id here to easy checkings later on
		getToolBar().insertButton(index, PALETTE,
						   "Hide Nodes",
						   false,
						   "icon/toolbar/pallette.gif",
						   "icon/toolbar/pallette_p.gif",
						   "icon/toolbar/pallette_h.gif", null);
		// Both inserts use the same index, so the separator ends up before the button.
		getToolBar().insertBarSeparator(index);

		// recover divider location to last location
		splitter.setDividerLocation(
			Logger.getPersist(myId+"."+DIVIDER_LOC, 120));

			// The button list is refreshed after the palette button is added so the new button is
			// included.
			updateButtonArrayList();
		return index;
	}

	/**
	 * called by mainframe when the frame is being closed
	 * @return boolean
	 */
	public boolean onFrameClosing() {
		// Cleanup must run before the base class closes the frame, while the panes and browser
		// still exist.
		cleanup();
		return super.onFrameClosing();
	}

	/**
	 * changes this <code>FrameBrowsing</code>'s maximizable state
	 * @param maximize
	 */
	public void setMaximum(boolean maximize) {
		if( maximize ) {
			// The border is kept so it can be put back on restore; restoring without a prior
			// maximize does nothing.
			canvasBorder = splitter.getBorder();
			splitter.setBorder(BorderFactory.createEmptyBorder());
		} else if(canvasBorder != null) {
			splitter.setBorder(canvasBorder);
		}
		super.setMaximum(maximize);
	}

	//----------------------------------------------------------------------------------
	/**
	 * processes the given command
	 * @param cmd String
	 * @param strData String
	 * @param objData Object
	 */
	public void onCommand(String cmd, String strData, Object objData) {
		if( PALETTE.equals(cmd) ) {
			showPalette(!isVLVisible());
		}
		else if("LBtn Double Clicked".equals(cmd)) {
			browserLib.onCommand(cmd, strData, objData);
		}
		else {
			super.onCommand(cmd, strData, objData);
		}
	}

	///=====================================================================================
	///=====================================================================================

	//----------------------------------------------------------------------------------
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel lbBlank = new JPanel();
	JPanel paneLUR = new JPanel();

	/**
	 * the header of the left side palette, holding its title label and close button.
	 */
	protected JPanel paneLU = new JPanel();

	protected JLabel lbNodeText = new JLabel();
	JPanel paneVlShell = new JPanel();
	JButton btnL = new JButton();
	JSplitPane splitter = new JSplitPane();
	XYLayout xYLayout1 = new XYLayout();

	/**
	 * constructor for this text editing frame, which contains the given tree in the left and the <code>SplitterUtil</code> in the right
	 * use it when you need a simple Browser-Text combination in a <code>JFrame</code>
	 */
	public FrameBrowsing(BrowserPane _browserLib) {
		// The browser pane has to be stored before jbInit, which adds it to the left shell.
		browserLib = _browserLib;

		// Layout errors are only printed, so a failed jbInit still leaves a constructed frame.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * initializes javabeans-related items
	 */
	private void jbInit() throws Exception {
		getContentPane().add(splitter, BorderLayout.CENTER);

		paneLU.setLayout(borderLayout5);
		paneLU.setPreferredSize(new Dimension(10, 23));
		paneLU.setBorder(new OneLineBorder(Color.white, Color.white, Color.gray, Color.gray));

		paneVlShell.setPreferredSize(new Dimension(120, 22));
		paneVlShell.setLayout(borderLayout3);

		paneVlShell.add(paneLU, BorderLayout.NORTH);
		paneVlShell.add(browserLib, BorderLayout.CENTER);

		lbNodeText.setText("Nodes");
		btnL.setBorderPainted(false);
		btnL.setRequestFocusEnabled(false);
		btnL.setIcon(new ImageIcon(Util.getResourceName("images/icon/toolbar", "close.gif")));
		btnL.setRolloverIcon(new ImageIcon(Util.getResourceName("images/icon/toolbar", "close_h.gif")));
		btnL.setPressedIcon(new ImageIcon(Util.getResourceName("images/icon/toolbar", "close_p.gif")));
		btnL.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPalette(!isVLVisible());
			}
		});

		lbBlank.setMinimumSize(new Dimension(0, 0));
		lbBlank.setPreferredSize(new Dimension(3, 0));
		paneLUR.setLayout(xYLayout1);
		paneLUR.setPreferredSize(new Dimension(20, 0));

		splitter.add(paneVlShell, JSplitPane.LEFT);

		paneLU.add(lbNodeText, BorderLayout.CENTER);
		paneLU.add(paneLUR, BorderLayout.EAST);
		paneLUR.add(btnL, new XYConstraints(2, 1, 17, 17));
		paneLU.add(lbBlank, BorderLayout.WEST);

      OneLineBorder border = new OneLineBorder(Color.orange, Color.orange, Color.white, Color.white);
      border.setInsets(new Insets(0,0,1,1));
      paneVlShell.setBorder(border);
	}

}
