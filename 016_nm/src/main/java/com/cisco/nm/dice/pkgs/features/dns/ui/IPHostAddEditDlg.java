/*
 * Dialog that either adds a new IP host or changes the address list of an existing one, writing
 * the result straight into the caller's host-name and IP-address columns. A negative index puts it
 * in add mode. Any other index loads that row: the name becomes read-only and its comma-separated
 * addresses are split into the local address table. Add validates the typed address and appends
 * it, and Delete removes the selected rows. save() checks the entries and then either appends a
 * new host row or overwrites the addresses of the edited row, throwing DiceException on bad input.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.StringTokenizer;

public class IPHostAddEditDlg extends DialogBD
{
	StringColumnBD ipAddr;
	public StringFieldBD hname;
	StringFieldBD ip;
	ButtonBD addBtn;
	ButtonBD deleteBtn;
	String hostname;
	TableBD ipTable;
	/**
	 * Row in the caller's table being edited, or negative for a new host.
	 */
	int idx;
	/**
	 * Fixed in the constructor; decides both how constructUI pre-fills the dialog and which branch
	 * save() takes.
	 */
	int type;
	TableBD table;
	DNSModel dnsDM;
	StringColumnBD hostCol;
	StringColumnBD ipCol;


	public static final int IP_HOST_ADD  = 1;
	public static final int IP_HOST_EDIT = 2;

	public IPHostAddEditDlg(int idx, TableBD table, StringColumnBD hostCol, StringColumnBD ipCol, DNSModel dnsDM)
	{
		this.idx     = idx;
		this.table   = table;
		this.hostCol = hostCol;
		this.ipCol   = ipCol;
		this.dnsDM   = dnsDM;
		if(idx < 0)
		{
			type    = IP_HOST_ADD;
			_title  = "Add IP Host";
			setHelpTag("dns_ip_host_add");
		}
		else
		{
			type    = IP_HOST_EDIT;
			_title  = "Edit IP Host";
			setHelpTag("dns_ip_host_edit");
		}
		setSize(300, 300);
		// constructUI reads type and idx, so both must be assigned before this call.
		constructUI();
	}

	public void constructUI()
	{
		constructDialogButtons();
		ipTable = new TableBD()
		{
			// Delete is enabled only while at least one address row is selected.
			public void g$onSelect()
			{
				if(ipTable.getSelectedRowCount() <= 0)
				{
					deleteBtn.setEnabled(false);
				}
				else
				{
					deleteBtn.setEnabled(true);
				}
			}

			// When rows exist and none is selected, the first row is selected, so Delete starts
			// enabled whenever the list is not empty.
			public void g$onDisplay()
			{
				if(ipTable.getRowCount()>0)
				{
					if (ipTable.getSelectedRowCount() <= 0)
						ipTable.setSelectedRow(0);
				}
				deleteBtn.setEnabled(ipTable.getSelectedRowCount() >= 1);
			}
		};
		ipTable._selectionMode = SelectionMode.MULTI_INTERVAL;

		ipAddr = Util.createStringColumn("IP Address");

		hname = Util.createStringField("Host Name", "HostNameHostName", false);
		ip    = Util.createStringField("IP Address", "255.255.255.255", false);

		if(type == IP_HOST_EDIT)
		{
			String hostNameVal = hostCol.getVal(idx);
			String ipaddrs     = ipCol.getVal(idx);
			if(Descr.traceDNSUI)
                Log.println("IPHostAddEditDlg ******* Host Name is " + hostNameVal);
			if(Descr.traceDNSUI)
                Log.println("IPHostAddEditDlg ******* IPAddresses are " + ipaddrs);
			hname.setVal(hostNameVal);
			// In edit mode only the address list can change; the edit branch of save() never
			// rereads the name.
			hname._options.incl(FieldOption.READONLY);
			populateIPAddresses(ipaddrs);
		}
		ipTable.add(ipAddr);

		addBtn = new ButtonBD()
		{
			public void m$action()
			{
				validateAdd();
				// After a successful add the last row is the new address. After a failed add this
				// still selects the existing last row, if there is one.
				if(ipAddr.length() > 0)					//if some entry is added by now..
					ipTable.setSelectedRow(ipAddr.length()-1);
			}
		};
		addBtn.setLabel("Add");
		addBtn.setImage(Util.getImageURL("arrow_down.gif"));

		deleteBtn = new StdButtonBD(ButtonType.DELETE)
		{
			public void m$action()
			{
				validateDelete();
			}
		};

		add(hname,      GBCHelper.getGBC(0, 0));
		add(ip,         GBCHelper.getGBC(0, 1));
		add(addBtn,      GBCHelper.getGBC(2, 1, AnchorType.EAST));
		add(ipTable,    GBCHelper.getGBC(0, 2, 3, 1, 1.0, 1.0, FillType.BOTH));
		add(deleteBtn,    GBCHelper.getGBC(2, 3, AnchorType.EAST));
	}

	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
	}

	public void populateIPAddresses(String temp)
	{
		if(temp == null || temp.length() == 0)
			return;

		StringTokenizer strTokenizer = new StringTokenizer (temp, ",");                            // Token is ','
		do
		{
			String token = strTokenizer.nextToken().trim();
			if(Descr.traceDNSUI)
                Log.println("********* IPaddress TOKEN IS " + token);
			ipAddr.appVal(token);
		} while (strTokenizer.hasMoreTokens());
	}

	/**
	 * Checks run in order: non-blank per Validator, legal address syntax, IPAddress.isValidHost,
	 * and not already listed. The first failure shows an error dialog. The input field is cleared
	 * whether the address is accepted or rejected.
	 */
	void validateAdd()
	{
		try
		{
			if(!(Validator.validateString(ip.getVal())))
			{
				throw new DiceException("Please specify a valid IPAddress and then press Add");
			}
			if(!(IPAddress.isLegalIPAddress(ip.getVal())))
			{
				throw new DiceException("Please specify a valid IPAddress and then press Add");
			}

			IPAddress ipCheck = null;
			ipCheck = new IPAddress(ip.getVal());
			if(!(ipCheck.isValidHost()))
			{
				throw new DiceException("Please specify a valid IPAddress and then press Add");
			}

			if(Validator.isEntryPresent(ip.getVal(), ipAddr))
			{
				throw new DiceException("IP Address {0} already exists in the IPAddresses list. Please Enter a different IP Address", ip.getVal().trim());
			}

			ipAddr.appVal(ip.getVal().trim());
			ip.setVal("");
			ipTable.refresh();
		}

		catch(DiceException e)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "IP Host Error", e.getMessage());
			ip.setVal("");
		}
	}

	/**
	 * Subtracting i from each selected index makes up for the rows already removed, assuming the
	 * indices are ascending. Rows {1,3} remove 1 and then 3-1=2, which was originally row 3. The
	 * old selection is then restored, capped at the new last index. With 5 rows, {3,4} selected
	 * and selectedRow 3, maxRow = 5-2-1 = 2, so row 2 is selected.
	 */
	void validateDelete()
	{
		if(ipTable.getSelectedRow() == -1)
		{
    		return;
		}

        int[] rows = ipTable.getSelectedRows();
        int selectedRow = ipTable.getSelectedRow();
        int maxRow = ipTable.getRowCount()-rows.length-1;
        for (int i=0; i < rows.length; i++)
        {
            ipTable.removeRow(rows[i] - i);
        }
        ipTable.refresh();
		deleteBtn.setEnabled(false);
		if(ipTable.getRowCount()>0)
		{
			deleteBtn.setEnabled(true);
			ipTable.setSelectedRow(maxRow < selectedRow ? maxRow : selectedRow);
		}
	}

	/**
	 * In add mode every check runs before either caller column is touched, so a thrown
	 * DiceException leaves the caller's table unchanged. Both columns are then appended together
	 * to keep host and address rows aligned. In edit mode only a non-empty address list is
	 * required, and the CSV at idx is replaced.
	 */
	public void save() throws Exception
	{
		if(type == IP_HOST_ADD)
		{
			if(!(Validator.validateString(hname.getVal())))
			{
				throw new DiceException("Enter a Host Name");
			}
			if(!(Validator.beginsWithChar(hname.getVal())))
			{
				throw new DiceException("Enter a Host Name");
			}
			for(int i = 0; i < hostCol.length(); i++)
			{
				// The entered name is trimmed but stored names are not, and the equals test is
				// case-sensitive.
				if(hostCol.getVal(i).equals(hname.getVal().trim()))
				{
					throw new DiceException("Host Name {0} already exists. Enter a different name.", hname.getVal().trim());
				}
			}
			if(ipTable.getRowCount() <= 0)
			{
				throw new DiceException("IP Host should contain atleast one IP Address. Add the entry and press OK.");
			}

			hostCol.appVal(hname.getVal().trim());
			String[] strarr = new String[ipAddr.length()];
			for(int i = 0; i < ipAddr.length(); i++)
			{
				strarr[i] = ipAddr.getVal(i);
			}
			ipCol.appVal(Util.createCSV(strarr));
		}

		if(type == IP_HOST_EDIT)
		{
			if(ipTable.getRowCount() <= 0)
			{
				throw new DiceException("IP Host should contain atleast one IP Address. Add the entry and press OK.");
			}

			String strarr[] = new String[ipAddr.length()];
			for(int i = 0; i < ipAddr.length(); i++)
			{
				strarr[i] = ipAddr.getVal(i);
			}
			ipCol.setVal(idx, Util.createCSV(strarr));
		}
	}
}
