/*
 * A modal "Attributes" dialog that builds one labelled editor per visible attribute of a NodeData
 * and sends the edited values back through a DataAdapter. The constructor runs jbInit, which
 * builds the fixed frame: a scrollable attribute panel above an OK/Cancel bar. initialize must
 * then be called; it stores the node data and adapter and runs onInitialize, which measures
 * labels, places the editors with absolute XY constraints, sizes the dialog and removes OK when
 * nothing can be edited. onOK validates the changed editors, stores the accepted values and
 * records success in hasDataChange. ctrlList, keyed by attribute name, links the building step to
 * the saving step.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.Bar;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ICheckBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IComboBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IPasswordField;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class DlgAttrEditor extends DialogBase {
    static final long serialVersionUID = 20050620123451L;

    

	/**
	 * Set to true only when configSetAttr reports success in onOK; nothing here resets it.
	 */
	protected boolean	hasDataChange = false;
	protected NodeData	myNodeData = null;
	/**
	 * Maps each attribute name to its editor. onInitialize fills it; onOK and the read-only check
	 * read it. Hashtable order is not display order.
	 */
	protected Hashtable	ctrlList = new Hashtable();
	protected DataAdapter	dataAdpt = null;
	/**
	 * Pixel width of the label column: at least 20, and capped at the width of the seed label's
	 * text.
	 */
	int maxTitleLen = 20;
	
	public DataAdapter getDA() {
		return dataAdpt;
	}
    public boolean isDataChanged() {
		return hasDataChange;
	}
    /**
     * nodeData must be set before onInitialize reads it. Any exception raised there is caught,
     * reported, and turned into a false return.
     */
    public boolean initialize(NodeData nodeData, DataAdapter da) {
		myNodeData = nodeData;
		dataAdpt = da;
		return onInitialize();
    }
	protected boolean onInitialize() {
		setWaitCursor(true);

		try {
				// The seed label supplies the font metrics, and the width of its text is the upper
				// limit for the label column.
				JLabel lbSeed = new JLabel("0123456789ABCDEFGHIJKLMN");
				FontMetrics fm = lbSeed.getFontMetrics(lbSeed.getFont());
				maxTitleLen = 20;
				// This first pass measures every attribute's display name, including attributes
				// the second pass later hides.
				for (int i=0; i<myNodeData.getVector().size(); i++) {
					String[] attrName = {myNodeData.getVector().get(i).toString()};
					// With isRealname the raw attribute name is shown; otherwise the "dispName"
					// meta entry is used, falling back to the attribute name.
					String dispName = myNodeData.getIsRealname()? attrName[0]: (String)Util.getMetaObject(myNodeData.getMetaData(),"dispName",attrName,attrName[0]);
					int len = (int)fm.getStringBounds(dispName, lbSeed.getGraphics()).getWidth();
					if (len > maxTitleLen)
						maxTitleLen = len;
				}
				// Longer names are clipped to the seed width instead of widening the dialog.
				if (maxTitleLen > (int)fm.getStringBounds(lbSeed.getText(), lbSeed.getGraphics()).getWidth())
					maxTitleLen = (int)fm.getStringBounds(lbSeed.getText(), lbSeed.getGraphics()).getWidth();
				int H=22, marginX = 12, marginY=5;
				int wId = 150, wInteger = 170, wCombo = 180, wSimple = 190, wIpAddr = 130;
				
				int maxWidth = wIpAddr;
				int x0 = marginX +maxTitleLen + 6;
				// Starts one row above the top so the first increment lands on the first row:
				// -22+5 = -17, then +27 gives y = 10, and each later row is 27 px lower.
				int y0 = -H + marginY;
				
				for (int r=0; r<myNodeData.getVector().size(); r++){
					String	attr = myNodeData.getVector().get(r).toString();
					String[] attrArr = {attr};
					String	dataType = myNodeData.getMetaData().getDataType(attrArr);
					// Only attributes visible for the node's scopes and debug flag, and with a
					// defined type, get a row. Hidden attributes never enter ctrlList, so onOK
					// never saves them.
					if(Util.isUiVisible(myNodeData.getMetaData(), attrArr, myNodeData.getLifeScope(),
							myNodeData.getAppScope(), myNodeData.getFuncScope(), myNodeData.getIsDebug())){
						int width;
						if (dataType.equals("undefined"))	// skip undefined fields
							continue;
						Object obj;
						// An attribute with no value is shown as an empty string.
						if ((obj=myNodeData.getDataSet().get(attr)) == null)
							obj = "";
						JLabel lbAttr = new JLabel();
						// 4 is SwingConstants.RIGHT, so labels align against the editor column.
						lbAttr.setHorizontalAlignment(4);
						JComponent editor = Util.createEditor(myNodeData.getMetaData(), attrArr, obj.toString(), lbAttr, myNodeData.getIsRealname(), myNodeData.getIsReadOnly());
						// A null editor aborts the whole build, and any rows already added stay in
						// paneAttr. lbAttr was passed to createEditor, and its text names the
						// attribute in the message.
						if (editor == null){
		                      getGA().showMsg(2, 0, lbAttr.getText(), "The attribute data shown are incomplete and incorrect");
							setWaitCursor(false);
							return false;
						}
						editor.setName(attr);
						ctrlList.put (attr, editor);
						y0 += H + marginY;
						paneAttr.add(lbAttr, new XYConstraints(marginX, y0, maxTitleLen, H));
						// The data type decides both the cast and the width. An editor of a
						// different class causes a ClassCastException, which the outer catch
						// reports.
						if (dataType.equals("enum") || dataType.equals("denum") || dataType.equals("FKEY") || dataType.equals("Vector") || dataType.equals("netmask")) {
							width = wCombo;
							paneAttr.add((IComboBox)editor, new XYConstraints(x0,y0,width,-1));
						} else if (dataType.equals("boolean")) {
							width = wSimple;
							((ICheckBox)editor).setHorizontalAlignment(2);
							paneAttr.add((ICheckBox)editor, new XYConstraints(x0+5,y0,width,-1));
						} else if (dataType.equals("password")) {
							width = wSimple;
							paneAttr.add((IPasswordField)editor, new XYConstraints(x0,y0,width,-1));
						} else {
							// Text-field widths: addresses 130, ids 150, numeric 170, everything
							// else 190.
							if (dataType.equals("ipAddr") || dataType.equals("ipAddrRange") || dataType.equals("cidrAddr") || dataType.equals("macAddr"))
								width = wIpAddr;
							else if (dataType.equals("anyId") || dataType.equals("dispName") || dataType.equals("mgmtId"))
								width = wId;
							else if (dataType.equals("integer") || dataType.equals("hex") || dataType.equals("range"))
									width = wInteger;
							else	width = wSimple;
							paneAttr.add((ITextField)editor, new XYConstraints(x0,y0,width,-1));
						}
						if (maxWidth < width)
							maxWidth = width;
					}
				}
				scrollerAttr.getHorizontalScrollBar().setUnitIncrement(15);
				scrollerAttr.getVerticalScrollBar().setUnitIncrement(H);

		setWaitCursor(false);
		// Worked example with 3 rows, maxTitleLen 80 and a widest editor of 190: x0 = 98 and y0 =
		// 64, so the size is 312 x 96. Adding borders gives width 312+30+5 = 347 and height
		// 96+7+39+30 = 172, which the next check raises to 250.
		Dimension size = new Dimension(x0+maxWidth+2*marginX, y0+H+2*marginY);
		size.width += borderEmpty.getBorderInsets().left+borderEmpty.getBorderInsets().right + 5;
		size.height += borderEmpty.getBorderInsets().top+borderEmpty.getBorderInsets().bottom+paneBottom.getPreferredSize().getHeight() + 30;
		if (size.height < 250)
			size.height = 250;
		// Height is capped at two thirds of the screen; the scroller shows any rows beyond that.
		if (size.height > (Toolkit.getDefaultToolkit().getScreenSize().height * 2 / 3))
			size.height = Toolkit.getDefaultToolkit().getScreenSize().height * 2 / 3;
		setSize(size);
		
		// The dialog is read-only if the node is read-only or no enabled editor accepts input.
		// Disabled editors are ignored, an enabled text field counts only if it is editable, and
		// any other enabled editor counts. The loop stops at the first editor that accepts input.
		boolean isReadOnly = false;
		if(myNodeData.getIsReadOnly())
			isReadOnly = true;
		else{
			isReadOnly = true;
			Enumeration ctrls = ctrlList.elements();
			while (isReadOnly && ctrls.hasMoreElements()){
				JComponent editor = (JComponent)ctrls.nextElement();
				if (editor.isEnabled()){
					if (editor instanceof JTextField)
						isReadOnly = !((JTextField)editor).isEditable();
					else
						isReadOnly = false;
				}
			}
		}
		// With nothing editable, OK is removed and Cancel becomes Close.
		if (isReadOnly) {
			paneBottomRight.remove(btnOK);
			btnCancel.setText("Close");
		}
		
		return true;
		} catch (Exception e) {
			setWaitCursor(false);
			e.printStackTrace();
			getGA().showMsg(0, 0, "Initializing attribute data fail.", null);
			return false;
		}
	}
	
    /**
     * A read-only node is only hidden; nothing is saved.
     */
    void onOK() {
		if (myNodeData.getIsReadOnly()) {
			setVisible(false);
			return;
		}
		// Only editors that implement IEditControl and report a change are collected.
		DataSet ds = new DataSet();
		Iterator itr = ctrlList.keySet().iterator();
		while (itr.hasNext()) {
		    String attr = itr.next().toString();
		    JComponent editor = (JComponent)ctrlList.get(attr);
		    if (editor instanceof IEditControl && ((IEditControl)editor).isDataChanged()) {
			String value = Util.getEditorValue(editor);
			String[] path = {attr};
			// Validate data
			Util.STRING syntax = new Util.STRING();
			// The first invalid value stops the save: it shows a message with the syntax text,
			// focuses that editor, keeps the dialog open and writes nothing.
			if (!Util.validateData(myNodeData.getMetaData(), path, value, myNodeData.getNote(), syntax)){
			    String attrName = myNodeData.getIsRealname()? attr: (String)Util.getMetaObject(myNodeData.getMetaData(),"dispName",path,attr);
			    getGA().showMsg(2, 0,"The data for \""+attrName+"\" is invalid.\n"+syntax.value, null);
			    editor.grabFocus();
			    return;
			}
			ds.put(attr, value);
		    }
		}
		// Values go into the node's DataSet before configSetAttr runs, so the local data changes
		// even when that call returns false; only hasDataChange depends on its result.
		if (ds.size() > 0){
		    itr = ds.keySet().iterator();
		    while (itr.hasNext()) {
			String attr = itr.next().toString();
		        myNodeData.getDataSet().put(attr, ds.get(attr));
		    }                   
		    if (Util.isDebug)
		    	System.out.println("save attr: nodeId="+myNodeData.getModelNodeId() + ", ds="+ds);
		    if (getDA().configSetAttr(myNodeData.getModelNodeId(), ds))
				hasDataChange = true;
		}
		// Hides the dialog whether or not configSetAttr succeeded.
		hide();
    }

    @SuppressWarnings("CallToThreadDumpStack")
    public DlgAttrEditor() {
		super(Util.getMainWindow());
		try {
		    jbInit();
		} catch(Exception e) {
		    e.printStackTrace();
		}
    }

    /**
     * Builds only the static frame; paneAttr is filled later by onInitialize.
     */
    private void jbInit() throws Exception {
		 // Insets are top 5, left 15, bottom 2, right 15. onInitialize reads them again when
		 // sizing the dialog.
		 borderEmpty = (EmptyBorder)BorderFactory.createEmptyBorder(5, 15, 2, 15);
				paneBottomRight.setLayout(xYLayout3);
				paneBottomRight.setMinimumSize(new Dimension(150, 27));
				paneBottomRight.setPreferredSize(new Dimension(166, 27));
				getContentPane().setLayout(borderLayout1);
				btnOK.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent e) {
					onOK();
		    }
		});
				btnOK.setText("OK");
				btnOK.setSelected(true);
				btnOK.setMnemonic('O');
				bar.setMargin(15);
				bar.setPreferredSize(new Dimension(111, 3));
				bar.setMinimumSize(new Dimension(111, 2));
				paneBottom.setMaximumSize(new Dimension(455, 40));
				paneBottom.setMinimumSize(new Dimension(455, 32));
				paneBottom.setPreferredSize(new Dimension(455, 39));
				paneBottom.setLayout(borderLayout2);
				btnCancel.setMargin(new Insets(0, 0, 0, 0));
				btnCancel.setText("Cancel");
				btnCancel.addActionListener(new ActionListener() {

		    public void actionPerformed(ActionEvent e) {
					onCancel();
		    }
		});
				paneMain.setBorder(borderEmpty);
				paneMain.setLayout(borderLayout3);
				scrollerAttr.setBorder(null);
				paneAttr.setLayout(xYLayout1);
				setResizable(false);
				setModal(true);
				setTitle("Attributes");
				getContentPane().add(paneBottom, java.awt.BorderLayout.SOUTH);
				paneBottom.add(paneBottomRight, java.awt.BorderLayout.EAST);
				// OK and Cancel are 71x24 at x 4 and x 77 inside the 166-px-wide right panel.
				paneBottomRight.add(btnOK,       new XYConstraints(4, 5, 71, 24));
				paneBottomRight.add(btnCancel,       new XYConstraints(77, 5, 71, 24));
				paneBottom.add(paneBottomLeft, java.awt.BorderLayout.CENTER);
				paneBottom.add(bar,  java.awt.BorderLayout.NORTH);
				getContentPane().add(paneMain, java.awt.BorderLayout.CENTER);
				paneMain.add(scrollerAttr, java.awt.BorderLayout.CENTER);
				scrollerAttr.getViewport().add(paneAttr, null);
    }
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel paneBottomLeft = new JPanel();
    JPanel paneBottomRight = new JPanel();
    JButton btnOK = new JButton();
    Bar bar = new Bar();
    JPanel paneBottom = new JPanel();
    JButton btnCancel = new JButton();
    XYLayout xYLayout3 = new XYLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel paneMain = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane scrollerAttr = new JScrollPane();
    JPanel paneAttr = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    EmptyBorder borderEmpty = null;

}
