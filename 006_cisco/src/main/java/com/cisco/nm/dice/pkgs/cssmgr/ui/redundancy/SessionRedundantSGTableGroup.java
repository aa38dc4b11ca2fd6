/*
 * Shows the redundant source groups in a labelled panel, with an Add button and a Remove button
 * beneath the table. The constructor gets the SourceGroupController from the device and waits for
 * it to reach CONSTRUCTED. It then builds the table and buttons, and finally registers a listener
 * that reloads the table whenever the controller calls refreshUI. Remove works on a deep copy of
 * the selected group: it clears the copy's redundant index, hands it back through
 * replaceSourceGroup, and then moves the selection to a remaining row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;

class SessionRedundantSGTableGroup extends GroupBD
{
	Device device;
	ASRSourceGroupTable srcGrpTable;
	ButtonBD[] srcButtons;
	SourceGroupController sgCtrl;

	SourceGroupChangeListenerIf _listener;

	public SessionRedundantSGTableGroup(Device deviceInfo)
	{
		device = deviceInfo;
		sgCtrl = (SourceGroupController)device.getModel(SourceGroupController.class);
        // If the wait throws, the exception is dropped and construction carries on.
        try{
        	sgCtrl.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e){
        }
        construct();
        setLabel("Source Groups");
        
        // The listener is created only after construct() has run, so srcGrpTable is already set
        // when refreshUI reloads it.
        _listener = new SourceGroupChangeListenerIf() {
        			public void refreshUI(){
        					srcGrpTable.updateASRGroups();
						}
                	};
        
        sgCtrl.addChangeListener(_listener);
	}

	void construct()
	{
		srcGrpTable = new ASRSourceGroupTable(device, true)
		{
			public void g$onSelect()
			{
				// Index 1 is the Remove button. Selecting any row enables it; srcButtons is read
				// here only when a selection happens, after getButtonGrp has filled the array.
				srcButtons[1].setEnabled(true);
			}
		};

		srcGrpTable.updateASRGroups();
		add(srcGrpTable, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		add(getButtonGrp());
	}

	private ButtonGroupBD getButtonGrp()
	{
		// The order matters: index 0 is Add and index 1 is Remove, and the rest of the class finds
		// Remove by index 1.
		srcButtons = new ButtonBD[] {
				/*Add button anonymous inner class */
				new StdButtonBD(ButtonType.ADD)
				{
					public void m$action() throws Exception
					{
						// The services group opens this same dialog with 1 instead of 0.
						ASRAddDlg dlg = new ASRAddDlg(device, 0);
						dlg.open();
					}
				},
				/*Remove button anonymous inner class*/
				new ButtonBD()
				{
					public void m$action () throws Exception
					{
						int row = srcGrpTable.getSelectedRow();
						// A deep copy is edited, so the controller's own object is changed only
						// through replaceSourceGroup.
						SourceGroup src = (SourceGroup)Cloner.deepClone(sgCtrl.getSourceGroup(srcGrpTable.getSelectedSourceGroup()));
						/*Update as non-redundant*/
						src.setRedundantIndex(0);
						sgCtrl.replaceSourceGroup(src);
						// The count is read after the replace. With 0 rows left, Remove is
						// disabled. Otherwise the same row index is selected again, or the row
						// before it when the removed row was last; for example, removing row 4
						// leaves 4 rows, so row 3 is selected.
						int max_row = srcGrpTable.getRowCount();
						if(max_row == 0)
						{
							srcButtons[1].setEnabled(false);
							return;
						}
						if(max_row == row)
							srcGrpTable.setSelectedRow(--row);
						else
							srcGrpTable.setSelectedRow(row);
					}
				}
		};

		// The plain ButtonBD has no standard label, so it gets one here. It starts disabled until
		// a row is selected.
		srcButtons[1].setLabel("Remove");
		srcButtons[1].setEnabled(false);
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(srcButtons);
		return btnGrp;
	}
}
