/*
 * Builds and drives a tabbed dialog that adds or edits one ServerFarm object in place, with tabs
 * for general and NAT settings, real servers, health checks and probes, and redirect virtual
 * servers. The constructor builds the two tables first, then the tab groups that embed them, and
 * in edit mode copies the farm's values into the widgets. Real server, probe and redirect server
 * actions open child dialogs and change _sfarm at once, then reload the matching table from the
 * farm. doOK copies the remaining widget values into _sfarm and hands it to the server farm model
 * as an add or an edit.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.Natpool;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.FailActionType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.PredictorType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RedVserver;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps.MapAddDlg;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.natpool.NATPoolDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * ServerFarmDlg dialog component
 *
 */
public class ServerFarmDlg extends DialogBD {

    /**
     * Device whose SystemModel is read once in the constructor; it is also passed to every child
     * dialog.
     */
    Device _device;
    ServerFarmModel _sfModel;
    RealServerModel _rsModel;
    SystemModel _sysModel;
    MapModel _mpModel;
    NatpoolModel _poolModel;
    /**
     * Pool names read once at construction; the NAT pool selector re-reads the pool model each
     * time it is used.
     */
    String[] _pools;
    /**
     * The farm being edited; every child dialog and table works on this same object, so their
     * changes are already on it before doOK runs.
     */
    public ServerFarm _sfarm;

    public StringFieldBD _name;
    ComboFieldBD _pred;
    ComboFieldBD _faction;
    ComboFieldBD _addrType;
    NetmaskComboField _mask;
    BooleanFieldBD _snat;
    BooleanFieldBD _cnat;
    BooleanFieldBD _srcmac;
    IntegerFieldBD _retryCount;
    IntegerFieldBD _retryInterval;
    SelectorFieldBD _cnatPool;
    SelectorFieldBD _rcmap;
    /**
     * Predictor chosen when the General tab was built: the farm's own in edit mode, round robin
     * otherwise.
     */
    PredictorType ptype;

    TableBD _probeTbl;
    StringColumnBD _pbName;
    StdButtonBD _addpb;
    StdButtonBD _deletepb;

    GroupBD _addrTypegroup;
    /**
     * Boolean variant; _bValue holds the checkbox state, and its single group holds the two retry
     * fields.
     */
    VariantBD _healthCheck;
    ComboValue _healthComboVal;

    public RealsTable _rsTbl;
    MenuButtonBD _addrs;
    ActionMenuItemBD _addnewReal;
    ActionMenuItemBD _addexistReal;
    ActionMenuItemBD _addmultipleReals;
    StdButtonBD _editrs;
    StdButtonBD _deleters;

    RVserverTable _rvserverTbl;
    StdButtonBD _addrv;
    StdButtonBD _editrv;
    StdButtonBD _deleterv;

    VariantBD _sfarmAdd;
    ComboValue _sfarmAddVal;

    /**
     * When false, the back-end SSL checkbox is never placed in the NAT group and its value is
     * never read or written.
     */
    boolean _isBkSSLSupported;

    /**
     * _isCloned selects how deleteReal removes a real; _isEdit makes the name read-only and makes
     * doOK call editServerFarm instead of addServerFarm.
     */
    boolean _isCloned, _isEdit;

    /**
     * Creates the dialog for adding or editing a server farm
     */
    public ServerFarmDlg(Device device,
			ServerFarmModel sfModel,
			RealServerModel rsModel,
			MapModel mpModel,
			NatpoolModel poolModel,
			ServerFarm sfarm,
			boolean isCloned,
			boolean isEdit) {

		// Models are stored before constructTables and constructUI because the group builders and
		// selector menus read them.
		_device = device;
		_sfModel = sfModel;
		_rsModel = rsModel;
		_mpModel = mpModel;
		_poolModel = poolModel;

		_pools=_poolModel.getPoolNames();

		_sfarm = sfarm;
		_isCloned = isCloned;
		_isEdit = isEdit;

		// The system model is only used to learn whether back-end SSL is supported, which decides
		// the NAT group layout built next.
		_sysModel = (SystemModel)_device.getModel(SystemModel.class);

		_isBkSSLSupported = _sysModel.isBackendSSLSupported();

		// Tables must exist before constructUI, since the Real Servers and Redirect tab groups add
		// _rsTbl and _rvserverTbl directly.
		constructTables();
		constructUI();

		// populatePage writes into widgets created by constructUI, so it must run after it; add
		// mode keeps the defaults set during construction.
		if (_isEdit && _sfarm != null) {
			_title = "Edit Server Farm";
			setHelpTag("edit_server_farm");

			// init page
			populatePage();
		} else {
			_title = "Add Server Farm";
			setHelpTag("add_server_farm");
		}
		setSize(500, 320);
	}

	/**
	 * Construct the tables in the dialog page
	 */
	public void constructTables() {
		/**
		 * Real Server Table
		 */
		_rsTbl = new RealsTable(_sfarm, false) {
			// Any selection enables edit and delete; this handler never disables them, so
			// deleteReal and the tab display hook do that.
			public void g$onSelect() {
				_deleters.setEnabled(true);
				_editrs.setEnabled(true);
			}

			// Double-click style action on a row reuses the Edit button's path.
			public void m$action() throws Exception {
				editReal();
			}
		};

		/**
		 * Redirect VServer Table
		 */
		_rvserverTbl = new RVserverTable(_sfarm) {
			public void g$onSelect() {
				_deleterv.setEnabled(true);
				_editrv.setEnabled(true);
			}

			public void m$action() {
				editRvserver();
			}
		};
	}

    /**
     * Construct the entire dialog page
     */
    public void constructUI() {
    	this.constructDialogPages();
    	this.constructDialogButtons();
	}

	private void constructDialogButtons()
	{
    	this._buttons = new ButtonBD[] {
			new StdButtonBD( ButtonType.OK ),
			new StdButtonBD( ButtonType.CANCEL ),
			new StdButtonBD( ButtonType.HELP )
 		};
	}

	/**
	 * Runs when the dialog is shown and re-syncs enabled states that are not set at construction.
	 * Retry fields follow the health checkbox, the mask group only applies to "Hash Address", and
	 * the pool selector follows whether the farm already has a pool name, not the Client NAT
	 * checkbox.
	 */
	public void g$onDisplay() {
		_retryCount.setEnabled(_healthCheck._bValue);
		_retryInterval.setEnabled(_healthCheck._bValue);
		_addrTypegroup.setEnabled(_pred.getStringVal().equals("Hash Address"));
		_cnatPool.setEnabled(_sfarm.getNatPoolName() != null);
		if(_isBkSSLSupported){
			_srcmac.setEnabled(_sfarm.getServerNATStatus());
		}
	}

	/**
	 * Creates our dialog page
	 */
	void constructDialogPages() {
		// Tab labels in this order must match the group indexes 0 to 3 filled below.
		_sfarmAddVal = new ComboValue();
		_sfarmAddVal.add(new String [] {
			"General",
			"Real Servers",
			"Health Checkup",
			"Redirect Virtual Server"
		});

		_sfarmAdd = new VariantBD();
		_sfarmAdd._type = VariantType.TAB;
		_sfarmAdd._value = _sfarmAddVal;
		_sfarmAdd.setLabel( "Server Farm" );
		_sfarmAdd._alias = "Server Farm";
		_sfarmAdd._groups = new GroupBD[4];

		try	{
			_sfarmAdd._groups[0] = construct_generalgroup();
			_sfarmAdd._groups[1] = construct_realgroup();
			_sfarmAdd._groups[2] = construct_failgroup();
			_sfarmAdd._groups[3] = construct_redirectgroup();
		}
		catch (Exception ex) {
		}

		// Opens the dialog on the General tab.
		_sfarmAdd.i$setCurrIdx(0);
		this.add(_sfarmAdd);
	}

    GroupBD construct_generalgroup() {
	GroupBD group = new GroupBD();
	group.setLabel("General");

	_name = new StringFieldBD();
	_name.setAlias("Name");
	_name.setWidth("XXXXXXXXXXXXXXX");
	// The name identifies the farm, so it cannot change while editing; doOK only calls setName in
	// add mode.
	if (_isEdit) {
	    _name._options.incl(FieldOption.READONLY);
	}
	group.add(_name);

	GroupBD predgroup = new GroupBD();
	predgroup.setLabel("Predictor");

	// Enabling the address type and mask only for "Hash Address" matches doOK, which saves them
	// only for the hash_address predictor.
	_pred = new ComboFieldBD() {
		public void g$onChange() {
		    if (getStringVal().equals("Hash Address")) {
			_addrTypegroup.setEnabled(true);
		    } else {
			_addrTypegroup.setEnabled(false);
		    }
		}
	    };

	// Combo choices come from the farm, so _sfarm must be non-null even in add mode.
	_pred.add(_sfarm.getPredictorTypeAsStr());
	_pred.setAlias("Load-balancing Algorithm");
	_pred.setWidth("Least Connections");
	_pred.setLabelWidth("Load-balancing algorithm  ");

	if (_isEdit) {
	    _pred.setVal(_sfarm.getPredictor().getDescr());
	    ptype = _sfarm.getPredictor();
	} else {
	    _pred.setVal(PredictorType.roundrobin.getDescr());
	    ptype = PredictorType.roundrobin;
	}
	_pred._options.incl(FieldOption.UNEDITABLE);

	_addrTypegroup = new GroupBD();
	_addrTypegroup._layoutMode = Orientation.HORIZONTAL;
	_addrType = new ComboFieldBD();
	_addrType.add(_sfarm.getMaskTypeAsStr());
	_addrType.setAlias("Mask Type");
	_addrType.setWidth("Destination    ");
	_addrType.setLabelWidth("Load Balancing Algorithm ");
	_addrType._options.incl(FieldOption.UNEDITABLE);
	_addrTypegroup.add(_addrType);

	_mask = new NetmaskComboField();
	// Default host mask for new farms; populatePage replaces it with the farm's mask or an empty
	// string.
	_mask.setVal("255.255.255.255");
	_mask.setWidth("255.255.255.255   ");
	_addrTypegroup.add(_mask);

	predgroup.add(_pred);
	predgroup.add(_addrTypegroup);
	group.add(predgroup);

	// Configuring the NAT options
	GroupBD natgroup = new GroupBD();

	// Field 0 makes a NAT pool selector; in edit mode the farm's current pool, if any, is shown
	// and the Clear item is enabled.
	if (_isEdit) {
	    _cnatPool = getSelectorFieldBD(0,
					   "Pool",
					   "Client NAT Pool Selector",
					   "Select a Client NAT Pool",
					   "Name",
					   _sfarm.getNatPoolName());
	} else {
	    _cnatPool = getSelectorFieldBD(0,
					   "Pool",
					   "Client NAT Pool Selector",
					   "Select a Client NAT Pool",
					   "Name",
					   null);
	}

	// Back-end SSL only makes sense with server NAT, so unchecking Server NAT disables the SSL
	// checkbox.
	_snat = new BooleanFieldBD() {
		public void g$onChange() {
		    _srcmac.setEnabled(getVal());
		}
	    };
	_snat.setAlias("Server NAT");
	_snat.setVal(true);

	// Created even when back-end SSL is unsupported so that the Server NAT listener and
	// g$onDisplay never touch a null field.
	_srcmac = BooleanFieldBD.create("Back-end SSL Encryption", false);

	// The pool selector is usable only while Client NAT is checked; doOK then requires a pool
	// name.
	_cnat = new BooleanFieldBD() {
		public void g$onChange() {
		    _cnatPool.setEnabled(getVal());
		}
	    };

	_cnat.setAlias("Client NAT");
	_cnat.setVal(false);

	// Grid layout: row 0 holds Server NAT and optional SSL at column 4, row 1 holds Client NAT and
	// its pool selector at column 4.
	natgroup.add(_snat,
		     new LayoutConstraints().
		     setGridx(0).
		     setGridy(0).
		     setAnchor(AnchorType.NORTHWEST).
		     setInsets(0, 0, 0, 0));

	if (_isBkSSLSupported) {
	    natgroup.add(_srcmac,
			 new LayoutConstraints().
			 setGridx(4).
			 setGridy(0).
			 setAnchor(AnchorType.NORTHWEST).
			 setInsets(0, 0, 0, 0));

	}

	natgroup.add(_cnat,
		     new LayoutConstraints().
		     setGridx(0).
		     setGridy(1).
		     setAnchor(AnchorType.NORTHWEST).
		     setInsets(0, 0, 0, 0));

	natgroup.add(_cnatPool,
		     new LayoutConstraints().
		     setGridx(4).
		     setGridy(1).
		     setAnchor(AnchorType.NORTHWEST).
		     setInsets(0, 5, 0, 0));

	natgroup.setLabel("NAT");
	group.add(natgroup);

	return group;
    }

    public GroupBD construct_realgroup() {
	GroupBD group = new GroupBD();
	group.setLabel("Real Servers");
	group.add(_rsTbl);
	group.add(constructRTButtons());
	return group;
    }

    GroupBD construct_failgroup() {
	GroupBD group = new GroupBD();
	group.setLabel("Health Checkup");
	group._layoutMode = Orientation.HORIZONTAL;

	GroupBD failgroup = new GroupBD();

	_faction = new ComboFieldBD();
	// Fail action choices come from the farm; the combo is uneditable, so only these strings reach
	// getFailActionType in doOK.
	_faction.add(_sfarm.getFailActionAsStr());
	_faction.setAlias("Fail Action");
	_faction.setWidth("XXXXXXXXXXXX");
	_faction.setLabelWidth("Number of Retries            ");
	if (_isEdit) {
	    _faction.setVal(_sfarm.getfaction().getDescr());
	} else {
	    _faction.setVal(FailActionType.none.getDescr());
	}
	_faction._options.incl(FieldOption.UNEDITABLE);
	failgroup.add(_faction);

	// Field 1 makes a return code map selector filled from maps of type "retcode".
	if (_isEdit) {
	    _rcmap = getSelectorFieldBD(1,
					"Return Code Map",
					"Return Code Map Selector",
					"Select a Return Code Map",
					"Name",
					_sfarm.getRCMapName());
	} else {
	    _rcmap = getSelectorFieldBD(1,
					"Return Code Map",
					"Return Code Map Selector",
					"Select a Return Code Map",
					"Name",
					null);
	}

	failgroup.add(_rcmap);

	GroupBD healthgroup = new GroupBD();
	_healthComboVal = new ComboValue();
	_healthComboVal.add("Inband health checkup");

	// Toggling inband health checkup enables or disables both retry fields; doOK only validates
	// and saves them while it is checked.
	_healthCheck = new VariantBD() {
		public void g$onChange() {
		    if (_healthCheck._bValue) {
			_retryCount.setEnabled(true);
			_retryInterval.setEnabled(true);
		    } else {
			_retryCount.setEnabled(false);
			_retryInterval.setEnabled(false);
		    }
                }
            };

	_healthCheck._type = VariantType.BOOLEAN;
	_healthCheck._value = _healthComboVal;
	_healthCheck.setLabel( "Inband health checkup" );
	_healthCheck._alias = "Inband health checkup";
	// Starts unchecked; populatePage sets _bValue from the farm without firing this listener, so
	// g$onDisplay re-syncs the retry fields.
	_healthCheck._bValue = false;

	_retryCount = new IntegerFieldBD();
	_retryCount.setAlias("Number of Retries");
	_retryCount.setWidth("XXXXXXX");
	_retryCount.setLabelWidth("Number of Retries       ");

	_retryInterval = new IntegerFieldBD();
	_retryInterval.setAlias("Retry Interval (sec.)");
	_retryInterval.setWidth("XXXXXXX");
	_retryInterval.setLabelWidth("Number of Retries       ");

	healthgroup.add(_retryCount);
	healthgroup.add(_retryInterval);

	_healthCheck._groups = new GroupBD[1];
	try {
	    _healthCheck._groups[0] = healthgroup;
	} catch (Exception e) {
	}

	// Shows the only group, the retry fields, under the checkbox.
	_healthCheck.i$setCurrIdx(0);

	failgroup.add(_healthCheck);
	GroupBD probegroup = new GroupBD();
	probegroup.add(constructProbeTable());
	probegroup.add(constructProbeButtons());
	probegroup.setLabel("Associated Probes");
	group.add(failgroup);
	group.add(probegroup);
	return group;
    }

    GroupBD construct_redirectgroup() {
	GroupBD group = new GroupBD() {
		// Every time the Redirect tab is shown the table is reloaded from the farm, and edit and
		// delete stay disabled until g$onSelect sees a new selection.
		public void g$onDisplay() {
		    _rvserverTbl.populateTable();
		    refresh();
		    _deleterv.setEnabled(false);
		    _editrv.setEnabled(false);
		}
	    };

	group.setLabel("Redirect Virtual Server");
	group.add(_rvserverTbl);
	group.add(constructRVserverButtons());

	return group;
    }

    public TableBD constructProbeTable() {
	_probeTbl = new TableBD() {
		public void g$onSelect() {
		    // A selected row of -1 means no selection, so delete is turned off.
		    if (_probeTbl.getSelectedRow() == -1) {
			_deletepb.setEnabled(false);
		    } else {
			_deletepb.setEnabled(true);
		    }
                }
            };

	_pbName = new StringColumnBD();
	_pbName.setLabel("Name");
	_probeTbl.add(_pbName);
	_probeTbl.setWidth("XXXXXXXXXXXXXXXXXXXXX");

	return _probeTbl;
    }

    /**
     * Row i gets the farm's i-th probe name; an empty probe array leaves the table empty.
     */
    public void populateProbeTable() {
	String[] pbs = _sfarm.getProbes();

	for (int row=0; row < pbs.length; row++) {
	    _pbName.setVal(row, pbs[row]);
	}
    }

    public ButtonGroupBD constructProbeButtons() {
	// Add opens the probe chooser; delete starts disabled until a row is selected.
	_addpb = new StdButtonBD( ButtonType.ADD ) {
            public void m$action() throws Exception {
                addProbe();
            }
        };

	_deletepb = new StdButtonBD( ButtonType.DELETE ) {
            public void m$action() {
                deleteProbe();
            }
        };

	_deletepb.setEnabled(false);

	ButtonGroupBD pbtns = new ButtonGroupBD(Orientation.HORIZONTAL);
	ButtonBD pbtn[] = { _addpb, _deletepb };
	pbtns.add(pbtn);
	return pbtns;

    }

    public ButtonGroupBD constructRTButtons() {

	// The Add button is a menu with three ways to add reals, listed with the named-real choice
	// first.
	_addrs = new MenuButtonBD();
	_addrs.setLabel("Add");

	_addnewReal = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                addReal(true);
            }
        };
	_addnewReal._alias = "Create Unnamed Real Server...";

	_addexistReal = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                addReal(false);
            }
        };
	_addexistReal._alias = "Select Named Real Server...";

	_addmultipleReals = new ActionMenuItemBD() {
             public void m$action() throws Exception {
                 addMultipleReals();
             }
         };
	_addmultipleReals._alias = "Add Multiple Real Servers...";

	// Menu order here is the order shown: select named, create unnamed, add multiple.
	ActionMenuItemBD[] addrsItems = new ActionMenuItemBD[3];
	addrsItems[0] = _addexistReal;
	addrsItems[1] = _addnewReal;
	addrsItems[2] = _addmultipleReals;

	MenuBD addRealMenu = new MenuBD();
	addRealMenu._items = addrsItems;
	_addrs._menu = addRealMenu;

	// Edit and delete start disabled and are enabled by the table's g$onSelect or after an add.
	_editrs = new StdButtonBD( ButtonType.EDIT ) {
            public void m$action() throws Exception {
                editReal();
            }
        };

	_editrs.setEnabled(false);

	_deleters = new StdButtonBD( ButtonType.DELETE ) {
            public void m$action() {
                deleteReal();
            }
        };

	_deleters.setEnabled(false);

	ButtonGroupBD rsbtns = new ButtonGroupBD(Orientation.HORIZONTAL);
	ButtonBD rsbtn[] = { _addrs,
			     _editrs,
			     _deleters
			   };
	rsbtns.add(rsbtn);
	return rsbtns;
    }

    ButtonGroupBD constructRVserverButtons() {

	// Same Add, Edit, Delete pattern as the real servers, with edit and delete enabled only once a
	// row is selected.
	_addrv = new StdButtonBD( ButtonType.ADD ) {
            public void m$action() throws DiceException {
                addRvserver();
            }
        };

	_editrv = new StdButtonBD( ButtonType.EDIT ) {
            public void m$action() {
                editRvserver();
            }
        };

	_editrv.setEnabled(false);

	_deleterv = new StdButtonBD( ButtonType.DELETE ) {
            public void m$action() {
                deleteRvserver();
            }
        };

	_deleterv.setEnabled(false);

	ButtonGroupBD rvsbtns = new ButtonGroupBD(Orientation.HORIZONTAL);
	ButtonBD rvsbtn[] = {
	    _addrv,
	    _editrv,
	    _deleterv
	};

	rvsbtns.add(rvsbtn);
	return rvsbtns;
    }

    void addProbe() throws Exception  {
	// The chooser gets the farm's current probes; action 0 means the user accepted it.
	ProbeDlg add = new ProbeDlg(_device, _sfarm.getProbes());
	add.open();

	if (add.getAction() == 0) {
	    Vector selValue = new Vector();
	    // The new Vector is replaced at once by the dialog's selection, which may be null.
	    selValue = add.selectedProbes;

	    if ((selValue == null) || selValue.isEmpty()) {
		return;
	    }

	    int count = selValue.size();
	    // Each chosen probe goes both into the farm and onto the end of the table, so doOK's later
	    // rebuild from the table matches the farm.
	    for (int i=0; i < count; i++) {
		// Add the probe into the (later retrieved) sfarm
		_sfarm.addProbe( selValue.elementAt(i).toString() );

		// Add the probe into the referenced table
		_pbName.appVal( selValue.elementAt(i).toString() );
	    }

	    _probeTbl.refresh();
	}
    }

    void deleteProbe() {
	int row = _probeTbl.getSelectedRow();
	if (row == -1) {
	    return;
	}

	// The farm loses the probe named in column 0 of the selected row before that row is removed
	// from the table.
	_sfarm.deleteProbe(_probeTbl.getValueAt(row, 0).toString());

	_probeTbl.removeRow(row);
	_probeTbl.refresh();

	// We can't delete nonexistent rows
	if (_probeTbl.getRowCount() == 0) {
	    _deletepb.setEnabled(false);
	}
    }

    void addReal(boolean isNewReal) throws Exception {
	// Checks the predictor currently picked in the combo, not the saved one, so a forward
	// predictor blocks adding reals even before OK.
	if (_sfarm.getPredictorType(_pred.getStringVal()) ==
	    PredictorType.forward) {
	    throw new DiceException(
		"Cannot create real server in a server farm using forward predictor");
	}

	// A fresh Reals object is filled by the child dialog, which adds it to _sfarm itself when
	// accepted.
	RealsDlg add = new RealsDlg(_device,
				    _sfarm,
				    _rsModel,
				    _sfarm.getRedVserverNames(),
				    new Reals(),
				    isNewReal,
				    _isCloned,
				    false);
	add.open();

	// refresh Real Server table
	if (add.getAction() == 0) {
	    _rsTbl.populateTable();

	    // Rebuilds the table key the way rows show reals: a real "web1" on port 80 becomes
	    // "web1:80", while port 0 stays "web1".
	    String name = add._rs.getName();
	    int port = add._rs.getPort();
	    if (port != 0) {
		name = name + ":" + port;
	    }

	    _rsTbl.setSelectedRow(_rsTbl._rname.getRowIndex(name));
	    _deleters.setEnabled(true);
	    _editrs.setEnabled(true);
	}
    }

    void addMultipleReals() throws Exception {
	RealsSelectorDlg asst = new RealsSelectorDlg(_device,
						     _sfarm,
						     _rsModel);
	asst.open();
	if (asst.getAction() == 0) {
	    // refresh Real Server table
	    _rsTbl.populateTable();

	    // select the last row
	    _rsTbl.setSelectedRow(_rsTbl.getRowCount() - 1);
	    _deleters.setEnabled(true);
	    _editrs.setEnabled(true);
	}
    }

    void editReal() throws Exception {
	int row = -1;
	String name = "";

	row = _rsTbl.getSelectedRow();
	if (row == -1) {
	    return;
	}

	try {
	    // Rows for port 0 show only the name, so when the shown name is not a real in the farm
	    // ":0" is added, turning "web1" into "web1:0".
	    name = _rsTbl.getValueAt( row, 0 ).toString();
	    if (!_sfarm.isRealExist(name)) {
		name = name + ":0";
	    }
	} catch (Exception ex) {
	    Log.printStackTrace(ex);
	}

	RealsDlg edit = new RealsDlg(_device,
				     _sfarm,
				     _rsModel,
				     _sfarm.getRedVserverNames(),
				     _sfarm.getReal(name),
				     false,
				     _isCloned,
				     true);
	edit.open();

	if (edit.getAction() == 0) {
	    _rsTbl.populateTable();
	    // Keeps the same row selected after the reload, assuming the edit did not change the row
	    // order.
	    _rsTbl.setSelectedRow(row);
	}
    }

    void deleteReal() {
	int row = -1;
	String name = "";

	row =_rsTbl.getSelectedRow();
	if (row == -1) {
	    return;
	}

	name =  _rsTbl._rname.getVal(row);

	// Asks for confirmation; only an explicit No cancels, other answers go on to delete.
	int action =
	    UIDMessageDialog.showErrorDialog(
		UIDMessageDialog.QUESTION,
		getEngineIf().getMainFrame(),
		"Delete Real Server",
		"Delete Real Server " + name + " ?");
	if (action == UIDMessageDialog.NO_CLICKED) {
	    return;
	}

	// Just remove the real from sfarm
	try {
	    if (!_sfarm.isRealExist(name)) {
		// a name shown without a port refers to port 0
		name = name + ":0";
	    }

	    // A cloned farm only drops the real from the farm object, while otherwise the farm's own
	    // name is passed as well.
	    if(_isCloned) {
		_sfarm.deleteReal(name);
	    } else {
		_sfarm.deleteReal(_sfarm.getName(), name);
	    }
	} catch (DiceException ex) {

	    // On failure the table and selection are left unchanged.
	    UIDMessageDialog.showErrorDialog(
		UIDMessageDialog.ERROR,
		getEngineIf().getMainFrame(),
		"Delete Real Server",
		ex.getMessage());
	    return;
	}

	_rsTbl.populateTable();

	// Counts reals left in the farm, not table rows, to choose the new selection.
	int maxRow = _sfarm.getRealsName().length;

	// Selects the row above the deleted one, so deleting row 3 selects row 2, while deleting row 0
	// keeps row 0, which now holds the next real.
	if (maxRow >= 1) {

	    if (row == 0) {
		_rsTbl.setSelectedRow(row);
	    } else {
		row = row - 1;
		_rsTbl.setSelectedRow(row);
	    }
	}

	// Edit and delete stay enabled only while at least one real remains.
	_deleters.setEnabled(maxRow >= 1);
	_editrs.setEnabled(maxRow >= 1);
    }

    void addRvserver() throws DiceException {
	// As with reals, the forward predictor chosen in the combo blocks adding redirect servers.
	if (_sfarm.getPredictorType(_pred.getStringVal()) ==
	    PredictorType.forward) {
	    throw new DiceException(
		"Cannot create redirect virtual server in a server farm " +
		"using forward predictor");
	}

	RVserverDlg add = new RVserverDlg(_device,
					  _sfarm,
					  new RedVserver(),
					  false);
	add.open();

	// refresh RV Server table
	if (add.getAction() == 0) {
	    _rvserverTbl.populateTable();

	    // The new row is found by the typed name trimmed and upper-cased, so " rv1 " is looked up
	    // as "RV1".
	    _rvserverTbl.setSelectedRow(_rvserverTbl._rvsname.getRowIndex(add._name.getVal().trim().toUpperCase()));
	    _deleterv.setEnabled(true);
	    _editrv.setEnabled(true);
	}
    }

    void editRvserver() {
	int row = -1;
	String name = "";

	row = _rvserverTbl.getSelectedRow();
	if (row == -1) {
	    return;
	}

	// The name in column 0 looks up the redirect server object handed to the edit dialog.
	name = _rvserverTbl.getValueAt( row, 0 ).toString();

	RVserverDlg edit = new RVserverDlg(_device,
					   _sfarm,
					   _sfarm.getRedVserver(name),
					   true);
	edit.open();

	if (edit.getAction() == 0) {
	    _rvserverTbl.populateTable();
	    _rvserverTbl.setSelectedRow(row);
	}
    }

    void deleteRvserver() {

	int row = -1;
	String name = "";

	row = _rvserverTbl.getSelectedRow();
	if (row == -1) {
	    return;
	}

	name = _rvserverTbl._rvsname.getVal(row);

	// Confirmation works as in deleteReal: only No cancels.
	int action =
	    UIDMessageDialog.showErrorDialog(
		UIDMessageDialog.QUESTION,
		getEngineIf().getMainFrame(),
		"Delete Redirect Virtual Server",
		"Delete Redirect Virtual Server " + name + " ?");
	if (action == UIDMessageDialog.NO_CLICKED) {
	    return;
	}

	// Just remove the redirect virtual server from sfarm
	try {
	    // Only the farm object changes here; on failure the error is shown and the table is left
	    // as it was.
	    _sfarm.deleteRedVserver(name);
	} catch (DiceException ex) {

	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                getEngineIf().getMainFrame(),
                "Delete Redirect Virtual Server",
                ex.getMessage());
	    return;
	}

	_rvserverTbl.populateTable();

	// Same reselection rule as deleteReal: the previous row, or row 0 when the first row was
	// deleted.
	int maxRow = _sfarm.getRedVserverNames().length;

	if (maxRow >= 1) {
	    if (row == 0) {
		_rvserverTbl.setSelectedRow(row);
	    } else {
		row = row - 1;
		_rvserverTbl.setSelectedRow(row);
	    }
	}

	_deleterv.setEnabled(maxRow >= 1);
	_editrv.setEnabled(maxRow >= 1);
    }

    /**
     * Copies the farm into widgets not already set during construction; predictor, fail action and
     * selector values were set by the group builders.
     */
    void populatePage() {
	_name.setVal(_sfarm.getName());
	_addrType.setVal(_sfarm.getAddressType().getDescr());

	// A farm without a mask shows an empty mask field instead of the default.
	if (_sfarm.getIPMask() != null) {
	    _mask.setVal(_sfarm.getIPMask().toString());
	} else {
	    _mask.setVal("");
	}

	_snat.setVal(_sfarm.getServerNATStatus());

	if (_isBkSSLSupported) {
	    _srcmac.setVal(_sfarm.getSourceMac());
	}

	String cpool = _sfarm.getNatPoolName();

	// Client NAT is checked exactly when the farm has a pool name; the pool selector already shows
	// that name.
	_cnat.setVal(cpool != null);

	populateProbeTable();

	// Setting _bValue directly does not run the checkbox listener; g$onDisplay applies the
	// matching enabled state.
	_healthCheck._bValue = _sfarm.getHealthFlag();
	_retryCount.setVal(_sfarm.getRetryCount());
	_retryInterval.setVal(_sfarm.getRetryInterval());

	_rsTbl.populateTable();

	_rvserverTbl.populateTable();
    }

    /**
     * Builds a selector field; field 0 selects a NAT pool, field 1 a return code map
     */
    private SelectorFieldBD getSelectorFieldBD(int field,
					       String menuStr,
					       String dlgTitle,
					       String tableTitle,
					       String columnTitle,
					       String defVal) {

	// Builds an uneditable field whose value only changes through the three-item menu of Select,
	// Create and Clear. The parameters are captured by the anonymous items, and field picks pool
	// or map behaviour.
	SelectorFieldBD selbd = new SelectorFieldBD();
	MenuButtonBD menu = new MenuButtonBD();
	menu.setLabel("...");

	final ActionMenuItemBD[] ops = new ActionMenuItemBD[3];

	ops[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
		SelectorDlg seldlg = null;
		// Choices are fetched when the item is clicked, so pools or maps created since
		// construction are listed.
		switch(field) {
                    case 0:
			seldlg = new SelectorDlg(_device,
						 dlgTitle,
						 tableTitle,
						 columnTitle,
						 _poolModel.getPoolNames());
			break;
                    case 1:
			seldlg = new SelectorDlg(_device,
						 dlgTitle,
						 tableTitle,
						 columnTitle,
						 _mpModel.getMapNames("retcode"));
			break;
		}

		seldlg.open();
		if (seldlg.getAction() == 0) {
		    String selValue = seldlg.selectedValue;

		    // A blank or missing selection leaves the current value alone.
		    if ((selValue == null) || selValue.trim().length() == 0) {
			return;
		    }
		    selbd.setVal(selValue);
		    // Any chosen value can now be cleared.
		    ops[2].setEnabled(true);
		}
	    }
        };
	ops[0].setLabel("Select " + menuStr + "...");
	ops[0].setAlias("Select " + menuStr + "...");

	ops[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
		switch(field) {
                    case 0:
			// The new pool dialog fills this Natpool; its name goes into _cnatPool, which is the
			// field this method returned for field 0.
			Natpool newnp = new Natpool();
			NATPoolDlg add = new NATPoolDlg(_device,
							_poolModel,
							newnp, false);
			add.open();

			if (add.getAction() == 0) {
			    _cnatPool.setVal(newnp.getName());
			    // A pool or map now exists, so Select is enabled even if it started disabled with
			    // an empty list.
			    ops[0].setEnabled(true);
			    ops[2].setEnabled(true);
			}
			break;
                    case 1:
			// Opens the map dialog for a new "retcode" map; its name becomes the field value when
			// accepted.
			MapAddDlg mpDlg = new MapAddDlg(true,
							null,
							"retcode",
							_mpModel);
			mpDlg.open();

			if (mpDlg.getAction() == 0) {
			    selbd.setVal(mpDlg.nameOfMap);
			    ops[0].setEnabled(true);
			    ops[2].setEnabled(true);
			}
			break;
		}
	    }
        };
	ops[1].setLabel("Create " + menuStr + "...");
	ops[1].setAlias("Create " + menuStr + "...");

	ops[2] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
		// Clearing sets an empty string, which doOK treats as no client NAT pool; the item then
		// disables itself until a value is set again.
		selbd.setVal("");
		setEnabled(false);
	    }
        };
	ops[2].setLabel("Clear " + menuStr);
	ops[2].setAlias("Clear " + menuStr);

	MenuBD selMenu = new MenuBD();
	selMenu._items = ops;
	// Clear starts disabled because a new field has no value.
	selMenu._items[2].setEnabled(false);

	switch(field) {
            case 0:
		// With no pools or return code maps to choose from, Select starts disabled and only Create
		// is useful.
		if (_poolModel.getPoolNames().length == 0) {
		    selMenu._items[0].setEnabled(false);
		}
		break;
            case 1:
		if (_mpModel.getMapNames("retcode").length == 0) {
		    selMenu._items[0].setEnabled(false);
		}
		break;
	}

	menu._menu = selMenu;
	selbd._menuBtn = menu;

	selbd.setAlias(menuStr);

	// Only edit mode shows the farm's existing value, and then Clear is enabled.
	if (_isEdit && (defVal != null)) {
	    selbd.setVal(defVal);
	    selMenu._items[2].setEnabled(true);
	}

	selbd._options.incl(FieldOption.UNEDITABLE);
	selbd.setWidth("123456789012345");

	return selbd;
    }

    /**
     * Copies the widgets into _sfarm and saves it through the model. Any DiceException shows an
     * error and returns before super.doOK, so the dialog stays open with _sfarm already holding
     * the values set before the error.
     */
    public void doOK() {
	try {
	    if (!_isEdit) {
		_sfarm.setName(_name.getVal());
	    }

	    PredictorType pd = _sfarm.getPredictorType(_pred.getStringVal());
	    _sfarm.setPredictor(pd);

	    // Address type and mask are saved only for the hash_address predictor, matching when their
	    // group is enabled.
	    if (pd == PredictorType.hash_address) {
		_sfarm.setAddressType(
		    _sfarm.getMaskType(_addrType.getStringVal()));
		_sfarm.setIPMask( _mask.getStringVal());
	    }

	    _sfarm.setfaction(
		_sfarm.getFailActionType(_faction.getStringVal()));
	    _sfarm.setRCMapName(_rcmap.getVal());

	    // Rebuilds the probe list from the table rows in order; addProbe and deleteProbe already
	    // kept the farm in step.
	    if (_probeTbl.getRowCount() != 0) {
		Vector pb = new Vector(10, 5);
		int count = _probeTbl.getRowCount();
		for (int i=0; i < count; i++) {
		    pb.add(_probeTbl.getValueAt(i, 0));
		}
		_sfarm.setProbes(pb);
	    }

	    _sfarm.setHealthFlag(_healthCheck._bValue);

	    // Retry values are required only with inband health checkup on; a null from getVal means
	    // the field has no valid integer.
	    if (_healthCheck._bValue) {
		Integer retry = _retryCount.getVal();
		if (retry == null) {
		    throw new DiceException(
			"You have not entered a valid retry count. "+
			"A valid value is from 0 to 65534.");
		}
		Integer failed = _retryInterval.getVal();
		if (failed == null) {
		    throw new DiceException(
			"You have not entered a valid retry interval. "+
			"A valid value is from 0 to 65535.");
		}
		_sfarm.setRetryCount(retry.intValue());
		_sfarm.setRetryInterval(failed.intValue());
	    }

	    _sfarm.setHealthFlag(_healthCheck._bValue);
	    _sfarm.setServerNATStatus(_snat.getVal());

	    if(_isBkSSLSupported){
		_sfarm.setSourceMac(_srcmac.getVal());
	    }

	    // Client NAT needs a non-blank pool name; unchecking it saves null, which clears the
	    // farm's pool.
	    if (_cnat.getVal()) {
		String temp = _cnatPool.getVal();
		if (temp == null || temp.trim().length() == 0) {
		    throw new DiceException(
			"You have not entered a Client NAT pool name.");
		}
		_sfarm.setNatPoolName(_cnatPool.getVal());
	    } else {
		_sfarm.setNatPoolName(null);
	    }

	    // Add mode inserts the farm into the model; edit mode updates the existing farm of the
	    // same name.
	    if (!_isEdit) {
		_sfModel.addServerFarm(_sfarm);
	    } else {
		_sfModel.editServerFarm(_sfarm);
	    }

	} catch (DiceException ex) {
	    UIDMessageDialog.showErrorDialog(
		UIDMessageDialog.ERROR,
		getEngineIf().getMainFrame(),
		"Server Farm",
		ex.getMessage());
	    return;
	}

	// Reached only when every check and the model call succeeded.
	super.doOK();
    }
}
