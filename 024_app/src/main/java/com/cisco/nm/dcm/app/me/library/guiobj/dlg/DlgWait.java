/*
 * Non-modal wait dialog, owned by the main window, that shows a main message and a secondary line.
 * start shows it with a wait cursor and returns at once, and end or onCancel hides and disposes
 * it. The window's close button does nothing, so it closes only through these calls or through
 * Escape, which DialogBase routes to onCancel.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.dlg;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DlgWait extends DialogBase {
	
	static final long serialVersionUID = 20050620123451L;
	
	private XYLayout xYLayout1 = new XYLayout();
	private JLabel lbMsg2 = new JLabel();
	
	private int count = 0; 
	private JLabel lbMsg1 = new JLabel();
	
	/**
	 * Synchronized, so calls from different threads see a consistent count.
	 */
	synchronized void addCount(int c) {count += c;}
	synchronized int getCount() {return count;}
	
	public void setMessage1(String msg) {
		lbMsg1.setText(msg);
		// validate and repaint refresh the label right away.
		lbMsg1.validate();
		lbMsg1.repaint();
	}
	
	public void setMessage2(String msg) {
		// Long text is shortened by StringUtil.shrinkString with a limit of 48 before display.
		lbMsg2.setText(StringUtil.shrinkString(msg, 48));
		lbMsg2.validate();
		lbMsg2.repaint();
	}

	public void start() {
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		System.out.println("setviis=dfdkfdlkfajfda;ld");
		setVisible(true);
	}
	
	public void end() {
		// Decrements the counter by one before closing.
		addCount(-1);
		onCancel();
	}
	
	public void onCancel() {
		super.onCancel();
		// Disposes as well as hides, unlike DialogBase.onCancel.
		dispose();
	}
	
	public DlgWait(String msg) {
		this();
		setMessage1(msg);
	}
	
	public DlgWait() {
		super(Util.getMainWindow());
		try {
			setSize(360 , 150);
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

 	private void jbInit() throws Exception {
		this.setResizable(false);
		this.setModal(false);
		this.setTitle("Cisco System Message");
		this.getContentPane().setLayout(xYLayout1);
		this.getContentPane().add(lbMsg1, new XYConstraints(5, 29, 350, 23));
		this.getContentPane().add(lbMsg2, new XYConstraints(16, 74, 337, 23));
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		lbMsg2.setHorizontalAlignment(SwingConstants.LEFT);
		lbMsg2.setText("please wait");
		xYLayout1.setWidth(360);
		xYLayout1.setHeight(138);
		lbMsg1.setText("please wait");
		lbMsg1.setHorizontalAlignment(SwingConstants.CENTER);
		lbMsg1.setForeground(new Color(128, 0, 0));
		lbMsg1.setFont(new Font("Comic Sans MS", Font.BOLD, 14));
	}
}
