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
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * Dialog to select elements of a vector cell.
 *
 */
public class DlgVecCell extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;
	
	public boolean isOK = false;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneMain = new JPanel();
  JScrollPane scrollAvailable = new JScrollPane();
  ICheckList list = new ICheckList();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel paneBottomLeft = new JPanel();
  JButton btnOK = new JButton();
  JPanel PaneBottomRight = new JPanel();
  JPanel paneBottom = new JPanel();
  JButton btnCancel = new JButton();
  BorderLayout borderLayout4 = new BorderLayout();
  XYLayout xYLayout3 = new XYLayout();
	
  /**
	 *	Initialize list with given data
	 *
	 * @param	vecOriginal	all elements to list
	 * @param	vecData	elements to show as selected
	 */
	boolean initialize(Vector vecOriginal, Vector vecData)
	{
		DefaultListModel fkModel = new DefaultListModel();
		list.setModel(fkModel);
		
		for (int v = 0; vecOriginal != null && v < vecOriginal.size(); v++)
		{
			Object obj = vecOriginal.get(v);
			if (obj instanceof String)
				obj = obj.toString().trim();
			ICheckList.CheckableItem item = new ICheckList.CheckableItem(obj);
		
			if (vecData != null && vecData.contains(obj))
				item.setSelected(true);
				
			fkModel.addElement(item);
		}
		
		return true;
	}
	
	/**
	 *	From internal data collect selected elements to one string with element delimited by NUL char
	 *
	 * @return the selected elements joined by NUL char
	 */
	String getData()
	{
	  
		DefaultListModel seModel = (DefaultListModel) list.getModel();
		
		Vector vec = new Vector();
		for (int v = 0; v < seModel.size(); v++)
		{
			ICheckList.CheckableItem item = (ICheckList.CheckableItem) seModel.get(v);
			if (item.isSelected())
				vec.add(item.getItem());
		}
		
		return Converter.vectorToString(vec, String.valueOf('\u0000'));
	}
	
	void onAdd()
	{
	}

	void onRemove()
	{
		
	}

	void onOK()
	{
		isOK = true;
		setVisible(false);
	}

	/**
	 * Constructor for the DlgVecCell object
	 *
	 */
	public DlgVecCell()
	{
		super(Util.getMainWindow());
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Method jbInit GUI initialization.
	 *
	 *	@exception	Exception exception.
	 */
	private void jbInit() throws Exception 
	{
		this.setResizable(false);
		this.setModal(true);
		this.setTitle("Vector selector");
		this.getContentPane().setLayout(borderLayout1);
		paneMain.setLayout(borderLayout2);
		paneMain.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
    btnOK.setNextFocusableComponent(btnCancel);
    btnOK.setMnemonic('O');
    btnOK.setSelected(true);
    btnOK.setText("OK");
    btnOK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onOK();
      }
    });
    PaneBottomRight.setLayout(xYLayout3);
    PaneBottomRight.setOpaque(false);
    PaneBottomRight.setPreferredSize(new Dimension(130, 30));
    paneBottom.setPreferredSize(new Dimension(10, 24));
    paneBottom.setLayout(borderLayout4);
    btnCancel.setMargin(new Insets(0, 0, 0, 0));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        onCancel();
      }
    });
    this.getContentPane().add(paneMain, BorderLayout.CENTER);
    scrollAvailable.getViewport().add(list, null);
    scrollAvailable.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,SystemColor.control,Color.darkGray,Color.gray));
    paneMain.add(scrollAvailable, BorderLayout.CENTER);
    this.getContentPane().add(paneBottom, BorderLayout.SOUTH);
    paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
    paneBottom.add(PaneBottomRight, BorderLayout.EAST);
    PaneBottomRight.add(btnOK, new XYConstraints(1, 1, 60, 20));
    PaneBottomRight.add(btnCancel, new XYConstraints(62, 1, 60, 20));
    getRootPane().setDefaultButton(btnOK);
	}
}
