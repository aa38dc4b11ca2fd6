/*
 * Runs the destination side of a two-list port picker. Ports chosen in a source selector are
 * checked, optionally assigned a target port mode and an IP address/mask, and moved into the
 * destination table; removed ports go back to the source tree. Adding, removing and clearing each
 * split into a single-port path that asks about one port, and a multi-port path that first
 * collects errors and warnings and then shows one dialog with a details button. Validation is
 * delegated to the source selector, cast to SrcPortSelector. A DiceWarning lets the user continue,
 * while a DiceException rejects the port. Per-row extras are kept in hidden columns that share
 * rows with the destination column.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.StringVector;

import java.text.MessageFormat;

public class DstPortSelector extends DestinationSelector {
	// For storing additional vals
	TableBD _invisibleTbl;

	// Cols
	StringColumnBD _srcPortModeCol;
	/**
	 * Filled only when the destination mode is routed and _ipAddrFlag is true, so this column and
	 * the netmask column have no entry for rows added in other modes.
	 */
	StringColumnBD _ipAddrCol;
	StringColumnBD _netmaskCol;

	// PortMode
	PortMode _dstPortMode;

	// Routed Port
	RoutedPortDlg _routedPortDlg;

	// max number of slots
	int _maxSelections;

	PortSelectorListener _listener;

	/**
	 * Title used on the UIDException dialogs thrown by onAdd and onRemove when the selection is
	 * empty or too large.
	 */
	String _errDlgTitle = "Error";
	
	/**
	 * When false, routed additions skip the address dialog, the stored address and netmask, and
	 * the tooltip.
	 */
	boolean _ipAddrFlag = true;

	/**
	 * Builds a hidden table whose first column is the destination column itself, so every
	 * destination row has matching source-mode, address and netmask cells.
	 */
	public DstPortSelector(SourceSelector inputSourceList, String title) {
		super(inputSourceList, title);

		// The width is given as sample text rather than as a number.
		_outputDestTable.setWidth(" Fa3/1 ");
		_invisibleTbl = new TableBD();
		// Sharing _destCol here lets removeEntry delete a port and its extra values with a single
		// removeRow call on the hidden table.
		_invisibleTbl.add(_destCol);

		_srcPortModeCol = new StringColumnBD();
		_srcPortModeCol.setAlias("SrcPortMode");
		_srcPortModeCol.setLabel("SrcPortMode");
		_invisibleTbl.add(_srcPortModeCol);

		_ipAddrCol = new StringColumnBD();
		_ipAddrCol.setAlias("IPAddr");
		_ipAddrCol.setLabel("IPAddr");
		_invisibleTbl.add(_ipAddrCol);

		_netmaskCol = new StringColumnBD();
		_netmaskCol.setAlias("Netmask");
		_netmaskCol.setLabel("Netmask");
		_invisibleTbl.add(_netmaskCol);

	}

	/**
	 * A null dstPortMode keeps each port's own mode. A non-null mode makes every added port target
	 * that mode, which appEntry handles per case.
	 */
	public DstPortSelector(SourceSelector inputSourceList, String title,
			PortMode dstPortMode) {
		this(inputSourceList, title);
		_dstPortMode = dstPortMode;
	}

	// Allows a select box to preselect some interfaces when the popup window
	// opens
	void setPreSelectedIntfs(Interface[] intfs) throws DiceException {
		if (intfs != null && intfs.length > 0) {
			int n = intfs.length;
			for (int i = 0; i < n; i++) {
				// Each interface appends one name and then one mode, keeping the name and mode
				// columns in step.
				_destCol.appVal(intfs[i]._shortName);

				// If keeping the portmode of the pre-selected interfaces
				if (_dstPortMode == null) {
					// With no forced mode, the mode comes from the interface's class: L2Access
					// gives access, L2Trunk gives trunk, RoutedPort gives routed, and any other
					// class aborts with a DiceException.
					if (intfs[i] instanceof L2Access) {

						_srcPortModeCol.appVal(PortMode.access.getLabel());
					}

					else if (intfs[i] instanceof L2Trunk) {
						_srcPortModeCol.appVal(PortMode.trunk.getLabel());
					}

					else if (intfs[i] instanceof RoutedPort) {
						_srcPortModeCol.appVal(PortMode.routed.getLabel());
					}

					else {
						throw new DiceException(
								"Found unsupported interface : "
										+ intfs[i]._name);
					}
				} else
					// If overwriting the portmode of the pre-selected
					// interfaces
					_srcPortModeCol.appVal(_dstPortMode.getLabel());
			}
		}
	}

	// Extends the implementation
	public void onAdd() throws Exception {
		String intfShortName;
		String intfName;
		PortMode srcPortMode;
		Object[] selVals;

		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("Clicked on Add button");
		}

		// The number of selected source rows picks the path: zero throws, one runs the interactive
		// single-port path, and more runs the batch path.
		int c = _inputSourceList.getSelectedRowCount();

		if (c == 0) {
			throw new UIDException(
					"Please select a port from the Available Ports list and then click Add.")
					.setTitle(_errDlgTitle);

		}

		if (Env.verbose && Descr.tracePortSelector) {
			Log.println((_dstPortMode == null) ? "destination Port Mode is ANY"
					: "destination Port Mode is " + _dstPortMode.getLabel());
		}

		// If ony one port is selected
		if (c == 1) {
			_inputSourceList._inputSourceTable.getSelectedRow();
			// Column 0 of a source row holds the interface short name.
			selVals = _inputSourceList._inputSourceTable.getSelectedRowValue();
			intfShortName = (String) selVals[0];

			if (selVals == null)
				return;

			// The mode comes from the selected source tree node or the row text; see
			// getSrcPortMode.
			srcPortMode = getSrcPortMode(selVals);
			if (srcPortMode == null) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Port Selector Error", "Unknown port mode.");
				return;
			}

			// Here the port is not yet counted, so >= is used: with a limit of 4 and 4 already
			// selected, 4 >= 4 rejects. A limit of 0 or less means no limit.
			int numberOfSelectedPorts = _destCol.length();
			if (_maxSelections > 0 && numberOfSelectedPorts >= _maxSelections) {
				throw new UIDException("Cannot select more than {0,number,integer} port(s).", new Integer(_maxSelections)).setTitle(_errDlgTitle);
			}

			// A warning asks the user whether to continue. Any other DiceException is reported and
			// nothing is added.
			try {
				validateAppEntry(selVals, srcPortMode);
			} catch (DiceWarning warn) {
				String msg = MessageFormat.format("You could experience problems if you add port {0}.", new String[] {intfShortName});
				msg = msg.concat(warn.getMessage() +
						"\n " + "Continue selecting port(s)?");
				int ret = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Port Selector Warning", msg);
				if (ret == UIDMessageDialog.NO_CLICKED)
					return;
			} catch (DiceException ex) {
				String msg = MessageFormat.format("Cannot add port {0}:", new String[] {intfShortName});
				msg = msg.concat(ex.getMessage());
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Port Selector Error", msg);
				return;
			}

			// appEntry fills the hidden columns first and returns false when a routed address
			// dialog is cancelled, so the row is moved only after its extra values exist.
			if (appEntry(selVals)) {
				super.onAdd();
				if (_dstPortMode != null && _dstPortMode.getValue() == PortMode.routed_Val) {
					if (_ipAddrFlag) {
						// After the move, the new port is the last row, and its tooltip shows the
						// stored address and mask joined by a slash.
						int l = _destCol.length();
						_destCol.setToolTip(l - 1, new String(_ipAddrCol
								.getVal(l - 1)
								+ "/" + _netmaskCol.getVal(l - 1)));
					}
				}
			}
		} else {
			int row;
			Object[][] selValues = _inputSourceList._inputSourceTable.getSelectedRowValues();
			int[] rows = _inputSourceList._inputSourceTable.getSelectedRows();
			// Here all selected rows are counted up front and > is used: with a limit of 4, adding
			// 2 to 2 gives 4 and is allowed, while adding 3 to 2 gives 5 and the whole add is
			// rejected.
			int numberOfSelectedPorts = _destCol.length() + c;
			if (_maxSelections > 0 && numberOfSelectedPorts > _maxSelections) {
				throw new UIDException("Cannot select more than {0,number,integer} port(s).",
				        new Integer(_maxSelections)).setTitle(_errDlgTitle);
			}

			// A multiple selection scanario
			IntSet errorRows = new IntSet();
			// Ports and messages are filled in the same order, so index i in each vector describes
			// the same port for the details table.
			StringVector errorPorts = new StringVector();
			StringVector errorMsgs = new StringVector();

			IntSet warnRows = new IntSet();
			StringVector warnPorts = new StringVector();
			StringVector warnMsgs = new StringVector();

			// okRows keeps the rows without errors or warnings; moveRows keeps
			// the rows (and moveRowsIndex their selection indexes) to be moved
			IntSet okRows = new IntSet();
			// moveRows holds source table row numbers, and moveRowsIndex holds positions in
			// selValues; only moveRowsIndex is used to move rows.
			IntSet moveRows = new IntSet();
			IntSet moveRowsIndex = new IntSet();

			// Each selected row lands in exactly one outcome. A valid row and a warned row are
			// both queued to move, while an error row, including one whose mode is unknown, stays
			// in the source list.
			for (int i = 0; i < selValues.length; i++) {
				row = rows[i];
				srcPortMode = getSrcPortMode(selValues[i]);
				intfShortName = (String) selValues[i][0];
				intfName = IfName.getFullIntfName(intfShortName);
				try {
					if (srcPortMode == null)
						throw new DiceException("Unknown port mode.");
					validateAppEntry(selValues[i], srcPortMode);
					okRows.add(row);

					moveRows.add(row);
					moveRowsIndex.add(i);
				} catch (DiceWarning warn) {
					warnRows.add(row);
					moveRows.add(row);
					warnPorts.add(intfName);
					warnMsgs.add(warn.getMessage());
					moveRowsIndex.add(i);
				} catch (DiceException ex) {
					errorRows.add(row);
					errorPorts.add(intfName);
					errorMsgs.add(ex.getMessage());
				}
			}
			// Warnings overwrite the type and title that errors set just before, so a mix of both
			// is shown with the warning title while the message still lists both groups.
			if (errorRows.size() > 0 || warnRows.size() > 0) {
				int type = 3;
				String title = null;
				String msg = new String();
				if (errorRows.size() > 0) {
					type = 0;
					title = "Port Selector Error";
					msg = msg.concat("\nCannot select the following port(s):"+
									IfName.createShortenIntfRange(errorPorts.getAll())+"\n ");
				}
				if (warnRows.size() > 0) {
					type = 1;
					title = "Port Selector Warning";
					msg = msg.concat("\nYou could experience problems if you select the following port(s):"+
									IfName.createShortenIntfRange(warnPorts.getAll())+"\n ");
				}
				msg = msg.concat("\nClick View Details to view reasons for errors or warnings.\n ");
				// The continue question is added only if some row could still be added. When every
				// row failed, the dialog just reports.
				if (warnRows.size() > 0 || okRows.size() > 0)
					msg = msg.concat("\nContinue selecting port(s)?");


				int ret = UIDMessageDialog.showErrorDialog(type, getEngineIf().getMainFrame(), title, msg, new ButtonBD[] {
						new DetailsBtn("Port Selector Error/Warning Details", errorPorts, errorMsgs, warnPorts, warnMsgs)});
				// A result of 1 stops the whole add. Any other result goes on to add the valid and
				// warned rows.
				if (ret == 1)
					return;
			}

			// Rows are handed to appEntry one by one, and only those it accepts are moved, in a
			// single super.onAdd call. Cancelling the address dialog for one routed port drops
			// only that port.
			int move[] = moveRowsIndex.toArray();
			int kl=moveRowsIndex.size();
			IntSet addedRows = new IntSet();
			for (int k=0;k<kl;k++){
				if (appEntry(selValues[move[k]]))
					addedRows.add(rows[move[k]]);
			}
			if (addedRows.size() > 0) {
				//We move all the rows which are valid or warning
				super.onAdd(addedRows.toArray());
			}
		}
	}



	/*
 * Validate that the port can be added to the selection
 * @param vals
 */
	private void validateAppEntry(Object[] vals, PortMode srcPortMode)
			throws Exception {
		// The port's current mode is passed so the source selector can judge the conversion to the
		// destination mode.
		String intfShortName = (String) vals[0];

		((SrcPortSelector)_inputSourceList).validateIntfForAdd(intfShortName, srcPortMode);
	}

	/**
 * Add the port to our local list of changed objects
 * @param vals
	 * @return false if no IP address/mask was given for a routed port
	 */
	private boolean appEntry(Object[] vals) {
		String intfShortName = (String) vals[0];
		// Callers reach this only with a known mode: the single path returns on a null mode, and
		// the batch path turns it into an error.
		PortMode srcPortMode = getSrcPortMode(vals);
		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("Selected port is " + intfShortName
					+ "\n Selected Port Mode is " + srcPortMode.getLabel());
		}

		// With no forced destination mode, only the source mode is recorded below.
		if (_dstPortMode != null) {
			// Only the routed case does anything beyond tracing. The others just log the conversion and
			// store nothing extra.
			switch (_dstPortMode.getValue()) {
			case PortMode.access_Val:

				if (srcPortMode != PortMode.access) {
					//If trunk or routed port
					if (Env.verbose && Descr.tracePortSelector)
						Log.println("Trunk/Routed port will be converted to Access Mode");
				}
				break;

			case PortMode.trunk_Val:

				if (srcPortMode != PortMode.trunk) {
					//If Access or routedport is selected
					if (Env.verbose && Descr.tracePortSelector)
						Log.println("Access/Routed port will be converted to Trunk Mode");
				}
				break;

			// A null address (dialog cancelled) returns false before any column is appended, so
			// the hidden columns are not left with a partial row.
			case PortMode.routed_Val:
				if (_ipAddrFlag) {
					AddressMask addrMask = getAddrMaskParams(intfShortName,
							srcPortMode);
					if (addrMask == null)
						return false;

					if (Env.verbose && Descr.tracePortSelector) 
						Log.println("IP Address/Mask is " + addrMask);

					_ipAddrCol.appVal(addrMask._ipAddr.toString());
					_netmaskCol.appVal(addrMask._mask.toString());
				}
				break;

			default:
				break;
			}
		}

		// The column keeps the source mode, not the destination mode, because removeEntry uses it
		// to return the port to its original tree node.
		_srcPortModeCol.appVal(srcPortMode.getLabel());
		return true;
	}

	void validateIntfForRemove(String intfShortName) throws DiceException {
		((SrcPortSelector) _inputSourceList).validateIntfForRemove(intfShortName);
	}

	/*
 * @return the portmode of the selected port
 */
	private PortMode getSrcPortMode(Object[] vals) {
		// Get the Port Mode of the selected Port
		PortMode srcPortMode = null;

		// Get the node from the source selector tree from which we are selecting
		TreeNodeBD selectedTreeNode = _inputSourceList._inputSourceTree
				.getSelectedNode();
		// A tree node alias of Access, Trunk or Routed, matched ignoring case, decides the mode
		// directly.
		if (selectedTreeNode._alias.equalsIgnoreCase("Access")) {
			srcPortMode = PortMode.access;
		} else if (selectedTreeNode._alias.equalsIgnoreCase("Trunk")) {
			srcPortMode = PortMode.trunk;
		} else if (selectedTreeNode._alias.equalsIgnoreCase("Routed")) {
			srcPortMode = PortMode.routed;
		}

		// otherwise get info from the table entry
		else {

			// Otherwise the text in column 2 of the row is searched in the order Access, Trunk,
			// Routed. For example, text containing "Trunk" gives trunk, and text matching none of
			// the three leaves the result null.
			String mode = (String) vals[2];

			if (mode.indexOf("Access") >= 0) {
				srcPortMode = PortMode.access;
			} else if (mode.indexOf("Trunk") >= 0) {
				srcPortMode = PortMode.trunk;
			} else if (mode.indexOf("Routed") >= 0) {
				srcPortMode = PortMode.routed;
			}

		}

		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("getSrcPortMode: Selected Port Mode is "
					+ (srcPortMode == null ? null : srcPortMode.getLabel()));
		}

		return srcPortMode;

	}

	/*
 * @param intfShortName
 * @param srcPortMode
 * @return IPAddres/mask 
	 */
	private AddressMask getAddrMaskParams(String intfShortName,
			PortMode srcPortMode) {
		// Access and trunk ports always prompt for an address. A routed port reuses the address
		// held in the source selector's routed list and prompts only when none is found. Null
		// means the dialog was cancelled.
		AddressMask addrMask = null;

		// If access/trunk port is selected then it is converted to routed,
		// so ask for the IP address and mask
		if (srcPortMode == PortMode.access || srcPortMode == PortMode.trunk) {
			if (Env.verbose && Descr.tracePortSelector)
				Log.println("Access/Trunk port will be converted into Routed mode");
			addrMask = openRoutedPopUpDlg(intfShortName);
		} else {
			// else get previous values of ipaddress and mask of the routed port

			addrMask = getAddressMaskFromRoutedSrcVec(intfShortName);
			if (addrMask == null)
				addrMask = openRoutedPopUpDlg(intfShortName);
		}
		return addrMask;
	}

	/*
 * Bring up a dialog to input the ipaddress and mask
 * param: the intfShortName
 * @return the IP Address and mask
	 */

	private AddressMask openRoutedPopUpDlg(String intfShortName) {
		if (Env.verbose && Descr.tracePortSelector)
			Log.println(" opening ipaddress/mask dialog");
		String intfName = IfName.getFullIntfName(intfShortName);
		// The dialog is created on first use and reused afterwards.
		if (_routedPortDlg == null)
			_routedPortDlg = new RoutedPortDlg(
					((SrcPortSelector) _inputSourceList)._im, intfName, this);

		_routedPortDlg._portName.setVal(intfName);

		// The fields are reset on each open so a previous port's address is not shown for this
		// one.
		_routedPortDlg._ipAddr.setVal(null);
		_routedPortDlg._netmask.setVal("");
		_routedPortDlg.open();
		int closeStatus = _routedPortDlg.getAction();
		// Only a close action of 0 builds an address from the dialog's values. Any other action
		// returns null.
		if (closeStatus == 0) {
			IPAddress ipaddr = new IPAddress(_routedPortDlg._addr);
			Netmask mask = new Netmask(_routedPortDlg._mask);
			if (Env.verbose && Descr.tracePortSelector)
				Log.println("IP Address entered is " + ipaddr + " Netmask entered is " + mask);
			return new AddressMask(ipaddr, mask);
		}
		return null;
	}

	/*
 * Check if a particular intf exists in the routed list and if it exists,
 * then returns its IP Address/Mask
 * @param shortIntfName
 * @return IP Address/Mask
	 */
	private AddressMask getAddressMaskFromRoutedSrcVec(String intfShortName) {
		if (intfShortName == null)
			return null;

		// Linear search of the source selector's routed list. An entry with a matching name but a
		// missing address or mask is skipped, and the search continues.
		SortedInterfaceEntryVector vec = ((SrcPortSelector) _inputSourceList)._routedPortsVec;
		if (vec != null) {
			for (int i = 0; i < vec.size(); i++) {
				RoutedEntry p = (RoutedEntry) vec.elementAt(i);
				if (intfShortName.equals(p._portShortName)) {
					if (p._ipAddr != null && p._mask != null)
						return new AddressMask(p._ipAddr, p._mask);
				}
			}
		}
		return null;
	}

	// Extends the implementation
	public void onRemove() throws Exception {
		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("Clicked on Remove button");
		}

		String intfShortName;

		// The destination selection count picks the path, as in onAdd: zero throws, one is handled
		// interactively, and more is handled in bulk.
		int c = _outputDestTable.getSelectedRowCount();

		// If no port is selected display error msg
		if (c == 0) {
			if (Env.verbose && Descr.tracePortSelector) {
				Log.println("No port is selected");
			}
			throw new UIDException(
					"Please select a port from the Selected Ports list and then click Remove.")
					.setTitle(_errDlgTitle);
		}

		// If only one port is selected
		if (c == 1) {
			Object[] selValue = _outputDestTable.getSelectedRowValue();
			int row = _outputDestTable.getSelectedRow();

			// if value is null do nothing
			if (selValue == null)
				return;

			intfShortName = (String) selValue[0];
			handleSinglePortRemoval(intfShortName, row);
		} else {
			// Multiple ports are selected
			int[] rows = _outputDestTable.getSelectedRows();
			Object[][] selValues = _outputDestTable.getSelectedRowValues();

			// if value is null do nothing
			if (selValues == null)
				return;

			// The names are read from column 0 and paired by index with rows for
			// handleBulkPortRemoval.
			String[] intfShortNames = new String[rows.length];
			for (int j = 0, l = rows.length; j < l; j++) {
				intfShortNames[j] = (String) selValues[j][0];
			}

			handleBulkPortRemoval(intfShortNames, rows);

		}

	}

	/**
 * @param intfShortName
 * @param row
	 */
	void handleSinglePortRemoval(String intfShortName, int row) {
		// A warning asks the user whether to continue. A DiceException shows an error and leaves
		// the port selected.
		try {
			// 1st Step:: validate that port can be removed
			if (Env.verbose && Descr.tracePortSelector)
				Log.println("Validating intf for Removal: " + intfShortName);
			validateIntfForRemove(intfShortName);

		} catch (DiceWarning warn) {
			String msg = MessageFormat.format("You could experience problems if you remove port {0}: ", new String[] {intfShortName});
			msg = msg.concat(warn.getMessage() +"\n"+
					"Continue removing port(s)?" +"\n "
					);
			int ret = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
							"Port Selector Warning", msg);
			if (ret == UIDMessageDialog.NO_CLICKED)
				return;
		} catch (DiceException ex) {
			String msg = MessageFormat.format("Cannot remove port {0}: \n", new String[] {intfShortName});
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(),
					"Port Selector Error", msg + ex.getMessage());
			return;
		}
		// The hidden mode column at the same row gives the tree node the port returns to. Both
		// lists are refreshed so the move shows on each side.
		removeEntry(intfShortName, _srcPortModeCol.getVal(row));
		_outputDestTable.refresh();
		_inputSourceList.refresh();

	}

	/**
 * @param intfShortNames
 * @param rows
	 */
	void handleBulkPortRemoval(String[] intfShortNames, int[] rows) {
		//The two arrays should now have equals sizes
		int l = rows.length;

		StringVector errPorts = new StringVector();
		StringVector errMsgs = new StringVector();

		StringVector warnPorts = new StringVector();
		StringVector warnMsgs = new StringVector();

		IntSet okRows = new IntSet();

		StringVector removalPorts = new StringVector();
		StringVector removalPortModes = new StringVector();

		for (int i = 0; i < l; i++) {

			String intfShortName = intfShortNames[i];
			String intfName = IfName.getFullIntfName(intfShortName);
			int rowNo = rows[i];
			// The mode is read by row before any removal, while row numbers still match the
			// current table.
			String portMode = _srcPortModeCol.getVal(rows[i]);

			if (Env.verbose && Descr.tracePortSelector) {
				Log.println("onRemove: Need to remove "
						+ intfShortName);
			}

			try {
				// validate for removal
				validateIntfForRemove(intfShortName);
				okRows.add(rowNo);
				removalPorts.add(intfShortName);
				removalPortModes.add(portMode);
			} catch (DiceWarning warn) {
				warnPorts.add(intfName);
				warnMsgs.add(warn.getMessage());
				// ports with warnings are removed as well
				removalPorts.add(intfShortName);
				removalPortModes.add(portMode);
			} catch (DiceException ex) {
				errPorts.add(intfName);
				errMsgs.add(ex.getMessage());
			}

		}

		// The dialog is built as in onAdd's batch path: warnings override the error type and
		// title, and the question appears only if some port can still be removed.
		if (errPorts.size() > 0 || warnPorts.size() > 0) {
			int type = 3;
			String title = null;
			String msg = new String();
			if (errPorts.size() > 0) {
				type = 0;
				title = "Port Selector Error";
				msg = msg.concat("\nCannot remove the following ports:"+
								IfName.createShortenIntfRange(errPorts.getAll())+"\n ");
			}

			if (warnPorts.size() > 0) {
				type = 1;
				title = "Port Selector Warning";
				msg = msg.concat("\nYou could experience problems if you remove the following port(s):"+
								IfName.createShortenIntfRange(warnPorts.getAll())+"\n ");
			}
			msg = msg.concat("\nClick View Details to view reasons for errors or warnings.\n ");
			if (warnPorts.size() > 0 || okRows.size() > 0)
				msg = msg.concat("\nContinue removing port(s)?");

			int ret = UIDMessageDialog.showErrorDialog(type, getEngineIf().getMainFrame(), title, msg, new ButtonBD[] {new DetailsBtn("Port Selector Error/Warning Details", errPorts, errMsgs, warnPorts, warnMsgs)});

			if (ret == 1)
				return;
		}

		// Removal goes by name, and removeEntry looks up each row index again, so rows shifting
		// after earlier removals do not affect later ones.
		int kl=removalPorts.size();
		for (int k=0;k<kl;k++){
			String removePort = removalPorts.elementAt(k);
			String removePortMode = removalPortModes.elementAt(k);
			if (Env.verbose && Descr.tracePortSelector) {
				Log.println("onRemove: calling removeEntry for "
						+ removePort + " With mode = " + removePortMode);
			}
			removeEntry(removePort, removePortMode);
		}
		_outputDestTable.refresh();
		_inputSourceList.refresh();
	}

	private void removeEntry(String intfShortName, String portMode) {
		// The row index is found by short name, so callers need not track row shifts.
		int r = _destCol.getRowIndex(intfShortName);
		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("Removing port " + intfShortName + "Mode=" + portMode  
					+ " from dst table at row number " + r);
		}
		// Removing the row from the hidden table drops the destination name and its mode, address
		// and netmask together.
		_invisibleTbl.removeRow(r);

		// Add the removed port back to its port mode node on the source side
		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("Adding port " + intfShortName + " to "
					+ portMode + " tree node on src side ");
		}
		((SrcPortSelector) _inputSourceList).appVal(intfShortName, portMode);
	}

	public void onClear() {
		if (Env.verbose && Descr.tracePortSelector) {
			Log.println("Clicked on ClearAll button");
		}

		// A single port uses the interactive path. Any other count, including zero, goes to the
		// bulk path; with zero it builds empty arrays, shows no dialog, removes nothing and only
		// refreshes both lists.
		int size = _destCol.length();
		if (size == 1) {
			String intfShortName = _destCol.getVal(0);
			handleSinglePortRemoval(intfShortName, 0);
		} else {

			int[] rows = new int[size];
			String[] intfShortNames = new String[size];
			for (int i = 0; i < size; i++) {
				rows[i] = i;
				intfShortNames[i] = _destCol.getVal(i);
			}
			handleBulkPortRemoval(intfShortNames, rows);
		}

	}

	/**
 * Button added to the alert dialog when selection or removal errors occur.
 * It opens a dialog listing the ports and the reasons for the errors and
 * warnings.
	 */
	class DetailsBtn extends ButtonBD {
		/**
		 * The table, dialog and columns are built once in the constructor and refilled on each
		 * click.
		 */
		TableBD _tbl;
		DialogBD _dlg;
		StringColumnBD _portNameCol;
		StringColumnBD _reasonCol;
		ImgTxtColumnBD _imgTxtCol;

		/**
		 * These are the same vectors the caller filled, held by reference, and index i of a ports
		 * vector pairs with index i of its messages vector.
		 */
		StringVector _errPorts;
		StringVector _errMsgs;
		StringVector _warnPorts;
		StringVector _warnMsgs;

		public DetailsBtn(String title, StringVector errPorts,
				StringVector errMsgs, StringVector warnPorts, StringVector warnMsgs) {
			setLabel("View Details...");

			_errPorts = errPorts;
			_errMsgs = errMsgs;
			_warnPorts = warnPorts;
			_warnMsgs = warnMsgs;

			_tbl = new TableBD();
			_imgTxtCol = new ImgTxtColumnBD();
			_imgTxtCol.setWidth("1234567");

			_portNameCol = new StringColumnBD();
			_portNameCol.setLabel("Port Name");

			_portNameCol.setWidth("FastEthernet1/0   ");

			_reasonCol = new StringColumnBD();
			_reasonCol.setLabel("Reason");

			_tbl.add(_imgTxtCol);
			_tbl.add(_portNameCol);
			_tbl.add(_reasonCol);

			_dlg = new DialogBD();
			_dlg.setSize(400, 400);
			_dlg._title = title;
			// The close button closes only this details dialog.
			ButtonBD closeBtn = new ButtonBD() {
				public void m$action() throws Exception {
					DetailsBtn.this._dlg.close();
				}
			};

			closeBtn.setLabel("Close");

			_dlg.add(_tbl);
			_dlg._buttons = new ButtonBD[] { closeBtn };
		}

		/**
		 * The data is reloaded on each click, then sorted by port name in ascending order, so
		 * errors and warnings end up mixed by name.
		 */
		public void m$action() throws Exception {
			populateData();
			_portNameCol.sort(_tbl, true);// sort in ascending order
			_dlg.open();
		}

		void populateData() {
			// The columns are cleared first so repeated clicks do not duplicate rows.
			_portNameCol.clear();
			_reasonCol.clear();
			_imgTxtCol.clear();
			populateRows(_errPorts, _errMsgs, "images/error_fatal10.gif");
			populateRows(_warnPorts, _warnMsgs, "images/warning10.gif");
		}

		void populateRows(StringVector ports, StringVector msg,
				String imgLoc) {
			// Adds one row per port, with its reason and an icon from the given image path: errors
			// use the error icon and warnings use the warning icon.
			if (ports != null && ports.size() > 0) {
				int n = ports.size();
				for (int i = 0; i < n; i++) {
					_portNameCol.appVal(ports.elementAt(i));
					_reasonCol.appVal(msg.elementAt(i));
					_imgTxtCol.appVal(new ImgTxt(Descr.getInstance()
							.getResource(imgLoc)));
				}
			}
		}
	}

}
