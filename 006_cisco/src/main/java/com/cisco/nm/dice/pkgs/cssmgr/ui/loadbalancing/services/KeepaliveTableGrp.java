/*
 * Builds the named-keepalive panel: a table of keepalives with Add, Edit and Delete buttons above
 * a details group that shows the selected keepalive. Selecting a row fills the details through
 * updatebottomgroup and enables Edit and Delete. Add and Edit open a KeepaliveDlg, and Delete asks
 * the KeepaliveController to remove the keepalive. A listener registered on the controller updates
 * the table when keepalives are added or removed, so the table follows the model rather than the
 * dialogs. The table, buttons and details group are created in constructUI before the listener is
 * registered.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepalivesListener;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.collections.Checkpoint;

public class KeepaliveTableGrp extends GroupBD
{
    Device				_device;
	KeepaliveController	_keepaliveModel;
	Keepalive			_kalive;

    private GroupBD 	_upperGroup;
	private GroupBD     _bottomGroup;
	private GroupBD	    details;
	private ButtonBD[]  _buttons; 
	private StdButtonBD _add;
	private StdButtonBD _edit;
	private StdButtonBD _delete;
	
	private KeepaliveTable 	 _table;
	private KeepaliveGrp _kaliveGrp;

	KeepalivesListener _listener;
	

    /**
     * The UI is built first because the listener created below reads _table, and the listener is
     * registered only after the table exists.
     */
    public KeepaliveTableGrp(KeepaliveController keepaliveModel)
    {
		_keepaliveModel	= keepaliveModel;
		constructUI();
		setHelpTag("viewing_named_keep_alives_main");

		// -- part of listening for model changes
		_listener = new KeepalivesListener()
		{
			public void elementAdded(Keepalive k)
			{
				// Repopulates the whole table, then selects the new keepalive's row by looking up
				// its name in the name column.
				_table.populateKeepaliveTable();  
				_table.setSelectedRow(_table._name.getRowIndex(k.getKeepaliveName()));
			}
			public void elementRemoved(Keepalive k)
			{
				// Removes only the row whose name matches, instead of repopulating the table.
				_table.removeRow(_table._name.getRowIndex(k.getKeepaliveName()));
				_table.refresh();
			}
			// Both checks return Checkpoint.allowQuietly() for any keepalive, so this panel puts
			// no condition on model changes.
			public Checkpoint checkAddElement(Keepalive k)
			{
				return Checkpoint.allowQuietly();
			}
			public Checkpoint checkRemoveElement(Keepalive k)
			{
				return Checkpoint.allowQuietly();
			}
		};

		_keepaliveModel.addListener(_listener);

		// ---- end of "listen for model changes" part 
    }

    void constructUI()
    {
		_upperGroup = new GroupBD();
		_bottomGroup = new GroupBD();
		_bottomGroup.setLabel("Details");
        
		// Row selection handler: it reads the name from column 0 of the selected row, shows that
		// keepalive's details and enables Edit and Delete. Any exception raised while reading the
		// row or updating the details is caught and dropped, so the buttons are not enabled in
		// that case.
		_table = new KeepaliveTable(_keepaliveModel) {
			public void g$onSelect()
			{
				try {
					int selectedRow = _table.getSelectedRow();
					String selectedKeepalive = null;
					selectedKeepalive = _table.getValueAt(selectedRow, 0).toString();
					updatebottomgroup(selectedKeepalive);

					_edit.setEnabled(true); _delete.setEnabled(true);
					
				} catch (Exception e) {
				}				
			}
		};
		_table.populateKeepaliveTable();
		_upperGroup.add(_table);
		_upperGroup.add(constructButtons());

		
		_kaliveGrp = new KeepaliveGrp(_keepaliveModel);
		details=_kaliveGrp.constructKeepaliveGrp();
		_bottomGroup.add(details);
		_bottomGroup.setBorderDepressed(true);
		
		GroupBD grp = new GroupBD();
		// Both groups span the full width, and the 0.8 and 0.2 vertical weights give the table
		// group four times as much of any extra height as the details group.
		grp.add(_upperGroup,      new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1)
			.setWeightx(1.0).setWeighty(0.8).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		grp.add(_bottomGroup,new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1)
			.setWeightx(1.0).setWeighty(0.2).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		grp.setLabel("Named Keepalives");
		add(grp,  GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));
		// Only a null name list is treated as empty: it clears the details and disables Edit and
		// Delete. Any non-null array, even one of length zero, selects the first row.
		if(_keepaliveModel.getAllKeepaliveNames() != null)
			 _table.setSelectedRow(0);
		else 
		{
			updatebottomgroup((String)null);
			
			_edit.setEnabled(false); _delete.setEnabled(false);
		}

    }

	private GroupBD constructButtons()
	{

		_add = new StdButtonBD(ButtonType.ADD)
		{
			public void m$action() throws DiceException
			{
				addKeepalive();
			}
		};

		_edit = new StdButtonBD(ButtonType.EDIT)
		{
			public void m$action() throws DiceException
			{
				// With a selected row, Edit passes the result of cloneKeepalive() on the keepalive
				// named in column 0. With no selection (-1), it shows a warning instead.
				if (_table.getSelectedRow() != -1)
					editKeepalive(_keepaliveModel.getKeepalive(_table.getSelectedRowValue()[0].toString()).cloneKeepalive());
				else
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
		             getEngineIf().getMainFrame(),
		             "Keepalive", "No Row Selected");

			}
		};

		_delete = new StdButtonBD(ButtonType.DELETE)
		{
			public void m$action() throws DiceException
			{
				if (_table.getSelectedRow() != -1)
					deleteKeepalive();
				else
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
		             getEngineIf().getMainFrame(),
		             "Keepalive", "No Row Selected");
			}
		};
		
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[]  _btn = new ButtonBD[3];
		_btn[0]=_add; _btn[1]=_edit; _btn[2]=_delete;
	        buttons.add(_btn);
		return buttons;
	    
	}

	/**
	 * A null name resets the label to "Details" and clears the fields. Otherwise the label becomes
	 * "Details of " plus the name, and the keepalive is looked up by name, kept in _kalive and
	 * shown. The group is refreshed in both cases so the new label is drawn.
	 */
	private void updatebottomgroup(String name)
	{
		if(name == null)
		{
			 _bottomGroup._label= "Details";
			 _kaliveGrp.clearGroup();
			 _bottomGroup.refresh();
			 return;
		}
		
		_bottomGroup._label="Details of "+name;
		_kalive = _keepaliveModel.getKeepalive(name);
		_kaliveGrp.updatekeepalive(_kalive);
		_bottomGroup.refresh();
      	
	}
	
	/**
	 * The dialog receives the controller, and this method does nothing with its outcome. In this
	 * panel, the table changes only when the listener hears of an addition.
	 */
	private void addKeepalive()
    {
		KeepaliveDlg add = new KeepaliveDlg(_keepaliveModel, false);
        add.open();
    }
    
    private void editKeepalive(Keepalive keepalive)
    {
		int row = _table.getSelectedRow();
		String namebeforeedit = _table.getValueAt(row,0).toString();
		KeepaliveDlg edit = new KeepaliveDlg(_keepaliveModel,keepalive, false);
        edit.open();
    }

	/**
	 * Asks for confirmation, then deletes by the name in column 0. A DiceException is shown as an
	 * error and returns early, leaving the selection unchanged.
	 */
	private void deleteKeepalive()
	{
		int row =  -1; int max_row=0;
		row = _table.getSelectedRow();
		String todelete = _table.getValueAt(row,0).toString();
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Keepalive", "Are you sure that you want to delete "+todelete+" ?");
		if (action == UIDMessageDialog.YES_CLICKED)
		{
			try{  _keepaliveModel.deleteKeepalive(todelete);}
			catch(DiceException de)
			{
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Keepalive Error", de.getMessage());
				return;
			}
			// A null name list after the delete means no keepalives remain, so the details are
			// cleared and Edit and Delete are disabled.
			if(_keepaliveModel.getAllKeepaliveNames() == null)
			{
				updatebottomgroup((String)null);
			
				_edit.setEnabled(false); _delete.setEnabled(false);
			}
			else {
			// If the deleted index equals the new name count, the deleted row was the last, so the
			// row above it is selected. Otherwise the same index is selected again. Example: with
			// three keepalives, deleting index 2 leaves 2 names, so index 1 is selected. Deleting
			// index 0 selects index 0, which is now the former second row.
			max_row = _keepaliveModel.getAllKeepaliveNames().length;
			if(row == max_row) // i.e if deleted row is last row
				_table.setSelectedRow(--row);
			else
				_table.setSelectedRow(row);
		}
	}
	}
}
