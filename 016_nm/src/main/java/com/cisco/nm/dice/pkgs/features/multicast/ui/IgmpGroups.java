/*
 * Shows a one-column "IP Address" table. Callers replace its contents either from a vector of
 * addresses or with a single address; each update clears the column first and refreshes the table
 * afterward.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

public class IgmpGroups extends TableBD
{
	
	StringColumnBD				_ipadd;
		
	MulticastModel 				_mm;

	
	
	public IgmpGroups(MulticastModel mm)
	{
		super();
		_mm = mm;
		

				
		_ipadd = new StringColumnBD();
		_ipadd.setLabel("IP Address");
		
		add(_ipadd);
		super.refresh();
	}


	public void clearAll()
	{
		_ipadd.clear();
	}
	
	
	
	/**
	 * Null entries are skipped, so a vector of [a, null, b] yields two rows.
	 */
	public void updateIP(Vector ip)
	{
		clearAll();
		for(int i = 0; i < ip.size(); i++)
		{
			if(ip.get(i) != null)
				_ipadd.appVal(ip.get(i).toString());
		}
		super.refresh();
	}
	
	public void updateIP(String ip)
	{
		clearAll();
		_ipadd.appVal(ip);
		super.refresh();
	}
	

}
