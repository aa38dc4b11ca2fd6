/*
 * A one-line field that displays note text with newlines shown as spaces. It keeps the full text
 * in strBuf, which getText returns. The Swing field itself is never editable. A click, or any key
 * accepted by processKeyEvent, opens a resizable note dialog under the field. If the user accepts
 * the dialog, its text is stored and resetDataStatus(true) is called.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

public class NotePad extends ITextField {
	static final long serialVersionUID = 20050620123451L;

	private String strBuf = null;
	/**
	 * This flag only decides whether the dialog opens. jbInit keeps Swing editing permanently off
	 * via super.setEditable.
	 */
	private boolean isEditable = true;
	
	void onFocusGained() {
		if (!isEditable)
			return;

		DlgNotePad dlg = new DlgNotePad(Util.getMainWindow());
		dlg.initialize(getText(), false);
		dlg.setResizable(true);
		dlg.setTitle("Inkra Notepad");

		Rectangle rect = getBounds();
		Point pt = new Point(rect.x, rect.y);
		// The bounds are relative to the parent, so they are converted to screen coordinates
		// before placing the dialog.
		SwingUtilities.convertPointToScreen(pt, getParent());

		// The dialog is at least 260 wide and four field-heights tall, with a floor of 160. For
		// example, a 20-pixel field gives 80, which is raised to 160.
		int w = rect.width < 260? 260 : rect.width;
		int h = 4 * rect.height;
		                    
		if (h < 160) h = 160;
		                    
		dlg.setSize(new Dimension(w, h));
		
		dlg.setLocation(pt.x, pt.y + rect.height);
		Util.adjustWindowInScreen(dlg);

		dlg.show();
		
		if (dlg.isOK) {
			setText(dlg.textNote);
			resetDataStatus(true);
		}
	}
	
	public void setEditable(boolean editable)	{
		isEditable = editable;
	}

	public void setText(String text)
	{	strBuf = text;
		// Only the displayed copy loses its newlines. strBuf keeps the original text for getText.
		super.setText(text.replace('\n', ' '));
	}
	
	public String getText()
	{	return strBuf;
	}

	public void onLBtnClicked(Point pt) {
		onFocusGained();
	}

	/**
	 * Any non-navigation, non-modifier key is consumed and opens the dialog. Navigation keys and
	 * Tab are not forwarded either.
	 */
	protected void processKeyEvent(java.awt.event.KeyEvent e) {
		if (!e.isActionKey()
			&& e.getKeyCode() != KeyEvent.VK_TAB
			&& e.getKeyChar() != '\t'
			&& !isModifierKey(e)) {
			e.consume();
			onFocusGained();
		}
	}
	
	//-----------------------------------------------------------------------------
	// Construction
	public NotePad()
	{
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception
	{
		super.setEditable(false);
	}
}
