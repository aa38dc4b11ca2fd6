/*
 * A Delete button that deletes the table's selected rows after asking for confirmation.
 */
package com.cisco.nm.uid.library;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.LogMsg;

public class UidDeleteButton extends ButtonBD
{
    {
      _name = "delete";
      _label = "Delete";
    }

	public TableBD _table;

    public UidDeleteButton(TableBD tbd)
	{
		_table = tbd;
	}

    public void g$action() throws Exception 
	{
		LogMsg.trace(this,"CALLING g$action of STDDelte");
		int selectedRows[]=_table.getSelectedRows();
		// A null or an empty selection both show the same error box and delete nothing.
		if(selectedRows!=null)
		{
			if(selectedRows.length<=0)
			{
				Util.showMessageBox("Error","Please select a row",0);
				return;
			}
			else
			{
				int result=Util.showConfirmBox("Confirmation","Are you sure?",0,0);
				// Rows are deleted only when the confirm box returns 0; each selected index goes
				// to g$delete in array order.
				if(result==0)
				{
					for(int i=0;i<selectedRows.length;i++)
					{
						_table.g$delete(selectedRows[i]);
					}
				}
			}
		}
		else
		{
			Util.showMessageBox("Error","Please select a row",0);
		}
	}
}
