/*
 * Group panel editing the name server address list: a text field, an Add button that appends
 * validated addresses to a one-column table, and a Remove button for the selected rows.
 * updateTable replaces the table contents with a DNS entry's name servers, each shown through
 * toString. The Remove button's enabled state follows the table selection.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

class NameServerGrp extends GroupBD
{
	StringColumnBD nameServerEntry;

	StringFieldBD ns;

	ButtonBD addBtn, deleteBtn;

	TableBD nsTable;
	DNSModel dnsDM;

	public NameServerGrp(DNSModel dm)
	{
		dnsDM = dm;
		constructUI();
		setLabel("Name Servers");
	}

	public void constructUI()
	{
		nsTable = new TableBD()
		{
			public void g$onSelect()
			{
				if(nsTable.getSelectedRowCount() <= 0)
				{
					deleteBtn.setEnabled(false);
				}
				else
				{
					deleteBtn.setEnabled(true);
				}
			}

			// When rows exist and nothing is selected, the first row is selected so Remove starts
			// enabled.
			public void g$onDisplay()
			{
				if(nsTable.getRowCount() > 0)
				{
					if (nsTable.getSelectedRowCount() <= 0)
					{
						nsTable.setSelectedRow(0);
					}
				}
				deleteBtn.setEnabled(nsTable.getSelectedRowCount() >= 1);
			}
		};

		nameServerEntry = Util.createStringColumn("Name Server");
		ns = Util.createStringField("Name Server", "NameServerNameServer", false);

		nsTable.add(nameServerEntry);
		nsTable._selectionMode = SelectionMode.MULTI_INTERVAL;

		addBtn = new ButtonBD()
		{
			public void m$action()
			{
				validateAdd();
				// Selects the last row, which is the new entry when the add succeeded.
				if(nameServerEntry.length() > 0)					//if some entry is added by now..
					nsTable.setSelectedRow(nameServerEntry.length()-1);
			}
		};
		addBtn.setLabel("Add");
		addBtn.setImage(Util.getImageURL("arrow_down.gif"));

		deleteBtn = new ButtonBD()
		{
			public void m$action()
			{
				if(nsTable.getSelectedRow() == -1)
				{
    				return;
				}

                int[] rows = nsTable.getSelectedRows();
                int selectedRow = nsTable.getSelectedRow();
                // Removes rows with a per-step index shift, then restores the selection capped at
                // the new last index. With 3 rows, {1,2} selected and selectedRow 1, maxRow = 0,
                // so row 0 is selected.
                int maxRow = nsTable.getRowCount()-rows.length-1;
                for (int i=0; i < rows.length; i++)
                {
                    nsTable.removeRow(rows[i] - i);
                }
                nsTable.refresh();
				deleteBtn.setEnabled(false);
				if(nameServerEntry.length()>0)
				{
					deleteBtn.setEnabled(true);
					nsTable.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
				}
			}

		};
		deleteBtn.setLabel("Remove");

		add(ns,       GBCHelper.getGBC(0, 0));
		add(addBtn,    GBCHelper.getGBC(1, 1, AnchorType.EAST));
		add(nsTable,  GBCHelper.getGBC(0, 2, 2, 1, 1.0, 1.0, FillType.BOTH));
		add(deleteBtn,  GBCHelper.getGBC(1, 3, AnchorType.EAST));
	}

	/**
	 * Checks run in order: non-blank, not a duplicate, legal syntax, isValidHost, then the
	 * six-entry cap. The first failure shows an error dialog, and the field is cleared in both the
	 * success and error paths.
	 */
	void validateAdd()
	{
		try
		{
			if(!(Validator.validateString(ns.getVal())))
			{
				throw new DiceException("Please specify a valid IPAddress and then press Add");
			}
			if(Validator.isEntryPresent(ns.getVal(), nameServerEntry))
			{
				throw new DiceException("IP Address {0} already exists in the Name Server list. Please Enter a different IP Address", ns.getVal().trim());
			}
			if(!(IPAddress.isLegalIPAddress(ns.getVal())))
			{
				throw new DiceException("Please Enter a valid IP Address",ns.getVal().trim());
			}
			IPAddress ipCheck = null;
			ipCheck = new IPAddress(ns.getVal());
			if(!(ipCheck.isValidHost()))
			{
				throw new DiceException("Please Enter a valid IP Address",ns.getVal().trim());
			}
			// A table already holding six rows rejects the seventh. This cap applies only here;
			// updateTable appends without it.
			if(nsTable.getRowCount() == 6)
			{
				throw new DiceException("Name Server can have maximum of 6 IP Addresses",ns.getVal().trim());
			}
			nameServerEntry.appVal(ns.getVal().trim());
			ns.setVal("");
			nsTable.refresh();
		}

		catch(DiceException e)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Name Server Error", e.getMessage());
			ns.setVal("");
		}
	}

	/**
	 * Clears existing rows, then appends every name server in array order.
	 */
	void updateTable(DNS dnsEntry)
	{
		nsTable.clearRows();
		IPAddress[] nsArr = dnsEntry._nameServers.toArray();
		for(int i = 0; i<nsArr.length; i++)
		{
			nameServerEntry.appVal(nsArr[i].toString());
		}
		nsTable.refresh();
	}
}
