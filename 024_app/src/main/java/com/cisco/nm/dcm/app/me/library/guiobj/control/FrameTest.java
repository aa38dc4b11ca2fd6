/*
 * Builds an internal frame as nested tabbed panes with no event handling and no data reading. An
 * outer tab pane fills the content pane and has seven tabs. The third tab holds a second tab pane
 * with its tabs along the bottom. The first inner tab places four label and text field pairs at
 * fixed coordinates through an XYLayout. The constructor runs jbInit and only prints any
 * exception, so a failure partway leaves the frame partly built.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class FrameTest extends JInternalFrame
{
	static final long serialVersionUID = 20050620123451L;
	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JTabbedPane jTabbedPane2 = new JTabbedPane();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel13 = new JPanel();
	JPanel jPanel14 = new JPanel();
	JPanel jPanel16 = new JPanel();
	JPanel jPanel17 = new JPanel();
	/**
	 * Used only by jPanel9, where each child is positioned by the XYConstraints given when it is
	 * added.
	 */
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField4 = new JTextField();
	JLabel jLabel4 = new JLabel();

	/**
	 * Exceptions from jbInit are swallowed after printing, so callers cannot tell whether the
	 * layout was completed.
	 */
	public FrameTest()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		getContentPane().setLayout(borderLayout1);
		// The bevel takes explicit highlight and shadow colors rather than the look-and-feel
		// defaults.
		this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, new Color(212,208,200), Color.gray, Color.darkGray));
		jPanel3.setLayout(borderLayout2);
		jPanel9.setLayout(xYLayout1);
		// Right alignment pushes each label's text against the text field placed just to its
		// right.
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Name of Key Configuration");
		jLabel2.setText("spi");
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("siper-key");
		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("author-key");
		// Bottom placement keeps the inner tab strip visually apart from the outer strip at the
		// top.
		jTabbedPane2.setTabPlacement(SwingConstants.BOTTOM);
		// Tabs are indexed in the order they are added, so jPanel3 becomes outer index 2 and its
		// inner tabs are added before outer tabs 3 to 6.
		getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel1,  "Attributes");
		jTabbedPane1.add(jPanel2, "VSM Interfaces");
		jTabbedPane1.add(jPanel3, "Static Routte and Arps");
		jPanel3.add(jTabbedPane2, BorderLayout.CENTER);
		jTabbedPane2.add(jPanel9,  "Life Time");
		// Labels start at x=21 with width 158 and end at 179, three pixels left of the fields at
		// x=182. Each label's y is two pixels below its field's y (28 against 26), and the fourth
		// row at 126 leaves a larger gap than the first rows.
		jPanel9.add(jLabel1, new XYConstraints(21, 28, 158, -1));
		jPanel9.add(jTextField1, new XYConstraints(182, 26, 124, -1));
		jPanel9.add(jTextField2, new XYConstraints(182, 56, 125, -1));
		jPanel9.add(jLabel2, new XYConstraints(21, 58, 158, -1));
		jPanel9.add(jTextField3, new XYConstraints(182, 87, 125, -1));
		jPanel9.add(jLabel3, new XYConstraints(21, 89, 158, -1));
		jPanel9.add(jLabel4, new XYConstraints(21, 128, 158, -1));
		jPanel9.add(jTextField4, new XYConstraints(182, 126, 125, -1));
		// The remaining inner tabs are empty panels with their default layout.
		jTabbedPane2.add(jPanel10,    "Certificates");
		jTabbedPane2.add(jPanel11,  "Pre-shared Key");
		jTabbedPane2.add(jPanel12,    "Proposal");
		jTabbedPane2.add(jPanel13,   "Proposal List");
		jTabbedPane2.add(jPanel14,   "Policy");
		jTabbedPane2.add(jPanel16,  "ISAKMP Parameters");
		jTabbedPane2.add(jPanel17,   "Active Policies");
		// The last four outer tabs are empty panels.
		jTabbedPane1.add(jPanel4,     "RIP");
		jTabbedPane1.add(jPanel5,     "OSPF");
		jTabbedPane1.add(jPanel6,     "VRRP");
		jTabbedPane1.add(jPanel7,     "Something TBA");
	}
}
