/*
 * Modal dialog for picking the table's grid colour, two alternating stripe colours, and the text
 * font and colour. The caller seeds the controls through initialize, shows the dialog, and after
 * it closes reads isOK and the result fields. Those fields are filled only by onOK. When the "Set
 * selections as default" box is ticked, onOK also stores the choices through Logger.setPersist.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ColorCell;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.PaneFont;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class DlgTableFontColor extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Stays false unless OK is pressed, so a caller can tell OK from Cancel or close once the
	 * modal dialog returns.
	 */
	boolean isOK = false;
	/**
	 * Result fields copied from the controls in onOK. They stay null until OK is pressed.
	 */
	Color clrGrid = null;
	Color clrStp1 = null;
	Color clrStp2 = null;
	Color clrText = null;
	
	Font fontText = null;

	/**
	 * Adds each given colour to its ColorCell and passes the font and text colour to the font
	 * pane. Returns false only when the font pane rejects its input; the colour cells are already
	 * filled by then.
	 */
	boolean initialize(Color clrGrid, Color clrStripe1, Color clrStripe2, 
		Font fontText, Color clrText)
	{
		this.clrGridline.addColorItem(clrGrid);
		this.clr1stStripe.addColorItem(clrStripe1);
		this.clr2ndStripe.addColorItem(clrStripe2);
		if (!this.paneFont.initialize(fontText, null, clrText))
			return false;
		return true;
	}
	
	void onOK()
	{
		// Results are captured before the dialog hides, so callers must read them only when isOK
		// is true.
		clrGrid = clrGridline.getSelectedColor();
		clrStp1 = clr1stStripe.getSelectedColor();
		clrStp2 = clr2ndStripe.getSelectedColor();
		clrText = paneFont.getColor();
		fontText = paneFont.getCurrentFont();
		
		if (cbDefault.isSelected())
		{
			// Grid and stripe colours are stored by their selected colour name. The text colour is
			// stored with Color.toString() instead.
			Logger.setPersist("color..grid", clrGridline.getSelectedColorName());
			Logger.setPersist("color.text", paneFont.getColor().toString());
			Logger.setPersist("color.stripe.1", clr1stStripe.getSelectedColorName());
			Logger.setPersist("color.stripe.2", clr2ndStripe.getSelectedColorName());
			
			// The font is stored as "name,style,size". For example, a bold 12-point font named
			// Dialog becomes "Dialog,1,12", because Font.BOLD is 1.
			Logger.setPersist("font", fontText.getName() + "," + 
				String.valueOf(fontText.getStyle()) + "," + 
				String.valueOf(fontText.getSize()));
		}
		
		isOK = true;
		setVisible(false);
	}

	public DlgTableFontColor()
	{
		// The main window is the owner, so the modal dialog blocks that window while it is shown.
		super (Util.getMainWindow());
		try
		{
			this.setSize(470, 430);
			jbInit();
		}
		catch(Exception e)
		{
			// A failure in jbInit is only printed, which can leave a partly built dialog on
			// screen.
			e.printStackTrace();
		}
	}
	/**
	 * Builds the layout with absolute XYLayout positions. Any resize of one control means
	 * adjusting the coordinates of its neighbours by hand.
	 */
	private void jbInit() throws Exception
	{
		paneBottomRight.setPreferredSize(new Dimension(167, 27));
		paneBottomRight.setMinimumSize(new Dimension(150, 27));
		paneBottomRight.setLayout(xYLayout3);
		getContentPane().setLayout(borderLayout1);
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
		
		paneBottom.setLayout(borderLayout2);
		paneBottom.setMaximumSize(new Dimension(455, 40));
		paneBottom.setMinimumSize(new Dimension(455, 40));
		paneBottom.setPreferredSize(new Dimension(455, 40));

		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onCancel();
			}
		});
		paneMain.setLayout(xYLayout1);
		lb.setHorizontalAlignment(SwingConstants.RIGHT);
		lb.setText("Grid Color");
		lb1.setText("1st Stripe Color");
		lb1.setHorizontalAlignment(SwingConstants.RIGHT);
		lb2.setText("2nd Stripe Color");
		lb2.setHorizontalAlignment(SwingConstants.RIGHT);
		paneFont.setBorder(BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),
			" Text Font and Color "), BorderFactory.createEmptyBorder(2,7,6,7)));
			
		paneFont.setToolTipText("");
		paneBottomLeft.setLayout(xYLayout2);
		cbDefault.setText("Set selections as default");
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(" Table Color and Font");
		// The bottom strip holds the default checkbox in the centre and OK/Cancel on the east
		// side. OK spans x 4–75 and Cancel spans x 77–148, which fits the 167-pixel preferred
		// width.
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnOK, new XYConstraints(4, 6, 71, 24));
		paneBottomRight.add(btnCancel, new XYConstraints(77, 6, 71, 24));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		paneBottomLeft.add(cbDefault,  new XYConstraints(29, 7, 188, 18));
		
		getContentPane().add(paneMain, BorderLayout.CENTER);
		// The right edge of every label lines up at x=117, just left of the colour cells at x=120.
		// For example, 16+101 = 22+95 = 11+106 = 117.
		paneMain.add(lb,                new XYConstraints(16, 10, 101, -1));
		paneMain.add(paneFont, new XYConstraints(9, 95, 440, 252));
		paneMain.add(clr1stStripe,        new XYConstraints(120, 39, 165, 20));
		paneMain.add(clrGridline,        new XYConstraints(120, 9, 165, 20));
		paneMain.add(clr2ndStripe,        new XYConstraints(120, 69, 165, 20));
		paneMain.add(lb2,                new XYConstraints(11, 70, 106, -1));
		paneMain.add(lb1,                new XYConstraints(22, 40, 95, -1));
	}
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JPanel paneBottomRight = new JPanel();
	JButton btnOK = new JButton();
	JPanel paneBottom = new JPanel();
	JButton btnCancel = new JButton();
	XYLayout xYLayout3 = new XYLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel paneMain = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel lb = new JLabel();
	ColorCell clrGridline = new ColorCell();
	ColorCell clr1stStripe =  new ColorCell();
	JLabel lb1 = new JLabel();
	ColorCell clr2ndStripe = new ColorCell();
	JLabel lb2 = new JLabel();
	PaneFont paneFont = new PaneFont();
	XYLayout xYLayout2 = new XYLayout();

	JCheckBox cbDefault = new JCheckBox();
}
