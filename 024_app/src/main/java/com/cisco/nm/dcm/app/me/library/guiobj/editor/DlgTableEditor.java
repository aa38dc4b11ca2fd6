/*
 * Shows a table editor in a modal dialog with a single tab and a Close button, and reports whether
 * its rows were saved. The constructor builds the layout through jbInit, which adds sTable as tab
 * 0. initialize then titles that tab and, only when the parent editor is not read-only, adds
 * add-row and delete-row buttons that call into the embedded table editor. Every way of closing
 * the dialog (Close, the window's close box, onCancel) goes through onOK. onOK saves changed rows
 * and keeps the dialog open if that save fails.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.SingleRowTabbedPane;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.TabTableBean;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ScrollableTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class DlgTableEditor extends DialogBase {
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Set to true only after onOK has saved changed rows, so callers read it after the modal
	 * dialog returns; the shown code never resets it to false.
	 */
	public boolean hasDataChange = false;

    TableEditor parentTableEditor = null;
    /**
     * Stays null when the parent editor is read-only, because the row buttons are only created in
     * that case.
     */
    JButton appBtns[] = null;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottom = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JButton btnOK = new JButton();
	SingleRowTabbedPane tabMain = new SingleRowTabbedPane();
	ScrollableTable sTable = new ScrollableTable();
	JPanel paneBottomRight = new JPanel();
	JPanel paneBottomLeft = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Returns the same editor that the row buttons and onOK act on, so callers can fill or inspect
	 * it before showing the dialog.
	 */
	public TableEditor getTable() {
		return sTable.getTableEditor();
	}
	
	/**
	 * Call after construction: setTitleAt(0, ...) relies on jbInit having already added sTable as
	 * the tab at index 0.
	 */
	public void initialize(TableEditor parent, String dtName) {
		parentTableEditor = parent;

		tabMain.setTitleAt(0, dtName);
		if(!parent.isReadOnly() ) {
			appBtns = new JButton[2];
			appBtns[0] = new JButton();
			appBtns[0].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { onAddRow(); }
			});
			appBtns[0].setToolTipText("Add a row");
			appBtns[0].setIcon(TabTableBean.iconAddRow);

			appBtns[1] = new JButton();
			appBtns[1].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { onDeleteRow(); }
			});
			appBtns[1].setToolTipText("Delete a row");
			appBtns[1].setIcon(TabTableBean.iconDeleteRow);

			tabMain.addAppButtons(appBtns, 4);
		}
		tabMain.initializeTab(0, 4);
	}
	
	void onAddRow() { sTable.getTableEditor().addRow(); }

	void onDeleteRow() { sTable.getTableEditor().deleteRow(); }
	
	/**
	 * If saveRowData returns false, the method returns early, so the dialog stays visible and
	 * hasDataChange keeps its previous value; hiding the dialog is what ends the modal show call.
	 */
	void onOK() {
		if(sTable.getTableEditor().isDataChanged() ) {
			if(!sTable.getTableEditor().saveRowData() ) return;
			
			hasDataChange = true;
		}
		
		setVisible(false);
	}

	/**
	 * Cancel does not throw edits away; it saves them exactly like Close.
	 */
	public void onCancel() { onOK(); }

	public DlgTableEditor(JFrame frame) {
		super(frame);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		getContentPane().setLayout( borderLayout1 );
		this.setModal(true);
		this.setTitle("More ...");
		// DO_NOTHING_ON_CLOSE lets the window-closing listener route the close box through onOK,
		// so a failed save can keep the window open.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { onOK(); }
		});

		btnOK.setMnemonic('0');
		btnOK.setSelected(true);
		btnOK.setText("Close");
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { onOK(); }
		});
		
		paneBottom.setLayout(borderLayout2);
		paneBottomRight.setPreferredSize(new Dimension(100, 29));
		
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		paneBottomRight.setLayout(xYLayout1);
		paneBottom.setPreferredSize(new Dimension(10, 36));
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnOK, new XYConstraints(16, 4, 73, 26)); 
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);

		getContentPane().add(tabMain, BorderLayout.CENTER);
		Font oldFont = tabMain.getFont();
		// OR-ing Font.BOLD into the existing style keeps any italic flag while making the tab
		// title bold; name and size stay unchanged.
		Font newFont = new Font(oldFont.getName(), oldFont.getStyle()|Font.BOLD, oldFont.getSize());
		tabMain.setFont(newFont);

		// This becomes tab index 0, the tab that initialize retitles and sets up.
		tabMain.add( sTable, "table" );
		tabMain.setBorder( BorderFactory.createEmptyBorder(0,5,0,5) );
	}

}
