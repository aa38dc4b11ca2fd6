/*
 * Modal dialog that asks for a text filter on lines: the search text, whether matching lines are
 * kept or dropped, and whether case matters. initialize loads the last used values from Logger
 * persistence into the controls. onOK copies the controls into the public fields, saves them back,
 * and hides the dialog. Callers check isOK afterwards.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.Bar;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DlgTextFilter extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Prefix for every persistence key this dialog reads or writes.
	 */
	static String myId = "DlgTextFilter";
	
	/**
	 * Public results read by the caller after the dialog closes. The starting values also act as
	 * fallbacks when nothing has been persisted yet.
	 */
	public String theText = null;
	public boolean include = true;
	public boolean careCase = true;
	public boolean isOK = false;
	
	/**
	 * Must run after the constructor, because the keys use the field name "SearchText" and the
	 * button labels that jbInit assigns. The keys are "DlgTextFilter.SearchText",
	 * "DlgTextFilter.Include" and "DlgTextFilter.Case Sensitive". Renaming a label therefore
	 * orphans its stored value.
	 */
	boolean initialize()
	{
		theText = Logger.getPersist(myId + "." + this.taText.getName(), theText);
		include = Logger.getPersist(myId + "." + this.cbInclude.getText(), include);
		careCase = Logger.getPersist(myId + "." + this.cbCase.getText(), careCase);
		
		if (theText != null)
			taText.setText(theText);
		// The two radio buttons share a ButtonGroup, so selecting Exclude clears Include. Only the
		// one matching the stored flag needs setting.
		if (include)
			cbInclude.setSelected(true);
		else
			rbExclude.setSelected(true);
		// This overrides the unchecked state set in jbInit. With nothing stored, careCase's
		// default of true wins.
		cbCase.setSelected(careCase);
		setInitialFocusedControl(taText);
		return true;
	}
	
	void onOK()
	{
		theText = taText.getText();
		include = cbInclude.isSelected();
		careCase = cbCase.isSelected();
		
		// Unlike the colour dialog, every OK persists the values, so the next initialize starts
		// from this choice. An empty text is stored as the empty string, not null.
		Logger.setPersist(myId + "." + taText.getName(), theText);
		Logger.setPersist(myId + "." + cbInclude.getText(), include);
		Logger.setPersist(myId + "." + cbCase.getText(), careCase);
		
		isOK = true;
		setVisible(false);
	}

	public DlgTextFilter()
	{
		super (Util.getMainWindow());
		try
		{
			// Layout is built before sizing; any exception is only printed.
			jbInit();
			this.setSize(330, 196);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(" Filter Text Lines");
		getContentPane().setLayout( borderLayout1);
	    taText.setName("SearchText");
		cbInclude.setSelected(true);
		cbInclude.setText("Include");
		rbExclude.setText("Exclude");
		cbCase.setSelected(false);
		cbCase.setText("Case Sensitive");
		bg.add(cbInclude);
		bg.add(rbExclude);
		
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		getContentPane().add(paneUp, BorderLayout.CENTER);
		// Closing the window goes through the same onCancel path as the Cancel button, leaving
		// isOK false.
		this.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					onCancel();
				}
			});
		// Pressing Enter anywhere in the dialog triggers OK.
		getRootPane().setDefaultButton(btnOK);
		
		btnOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onOK();
			}
		});
		btnOK.setText("OK");
		btnOK.setSelected(true);
		btnOK.setMnemonic('O');
		
		bar.setMargin(15);
		bar.setPreferredSize(new Dimension(111, 3));
		bar.setMinimumSize(new Dimension(111, 2));
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onCancel();
			}
		});
		
		paneUp.setLayout(xYLayout1);
		lb.setHorizontalAlignment(SwingConstants.RIGHT);
		lb.setText("Lines with Text");
		paneBottomRight.setPreferredSize(new Dimension(162, 27));
		paneBottomRight.setMinimumSize(new Dimension(150, 27));
		paneBottomRight.setLayout(xYLayout3);
		paneBottom.setMaximumSize(new Dimension(455, 40));
		paneBottom.setMinimumSize(new Dimension(455, 32));
		paneBottom.setPreferredSize(new Dimension(455, 39));
		paneBottom.setLayout(borderLayout2);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnOK, new XYConstraints(4, 5, 71, 24));
		paneBottomRight.add(btnCancel, new XYConstraints(77, 5, 71, 24));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		// The Bar sits north of the buttons as a separator between the input area and the
		// OK/Cancel row.
		paneBottom.add(bar, BorderLayout.NORTH);
		paneUp.add(cbInclude,  new XYConstraints(38, 13, 90, 25));
		paneUp.add(rbExclude,  new XYConstraints(38, 34, 90, 25));
		paneUp.add(taText,        new XYConstraints(126, 64, 167, -1));
		paneUp.add(lb,            new XYConstraints(29, 65, 89, 19));
		paneUp.add(cbCase,  new XYConstraints(39, 98, 182, 22));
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
	JPanel paneUp = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel lb = new JLabel();
	JTextField taText = new JTextField();
	JCheckBox cbSubfolders = new JCheckBox();
	JRadioButton cbInclude = new JRadioButton();
	JRadioButton rbExclude = new JRadioButton();
	ButtonGroup bg = new ButtonGroup();
	JCheckBox cbCase = new JCheckBox();
}
