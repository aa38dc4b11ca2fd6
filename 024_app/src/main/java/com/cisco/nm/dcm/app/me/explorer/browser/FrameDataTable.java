package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.explorer.toolbar.IToolBar;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.frame.VChildFrame;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.SystemColor;

/**
 * this is a data table editing frame. Use it to display this data table in rows and columns
 */

public class FrameDataTable extends VChildFrame {

	static final long serialVersionUID = 20050620123451L;

	public static final String FILE_EXT = ".dtt";

	//----------------------------------------------------------------------------------
	String[] ACTIONS = { "Clear Data", "Data Filter" };

	//----------------------------------------------------------------------------------
	protected SplitterUtil doc = new SplitterUtil(new PaneDataTable());

	//----------------------------------------------------------------------------------
	protected String fileName = null;
	protected String filePref = "";

	public String getFileExtension() {
		return FILE_EXT;
	}

	public void setFileName(String fn) {
		fileName = fn;
	}

	/**
	 * displays the data filter dialog
	 */
	protected void onDisplayFilter() {
		Object obj = doc.getSelectedView();
		if(!(obj instanceof PaneDataTable)) {
			Util.getGA().showMsg(1, 0, "You must select a view first.", null);
		}
		else
			((PaneDataTable)obj).onDisplayFilter();
	}

	/**
	 * With no file name yet, a time-based name is proposed and the user is always prompted;
	 * cancelling the prompt saves nothing.
	 */
	protected void onSave(boolean prompt){
		try {
			String fName = fileName;
			if(fileName == null) {
				fName = filePref + Util.createTimelyFileNameBody() + getFileExtension();
				prompt = true;
			}
			if(prompt) {
				String name = VbUtil.getMdi().promptChooseSaveFile(fName,
									StringUtil.getLastStrPart(getFileExtension(), "."),
									"File (*"+getFileExtension()+")");
				if(name == null) return;

					fileName = name;
			}

			Logger.logAndPrint("writing trace file to: "+fileName);
			// The node data object must be a DataTable; any failure, including a bad cast, is
			// reported to the user rather than thrown.
			FileUtil.writeToFile(fileName,
				(DataTable)(getMyNodeData().getDataObj()), true);
		} catch(Exception ex){
			ex.printStackTrace();
			Util.getGA().showMsg(1, 0,
					"Saving trace data fail. " + Converter.stackTraceToString(ex, 120), null);
		}
	}
	/**
	 * update buttons availability
	 */
	void enableMenuButtons() {
		// disable clear if no model node is present
		if(getMyNodeData().getModelNodeId() == null)
			enableMenuButtonItem("Clear Data", false);
	}

	/**
	 * gets the <code>NodeData</code> which represents this frame and data usaged.
	 *
	 * @return NodeData - this frame's internal nodeData object
	 */
	public NodeData getMyNodeData() {
		return myNodeData;
	}

	/**
	 * initializes this <code>FrameDataTable</code>
	 * @param stickerId - ignored
	 * @param objData - the NodeData object of this frame, which provides the name of this frame
	 * and refers to the DataTable object to be displayed.
	 */
	public boolean initialize(String stickerId, Object objData) {
		if(isInitialized()) return true;
		if(objData instanceof NodeData) {
			// The content is copied into the frame's own node data instead of replacing the
			// object.
			getMyNodeData().replaceContent((NodeData)objData);
		}
		initializeMainframe(null);
		initializePrintPreview(doc, null);
		if(isMaximum()) {
			VUtil.getMainFrame().setSubCaption(this.getTitle());
		}
		// must initiate the node doc
		doc.nodeDoc.doc = doc;
		doc.nodeDoc.setDataObj(getMyNodeData().getDataObj());
		// must match up base & node views in the splitter
		doc.moreInit();

		// Unlike FrameText subclasses, this frame sets the initialized flag itself.
		initialized = true;
		return true;
	}

	/**
	 * initialize MainFrame's GUI aspects: the button
	 * @param whom String
	 * @return int
	 */
	protected int initializeMainframe(String whom){
		int index = super.initializeMainframe(whom);

		// update this frame's buttons
		IToolBar tbar = getToolBar();
		// Inserting at the same index puts later items first, so the order shown is Data Filter,
		// Clear Data, then the separator.
		tbar.insertBarSeparator(index);
		tbar.insertButton(index, "Clear Data",
						   "Clear Data",
						   false,
						   "icon/toolbar/clear.gif",
						   "icon/toolbar/clear_p.gif",
						   "icon/toolbar/clear_h.gif", null);
		tbar.insertButton(index, "Data Filter",
						   "Data Filter",
						   false,
						   "icon/toolbar/filter.gif",
						   "icon/toolbar/filter_p.gif",
						   "icon/toolbar/filter_h.gif", null);

		updateButtonArrayList();
		return index;
	}

	/**
	 * called when this frame is activated
	 */
	public boolean onFrameActivated(){
		if(isInitialized()) {
			if(getMyNodeData().getDataObj() instanceof DataTable) {
				VUtil.writeStatusBar1("Total table rows = "+
					((DataTable)getMyNodeData().getDataObj()).size());
			}
		}
		// The action menu is cleared before the frame's actions are set, so nothing from the
		// previous frame stays.
		VUtil.getMainFrame().setActionMenuItems(null);
		VUtil.getMainFrame().setActionMenuItems(ACTIONS);

		super.onFrameActivated();
		enableMenuButtons();
		return true;
	}

	/**
	 * calls the child frame's preview method
	 */
	public void onPrintPreview() {
		Object obj = doc.getSelectedView();
		// Only an IBeanView can supply the printable; otherwise the frame keeps its current
		// printable.
		if(obj instanceof IBeanView)
			setPrintable(((IBeanView)obj).getPrintable());
		super.onPrintPreview();
	}

	/**
	 * calls the child frame's print method
	 */
	public void onPrint() {
		Object obj = doc.getSelectedView();
		if(obj instanceof IBeanView)
			setPrintable(((IBeanView)obj).getPrintable());
		super.onPrint();
	}

	//----------------------------------------------------------------------------------
	/**
	 * processes the given command
	 * @param cmd String
	 * @param strData String
	 * @param objData Object
	 */
	public void onCommand(String cmd, String strData, Object objData) {
		// command names dependent
		if( "Data Filter".equals(cmd) ) {
			onDisplayFilter();
		}
		else if( "Save As...".equals(cmd) ) {
			onSave(true);
		}
		else if( "Save".equals(cmd) ) {
			onSave(false);
		}
		else
			super.onCommand(cmd, strData, objData);
	}

	//----------------------------------------------------------------------------------
	public FrameDataTable() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		this.setIconifiable(true);
		getContentPane().setBackground(SystemColor.control);
		getContentPane().add(doc, BorderLayout.CENTER);

		doc.setBorder(new OneLineBorder(Color.gray,Color.gray,Color.gray,Color.gray));
	}
}
