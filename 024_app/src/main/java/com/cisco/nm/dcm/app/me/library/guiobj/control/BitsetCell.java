package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IOnFocus;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * BitSet cell in a table.<p>
 * The bits are edited in a dialog that opens when the cell
 * is clicked or a key is typed into it.
 */
public class BitsetCell extends ITextField implements IOnFocus
{
	static final long serialVersionUID = 20050620123451L;

	private boolean isEditable = true;
	private boolean isReadOnly = false;
	public void setReadOnly(boolean r)	{isReadOnly = r;}

	/**
	 * convert the selected bits of a bitset to its abstract names
	 * @param	bits	the selected bits
	 * @return	the bit names if success, otherwise empty string
	 */
	public String convertDataToDispString(Object bits)
	{
		return Bitset.convertBitsToNames(getControlAttribute(), bits);
	}

	/**
	 * convert the selected bit names of a bitset to its bits
	 * @param	bitNames	the selected bit names
	 * @return	the bits if success, otherwise empty string
	 */
	public Object convertDispStringToData(Object bitNames)
	{
		return String.valueOf(Bitset.convertNamesToBits(getControlAttribute(), bitNames));
	}

	public void onFocusGained(Component owner, Point atPt)
	{
		if (isEditable == false)
			return;

		DlgBitset dlg = new DlgBitset();

		dlg.setResizable(true);
		dlg.setTitle(getName());

		Rectangle rect = getBounds();
		Point pt = new Point(rect.x, rect.y);

		// With no owner the caller's point is used as a screen position; with an owner the cell's
		// origin is converted to screen coordinates.
		if (owner == null && atPt != null)
			pt = atPt;
		else if (owner != null)
			SwingUtilities.convertPointToScreen(pt, owner);

		// The dialog is at least 220 wide and at least 160 high, otherwise four rows of the cell's
		// height.
		int w = rect.width < 220 ? 220 : rect.width;
		int h = 4 * rect.height;
		if (h < 160) h = 160;

		dlg.setSize(new Dimension(w, h));
		dlg.setLocation(pt.x, pt.y + rect.height);
		dlg.initialize(getControlAttribute(), getControlData(), isReadOnly);
		Util.adjustWindowInScreen(dlg);
		dlg.show();

		// The edit is applied only when OK was pressed, the bits changed and the cell is not
		// read-only. The cell shows and stores the bit names, not the raw bits.
		if (!isReadOnly && dlg.isOK && dlg.isDataChanged())
		{
			String text = Bitset.convertBitsToNames(getControlAttribute(), dlg.getData());
			setText(text);
			setControlData(text);
			resetDataStatus(true);
		}
	}

	public void setEditable(boolean editable)
	{
		isEditable = editable;
	}

	//
	//	constructor
	//

	public BitsetCell()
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
		// Direct typing is blocked so the dialog is the only way to edit.
		super.setEditable(false);

		addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					onFocusGained(BitsetCell.this.getParent(), null);
				}
			});

		addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					// Tab, modifier and action keys pass through so focus traversal and navigation
					// still work; any other key is consumed and opens the dialog instead.
					if (!e.isActionKey() &&
						e.getKeyCode() != KeyEvent.VK_TAB &&
						e.getKeyChar() != '\t' &&
						!isModifierKey(e))
					{
						e.consume();
						onFocusGained(BitsetCell.this.getParent(), null);
					}
				}
			});
	}
}
