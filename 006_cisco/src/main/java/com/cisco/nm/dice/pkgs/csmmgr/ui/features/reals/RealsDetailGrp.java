/*
 * Builds a read-only detail panel for one real server: a table lists each server-farm binding of
 * that server, and a details group below shows the full settings of the selected row, with a menu
 * to change admin status. The constructor stores the device, models, name and named flag, waits
 * for the containment model, builds every widget, then fills them. Construction must come before
 * population because the populate methods write into the widgets the construct methods create.
 * Selecting a row enables the menu and reloads the details. A menu choice confirms with the user,
 * keeps only rows whose status differs, and hands delivery to a worker thread that reloads the
 * table afterwards.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.OperStatus;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RealStatus;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.util.Arrays;
import java.util.Vector;

public class RealsDetailGrp extends GroupBD {
	Device _device;
	ServerFarmModel _sfModel;
	RealServerModel _rsModel;
	Containment _contMod;
	/**
	 * For a named server this is its name; for an unnamed one it is the address text. It is also
	 * the prefix of every real key, in the form "name:port".
	 */
	String _rsname;
	StringColumnBD _fname;
	StringColumnBD _rport;
	StringColumnBD _rmin;
	StringColumnBD _rmax;
	StringColumnBD _rwgt;
	StringColumnBD _rstate;
	ImgTxtColumnBD _operStatus;
	TableBD _table;
	StringFieldBD _name;
	StringFieldBD _ip;
	StringFieldBD _loc;
	StringFieldBD _state;
	GroupBD _detailsgroup;
	StringFieldBD _rname;
	StringFieldBD _bkprsName;
	StringFieldBD _pbName;
	StringFieldBD _pbTag;
	StringFieldBD _rvserver;
	StringFieldBD _status;
	LabelBD _local;
	IntegerFieldBD _port;
	IntegerFieldBD _bkpPort;
	IntegerFieldBD _weight;
	StringFieldBD _maxConns;
	StringFieldBD _minConns;
	MenuButtonBD _setMenu;
	ActionMenuItemBD _inser;
	ActionMenuItemBD _inserby;
	ActionMenuItemBD _outser;
	/**
	 * Chooses the upper-group layout and the help tag. It also decides which reals populateTable
	 * keeps: only those whose own named flag matches this value.
	 */
	boolean _isNamed;
	/**
	 * Number of rows added by the last populateTable. The table's display hook selects row 0 only
	 * when this is nonzero.
	 */
	int rowCount;

	public RealsDetailGrp(Device device, RealServerModel rsModel,
			ServerFarmModel sfModel, String rsname, boolean isNamed)
			throws Exception {
		super();
		_device = device;
		_rsname = rsname;
		_rsModel = rsModel;
		_sfModel = sfModel;
		_isNamed = isNamed;
		setLabel(rsname);
		// The Class is loaded once through classForName and cached in the static field, so later
		// constructions reuse it.
		_contMod = (Containment) _device
				.getModel(containmentClass == null ? (containmentClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment"))
						: containmentClass);
		// construct_lowergroup asks this model isCSMS(), so the model must reach CONSTRUCTED
		// before constructUI runs.
		_contMod.waitForState(ModelState.CONSTRUCTED);
		constructUI();
		if (_isNamed)
			setHelpTag("view_real_servers_nam_leaf");
		else
			setHelpTag("view_real_servers_unam_leaf");
		populateUI();
	}

	/**
	 * Lays out three grid rows: header fields, then the table with its button, then details.
	 * _detailsgroup must exist before construct_lowergroup, because that method fills this field.
	 * Only the table row gets weight, so it takes any extra space.
	 */
	void constructUI() {
		add(construct_uppergroup(), new LayoutConstraints().setGridx(0)
				.setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(
						AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL)
				.setInsets(10, 10, 5, 0));
		_detailsgroup = new GroupBD();
		_detailsgroup.setLabel("Details");
		_detailsgroup.setBorderDepressed(true);
		// The return value is not needed here; the method has already filled _detailsgroup, which
		// is added as row 2 below.
		construct_lowergroup();
		add(construct_realgroup(), new LayoutConstraints().setGridx(0)
				.setGridy(1).setWeighty(1.0).setWeightx(1.0).setAnchor(
						AnchorType.NORTHWEST).setFill(FillType.BOTH));
		add(_detailsgroup, new LayoutConstraints().setGridx(0).setGridy(2)
				.setWeighty(0.0).setWeightx(0.0).setAnchor(
						AnchorType.NORTHWEST).setFill(FillType.BOTH));
	}

	/**
	 * Every field is created whichever layout is chosen, so populateUI can set them without null
	 * checks. An unnamed server shows only the IP field, because its name already holds the
	 * address.
	 */
	GroupBD construct_uppergroup() {
		GroupBD group = new GroupBD();
		group._layoutMode = Orientation.HORIZONTAL;
		GroupBD leftgroup = new GroupBD();
		GroupBD rightgroup = new GroupBD();

		_name = new StringFieldBD();
		_name.setAlias("Real Server Name");
		_name._options.incl(FieldOption.READONLY);
		// Width is set by a sample string; sixteen characters size the field.
		_name.setWidth("XXXXXXXXXXXXXXXX");

		_ip = new StringFieldBD();
		_ip.setAlias("Real Server IP Address");
		_ip._options.incl(FieldOption.READONLY);
		_ip.setWidth("XXXXXXXXXXXXXXXX");

		_loc = new StringFieldBD();
		_loc.setAlias("Location");
		_loc._options.incl(FieldOption.READONLY);

		_state = new StringFieldBD();
		_state.setAlias("Admin Status");
		_state._options.incl(FieldOption.READONLY);
		_state.setWidth("Out of Service ");
		if (!_isNamed) {
			leftgroup.add(_ip);
			group.add(leftgroup);
		} else {
			leftgroup.add(_name);
			leftgroup.add(_ip);
			rightgroup.add(_loc);
			rightgroup.add(_state);
			group.add(leftgroup);
			group.add(rightgroup);
		}
		return group;
	}

	GroupBD construct_realgroup() {
		GroupBD group = new GroupBD();
		group.add(constructTable());
		group.add(construct_instantDeliveryBtn());
		return group;
	}

	/**
	 * Column order is relied on elsewhere: populateDetails and setAdminStatus read column 0 as the
	 * farm name and column 1 as the port text.
	 */
	TableBD constructTable() {
		_fname = new StringColumnBD();
		_fname.setLabel("Server Farm");
		_fname._options.incl(ColumnOption.SORTABLE);

		_rport = new StringColumnBD();
		_rport.setLabel("Port");
		_rport.setWidth("XXXXX");

		_rmin = new StringColumnBD();
		_rmin.setLabel("Min. Connections");

		_rmax = new StringColumnBD();
		_rmax.setLabel("Max. Connections");

		_rwgt = new StringColumnBD();
		_rwgt.setLabel("Weight");
		_rwgt.setWidth("WEIGHT");

		_rstate = new StringColumnBD();
		_rstate.setLabel("Admin Status");
		_rstate._options.incl(ColumnOption.SORTABLE);

		_operStatus = new ImgTxtColumnBD();
		_operStatus.setLabel("Oper Status");
		_operStatus._options.incl(ColumnOption.SORTABLE);
		_operStatus._options.incl(ColumnOption.IMAGE_LEADING);

		_table = new TableBD() {
			// Selects the first row on display, if there is one, so the details group is filled
			// straight away.
			public void g$onDisplay() {
				if (rowCount != 0) {
					_table.setSelectedRow(0);
				}
			}

			// Any selection enables the status menu, which starts disabled, and reloads the
			// details for the selected row.
			public void g$onSelect() {
				_setMenu.setEnabled(true);
				updateDetails();
			}
		};

		// Multi-interval selection lets one status change apply to several bindings at once.
		_table._selectionMode = SelectionMode.MULTI_INTERVAL;
		_table.add(_fname);
		_table.add(_rport);
		_table.add(_rmin);
		_table.add(_rmax);
		_table.add(_rwgt);
		_table.add(_rstate);
		_table.add(_operStatus);
		return _table;
	}

	/**
	 * Builds the "Set Admin Status" menu. When SystemModel.isSupported() is true, the items are
	 * IS, ISS and OOS; otherwise they are IS and OOS. The button stays disabled until a table row
	 * is selected.
	 */
	ButtonGroupBD construct_instantDeliveryBtn() {
		_setMenu = new MenuButtonBD();
		_setMenu.setLabel("Set Admin Status");
		_setMenu.setImage(Descr.getInstance().getResource(
				"images/setup/instant_deliver.gif"));
		_inser = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				setAdminStatus(RealStatus.IS);
			}
		};
		_inser._alias = RealStatus.IS.getDescr();

		_inserby = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				setAdminStatus(RealStatus.ISS);
			}
		};
		_inserby._alias = RealStatus.ISS.getDescr();

		_outser = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				setAdminStatus(RealStatus.OOS);
			}
		};
		_outser._alias = RealStatus.OOS.getDescr();
		// The array size chooses which switch case fills the menu. Slot 0 is always IS, and OOS is
		// always last.
		int menuSize = 2;
		SystemModel sysModel = (SystemModel) _device
				.getModel(systemModelClass == null ? (systemModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel"))
						: systemModelClass);
		if (sysModel.isSupported()) {
			menuSize = 3;
		}

		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[menuSize];
		menuItems[0] = _inser;
		switch (menuSize) {
		case 3:
			menuItems[1] = _inserby;
			menuItems[2] = _outser;
			break;

		case 2:
			menuItems[1] = _outser;
			break;

		}
		MenuBD setStatusMenu = new MenuBD();
		setStatusMenu._items = menuItems;

		_setMenu._menu = setStatusMenu;
		_setMenu.setEnabled(false);
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD[] _btn = { _setMenu };
		buttons.add(_btn);
		return buttons;

	}

	/**
	 * Fills and returns _detailsgroup. On CSMS, the left column also gets the Local SSL label and
	 * Status moves to the right column. Otherwise there is no label and Status sits at the bottom
	 * of the left column.
	 */
	GroupBD construct_lowergroup() {
		GroupBD uppergroup = new GroupBD();
		uppergroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD leftgroup = new GroupBD();
		GroupBD rightgroup = new GroupBD();
		_rname = new StringFieldBD();
		_rname.setAlias("Real Server Name/IP");
		_rname._options.incl(FieldOption.READONLY);

		_port = new IntegerFieldBD();
		_port.setAlias("Port");
		_port._options.incl(FieldOption.READONLY);

		_minConns = new StringFieldBD();
		_minConns.setAlias("Min. Connections");
		_minConns._options.incl(FieldOption.READONLY);

		_maxConns = new StringFieldBD();
		_maxConns.setAlias("Max. Connections");
		_maxConns._options.incl(FieldOption.READONLY);

		_weight = new IntegerFieldBD();
		_weight.setAlias("Weight");
		_weight._options.incl(FieldOption.READONLY);

		_rvserver = new StringFieldBD();
		_rvserver.setAlias("Redirect Virtual Server");
		_rvserver._options.incl(FieldOption.READONLY);

		// Starts with the unticked image. populateDetails swaps the image only on CSMS, where this
		// label is shown.
		_local = new LabelBD();
		_local.setImage(Descr.getInstance().getResource(
				"images/setup/notick.gif"));
		_local.setText("Local SSL");

		GroupBD backupgroup = new GroupBD();
		backupgroup._layoutMode = Orientation.HORIZONTAL;
		backupgroup.setLabel("Backup Real Server");
		_bkprsName = new StringFieldBD();
		_bkprsName.setAlias("Real Server Name/IP");
		_bkprsName._options.incl(FieldOption.READONLY);

		_bkpPort = new IntegerFieldBD();
		_bkpPort.setAlias("Port");
		_bkpPort.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		_bkpPort._options.incl(FieldOption.READONLY);

		backupgroup.add(_bkprsName);
		backupgroup.add(_bkpPort);

		GroupBD probegroup = new GroupBD();
		probegroup._layoutMode = Orientation.HORIZONTAL;
		probegroup.setLabel("Probe");

		_pbName = new StringFieldBD();
		_pbName.setAlias("Name");
		// The label width is set to the longest label text used in the other groups, so the probe
		// row lines up with them.
		_pbName.setLabelWidth("Real Server Name/IP");
		_pbName._options.incl(FieldOption.READONLY);

		_pbTag = new StringFieldBD();
		_pbTag.setAlias("Tag");
		_pbTag.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		_pbTag._options.incl(FieldOption.READONLY);

		probegroup.add(_pbName);
		probegroup.add(_pbTag);

		_status = new StringFieldBD();
		_status.setAlias("Status");
		_status._options.incl(FieldOption.READONLY);

		if (_contMod.isCSMS()) {
			leftgroup.add(_rname);
			leftgroup.add(_minConns);
			leftgroup.add(_weight);
			leftgroup.add(_local);
			rightgroup.add(_port);
			rightgroup.add(_maxConns);
			rightgroup.add(_rvserver);
			rightgroup.add(_status);
		} else {
			leftgroup.add(_rname);
			leftgroup.add(_minConns);
			leftgroup.add(_weight);
			leftgroup.add(_status);
			rightgroup.add(_port);
			rightgroup.add(_maxConns);
			rightgroup.add(_rvserver);
		}
		uppergroup.add(leftgroup);
		uppergroup.add(rightgroup);

		_detailsgroup.add(uppergroup);
		_detailsgroup.add(backupgroup);
		_detailsgroup.add(probegroup);
		return _detailsgroup;
	}

	/**
	 * For a named server, the IP, location and status come from its RealServer entry; a null IP
	 * leaves the IP field empty. For an unnamed server, the stored name is shown as the IP. The
	 * table is filled last in both cases.
	 */
	void populateUI() {
		if (_isNamed) {
			RealServer rs = _rsModel.getRealServer(_rsname);
			_name.setVal(_rsname);
			IPAddress ip = rs.getIP();
			if (ip != null) {
				_ip.setVal(ip.toString());
			}
			_loc.setVal(rs.getLocation());
			_state.setVal(rs.getStatus().getDescr());
		} else {
			_ip.setVal(_rsname);
		}
		populateTable();

	}

	/**
	 * Returns silently when no row is selected, the farm cell cannot be read, or the farm no
	 * longer exists. The real key is rebuilt from the row: with _rsname "web1", port cell "80"
	 * gives "web1:80", and an empty cell gives "web1:0". This matches addRow, which writes an
	 * empty cell for port 0.
	 */
	void populateDetails() {
		int row = _table.getSelectedRow();
		if (row == -1) {
			return;
		}
		String farmname = "";
		try {
			farmname = _table.getValueAt(row, 0).toString();
		} catch (Exception ex) {
			return;
		}
		if (!_sfModel.isFarmExist(farmname)) {
			return;
		}
		ServerFarm sf = _sfModel.getServerFarm(farmname);

		String port = _table.getValueAt(row, 1).toString();

		Reals rs = null;
		if (port.equals("")) {
			rs = sf.getReal(_rsname + ":" + (0));
		} else {
			rs = sf.getReal(_rsname + ":" + port);
		}
		_rname.setVal(rs.getName());
		int temp = rs.getPort();
		// Port 0 means no port, so the field is cleared instead of showing 0.
		if (temp != 0) {
			_port.setVal(temp);
		} else {
			_port.setVal((Integer) null);
		}
		// The field is cleared first so values from a previous row do not remain. A non-blank
		// backup name is shown, but a non-null backup IP overwrites it.
		_bkprsName.setVal("");
		if ((rs.getBackupName() != null)
				&& (rs.getBackupName().trim().length() > 0)) {
			_bkprsName.setVal(rs.getBackupName());
		}
		if (rs.getBackupIP() != null) {
			_bkprsName.setVal(rs.getBackupIP().toString());
		}
		temp = rs.getBackupPort();
		if (temp != 0) {
			_bkpPort.setVal(temp);
		} else {
			_bkpPort.setVal((Integer) null);
		}
		_pbName.setVal(rs.getProbeName());
		_pbTag.setVal(rs.getProbeTag());
		_minConns.setVal("" + rs.getMinConns());
		_maxConns.setVal("" + rs.getMaxConns());
		_weight.setVal(rs.getWeight());
		String tempRedv = rs.getRedirectServerName();
		// A redirect server name is shown only if the farm still reports it as existing; otherwise
		// the field stays empty.
		_rvserver.setVal("");
		if (tempRedv != null) {
			if (sf.isRedirectExist(tempRedv))
				_rvserver.setVal(rs.getRedirectServerName());
		}

		// Only CSMS lays out the Local SSL label, so only there is its tick image updated.
		if (_contMod.isCSMS()) {
			if (rs.isLocal()) {
				_local.setImage(Descr.getInstance().getResource(
						"images/setup/tick.gif"));
			} else {
				_local.setImage(Descr.getInstance().getResource(
						"images/setup/notick.gif"));
			}
		}
		_status.setVal(rs.getStatus().getDescr());

	}

	/**
	 * Clears the rows and the count, then walks each "name:port" key associated with this server
	 * and each farm linked to that key. A row is added only when the farm exists, holds that real,
	 * and the real's named flag matches _isNamed. A real bound to two farms therefore gives two
	 * rows.
	 */
	public void populateTable() {
		_table.clearRows();
		rowCount = 0;

		String reals[] = _rsModel.getAssociatedRealswithPort(_rsname);
		for (int i = 0; i < reals.length; i++) {
			String st[] = _rsModel.getAssociatedFarms(reals[i]);
			for (int j = 0; j < st.length; j++) {
				if (_sfModel.isFarmExist(st[j])) {
					ServerFarm sf = _sfModel.getServerFarm(st[j]);
					if (sf.isRealExist(reals[i])) {
						Reals rs = sf.getReal(reals[i]);
						if (rs.isNamed() == _isNamed) {
							addRow(st[j], rs);
							rowCount++;
						}
					}
				}
			}

		}
		// The columns have been appended to directly, so the table is refreshed to show the new
		// rows.
		_table.refresh();
	}

	/**
	 * Appends exactly one value to each column, in table order, so the columns stay the same
	 * length. A null real returns before any append, which avoids a partial row.
	 */
	public void addRow(String farmname, Reals rs) {
		if (rs == null) {
			return;
		}
		_fname.appVal(farmname);
		int port = rs.getPort();
		if (port != 0) {
			_rport.appVal("" + port);
		} else {
			_rport.appVal("");
		}
		_rmin.appVal("" + rs.getMinConns());
		_rmax.appVal("" + rs.getMaxConns());
		_rwgt.appVal("" + rs.getWeight());
		_rstate.appVal(rs.getStatus().getDescr());

		OperStatus ops = rs.getOperStatus();
		if (ops != null) {
			ImgTxt st = null;
			// These four states use the out-of-service image; any other non-null state uses the
			// in-service image. A null state still appends an empty ImgTxt, which keeps this
			// column aligned with the others.
			if (ops.equals(OperStatus.OUTOFSERVICE)
					|| ops.equals(OperStatus.FAILED)
					|| ops.equals(OperStatus.DFP_THROTTLED)
					|| ops.equals(OperStatus.PROBE_FAILED)) {
				st = new ImgTxt(Descr.getInstance().getResource(
						"images/setup/serverfarm/outofservice.gif"), ops
						.getDescr());
			} else {
				st = new ImgTxt(Descr.getInstance().getResource(
						"images/setup/serverfarm/inservice.gif"), ops
						.getDescr());
			}
			_operStatus.appVal(st);
		} else {
			_operStatus.appVal(new ImgTxt(""));
		}
	}

	/**
	 * Refreshes the group after the fields change so the new values are drawn.
	 */
	void updateDetails() {
		populateDetails();
		_detailsgroup.refresh();
	}

	/**
	 * Runs the delivery on its own thread. A failure is logged, kept in _ex and shown in an error
	 * dialog. The table is
	 * reloaded and the menu is disabled afterwards whether or not delivery succeeded.
	 */
	class DeliverAdminStatus implements Runnable {
		/**
		 * Sorted real keys whose status differs from the target, passed in by setAdminStatus.
		 */
		String[] _realsName;
		String[] _serfarmNames;
		RealStatus _adminStatus;
		/**
		 * Null unless deliverAdminStatus threw. It is checked after progress exits to decide
		 * whether to show the error dialog.
		 */
		Exception _ex;

		DeliverAdminStatus(String[] realsName, String[] serfarmNames,
				RealStatus adminStatus) {
			_realsName = realsName;
			_serfarmNames = serfarmNames;
			_adminStatus = adminStatus;
		}

		public void run() {
			EngineIf engine = getEngineIf();
			// Stays null when there is no engine; DeliveryProgress is then built with null.
			ProgressIf progress = null;

			if (engine != null) {
				engine.getProgressIf().clear();
				// Sized at four progress units per real; for example, three reals give 12.
				engine.getProgressIf().init(_realsName.length * 4);
				engine.getProgressIf()
						.setContent(
								"Please wait while the configuration is delivered to the switch.");
				engine.getProgressIf().start(true);
				engine.getProgressIf().info("Delivering to the switch.");
				progress = engine.getProgressIf();
			}
			try {
				_sfModel
						.deliverAdminStatus(_realsName, _serfarmNames,
								_adminStatus, new DeliveryProgress(progress));
			} catch (Exception ex) {
				Log.printStackTrace(ex);
				_ex = ex;
			}
			// The progress display is closed before any error dialog opens.
			if (engine != null) {
				if (engine.getProgressIf() != null) {
					engine.getProgressIf().exit();
				}
				if (_ex != null) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, engine.getMainFrame(),
							"Set Admin Status to " + _adminStatus.getDescr(),
							"The admin status could not be delivered to the switch.\n\n"
									+ _ex.getMessage());
				}
			}
			// The table is reloaded on every outcome, so its status columns show what the model
			// now holds. The menu is disabled again until a new selection.
			populateTable();
			_setMenu.setEnabled(false);

		}
	}

	/**
	 * With no selection, shows an error and returns. Otherwise it asks for confirmation, rebuilds
	 * each row's key the same way populateDetails does, with the port trimmed, and skips rows
	 * already at the target status. For example, with rows "web1:80" at IS and "web1:0" at OOS and
	 * a target of IS, only "web1:0" is sent. If every row is skipped, nothing is delivered and the
	 * menu stays enabled.
	 */
	void setAdminStatus(RealStatus status) {
		int rows[] = _table.getSelectedRows();
		if (rows.length <= 0) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
					getEngineIf().getMainFrame(), "Set Admin Status to "
							+ status.getDescr(),
					"You must select a row from the table to apply this operation.");
			return;
		}

		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
				getEngineIf().getMainFrame(), "Set Admin Status to "
						+ status.getDescr(),
				"This operation will change the admin status of the "
						+ "selected real servers to " + " "
						+ status.getDescr()
						+ " immediately.\n\nDo you want to continue ?");

		// Only an explicit No cancels; any other result from the dialog goes ahead.
		if (action == UIDMessageDialog.NO_CLICKED) {
			return;
		}

		try {
			String[] reals = new String[rows.length];
			String[] farms = new String[rows.length];

			Vector vc = new Vector();
			for (int i = 0; i < rows.length; i++) {
				farms[i] = _table.getValueAt(rows[i], 0).toString();
				String port = _table.getValueAt(rows[i], 1).toString().trim();
				if (port.length() == 0) {
					reals[i] = _rsname + ":" + (0);
				} else {
					reals[i] = _rsname + ":" + port;
				}
				ServerFarm tempsf = _sfModel.getServerFarm(farms[i]);
				Reals temprl = tempsf.getReal(reals[i]);
				if (temprl.getStatus() == status) {
					continue;
				} else {
					vc.add(reals[i]);
				}
			}
			int size = vc.size();
			if (size == 0)
				return;
			String realsList[] = new String[size];
			vc.copyInto(realsList);
			Arrays.sort(realsList);

			// Delivery runs on a new thread, so this method returns while the switch is still
			// being updated.
			Thread thrd = new Thread(new DeliverAdminStatus(realsList, farms,
					status));

			thrd.start();
		} catch (Exception ex) {
			// Failures while collecting rows are only logged; no thread starts and no dialog is
			// shown.
			Log.printStackTrace(ex);
		}
	}

	// Loads a model class by name; a missing class becomes a NoClassDefFoundError.
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * Null until the constructor first loads the containment class, then reused by every later
	 * instance.
	 */
	static Class containmentClass;

	/**
	 * Filled the first time construct_instantDeliveryBtn looks up SystemModel, then reused.
	 */
	static Class systemModelClass;

}
