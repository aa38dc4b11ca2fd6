/*
 * Shows a list of records with Add and Delete buttons and reports user actions to an owner
 * IOnCommand: the command is always PANEINDEX, and the string data is ONINDEX, ADD or DELETE.
 * initialize has to run first; it sets the owner, fills the list and installs the selection
 * listener. A completed selection goes through onIndexSelected, which forwards the selected value.
 * Delete forwards the selected value, then may reselect a row derived from curIndex.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/* #ifdef DOC */
/**
 * class PaneIndex extends JPanel
 */
/* #endif */


public class PaneIndex extends JPanel {
	static final long serialVersionUID = 20050620123451L;
	/**
	 * Also used as the button labels, so each button's text equals the string data it sends and
	 * the name that enableButton accepts.
	 */
	public static String ADD = "Add", DELETE = "Delete", PANEINDEX = "From PaneIndex", 
						ONINDEX = "On Index";
	IOnCommand owner = null;
	int curIndex = -1;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottom = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JButton btnAdd = new JButton();
	JButton btnDelete = new JButton();
	JScrollPane scroller = new JScrollPane();
	JList listRecords = new JList();
	JLabel lbKeyName = new JLabel();
	public JList getList(){ return listRecords; }
	/**
	 * Every call replaces the model and adds one more selection listener; vecList is read with
	 * size(), so it must be non-null.
	 */
	public boolean initialize(IOnCommand owner, Vector vecList){
		this.owner = owner;
		DefaultListModel lModel = new DefaultListModel();
		listRecords.setModel( lModel );
		for (int v=0; v<vecList.size(); ++v)
			lModel.addElement( vecList.get(v) );
		listRecords.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
              if (!e.getValueIsAdjusting()){
            	  onIndexSelected( listRecords.getSelectedIndex() );
              }
            }
        });
		return true;
	}
	public void setSelectedIndex(int index){ listRecords.setSelectedIndex( index ); }
	public void setSelectedValue(Object obj, boolean shouldScroll){
		listRecords.setSelectedValue( obj, shouldScroll);
	}
	public void setIndexTitle(String title){ lbKeyName.setText( title ); }
	/**
	 * A button name other than ADD or DELETE is ignored.
	 */
	public void enableButton(String btnName, boolean enable){
		if (ADD.equals( btnName ) ) btnAdd.setEnabled( enable );
		else if (DELETE.equals( btnName ) ) btnDelete.setEnabled( enable );
	}
	/**
	 * Nothing is sent without an owner, when the selection is cleared (-1), or when the index
	 * equals curIndex.
	 */
	void onIndexSelected(int index){
		if (owner == null || index < 0 || index == curIndex) return;
		owner.onCommand(PANEINDEX, ONINDEX, listRecords.getSelectedValue());
	}
	
	void onAdd(){
		// Add sends null data; adding the row to the list is left to the owner.
		if (owner != null) owner.onCommand(PANEINDEX, ADD, null);
	}
	public void onDelete(){
		int index = listRecords.getSelectedIndex();
		if (owner == null || index < 0 || index == curIndex) return;
		owner.onCommand(PANEINDEX, DELETE, listRecords.getSelectedValue());
		// After the owner's deletion, nextIndex starts at curIndex, steps back one if it now lies
		// past the end, and is selected if non-negative; e.g. curIndex 4 with 4 rows left selects
		// row 3.
		int nextIndex = curIndex;
		curIndex = -1;
		if (listRecords.getModel().getSize() <= nextIndex) --nextIndex;
		if (nextIndex >= 0) listRecords.setSelectedIndex( nextIndex );
	}
	
	public PaneIndex() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		paneBottom.setLayout(xYLayout1);
		paneBottom.setPreferredSize(new Dimension(10, 30));
		this.setLayout(borderLayout1);
		btnAdd.setText(ADD);
		btnAdd.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		        onAdd();
		      }
		    });
		btnDelete.setMargin(new Insets(1, 1, 1, 1));
		btnDelete.setText(DELETE);
		btnDelete.addActionListener(new java.awt.event.ActionListener() {
		      public void actionPerformed(ActionEvent e) {
		        onDelete();
		      }
		    });
		scroller.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.darkGray, Color.gray));
		listRecords.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		lbKeyName.setMaximumSize(new Dimension(200, 17));
		lbKeyName.setPreferredSize(new Dimension(66, 21));
		lbKeyName.setText("Index");
		this.add(paneBottom, BorderLayout.SOUTH);
		// Fixed positions: Add at x=0 and Delete at x=72 on the 30-high bottom strip.
		paneBottom.add(btnDelete, new XYConstraints(72, 2, 68, 25));
		paneBottom.add(btnAdd, new XYConstraints(0, 2, 69, 25));
		this.add(lbKeyName, BorderLayout.NORTH);
		this.add(scroller, BorderLayout.CENTER);
		scroller.getViewport().add(listRecords, null);
	}
}
