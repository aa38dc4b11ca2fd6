/*
 * Shows a list value as read-only text in a field and edits it through a pop-up DlgVecCell dialog.
 * The control attribute holds the Vector handed to the dialog, together with the list parsed from
 * the current text; the text is turned back into a Vector by splitting on commas. A mouse press or
 * most key presses on the field call onFocusGained. That method sizes the dialog, places it just
 * below the field, and writes the dialog's data back as text when it is confirmed and the cell is
 * not read-only.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IOnFocus;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class VectorCell extends ITextField
implements IOnFocus {
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Controls only whether the pop-up opens; the text field itself is made non-editable in
	 * jbInit.
	 */
	private boolean isEditable = true;
	/**
	 * When true the dialog still opens, but its result is discarded.
	 */
	private boolean isReadOnly = false;
	
	Vector getDataVector() {
		return (Vector) convertDispStringToData(getText());
	}
	
	public void setReadOnly(boolean ro) {
		isReadOnly = ro;
	}
	
	public void setControlAttribute(Object data) {
		// Turns any input into a Vector: null gives an empty one, a Vector is used as is, and any
		// other value is split by its string form.
		Vector vecOriginal = null;
		if (data == null) {
			vecOriginal = new Vector();
		} else if (data instanceof Vector) {
			vecOriginal = (Vector) data;
		} else {
			String str = data.toString();
			// The bar is the separator only when it appears after the first character, so "a|b,c"
			// splits into "a" and "b,c", while "|a,b" splits on commas.
			vecOriginal = Converter.stringToVector(str, 
				str.indexOf("|") > 0? "|" : ",", true);
		}
		super.setControlAttribute(vecOriginal);
	}
	
	public String convertDataToDispString(Object ValueObject) {
		return Converter.objectToString(ValueObject, "");
	}
	
	public Object convertDispStringToData(Object stringObj) {
		if (stringObj == null) return null;
		return Converter.stringToVector(stringObj.toString(), ",", false);
	}
	
	public void setControlData(Object obj) {
		setText(obj);
	}
	
	public void onFocusGained(Component owner, Point atPt) {
		if (!isEditable) return;
		DlgVecCell dlg = new DlgVecCell();
		dlg.initialize((Vector)getControlAttribute(), getDataVector());
		dlg.setResizable(true);
		dlg.setTitle(getName());
		// getBounds is relative to the parent, which is why callers pass getParent() as owner for
		// the screen conversion; atPt is used only when there is no owner.
		Rectangle rect = getBounds();
		Point pt = new Point(rect.x, rect.y);
		if (owner == null && atPt != null) {
			pt = atPt;
		} else if (owner != null) {
			SwingUtilities.convertPointToScreen(pt, owner);
		}
		// Width is at least 170 and height is four times the field's, at least 160, so a 120 by 20
		// field gives a 170 by 160 dialog.
		int w = rect.width < 170? 170 : rect.width;
		int h = 4 * rect.height;
		if (h < 160) h = 160;
		dlg.setSize(new Dimension(w, h));
		dlg.setLocation(pt.x, pt.y + rect.height);
		Util.adjustWindowInScreen(dlg);
		dlg.show();
		// Runs after show returns; the text changes only when the dialog reports OK.
		if (!isReadOnly && dlg.isOK) {
			setText(dlg.getData());
			resetDataStatus(true);
		}
	}
	
	public void setEditable(boolean flag) {
		isEditable = flag;
	}
	
	public VectorCell() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception {
		// Calls the superclass directly because this class's own setEditable only toggles the
		// pop-up.
		super.setEditable(false);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				onFocusGained(VectorCell.this.getParent(), null);
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Tab, modifier and action keys pass through so focus traversal and navigation
				// still work; any other key opens the dialog.
				if (! e.isActionKey() && e.getKeyCode() != KeyEvent.VK_TAB &&
					e.getKeyChar() != '\t' &&
					!isModifierKey(e)) {
					e.consume();
					onFocusGained(VectorCell.this.getParent(), null);
				}
			}
		}
		);
	}
}
