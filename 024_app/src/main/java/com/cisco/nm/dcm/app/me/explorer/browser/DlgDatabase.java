/*
 * Shows listObj in a modal dialog and returns the user's choice through getSelectedItems. OK, the
 * Enter key through the default button, or a left double-click on the list runs onOK. onOK refuses
 * an empty selection with a message; otherwise it copies the selected values into vecSelect and
 * hides the dialog. Cancel calls onCancel. Because the dialog is modal, showing it blocks the
 * caller until the dialog is hidden, and the caller can then read getSelectedItems.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IList;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;

/**
 * Modal dialog for picking items from a list.
 */
public class DlgDatabase extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Stays null until onOK succeeds; each successful OK replaces it with a new vector.
	 */
	Vector<String> vecSelect = null;
	IList listObj = new IList();
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JPanel paneBottomRight = new JPanel();
	JButton btnOK = new JButton();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	XYLayout xYLayout3 = new XYLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel paneUp = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane scrollBuffer = new JScrollPane();
	JLabel lb = new JLabel();

	/**
	 * Does no setup and always reports success.
	 */
	boolean initialize()
	{
		return true;
	}
	
	public Vector<String> getSelectedItems()	{ return vecSelect; }
	
	/**
	 * Sets the caption shown above the list.
	 */
	void setListName(String listName)	{ lb.setText(listName); }
	
	void onOK()
	{
		// Single-selection mode, set in jbInit, limits this array to at most one value.
		Object [] items = listObj.getSelectedValues();
		
		if (items == null || items.length < 1)
		{
			getGA().showMsg(1, 0, "You must select at least one item to proceed.", null);
			return;
		}
		
		vecSelect = new Vector<String> ();
		
		for (int v=0; v<items.length; v++)
			vecSelect.add((String) items[v]);
		
		// Hiding the modal dialog returns control to the code that showed it.
		setVisible(false);
	}
	
	/**
	 * Construct the dialog
	 */
	public DlgDatabase() 
	{
		super(Util.getMainWindow());
		try 
		{
			// jbInit sets the size again to 400x300, and that later value is the one that takes
			// effect.
			setSize(400, 320);
			jbInit();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	// Component initialization
	private void jbInit() throws Exception 
	{
		setSize(400, 300);
		// The label is placed above the list below and serves as the list caption.
		this.setContentPane(new JPanel());
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(" Select Objects");
		this.getContentPane().setLayout(borderLayout1);
		
		// Pressing Enter triggers OK.
		this.getRootPane().setDefaultButton(btnOK);
		paneBottomRight.setPreferredSize(new Dimension(167, 27));
		paneBottomRight.setMinimumSize(new Dimension(150, 27));
		paneBottomRight.setLayout(xYLayout3);
		
		btnOK.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onOK();
			}
		});
		
		btnOK.setText("OK");
		btnOK.setSelected(true);
		btnOK.setMnemonic(KeyEvent.VK_O);
		paneBottom.setLayout(borderLayout2);
		paneBottom.setMaximumSize(new Dimension(455, 40));
		paneBottom.setMinimumSize(new Dimension(455, 40));
		paneBottom.setPreferredSize(new Dimension(455, 40));
		
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onCancel();
			}
		});
		
		paneUp.setLayout(borderLayout3);
		scrollBuffer.setBorder
			(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
				Color.white,
				SystemColor.control,
				Color.darkGray,
				Color.gray));

		lb.setText("Available balabala");
		paneUp.setBorder(BorderFactory.createEmptyBorder(5,15,0,15));
		paneUp.setSize(new Dimension(10, 8));
		this.getContentPane().add(paneBottom, BorderLayout.SOUTH);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		// OK and Cancel are placed side by side at fixed x, y, width and height inside
		// paneBottomRight, which is docked on the east side of paneBottom.
		paneBottomRight.add(btnOK, new XYConstraints(4, 6, 71, 24));
		paneBottomRight.add(btnCancel, new XYConstraints(77, 6, 71, 24));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		this.getContentPane().add(paneUp, BorderLayout.CENTER);
		paneUp.add(lb, BorderLayout.NORTH);
		paneUp.add(scrollBuffer, BorderLayout.CENTER);
		// Placing the list in the scroll pane's viewport lets a long list scroll.
		scrollBuffer.getViewport().add(listObj, null);
		
		listObj.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listObj.addMouseListener(new MouseActions()
		{
			public void mouseReleased(MouseEvent e)
			{
				// A single click only selects an entry; a left-button double-click also confirms
				// it, just as OK does.
				if (e.getButton() == MouseEvent.BUTTON1  && e.getClickCount() == 2)
				{
					DlgDatabase.this.onOK();
				}
			}
		});
	}
}
