/*
 * Runs a modal date picker dialog that wraps a DateChooser. The caller seeds it with initialize,
 * and the get methods read the chooser's current year, month, day and Calendar. On OK, the chosen
 * date is formatted with the shared DATEFORMATTER into the public dateStr and isOK is set, and the
 * caller reads both after the modal dialog closes. Cancel is handled by DialogBase's onCancel.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DlgCalendar extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;

    /**
     * Stays false unless OK is pressed.
     */
    public boolean isOK = false;
    /**
     * Stays "" until OK is pressed, then holds the formatted date chosen at that moment.
     */
    public String dateStr = "";


	public int getYear()
	{   return calendar.getYear();   } 

	/**
	 * Returns the month exactly as DateChooser reports it, with no conversion.
	 */
	public int getMonth()
	{   return calendar.getMonth();   }

	public int getDay()
	{   return calendar.getDate();   }

	public Calendar getCalendar()
	{   return calendar.getCalendar();   }

	/**
	 * Formats the chooser's Calendar time with the shared DATEFORMATTER, so the string's format
	 * depends entirely on that formatter.
	 */
	public String getDateString()
	{   return DateUtil.DATEFORMATTER.format(getCalendar().getTime());  }

	/**
	 * Values are passed straight to the chooser in the same year, month, date order.
	 */
	public void initialize(int year, int month, int date)
	{  calendar.initialize(year, month, date);  }



	void onOK()
	{
		isOK = true;

		// The date string is captured while the chooser still holds the selection, before the
		// dialog is hidden.
		dateStr = getDateString();

    System.gc();
  	setVisible(false);
	}


  public DlgCalendar(Component owner)
  {
		// The main window is the parent, while the owner argument is used only for positioning.
		super(Util.getMainWindow());
    try
    {
      jbInit();
            
      // The owner is kept and the dialog is placed relative to it. The root pane's preferred size
      // is fixed at 282 by 232.
      this.owner = owner;
      setLocationRelativeTo(owner);
      
      getRootPane().setPreferredSize(new Dimension(282, 232));

    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

	private void jbInit() throws Exception
	{
    this.setModal(true);    
    this.setTitle("Example Calendar");
    
		this.getContentPane().setLayout(  borderLayout1 );
    paneTop.setLayout(borderLayout2);
    paneTitle.setLayout(xYLayout1);    
    
    calendar.setBackground(new Color(220, 220, 220));
    calendar.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),BorderFactory.createEmptyBorder(2,2,1,1)));
    paneBottomRight.setPreferredSize(new Dimension(166, 27));
    paneBottomRight.setMinimumSize(new Dimension(150, 27));
    paneBottomRight.setLayout(xYLayout3);
    btnOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onOK();
      }
    });
    btnOK.setText("OK");
    btnOK.setSelected(true);
    btnOK.setMnemonic('O');
    paneBottom.setMaximumSize(new Dimension(455, 40));
    paneBottom.setMinimumSize(new Dimension(455, 32));
    paneBottom.setPreferredSize(new Dimension(455, 36));
    paneBottom.setLayout(borderLayout3);
    btnCancel.setMargin(new Insets(0, 0, 0, 0));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onCancel();
      }
    });
    
    getContentPane().add(paneTop, BorderLayout.CENTER);
    paneTop.add(paneTitle, BorderLayout.NORTH);
    // Fixed position and size of the title label within paneTitle.
    paneTitle.add(lbDomain, new XYConstraints(13, 4, 125, 7));
    paneTop.add(calendar, BorderLayout.CENTER);
    // Empty panels at the west and east pad the chooser sideways.
    paneTop.add(jPanel1, BorderLayout.WEST);
    paneTop.add(jPanel2, BorderLayout.EAST);
    getContentPane().add(paneBottom, BorderLayout.SOUTH);
    paneBottom.add(paneBottomRight, BorderLayout.EAST);
    this.setInitialFocusedControl(calendar);
    // OK is the root pane's default button, so Enter triggers onOK.
    getRootPane().setDefaultButton(btnOK);

		// OK and Cancel sit at x 4 and 77, each 71 by 24.
		paneBottomRight.add(btnOK,         new XYConstraints(4, 5, 71, 24));
		paneBottomRight.add( btnCancel,         new XYConstraints(77, 5, 71, 24));
    paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
    
	}


	BorderLayout borderLayout1 = new BorderLayout();
  JPanel paneTop = new JPanel();  
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel paneTitle = new JPanel();
  JLabel lbDomain = new JLabel();  
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
    
  DateChooser calendar = new DateChooser();
  Component owner = null;

	JPanel paneBottomLeft = new JPanel();  
	JPanel paneBottomRight = new JPanel();
	JButton btnOK = new JButton();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	XYLayout xYLayout3 = new XYLayout();
	BorderLayout borderLayout3 = new BorderLayout();

}
