/*
 * Builds a panel for viewing and editing maps of four kinds (cookie, retcode, url, header) and
 * their conditions, including insert conditions for header maps. A type keyword ("cookie",
 * "retcode", "url", "header" or "all") gives a map table with add-map/delete-map buttons above a
 * condition area. Any other string is treated as a map name: its type is looked up in the map
 * model and that map's condition table is shown with add/edit/delete buttons. Button and table
 * actions open dialogs, write the changes back through the MapModel, then refresh the tables and
 * reset which buttons are enabled. The shared fields zname/ztype and the button fields are read by
 * table hooks and reassigned by construct and by each constructBtns call.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.cookieMap;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.headerMap;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.retcodeMap;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.urlMap;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies.PolicyMainScreen;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;

public class MapTableGrp extends GroupBD {

	public Device _device;
	MapModel _mm;
	/**
	 * Copy taken from cloneMapModel once both models have reached CONSTRUCTED.
	 */
	MapModel _mmCloned;
	PolicyModel _pm;
	/**
	 * Created only when construct gets a type keyword; otherwise null, which constructBtns and
	 * constructInsBtns check before reading it.
	 */
	MapTableTbl _tbl;
	GroupBD _configGrp;
	GroupBD _outerGrp;
	/**
	 * Each condition table field holds the table for the map currently shown; getCookieTbl can
	 * replace _ctbl.
	 */
	cookieTbl _ctbl;
	cookieTbl _ctblc;
	retcodeTbl _rtbl;
	retcodeTbl _rtblc;
	urlTbl _utbl;
	urlTbl _utblc;
	headerTbl _htbl;
	headerTbl _htblc;
	insertTbl _itbl;
	insertTbl _itblc;
	/**
	 * True when construct received one of the five type keywords; addMap overwrites it with its
	 * callfrom flag.
	 */
	boolean mapTypebased;
	boolean wantTypeCol;
	StdButtonBD _addBtn;
	StdButtonBD _addMapBtn;
	StdButtonBD _deleteBtn;
	StdButtonBD _deleteMapBtn;
	StdButtonBD _editBtn;
	StdButtonBD _iaddBtn;
	StdButtonBD _ideleteBtn;
	StdButtonBD _ieditBtn;
	/**
	 * Set from the _policyCall constructor flag; when true, each condition group is drawn with a
	 * depressed border.
	 */
	boolean wantDepressedBorder;
	/**
	 * Row reselected in the map table when construct runs; starts at 0 and is updated by addMap
	 * after a map is created.
	 */
	int _selected = 0;
	public StringFieldBD _mapName;
	public StringFieldBD _mapType;
	public StringFieldBD _assocPolicies;
	private SystemModel _sysModel;
	String cename = "";
	String cevalue = "";
	Hashtable input;
	Hashtable inputr;
	Hashtable inputa;
	ArrayList uw;
	ArrayList mw;
	String hname = "";
	String hvalue = "";
	String uname = "";
	String uvalue = "";
	public String nameOfMap = "";
	/**
	 * Map name and type that the tables' row actions pass to editMatch and editInsert; construct
	 * sets them for a single-map view.
	 */
	String zname = "";
	String ztype = "";
	Integer lowv;
	Integer highv;
	boolean resetv;
	String retime;
	String instancesv;
	String rAction;
	PolicyMainScreen _pms;
	public GroupBD cookieCreateGrp;
	public GroupBD headerCreateGrp;
	public GroupBD urlCreateGrp;
	public GroupBD retcodeCreateGrp;
	MapAddDlg _AddDlg;
	/**
	 * The construct argument, kept so getMapAddDlg can preset the dialog's type.
	 */
	public String _selectType = "";

	public MapTableGrp() {
	}

	/**
	 * Both fields are assigned after the delegated constructor has already run construct. So
	 * construct sees wantTypeCol as false and _pms as null, and deleteMap is the code that reads
	 * _pms.
	 */
	public MapTableGrp(Device device, String selectMap, boolean _policyCall, boolean wantType, PolicyMainScreen pms) {
		this(device, selectMap, _policyCall);
		wantTypeCol = wantType;
		_pms = pms;  
	}

	/**
	 * Waits for both models to reach CONSTRUCTED before cloning the map model and building the UI,
	 * because construct reads map data straight away.
	 */
	public MapTableGrp(Device device, String selectMap, boolean _policyCall) {
		super();
		input = new Hashtable();
		inputr = new Hashtable();
		inputa = new Hashtable();
		_selectType = selectMap;
		wantDepressedBorder = _policyCall;
		_device = device;

		 _mm  = (MapModel) _device.lookupModel(MapModel.class);
		 _pm = (PolicyModel) _device.lookupModel(PolicyModel.class);
		try{
			_mm.waitForState(ModelState.CONSTRUCTED);
			_pm.waitForState(ModelState.CONSTRUCTED);
		}
		catch (Exception ex){}
		_mmCloned = _mm.cloneMapModel();
		_sysModel = _mm.getSystemModel();
		construct(selectMap);
	}

	/**
	 * Returns a new empty vertical group with a flat border.
	 */
	public GroupBD createGroup(String title){
		GroupBD g = new GroupBD();
		g._layoutMode = Orientation.VERTICAL;
		g.setBorderDepressed(false);
		return g;
	}

	/**
	 * Example: select "cookie" makes mapTypebased true and selectMap "cookie". Select "myMap"
	 * makes it false, and getMapType supplies the type that picks the condition branch.
	 */
	public void construct(String select) {
		mapTypebased = ((select.equals("cookie")) ||(select.equals("retcode"))
							|| (select.equals("url"))|| (select.equals("header")) || (select.equals("all")));
		String selectMap = "";
		ztype = select;
		if (mapTypebased) {
			GroupBD tblGrp = new GroupBD();
			_tbl = new MapTableTbl(select, wantTypeCol, this, _device);
			// _selected is 0 on first construction, or the row addMap last selected.
			if(_selected != -1)
				_tbl.setSelectedRow(_selected);
			tblGrp.add(
				_tbl,
				new LayoutConstraints()
					.setGridy(0)
					.setGridx(0)
					.setFill(FillType.BOTH)
					.setAnchor(AnchorType.NORTHWEST)
					.setWeighty(0.85)
					.setWeightx(1.0));
			// The final argument true makes constructBtns return only the add-map/delete-map pair;
			// zname is still "" at this point on first construction.
			tblGrp.add(
				constructBtns(zname, ztype, true),
				new LayoutConstraints()
					.setGridx(0)
					.setGridy(1)
					.setFill(FillType.HORIZONTAL)
					.setWeightx(1.0)
					.setWeighty(0.15)
					.setAnchor(AnchorType.NORTHWEST));
			add(tblGrp);
		}

		// The condition area goes in grid row 1, under the map table group that occupies row 0 of
		// this group.
		_outerGrp = new GroupBD();
		_outerGrp._layoutMode = Orientation.HORIZONTAL;
		_outerGrp.setBorderDepressed(false);
		if (!mapTypebased) {
			selectMap = _mm.getMapType(select);
		} else {
			selectMap = select;
		}

		// If selectMap matches none of the four types, for example "all", no condition group is
		// built and _outerGrp stays empty.
		if (selectMap.equals("cookie")) {
			// Selecting a row enables the three condition buttons; the row action edits that row
			// through the zname/ztype fields, not through select.
			_ctbl = new cookieTbl(true, _mm) {
				public void g$onSelect() {
					_addBtn.setEnabled(true);
					_editBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);
				}
				public void m$action() {
					int srow = _ctbl.getSelectedRow();
					String mne = (String) _ctbl.getValueAt(srow, 0);
					String mte = (String) _ctbl.getValueAt(srow, 1);
					editMatch(zname, ztype, mne, mte);
				}

			};
			_configGrp = new GroupBD();
			_configGrp._layoutMode = Orientation.VERTICAL;
			if(wantDepressedBorder)
				_configGrp.setBorderDepressed(true);
			// Only a single-map view fills the table and sets zname/ztype. In type-based mode the
			// table stays empty until a map is chosen.
			if (!mapTypebased) {
				_ctbl.updateCookieexpressions(select, "cookie");
				_configGrp.setLabel("Expressions");
				zname = select;
				ztype = "cookie";
			}
			_configGrp.add(
				_ctbl,
				new LayoutConstraints()
					.setGridx(0)
					.setGridy(0)
					.setWeightx(1.0)
					.setWeighty(1.0)
					.setFill(FillType.BOTH)
					.setAnchor(AnchorType.NORTHWEST));
			_configGrp.add(
				constructBtns(select, "cookie", false),
				new LayoutConstraints()
					.setGridx(0)
					.setGridy(1)
					.setWeightx(1.0)
					.setFill(FillType.NONE)
					.setAnchor(AnchorType.NORTHEAST));

			_outerGrp.add(
				_configGrp,
				new LayoutConstraints()
					.setGridx(0)
					.setGridy(0)
					.setWeightx(1.0)
					.setWeighty(1.0)
					.setFill(FillType.BOTH)
					.setAnchor(AnchorType.NORTHWEST));
		} else if (selectMap.equals("retcode")) {
			// The row action builds the key from the first two columns joined by "?", e.g. 200 and
			// 299 give "200?299", which editMatch uses to look up the current value.
			_rtbl = new retcodeTbl(true, _mm) {
				public void g$onSelect() {
					_addBtn.setEnabled(true);
					_editBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);
				}
				public void m$action() {
					String AK = "";
					String AKV = "";
					String c1 = "";
					String c2 = "";
					_rtbl.getSelectedRow();
					Object[] o = _rtbl.getSelectedRowValue();
					if (o[0] != null){
						c1 = o[0].toString();
					}
					if (o[1] != null){
						c2 = o[1].toString();
					}
					AK =c1+"?"+c2;

					editMatch(zname, AK);
				}

			};
			_configGrp = new GroupBD();
			_configGrp._layoutMode = Orientation.VERTICAL;
			if(wantDepressedBorder)
				_configGrp.setBorderDepressed(true);
			// ztype is not reset here, so it keeps the map name that was assigned to it at the
			// start of construct.
			if (!mapTypebased) { 
				_rtbl.updateretcodeTbl(select, "retcode");
				_configGrp.setLabel("Match Conditions");
				zname = select;
			}

			_configGrp.add(_rtbl);

			_configGrp.add(constructBtns(
							select,
							"retcode",
							false));
			_outerGrp.add(_configGrp);


		} else if (selectMap.equals("url")) {
			_utbl = new urlTbl(true,_mm) {
				public void g$onSelect() {
					_addBtn.setEnabled(true);
					_editBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);
				}
				public void m$action() {
					int srow = _utbl.getSelectedRow();
					String mne = (String) _utbl.getValueAt(srow, 0);
					String mte = (String) _utbl.getValueAt(srow, 1);

					editMatch(zname, ztype, mne, mte);
				}

			};
			_configGrp = new GroupBD();
			_configGrp._layoutMode = Orientation.VERTICAL;
			if(wantDepressedBorder)
				_configGrp.setBorderDepressed(true);
			if (!mapTypebased) {
				_utbl.updateurlTbl(select, "url");
				_configGrp.setLabel("Match Conditions");
				zname = select;
				ztype = "url";
			}
				_configGrp.add(_utbl);

				_configGrp.add(constructBtns(select, "url", false));
			_outerGrp.add(_configGrp);
		} else if (selectMap.equals("header")) {
			// Header maps get two tables, match and insert, each with its own button set and row
			// action.
			_htbl = new headerTbl(true,_mm) {
				public void g$onSelect() {
					_addBtn.setEnabled(true);
					_editBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);
				}
				public void m$action() {
					int srow = _htbl.getSelectedRow();
					String mne = (String) _htbl.getValueAt(srow, 0);
					String mte = (String) _htbl.getValueAt(srow, 1);

					editMatch(zname, ztype, mne, mte);			
				}

			};
			// Built in every case but shown only when isCSM4_1_FeaturesSupported returns true.
			_itbl = new insertTbl(true,_mm) {
				public void g$onSelect() {
					_iaddBtn.setEnabled(true);
					_ieditBtn.setEnabled(true);
					_ideleteBtn.setEnabled(true);
				}
				public void m$action() {
					int srow = _itbl.getSelectedRow();
					String mne = (String) _itbl.getValueAt(srow, 0);
					String mte = (String) _itbl.getValueAt(srow, 1);

					editInsert(zname, ztype, mne, mte);
				}
			};

			_configGrp = new GroupBD();
			_configGrp._layoutMode = Orientation.VERTICAL;
			if(wantDepressedBorder)
				_configGrp.setBorderDepressed(true);
			if (!mapTypebased) {
				_htbl.updateheaderTbl(select, "header");
				_itbl.updateinsertTbl(select, "header");
				// The label mentions insert conditions only when the insert table will be added
				// below.
				if(_sysModel.isCSM4_1_FeaturesSupported()) {				
					_configGrp.setLabel("Match / Insert Conditions");
				}
				else{
					_configGrp.setLabel("Match Conditions");
				}
				zname = select;
				ztype = "header";
			}
			_configGrp.add(_htbl);
			_configGrp.add(constructBtns(select, "header", false));
			// The insert buttons come from constructInsBtns, so _iaddBtn, _ieditBtn and
			// _ideleteBtn are assigned only when this check passes.
			if(_sysModel.isCSM4_1_FeaturesSupported()) {
				_configGrp.add(_itbl);
				_configGrp.add(constructInsBtns(select, "header", false));
			}

			_outerGrp.add(_configGrp);

		}
		add(
			_outerGrp,
			new LayoutConstraints()
				.setGridx(0)
				.setGridy(1)
				.setFill(FillType.BOTH)
				.setWeightx(1.0)
				.setWeighty(1.0));
	}

	/**
	 * Replaces everything in the condition area with the given group; deleteMap uses it to show
	 * placeholders.
	 */
	public void updateOuterGrp(GroupBD gbd){
		_outerGrp.clear();
		_outerGrp.add(gbd);
		_outerGrp.refresh();
	}

	/**
	 * Builds both the condition trio and the map pair, stores all five in fields and returns one
	 * set: the map pair when callfrom is true, otherwise the trio. The final parameters shadow the
	 * zname/ztype fields, so these buttons act on the map named when they were built. Each call
	 * replaces the buttons that the table select hooks enable.
	 */
	ButtonGroupBD constructBtns(
			final String zname,
			final String ztype,
			boolean callfrom) {

		_addBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				// Retcode conditions take the one-argument addMatch, which uses retcodeCreateDlg
				// instead of addMatchDlg.
				if(!ztype.equals("retcode")){
					addMatch(zname, ztype);
				}
				else if(ztype.equals("retcode")) {		
					addMatch(zname);
				}
			}
		};

		_addMapBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addMap(zname, ztype, callfrom);
			}
		};

		_deleteBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteMatch(zname, ztype);
			}
		};

		_deleteMapBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteMap();
			}
		};

		// Picks the table by a substring of ztype, reads the name and value columns of its
		// selected row and opens the matching editor. Retcode rows are turned into a "low?high"
		// key instead.
		_editBtn = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
				String mne = "";
				String mte = "";
				int srow = -1;
				if(!ztype.equals("retcode")){				
					if (ztype.indexOf("cookie") != -1) {
						srow = _ctbl.getSelectedRow();
						mne = (String) _ctbl.getValueAt(srow, 0);
						mte = (String) _ctbl.getValueAt(srow, 1);						
					} else if (ztype.indexOf("header") != -1) {
						srow = _htbl.getSelectedRow();
						mne = (String) _htbl.getValueAt(srow, 0);
						mte = (String) _htbl.getValueAt(srow, 1);
					} else if (ztype.indexOf("insert") != -1) {
						srow = _itbl.getSelectedRow();
						mne = (String) _itbl.getValueAt(srow, 0);
						mte = (String) _itbl.getValueAt(srow, 1);
					} else if (ztype.indexOf("url") != -1) {
						srow = _utbl.getSelectedRow();
						mne = (String) _utbl.getValueAt(srow, 0);
						mte = (String) _utbl.getValueAt(srow, 1);
					} 

					editMatch(zname, ztype, mne, mte);
				}
				else if(ztype.indexOf("retcode") != -1){
					String AK = "";
					String AKV = "";
					String c1 = "";
					String c2 = "";
					srow = _rtbl.getSelectedRow();
					Object[] o = _rtbl.getSelectedRowValue();
					if (o[0] != null){
						c1 = o[0].toString();
					}
					if (o[1] != null){
						c2 = o[1].toString();
					}
					AK =c1+"?"+c2;
					editMatch(zname, AK);
				}
			}
		};
		// When a map table exists and has a selection or any rows, both map buttons are enabled
		// and condition add is disabled.
		if(_tbl != null && (_tbl.getSelectedRow() != -1 || _tbl.getRowCount() != 0)){
			_addMapBtn.setEnabled(true);
			_deleteMapBtn.setEnabled(true);
			_addBtn.setEnabled(false);
		}
		
		// "none" is used for placeholder groups and disables all three condition buttons.
		// Otherwise, a non-empty map table re-enables add and leaves edit/delete off until a row
		// is selected, which overrides the add setting made just above.
		if(ztype.equals("none")){
			_addBtn.setEnabled(false);
			_editBtn.setEnabled(false);
			_deleteBtn.setEnabled(false);			
		}
		else if(_tbl != null && _tbl.getRowCount() > 0) {
			_addBtn.setEnabled(true);
			_editBtn.setEnabled(false);
			_deleteBtn.setEnabled(false);			
		}

		ButtonBD[] buttonList = new ButtonBD[3];
		ButtonBD[] snapList = new ButtonBD[2];

		buttonList[0] = _addBtn;
		buttonList[1] = _editBtn;
		buttonList[2] = _deleteBtn;
		snapList[0] = _addMapBtn;
		snapList[1] = _deleteMapBtn;
		// Delete-map is enabled on every build, whatever the state checks above decided.
		_deleteMapBtn.setEnabled(true);
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		if (callfrom == true) {
			btnGrp.add(snapList);

		} else {
			btnGrp.add(buttonList);
		}

		return btnGrp;
	}

	/**
	 * Opens the match dialog in "insert" mode. When it returns action 0, insert edit/delete are
	 * disabled until a row is selected again.
	 */
	void addInsert(String zname, String ztype){
		addMatchDlg _am = new addMatchDlg(zname, "insert", this);
		_am.open();
		if(_am.getAction() == 0)
		{
			_ieditBtn.setEnabled(false);
			_ideleteBtn.setEnabled(false);
		}
	}

    void addMatch(String zname, String ztype){
		addMatchDlg _am = new addMatchDlg(zname, ztype, this);
		_am.open();
		if(_am.getAction() == 0)
		{
			_editBtn.setEnabled(false);
			_deleteBtn.setEnabled(false);
		
		}
    }

	/**
	 * Adds a retcode condition. The dialog supplies key AK and value AKV, which go into the map's
	 * retcode config, and the table is rebuilt from the whole hashtable.
	 */
	void addMatch(String zname){
		String action = "";
		String ins = "0";
		String rt = "0";
		retcodeMap _rm = (retcodeMap) _mm.getMapObject(zname, "retcode");
		retcodeCreateDlg rd = new retcodeCreateDlg(zname, false, "", "", _rm);
		rd.open();
		// Fetched after the dialog closes, so it includes any entries already present for this
		// map.
		Hashtable inputra = _mm.getRetcodeConfig(zname);
		if (rd.getAction() == 0) {
			inputra.put(rd.AK, rd.AKV);
			_rtbl.updateretcodeTbl(inputra);
			// AKV is "action", "action?ins" or "action?ins?_?rt"
			if (rd.AKV.indexOf("?") == -1) {
				action = rd.AKV;

			} else if (rd.AKV.indexOf("?_?") == -1) {
				action = rd.AKV.substring(0, rd.AKV.indexOf("?"));
				ins =
					rd.AKV.substring(
						1 + rd.AKV.indexOf("?"),
						rd.AKV.length());
			} else {
				// Example: "A?5?_?7" gives action "A", ins "5" from between the first "?" and
				// "?_?", and rt "7" from after the three-character separator.
				action = rd.AKV.substring(0, rd.AKV.indexOf("?"));
				ins =
					rd.AKV.substring(
						1 + rd.AKV.indexOf("?"),
						rd.AKV.indexOf("?_?"));
				rt =
					rd.AKV.substring(
						3 + rd.AKV.indexOf("?_?"),
						rd.AKV.length());
			}
			_editBtn.setEnabled(false);
			_deleteBtn.setEnabled(false);
			// Selects the row whose _retLow column equals the low value entered in the dialog.
			_rtbl.setSelectedRow(_rtbl._retLow, rd.low.getVal());
		}
		// Pushes the parsed parts to the retcode map's action table whenever the dialog reports
		// isCorrect. If action was not 0, action stays "" and ins and rt stay "0".
		if (rd.isCorrect) {
			_rm.popactionTable(rd.AK, action, ins, rt);
		}
	}

	/**
	 * Edits a retcode condition identified by key _ak, e.g. "200?299", using the value currently
	 * stored under that key.
	 */
	void editMatch(String zname, String _ak){
				Hashtable inputra = _mm.getRetcodeConfig(zname);
				String action = "";
				String ins = "0";
				String rt = "0";
				String _akv = (String)inputra.get(_ak);
				retcodeMap _rm = (retcodeMap) _mm.getMapObject(zname, "retcode");
				retcodeCreateDlg rd = new retcodeCreateDlg(zname, true, _ak,_akv, _rm);
		
				rd.open();
				if (rd.getAction() == 0) {
					// The old key is removed from both the config table and the map's action table
					// before the new entry is added. This matters when the edit changes the range
					// and therefore the key.
					inputra.remove(_ak);
					_rm.removeAction(_ak);
					inputra.put(rd.AK, rd.AKV);
					_rtbl.updateretcodeTbl(inputra);
					// AKV is "action", "action?ins" or "action?ins?_?rt"
					if (rd.AKV.indexOf("?") == -1) {
						action = rd.AKV;
				
					} else if (rd.AKV.indexOf("?_?") == -1) {
						action = rd.AKV.substring(0, rd.AKV.indexOf("?"));
						ins =
							rd.AKV.substring(
								1 + rd.AKV.indexOf("?"),
								rd.AKV.length());
					} else {
						action = rd.AKV.substring(0, rd.AKV.indexOf("?"));
						ins =
							rd.AKV.substring(
								1 + rd.AKV.indexOf("?"),
								rd.AKV.indexOf("?_?"));
						rt =
							rd.AKV.substring(
								3 + rd.AKV.indexOf("?_?"),
								rd.AKV.length());
					}	
							
					_rtbl.setSelectedRow(_rtbl._retLow, rd.low.getVal());
				}
		
				if (rd.isCorrect) {
					_rm.popactionTable(rd.AK, action, ins, rt);
				}
				// With no row left selected, edit and delete wait for the next selection.
				if (_rtbl.getSelectedRow() == -1) {
					_editBtn.setEnabled(false);
					_deleteBtn.setEnabled(false);
				}
	}

	/**
	 * Opens the edit dialog for an insert row; afterwards, delete is always disabled and edit is
	 * disabled only when no insert row is selected.
	 */
	void editInsert(String zname, String ztype, String mne, String mte){
		editMatchDlg _em = new editMatchDlg(zname, "insert", mne, mte, this,_mm);
		_em.open();

		if(_itbl.getSelectedRow() == -1)
			_ieditBtn.setEnabled(false);
		_ideleteBtn.setEnabled(false);
	 }

	 /**
	  * After the dialog returns action 0 or 1, delete is disabled for the edited type, and edit is
	  * disabled too if that table lost its selection.
	  */
	 void editMatch(String zname, String ztype, String mne, String mte){
		editMatchDlg _em = new editMatchDlg(zname, ztype, mne, mte, this,_mm);
		_em.open();
		if(_em.getAction() == 0 || _em.getAction() == 1) {
			if(ztype.equals("cookie")){
				if(_ctbl.getSelectedRow() == -1)
					_editBtn.setEnabled(false);
				_deleteBtn.setEnabled(false);
			}
			if(ztype.equals("header")){
				if(_htbl.getSelectedRow() == -1)
					_editBtn.setEnabled(false);
				_deleteBtn.setEnabled(false);
			}			
			if(ztype.equals("url")){
				if(_utbl.getSelectedRow() == -1)
					_editBtn.setEnabled(false);
				_deleteBtn.setEnabled(false);
			}
		}
	}

	void editMap(){
	}

	/**
	 * Asks for confirmation, then removes the insert entry keyed by column 0 of the selected row,
	 * writes the table back to the model and removes the row.
	 */
	void deleteInsert(String zname, String ztype){
		int row = _itbl.getSelectedRow();
		if (row == -1)
			return;
		int action =
			UIDMessageDialog.showErrorDialog(
				UIDMessageDialog.QUESTION,
				getEngineIf().getMainFrame(),
				"Delete Insert Condition",
				"Delete Insert Condition for "
					+ _itbl.getValueAt(row, 0)
					+ " ?");
		if (action == UIDMessageDialog.NO_CLICKED)
			return;
		try
		{
			headerMap hM = (headerMap)_mm.getMapObject(zname, "header");
			Hashtable h = hM.getInsertTable();
			h.remove(_itbl.getValueAt(row, 0));
			_mm.setinsertCondition(zname, h);
			_itbl.removeRow(row);
			_itbl.refresh();

			// Reselection uses the header match-condition count. Example: deleting row 2 selects
			// row 1, and deleting row 0 selects the new row 0.
			int maxRow = _mm.countMatchConditions(zname, "header");
			
			if(maxRow >= 1)
			{
				if(row == 0)
				{
					_itbl.setSelectedRow(row);
				}
				else
				{
					row--;
					_itbl.setSelectedRow(row);
				}
			}
		}
		catch(Exception ex){};
	}

	/**
	 * Each type follows the same steps: confirm, remove the entry from the map's data, write it
	 * back through the model, drop the table row, then reselect a neighbouring row if conditions
	 * remain.
	 */
	void deleteMatch(String zname, String ztype){
		if (ztype.equals("cookie")) {
			int row = _ctbl.getSelectedRow();
			if (row == -1)
				return;
			int action =
				UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(),
					"Delete Match Condition",
					"Delete Match Condition for "
						+ _ctbl.getValueAt(row, 0)
						+ " ?");
			if (action == UIDMessageDialog.NO_CLICKED)
				return;
			try
			{
			
				// The cookie expression table is keyed by the name column (column 0).
				cookieMap cM = (cookieMap)_mm.getMapObject(zname, "cookie");
				Hashtable h = cM.getcookieExpression();
				h.remove(_ctbl.getValueAt(row, 0));
				_mm.setMapcookieExpression(zname, h);
				_ctbl.removeRow(row);
				_ctbl.refresh();

				int maxRow = _mm.countMatchConditions(zname, "cookie");
				if(maxRow >= 1)
				{
					if(row == 0)
					{
						_ctbl.setSelectedRow(row);
					}
					else
					{
						row--;
						_ctbl.setSelectedRow(row);
					}
				}
			
			}
			catch(Exception ex){};
		}
		else if (ztype.equals("header")) {
			int row = _htbl.getSelectedRow();
			if (row == -1)
				return;
			int action =
				UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(),
					"Delete Match Condition",
					"Delete Match Condition for "
						+ _htbl.getValueAt(row, 0)
						+ " ?");
			if (action == UIDMessageDialog.NO_CLICKED)
				return;

	
			try
			{
			
				headerMap hM = (headerMap)_mm.getMapObject(zname, "header");
				Hashtable h = hM.getheaderTable();
				h.remove(_htbl.getValueAt(row, 0));
				_mm.setheaderCondition(zname, h);
				_htbl.removeRow(row);
				_htbl.refresh();

				int maxRow = _mm.countMatchConditions(zname, "header");
				if(maxRow >= 1)
				{
					if(row == 0)
					{
						_htbl.setSelectedRow(row);
					}
					else
					{
						row--;
						_htbl.setSelectedRow(row);
					}
				}
			
			}
			catch(Exception ex){};
		}
		else if (ztype.equals("url")) {
			int row = _utbl.getSelectedRow();
			if (row == -1)
				return;
			int action =
				UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(),
					"Delete Match Condition",
					"Delete Match Condition for "
						+ _utbl.getValueAt(row, 0)
						+ " ?");
			if (action == UIDMessageDialog.NO_CLICKED)
				return;
			try
			{
				ArrayList mw = new ArrayList();
				ArrayList uw = new ArrayList();
				
				urlMap uM = (urlMap)_mm.getMapObject(zname, "url");

				// A method word is stored as "column1-column0", e.g. "Y-X" for row values "X" and
				// "Y". A URL word is stored as column 1 alone.
				if(_utbl.getValueAt(row, 0) != null && !_utbl.getValueAt(row, 0).equals("")) // means it is a method word
				{
					mw = uM.getmethodWord();
					mw.remove((String)_utbl.getValueAt(row, 1) + "-" + (String)_utbl.getValueAt(row, 0));
					_mm.seturlWord(zname,"method",mw);
				_utbl.removeRow(row);		
				}
				else if(_utbl.getValueAt(row, 1) != null && !_utbl.getValueAt(row, 1).equals(""))
				{
					uw = uM.geturlWord();
					uw.remove((String)_utbl.getValueAt(row, 1));
					_mm.seturlWord(zname,"url",uw);
					_utbl.removeRow(row);		
				}
				_utbl.refresh();

				// The count is taken after the row is removed, so a value of 0 means the last
				// condition went and nothing is selected.
				int maxRow = _mm.countMatchConditions(zname, "url");
				if(maxRow >= 1)
				{
					if(row == 0)
					{
						_utbl.setSelectedRow(row);
					}
					else
					{
						row--;
					_utbl.setSelectedRow(row);
					}
				}
			
			}
			catch(Exception ex){};
		}
		else if (ztype.equals("retcode")) {
			int row = _rtbl.getSelectedRow();
			if (row == -1)
				return;
			int action =
				UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(),
					"Delete Match Condition",
					"Delete Match Condition for "
						+ _rtbl.getValueAt(row, 0)
						+ " ?");
			if (action == UIDMessageDialog.NO_CLICKED)
				return;

	
			try
			{
				retcodeMap rM = (retcodeMap)_mm.getMapObject(zname, "retcode");
				// Only rows with a low value (column 0) are deleted; both columns are cast to
				// Integer and passed as the range to delretcodeConfig.
				if(_rtbl.getValueAt(row,0) != null && !_rtbl.getValueAt(row,0).equals("")){
				Integer l = (Integer)_rtbl.getValueAt(row, 0);
				Integer h = (Integer)_rtbl.getValueAt(row, 1);
				_rtbl.removeRow(row);
				_rtbl.refresh();

				_mm.delretcodeConfig(zname,l,h);
				int maxRow = _mm.countMatchConditions(zname, "retcode");
				if(maxRow >= 1)
				{
					if(row == 0)
					{
						_rtbl.setSelectedRow(row);
					}
					else
					{
						row--;
						_rtbl.setSelectedRow(row);
					}
				}}
			}
			catch(Exception ex){};
		}
		// Reached only when no early return occurred; edit and delete then wait for a new
		// selection.
		_editBtn.setEnabled(false);
		_deleteBtn.setEnabled(false);
	}

	/**
	 * Deletes the selected map after confirmation. It then reselects a row or, when no maps of the
	 * current kind remain, replaces the condition area with an empty placeholder.
	 */
	void deleteMap(){
		int rowCount = _tbl.getRowCount();
		int row = _tbl.getSelectedRow();
		// With no map selected, an error dialog is shown and nothing is deleted.
		if (row == -1) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Delete Map","No map is selected for delete.");
			return;
		}
		String n = "";
		String t = "";

		int action =UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"Delete Map","Delete Map "+_tbl.getValueAt(row,0)+" ?");
		if (action == UIDMessageDialog.NO_CLICKED) 
		{
			return;
		}

		try
		{
			n = (String)_tbl.getValueAt(row,0);
			// The type must be read before deleteMap, since the model needs both name and type.
			t = _mm.getMapType(n);
			_mm.deleteMap(n, t);
			_tbl.removeRow(row);
			_tbl.refresh();

			// The alias of the node selected in the policy screen's tree decides which map list is
			// counted. Example: "Cookie" counts cookie maps, while "Maps" or any unmatched alias
			// counts all maps.
			String a = _pms._tree.getSelectedNode()._alias;
			String selt = "";
			if(a.equals("Maps"))
				selt = "all";
			else if(a.equals("Cookie"))
				selt = "cookie";
			else if(a.equals("Header"))
				selt = "header";
			else if(a.equals("Return Code"))
				selt = "retcode";
			else if(a.equals("URL"))
				selt = "url";
			
			int maxRow = 0;
			if(selt.equals("cookie") || selt.equals("header") || selt.equals("retcode") || selt.equals("url"))
				maxRow = _mm.getMapNames(selt).length;
			else
				maxRow = _mm.getMapNames().length;

				// Example: deleting row 3 selects row 2, and deleting row 0 keeps row 0 selected,
				// which now holds the next map.
				if(maxRow >= 1)
				{
					if(row == 0)
					{
						_tbl.setSelectedRow(row);
					}
					else
					{
						row--;
						if(row < 0)
						{
							GroupBD gbd = new GroupBD();
							gbd.setLabel("Match Conditions");
							gbd.setBorderDepressed(true);
							updateOuterGrp(gbd);
							_deleteMapBtn.setEnabled(false);
						}
							
						else
						{
							_deleteMapBtn.setEnabled(false);
							try
							{
								_tbl.setSelectedRow(row);
								_tbl.setSelectedRow(row);
							}
							catch(Exception ex)
							{
								Log.println("Exception in Row Selection " + ex.getMessage());
							}
						}
					}
				}
				else
				{
					if(selt.equals("cookie"))
					{
						GroupBD gbd = new GroupBD();
						gbd.setLabel("Match Conditions");
						gbd.setBorderDepressed(true);
						gbd.add(new cookieTbl(true,_mm));
						gbd.add(constructBtns("", "none", false));
						updateOuterGrp(gbd);
					}
					else if(selt.equals("header"))
					{
						GroupBD gbd = new GroupBD();
						if(_sysModel.isCSM4_1_FeaturesSupported())
							gbd.setLabel("Match / Insert Conditions");
						else
							gbd.setLabel("Match Conditions");
						gbd.setBorderDepressed(true);
						gbd.add(new headerTbl(true,_mm));
						gbd.add(constructBtns("", "none", false));
						updateOuterGrp(gbd);
					}
					else if(selt.equals("url"))
					{
						GroupBD gbd = new GroupBD();
						gbd.setLabel("Match Conditions");
						gbd.setBorderDepressed(true);
						gbd.add(new urlTbl(true,_mm));
						gbd.add(constructBtns("", "none", false));
						updateOuterGrp(gbd);
					}
					else if(selt.equals("retcode"))
					{
						GroupBD gbd = new GroupBD();
						gbd.setLabel("Match Conditions");
						gbd.setBorderDepressed(true);
						gbd.add(new retcodeTbl(true,_mm));
						gbd.add(constructBtns("", "none", false));
						updateOuterGrp(gbd);
					}
					else
					{
						GroupBD gbd = new GroupBD();
						gbd.setLabel("Match Conditions");
						gbd.setBorderDepressed(true);
						TableBD et = new TableBD();
						StringColumnBD name = new StringColumnBD();
						name.setLabel("Name");
						// The column width is sized from a 25-character sample string.
						name.setWidth("1234567890123456789012345");
						
						StringColumnBD value = new StringColumnBD();
						value.setLabel("Value");
						
						et.add(name);
						et.add(value);
						gbd.add(et);
						gbd.add(constructBtns("", "none", false));
						updateOuterGrp(gbd);
					}
				}
		}
		catch(DiceException ex)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Delete Map", ex.getMessage());
			return;

		}

	}
	/**
	 * Opens the add-map dialog: a general one for "all", otherwise one preset with the given name
	 * and type.
	 */
	void addMap(final String zname, final String ztype, final boolean callfrom) {

		mapTypebased = callfrom;
		MapAddDlg launch;
		if(ztype.equals("all"))
			launch = new MapAddDlg(false, _mm);
		else
			launch = new MapAddDlg(true, zname, ztype, _mm);
		_addBtn.setLabel("Add ");
		_addBtn.setWidth("Add ");
		
		launch.open();
		int closeStatus = launch.getAction();
		// On action 0 the map table is reloaded for ztype, and the row whose name column matches
		// the new map is selected and kept in _selected.
		if (closeStatus == 0) {
			_tbl.updateDataFromMM(ztype);
			_tbl.setSelectedRow(_tbl._mapNameCol, launch.nameOfMap);
			_selected = _tbl.getSelectedRow();
			if(_tbl.getRowCount() > 0)
				_deleteMapBtn.setEnabled(true); 
		}
	}

	/**
	 * Builds an add-map dialog preset with the type given to construct and a null map name.
	 */
	public MapAddDlg getMapAddDlg(){
		return new MapAddDlg(true, null, _selectType, _mm);
	}

	/**
	 * Builds a standalone group holding the named cookie map's expressions and the condition
	 * buttons. Storing the table in _ctbl makes the edit and delete buttons act on it; selecting a
	 * row enables only edit and delete.
	 */
	public GroupBD getCookieTbl(String cookieMapName)
	{

		GroupBD g = new GroupBD();

		cookieTbl ctl = new cookieTbl(true,_mm)
		{
			public void g$onSelect()
			{
				_editBtn.setEnabled(true);
				_deleteBtn.setEnabled(true);
			}	   
		};

		ctl.updateCookieexpressions(cookieMapName, "cookie");
		_ctbl = ctl;

		g.add(ctl);
		g.add(constructBtns(cookieMapName, "cookie", false),
				new LayoutConstraints()
					.setGridx(0)
					.setGridy(1)
					.setWeightx(1.0)
					.setFill(FillType.NONE)
					.setAnchor(AnchorType.NORTHEAST));

		return g;
	}

	/**
	 * Builds the insert-condition buttons; callfrom true returns only add and delete, otherwise
	 * add, edit and delete.
	 */
	ButtonGroupBD constructInsBtns(
			final String zname,
			final String ztype,
			boolean callfrom) {

		_iaddBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addInsert(zname, ztype);
			}
		};

		_ideleteBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				deleteInsert(zname, ztype);
			}
		};

		_ieditBtn = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
				String mne = "";
				String mte = "";
				int srow = _itbl.getSelectedRow();
				mne = (String) _itbl.getValueAt(srow, 0);
				mte = (String) _itbl.getValueAt(srow, 1);
				editInsert(zname, ztype, mne, mte);
			}
		};
		// When a map table exists and has a selection or is empty, insert edit and delete start
		// disabled, and insert add is also disabled when the table has no rows.
		if(_tbl != null && (_tbl.getSelectedRow() != -1 || _tbl.getRowCount() == 0)){

			if(_tbl.getRowCount() == 0 )
				_iaddBtn.setEnabled(false);
			
			if(_tbl.getRowCount() == 0 )
				_iaddBtn.setEnabled(false);
					
			_ieditBtn.setEnabled(false);
			_ideleteBtn.setEnabled(false);
		}

		ButtonBD[] buttonList = new ButtonBD[3];
		ButtonBD[] snapList = new ButtonBD[2];

		buttonList[0] = _iaddBtn;
		buttonList[1] = _ieditBtn;
		buttonList[2] = _ideleteBtn;
		snapList[0] = _iaddBtn;
		snapList[1] = _ideleteBtn;
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		if (callfrom == true) {
			btnGrp.add(snapList);
		} else {
			btnGrp.add(buttonList);
		}

		return btnGrp;
	}

}
