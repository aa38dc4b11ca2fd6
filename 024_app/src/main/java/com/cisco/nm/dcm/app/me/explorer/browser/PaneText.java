/*
 * Shows a TextViewer inside a scroll pane and hands each data-view call (initialize, refresh,
 * cleanup, commands, menu items) straight to that viewer. The viewer sits in the viewport, and
 * setTextViewer can swap it for another.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultScrollBean;

import java.awt.Insets;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.JComponent;

public class PaneText extends DefaultScrollBean implements IDataView {

	static final long serialVersionUID = 20050620123451l;

	protected TextViewer textViewer = new TextViewer();

	public TextViewer getTextViewer() {
		return textViewer;
	}

	public void setTextViewer(TextViewer tv) {
		// The current viewer comes out of the viewport before the field is reassigned, so the
		// viewport then holds only the new viewer, which now receives all delegated calls.
		getViewport().remove(textViewer);
		textViewer = tv;
		getViewport().add(textViewer, null);
	}

	public boolean initialize(String strData, Object objData) {
		// The viewer's result is stored in the inherited initialized flag and also returned.
		return initialized = textViewer.initialize(strData, objData);
	}

	public boolean onRefresh(Object newData) {
		return textViewer.onRefresh(newData);
	}

	public boolean finalCleanup() {
		return textViewer.finalCleanup();
	}

	public JComponent myView() {
		return this;
	}

	public JComponent cloneView() {
		// The clone has its own new TextViewer and gets none of this pane's data until it is
		// initialized.
		return new PaneText();
	}

	public Vector getRelaventMenuItems() {
		return textViewer.getRelaventMenuItems();
	}

	public void onCommand(String cmd, String strData, Object objData) {
		textViewer.onCommand(cmd, strData, objData);
	}

	public PaneText() {
		OneLineBorder one = new OneLineBorder(SystemColor.control,
				SystemColor.control, SystemColor.control, SystemColor.control);
		// All four border sides use the control color, and the insets leave only a one-pixel
		// bottom and right edge.
		one.setInsets(new Insets(0, 0, 1, 1));
		this.setBorder(one);

		this.getViewport().add(textViewer, null);
	}

}
