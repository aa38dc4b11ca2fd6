/*
 * Forwards focus-lost events from a VectorEditor window to its onFocusLost method.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VectorEditorFocusAdapter extends FocusAdapter {
	
	VectorEditor adaptee;

	VectorEditorFocusAdapter(VectorEditor adaptee) {
		this.adaptee = adaptee;
	}
	
	public void focusLost(FocusEvent e) {
		adaptee.onFocusLost(e);
	}
}
