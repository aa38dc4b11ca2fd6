/*
 * Displays a DataTable in a dialog whose size comes from a value saved under the table's name or,
 * failing that, from an estimate based on the table's row and column counts. The caller runs
 * initialize with the table, which names the PaneDataTable, sizes and titles the dialog, and hands
 * the table to the pane wrapped in a NodeData. When the window is deactivated, the current size
 * and the column widths are saved and the dialog is disposed.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This will pop up to show a DataTable.
 */
public class DlgDataTable extends DialogBase 
{
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Appended to the table name, so each table name keeps its own saved "width,height" entry.
	 */
	static final String NAME_DLG_SIZE = ".DlgDataTable.size";
	static final String SEP_COL = ",";
	
	BorderLayout borderLayout1 = new BorderLayout();
	PaneDataTable table = new PaneDataTable();
	
	boolean initialize(DataTable dt)
	{
		table.setName(dt.getTableName());
		String sizeStr = Logger.getPersist(table.getName() + NAME_DLG_SIZE, "");
		
		// The separator must come after at least one character; a value such as ",300" falls
		// through to the estimate.
		if (sizeStr.indexOf(SEP_COL) > 0)
		{
			// The current width and height are passed to stringToInt as defaults for each part.
			int w = Converter.stringToInt(StringUtil.getFirstStrPart(sizeStr, SEP_COL), getWidth());
			int h = Converter.stringToInt(StringUtil.getLastStrPart(sizeStr, SEP_COL), getHeight());
			setSize(w, h);
		}
		else
		{
			// no saved size: estimate width from the column count and height from the row count
			int cols = dt.getColNumber();
			// Per-column width shrinks as the column count grows: 4 columns give 4*140=560, 8 give
			// 8*90=720, 12 give 12*50=600.
			int w = cols * ((cols < 6) ? 140 :((cols > 10) ? 50 : 90));	
			int h = (dt.size() + 1) * table.table.getRowHeight();
			// At least four rows of height: 2 rows at a row height of 16 give 3*16=48, raised to
			// 64, then 87 with the title bar.
			h = (h < 4*table.table.getRowHeight()) ? 4*table.table.getRowHeight() : h;
			setSize(w, h + 23); // titleBarHeight=23
		}
		
		setTitle(dt.getTableName());
		NodeData nd = new NodeData();
		nd.setDataObj(dt);
		return table.onRefresh(nd);
	}

	void onWindowDeactivated()
	{
		String size = "" + getWidth() + SEP_COL + getHeight();
		Logger.setPersist(table.getName() + NAME_DLG_SIZE, size);
		table.savePersistColSizes();
		// The dialog closes as soon as it loses activation, after its size has been saved for the
		// next time.
		dispose();
	}
	
	/**
	 * Construct the dialog
	 */
	public DlgDataTable() 
	{
		super(Util.getMainWindow());
		try 
		{
			jbInit();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	// Component initialization
	private void jbInit() throws Exception 
	{
		getContentPane().setLayout(borderLayout1);
		getContentPane().add(table, BorderLayout.CENTER);

		addWindowListener(new WindowAdapter() 
		{
			public void windowDeactivated(WindowEvent e) 
			{
				onWindowDeactivated();
			}
		});
	}
}
