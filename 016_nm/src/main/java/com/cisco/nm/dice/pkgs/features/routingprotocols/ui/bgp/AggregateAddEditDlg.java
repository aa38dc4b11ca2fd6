/*
 * Adds or edits an aggregation entry. The constructor that takes an AggregateTable opens in add
 * mode with empty fields. The one that takes an existing AggregateEntry opens in edit mode, fills
 * the fields from the entry and makes address and mask read-only. In add mode save() builds an
 * AggregateAddr and a new entry and adds it to the table; in edit mode it only updates the
 * summary-only flag.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AggregateAddr;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AggregateEntry;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AggregateTable;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AggregateAddEditDlg extends DialogBD
{
	AggregateEntry		entry;

	AggregateTable		aggregateTable;

	boolean			isEdit;

	IPAddressFieldBD	aggregagteAddr;

	ComboFieldBD		aggregagteMask;

	BooleanFieldBD		summaryOnly;

	public AggregateAddEditDlg(AggregateTable aggregateTable)
	{
		_title = "Add Aggregation Entry";
		this.aggregateTable = aggregateTable;
		// isEdit must be set before construct(), which reads it to decide whether address and mask
		// are read-only.
		isEdit = false;
		construct();
	}

	/**
	 * In edit mode aggregateTable stays unset, and save() does not use it on that path.
	 */
	public AggregateAddEditDlg(AggregateEntry entry)
	{
		_title = "Edit Aggregation Entry";
		isEdit = true;
		this.entry = entry;
		construct();
		populate();
	}

	public void construct()
	{
		aggregagteAddr = new IPAddressFieldBD();
 	 	aggregagteAddr.setAlias("Aggregate-Address");

		if (isEdit)
	    	     aggregagteAddr._options.incl(FieldOption.READONLY);

		aggregagteMask       = new ComboFieldBD();
		aggregagteMask.setAlias("Aggregate-Mask");
		aggregagteMask.add("255.0.0.0");
		aggregagteMask.add("255.255.0.0");
         	aggregagteMask.add("255.255.255.0");

		if (isEdit)
		    aggregagteMask._options.incl(FieldOption.READONLY);

		summaryOnly       = new BooleanFieldBD();
		summaryOnly.setAlias("Summary-only");

		add(aggregagteAddr);
		add(aggregagteMask);
		add(summaryOnly);

		_buttons = (new ButtonBD[] { 
			new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP, "") });
	}

	public void populate()
	{
		aggregagteAddr.setVal(entry.getAggregateAddr().getAddr());
		aggregagteMask.setVal(entry.getAggregateAddr().getMask().toString());
		summaryOnly.setVal(entry.isSummaryOnly());
	}

	public void save() throws Exception 
	{
		try {
			if (!isEdit) {
				AggregateAddr addr = new AggregateAddr(aggregateTable, 
							 aggregagteAddr.getVal(), aggregagteMask.getStringVal());
				entry = new AggregateEntry(addr);
				entry.setSummaryOnly(summaryOnly.getVal());
				// The summary-only flag is set before addEntry, so the entry is complete when it
				// joins the table. An exception from AggregateAddr leaves the table untouched.
				aggregateTable.addEntry(entry);
			} else {
				entry.setSummaryOnly(summaryOnly.getVal());
			}
		} catch (Exception ex) {
    			ex.printStackTrace();
            	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
            	throw new NullException();
		}
	}
}
