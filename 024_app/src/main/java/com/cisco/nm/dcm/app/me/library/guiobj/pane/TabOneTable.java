/*
 * Shows one scrollable table in a single-tab pane, marks it as the second table, and adds buttons
 * that route their commands back through onCommand. initialize must run before getTable or
 * onCommand, since both go through sTable. replaceTable swaps the shown table. Add, delete and
 * record-editor commands go to the table editor, and go-back goes to the owner.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.TableEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ScrollableTable;

import javax.swing.JButton;

public class TabOneTable extends SingleRowTabbedPane implements IOnCommand
{
	static final long	serialVersionUID	= 20050620123451L;

	/**
	 * The shown table; it stays null until initialize or replaceTable sets it.
	 */
	ScrollableTable	sTable		= null;
	IOnCommand		owner		= null;
	int				parentRow	= -1;
	int				parentCol	= -1;

	public TableEditor getTable()
	{
		return sTable.getTableEditor();
	}

	public boolean initialize(ScrollableTable sTable, IOnCommand owner)
	{
		this.sTable = sTable;
		this.owner = owner;

		add(sTable, sTable.getName() + " ");
		sTable.getTableEditor().setIsSecondTable(true);
		// Buttons chain through insertAppBtn starting from null, so a read-only table gets only
		// go-back and record editor.
		JButton[] appBtns = TabTableBean.insertAppBtn(null, DblTabTable.GOBACK, TabTableBean.iconGoBack, -1, this);
		if (!getTable().isReadOnly())
		{
			appBtns = TabTableBean.insertAppBtn(appBtns, "Add a Row", TabTableBean.iconAddRow, -1, this);
			appBtns = TabTableBean.insertAppBtn(appBtns, "Delete a Row", TabTableBean.iconDeleteRow, -1, this);
		}
		appBtns = TabTableBean.insertAppBtn(appBtns, "Record Editor", TabTableBean.iconRecordEditor, -1, this);

		addAppButtons(appBtns, 4);
		super.initializeTab(0, 4);
		return true;
	}

	public void replaceTable(ScrollableTable sTable)
	{
		// The same table returns early, avoiding a needless remove and re-add.
		if (this.sTable != null && this.sTable.equals(sTable))
		{
			return;
		}

		if (this.sTable != null)
		{
			// the outgoing table is no longer the second table
			this.sTable.getTableEditor().setIsSecondTable(false);
			remove(this.sTable);
		}
		this.sTable = sTable;
		sTable.getTableEditor().setIsSecondTable(true);
		add(sTable, sTable.getName());
		// After the child change, validate and repaint are needed for the new table to be laid out
		// and drawn.
		validate();
		repaint();
	}

	@Override
	public void onCommand(String cmd, String strData, Object objData)
	{
		if (cmd.equals("Add a Row"))
		{
			getTable().addRow();
		}
		else if (cmd.equals("Delete a Row"))
		{
			getTable().deleteRow();
		}
		else if (cmd.equals("Record Editor"))
		{
			getTable().onRecordEditor();
		}
		else if (cmd.equals(DblTabTable.GOBACK))
		{
			// The current table travels as objData so the owner knows which table is being left.
			owner.onCommand(DblTabTable.GOBACK, null, sTable);
		}
	}
}
