/*
 * Builds the real-server panel for one device. It shows a table of the servers held in the
 * device's real-server model, a row of add, edit, delete and admin-status buttons, and a details
 * area below that is rebuilt for the selected row. Selection changes go from the table's
 * g$onSelect into updatebottomgroup, which replaces the details group, and also turn the
 * row-dependent buttons on or off. Add and delete change the model first, then bring the table and
 * selection back in line with it.
 */
package com.cisco.nm.dice.pkgs.features.rserver.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.Status;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.pkgs.itascamgr.ui.wizards.SLBWizard;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class RealServerTableGrp extends GroupBD{

    Device _device;
    AbstractRealServerModel _arsDM;
    RealServerTable _rsTbl;
    GroupBD _uppergroup;
    GroupBD _bottomgroup;
    GroupBD _detailsgroup;
    GroupBD _loggroup;

    StdButtonBD _add;
    StdButtonBD _edit;
    StdButtonBD _delete;
    /**
     * Details group now shown in the bottom group. It stays null until the first update and is
     * released before each replacement.
     */
    GroupBD detailGrp;
    MenuButtonBD _setMenu;
    ActionMenuItemBD _inser;
    ActionMenuItemBD _outser;

	public RealServerTableGrp(Device device)
    {
		_device = device;
		_arsDM = (AbstractRealServerModel)_device.getModel(AbstractRealServerModel.class);
		// The UI is built only after the model reports CONSTRUCTED. A failure here is only
		// printed, and construction goes on.
		try {
			_arsDM.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
        constructUI();
    }
	 public void g$onDisplay(){
		 int maxRow;
		 // Selects the first row whenever the collection holds at least one server. With an empty
		 // collection nothing is selected, and any exception is ignored so display still goes on.
		 try {
			 maxRow = this._arsDM.getRealServerCollection().size();
             if(maxRow>=1)
                 _rsTbl.setSelectedRow(0);
		 } catch (Exception e) {
		 }
	 }

	void constructUI()
    {
        _uppergroup = new GroupBD();
        _bottomgroup = new GroupBD();
        _bottomgroup.setLabel("Details");
        _bottomgroup.setBorderDepressed(true);

        _rsTbl = new RealServerTable(_arsDM){

            public void g$onSelect(){
                String selRealName;
                // Column 0 of the selected row holds the server name used to look up details. Row
                // -1 means no selection and gives an empty details group.
                try {  int selectedRow = RealServerTableGrp.this._rsTbl.getSelectedRow();
                    if(selectedRow!=-1) {
                        selRealName = RealServerTableGrp.this._rsTbl.getSelectedRowValue()[0].toString();
                        RealServerTableGrp.this.updatebottomgroup(selRealName);
                    }
                    else{
                        RealServerTableGrp.this.updatebottomgroup(null);
                    }
                } catch (Exception ex) {}
                 
                // These are enabled only while a row is selected; row -1 disables them.
                boolean rowSelected = RealServerTableGrp.this._rsTbl.getSelectedRow() != -1;
                RealServerTableGrp.this._delete.setEnabled(rowSelected);
                RealServerTableGrp.this._edit.setEnabled(rowSelected);
                RealServerTableGrp.this._setMenu.setEnabled(rowSelected); 
            }
			// The table's own action runs the same edit() as the Edit button.
			public void m$action() {
				RealServerTableGrp.this.edit();
			}
        };
        _uppergroup.add(_rsTbl);
        _rsTbl.populate();
        _uppergroup.add(constructButtons());
        // The table and buttons take grid row 0 with vertical weight 0.9, and the details area
        // takes row 1 with weight 0.2, so the table gets most of the spare height.
        add(_uppergroup,
				new LayoutConstraints()
						.setGridx(0)
						.setGridy(0)
						.setWeightx(1)
						.setWeighty(0.9)
						.setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.BOTH));
        add(_bottomgroup,
				new LayoutConstraints()
						.setGridx(0)
						.setGridy(1)
						.setWeightx(0)
						.setWeighty(0.2)
						.setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.BOTH));
        // With no row selected after populate, the details area still gets an empty details group
        // instead of staying blank.
        if(_rsTbl.getSelectedRow() == -1){
            updatebottomgroup(null);
        }

    }
	ButtonGroupBD constructButtons()
    {
		_add = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				RealServerTableGrp.this.add();
			}
		};
		_edit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
				RealServerTableGrp.this.edit();
			}
		};
        // Edit, Delete and the status menu start disabled; g$onSelect turns them on once a row is
        // selected.
        _edit.setEnabled(false);
		_delete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				RealServerTableGrp.this.delete();
			}
		};
        _delete.setEnabled(false);

        _setMenu = new MenuButtonBD();
        _setMenu.setLabel("Set AdminStatus");
        _setMenu.setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));

		// Each status menu item opens a setup wizard for this device at 700 by 500 with the wizard
		// image. The item's text comes from the matching Status description assigned to _alias.
		_inser = new ActionMenuItemBD() {
                    public void m$action() throws Exception {
  	WizardBD slbwiz = new SLBWizard(RealServerTableGrp.this._device);
	slbwiz._image =  Descr.getInstance().getResource("images/slb_setup_wiz.gif");
	slbwiz.setSize(700,500);

	slbwiz.open();
                    }
                };
        _inser._alias = Status.IS.getDescr();

        _outser = new ActionMenuItemBD() {
                    public void m$action() throws Exception {
  	WizardBD slbwiz = new SLBWizard(RealServerTableGrp.this._device);
	slbwiz._image =  Descr.getInstance().getResource("images/slb_setup_wiz.gif");
	slbwiz.setSize(700,500);

	slbwiz.open();
                    }
                };
        _outser._alias = Status.OOS.getDescr();
        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
        menuItems[0] = _inser;
        menuItems[1] = _outser;

        MenuBD setStatusMenu = new MenuBD();
        setStatusMenu._items = menuItems;
        _setMenu._menu = setStatusMenu;
        _setMenu.setEnabled(false);

		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[] _btn = {_add, _edit, _delete, _setMenu};
		buttons.add(_btn);
		return buttons;

    }
	/**
	 * The dialog adds the server to the model on OK; the table is then filled again and the new
	 * server's row selected.
	 */
	void add(){
		RealServerDlg dlg = new RealServerDlg(_device);
		dlg.open();
		// Any action code other than 0 returns at once and leaves the table and selection
		// unchanged.
		if (dlg.getAction() != 0)
			return;
		_rsTbl.populate();
		// The new row is found by name in the _rsname column, because its position after populate
		// is not known here.
		_rsTbl.setSelectedRow(_rsTbl._rsname, dlg._real.get_rsname());
	}
	void edit(){
	}
	void delete() {
	    String name = null;
        int row = -1;
        row = _rsTbl.getSelectedRow();
        if(row == -1)
            return;
        name = _rsTbl.getValueAt(row,0).toString();

        // Only NO_CLICKED cancels; any other result of this question dialog goes on to delete the
        // server named in column 0.
        int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
									getEngineIf().getMainFrame(), "Delete Real Server", "Do you want to delete real server " + name + " ?");
        if(action == UIDMessageDialog.NO_CLICKED)
            return;
        try{
            // The model is changed before the table, so if removal throws, the row stays and only
            // the error message is shown.
            _arsDM._realServers.remove(name);
        } catch (Exception ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
									getEngineIf().getMainFrame(), "Delete Real Server", ex.getMessage());
            return;
        }
        _rsTbl.removeRow(row);
        _rsTbl.refresh();

        // The remaining count comes from the model. Selection moves to the row above the deleted
        // one, or stays at 0 when the first row was removed. Deleting row 2 of 4 selects row 1;
        // deleting row 0 selects the server that moved up into row 0. With no servers left, the
        // details area is emptied.
        int maxRow = _arsDM._realServers.size();
        if(maxRow>=1){
            if(row==0){
                _rsTbl.setSelectedRow(row);
            } else{
                row = row - 1;
                _rsTbl.setSelectedRow(row);
            }
        } else{
            updatebottomgroup(null);
        }
                // Edit and Delete stay enabled only while at least one server remains.
                _delete.setEnabled((maxRow>=1));
                _edit.setEnabled((maxRow>=1));
            }
	/**
	 * Details are filled only when a name is given and the model returns a server for it.
	 * Otherwise the details group gets a null server with populate false. Each call also replaces
	 * _detailsgroup.
	 */
	GroupBD constructDetails(String selRealName){
	            _detailsgroup = new GroupBD();
                _detailsgroup._layoutMode = Orientation.HORIZONTAL;
		            RealServer rs = null;
                boolean populate = false;
                if(selRealName == null)
                    populate = false;
                else{
                    rs = _arsDM.getRealServer(selRealName);
                    if(rs!=null)
                        populate = true;
                }
                _detailsgroup.add(new RealServerDetailsGrp(_device, _arsDM, rs, populate));

                return _detailsgroup;
	}
	void updatebottomgroup(String selRealName){
                if(detailGrp!=null){
                    // The previous details group is released through the engine and dropped before
                    // the bottom group is cleared. After each update the bottom group therefore
                    // holds exactly one details group.
                    _bottomgroup.getEngineIf().clearInstance(detailGrp);
                    detailGrp = null;
                }

                _bottomgroup.clear();

                detailGrp = constructDetails(selRealName);
                _bottomgroup.add(detailGrp);
                _bottomgroup.refresh();
	}

}
