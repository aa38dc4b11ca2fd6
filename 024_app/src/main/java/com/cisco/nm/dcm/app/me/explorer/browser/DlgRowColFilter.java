/*
 * A modal dialog for picking which columns to display, their order, and for each chosen column a
 * set of rows. Add and Remove move entries between the available and selected lists, and Up and Dn
 * reorder the selected list. Selecting a selected column asks the caller, through GETROWS, for all
 * of that column's row values and shows them in the check list. When another column is chosen, the
 * previous column's entry is replaced by a cooked item: a NodeData holding the rows read from the
 * check list, or a plain string if there are none. onOK stores both lists in vecSelCols and
 * vecAvailCols and sets isOK for the caller to read after the dialog hides.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ICheckList;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IRadioGroup;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Display Columns dialog. 
 */
public class DlgRowColFilter extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Command sent to the caller with the column name and an empty Vector that the caller is
	 * expected to fill with that column's rows.
	 */
	public static final String GETROWS = "GETROWS for column";
	
	/**
	 * Becomes true only in onOK; Cancel leaves it false, and vecSelCols and vecAvailCols unset.
	 */
	boolean isOK = false;
	Vector vecSelCols;  // out
	Vector vecAvailCols;  // out	
	IOnCommand caller = null;
	/**
	 * Index of the column whose rows listRows is showing, or -1 when no column's rows need to be
	 * written back.
	 */
	int prevSelCol = -1;


	/**
	 * Copies each input vector into a new DefaultListModel, so a null vector gives an empty list.
	 * Any exception is printed and the method returns false.
	 */
	boolean initialize(Vector vecAvail, Vector vecSel, ITable table, IOnCommand _caller)
	{
		try 
		{
			this.caller =_caller;

			// make a listModel
			DefaultListModel lm = new DefaultListModel();
			for(int c = 0; vecAvail != null && c < vecAvail.size(); c++)
				lm.addElement(vecAvail.get(c));
			listAvailCols.setModel(lm);

			lm = new DefaultListModel();
			for(int c = 0; vecSel != null && c < vecSel.size(); c++)
				lm.addElement(vecSel.get(c));
			listSelCols.setModel(lm);

			return true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}



	void onSelColSelected(int index)
	{
		Object obj = listSelCols.getSelectedValue();
		if(null == caller || null == obj)
			return;

		try
		{
			Util.setWaitCursor(true);
			
			// put cooked item of the previous column back in listSelCols
			if(prevSelCol >= 0 && listSelCols.getModel().getSize() > prevSelCol)
			{
				// Writes the rows shown for the previous column back into its entry before
				// listRows is cleared; without this, rows chosen for that column would be lost.
				// The size check skips an index that is now past the end of the list.
				Object item = this.getCookedSelColsItem(prevSelCol);
				if(null != item)
					((DefaultListModel)listSelCols.getModel()).set(prevSelCol, item);
			}

			tfRowCol.setText(obj.toString());
			
			// clear displayed rows
			((DefaultListModel)listRows.getModel()).removeAllElements();
			
			// fill all rows of this column
			Vector vecAll = new Vector();
			// The caller fills vecAll; if it adds nothing, the check list is set up empty.
			caller.onCommand(GETROWS, obj.toString(), vecAll);
			
			// Updated before the check list is filled, so the next switch or onOK writes back to
			// this column.
			prevSelCol = index;
			// A column stored as a NodeData passes its saved rows as the second argument; a plain
			// string passes an empty vector.
			listRows.setupCheckList(vecAll, 
					obj instanceof NodeData ? ((NodeData)obj).getVector() : new Vector(), // cooked rows
					true);
			Util.setWaitCursor(false);
		}
		catch(Exception ex)
		{
			// The wait cursor is also restored on failure, so it is never left on.
			Util.setWaitCursor(false);
			ex.printStackTrace();
		}
	}



	void onAdd()
	{
		// An item already in the selected list is not added a second time, yet it is still removed
		// from the available list.
		Object item = listAvailCols.getSelectedValue();
		if(null == item)
			return;
		
		DefaultListModel lm = (DefaultListModel) listSelCols.getModel();
		if(!lm.contains(item))
			lm.addElement(item);

		// kill item from avail
		int index = listAvailCols.getSelectedIndex();
		if(index < 0)
			return;
		
		lm = (DefaultListModel) listAvailCols.getModel();
		lm.remove(index);
		// Keeps the selection at the same position, or at the new last entry if the removed item
		// was last.
		setNextSelected(listAvailCols, index);
	}


	// get the cooked item with vector set for row selection
	Object getCookedSelColsItem(int index)
	{
		// Example: entry "Port" with getCheckListItems(true) returning [up, down] becomes a
		// NodeData named "Port" with vector [up, down]; an empty result turns it back into the
		// string "Port". An existing NodeData is reused and changed in place. The rows are read
		// from listRows, so index must be the column listRows is showing.
		if(index >= 0 && listSelCols.getModel().getSize() > index)
		{
			Object item = ((DefaultListModel)listSelCols.getModel()).getElementAt(index);	// cooked item

			if(null == item)
				return null;
			
			// get selected rows
			Vector vecUnwRows = listRows.getCheckListItems(true);
			if(null != vecUnwRows && vecUnwRows.size() > 0)
			{
				NodeData nd = (item instanceof NodeData) ? 
						(NodeData)item : new NodeData();
				nd.setName(item.toString());
				nd.setVector(vecUnwRows);

				item = nd;
			}
			else
			{
				item = item.toString();	// plain string if no rows
			}
			
			return item;
		}

		return null;
	}

	
	void onRemove()
	{
		int index = listSelCols.getSelectedIndex();
		if(index < 0)
			return;

		// The cooked item goes back to the available list, so its row choices travel with it and
		// return if it is added again.
		Object item = this.getCookedSelColsItem(index);
		if(null == item)
			return;

		// add to available list
		DefaultListModel lm = (DefaultListModel) listAvailCols.getModel();
		if(!lm.contains(item))
			lm.addElement(item);
		
		// kill item from selected
		lm = (DefaultListModel) listSelCols.getModel();
		// Reset before the removal so that, if the removal or the new selection triggers
		// onSelColSelected, it does not write listRows into an index that now belongs to another
		// column.
		prevSelCol = -1;
		lm.remove(index);
		setNextSelected(listSelCols, index);
		
		// With no selected column left, the column name and row list are cleared.
		if(lm.getSize() < 1)	// nothing left
		{
			tfRowCol.setText("");
			listRows.removeAll();
		}
	}



	void onUp()
	{
		// Example: the entry at index 2 moves to index 1. prevSelCol follows it, so the selection
		// change below writes its rows back into the moved entry.
		int index = listSelCols.getSelectedIndex();

		// not first
		if(index <= 0)
			return;		

		DefaultListModel lm = (DefaultListModel) listSelCols.getModel();

		Object obj = lm.get(index);
		lm.remove(index);
		lm.insertElementAt(obj, index - 1);
		prevSelCol = index - 1;
		setNextSelected(listSelCols, index - 1);
	}



	void onDown()
	{
		int index = listSelCols.getSelectedIndex();

		DefaultListModel lm = (DefaultListModel) listSelCols.getModel();

		// not last
		if(index < 0 || index >= lm.getSize() - 1)
			return;

		Object obj = lm.get(index);
		lm.remove(index);
		lm.insertElementAt(obj, index + 1);
		prevSelCol = index + 1;
		setNextSelected(listSelCols, index + 1);
	}



	/**
	 * If selIndex is now past the end it steps back one: removing index 2 of 3 selects index 1. On
	 * an empty list the index becomes -1 and nothing is selected.
	 */
	void setNextSelected(JList list, int selIndex)
	{

		if(list.getModel().getSize() <= selIndex)
			selIndex --;

		if(selIndex >= 0)
		{
			list.setSelectedIndex(selIndex);
			list.ensureIndexIsVisible(selIndex);
		}
	}



	// submit data
	void onOK()
	{
		// check at least one selected
		DefaultListModel lm = (DefaultListModel) listSelCols.getModel();
		// Shows a message and keeps the dialog open while the selected list is empty.
		if(lm.size() < 1)
		{
			IGuiAdapter ga = getGA();
			ga.showMsg(1, 0,
					"You must select at least one column to display.", null);
			return;
		}

		// save the displayed raw rows
		int index = listSelCols.getSelectedIndex();
		// Saves the rows of the column being shown; with no selection the index is -1,
		// getCookedSelColsItem returns null and nothing is written.
		Object item = getCookedSelColsItem(index);
		if(null != item)
			lm.setElementAt(item, index);
		
		// create check results
		vecSelCols = Converter.objectArrayToVector(lm.toArray());
		lm = (DefaultListModel) listAvailCols.getModel();
		vecAvailCols = Converter.objectArrayToVector(lm.toArray());
		
		isOK = true;

		// Hides rather than disposes. Because jbInit makes the dialog modal, the call that showed
		// it returns here and the caller can then read isOK and both vectors.
		setVisible(false);
	}
	
	
	public DlgRowColFilter()
	{
		super(Util.getMainWindow());
		try
		{
			jbInit();
			setSize(414, 413);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneMain = new JPanel();
	JLabel lb = new JLabel();
	XYLayout xYLayout1 = new XYLayout();
	JPanel paneBottomLeft = new JPanel();
	JPanel paneBottomRight = new JPanel();
	JButton btnOK = new JButton();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	XYLayout xYLayout3 = new XYLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel lb1 = new JLabel();
	IRadioGroup rg = new IRadioGroup();
	JLabel lbRows = new JLabel();
	JScrollPane scrollAvailCols = new JScrollPane();
	JList listAvailCols = new JList();
	JList listSelCols = new JList();
	JScrollPane scrollSelCols = new JScrollPane();
	JButton btnRemove = new JButton();
	JButton btnAdd = new JButton();
	JButton btnUp = new JButton();
	JButton btnDown = new JButton();
	ICheckList listRows = new ICheckList();
	JScrollPane scrollRows = new JScrollPane();
	ITextField tfRowCol = new ITextField();

	private void jbInit() throws Exception
	{
		getContentPane().setLayout(borderLayout1);
		setResizable(false);
		setModal(true);
		setTitle(" Display Filter");
		tfRowCol.setForeground(Color.blue);
		// Disabled; it only shows the name of the column whose rows are listed.
		tfRowCol.setEnabled(false);
		getContentPane().add(paneMain, BorderLayout.CENTER);
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		lbRows.setText("Select kind of rows for column");
		scrollSelCols.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,SystemColor.control,Color.darkGray,Color.gray));
		btnAdd.setText("Add ");
		btnAdd.setMargin(new Insets(0, 1, 1, 0));
		btnAdd.setHorizontalTextPosition(SwingConstants.LEFT);
		btnAdd.setIcon(new ImageIcon(Util.getResourceName("images", "select.gif")));
		btnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onAdd();
			}
		});
		btnRemove.setMargin(new Insets(0, 0, 1, 0));
		btnRemove.setText("Remove");
		btnRemove.setIcon(new ImageIcon(Util.getResourceName("images", "deselect.gif")));
		btnRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onRemove();
			}
		});
		btnUp.setIcon(new ImageIcon(Util.getResourceName("images", "moveup.gif")));
		btnUp.setHorizontalTextPosition(SwingConstants.LEFT);
		btnUp.setMargin(new Insets(0, 1, 1, 0));
		btnUp.setText("Up");
		btnUp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onUp();
			}
		});
		btnDown.setIcon(new ImageIcon(Util.getResourceName("images", "movedn.gif")));
		btnDown.setHorizontalTextPosition(SwingConstants.LEFT);
		btnDown.setMargin(new Insets(0, 1, 1, 0));
		btnDown.setText("Dn");
		btnDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onDown();
			}
		});
		listAvailCols.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listSelCols.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Adjusting events are ignored, so GETROWS is sent once per finished selection change.
		listSelCols.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if(e.getValueIsAdjusting())
					return;

				onSelColSelected(listSelCols.getSelectedIndex());
			}
		});
		scrollRows.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,SystemColor.control,Color.darkGray,Color.gray));
		paneBottomRight.setLayout(xYLayout3);
		paneBottomRight.setMinimumSize(new Dimension(150, 27));
		paneBottomRight.setPreferredSize(new Dimension(167, 27));
		btnOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onOK();
			}
		});
		btnOK.setText("OK");
		btnOK.setSelected(true);
		btnOK.setMnemonic('O');
		paneBottom.setLayout(borderLayout2);
		paneBottom.setMaximumSize(new Dimension(455, 40));
		paneBottom.setMinimumSize(new Dimension(455, 40));
		paneBottom.setPreferredSize(new Dimension(455, 40));
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCancel();
			}
		});
		lb.setText("Display Columns");
		lb1.setText("Available Columns");
		paneMain.setLayout(xYLayout1);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnOK, new XYConstraints(4, 6, 71, 24));
		paneBottomRight.add(btnCancel, new XYConstraints(77, 6, 71, 24));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		paneMain.add(lb1, new XYConstraints(16, 6, 106, -1));
		paneMain.add(scrollAvailCols, new XYConstraints(15, 24, 145, 120));
		paneMain.add(lbRows, new XYConstraints(15, 162, 169, 19));
		paneMain.add(btnAdd, new XYConstraints(171, 28, 67, -1));
		paneMain.add(btnRemove, new XYConstraints(171, 56, 67, -1));
		paneMain.add(scrollSelCols, new XYConstraints(247, 24, 145, 120));
		paneMain.add(lb, new XYConstraints(247, 6, 122, -1));
		paneMain.add(scrollRows, new XYConstraints(15, 186, 378, 160));
		paneMain.add(btnUp, new XYConstraints(196, 96, 48, 22));
		paneMain.add(btnDown, new XYConstraints(196, 120, 48, 22));
		paneMain.add(tfRowCol, new XYConstraints(186, 160, 186, -1));
		scrollRows.getViewport().add(listRows, null);
		scrollSelCols.getViewport().add(listSelCols, null);
		scrollAvailCols.getViewport().add(listAvailCols, null);
		scrollAvailCols.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,SystemColor.control,Color.darkGray,Color.gray));
	}
}
