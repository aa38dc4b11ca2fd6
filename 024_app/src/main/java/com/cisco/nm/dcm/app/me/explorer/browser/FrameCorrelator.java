/*
 * Builds a frame with the SplitterUtil doc on the right, showing a PaneCorrelator base view, and a
 * left palette that stacks a file list above a PaneEvents peek pane. initialize reads a
 * NodeLibrary.Correlation from the node data and fills the list, one entry per file, each with its
 * own colored square icon. Selecting a file loads its zip data and refreshes the peek pane; a
 * double click in the correlator text selects the matching list entry, which runs the same path.
 * Divider positions are restored in initializeMainframe and saved in onFrameClosing under keys
 * prefixed by myId.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.MultiList;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * this is a frame that has a <code>PaneCorrelator</code> text editor display on the right side and, on the left,
 * a list of the correlated files above a <code>PaneEvents</code> view of the selected file.
 *
 */

public class FrameCorrelator extends FrameText {

	static final long serialVersionUID = 20050620123451L;

	/**
	 * Prefix of the persisted divider keys, so the middle divider is stored as
	 * "FrameCorrelator.DividerMiddle".
	 */
	final static String myId = "FrameCorrelator";

	//----------------------------------------------------------------------------------
	static final String DIVIDER_MIDDLE 	= "DividerMiddle";
	static final String DIVIDER_LEFT 	= "DividerLeft";
	/**
	 * Serves as the toolbar button id, the menu item name, the palette header text and the command
	 * name matched in onCommand.
	 */
	static final String PALETTE 			= "Correlated Files";

	//----------------------------------------------------------------------------------
	JSplitPane splitter = new JSplitPane();

	///=====================================================================================
	///=====================================================================================

	//----------------------------------------------------------------------------------
	NodeLibrary.Correlation coInfo = null;

	/**
	 * Loads and shows the selected file; returns early when nothing is selected (index -1) or the
	 * entry is not a NodeData.
	 */
	void onFileSelected() {
		int idx = listFiles.getSelectedIndex();
		if(idx < 0) return;
		Object obj = listFiles.getModel().getElementAt(idx);
		if(!(obj instanceof NodeData)) return;
		NodeData nd = (NodeData)obj;

		// Relies on coInfo, which initialize sets before any entries exist in the list to be
		// selected.
		PaneListAndData.getZipfileData(coInfo.zipstore, nd, true);
		Util.setWaitCursor(true);
		panePeek.onRefresh(nd);
		Util.setWaitCursor(false);
	}

	//----------------------------------------------------------------------------------
	BorderLayout myBorderLayout = new BorderLayout();
	JPanel paneLU = new JPanel();

	JPanel paneVlShell = new JPanel();
	JButton btnL = new JButton();
	JLabel lbFilters = new JLabel();
	XYLayout xYLayout1 = new XYLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel lbBlank = new JPanel();
	JPanel paneLUR = new JPanel();
	JSplitPane splitLeft = new JSplitPane();
	PaneEvents panePeek = new PaneEvents();
	JScrollPane scrollFiles = new JScrollPane();
	MultiList listFiles = new MultiList();

	public FrameCorrelator() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * determines if the left side palette is visible
	 */
	public boolean isVLVisible() { return paneVlShell.isVisible(); }

	/**
	 * shows/hides the palette
	 * @param show boolean
	 */
	public void showPalette(boolean show) {

		// The cast assumes the splitter uses a basic split pane UI, which is where the divider
		// component is obtained.
		BasicSplitPaneUI splitUI = (BasicSplitPaneUI) splitter.getUI();

		paneVlShell.setVisible(show);
		splitUI.getDivider().setVisible(show);

		// The button with this id is inserted in initializeMainframe, so this lookup needs that
		// method to have run first.
		IButton btn = toolBar.getButton(PALETTE);
		btn.setToolTipText((show?"Hide ":"Show ")+PALETTE);
		// Flips the pressed state instead of deriving it from show, so it stays in step only while
		// each call toggles visibility.
		btn.setPressed(!btn.isIconPressed());
		JMenuItem mi = VUtil.getMainFrame().getMenuItem(PALETTE);
		// The menu item text follows the tooltip, for example "Show Correlated Files" after
		// hiding.
		if(mi != null) mi.setText(btn.getToolTipText());

		validate();
		repaint();
	}

	/**
	 * initialize this frame. Call this method before using it.
	 */
	public boolean initialize(String stickerId, Object objData){
		// A repeated call returns early, before the list would be filled a second time with
		// duplicate entries.
		if(isInitialized()) return true;

		super.initialize(null, objData);

		// force syncing the palette's visibility
		showPalette(true);

		// The frame's data object must be a Correlation; any other type throws ClassCastException
		// here.
		coInfo = (NodeLibrary.Correlation)getMyNodeData().getDataObj();

		// compute the preferred size of this list
      DefaultListModel lModel = (DefaultListModel) listFiles.getModel();
		// Tracks the longest file name; with no files it stays empty and the width comes from the
		// padding text alone.
		String maxStr = "";
		for(int v=0; v<coInfo.vecFiles.size(); v++) {
			NodeData nd = ((NodeData)coInfo.vecFiles.get(v)).myClone();
			// The node type is set to the list index, so the entry at index 2 gets type 2 and the
			// color VbUtil.getColor(2).
			nd.setNodeType(v);
			nd.setIcon(Util.createSquareIcon(VbUtil.getColor(v), 14, 14));
			lModel.addElement(nd);
			if(nd.getName().length() > maxStr.length())
				maxStr = nd.getName();
		}

		// determine the cell width for the maxStr
		Dimension dim = Util.getTextSize(maxStr+"WXYZ", listFiles);
		// A fixed cell width gives every cell of the horizontally wrapping list the same size.
		listFiles.setFixedCellWidth(dim.width);

		// The peek pane gets the same sticker id and data as this frame.
		panePeek.initialize(stickerId, objData);

		return initialized;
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
						   "Hide Correlated Files",
						   false,
						   "icon/toolbar/pallette.gif",
						   "icon/toolbar/pallette_p.gif",
						   "icon/toolbar/pallette_h.gif", null);
		getToolBar().insertBarSeparator(index);

		// recover divider location to last location
		splitter.setDividerLocation(
			Logger.getPersist(myId+"."+DIVIDER_MIDDLE, 180));
		// The fallback values 180 and 90 match the defaults that jbInit sets.
		splitLeft.setDividerLocation(
			Logger.getPersist(myId+"."+DIVIDER_LEFT, 90));

		updateButtonArrayList();
		return index;
	}

	/**
	 * called by mainframe when the frame is being closed
	 */
	public boolean onFrameClosing() {
		// save my persistent info: divider location of pallette and doc
		Logger.setPersist(myId+"."+DIVIDER_MIDDLE, paneVlShell.getWidth());
		// The middle divider is saved as the palette width, and initializeMainframe feeds that
		// width back in as the divider location.
		Logger.setPersist(myId+"."+DIVIDER_LEFT, splitLeft.getDividerLocation());

		if(doc != null)
			doc.finalCleanup();
		return super.onFrameClosing();
	}

	/**
	 * set the maximum state of this frame and updates the mainframe's as well
	 * @param maximize boolean
	 */
	public void setMaximum(boolean maximize){
		// Keeps the current border so that leaving maximized state can restore it; nothing is
		// restored if the frame was never maximized.
		if(maximize) {
			// remove the splitter border and restore it when no longer maximized
			canvasBorder = splitter.getBorder();
			splitter.setBorder(BorderFactory.createEmptyBorder());
		}
		else if(canvasBorder != null) {
			splitter.setBorder(canvasBorder);
		}
		super.setMaximum(maximize);
	}

	//----------------------------------------------------------------------------------
	/**
	 * receive commands
	 * @param cmd String
	 * @param strData String
	 * @param objData Object
	 */
	public void onCommand(String cmd, String strData, Object objData) {
		// command names dependent
		if( PALETTE.equals(cmd) ) {
			showPalette(!isVLVisible());
		}
		else if("LBtn Double Clicked".equals(cmd)) {
			// Only double clicks from the correlator text are handled; setSelectedIndex fires the
			// list's selection listener, which calls onFileSelected.
			if(objData instanceof PaneCorrelator.TextCorrelator) {
				int idx = ((PaneCorrelator.TextCorrelator)objData).getClickedFileIndex();
				// A negative index means no file was hit, so the selection is left unchanged.
				if(idx >= 0)
					listFiles.setSelectedIndex(idx);
			}
		}
		else {
			super.onCommand(cmd, strData, objData);
		}
	}

	//----------------------------------------------------------------------------------
	private void jbInit() throws Exception {
		lbBlank.setMinimumSize(new Dimension(5, 8));
		getContentPane().add(splitter, BorderLayout.CENTER);

		// set the base view of the SplitterUtil
		doc.setBaseView(new PaneCorrelator());
		splitter.add(paneVlShell, JSplitPane.LEFT);
		splitter.add(doc, JSplitPane.RIGHT);

		splitLeft.setBorder(null);
		lbFilters.setRequestFocusEnabled(true);
		// Vertical split, with the file list on top and the peek pane below.
		splitLeft.setOrientation(JSplitPane.VERTICAL_SPLIT);

		paneLU.setLayout(borderLayout5);
		paneLU.setPreferredSize(new Dimension(10, 20));
		paneLU.setBorder(new OneLineBorder(Color.white, Color.white, Color.gray, Color.gray));

		paneVlShell.setLayout(borderLayout3);

		paneVlShell.add(paneLU, BorderLayout.NORTH);

		lbFilters.setText(PALETTE);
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

		paneLUR.setLayout(xYLayout1);
		paneLUR.setPreferredSize(new Dimension(20, 0));

		paneLU.add(lbFilters, BorderLayout.CENTER);
		paneLU.add(paneLUR, BorderLayout.EAST);
		paneLUR.add(btnL, new XYConstraints(2, 1, 17, 17));
		paneLU.add(lbBlank, BorderLayout.WEST);

		paneVlShell.add(splitLeft, BorderLayout.CENTER);
		scrollFiles.getViewport().add(listFiles, null);
		// Together with a visible row count of -1, the list fills the available width and wraps
		// its items into as many rows as needed.
		listFiles.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		// A range can be selected, but onFileSelected reads only getSelectedIndex, the lowest
		// selected index.
		listFiles.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		listFiles.setVisibleRowCount(-1);
		listFiles.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Events fired while the selection is still adjusting are skipped, so the zip data
				// loads once per finished selection.
				if(!e.getValueIsAdjusting())
					onFileSelected();
			}
		});

      OneLineBorder border1 = new OneLineBorder(Color.orange, Color.orange, SystemColor.white, Color.white);
      border1.setInsets(new Insets(0,0,1,1));
      scrollFiles.setBorder(border1);
      OneLineBorder border2 = new OneLineBorder(Color.orange, Color.orange, SystemColor.control, SystemColor.control);
      border2.setInsets(new Insets(0,0,1,1));
      listFiles.setBorder(border2);
      panePeek.setBorder(BorderFactory.createEtchedBorder(Color.white, SystemColor.control));
		splitLeft.add(scrollFiles, JSplitPane.TOP);
		splitLeft.add(panePeek, JSplitPane.BOTTOM);

		// Starting positions, which initializeMainframe later replaces with the persisted values.
		splitLeft.setDividerLocation(90);
		splitter.setDividerLocation(180);
	}

}
