/*
 * Shows the entries of one URQL as a three-column table of index, URL and description.
 * populateEntryTable empties the table, asks the URQL for its entry index numbers, looks each
 * entry up and adds it as a row, then refreshes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls;

import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Entry;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class UrqlEntryTable extends TableBD
{
	IntegerColumnBD _entryIndex;
	StringColumnBD _entryUrl;
	StringColumnBD _entryUrlDescrp;
	Entry _entry;

	public UrqlEntryTable()
	{
		constructTable();
	}

	public void constructTable()
	{
		_entryIndex = new IntegerColumnBD();
		_entryIndex.setLabel("Index");
	    _entryIndex.setWidth("XXXXXXX");
		_entryIndex._options.incl(ColumnOption.SORTABLE);
		_entryUrl = new StringColumnBD();
		_entryUrl.setLabel("URL");
		_entryUrl.setWidth("XXXXXXXXXXXXXXXXXXXXXXX");
		_entryUrlDescrp = new StringColumnBD();
		_entryUrlDescrp.setLabel("Description");
		add(_entryIndex);
		add(_entryUrl);
		add(_entryUrlDescrp);
	}

    /**
     * Fills the table with the entries of the given URQL.
     *
     * @param _urql the URQL whose entries are shown
     */
	public void populateEntryTable(Urql _urql)
	{
		// Cleared first so a call for another URQL does not keep the previous URQL's rows.
		clearRows();
        int[] index = _urql.getAllUrqlEntryNames();
		// A null index array means the URQL has no entries, and refreshing still redraws the
		// emptied table.
		if (index== null)
		{
			refresh();
			return;
		}
        for (int i=0; i<index.length; i++)
		{
			_entry = _urql.getUrqlEntry(new Integer(index[i]));
		    addRow(_entry);
        }
        refresh();
	}

	/**
	 * Appends exactly one value to each of the three columns, which keeps the columns aligned row
	 * by row.
	 */
	private void addRow(Entry _entry)
	{
		_entryIndex.appVal(_entry.getEntryIndex());
		_entryUrl.appVal(_entry.getEntryUrl());
		_entryUrlDescrp.appVal(_entry.getEntryDescr());
	}
}
