/*
 * Builds a dialog for adding, editing or cloning one extended access-list rule and writes the
 * result into the given ACL. The constructors lay out the widgets first; the editing constructors
 * then copy an existing entry's action, remark, addresses, protocol, ports, time range and log
 * flag into them. Each port-operator combo switches a five-panel variant (=, not=, >, <, range).
 * doOK reads those panel indexes back. doOK validates the addresses and builds a fresh ACE of the
 * subclass picked by the protocol radio index. It then appends it to the ACL or replaces the entry
 * at aceIndex, and getAddedAce returns it.
 */
package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtIcmpACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtTcpACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtUdpACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtendedACE;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.dice.pkgs.features.timerange.ui.TimeRangeDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.Str;

/**
 * display add/edit/clone ace page
 */
public class ExtendedDlg extends DialogBD {
	/**
	 * Outer container holding the left and right column groups side by side; the add constructor
	 * adds it to the dialog.
	 */
	GroupBD _topGrp;

	/**
	 * Container for the protocol radio, the optional time range selector and the log checkbox,
	 * stacked vertically.
	 */
	GroupBD _bottomGrp;

	/**
	 * Right column: description above the destination group, built by constructRightGroup.
	 */
	GroupBD _rightGrp;

	/**
	 * Left column: action combo above the source group; the editing constructor refreshes it after
	 * filling the source fields.
	 */
	GroupBD _leftGrp;

	GroupBD _protocolGrp;

	GroupBD _actionGrp;

	/**
	 * Wraps _sourceType; it is refreshed after the source variant index changes so the matching
	 * panel is redrawn.
	 */
	GroupBD _sourceGrp;

	GroupBD _descriptionGrp;

	GroupBD _destGrp;

	/**
	 * Holds one of two fixed texts; doOK compares the exact text "Protect the traffic" to set
	 * grant true, any other value gives grant false.
	 */
	ComboFieldBD _actionSelect;

	/**
	 * Source kind by index: 0 any address, 1 single host, 2 network with wildcard mask.
	 * validateACE and doOK branch on this index, so the panel order in constructLeftGroup must
	 * stay aligned with it.
	 */
	VariantBD _sourceType;

	IPAddressFieldBD _sourceIPAddress;

	/**
	 * Editable combo offering three common wildcard masks; validateSourceData parses whatever text
	 * it holds with Netmask.
	 */
	ComboFieldBD _sourceWildCardMask;

	IPAddressFieldBD _sourceHost;

	StringFieldBD _description;

	/**
	 * Destination kind with the same index meaning as _sourceType: 0 any, 1 host, 2 network.
	 */
	VariantBD _destType;

	IPAddressFieldBD _destIPAddress;

	ComboFieldBD _destwildCardMask;

	IPAddressFieldBD _destHost;

	/**
	 * Radio variant whose index 0 to 3 means TCP, UDP, ICMP, IP. doOK chooses the ACE subclass
	 * from it, and the editing constructor sets it from the entry's type code: 3 to 0, 2 to 1, 4
	 * to 2, anything else to 3.
	 */
	VariantBD _protocolType;

	GroupBD _sourcePort;

	GroupBD _destPort;

	/**
	 * Operator combo for the TCP source port. Its change handler only switches the visible panel
	 * of _svcVarTcpSrc; doOK reads that variant's current index, not this combo's text.
	 */
	ComboFieldBD _svcFieldTCPSRC;

	ComboFieldBD _svcFieldTCPDEST;

	ComboFieldBD _svcFieldUDPSRC;

	ComboFieldBD _svcFieldUDPDEST;

	SelectorFieldBD _selectField;

	BooleanFieldBD _logEntry;

	/**
	 * Port selectors for the equal and not-equal operators; each starts at "any", which doOK
	 * treats as no port restriction.
	 */
	SelectorFieldBD _tcpSrcEqual;
	SelectorFieldBD _tcpSrcNot;
	SelectorFieldBD _tcpDestEqual;
	SelectorFieldBD _tcpDestNot;

	SelectorFieldBD _udpSrcEqual;
	SelectorFieldBD _udpSrcNot;
	SelectorFieldBD _udpDestEqual;
	SelectorFieldBD _udpDestNot;

	/**
	 * Port selectors for the greater-than and less-than operators, also defaulting to "any".
	 */
	SelectorFieldBD _tcpSgreater;
	SelectorFieldBD _tcpSlesser;
	SelectorFieldBD _tcpDgreater;
	SelectorFieldBD _tcpDlesser;
	/**
	 * Lower (l) and upper (r) boxes of a port range, created by createRange. doOK passes their
	 * values straight to the range setters without the "any" check used for single ports.
	 */
	StringFieldBD _tcpSlBox;
	StringFieldBD _tcpSrBox;
	StringFieldBD _tcpDlBox;
	StringFieldBD _tcpDrBox;

	/**
	 * UDP counterparts of the TCP operator selectors and range boxes, filled and read the same
	 * way.
	 */
	SelectorFieldBD _udpSgreater;
	SelectorFieldBD _udpSlesser;
	SelectorFieldBD _udpDgreater;
	SelectorFieldBD _udpDlesser;
	StringFieldBD _udpSlBox;
	StringFieldBD _udpSrBox;
	StringFieldBD _udpDlBox;
	StringFieldBD _udpDrBox;

	/**
	 * ICMP type or message, default "any"; only read when the protocol index is 2.
	 */
	SelectorFieldBD _icmpField;
	/**
	 * IP protocol name, default "ip"; passed as a string to setProtocol when the protocol index is
	 * 3.
	 */
	SelectorFieldBD _ipField;
	/**
	 * Time range name chosen through its menu; added to the form and stored on the ACE only for
	 * category 1.
	 */
	SelectorFieldBD _timerangename;

	/**
	 * Five-panel variants for each port operator. They stay null until the constructServiceGrp
	 * methods run inside addBottomGroup, which the editing constructor relies on before it sets
	 * their indexes.
	 */
	VariantBD _svcVarTcpSrc = null;

	VariantBD _svcVarTcpDest = null;

	VariantBD _svcVarUdpSrc = null;

	VariantBD _svcVarUdpDest = null;
	/**
	 * Message texts for rule errors; the validate methods throw UIDException with one of them as
	 * message and ACE_ERROR as title.
	 */
	public static final String ACE_DUPLICATE_ERROR = "Duplicate Rule Entry";

	public static final String DUPLICATE_ACE_EXISTS = "Duplicate Rule Entry Already Exist !";

	public static final String ACE_EDIT_FAILED = "Rule Entry Edit Failed!";

	public static final String SOURCE_IP_ILLEGAL = "Source IP Address entered is Illegal ";

	public static final String SOURCE_HOST_ILLEGAL = "Source Host IP Address entered is Illegal ";

	public static final String ACE_ERROR = "ACE Error";

	public static final String SOURCE_IP_NOT_VALID = "Source IP Address entered is not a Valid Host IP";

	public static final String DEST_IP_ILLEGAL = "Destination IP Address entered is an Illegal";

	public static final String DEST_HOST_ILLEGAL = "Destination Host IP Address entered is an Illegal";

	public static final String DEST_IP_NOT_VALID = "Destination IP Address entered is not a Valid Host IP";

	public static final String DEST_WILD_MASK_NOT_VALID = "Destination Wildcard mask Illegal";

	public static final String SRC_WILD_MASK_NOT_VALID = "Source Wildcard mask Illegal";
	/**
	 * Characters isValidHostName rejects anywhere in a name, in addition to control characters,
	 * space and codes 127 and above.
	 */
	private static final String ILLEGAL_CHARS = "\"*/:<>?!\\|%\\^&'}{()[]#!~;+=$";
	// 0 when adding, 1 when editing or cloning
	int actionFlag;

	/**
	 * Status given to the editing constructor (2 means clone), -1 in add mode. doOK adds instead
	 * of replacing when it is 2, and resets it to -1 after a successful store.
	 */
	int newFlag = -1;

	/**
	 * Position of the edited entry in _dm, looked up only in edit mode. A value of -1 makes doOK
	 * append instead of replace.
	 */
	int aceIndex = -1;

	int saveIndex = -1;

	/**
	 * Rule category; only category 1 shows the time range selector and stores a time range. The
	 * add constructor without a category uses 3.
	 */
	int _category = 3;

	/**
	 * On entry to the editing constructors this is the entry being shown. doOK replaces it with a
	 * new object built from the form, so after OK it is the stored entry returned by getAddedAce.
	 */
	ExtendedACE _ace = null;

	/**
	 * The ACL that receives the new or edited entry through addACE or setACEAt.
	 */
	ACL _dm;

	/**
	 * Device used to fetch the time range model and passed to the time range selector dialog.
	 */
	Device _device;

	/**
	 * Error title set per mode by the constructors: add, edit or clone.
	 */
	String _errorTitle = "";

	// create Time Range
	TimeRangeDlg timeRangeDlg = null;

	// create an extended rule entry
	public ExtendedDlg(Device device, String helpTag, ACL acl) {
		// Category 3 means the time range selector is neither shown nor stored.
		this(device, helpTag, acl, 3);
	}

	// create an extended rule entry of the given category
	public ExtendedDlg(Device device, String helpTag, ACL acl, int category) {
		// _category must be set before addBottomGroup runs, because that method decides from it
		// whether to add the time range selector.
		_device = device;
		_category = category;
		_title = "Add an Extended Rule Entry";
		_errorTitle = "Add Extended Rule Entry Error";
		// Fixed starting size of 700 by 500; resizing is enabled further down.
		this.setSize(700, 500);
		// addTopGroup creates the action, source, description and destination widgets;
		// addBottomGroup then creates the protocol, port, time range and log widgets. Every later
		// fill step needs both to have run.
		add(addTopGroup());
		add(addBottomGroup());
		// Creates OK, Cancel and Help as _buttons[0] to [2]; the editing constructor re-enables
		// _buttons[0].
		constructDialogButtons();
		// The ACL is kept for doOK; none of the builder methods read it, so assigning it after the
		// layout is harmless.
		_dm = acl;
		// Add mode; the editing constructor switches this to 1 after filling the fields.
		actionFlag = 0;
		this.setResizable(true);
		this.setHelpTag("ipsec_rule_entry_add");
	}

	// edit or clone an extended rule entry
	public ExtendedDlg(Device device, String helpTag, ExtendedACE ace,
			ACL acl, int status) {
		// Edit or clone with category 3, so no time range is loaded.
		this(device, helpTag, ace, acl, status, 3);
	}

	// edit or clone an extended rule entry of the given category;
	// status 2 means clone, anything else edit
	public ExtendedDlg(Device device, String helpTag, ExtendedACE ace,
			ACL acl, int status, int category) {
		// Runs the add constructor first so every widget exists before it is filled. That call
		// already stores the device, category and ACL.
		this(device, helpTag, acl, category);
		_ace = ace;
		_device = device;

		// Clone leaves aceIndex at -1, so doOK appends a new entry instead of overwriting the
		// original.
		if (status == 2) {
			_title = "Clone an Extended Rule Entry";
			_errorTitle = "Clone Extended Rule Entry Error";
			this.setHelpTag("clone_extended_rule");
		} else {
			_errorTitle = "Edit Extended Rule Entry Error";
			_title = "Edit an Extended Rule Entry";
			this.setHelpTag("ipsec_rule_entry_edit");
			if (_ace != null) {
				// Edit mode records where the original sits in the ACL so doOK can replace it at
				// the same position. If the entry is not found and the index is -1, doOK appends
				// instead.
				aceIndex = _dm.getIndexOfACE(_ace);
			}
		}

		// Stored for doOK, which also treats status 2 as add even if aceIndex were set.
		newFlag = status;
		// set action and description
		if (_ace.getGrant() == true) {
			// The text must match one of the two items added in constructLeftGroup exactly, or the
			// combo would show a value outside its list.
			_actionSelect.setVal("Protect the traffic");
		} else {
			_actionSelect.setVal("Do not protect");
		}
		// The entry's remark becomes the description text; doOK writes the description back with
		// setRemark.
		_description.setVal(_ace.getRemark());

		// construct source
		if (_ace.isSourceHost()) {
			// Both the stored index and the visible panel are set, so validateACE and doOK read
			// the same kind the user sees. Index 1 is the host panel.
			_sourceType.i$setCurrIdx(1);
			_sourceType.showIndex(1);
			IPAddress ipp = new IPAddress(_ace.getSource());
			_sourceHost.setVal(ipp);
		} else if (_ace.isSourceAny()) {
			// Any address: index 0, whose panel is empty.
			_sourceType.i$setCurrIdx(0);
			_sourceType.showIndex(0);
		} else {
			// Network: index 2, filling both the address and the wildcard mask combo.
			_sourceType.i$setCurrIdx(2);
			_sourceType.showIndex(2);
			IPAddress ipadd = new IPAddress(_ace.getSource());
			_sourceIPAddress.setVal(ipadd);
			_sourceWildCardMask.setVal(_ace.getSourceWildcardMask());

		}

		// Redraws the source area after its panel changed.
		_sourceGrp.refresh();
		_leftGrp.refresh();

		// construct destination
		if (_ace.isDestHost()) {
			// Destination host uses index 1 and fills the host field, mirroring the source
			// handling.
			_destType.i$setCurrIdx(1);
			_destType.showIndex(1);
			IPAddress ipd = new IPAddress(_ace.getDestAddress());
			_destHost.setVal(ipd);
		} else if (_ace.isDestAny()) {
			// Destination any uses the empty panel at index 0.
			_destType.i$setCurrIdx(0);
			_destType.showIndex(0);
		} else {
			// Destination network fills address and wildcard mask at index 2.
			_destType.i$setCurrIdx(2);
			_destType.showIndex(2);
			IPAddress ipadd = new IPAddress(_ace.getDestAddress());
			_destIPAddress.setVal(ipadd);
			_destwildCardMask.setVal(_ace.getDestWildcardMask());

		}
		_destGrp.refresh();

		// construct protocol and service
		if (_ace.getACEType() == 3) {
			// Source port read once and reused by the four single-port branches below.
			String tempStr = ((ExtUdpACE) _ace).getSourcePort();
			_protocolType.i$setCurrIdx(0);

			if (((ExtUdpACE) _ace).getSourcePortOperator().equals("eq")) {
				_svcVarTcpSrc.i$setCurrIdx(0);
				_svcFieldTCPSRC.setVal("=");
				_tcpSrcEqual.setVal(tempStr);
			} else if (((ExtUdpACE) _ace).getSourcePortOperator()
					.equals("neq")) {
				_svcVarTcpSrc.i$setCurrIdx(1);
				_svcFieldTCPSRC.setVal("not=");
				_tcpSrcNot.setVal(tempStr);
			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals("gt")) {

				_svcVarTcpSrc.i$setCurrIdx(2);
				_svcFieldTCPSRC.setVal(">");
				_tcpSgreater.setVal(tempStr);

			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals("lt")) {

				_svcVarTcpSrc.i$setCurrIdx(3);
				_svcFieldTCPSRC.setVal("<");
				_tcpSlesser.setVal(tempStr);
			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals(
					"range")) {
				// A range fills the lower box from the source port and the upper box from the
				// upper port. For example, 1000 to 2000 gives "1000" in the left box and "2000" in
				// the right.
				_svcVarTcpSrc.i$setCurrIdx(4);
				_svcFieldTCPSRC.setVal("range");
				_tcpSlBox.setVal(((ExtUdpACE) _ace).getSourcePort());
				_tcpSrBox.setVal(((ExtUdpACE) _ace).getSourcePortUpp());
			} else {
				// Any other operator keyword falls back to "=" with "any", which doOK later turns
				// into no source port restriction.
				_svcVarTcpSrc.i$setCurrIdx(0);
				_svcFieldTCPSRC.setVal("=");
				_tcpSrcEqual.setVal("any");
			}

			// Destination port uses the same keyword-to-index mapping as the source, writing into
			// the TCP destination selectors.
			if (((ExtUdpACE) _ace).getDestPortOperator().equals("eq")) {
				_svcVarTcpDest.i$setCurrIdx(0);
				_svcFieldTCPDEST.setVal("=");
				_tcpDestEqual.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("neq")) {
				_svcVarTcpDest.i$setCurrIdx(1);
				_svcFieldTCPDEST.setVal("not=");
				_tcpDestNot.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("gt")) {
				_svcVarTcpDest.i$setCurrIdx(2);
				_svcFieldTCPDEST.setVal(">");
				_tcpDgreater.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("lt")) {
				_svcVarTcpDest.i$setCurrIdx(3);
				_svcFieldTCPDEST.setVal("<");
				_tcpDlesser.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("range")) {
				_svcVarTcpDest.i$setCurrIdx(4);
				_svcFieldTCPDEST.setVal("range");
				_tcpDlBox.setVal(((ExtUdpACE) _ace).getDestPort());
				_tcpDrBox.setVal(((ExtUdpACE) _ace).getDestPortUpp());
			} else {
				// Unknown destination operator falls back to "=" and "any".
				_svcVarTcpDest.i$setCurrIdx(0);
				_svcFieldTCPDEST.setVal("=");
				_tcpDestEqual.setVal("any");
			}

		}

		else if (_ace.getACEType() == 2) {

			// Type code 2 selects the UDP radio (index 1). The same eq/neq/gt/lt/range mapping
			// fills the UDP source and destination panels.
			_protocolType.i$setCurrIdx(1);

			if (((ExtUdpACE) _ace).getSourcePortOperator().equals("eq")) {
				_svcVarUdpSrc.i$setCurrIdx(0);
				_svcFieldUDPSRC.setVal("=");
				_udpSrcEqual.setVal(((ExtUdpACE) _ace).getSourcePort());
			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals("neq")) {
				_svcVarUdpSrc.i$setCurrIdx(1);
				_svcFieldUDPSRC.setVal("not=");
				_udpSrcNot.setVal(((ExtUdpACE) _ace).getSourcePort());
			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals("gt")) {
				_svcVarUdpSrc.i$setCurrIdx(2);
				_svcFieldUDPSRC.setVal(">");
				_udpSgreater.setVal(((ExtUdpACE) _ace).getSourcePort());
			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals("lt")) {
				_svcVarUdpSrc.i$setCurrIdx(3);
				_svcFieldUDPSRC.setVal("<");
				_udpSlesser.setVal(((ExtUdpACE) _ace).getSourcePort());
			} else if (((ExtUdpACE) _ace).getSourcePortOperator().equals(
					"range")) {
				// UDP source range: lower bound in the left box, upper bound in the right.
				_svcVarUdpSrc.i$setCurrIdx(4);
				_svcFieldUDPSRC.setVal("range");
				_udpSlBox.setVal(((ExtUdpACE) _ace).getSourcePort());
				_udpSrBox.setVal(((ExtUdpACE) _ace).getSourcePortUpp());
			} else {
				// Unknown UDP source operator falls back to "=" with "any".
				_svcVarUdpSrc.i$setCurrIdx(0);
				_svcFieldUDPSRC.setVal("=");
				_udpSrcEqual.setVal("any");
			}

			if (((ExtUdpACE) _ace).getDestPortOperator().equals("eq")) {
				_svcVarUdpDest.i$setCurrIdx(0);
				_svcFieldUDPDEST.setVal("=");
				_udpDestEqual.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("neq")) {
				_svcVarUdpDest.i$setCurrIdx(1);
				_svcFieldUDPDEST.setVal("not=");
				_udpDestNot.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("gt")) {
				_svcVarUdpDest.i$setCurrIdx(2);
				_svcFieldUDPDEST.setVal(">");
				_udpDgreater.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("lt")) {
				_svcVarUdpDest.i$setCurrIdx(3);
				_svcFieldUDPDEST.setVal("<");
				_udpDlesser.setVal(((ExtUdpACE) _ace).getDestPort());
			} else if (((ExtUdpACE) _ace).getDestPortOperator().equals("range")) {
				// UDP destination range fills both destination boxes.
				_svcVarUdpDest.i$setCurrIdx(4);
				_svcFieldUDPDEST.setVal("range");
				_udpDlBox.setVal(((ExtUdpACE) _ace).getDestPort());
				_udpDrBox.setVal(((ExtUdpACE) _ace).getDestPortUpp());
			} else {
				// Unknown UDP destination operator falls back to "=" with "any".
				_svcVarUdpDest.i$setCurrIdx(0);
				_svcFieldUDPDEST.setVal("=");
				_udpDestEqual.setVal("any");
			}

		}

		else if (_ace.getACEType() == 4) {
			// Type code 4 selects the ICMP radio (index 2) and copies the ICMP type or message
			// into its selector.
			_protocolType.i$setCurrIdx(2);
			_icmpField.setVal(((ExtIcmpACE) _ace).getICMPTypeOrMessage());
		}

		else if (_ace.getACEType() == 1) {
			// Type code 1 selects the IP radio (index 3) with the protocol name.
			_protocolType.i$setCurrIdx(3);
			_ipField.setVal(_ace.getProtocol());

		} else {
			// Any other type code is shown the same way as code 1, as a plain IP protocol entry.
			_protocolType.i$setCurrIdx(3);
			_ipField.setVal(_ace.getProtocol());

		}
		// the time range is only used for category 1
		if (_category == 1) {
			// A null time range leaves the selector at its initial value.
			if (_ace.getTimeRange() != null) {
				_timerangename.setVal(_ace.getTimeRange());
			}
		}
		// setting the logging
		if (_ace.getLog()) {
			// Log checkbox mirrors the entry's log flag; doOK copies it back with setLog.
			_logEntry.setVal(true);
		} else {
			_logEntry.setVal(false);
		}
		// set OK button
		_buttons[0].setEnabled(true);
		// Marks the dialog as editing or cloning, as opposed to the 0 set by the add constructor.
		actionFlag = 1;
		// Same ACL the add constructor already stored.
		_dm = acl;
		// Final redraw so the source panel chosen above is shown with its filled values.
		_sourceGrp.refresh();
		_leftGrp.refresh();
	}

	/**
	 * Puts the left column in grid column 0 with horizontal weight 1.0 and the right column in
	 * column 1 with weight 2.5. Both fill their cells.
	 */
	private GroupBD addTopGroup() {
		GroupBD topGrp = new GroupBD();
		LayoutConstraints lcl = new LayoutConstraints();
		lcl.setGridx(0);
		lcl.setGridy(0);
		lcl.setWeightx(1.0);
		lcl.setWeighty(1.0);
		lcl.setGridwidth(1);
		lcl.setGridheight(2);
		lcl.setFill(FillType.BOTH);
		lcl.setAnchor(AnchorType.CENTER);
		// constructLeftGroup must run here because it assigns _leftGrp, _sourceGrp and the source
		// widgets that the editing constructor fills.
		topGrp.add(constructLeftGroup(), lcl);
		LayoutConstraints lc = new LayoutConstraints();
		lc.setGridx(1);
		lc.setGridy(0);
		lc.setWeightx(2.5);
		lc.setWeighty(1.0);
		lcl.setGridwidth(1);
		lcl.setGridheight(2);
		lc.setFill(FillType.BOTH);
		lc.setAnchor(AnchorType.CENTER);
		// constructRightGroup assigns _rightGrp, _destGrp, the description and the destination
		// widgets.
		topGrp.add(constructRightGroup(), lc);
		return topGrp;
	}

	/**
	 * Builds the protocol radio with its four panels, the time range selector and the log
	 * checkbox. It reads _category, so the constructor sets that first.
	 */
	private GroupBD addBottomGroup() {
		// Group for protocol and service
		_bottomGrp = new GroupBD();
		_bottomGrp._layoutMode = Orientation.VERTICAL;
		// Log checkbox with zero vertical weight and no insets, starting unchecked.
		_logEntry = new BooleanFieldBD() {
			public void adjustConstraints() {
				_layoutConstraints.setWeighty(0.0).setInsets(0, 0, 0, 0);
			}
		};
		_logEntry.setAlias("Log matches against this entry");
		_logEntry.setVal(false);

		// The override leaves adjustConstraints empty, so the radio keeps the constraints it
		// already has.
		_protocolType = new VariantBD() {
			public void adjustConstraints() {
			}
		};

		ComboValue combo = new ComboValue();
		String sel[] = { "TCP", "UDP", "ICMP", "IP" };

		combo.add(sel);
		_protocolType._type = VariantType.RADIO;
		_protocolType._value = combo;
		_protocolType.setLabel("Protocol and Service   ");
		_protocolType._alias = "Protocol and Service   ";
		// Panel order must match the label order "TCP", "UDP", "ICMP", "IP" and the index tests in
		// doOK and the editing constructor.
		_protocolType._groups = new GroupBD[4];
		_protocolType._groups[0] = constructTCPGrp();
		_protocolType._groups[1] = constructUDPGrp();
		_protocolType._groups[2] = constructICMPGrp();
		_protocolType._groups[3] = constructProtIPGrp();
		// New rules start as IP, which needs no port fields.
		_protocolType.i$setCurrIdx(3); // IP

		// Always created so doOK and the editing constructor can reference it, though it only
		// appears in the form for category 1.
		_timerangename = getSelectorFieldBD("Time Range", "Time Range Selector",
				"Select a Time Range", "Name", "Not-Applied");

		_bottomGrp.add(_protocolType);
		// the time range is only shown for category 1
		if (_category == 1) {
			// Only category 1 rules carry a time range.
			_bottomGrp.add(_timerangename);
		}

		_bottomGrp.add(_logEntry);

		return _bottomGrp;
	}

	/**
	 * Builds the time range selector field with its select, create and clear
	 * menu.
	 * 
	 * @param menuStr
	 * @param dlgTitle
	 * @param tableTitle
	 * @param columnTitle
	 */
	private SelectorFieldBD getSelectorFieldBD(final String menuStr,
			final String dlgTitle, final String tableTitle,
			final String columnTitle, String defVal) {

		// Declared final because the anonymous menu items below write the chosen value into it.
		final SelectorFieldBD selbd = new SelectorFieldBD();

		MenuButtonBD menu = new MenuButtonBD();

		menu.setLabel("...");

		// Three menu items: select an existing time range, create a new one, or clear the field.
		ActionMenuItemBD[] ops = new ActionMenuItemBD[3];
		ops[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// Opens a selector dialog for the device's time ranges using the given titles.
				TimeRangeSelectorDlg seldlg = null;

				seldlg = new TimeRangeSelectorDlg(_device, dlgTitle, tableTitle,
						columnTitle);
				seldlg.open();

				// Action 0 is treated as acceptance; a null or blank selection keeps the field's
				// current value.
				if (seldlg.getAction() == 0) {

					String selValue = seldlg.selectedValue;
					if (selValue == null || selValue.trim().length() == 0) {
						return;
					}

					selbd.setVal(selValue);
				}
			}
		};
		ops[0].setLabel("Select " + menuStr + "..."); // $NON-NLS-1$
		ops[0].setAlias("Select " + menuStr + "..."); // $NON-NLS-1$
		
		
		// Creates a time range through TimeRangeDlg, seeding it with the device's time range
		// model.
		ops[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				
				
				// The created dialog is kept in timeRangeDlg so doOK can commit it later. A completed
				// Create replaces the reference, so only the last created range gets
				// committed.
				TimeRangeModel timeRangeDM = (TimeRangeModel) _device.getModel(TimeRangeModel.class);
				// we can have a timer range creation in selector field as well.

					TimeRangeDlg dlg = new TimeRangeDlg(_device, timeRangeDM, null,
							false, true);
					dlg.open();

					// On acceptance with a non-null range, the range name goes into the field. If
					// the dialog returns null, the field and timeRangeDlg are left as they were.
					if (dlg.getAction() == 0) {
						TimeRange tr = dlg.getAddedTimeRange();
						if (tr == null)
							return;
						timeRangeDlg = dlg;
						selbd.setVal(tr._name);
					}
				
				
			}
		};
		ops[1].setLabel("Create Time Range..."); // $NON-NLS-1$
		ops[1].setAlias("Create Time Range..."); // $NON-NLS-1$
		
		ops[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// Clearing sets an empty name; for category 1 doOK stores whatever the field then
				// holds.
				selbd.setVal("");
			}
		};

		ops[2].setLabel("Clear Time Range"); // $NON-NLS-1$
		ops[2].setAlias("Clear Time Range"); // $NON-NLS-1$
		
		
		
		
		// Attaches the three items as the menu behind the "..." button of the field.
		MenuBD selMenu = new MenuBD();
		selMenu._items = ops;
		menu._menu = selMenu;

		selbd._menuBtn = menu;
		selbd.setAlias(menuStr);
		// The field cannot be typed into, so its value only changes through the three menu items
		// or the editing constructor.
		selbd._options.incl(FieldOption.UNEDITABLE);
		selbd.setWidth("123456789012345");

		return selbd;
	}

	// Construct TCP Group. Comprises of source and destination port operator
	// and port
	private GroupBD constructTCPGrp() {
		GroupBD tcpGrp = new GroupBD();

		GroupBD tsrcGrp = new GroupBD();
		GroupBD tdestGrp = new GroupBD();
		tsrcGrp.setLabel("Source Port");
		tdestGrp.setLabel("Destination Port");

		tsrcGrp.add(constructServiceGrpTCPSRC());
		tdestGrp.add(constructServiceGrpTCPDEST());

		tcpGrp._layoutMode = Orientation.HORIZONTAL;
		tcpGrp.add(tsrcGrp);
		tcpGrp.add(tdestGrp);

		return tcpGrp;
	}

	// construct udp group. Comprises of source and destination operator and
	// port

	private GroupBD constructUDPGrp() {
		// UDP panel with the same layout as the TCP one, assigning the UDP operator and port
		// fields.
		GroupBD udpGrp = new GroupBD();
		GroupBD usrcGrp = new GroupBD();
		GroupBD udestGrp = new GroupBD();

		usrcGrp.setLabel("Source Port");
		udestGrp.setLabel("Destination Port");

		usrcGrp.add(constructServiceGrpUDPSRC());
		udestGrp.add(constructServiceGrpUDPDEST());
		udpGrp._layoutMode = Orientation.HORIZONTAL;
		udpGrp.add(usrcGrp);
		udpGrp.add(udestGrp);
		return udpGrp;

	}

	// Construct ICMP group
	private GroupBD constructICMPGrp() {
		// ICMP panel with a single selector defaulting to "any".
		GroupBD icmpGrp = new GroupBD();
		icmpGrp.setLabel("  ICMP Message  ");

		_icmpField = new SelectorFieldBD();
		_icmpField.setAlias("ICMP Type");
		_icmpField.setWidth("FastEtherrrrrrrrrrr");
		_icmpField.setVal("any");

		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			// Opens the ICMP list preselected with the current value and writes the choice back
			// only when the dialog returns action 0.
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("ICMP");
				dlg.setSel(_icmpField.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_icmpField.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_icmpField._menuBtn = menu;

		icmpGrp.add(_icmpField);

		return icmpGrp;
	}

	private GroupBD constructProtIPGrp() {
		// IP panel with a single selector defaulting to "ip". doOK passes its text to setProtocol.
		GroupBD ipGrp = new GroupBD();
		ipGrp.setLabel("  IP Protocol Type  ");

		_ipField = new SelectorFieldBD();
		_ipField.setAlias("IP Protocol");
		_ipField.setWidth("FastEtherrrrrrrrr");
		_ipField.setVal("ip");

		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			// Opens the IP protocol list seeded with the current value; the choice replaces it
			// only on action 0.
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("IP");
				dlg.setSel(_ipField.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_ipField.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_ipField._menuBtn = menu;

		ipGrp.add(_ipField);

		return ipGrp;
	}

	/**
	 * Builds the description group above the destination group. It assigns _rightGrp,
	 * _descriptionGrp, _description, _destGrp and _destType.
	 */
	private GroupBD constructRightGroup() {
		_rightGrp = new GroupBD();
		_rightGrp._layoutMode = Orientation.VERTICAL;
		_descriptionGrp = new GroupBD() {
			public void adjustConstraints() {
				// Zero vertical weight on the description group, so it does not take the column's
				// extra height.
				_layoutConstraints.setWeighty(0.0);
			}
		};

		_descriptionGrp.setLabel("Description");
		_description = StringFieldBD.create("Description :     ", "");
		_description.setWidth("Protect the traffic Protect the");
		_descriptionGrp.add(_description);

		_rightGrp.add(_descriptionGrp);

		_destGrp = new GroupBD();

		_destGrp.setLabel("Destination Host/ Network");
		_destType = new VariantBD();
		_destType._type = VariantType.COMBO;
		ComboValue comboRight = new ComboValue();
		String[] selr = { "Any IP Address", "Host IPAddress", "Network" };
		comboRight.add(selr);
		_destType._value = comboRight;
		_destType.setAlias("  Type :  ");
		_destType.i$setCurrIdx(0);
		// Panel order any, host, network must match the combo items and the index tests in
		// validateACE and doOK.
		_destType._groups = new GroupBD[3];
		_destType._groups[0] = constructNoneDest();
		_destType._groups[1] = constructHostNameGrpDest();
		_destType._groups[2] = constructIPGrpDest();

		_destGrp.add(_destType);
		_rightGrp.add(_destGrp);

		return _rightGrp;

	}

	/**
	 * Builds the action group above the source group. It assigns _leftGrp, _actionGrp,
	 * _actionSelect, _sourceGrp and _sourceType.
	 */
	private GroupBD constructLeftGroup() {
		_leftGrp = new GroupBD();
		_leftGrp._layoutMode = Orientation.VERTICAL;
		_actionGrp = new GroupBD() {
			public void adjustConstraints() {
				_layoutConstraints.setWeighty(0.0);
			}
		};

		_actionGrp.setLabel("Action");

		_actionSelect = new ComboFieldBD();
		_actionSelect.setAlias("Select an action:   ");
		_actionSelect.setWidth("Protect the traffic   ");
		String sel[] = new String[2];

		sel[0] = "Protect the traffic";
		sel[1] = "Do not protect";

		_actionSelect.add(sel);
		// Marked uneditable so only the two listed texts can be chosen; doOK compares against the
		// first one exactly.
		_actionSelect._options.incl(FieldOption.UNEDITABLE);
		// setting selection


		_actionSelect.setVal("Protect the traffic");

		_actionGrp.add(_actionSelect);

		_leftGrp.add(_actionGrp);

		_sourceGrp = new GroupBD();

		_sourceGrp.setLabel("Source Host/ Network");
		_sourceType = new VariantBD();
		_sourceType._type = VariantType.COMBO;
		ComboValue comboLeft = new ComboValue();
		String sel1[] = { "Any IP Address", "Host IPAddress", "Network" };
		comboLeft.add(sel1);
		_sourceType._value = comboLeft;
		_sourceType.setAlias("  Type :  ");
		_sourceType.i$setCurrIdx(0); // Host IP result is 1

		// Panels 0 to 2 correspond to any, host and network, matching the combo labels added
		// above.
		_sourceType._groups = new GroupBD[3];
		_sourceType._groups[0] = constructNoneSrc();
		_sourceType._groups[1] = constructHostNameGrpSrc();
		_sourceType._groups[2] = constructIPGrpSrc();
		_sourceGrp.add(_sourceType);
		_leftGrp.add(_sourceGrp);

		return _leftGrp;
	}

	/**
	 * Redraws the source group after its contents change.
	 */
	private void updateSourceScreen() {
		_sourceGrp.refresh();
	}

	/**
	 * Network panel for the source, holding an address field and a wildcard mask combo. The combo
	 * is not marked uneditable like the action combo, so typed masks reach validateSourceData.
	 */
	private GroupBD constructIPGrpSrc() {
		GroupBD _ipgrpSrc = new GroupBD();

		_sourceIPAddress = new IPAddressFieldBD();
		_sourceIPAddress.setAlias("IP Address");

		_sourceWildCardMask = new ComboFieldBD();
		_sourceWildCardMask.setAlias("Wildcard Mask");
		_sourceWildCardMask.setWidth("255.255.255.255.255");
		String list[] = { "0.0.0.255", "0.0.255.255", "0.255.255.255" };

		_sourceWildCardMask.add(list);
		_ipgrpSrc.add(_sourceIPAddress);
		_ipgrpSrc.add(_sourceWildCardMask);
		return _ipgrpSrc;

	}

	/**
	 * Network panel for the destination, holding an address field and a wildcard mask combo;
	 * validateDestinationData checks both.
	 */
	private GroupBD constructIPGrpDest() {
		GroupBD _ipgrp = new GroupBD();

		_destIPAddress = new IPAddressFieldBD();
		_destIPAddress.setAlias("IP Address");

		_destwildCardMask = new ComboFieldBD();
		_destwildCardMask.setAlias("Wildcard Mask");
		_destwildCardMask.setWidth("255.255.255.255.255");
		String list[] = { "0.0.0.255", "0.0.255.255", "0.255.255.255" };

		_destwildCardMask.add(list);
		_ipgrp.add(_destIPAddress);
		_ipgrp.add(_destwildCardMask);

		return _ipgrp;

	}

	/**
	 * Empty panel shown for "Any IP Address" on the source side; nothing there is read.
	 */
	private GroupBD constructNoneSrc() {
		GroupBD grp = new GroupBD();

		return grp;
	}

	/**
	 * Empty panel shown for "Any IP Address" on the destination side.
	 */
	private GroupBD constructNoneDest() {
		GroupBD grp = new GroupBD();

		return grp;
	}

	/**
	 * Host panel for the source. validateSourceName checks only that the text parses as an
	 * address.
	 */
	private GroupBD constructHostNameGrpSrc() {
		GroupBD grp = new GroupBD();
		_sourceHost = new IPAddressFieldBD();
		_sourceHost.setAlias("Host IPAddress");
		grp.add(_sourceHost);
		return grp;
	}

	/**
	 * Host panel for the destination, checked by validateDestName.
	 */
	private GroupBD constructHostNameGrpDest() {
		GroupBD grp = new GroupBD();
		_destHost = new IPAddressFieldBD();
		_destHost.setAlias("Host IPAddress");
		grp.add(_destHost);
		return grp;
	}

	// Group for Equal Source Port Selection
	// 1 selector box

	GroupBD constructTCPListSrcEqual() {
		GroupBD tcpSelectGrp = new GroupBD();

		GroupBD Sel = new GroupBD();
		_tcpSrcEqual = new SelectorFieldBD();
		_tcpSrcEqual.setWidth("FastEther12345678");
		_tcpSrcEqual.setVal("any");

		Sel.add(_tcpSrcEqual);

		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpSrcEqual.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpSrcEqual.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_tcpSrcEqual._menuBtn = menu;

		// The selector sits in one grid cell with fill NONE, so it is not stretched with the
		// panel.
		tcpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return tcpSelectGrp;

	}

	// Group for Not Equal Source Port Selection
	// 1 selector box
	GroupBD constructTCPListSrcNotEqual() {
		// Same as the equal panel, but for "not=". The button is built before _tcpSrcNot exists,
		// which works because m$action only reads the field when clicked, after the assignment
		// below.
		GroupBD tcpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();

		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpSrcNot.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpSrcNot.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");

		_tcpSrcNot = new SelectorFieldBD();
		_tcpSrcNot._menuBtn = menu;
		_tcpSrcNot.setWidth("FastEther12345678");
		_tcpSrcNot.setVal("any");

		Sel.add(_tcpSrcNot);
		tcpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return tcpSelectGrp;
	}

	// Group for Source Greater Than Port Selection
	// 1 selector box
	GroupBD constructTCPListSrcGreaterThan() {
		// TCP source ">" panel, following the same pattern; doOK sends its port with the "gt"
		// keyword.
		GroupBD tcpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpSgreater.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpSgreater.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");

		_tcpSgreater = new SelectorFieldBD();
		_tcpSgreater._menuBtn = menu;
		_tcpSgreater.setWidth("FastEther12345678");
		_tcpSgreater.setVal("any");

		Sel.add(_tcpSgreater);
		tcpSelectGrp.add(Sel,
				new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(
						1).setGridwidth(1).setWeighty(1.0).setWeightx(1.0)
						.setFill(FillType.NONE));
		return tcpSelectGrp;
	}

	// Group for Source Less Than Port Selection
	// 1 selector box
	GroupBD constructTCPListSrcLessThan() {
		// TCP source "<" panel; doOK sends its port with the "lt" keyword.
		GroupBD tcpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpSlesser.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpSlesser.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");

		_tcpSlesser = new SelectorFieldBD();
		_tcpSlesser._menuBtn = menu;
		_tcpSlesser.setWidth("FastEther12345678");
		_tcpSlesser.setVal("any");

		Sel.add(_tcpSlesser);

		tcpSelectGrp.add(Sel,
				new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(
						1).setGridwidth(1).setWeighty(1.0).setWeightx(1.0)
						.setFill(FillType.NONE));
		return tcpSelectGrp;
	}

	// Group for Equal Destination Port Selection
	// 1 selector box
	GroupBD constructTCPListDestEqual() {
		// TCP destination "=" panel; doOK sends a non-"any" value with "eq" to setDestPort.
		GroupBD tcpSelectGrp = new GroupBD();

		GroupBD Sel = new GroupBD();

		_tcpDestEqual = new SelectorFieldBD();
		_tcpDestEqual.setWidth("FastEther12345678");
		_tcpDestEqual.setVal("any");

		Sel.add(_tcpDestEqual);

		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpDestEqual.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpDestEqual.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_tcpDestEqual._menuBtn = menu;

		tcpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return tcpSelectGrp;
	}

	// Group for NOT Equal Destination Port Selection
	// 1 selector box
	GroupBD constructTCPListDestNotEqual() {
		// TCP destination "not=" panel, read by doOK with the "neq" keyword.
		GroupBD tcpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();

		_tcpDestNot = new SelectorFieldBD();
		_tcpDestNot.setWidth("FastEther12345678");
		_tcpDestNot.setVal("any");

		Sel.add(_tcpDestNot);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpDestNot.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpDestNot.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_tcpDestNot._menuBtn = menu;

		tcpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return tcpSelectGrp;
	}

	// Group for GREATER THAN Destination Port Selection
	// 1 selector box
	GroupBD constructTCPListDestGreaterThan() {
		// TCP destination ">" panel, read with the "gt" keyword.
		GroupBD tcpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();

		_tcpDgreater = new SelectorFieldBD();
		_tcpDgreater.setWidth("FastEther12345678");
		_tcpDgreater.setVal("any");

		Sel.add(_tcpDgreater);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpDgreater.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpDgreater.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_tcpDgreater._menuBtn = menu;

		tcpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return tcpSelectGrp;
	}

	// Group for LESS THAN Destination Port Selection
	// 1 selector box

	GroupBD constructTCPListDestLessThan() {
		// TCP destination "<" panel, read with the "lt" keyword.
		GroupBD tcpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();

		_tcpDlesser = new SelectorFieldBD();
		_tcpDlesser.setWidth("FastEther12345678");
		_tcpDlesser.setVal("any");

		Sel.add(_tcpDlesser);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("TCP");
				dlg.setSel(_tcpDlesser.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_tcpDlesser.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_tcpDlesser._menuBtn = menu;

		tcpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return tcpSelectGrp;
	}

	// UDP source equal
	// 1 selector box

	GroupBD constructUDPListSrcEqual() {
		// UDP source "=" panel; the "..." button lists UDP ports instead of TCP ones.
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();

		_udpSrcEqual = new SelectorFieldBD();
		_udpSrcEqual.setWidth("FastEther12345678");
		_udpSrcEqual.setVal("any");

		Sel.add(_udpSrcEqual);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpSrcEqual.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpSrcEqual.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpSrcEqual._menuBtn = menu;

		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return udpSelectGrp;
	}

	// UDP source NOT equal
	// 1 select box
	GroupBD constructUDPListSrcNotEqual() {
		// UDP source "not=" panel, read with "neq".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();

		_udpSrcNot = new SelectorFieldBD();
		_udpSrcNot.setWidth("FastEther12345678");
		_udpSrcNot.setVal("any");

		Sel.add(_udpSrcNot);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpSrcNot.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpSrcNot.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpSrcNot._menuBtn = menu;

		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return udpSelectGrp;
	}

	// UDP dest equal
	// 1 selectbox
	GroupBD constructUDPListDestEqual() {
		// UDP destination "=" panel, read with "eq".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		_udpDestEqual = new SelectorFieldBD();
		_udpDestEqual.setWidth("FastEther12345678");
		_udpDestEqual.setVal("any");

		Sel.add(_udpDestEqual);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpDestEqual.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpDestEqual.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpDestEqual._menuBtn = menu;

		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return udpSelectGrp;
	}

	// UDP dest NOT equal
	// 1 selectbox
	GroupBD constructUDPListDestNotEqual() {
		// UDP destination "not=" panel, read with "neq".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		_udpDestNot = new SelectorFieldBD();
		_udpDestNot.setWidth("FastEther12345678");
		_udpDestNot.setVal("any");

		Sel.add(_udpDestNot);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpDestNot.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpDestNot.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpDestNot._menuBtn = menu;

		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return udpSelectGrp;
	}

	// UDP Source GREATER THAN
	// 1 selector box
	GroupBD constructUDPListSrcGreaterThan() {
		// UDP source ">" panel, read with "gt".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		_udpSgreater = new SelectorFieldBD();
		_udpSgreater.setWidth("FastEther12345678");
		_udpSgreater.setVal("any");

		Sel.add(_udpSgreater);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpSgreater.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpSgreater.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpSgreater._menuBtn = menu;

		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));

		return udpSelectGrp;
	}

	// UDP Source Less than
	// 1 selector box

	GroupBD constructUDPListSrcLessThan() {
		// UDP source "<" panel, read with "lt".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		_udpSlesser = new SelectorFieldBD();
		_udpSlesser.setWidth("FastEther12345678");
		_udpSlesser.setVal("any");

		Sel.add(_udpSlesser);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpSlesser.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpSlesser.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpSlesser._menuBtn = menu;
		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));

		return udpSelectGrp;
	}

	// Udp Destination Greater than

	GroupBD constructUDPListDestGreaterThan() {
		// UDP destination ">" panel, read with "gt".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		_udpDgreater = new SelectorFieldBD();
		_udpDgreater.setWidth("FastEther12345678");
		_udpDgreater.setVal("any");

		Sel.add(_udpDgreater);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpDgreater.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpDgreater.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpDgreater._menuBtn = menu;
		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return udpSelectGrp;
	}

	// UDP dest less than

	GroupBD constructUDPListDestLessThan() {
		// UDP destination "<" panel, read with "lt".
		GroupBD udpSelectGrp = new GroupBD();
		GroupBD Sel = new GroupBD();
		_udpDlesser = new SelectorFieldBD();
		_udpDlesser.setWidth("FastEther12345678");
		_udpDlesser.setVal("any");

		Sel.add(_udpDlesser);
		// 1 Menu Button
		MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() {
				ProtocolListDlg dlg = new ProtocolListDlg("UDP");
				dlg.setSel(_udpDlesser.getVal());
				dlg.open();

				if (dlg.getAction() == 0) {
					_udpDlesser.setVal(dlg.getSelected());
				}
			}
		};
		menu.setLabel("...");
		_udpDlesser._menuBtn = menu;

		udpSelectGrp
				.add(Sel,
						new LayoutConstraints().setGridx(0).setGridy(0)
								.setGridheight(1).setGridwidth(1).setWeighty(
										1.0).setWeightx(1.0).setFill(
										FillType.NONE));
		return udpSelectGrp;
	}

	/**
	 * Builds the TCP source operator combo and its five-panel variant. Combo item i corresponds to
	 * panel i, which doOK reads through the variant's current index.
	 */
	private GroupBD constructServiceGrpTCPSRC() {
		GroupBD svcGrp = new GroupBD();
		// tcp src group

		_svcFieldTCPSRC = new ComboFieldBD() {
			// Maps the combo text to the panel index: "=" 0, "not=" 1, ">" 2, "<" 3, "range" 4.
			// Any other text leaves the shown panel unchanged.
			public void g$onChange() {

				if (getStringVal().equals("=")) {
					_svcVarTcpSrc.showIndex(0);

				} else if (getStringVal().equals("not=")) {
					_svcVarTcpSrc.showIndex(1);

				} else if (getStringVal().equals(">")) {
					_svcVarTcpSrc.showIndex(2);

				} else if (getStringVal().equals("<")) {
					_svcVarTcpSrc.showIndex(3);

				} else if (getStringVal().equals("range")) {
					_svcVarTcpSrc.showIndex(4);
				}

			}
		};

		String itemList[] = { "=", "not=", ">", "<", "range" };

		_svcFieldTCPSRC.add(itemList);
		_svcFieldTCPSRC.setAlias("Service");
		_svcFieldTCPSRC.setLabel("Service");
		_svcFieldTCPSRC.setVal("=");
		_svcFieldTCPSRC._options.incl(FieldOption.UNEDITABLE);
		_svcFieldTCPSRC.setWidth("range   ");

		_svcVarTcpSrc = new VariantBD() {
			public void adjustConstraints() {
				_layoutConstraints = _layoutConstraints.setWeightx(1.0)
						.setWeighty(1.0).setFill(FillType.BOTH);
			}
		};

		// Type NONE means the variant draws no selector of its own; only the combo above switches
		// its panels.
		_svcVarTcpSrc._type = VariantType.NONE;

		SelectorFieldBD selField = new SelectorFieldBD();

		GroupBD[] svcGroups = new GroupBD[5];

		for (int i = 0; i < 5; i++) {
			svcGroups[i] = new GroupBD();
		}

		// Panel order must match itemList and the index branches in doOK and the editing
		// constructor.
		svcGroups[0] = constructTCPListSrcEqual();
		svcGroups[1] = constructTCPListSrcNotEqual();
		svcGroups[2] = constructTCPListSrcGreaterThan();
		svcGroups[3] = constructTCPListSrcLessThan();
		// The "tcpS" key makes createRange assign _tcpSlBox and _tcpSrBox.
		svcGroups[4] = createRange("tcpS");
		_svcVarTcpSrc.setGroups(svcGroups);
		svcGrp._layoutMode = Orientation.HORIZONTAL;
		svcGrp.add(_svcFieldTCPSRC);
		svcGrp.add(_svcVarTcpSrc);
		_svcVarTcpSrc.i$setCurrIdx(0); // default equal

		return svcGrp;
	}

	/**
	 * Builds the TCP destination operator combo and panels with the same index mapping as the
	 * source side.
	 */
	private GroupBD constructServiceGrpTCPDEST() {
		GroupBD svcGrp = new GroupBD();

		// tcp dest group

		_svcFieldTCPDEST = new ComboFieldBD() {
			public void g$onChange() {
				if (getStringVal().equals("=")) {
					_svcVarTcpDest.showIndex(0);

				} else if (getStringVal().equals("not=")) {
					_svcVarTcpDest.showIndex(1);

				} else if (getStringVal().equals(">")) {
					_svcVarTcpDest.showIndex(2);

				} else if (getStringVal().equals("<")) {
					_svcVarTcpDest.showIndex(3);

				} else if (getStringVal().equals("range")) {
					_svcVarTcpDest.showIndex(4);
				}
			}
		};

		String itemList[] = { "=", "not=", ">", "<", "range" };

		_svcFieldTCPDEST.add(itemList);
		_svcFieldTCPDEST.setAlias("Service");
		_svcFieldTCPDEST.setLabel("Service");
		_svcFieldTCPDEST.setVal("=");
		_svcFieldTCPDEST.setWidth("range   ");
		_svcFieldTCPDEST._options.incl(FieldOption.UNEDITABLE);

		_svcVarTcpDest = new VariantBD() {
			public void adjustConstraints() {
				_layoutConstraints = _layoutConstraints.setWeightx(1.0)
						.setWeighty(1.0).setFill(FillType.BOTH);
			}
		};

		_svcVarTcpDest._type = VariantType.NONE;

		SelectorFieldBD selField = new SelectorFieldBD();

		GroupBD[] svcGroups = new GroupBD[5];

		for (int i = 0; i < 5; i++) {
			svcGroups[i] = new GroupBD();
		}

		// Destination panels in operator order; "tcpD" assigns the destination range boxes.
		svcGroups[0] = constructTCPListDestEqual();
		svcGroups[1] = constructTCPListDestNotEqual();
		svcGroups[2] = constructTCPListDestGreaterThan();
		svcGroups[3] = constructTCPListDestLessThan();
		svcGroups[4] = createRange("tcpD");
		_svcVarTcpDest.setGroups(svcGroups);
		svcGrp._layoutMode = Orientation.HORIZONTAL;
		svcGrp.add(_svcFieldTCPDEST);
		svcGrp.add(_svcVarTcpDest);
		_svcVarTcpDest.i$setCurrIdx(0); // default equal
		return svcGrp;
	}

	/**
	 * Builds the UDP source operator combo and panels, mapped the same way as for TCP.
	 */
	private GroupBD constructServiceGrpUDPSRC() {
		GroupBD svcGrp = new GroupBD();
		// udp src group

		_svcFieldUDPSRC = new ComboFieldBD() {
			public void g$onChange() {

				if (getStringVal().equals("=")) {
					_svcVarUdpSrc.showIndex(0);

				} else if (getStringVal().equals("not=")) {
					_svcVarUdpSrc.showIndex(1);

				} else if (getStringVal().equals(">")) {
					_svcVarUdpSrc.showIndex(2);

				} else if (getStringVal().equals("<")) {
					_svcVarUdpSrc.showIndex(3);
				} else if (getStringVal().equals("range")) {
					_svcVarUdpSrc.showIndex(4);
				}

			}
		};

		String itemList[] = { "=", "not=", ">", "<", "range" };

		_svcFieldUDPSRC.add(itemList);
		_svcFieldUDPSRC.setAlias("Service");
		_svcFieldUDPSRC.setLabel("Service");
		_svcFieldUDPSRC.setVal("=");
		_svcFieldUDPSRC.setWidth("range   ");
		_svcFieldUDPSRC._options.incl(FieldOption.UNEDITABLE);

		_svcVarUdpSrc = new VariantBD() {
			public void adjustConstraints() {
				_layoutConstraints = _layoutConstraints.setWeightx(1.0)
						.setWeighty(1.0).setFill(FillType.BOTH);
			}
		};

		_svcVarUdpSrc._type = VariantType.NONE;

		SelectorFieldBD selField = new SelectorFieldBD();

		GroupBD[] svcGroups = new GroupBD[5];

		for (int i = 0; i < 5; i++) {
			svcGroups[i] = new GroupBD();
		}

		svcGroups[0] = constructUDPListSrcEqual();
		svcGroups[1] = constructUDPListSrcNotEqual();
		svcGroups[2] = constructUDPListSrcGreaterThan();
		svcGroups[3] = constructUDPListSrcLessThan();
		// "udpS" assigns _udpSlBox and _udpSrBox.
		svcGroups[4] = createRange("udpS");
		_svcVarUdpSrc.setGroups(svcGroups);
		svcGrp._layoutMode = Orientation.HORIZONTAL;
		svcGrp.add(_svcFieldUDPSRC);
		svcGrp.add(_svcVarUdpSrc);
		_svcVarUdpSrc.i$setCurrIdx(0); // default equal
		return svcGrp;
	}

	/**
	 * Builds the UDP destination operator combo and panels with the same mapping.
	 */
	private GroupBD constructServiceGrpUDPDEST() {
		GroupBD svcGrp = new GroupBD();

		// udp dest group
		_svcFieldUDPDEST = new ComboFieldBD() {
			public void g$onChange() {

				if (getStringVal().equals("=")) {
					_svcVarUdpDest.showIndex(0);

				} else if (getStringVal().equals("not=")) {
					_svcVarUdpDest.showIndex(1);
				} else if (getStringVal().equals(">")) {
					_svcVarUdpDest.showIndex(2);
				} else if (getStringVal().equals("<")) {
					_svcVarUdpDest.showIndex(3);
				} else if (getStringVal().equals("range")) {
					_svcVarUdpDest.showIndex(4);
				}

			}
		};

		String itemList[] = { "=", "not=", ">", "<", "range" };

		_svcFieldUDPDEST.add(itemList);
		_svcFieldUDPDEST.setAlias("Service");
		_svcFieldUDPDEST.setLabel("Service");
		_svcFieldUDPDEST.setVal("=");
		_svcFieldUDPDEST.setWidth("range   ");
		_svcFieldUDPDEST._options.incl(FieldOption.UNEDITABLE);
		_svcVarUdpDest = new VariantBD() {
			public void adjustConstraints() {
				_layoutConstraints = _layoutConstraints.setWeightx(1.0)
						.setWeighty(1.0).setFill(FillType.BOTH);
			}
		};

		_svcVarUdpDest._type = VariantType.NONE;

		SelectorFieldBD selField = new SelectorFieldBD();

		GroupBD[] svcGroups = new GroupBD[5];

		for (int i = 0; i < 5; i++) {
			svcGroups[i] = new GroupBD();
		}

		svcGroups[0] = constructUDPListDestEqual();
		svcGroups[1] = constructUDPListDestNotEqual();
		svcGroups[2] = constructUDPListDestGreaterThan();
		svcGroups[3] = constructUDPListDestLessThan();
		// "udpD" assigns the UDP destination range boxes.
		svcGroups[4] = createRange("udpD");
		_svcVarUdpDest.setGroups(svcGroups);
		svcGrp._layoutMode = Orientation.HORIZONTAL;
		svcGrp.add(_svcFieldUDPDEST);
		svcGrp.add(_svcVarUdpDest);
		_svcVarUdpDest.i$setCurrIdx(0); // default equal
		return svcGrp;
	}

	/**
	 * Index 0 is OK, 1 Cancel and 2 Help; all three start enabled.
	 */
	private void constructDialogButtons() {
		_buttons = new ButtonBD[3];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
		_buttons[2] = new StdButtonBD(ButtonType.HELP);
		_buttons[0].setEnabled(true);
		_buttons[1].setEnabled(true);
		_buttons[2].setEnabled(true);
	}

	/**
	 * Validates the addresses, builds a new ACE from the form, then adds or replaces it in the
	 * ACL. Any failure shows an error dialog and returns before super.doOK, so the dialog stays
	 * open for correction.
	 */
	public void doOK() {
		// extra check
		try {
			// Any exception from validation stops here, and its message is shown under the
			// ACE_ERROR title.
			validateACE();
		} catch (Exception expe) {
			{
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
						ACE_ERROR, expe.getMessage());
			}
			return;
		}

		try {
			// A new object is created even when editing. In edit mode it replaces the original in
			// the ACL through setACEAt rather than modifying it in place.
			if (_protocolType.getSelectedIndex() == 0) {
				_ace = new ExtTcpACE();
			} else if (_protocolType.getSelectedIndex() == 1) {
				_ace = new ExtUdpACE();
			} else if (_protocolType.getSelectedIndex() == 2) {
				_ace = new ExtIcmpACE();
			} else if (_protocolType.getSelectedIndex() == 3) {
				_ace = new ExtendedACE();
			} else {// default
				_ace = new ExtendedACE();
			}

			// get protocol and service
			if (_protocolType.getSelectedIndex() == 0) {
				// For each operator index, a trimmed value of "any" leaves the port unset;
				// otherwise the port and keyword go to setSourcePort. For example, index 2 with
				// "1023" calls setSourcePort("1023", "gt"). Index 4 always sends both range boxes.
				if (_svcVarTcpSrc.i$getCurrIdx() == 0) {
					// EQUAL
					// trim source
					if (!_tcpSrcEqual.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setSourcePort(_tcpSrcEqual
								.getStringVal(), "eq");
					}
				} else if (_svcVarTcpSrc.i$getCurrIdx() == 1) {
					// NOT EQUAL
					// trim source
					if (!_tcpSrcNot.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setSourcePort(_tcpSrcNot
								.getStringVal(), "neq");
					}
				} else if (_svcVarTcpSrc.i$getCurrIdx() == 2) {
					// GT
					// trim source
					if (!_tcpSgreater.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setSourcePort(_tcpSgreater
								.getStringVal(), "gt");
					}
				} else if (_svcVarTcpSrc.i$getCurrIdx() == 3) {
					// LT
					// trim source
					if (!_tcpSlesser.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setSourcePort(_tcpSlesser
								.getStringVal(), "lt");
					}
				} else if (_svcVarTcpSrc.i$getCurrIdx() == 4) {
					((ExtTcpACE) _ace).setSourcePortRange(_tcpSlBox.getVal(),
							_tcpSrBox.getVal());
				}

				// TCP Dest
				if (_svcVarTcpDest.i$getCurrIdx() == 0) {
					// EQUAL
					if (!_tcpDestEqual.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setDestPort(_tcpDestEqual.getVal(),
								"eq");
					}
				}
				// Separate ifs rather than else-if, but the variant has only one current index, so
				// at most one destination branch runs.
				if (_svcVarTcpDest.i$getCurrIdx() == 1) {
					// NOT EQUAL
					if (!_tcpDestNot.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setDestPort(_tcpDestNot.getVal(),
								"neq");
					}
				}
				if (_svcVarTcpDest.i$getCurrIdx() == 2) {
					// GT
					if (!_tcpDgreater.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setDestPort(_tcpDgreater.getVal(),
								"gt");
					}
				}
				if (_svcVarTcpDest.i$getCurrIdx() == 3) {
					// LT
					if (!_tcpDlesser.getStringVal().trim().equals("any")) {

						((ExtTcpACE) _ace).setDestPort(_tcpDlesser.getVal(),
								"lt");
					}
				}
				if (_svcVarTcpDest.i$getCurrIdx() == 4) {
					((ExtTcpACE) _ace).setDestPortRange(_tcpDlBox.getVal(),
							_tcpDrBox.getVal());
				}

			} else if (_protocolType.getSelectedIndex() == 1) {
				// UDP SOURCE
				if (_svcVarUdpSrc.i$getCurrIdx() == 0) {
					// UDP source uses the same "any" test and eq/neq/gt/lt keywords as TCP.
					if (!_udpSrcEqual.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setSourcePort(_udpSrcEqual.getVal(),
								"eq");
					}
				} else if (_svcVarUdpSrc.i$getCurrIdx() == 1) {
					if (!_udpSrcNot.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setSourcePort(_udpSrcNot.getVal(),
								"neq");
					}

				} else if (_svcVarUdpSrc.i$getCurrIdx() == 2) {
					if (!_udpSgreater.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setSourcePort(_udpSgreater.getVal(),
								"gt");
					}

				} else if (_svcVarUdpSrc.i$getCurrIdx() == 3) {
					if (!_udpSlesser.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setSourcePort(_udpSlesser.getVal(),
								"lt");
					}

				} else if (_svcVarUdpSrc.i$getCurrIdx() == 4) {
					((ExtUdpACE) _ace).setSourcePortRange(_udpSlBox.getVal(),
							_udpSrBox.getVal());
				}

				// UDP DESTINATION
				if (_svcVarUdpDest.i$getCurrIdx() == 0) {
					// UDP destination branches mirror the source: non-"any" ports go to
					// setDestPort, and index 4 sends both range boxes.
					if (!_udpDestEqual.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setDestPort(_udpDestEqual.getVal(),
								"eq");
					}
				} else if (_svcVarUdpDest.i$getCurrIdx() == 1) {
					if (!_udpDestNot.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setDestPort(_udpDestNot.getVal(),
								"neq");
					}

				} else if (_svcVarUdpDest.i$getCurrIdx() == 2) {
					if (!_udpDgreater.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setDestPort(_udpDgreater.getVal(),
								"gt");
					}

				} else if (_svcVarUdpDest.i$getCurrIdx() == 3) {
					if (!_udpDlesser.getStringVal().trim().equals("any")) {

						((ExtUdpACE) _ace).setDestPort(_udpDlesser.getVal(),
								"lt");
					}

				} else if (_svcVarUdpDest.i$getCurrIdx() == 4) {
					((ExtUdpACE) _ace).setDestPortRange(_udpDlBox.getVal(),
							_udpDrBox.getVal());
				}
			} else if (_protocolType.getSelectedIndex() == 2) {
				// ICMP
				((ExtIcmpACE) _ace).setICMPTypeOrMessage(_icmpField.getVal());
			} else if (_protocolType.getSelectedIndex() == 3) {
				// IP
				_ace.setProtocol(_ipField.getStringVal());
			}
			// see if protect traffic is set
			if (_actionSelect.getStringVal().equals("Protect the traffic")) {
				// Grant follows the exact action text; anything other than "Protect the traffic"
				// means do not protect.
				_ace.setGrant(true);
			} else {
				_ace.setGrant(false);
			}
			// see if any or host or ip address
			if (_destType.i$getCurrIdx() == 0) {
				// Destination index 0 clears the address to any; index 1 takes the host text;
				// index 2 takes address plus wildcard mask.
				_ace.setDestAny();
			} else if (_destType.i$getCurrIdx() == 1) {
				// get host
				_ace.setDestHost(_destHost.getStringVal());
			}

			else { // take from the IP Option
				// Uses the address and mask already checked by validateDestinationData.
				_ace.setDestAddress(_destIPAddress.getStringVal(),
						_destwildCardMask.getStringVal());
			}
			// see if source ip or host or any
			if (_sourceType.i$getCurrIdx() == 0) {
				// Source handled in the same order: any, host, then network with wildcard mask.
				_ace.setSourceAny();
			} else if (_sourceType.i$getCurrIdx() == 1) {
				// get host
				_ace.setSourceHost(_sourceHost.getStringVal());
			} else { // take from the IP Option
				// Address and mask were checked by validateSourceData earlier in doOK.
				_ace.setSource(_sourceIPAddress.getStringVal(),
						_sourceWildCardMask.getStringVal());
			}

			// setting logging
			if (_logEntry.getVal() == true) {
				// Log flag follows the checkbox.
				_ace.setLog(true);
			} else {
				_ace.setLog(false);
			}
			// For category 1, a time range created through the menu is committed before its name
			// is stored on the ACE. Only the most recently created range is committed.
			if (_category == 1) {
				//commit the time range
				if (timeRangeDlg != null)
					timeRangeDlg.commit();

				
				// Stores the selector's current name, which is empty after Clear Time Range.
				_ace.setTimeRange(_timerangename.getVal());

			}

		} catch (DiceException exp) {
			{
				// Setter failures are reported the same way as validation errors, and the dialog
				// stays open.
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
						ACE_ERROR, exp.getMessage());
			}
			return;

		}

		try {
			// The description is copied as the remark before storing.
			_ace.setRemark(_description.getStringVal());
			// Appends when no original index was found (add or clone) or the status is clone;
			// otherwise replaces at aceIndex. For example, editing the fifth entry gives aceIndex
			// 4 and setACEAt(_ace, 4).
			if ((aceIndex == -1) || (newFlag == 2)) {
				// add

				_dm.addACE(_ace);
			} else {
				// edit
				_dm.setACEAt(_ace, aceIndex);
			}

		} catch (DiceException exp) {
			// A failure from addACE or setACEAt leaves newFlag unchanged and keeps the dialog
			// open.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
					ACE_ERROR, exp.getMessage());
			return;
		}
		// if ace was added (ie exception not thrown) then ok to reset to -1
		newFlag = -1;
		// Reached only after every step has succeeded.
		super.doOK();
	}

	/**
	 * Calls ACL basic verify().
	 * 
	 */
	public void verifyACL() {
		// Runs the ACL's basic verification. A DiceException is shown as a warning over the main
		// frame and is not passed on.
		try {
			_dm.basicVerify();
		} catch (DiceException ex) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
					getEngineIf().getMainFrame(), "ACL Error", ex.getMessage());
		}
	}

	/**
	 * get ace added or null
	 */

	public ExtendedACE getAddedAce() {
		// After a successful OK this is the entry built from the form; before OK it is the entry
		// passed to the editing constructor, or null in add mode.
		return _ace;
	}

	// creates the two boxes for a port range

	GroupBD createRange(String type) {
		// Builds a "low - high" pair of text boxes and assigns them to the fields named by the
		// key. A key other than the four handled returns a panel with only its layout set.
		GroupBD rangeGrp = new GroupBD();
		rangeGrp._layoutMode = Orientation.HORIZONTAL;
		// The dash label has zero weight and no fill, so only the two boxes share the extra width.
		LabelBD lab = new LabelBD() {
			public void adjustConstraints() {
				_layoutConstraints = _layoutConstraints.setWeightx(0.0)
						.setWeighty(0.0).setFill(FillType.NONE);
			}
		};
		lab.setText("-");
		lab.setWidth("-");
		// Each key assigns its own pair of fields; the shared label is added once between the two
		// boxes.
		if (type.equals("tcpS")) {
			_tcpSlBox = new StringFieldBD();
			_tcpSrBox = new StringFieldBD();
			_tcpSlBox.setWidth("1234567");
			_tcpSrBox.setWidth("1234567");
			rangeGrp.add(_tcpSlBox);
			rangeGrp.add(lab);
			rangeGrp.add(_tcpSrBox);
		} else if (type.equals("tcpD")) {
			_tcpDlBox = new StringFieldBD();
			_tcpDrBox = new StringFieldBD();
			_tcpDlBox.setWidth("1234567");
			_tcpDrBox.setWidth("1234567");
			rangeGrp.add(_tcpDlBox);
			rangeGrp.add(lab);
			rangeGrp.add(_tcpDrBox);
		}

		else if (type.equals("udpS")) {
			_udpSlBox = new StringFieldBD();
			_udpSrBox = new StringFieldBD();
			_udpSlBox.setWidth("1234567");
			_udpSrBox.setWidth("1234567");
			rangeGrp.add(_udpSlBox);
			rangeGrp.add(lab);
			rangeGrp.add(_udpSrBox);
		}

		else if (type.equals("udpD")) {
			_udpDlBox = new StringFieldBD();
			_udpDrBox = new StringFieldBD();
			_udpDlBox.setWidth("1234567");
			_udpDrBox.setWidth("1234567");
			rangeGrp.add(_udpDlBox);
			rangeGrp.add(lab);
			rangeGrp.add(_udpDrBox);
		}

		return rangeGrp;
	}

	// validation checks

	void validateDestinationData() throws Exception {

		// check if legal address
		if (!IPAddress.isLegalIPAddress(_destIPAddress.getStringVal())) {
			// Checks run in order: address syntax, then host validity, then the wildcard mask. The
			// first failure is thrown with ACE_ERROR as title.
			throw new UIDException(DEST_IP_ILLEGAL).setTitle(ACE_ERROR);
		}
		// check if ip is valid
		if (!((_destIPAddress.getVal()).isValidHost())) {
			// Only reached once the address text parses, so getVal is expected to yield an address
			// here.
			throw new UIDException(DEST_IP_NOT_VALID).setTitle(ACE_ERROR);
		}
		// A null mask text is rejected with the same message as an invalid mask.
		if (_destwildCardMask.getStringVal() != null) {

			// Parses the mask text and requires Netmask to accept it as a wildcard mask.
			Netmask mk = new Netmask(_destwildCardMask.getStringVal());
			if (!Netmask.isValidWildcardNetmask(mk)) {
				throw new UIDException(DEST_WILD_MASK_NOT_VALID)
						.setTitle(ACE_ERROR);
			}
		} else {

			throw new UIDException(DEST_WILD_MASK_NOT_VALID).setTitle(ACE_ERROR);
		}
	}

	/**
	 * Source counterpart of validateDestinationData, using the same three checks and SOURCE/SRC
	 * messages.
	 */
	void validateSourceData() throws Exception {

		// check if legal address
		if (!IPAddress.isLegalIPAddress(_sourceIPAddress.getStringVal())) {
			throw new UIDException(SOURCE_IP_ILLEGAL).setTitle(ACE_ERROR);
		}
		// check if ip is valid
		if (!((_sourceIPAddress.getVal()).isValidHost())) {
			throw new UIDException(SOURCE_IP_NOT_VALID).setTitle(ACE_ERROR);
		}
		if (_sourceWildCardMask.getStringVal() != null) {

			Netmask mk = new Netmask(_sourceWildCardMask.getStringVal());
			if (!Netmask.isValidWildcardNetmask(mk)) {
				throw new UIDException(SRC_WILD_MASK_NOT_VALID)
						.setTitle(ACE_ERROR);
			}
		} else {
			throw new UIDException(SRC_WILD_MASK_NOT_VALID).setTitle(ACE_ERROR);

		}
	}

	/**
	 * Host destinations are only checked for address syntax, without the isValidHost test used for
	 * networks.
	 */
	void validateDestName() throws Exception {

		if (!IPAddress.isLegalIPAddress(_destHost.getStringVal())) {
			throw new UIDException(DEST_HOST_ILLEGAL).setTitle(ACE_ERROR);
		}

	}

	/**
	 * Host sources are checked for address syntax only.
	 */
	void validateSourceName() throws Exception {

		if (!IPAddress.isLegalIPAddress(_sourceHost.getStringVal())) {
			throw new UIDException(SOURCE_HOST_ILLEGAL).setTitle(ACE_ERROR);
		}

	}

	/**
	 * Validates only the panels in use: host index 1 gets the name checks and network index 2 the
	 * full data checks. Any (0) needs none. Source host, destination host, source network and
	 * destination network are checked in that order, and the first failure propagates.
	 */
	public void validateACE() throws Exception {

		if (_sourceType.i$getCurrIdx() == 1) {
			validateSourceName();
		}
		if (_destType.i$getCurrIdx() == 1) {
			validateDestName();
		}
		if (_sourceType.i$getCurrIdx() == 2) {
			validateSourceData();
		}
		if (_destType.i$getCurrIdx() == 2) {
			validateDestinationData();
		}

	}

	// validating peer name
	/**
	 * utility function to validate a Host string address
	 * 
	 * @param peerName
	 *            Host String
	 * @return true if valid
	 */
	public boolean isValidHostName(String peerName) {
		// Returns false for null. Text that parses as an IP address is judged by isValidHost
		// alone.
		if (peerName == null)
			return false;
		if (IPAddress.isLegalIPAddress(peerName)) {
			// if ip return, result
			IPAddress ip = new IPAddress(peerName);
			// delegate to ipaddress validation routines
			if (ip.isValidHost()) {
				return true;
			} else {
				return false;
			}

		}

		// if peername is a Number return false
		if (!Str.isNumber (peerName)) {
			StringBuffer result = new StringBuffer();
			int n = peerName.length();
			for (int i = 0; i < n; i++) {
				char c = peerName.charAt(i);

				// Octal 040 is 32 (space) and 0177 is 127, so control characters, space, 127 and
				// above, and anything in ILLEGAL_CHARS fail. For example, "my host" fails on the
				// space.
				if (c <= 040 || c >= 0177 || ILLEGAL_CHARS.indexOf(c) > -1) {
					return false;
				}
			}
			// Every character passed, so a name such as "router-1" is accepted, provided it is
			// neither an IP address nor a number.
			return true;
		} else {
			return false;
			
		}
		
		
		

	}

}
