/*
 * Runs a modal, non-resizable note editor built around an ITextArea with word wrap. One initialize
 * copies text from a given JTextField and keeps a reference to it. The other loads a string and,
 * when read-only, removes OK and relabels Cancel as Close. Only onOK copies the area's text into
 * textNote and sets isOK, and the caller reads both after the dialog closes.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class DlgNotePad extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Reference kept by initialize(JTextField); it stays null when the other initialize is used.
	 */
	JTextField textFrom = null;
	/**
	 * Holds "" until OK copies the area's text into it.
	 */
	String textNote = "";
  boolean isOK = false;
  boolean readOnly = false;


	/**
	 * textFrom must be non-null, since its text is read at once.
	 */
	public void initialize(JTextField textFrom)
	{
		this.textFrom = textFrom; 
    taNote.setText(textFrom.getText());
	}

	public void initialize(String text, boolean readOnly)
	{
    taNote.setText(text);      
    this.readOnly = readOnly;
    // In read-only mode the background becomes the system control colour and OK is taken out of
    // the button panel. Only Close remains, so isOK cannot become true through a button.
    if(readOnly)
    {
      taNote.setBackground(SystemColor.control);
      PaneBottomRight.remove(btnOK);
      btnCancel.setText("Close");
    }
	}


	void onOK()
	{
		// The text is captured only on OK, so after Cancel textNote keeps its earlier value.
		textNote = taNote.getText();
    		
		isOK = true;
    setVisible(false);
	}


  
	JPanel paneMain = new JPanel();
  
  
	/**
	 * The given Frame is passed to DialogBase as the owner. Any exception from jbInit is only
	 * printed.
	 */
	public DlgNotePad(Frame owner)
	{
		super(owner);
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
	public DlgNotePad()
	{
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
		getContentPane().setLayout(borderLayout1);
		btnOK.setMnemonic('O');
		btnOK.setSelected(true);
		btnOK.setText("OK");
		btnOK.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
		  onOK();
			}
		});
		PaneBottomRight.setLayout(xYLayout3);
		PaneBottomRight.setMinimumSize(new Dimension(160, 33));
		PaneBottomRight.setOpaque(false);
		PaneBottomRight.setPreferredSize(new Dimension(180, 30));
		paneBottom.setMaximumSize(new Dimension(4455, 46));
		paneBottom.setMinimumSize(new Dimension(55, 34));
		paneBottom.setPreferredSize(new Dimension(325, 34));
		paneBottom.setLayout(borderLayout4);
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
		  onCancel();
			}
		});
		paneMain.setLayout(borderLayout2);
    this.setResizable(false);
		this.setModal(true);
		this.setTitle("NotePad");
		paneMain.setBorder(BorderFactory.createEmptyBorder(2, 4, 0, 5));
		jScrollPane1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, SystemColor.control, SystemColor.control, Color.darkGray));
		// The area wraps long lines at word boundaries instead of scrolling horizontally.
		taNote.setWrapStyleWord(true);
		taNote.setLineWrap(true);
		// Text stays black even while the area is disabled.
		taNote.setDisabledTextColor(Color.black);
		getContentPane().add(paneMain, BorderLayout.CENTER);
		paneMain.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(taNote, null);
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		paneBottom.add(PaneBottomRight, BorderLayout.EAST);
		// OK and Cancel sit at x 33 and 103 in the 180-wide right panel.
		PaneBottomRight.add(btnOK, new XYConstraints(33, 5, 67, 23));
		PaneBottomRight.add( btnCancel,       new XYConstraints(103, 5, 68, -1));
	}

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JButton btnOK = new JButton();
	JPanel PaneBottomRight = new JPanel();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	BorderLayout borderLayout4 = new BorderLayout();
	XYLayout xYLayout3 = new XYLayout();

	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	ITextArea taNote = new ITextArea();

}
