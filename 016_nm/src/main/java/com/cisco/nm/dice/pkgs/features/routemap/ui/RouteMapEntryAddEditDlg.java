/*
 * Dialog that adds a new route map entry or edits an existing one, collecting the route map,
 * sequence number, action and a set of ACL names to match on. The constructor picks the mode from
 * whether an entry is passed, builds the widgets in construct(), then fills them through
 * prePopulate() for add or populate() for edit. Three vectors hold the ACL state that every button
 * handler shares: availACLs lists every ACL in the model, currACLs the ones still offered, and
 * selACLs the chosen ones. Handlers change the vectors, then clear and redraw both tables from
 * them, and save() turns selACLs into an ACL match policy on the entry.
 */
package com.cisco.nm.dice.pkgs.features.routemap.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.routemap.dm.ActionField;
import com.cisco.nm.dice.pkgs.features.routemap.dm.MatchIPAddrPolicy;
import com.cisco.nm.dice.pkgs.features.routemap.dm.MatchIPAddrType;
import com.cisco.nm.dice.pkgs.features.routemap.dm.MatchPolicyTable;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMap;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapCollection;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapEntry;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.awt.Insets;
import java.util.Vector;

import lombok.SneakyThrows;

public class RouteMapEntryAddEditDlg extends DialogBD {

	RouteMapModel routeMapDM;
	RouteMapCollection routeMapCollection;
	IPACLCollection aclCol;
	RouteMap routeMap;
	RouteMapEntry routeMapEntry;
	MatchPolicyTable matchPolicyTbl;
	MatchIPAddrPolicy ipAddrPolicy;

	/**
	 * availACLs is rebuilt only by populateACLs; the Add, Remove and Clear handlers keep currACLs
	 * equal to availACLs minus the names in selACLs.
	 */
	Vector availACLs;
	Vector selACLs;
	Vector currACLs;
	String selRowValue;

	GroupBD aclAvailGrp;
	GroupBD aclSelGrp;

	SelectorFieldBD name;
	MenuBD routeMapMenu;
	MenuButtonBD routeMapSelector;
	ActionMenuItemBD selectRM;
	ActionMenuItemBD createRM;
	StringFieldBD unEditableName;

	TableBD aclAvailTbl;
	TableBD aclSelTbl;

	IntegerFieldBD seq;
	ActionField action;

	StringColumnBD availCol;
	StringColumnBD selCol;

	ButtonBD add;
	ButtonBD remove;
	ButtonBD clear;

	boolean isEdit;
	boolean isNewRouteMap;

	public RouteMapEntryAddEditDlg(RouteMapModel routeMapDM,
			RouteMapEntry entry) {

		this.routeMapDM = routeMapDM;
		this.routeMapCollection = routeMapDM.getRouteMapCollection();
		this.aclCol = routeMapDM.getACLCollection();

		// isEdit must be set before construct(), which uses it to choose between a read-only name
		// field and the route map selector.
		if (entry != null) {
			isEdit = true;
		}

		construct();

		this.setSize(400, 350);

		// In add mode routeMap stays null until the user selects or creates one, and save()
		// rejects the entry until then; in edit mode routeMapEntry is assigned before populate()
		// reads it.
		if (!isEdit) {
			this._title = "Add RouteMap Entry";
			prePopulate();
		} else {
			this._title = "Edit RouteMap Entry";
			routeMapEntry = entry;
			populate();
		}
	}

	@SneakyThrows
	public void construct() {

		if (isEdit) {
			unEditableName = new StringFieldBD();
			unEditableName._options.incl(FieldOption.READONLY);
			unEditableName._alias = "Route Map";
		} else {
			routeMapMenu = new MenuBD();
			routeMapSelector = new MenuButtonBD();
			routeMapSelector.setLabel("...");

			name = new SelectorFieldBD();
			name.setAlias("Route Map");

			selectRM = new ActionMenuItemBD() {
				public void m$action() throws Exception {
					RouteMapSelectorDlg selectorDlg = new RouteMapSelectorDlg(
							routeMapDM);
					selectorDlg.open();
					// Close status 0 is treated as acceptance: the chosen map is looked up by
					// name, and its next sequence number and the default action are shown.
					if (selectorDlg.getAction() == 0) {
						routeMap = routeMapCollection.getRouteMap(selectorDlg
								.getRouteMapName());
						name.setVal(routeMap.getName());
						seq.setVal(routeMap.getNextSeq());
						action.setVal(RouteMapEntry.DEFAULT_ACTION);
						RouteMapEntryAddEditDlg.this.refresh();
					}
				}
			};
			selectRM._alias = "Select RouteMap...";

			createRM = new ActionMenuItemBD() {
				public void m$action() throws Exception {
					RouteMapCreateDlg createDlg = new RouteMapCreateDlg(
							routeMapDM);

					createDlg.open();
					if (createDlg.getAction() == 0) {
						routeMap = routeMapCollection.getRouteMap(createDlg
								.getRouteMapName());
						name.setVal(routeMap.getName());
						// A freshly created map starts from getStartSeq() rather than
						// getNextSeq().
						seq.setVal(routeMap.getStartSeq());
						action.setVal(RouteMapEntry.DEFAULT_ACTION);
						RouteMapEntryAddEditDlg.this.refresh();
					}
				}
			};
			createRM._alias = "Create RouteMap...";

			ActionMenuItemBD[] menuItemBDs = new ActionMenuItemBD[] {
					selectRM, createRM };

			routeMapMenu._items = menuItemBDs;
			routeMapSelector._menu = routeMapMenu;
			name._menuBtn = routeMapSelector;
		}

		seq = new IntegerFieldBD();
		seq.setAlias("Sequence Number(0-65535)");
		seq.setWidth("65535");
		// The sequence number identifies the entry inside its map, and RouteMapGrp looks entries
		// up by it, so it cannot change during an edit.
		if (isEdit) {
			seq._options.incl(FieldOption.READONLY);
		}
		
		action = new ActionField();
		action.setAlias("Action");
		action.setWidth("Permit    ");

		if (!isEdit) {
			this.add(name);
		} else {
			this.add(unEditableName);
		}
		this.add(seq);
		this.add(action);
		this.add(constructACLGrp());
		
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP,"") };
	}

	public GroupBD constructACLGrp() {

		availCol = new StringColumnBD();
		availCol.setLabel("ACL Name");

		aclAvailTbl = new TableBD();
		aclAvailTbl.add(availCol);
		aclAvailGrp = new GroupBD();
		LabelBD availLabel = new LabelBD();
		availLabel.setText("Available ACLs");
		aclAvailGrp.add(availLabel);
		aclAvailGrp.add(aclAvailTbl);

		selCol = new StringColumnBD();
		selCol.setLabel("ACL Name");

		aclSelTbl = new TableBD();
		aclSelTbl.add(selCol);
		aclSelGrp = new GroupBD();
		LabelBD selLabel = new LabelBD();
		selLabel.setText("Selected ACLs");
		aclSelGrp.add(selLabel);
		aclSelGrp.add(aclSelTbl);

		GroupBD grp = new GroupBD();
		grp.setLabel("Match IP Address");
		// The ACL area is a three-column grid: the two tables share the horizontal weight and fill
		// their cells, while the button column between them has weight 0 and keeps its width.
		grp.add(aclAvailGrp, new LayoutConstraints().setGridx(0).setGridy(0)
				.setWeightx(0.1).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));
		grp.add(constructButtons(), new LayoutConstraints().setGridx(1)
				.setGridy(0).setWeightx(0.0).setWeighty(1.0)
				.setInsets(new Insets(20, 20, 20, 20)).setFill(FillType.BOTH));
		grp.add(aclSelGrp, new LayoutConstraints().setGridx(2).setGridy(0)
				.setWeightx(0.1).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));
		return grp;
	}

	@SneakyThrows
	ButtonGroupBD constructButtons() {
		add = new ButtonBD() {
			@Override
			public void m$action() throws Exception {
				int row = aclAvailTbl.getSelectedRow();
				// getSelectedRow() returns -1 when no row is selected, and the DiceException stops
				// the handler before any vector changes.
				if (row == -1) {
					throw new DiceException(
							"Please select an ACL from the Available ACLs and "
									+ "then click Add.");
				}
				// Row indexes map onto currACLs because populateACLTbl draws the rows in currACLs
				// order; for example, with currACLs [A, B] and row 1 selected, B is appended to
				// selACLs and currACLs becomes [A].
				selRowValue = currACLs.elementAt(row).toString();
				selACLs.addElement(selRowValue);
				currACLs.remove(row);
				aclAvailTbl.clearRows();
				aclSelTbl.clearRows();
				populateACLTbl();
				RouteMapEntryAddEditDlg.this.refresh();
			}
		};

		add.setLabel("Add>>");
		add.setWidth("<<Remove");

		remove = new ButtonBD() {
			@Override
			public void m$action() throws Exception {
				int row = aclSelTbl.getSelectedRow();
				if (row == -1) {
					throw new DiceException(
							"Please select an ACL from the Selected ACLs and "
									+ "then click Remove.");
				}
				selRowValue = selACLs.elementAt(row).toString();
				selACLs.remove(row);
				// currACLs is rebuilt from availACLs instead of receiving the removed name at its
				// end, so offered ACLs keep the model's order; with availACLs [A, B, C], selACLs
				// [C, A] and row 1 removed, selACLs becomes [C] and currACLs [A, B].
				currACLs.removeAllElements();
				for (int i = 0; i < availACLs.size(); i++) {
					String tmp = availACLs.elementAt(i).toString();
					if (!selACLs.contains(tmp))
						currACLs.addElement(tmp);
				}
				aclAvailTbl.clearRows();
				aclSelTbl.clearRows();
				populateACLTbl();
				RouteMapEntryAddEditDlg.this.refresh();
			}
		};

		remove.setLabel("<<Remove");

		clear = new ButtonBD() {
			@Override
			public void m$action() throws Exception {
				// Clear resets to the starting state: nothing selected and every ACL offered
				// again.
				selACLs.removeAllElements();
				currACLs.removeAllElements();
				currACLs.addAll(availACLs);
				aclAvailTbl.clearRows();
				aclSelTbl.clearRows();
				populateACLTbl();
				RouteMapEntryAddEditDlg.this.refresh();
			}
		};

		clear.setLabel("Clear");
		clear.setWidth("<<Remove");

		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.VERTICAL);
		buttons.add(new ButtonBD[] { add, remove, clear });
		return buttons;
	}

	public void prePopulate() {
		// Add mode shows sequence 10 until a route map is chosen, and the selector handlers then
		// replace it.
		seq.setVal(10);
		action.setVal(RouteMapEntry.DEFAULT_ACTION);
		populateACLs();
		populateACLTbl();
	}

	public void populate() {

		unEditableName.setVal(routeMapEntry.getName());
		seq.setVal(routeMapEntry.getSeqNo());
		action.setVal(routeMapEntry.getAction());

		matchPolicyTbl = routeMapEntry.getMatchPolicyTbl();
		ipAddrPolicy = matchPolicyTbl.getMatchIPAddrPolicy();
		// populateACLs resets all three vectors first, then each listed name moves from offered to
		// selected; a listed name that is not among the model's ACLs still appears as selected.
		populateACLs();

		// When the entry has no IP address match policy, every ACL is offered and none is
		// selected.
		if (ipAddrPolicy == null) {
			populateACLTbl();
			return;
		}

		String[] listNames = ipAddrPolicy.getListNames();
		for (int i = 0; i < listNames.length; i++) {
			if (currACLs.contains(listNames[i]))
				currACLs.remove(listNames[i]);
			selACLs.addElement(listNames[i]);
		}

		populateACLTbl();
	}

	public void populateACLs() {

		currACLs = new Vector();
		selACLs = new Vector();
		availACLs = new Vector();
		ACL[] acls = aclCol.getACLs();

		for (int i = 0; i < acls.length; i++) {
			availACLs.addElement(acls[i].getNameOrNumber());
		}

		// Each ACL starts out offered, with nothing selected.
		currACLs.addAll(availACLs);

	}

	public void populateACLTbl() {
		// Values are appended, so callers clear both tables first; the first calls from
		// prePopulate and populate run on empty tables.
		for (int i = 0; i < currACLs.size(); i++) {
			availCol.appVal(currACLs.elementAt(i).toString());
		}

		for (int i = 0; i < selACLs.size(); i++) {
			selCol.appVal(selACLs.elementAt(i).toString());
		}
	}

	public void save() throws Exception {

		try {
			if (!isEdit) {
				if (routeMap == null) {
					throw new DiceException(
							"You have not selected a Route Map. To add a "
									+ "RouteMap, please select a RouteMap "
									+ "or create a New RouteMap.");
				}
				// The new entry is named after the chosen map, and the sequence number comes from
				// the field as an int.
				routeMapEntry = new RouteMapEntry(routeMap.getName(), seq
						.getVal().intValue());
				routeMapEntry.setAction(action.getVal());
				ipAddrPolicy = MatchIPAddrPolicy.create(MatchIPAddrType.acl,
						selACLs);
				routeMapEntry.getMatchPolicyTbl().setMatchIPAddrPolicy(
						ipAddrPolicy);

				routeMap.addEntry(routeMapEntry);
			} else {
				// Edit mode changes the existing entry in place; its name and sequence number stay
				// as they were because both fields are read-only.
				routeMapEntry.setAction(action.getVal());
				ipAddrPolicy = MatchIPAddrPolicy.create(MatchIPAddrType.acl,
						selACLs);
				routeMapEntry.getMatchPolicyTbl().setMatchIPAddrPolicy(
						ipAddrPolicy);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
					this._title, ex.getMessage());
			throw new NullException();
		}
	}

	public boolean isNull(Object obj) {
		if (obj == null)
			return true;
		return false;
	}
}
