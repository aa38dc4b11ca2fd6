/*
 * Sets up a plain 300 by 200 frame titled "JFrame" with an empty BorderLayout panel as its content
 * pane. Each constructor forwards its arguments to JFrame before calling initialize, and main has
 * an empty body.
 */
package com.cisco.nm.dcm.app.me.explorer;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Test1 extends JFrame {

	private JPanel jContentPane = null;

	/**
	 * This is the default constructor
	 */
	public Test1() throws HeadlessException {
		super();
		initialize();
	}

	public Test1(GraphicsConfiguration arg0) {
		super(arg0);
		initialize();
	}

	public Test1(String arg0) throws HeadlessException {
		super(arg0);
		initialize();
	}

	public Test1(String arg0, GraphicsConfiguration arg1) {
		super(arg0, arg1);
		initialize();
	}

	public static void main(String[] args) {
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(300, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("JFrame");
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The first call creates the panel and later calls reuse it, so initialize installs one
		// shared instance.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
		}
		return jContentPane;
	}

}
