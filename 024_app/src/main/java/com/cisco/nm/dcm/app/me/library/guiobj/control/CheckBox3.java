/*
 * Shows a name label and a state label that holds "0", "1" or "X". A plain left-button press on
 * the state cycles it while the control is enabled. Change tracking compares the shown state with
 * initialState. setContent and resetDataStatus(false) move that baseline to the state now shown.
 * resetDataStatus(true) makes the control report a change, and clearContent sets the baseline to
 * "0".
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

/**
 * Three state check box: a click on the state cycles through 0, 1 and X.
 */
public class CheckBox3 extends JPanel implements IEditControl
{
	static final long serialVersionUID = 20050620123451L;

	boolean hasDataChanged = false;
	protected Object ctrlData	= null;
	protected Object dataAttr	= null;
	/**
	 * Baseline for isDataChanged; "" after a dirty reset, so that no shown state can match it.
	 */
	protected String initialState = "0";

	BorderLayout borderLayout1 = new BorderLayout();
	JLabel lbName = new JLabel();
	JLabel lbState = new JLabel();

	public void setMargin(int margX)
	{
		setBorder(BorderFactory.createEmptyBorder(0, margX, 2, margX));
	}

	void onClickState()
	{
		// Any text other than "0" or "1" goes to "0". A lowercase "x" from setContent therefore
		// cycles to "0", not to "1".
		if (this.isControlEnabled())
			lbState.setText("0".equals(lbState.getText()) ? "1" 
					: "1".equals(lbState.getText()) ? "X" : "0");
	}

	///////////////////////////////////////////

	public void enableControl(boolean enable)
	{
		this.setEnabled(enable);
	}

	public boolean isControlEnabled()
	{
		return this.isEnabled();
	}

	public Object getControlData()
	{
		return ctrlData;
	}

	public void setControlData(Object ctrlData)
	{
		this.ctrlData = ctrlData;
	}

	public Object getControlAttribute()
	{
		return dataAttr;
	}

	public void setControlAttribute(final Object dataName)
	{
		// Stored even when null. The label is then left with its current text.
		dataAttr = dataName;

		if (dataName == null)
			return;

		// The label text is set by a single-shot Swing timer after 10 ms on the event thread, not
		// during this call. The text passes through Util.stringToVerticalString first.
		Timer timer = new Timer(10, new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						lbName.setText(Util.stringToVerticalString(dataName.toString()));
					}
				});
		timer.setRepeats(false);
		timer.start();
	}

	///////////////////////////////////////////

	public void clearContent()
	{
		// Only the baseline moves; the shown state stays, so isDataChanged is true unless it shows
		// "0".
		initialState = "0";
	}

	public boolean setContent(Object state)
	{
		// "0", "1" and X in either case are kept as given; anything else becomes "0". The baseline
		// is then reset to the shown value, so the control starts unchanged.
		initialState = "0".equals(state) || "1".equals(state) 
			|| "X".compareToIgnoreCase((String)state) == 0 ? state.toString() : "0";

		lbState.setText(initialState);

		resetDataStatus(false);
		return true;
	}

	public Object getContent()
	{
		return lbState.getText();
	}

	public void resetDataStatus(boolean isDirty)
	{
		// A dirty reset sets the baseline to "", which no state equals, so the box then reports a
		// change; a clean reset sets it to the state now shown.
		initialState = isDirty ? "" : lbState.getText();
	}

	public boolean isDataChanged()
	{
		// A disabled control never reports a change.
		return (this.isEnabled() && 
				lbState.getText().equals(initialState) == false);
	}

	//
	//	constructor
	//
	public CheckBox3()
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

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.setMinimumSize(new Dimension(13, 44));
		this.setPreferredSize(new Dimension(22, 100));

		lbState.setBackground(Color.white);
		lbState.setFont(new Font("Monospaced", 1, 14));
		lbState.setOpaque(true);

		lbName.setBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0));
		lbName.setVerticalAlignment(SwingConstants.TOP);

		this.add(lbName, BorderLayout.CENTER);
		this.add(lbState, BorderLayout.NORTH);

		lbName.setHorizontalAlignment(SwingConstants.CENTER);
		lbName.setText("W");

		lbState.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
				Color.white, SystemColor.control, Color.darkGray, Color.gray));
		lbState.setPreferredSize(new Dimension(7, 18));
		lbState.setHorizontalAlignment(SwingConstants.CENTER);
		lbState.setText("0");

		lbState.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent e)
					{
						// The modifiers must equal BUTTON1_MASK exactly, so a press with Shift or
						// Ctrl held leaves the state alone.
						if (e.getModifiers() == MouseEvent.BUTTON1_MASK)
							onClickState();
					}
				});
	}
}
