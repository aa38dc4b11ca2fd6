/*
 * A Create button whose action only forwards to g$create on the table it was built with.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.TableBD;

public class UidCreateButton extends ButtonBD
{
    {
      _name = "create";
      _label = "Create";
    }

	public TableBD _table;

    public UidCreateButton(TableBD tbd)
	{
		_table = tbd;
	}

    public void g$action() throws Exception 
	{
		_table.g$create();
	}
}
