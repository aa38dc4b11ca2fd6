/*
 * A find-text dialog that collects search text and options and passes them to an owner command
 * handler. initialize loads saved options into the controls and, when given a path, enlarges the
 * dialog for a file search. The Find button, or Enter, calls onFind, which copies the controls
 * into the shared static fields, saves them and sends "Find Next" to the owner. The static fields
 * outlive any one dialog, so the next dialog reopens with the last choices, and dlgMyself points
 * at the instance built last until onCancel clears it.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class DlgFindText extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;

	
	/**
	 * Prefix of every persistence key, joined with a control's name or label, e.g.
	 * "DlgFindText.SearchText".
	 */
	static String myId = "DlgFindText";  // for persistence

	public static final String SEARCH_I = "Search Case Insensitive";
	public static final String SEARCH_S = "Search Case Sensitive";
	public static final String START = "Start";
	public static final String NEXT = "Next";

	// persistent member
	public static String theText = null; 
	/**
	 * Always one of SEARCH_I or SEARCH_S; onFind sends it to the owner as the command's second
	 * argument.
	 */
	public static String careCase = SEARCH_I; // "Search Case Insensitive" vs "Search Case Sensitive"

	/**
	 * Set by the constructor only after jbInit succeeds, and reset to null by onCancel.
	 */
	public static DlgFindText dlgMyself = null;
	IOnCommand owner = null;



	/**
	 * Non-null only after initialize receives a path; it switches on path mode, where onFind also
	 * records the subdirectory choice and closes the dialog.
	 */
	public static String dirPath = null;

	public static boolean subdirs = false;




	/**
	 * Always returns true, and must run before Find is pressed because onFind calls owner. dirPath
	 * is cleared first so a path left by an earlier path search does not keep this dialog in path
	 * mode.
	 */
	boolean initialize(IOnCommand owner, String path)
	{
		this.dirPath = null;
		this.owner = owner;
		
		// The keys use taText's name from jbInit and the checkbox labels, so renaming a control or
		// changing a label changes the key and the saved value is no longer found.
		theText = Logger.getPersist(myId + "." + taText.getName(), theText); 
		subdirs = Logger.getPersist(myId + "." + cbSubdir.getText(), subdirs); 
		careCase = Logger.getPersist(myId + "." + cbCase.getText(), careCase); 

		taText.setText(null != theText ? theText : "");
		
		setInitialFocusedControl(taText); 

		// Selects the restored text so the first keystroke replaces it.
		if(null != theText && theText.length() > 0)
			taText.select(0, theText.length());


		// Any careCase value other than SEARCH_S leaves the box unchecked.
		cbCase.setSelected(SEARCH_S.equals(careCase));
		
		// Path mode grows the dialog from 310x150 to 310x230, reaching the rows where cbSubdir (y
		// 89) and lbPath (y 122) sit.
		if(null != path)
		{
			this.dirPath = path;
			lbPath.setText("Path: " + path);
			cbSubdir.setSelected(subdirs);

			setSize(310, 230);
			setTitle(" Search Files in Path");
		}
		
		return true;
	}



	// get from controls
	void onFind()
	{
		// subdirs is read back only in path mode, so a plain find keeps the earlier choice but
		// still saves it again below.
		theText = taText.getText();
		if(null != dirPath)
			subdirs = cbSubdir.isSelected();

		careCase = cbCase.isSelected() ? SEARCH_S : SEARCH_I;

		// save these new options
		Logger.setPersist(myId + "." + taText.getName(), theText); 
		Logger.setPersist(myId + "." + cbSubdir.getText(), subdirs); 
		Logger.setPersist(myId + "." + cbCase.getText(), careCase);
                               
		// The owner gets the case mode string and the raw text, which may be empty.
		owner.onCommand("Find Next", careCase, theText);
		
		// we will next search forward
		btnNext.setText(NEXT);
		// A path search runs once and closes; a plain find stays open, with its button now
		// labelled "Next".
		if(null != dirPath)
			onCancel();	// path search closes the dialog after one run
	}


	/**
	 * Clears the shared instance reference before the base class closes the dialog; the
	 * window-closing listener and the Close button both come here.
	 */
	public void onCancel()
	{
		dlgMyself = null;
		super.onCancel();
	}


	// ctor
	public DlgFindText()
	{
		super(Util.getMainWindow());
		try
		{
			jbInit();
			// Skipped if jbInit throws, and the dialog then keeps its default size.
			dlgMyself = this;
			setSize(310, 150);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JPanel paneBottomRight = new JPanel();
	JButton btnNext = new JButton();
	Bar bar = new Bar();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	XYLayout xYLayout3 = new XYLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel paneUp = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel lb = new JLabel();
	JTextField taText = new JTextField();
	JCheckBox cbCase = new JCheckBox();
	JCheckBox cbSubfolders = new JCheckBox();
	JCheckBox cbSubdir = new JCheckBox();
	JLabel lbPath = new JLabel();

	
	private void jbInit() throws Exception
	{
		setResizable(false);
		setTitle(" Find Text");
		getContentPane().setLayout(borderLayout1);
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		getContentPane().add(paneUp, BorderLayout.CENTER);

		this.addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				onCancel();
			}		
		});

		// Enter in the text field fires btnNext and so calls onFind.
		this.getRootPane().setDefaultButton(btnNext);

		// This name is part of the persistence key for the search text.
		taText.setName("SearchText");

		cbSubfolders.addChangeListener(new javax.swing.event.ChangeListener() 
				{
			public void stateChanged(ChangeEvent e) {
				careCase = cbCase.isSelected() ? SEARCH_S : SEARCH_I;
			}
				});

		cbSubfolders.setHorizontalAlignment(SwingConstants.RIGHT);
		cbSubfolders.setText("Include Sub-directories");
		cbSubdir.setText("Include Subdirectories");

		cbCase.setHorizontalAlignment(SwingConstants.LEADING);
		lbPath.setPreferredSize(new Dimension(24, 15));
		lbPath.setText("Path ");
		cbCase.setText("Case Sensitive");
		cbCase.setToolTipText("");
		cbCase.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Keeps careCase matching the box as it is toggled; onFind recomputes it anyway before
		// use.
		cbCase.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				careCase = cbCase.isSelected() ? SEARCH_S : SEARCH_I;
			}
		});
		btnNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onFind();
			}
		});
		// Starts as "Find"; onFind relabels it to NEXT after the first search.
		btnNext.setText("Find");
		btnNext.setSelected(true);
		btnNext.setMnemonic('0');		
		bar.setMargin(15);
		bar.setPreferredSize(new Dimension(111, 3));
		bar.setMinimumSize(new Dimension(111, 2));
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Close");
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCancel();
			}
		});
		paneUp.setLayout(xYLayout1);
		lb.setHorizontalAlignment(SwingConstants.RIGHT);
		lb.setText("Text to Find");
		paneBottomRight.setPreferredSize(new Dimension(162, 27));
		paneBottomRight.setMinimumSize(new Dimension(150, 27));
		paneBottomRight.setLayout(xYLayout3);
		paneBottom.setMaximumSize(new Dimension(455, 40));
		paneBottom.setMinimumSize(new Dimension(455, 32));
		paneBottom.setPreferredSize(new Dimension(455, 39));
		paneBottom.setLayout(borderLayout2);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnNext, new XYConstraints(4, 5, 71, 24));
		paneBottomRight.add(btnCancel, new XYConstraints(77, 5, 71, 24));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		paneBottom.add(bar, BorderLayout.NORTH);
		paneUp.add(lb, new XYConstraints(25, 14, 89, 19));
		paneUp.add(taText, new XYConstraints(118, 13, 162, -1));
		paneUp.add(cbCase, new XYConstraints(87, 58, 118, 16));
		paneUp.add(cbSubdir, new XYConstraints(87, 89, 148, 16));
		paneUp.add(lbPath, new XYConstraints(15, 122, 277, 23));
	}
}
