package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.Bar;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.ImagePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * The splash screen (simple)
 */
public class WndSplash extends JWindow
{
	static final long serialVersionUID = 20050620123451L;
    BorderLayout	borderLayout1 = new BorderLayout();
    ImagePane		lbImage = new ImagePane();
    XYLayout		xYLayout1 = new XYLayout();
    JLabel			lbMsg = new JLabel();
    JLabel			lbVersion = new JLabel();
    JLabel			lbCopyRight = new JLabel();
    Bar				bar = new Bar();
    
    public void initialize(ImageIcon image)
    {
        lbImage.setBackgroundImage(image, (byte) 1);
        // The window is two pixels larger than the image in each dimension; e.g. a 400 by 300
        // image gives a 402 by 302 window.
        this.setSize(image.getIconWidth() + 2, image.getIconHeight() + 2);
        // The wait cursor shows whenever the pointer is over the window.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void setVersion(String ver) {
    	lbVersion.setText("Version: " + ver);
    }

    public void setMessage(String msg) {
    	lbMsg.setText(msg);
    }

   
    //Component initialization
    public WndSplash() { this(null); }
    /**
     * The no-argument constructor passes a null owner. Layout exceptions are printed and
     * swallowed, leaving the window partly built.
     */
    public WndSplash(Frame owner)
    {
        super(owner);
        try { jbInit(); }
        catch(Exception e) { e.printStackTrace(); }
    }

    private void jbInit() throws Exception
    {
        getContentPane().setLayout(borderLayout1);
        lbImage.setLayout(xYLayout1);
        // Style 1 is Font.BOLD and style 0, used below, is Font.PLAIN.
        lbMsg.setFont(new java.awt.Font("Dialog", 1, 16));
        lbMsg.setForeground(new Color(166, 122, 122));
        lbMsg.setHorizontalAlignment(SwingConstants.CENTER);
        lbMsg.setText("Please wait ...");
        lbVersion.setFont(new java.awt.Font("Dialog", 0, 11));
        lbVersion.setForeground(Color.darkGray);
        lbVersion.setHorizontalAlignment(SwingConstants.RIGHT);
        lbVersion.setText("Version: n/a");
        lbCopyRight.setFont(new java.awt.Font("Dialog", 0, 11));
        lbCopyRight.setForeground(Color.darkGray);
        lbCopyRight.setHorizontalAlignment(SwingConstants.RIGHT);
        lbCopyRight.setText("Copyright 2001-2003 Acme Software Ltd. All Rights Reserved.");
        bar.setMargin(6);
        bar.setPreferredSize(new Dimension(111, 3));
        bar.setMinimumSize(new Dimension(111, 2));
        
        getContentPane().add(lbImage, BorderLayout.CENTER);
        
        // These positions are fixed numbers, not derived from the image size given to initialize,
        // so a different image does not move the labels or the bar.
        lbImage.add(lbMsg,       new XYConstraints(7, 274, 399, 19));
        lbImage.add(bar,         new XYConstraints(-3, 266, 420, 7));
        lbImage.add(lbCopyRight, new XYConstraints(51, 238, 341, 19));
        lbImage.add(lbVersion,   new XYConstraints(137, 220, 254, 18)); 
    }

}
