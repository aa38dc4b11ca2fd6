/*
 * Builds a vertical split with an empty bordered panel on top and a PaneText below. The divider
 * position is read from persisted settings in the constructor, applied in jbInit, and written back
 * in finalCleanup. The data-view methods hold no node data: initialize only checks the argument
 * type, onRefresh only toggles the wait cursor, and commands and menu items are empty.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultSplitBean;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.BevelBorder;

public class PaneXmlEditor extends DefaultSplitBean implements IDataView {

	static final long serialVersionUID = 20050620123451l;

	static final String ON_ITEM_CLICKED = "On item clicked";

	static final String MAX_ROWS = "PaneXmlEditor.max.rows";

	/**
	 * This is the settings key for the divider position; the constructor reads it and finalCleanup
	 * writes it.
	 */
	String DIVIDER_LOCATION = "PaneXmlEditor.DividerLocation";

	JPanel scrollList = new JPanel();

	NodeDoc nodeDoc = null;

	NodeData prevData = null;

	PaneText taData = new PaneText();

	/**
	 * This default of 140 is kept when no stored position exists.
	 */
	int locDivider = 140;

	public boolean initialize(String strData, Object objData) {

		// A null or non-NodeDoc argument fails the instanceof test, so false is returned and the
		// flag stays unset; an accepted NodeDoc is not kept.
		if (!(objData instanceof NodeDoc)) return false;

		initialized = true;
		return true;
	}

	public boolean onRefresh(Object objData) {

		try {

			// True is returned when neither cursor call throws; on an exception the cursor is
			// reset and false is returned.
			Util.setWaitCursor(true);
			Util.setWaitCursor(false);

			return true;

		} catch(Exception ex) {
			Util.setWaitCursor(false);
			ex.printStackTrace();
		}

		return false;
	}

	public boolean finalCleanup() {
		// A pane that was never initialized returns early, so it does not overwrite the stored
		// position.
		if(!isInitialized()) return true;

		// The position is stored as text, e.g. a divider at 200 is saved as "200".
		Logger.setPersist(DIVIDER_LOCATION, ""+this.getDividerLocation());
		return true;
	}

	public void onCommand(String cmd, String strData, Object objData) {
	}

	public JComponent myView() {
		return this;
	}

	public JComponent cloneView() {
		return new PaneXmlEditor();
	}

	public Vector getRelaventMenuItems() {
		return null;
	}

	public PaneXmlEditor() {
		try {
			// The persisted value must be read before jbInit, which applies it; any exception is
			// only printed, leaving the pane partly built.
			locDivider = Logger.getPersist(DIVIDER_LOCATION, locDivider);
			jbInit();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setOrientation(JSplitPane.VERTICAL_SPLIT);
		this.setDividerSize(4);
		// The position read in the constructor (140 when none was stored) is applied here.
		this.setDividerLocation(locDivider);
		this.add(scrollList, JSplitPane.TOP);
		this.add(taData, JSplitPane.BOTTOM);

		scrollList.setBorder(BorderFactory.createBevelBorder
			(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.white, Color.darkGray));

		// The preferred height of 120 is the top panel's requested size in the split.
		scrollList.setPreferredSize(new Dimension(10, 120));
		scrollList.setRequestFocusEnabled(true);

		taData.setBorder(BorderFactory.createBevelBorder
			(BevelBorder.LOWERED, Color.white, SystemColor.control, Color.white, Color.darkGray));
	}
}
