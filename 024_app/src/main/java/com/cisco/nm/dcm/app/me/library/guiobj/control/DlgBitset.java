/*
 * Runs a modal dialog around a single Bitset pane with OK and Cancel. initialize pushes the
 * attribute and the value into the pane and, in read-only mode, disables both the pane and OK. It
 * then schedules a one-off resize so the dialog fits the pane. After the dialog closes, the caller
 * reads isOK, isDataChanged (taken from the pane) and getData.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;

public class DlgBitset extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;

    /**
     * Only onOK sets this to true.
     */
    boolean isOK = false;

	boolean initialize(Object objBits, Object value, boolean readOnly)
	{
		paneBitset.setControlAttribute(objBits);
		paneBitset.setContent(value);
		if (readOnly)
		{
			// Read-only mode disables both the pane and OK, so isOK cannot become true through the
			// OK button.
			paneBitset.enableControl(!readOnly);
			btnOK.setEnabled(false);
		}

		// A one-shot Swing Timer runs readjustSize 150 ms later on the event dispatch thread, not
		// during initialize.
		Timer timer = new Timer(150, new ActionListener()
							{
								public void actionPerformed(ActionEvent e)
								{
									readjustSize();
								}
							});
		timer.setRepeats(false);
		timer.start();

		return true;
	}

	void readjustSize()
	{
		this.getSize();
		Dimension bitSize = paneBitset.getSurrondSize();
		int minW = bitSize.width+20;
		// Size is the pane's surround size plus margins. For example, with a surround of 200 by
		// 100 and a bottom pane 32 high, the dialog becomes 220 by 162.
		int minH = bitSize.height+paneBottom.getPreferredSize().height + 30;
		this.setSize(minW, minH);
		Util.adjustWindowInScreen(this);

		this.validate();
		this.repaint();
	}


	/**
	 * Change tracking comes from the Bitset pane itself, not from this dialog.
	 */
	boolean isDataChanged()
	{   return paneBitset.isDataChanged(); }

	String getData()
	{
		Object data = paneBitset.getContent();
		// A null content gives "" rather than "null".
		if (data == null)
			return "";
		return data.toString();
	}


	void onOK()
	{
		isOK = true;
	    setVisible(false);
	}

	//Component initialization
	public DlgBitset()
	{
		// The main window is the parent, and an exception from jbInit is only printed.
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
		this.setModal(true);

		this.getContentPane().setLayout(borderLayout1);
		paneBitset.setBorder(BorderFactory.createEmptyBorder(3,5,2,0));
		this.getContentPane().add(paneBitset, BorderLayout.CENTER);
		this.getContentPane().add(paneBottom, BorderLayout.SOUTH);
		PaneBottomRight.setPreferredSize(new Dimension(130, 30));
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
		paneBottom.setPreferredSize(new Dimension(10, 32));
		paneBottom.setLayout(borderLayout4);
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
		  onCancel();
			}
		});
		// A separator bar, 3 pixels high, runs along the top of the button row.
		bar.setMargin(8);
		bar.setPreferredSize(new Dimension(1, 3));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		paneBottom.add(PaneBottomRight, BorderLayout.EAST);
		// OK and Cancel sit at x 1 and 62, each 60 by 20, inside the 130-wide right panel.
		PaneBottomRight.add(btnOK, new XYConstraints(1, 3, 60, 20));
		PaneBottomRight.add(btnCancel, new XYConstraints(62, 3, 60, 20));
		paneBottom.add(bar, BorderLayout.NORTH);
	}



	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JButton btnOK = new JButton();
	JPanel PaneBottomRight = new JPanel();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	BorderLayout borderLayout4 = new BorderLayout();
	XYLayout  xYLayout3 = new XYLayout();


	Bitset paneBitset = new Bitset();
	Bar bar = new Bar();
}
