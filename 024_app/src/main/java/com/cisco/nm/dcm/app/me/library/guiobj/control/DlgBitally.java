/*
 * Runs a modal dialog for editing a list of entries, shown in a list on the left beside a Bitally
 * editor pane. initialize fills the list from a '|'-separated value, and getData joins the entries
 * back with '|'. curItem tracks the entry currently loaded into the editor. Whenever the selection
 * moves or OK is pressed, the editor's content is first written back into that entry by
 * updateListItem. Add and Delete change the list directly. After the modal dialog closes, the
 * caller reads isOK, isDataChanged and getData.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DlgBitally extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;

    /**
     * Only onOK sets this to true, so it stays false after Cancel.
     */
    boolean isOK = false;
    /**
     * Set by any add, delete or accepted edit, and never cleared once set.
     */
    boolean dataChanged = false;
    boolean isReadOnly = false;
    /**
     * Index of the list entry whose content is loaded into paneBitally, or -1 when none is loaded.
     */
    int curItem = -1;


	boolean initialize(Object objBits, String value, boolean readOnly)
	{
		// The attribute goes to the editor pane before any content is loaded.
		paneBitally.setControlAttribute(objBits);
		if (readOnly)
		{
			isReadOnly = readOnly;
			paneBitally.enableControl(!readOnly);
			btnAdd.setEnabled(false);
			btnDelete.setEnabled(false);
			btnOK.setEnabled(false);
		}

		// A fresh model is installed on every call, so entries from an earlier initialize do not
		// carry over.
		DefaultListModel lm = new DefaultListModel();
		listData.setModel(lm);
		// Each element of the array built from value with '|' as separator becomes one entry; this
		// is the inverse of getData's join.
		String[] arrStr = Converter.stringToStringArray(value, "|");
		for (int v =0; v<arrStr.length; v++)
			lm.addElement(arrStr[v]);

		// Selecting the first entry triggers onListSelect, which loads it into the editor. No
		// write-back happens then, because curItem is still -1.
		if (lm.getSize() > 0)
			listData.setSelectedIndex(0);

		return true;
	}


	boolean isDataChanged()
	{
		return dataChanged;
	}

	String getData()
	{
		// Entries are joined with '|', so an empty list gives "" and entries "a","b" give "a|b".
		String data = "";
		DefaultListModel lm = (DefaultListModel) listData.getModel();
		for (int v=0; v<lm.getSize(); v++)
		{
			if (v > 0)
				data += "|";
			data += lm.get(v).toString();
		}
		return data;
	}

	void onAdd()
	{
		Object data = paneBitally.getContent();
		// Null, empty and duplicate contents are ignored, so the list never holds two equal
		// entries.
		if (data == null)
			return;
		if (data.toString().length() < 1)
			return;
		DefaultListModel lm = (DefaultListModel) listData.getModel();
		if (lm.contains(data))
			return;
		lm.addElement(data);
		// curItem is set before the selection changes, so the onListSelect that follows sees no
		// change of item and does not write the editor's content back into the previously selected
		// entry.
		curItem = lm.size()-1;
		listData.setSelectedIndex(curItem);
		dataChanged = true;
	}
	void onDelete()
	{
		// Does nothing while no entry is loaded.
		if (curItem < 0)
			return;
		DefaultListModel lm = (DefaultListModel) listData.getModel();
		lm.remove(curItem);
		// If the removed entry was the last one, the index steps back one. For example, with 3
		// entries and curItem 2, it becomes 1. Deleting the only entry leaves curItem at -1 and
		// selects nothing.
		if (lm.size() <= curItem)
			curItem--;
		// Because curItem already equals the index being selected, a resulting onListSelect does
		// not write the editor's content into the entry that has moved into that slot.
		if (curItem >= 0)
			listData.setSelectedIndex(curItem);
		dataChanged = true;
	}
	void onListSelect()
	{
		Object str = listData.getSelectedValue();
		int item = listData.getSelectedIndex();
		// Ignores a cleared selection.
		if (str == null || item < 0)
			return;

		// Before the editor is overwritten, its content is saved into the entry it was showing.
		if (curItem != item)
			updateListItem(curItem);
		curItem = item;
		
		paneBitally.setContent(str);
		paneBitally.validate();
		paneBitally.repaint();
	}
	void updateListItem(int index)
	{
		if (isReadOnly)
			return;
		DefaultListModel lm = (DefaultListModel) listData.getModel();
		// Silently skips a read-only dialog, an index of -1 or out of range, and null or empty
		// editor content.
		if (index < 0 || index >= lm.size())
			return;
		Object data = paneBitally.getContent();
		if (data == null)
			return;
		if (data.toString().length() < 1)
			return;

		// Content that already appears anywhere in the list is not stored. This includes unchanged
		// content at the same index, so merely viewing an entry does not set dataChanged.
		if (!lm.contains(data))
		{
			lm.set(index, data);
			dataChanged = true;
		}
	}

	void onOK()
	{
		isOK = true;
		// Commits a pending edit of the current entry before the dialog hides, so getData includes
		// it.
		updateListItem(curItem);

		setVisible(false);
	}

	//Component initialization
	public DlgBitally()
	{
		// The main window is the parent. An exception from jbInit is printed and the dialog is
		// left partly built.
		super(Util.getMainWindow());
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception
	{
		this.setSize(new Dimension(330, 220));
		this.setModal(true);

		getContentPane().setLayout(borderLayout1);
		paneUp.setBorder(BorderFactory.createEmptyBorder(5,8,3,4));
		scroller.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.darkGray, Color.gray));
		scroller.setPreferredSize(new Dimension(100, 10));
		paneBitally.setBorder(BorderFactory.createEmptyBorder(10, 6, 2, 0));
		listData.setFont(new java.awt.Font("Monospaced", 0, 12));
		this.getContentPane().add(paneBottom, BorderLayout.SOUTH);
		this.getContentPane().add(paneUp, BorderLayout.CENTER);

		btnAdd.setMargin(new Insets(0, 1, 1, 1));
		btnAdd.setMnemonic('0');
		// The buttons sit in an XYLayout at fixed positions: Add, Delete, OK and Cancel at x 1,
		// 58, 115 and 172, each 55 by 20.
		btnAdd.setSelected(true);
		btnAdd.setText("Add");
		btnAdd.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{   onAdd();  }
		});

		btnOK.setMargin(new Insets(0, 1, 1, 1));
		btnDelete.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{   onDelete();    }
		});
		btnDelete.setText("Delete");
		btnDelete.setSelected(true);
		btnDelete.setMnemonic('0');
		btnDelete.setMargin(new Insets(0, 1, 1, 1));
		btnDelete.setNextFocusableComponent(btnCancel);
		paneUp.setLayout(borderLayout3);
		PaneBottomRight.setPreferredSize(new Dimension(236, 30));
		PaneBottomRight.setOpaque(false);
		PaneBottomRight.setLayout(xYLayout3);
		btnOK.addActionListener(new java.awt.event.ActionListener() {
  		public void actionPerformed(ActionEvent e) {
    	onOK();
  		}
		});
		btnOK.setText("OK");
		btnOK.setSelected(true);
		btnOK.setMnemonic('O');
		btnOK.setNextFocusableComponent(btnCancel);
		paneBottom.setPreferredSize(new Dimension(10, 32));
		paneBottom.setLayout(borderLayout4);
		btnCancel.setMargin(new Insets(0, 1, 1, 1));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
		  onCancel();
			}
		});
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		paneBottom.add(PaneBottomRight, BorderLayout.EAST);
		PaneBottomRight.add(btnOK, new XYConstraints(115, 4, 55, 20));
		PaneBottomRight.add(btnAdd, new XYConstraints(1, 4, 55, 20));
		PaneBottomRight.add(btnDelete, new XYConstraints(58, 4, 55, 20));
		PaneBottomRight.add(btnCancel, new XYConstraints(172, 4, 55, 20));
		paneUp.add(paneBitally, BorderLayout.CENTER);
		// The list in the WEST scroller asks for a width of 100, and the editor pane takes the
		// remaining CENTER space.
		paneUp.add(scroller, BorderLayout.WEST);
		scroller.getViewport().add(listData, null);

		listData.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(final ListSelectionEvent e) {
				// Skips intermediate events while a selection change is still being made, so
				// onListSelect runs once per final selection.
				if (e.getValueIsAdjusting())
					return;
				onListSelect();
			}
		});

	}



	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JButton btnOK = new JButton();
	JPanel PaneBottomRight = new JPanel();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	BorderLayout borderLayout4 = new BorderLayout();
	XYLayout  xYLayout3 = new XYLayout();



	Bitally paneBitally = new Bitally();
	JButton btnAdd = new JButton();
	JButton btnDelete = new JButton();
	JPanel paneUp = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JList listData  = new JList();
	JScrollPane scroller = new JScrollPane();
}
