/*
 * Group panel listing IP hosts, one row per host, with all of a host's addresses joined into a
 * single comma-separated cell, plus Add, Edit and Remove buttons. updateTable refills both columns
 * from a DNS entry's host map. Add and Edit open IPHostAddEditDlg on these same columns, and the
 * dialog writes into them directly. When the dialog returns action 0, the table is refreshed and
 * the affected row is selected. Remove deletes the selected rows in place.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHost;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMapKeysIterator;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

class IpHostGrp extends GroupBD
{
	StringColumnBD hostName;
	StringColumnBD ipAddr;

	ButtonBD addBtn, editBtn, deleteBtn;

	IPHostAddEditDlg addEditDlg;

	TableBD hostTable;
	DNSModel dnsDM;

	public IpHostGrp(DNSModel dm)
	{
		dnsDM = dm;
		constructUI();
		setLabel("IP Hosts");
	}

	public void constructUI()
	{
		hostTable = new TableBD()
		{
			// Remove works for any selection, but Edit needs exactly one row because the dialog
			// edits a single index.
			public void g$onSelect()
			{
				if(Descr.traceDNSUI)
                    Log.println("IP Host Table onSelect");

				if(getSelectedRowCount() <= 0)
				{
					deleteBtn.setEnabled(false);
					editBtn.setEnabled(false);
				}
				else
				{
					deleteBtn.setEnabled(true);
					if(getSelectedRowCount() > 1)
						editBtn.setEnabled(false);
					else
						editBtn.setEnabled(true);
				}
			}

			// Both buttons are reset, the first row is selected if rows exist and none is chosen,
			// and then g$onSelect sets the buttons from the resulting selection.
			public void g$onDisplay()
			{
				if(Descr.traceDNSUI)
                    Log.println("IP Host Table onDisplay");
				deleteBtn.setEnabled(false);
				editBtn.setEnabled(false);
				if(hostTable.getRowCount() > 0 && hostTable.getSelectedRowCount() <= 0)
				{
					hostTable.setSelectedRow(0);
				}
				g$onSelect();
			}

			// The table's own action opens the same edit flow as the Edit button.
			public void m$action()
			{
				onEdit();
			}
		};
		hostTable._selectionMode = SelectionMode.MULTI_INTERVAL;

		hostName = Util.createStringColumn("Host Name");
		hostName.setWidth("HostNameHostNameHost");
		ipAddr   = Util.createStringColumn("IP Addresses");

		hostTable.add(hostName);
		hostTable.add(ipAddr);

		addBtn = new StdButtonBD(ButtonType.ADD)
		{
			public void m$action()
			{
				IPHostAddEditDlg addEditDlg = new IPHostAddEditDlg(-1, hostTable, hostName, ipAddr, dnsDM);
				addEditDlg.open();
				// Only action 0 is treated as confirmation. The new row is found by the trimmed
				// name, the same value save() appended.
				if(addEditDlg.getAction() == 0)
				{
					hostTable.refresh();
					hostTable.setSelectedRow
							(hostName.getRowIndex(addEditDlg.hname.getVal().trim()));
				}
			}
		};

		editBtn = new StdButtonBD(ButtonType.EDIT)
		{
			public void m$action()
			{
				onEdit();
			}
		};

		deleteBtn = new ButtonBD()
		{
			public void m$action()
			{
				if(hostTable.getSelectedRow() == -1)
				{
    				return;
				}

                int[] rows = hostTable.getSelectedRows();
                int selectedRow = hostTable.getSelectedRow();
                // maxRow is the last valid index after removal. With 4 rows, {0,1} selected and
                // selectedRow 0, maxRow = 1, so row 0 is reselected.
                int maxRow = hostTable.getRowCount() -rows.length -1;
                for (int i=0; i < rows.length; i++)
                {
                    hostTable.removeRow(rows[i] - i);
                }
                hostTable.refresh();
				deleteBtn.setEnabled(false);
				editBtn.setEnabled(false);

				// The host column's length serves as the row count after removal.
				if(hostName.length()>0)
				{
					hostTable.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
					deleteBtn.setEnabled(true);
					editBtn.setEnabled(true);
				}
				if(hostName.length()<=0)
				{
					deleteBtn.setEnabled(false);
					editBtn.setEnabled(false);
				}
			}
		};
		deleteBtn.setLabel("Remove");

		GroupBD topGrp = new GroupBD();
		GroupBD bottomGrp = new GroupBD()
		{
			public void adjustConstraints()
			{
				// Zero vertical weight keeps the button row at its natural height, so extra height
				// goes to the table group.
				this._layoutConstraints.setWeighty(0.0);
			}
		};

		topGrp.add(hostTable);

		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

		ButtonBD[] btns = { addBtn, editBtn, deleteBtn };
		btnGrp.add(btns);

		bottomGrp.add(btnGrp);

		add(topGrp);
		add(bottomGrp);
	}

	void validateAdd()
	{
	}

	/**
	 * Uses the first selected row. Editing changes only the addresses cell and never the row
	 * order, so the same index is reselected afterwards.
	 */
	void onEdit()
	{
		if(hostTable.getSelectedRow() == -1)
		{
    		return;
		}
		int idx = hostTable.getSelectedRow();
		hostName.getVal(idx);
		IPHostAddEditDlg addEditDlg = new IPHostAddEditDlg(idx, hostTable, hostName, ipAddr, dnsDM);
		addEditDlg.open();
		if(addEditDlg.getAction() == 0)
		{
			hostTable.refresh();
			if(hostTable.getRowCount() > 0)
			{
				hostTable.setSelectedRow(idx);
			}
		}
	}

	/**
	 * Rows are cleared first so repeated calls do not accumulate. The two columns are appended in
	 * step so that each host lines up with its addresses.
	 */
	void updateTable(DNS dnsEntry)
	{
		hostTable.clearRows();
		IPHostMapKeysIterator it = dnsEntry._ipHosts.keysIterator();
		while(it.hasNext())
		{
			IPHost ipHost = dnsEntry._ipHosts.get(it.next());
			hostName.appVal(ipHost._hostname);
			ipAddr.appVal(Util.createCSV(ipHost.getIpAddrsAsStr()));
		}
		hostTable.refresh();
	}
}
