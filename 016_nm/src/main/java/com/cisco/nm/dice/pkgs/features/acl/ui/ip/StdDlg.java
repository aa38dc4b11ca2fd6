package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.StandardACE;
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
import com.cisco.nm.uid.base.LayoutConstraints;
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

	/**
	 * Provides the GUI elements to create or edit an Standard ACE found in an IP ACL. Once
	 * the dialog's OK button is clicked, the ACE is created and stored in the ACL.
	 */
public	class StdDlg extends DialogBD {
		
		GroupBD _topGrp, _bottomGrp, _rightGrp;
		GroupBD _leftGrp, _protocolGrp, _actionGrp;
		GroupBD _sourceGrp, _descriptionGrp, _destGrp;

		ComboFieldBD _actionSelect;

		/** 
		 *Left group widgets: 
		 *<ol>
		 *<li> Source IP Address Fields 
		 *<li> Description Fields
		 * </ol>
		 */

		VariantBD _sourceType;
		IPAddressFieldBD _sourceIPAddress;
		ComboFieldBD _sourceWildCardMask;
		IPAddressFieldBD _sourceHost;
		StringFieldBD _description;
	
		/** 
		 *Right group widgets:
		 *<ol>
		 *<li> Destination Address Fields 
		 *<li> Destination Port Fields
		 * </ol>
		 */

		VariantBD _destType;
		IPAddressFieldBD _destIPAddress;
		ComboFieldBD _destwildCardMask;
		IPAddressFieldBD _destHost;
		VariantBD _protocolType;
		GroupBD _sourcePort;
		GroupBD _destPort;
		BooleanFieldBD _logEntry;
		SelectorFieldBD _icmpField;
		SelectorFieldBD _ipField;


		/**
		 * The action strings "Protect the traffic" and "Do not protect" are compared literally in
		 * doOK and in the edit constructor, so they must match the combo entries exactly.
		 */
		public static final String ACE_DUPLICATE_ERROR = "Duplicate Rule Entry";
		public static final String DUPLICATE_ACE_EXISTS = "Duplicate Rule Entry Already Exist !";
		public static final String ACE_EDIT_FAILED = "Rule Entry Edit Failed!";
		public static final String SOURCE_IP_ILLEGAL = "Source IP Address entered is Illegal ";
		public static final String SOURCE_HOST_ILLEGAL = "Source Host IP Address entered is Illegal ";
		public static final String ACE_ERROR = "ACE Error";
		public static final String SOURCE_IP_NOT_VALID = "Source IP Address entered is not a Valid Host IP";
		public static final String DEST_IP_ILLEGAL = "Destination IP Address entered is an Illegal";
		public static final String DEST_HOST_ILLEGAL="Destination Host IP Address entered is an Illegal";
		public static final String DEST_IP_NOT_VALID = "Destination IP Address entered is not a Valid Host IP";
		public static final String DEST_WILD_MASK_NOT_VALID = "Destination Wildcard mask Illegal";
		public static final String SRC_WILD_MASK_NOT_VALID = "Source Wildcard mask Illegal";
		private final static String ILLEGAL_CHARS = "\"*/:<>?!\\|%\\^&'}{()[]#!~;+=$";
		int actionFlag;
		int newFlag = -1;
		/**
		 * Stays -1 for a new or cloned entry, so doOK appends. Otherwise it is the position of the
		 * edited ACE, so doOK replaces that entry.
		 */
		int aceIndex = -1;
		int saveIndex = -1;
		StandardACE _ace = null;
		ACL _dm;
		Device _device;
		String _errorTitle = "";

		/**
		* Construct an empty widget for creating a new ACE.
		*
		* @param device the device the ACL belongs to
		* @param helpTag the help tag of the dialog
		* @param ac the ACL for which to create the new ACE
		*/
		public StdDlg(Device device, String helpTag, ACL ac) {
			_device = device;
			_title = "Add an Standard Rule Entry";
			_errorTitle = "Add Standard Rule Entry Error";
			setSize(315, 365);
			add(addTopGroup());
			constructDialogButtons();
			_dm = ac;
			actionFlag = 0;
			setResizable(true);
		}

		/**
		 * Construct a widget for editing an existing ACE.
		 *
		 * @param device the device the ACL belongs to
		 * @param helpTag the help tag of the dialog
		 * @param ace the ACE from which to retrieve values to populate the widget
		 * @param ac the ACL for which to edit the ACE
		 * @param flag 2 to clone the ACE, otherwise it is edited
		 */
		public StdDlg(Device device, String helpTag, StandardACE ace, ACL ac, int flag) {
			this(device, helpTag, ac);
			_ace = ace;
			_device = device;
			// Clone mode (flag 2) leaves aceIndex at -1, so OK adds a new ACE and leaves the
			// original in place.
			if(flag == 2) {
				/* Clone */
				_title = "Clone an Standard Rule Entry";
				_errorTitle = "Clone Standard Rule Entry Error";
			}
			else {
				/* Edit */
				_errorTitle = "Edit Standard Rule Entry Error";
				_title = "Edit an Standard Rule Entry";
				if(_ace != null)
					aceIndex = _dm.getIndexOfACE(_ace);
			}
			// This is read in doOK: the value 2 forces an add even when aceIndex is set.
			newFlag = flag;
				
			/* Action Group */
			if (_ace.getGrant())
				_actionSelect.setVal("Protect the traffic");
			else
				_actionSelect.setVal("Do not protect");

			_description.setVal(_ace.getRemark());

			/* Source  Group */
			if (_ace.isSourceHost()) {
				// Source type indices are 0 = any, 1 = host, 2 = network. They must match the
				// order of the combo strings and of _sourceType._groups. The combo index and the
				// visible group are set separately, so both calls are needed.
				_sourceType.i$setCurrIdx(1);
				_sourceType.showIndex(1);
				IPAddress ipp = new IPAddress(_ace.getSource());
				_sourceHost.setVal(ipp);
			} else if(_ace.isSourceAny()) {
				_sourceType.i$setCurrIdx(0);
				_sourceType.showIndex(0);
			} else {
				_sourceType.i$setCurrIdx(2);
				_sourceType.showIndex(2);
				IPAddress ipadd = new IPAddress(_ace.getSource());
				_sourceIPAddress.setVal(ipadd);
				_sourceWildCardMask.setVal(_ace.getSourceWildcardMask());
			}

			if (_ace.getLog())  {
				_logEntry.setVal(true);
			}
			else {
				_logEntry.setVal(false);
			}

			_buttons[0].setEnabled(true);
			actionFlag = 1;
			_dm = ac;
			_sourceGrp.refresh();             
			_leftGrp.refresh();
		}
			
		/**
		* Add top group to the dialog
		*
		* @return GroupBD instance
		*/
		private GroupBD addTopGroup() {
			GroupBD topGrp = new GroupBD();
			topGrp._layoutMode = Orientation.HORIZONTAL;

			LayoutConstraints lcl = new LayoutConstraints();
			lcl.setGridx(0);
			lcl.setGridy(0);
			lcl.setWeightx(1.0);
			lcl.setWeighty(1.0);
			lcl.setFill(FillType.BOTH);
			lcl.setAnchor(AnchorType.CENTER);
			topGrp.add(constructLeftGroup());
			return topGrp;
		}

		/** 
		 * Construct the left group with the action, source and description fields.
		 *
		 * @return GroupBD instance
		 */
		private GroupBD constructLeftGroup() {
			_leftGrp= new GroupBD() ;
			
			/* Action Group */
			_actionGrp= new GroupBD() {
				public void adjustConstraints() {
					_layoutConstraints.setWeighty(0);
				}
			};
			_actionGrp.setLabel("Action");

			_actionSelect = new ComboFieldBD();
			_actionSelect.setAlias("Select an action:   ");
			_actionSelect.setWidth("Protect the traffic   ");
			_actionSelect.add(new String[] { "Protect the traffic", "Do not protect" });
			_actionSelect._options.incl(FieldOption.UNEDITABLE);
			_actionSelect.setVal("Protect the traffic");
			_actionGrp.add(_actionSelect);
			_leftGrp.add(_actionGrp);						

			/* Source  Group */
			_sourceGrp= new GroupBD();
			_sourceGrp.setLabel("Source Host/ Network");

			_sourceType = new VariantBD();
			_sourceType._type = VariantType.COMBO;

			ComboValue comboLeft = new ComboValue();
			// The order here defines the indices 0, 1 and 2 used in validateACE, doOK and the edit
			// constructor.
			String [] sel = {"Any IP Address", "Host IPAddress", "Network"};
			comboLeft.add(sel);
			_sourceType._value = comboLeft;
			_sourceType.setAlias("  Type :  ");
			_sourceType.i$setCurrIdx(0);

			_sourceType._groups = new GroupBD[3];
			_sourceType._groups[0] = new GroupBD();
			_sourceType._groups[1] = constructHostNameGrpSrc();
			_sourceType._groups[2] = constructIPGrpSrc();
			
			/* Add Type and its groups to Source Group */
			_sourceGrp.add(_sourceType);
			_leftGrp.add(_sourceGrp);
			
			/* Description Group */
			_descriptionGrp= new GroupBD() {
				public void adjustConstraints() {
					_layoutConstraints.setWeighty(0);
				}
			};
			
			_description = StringFieldBD.create("Description: ", "");
			_description.setWidth("Protect the traffic Prot  ");  	
			_descriptionGrp.add(_description);
			
			_logEntry = new BooleanFieldBD();
			_logEntry.setAlias("Log matches against this entry");
			_logEntry.setVal(false);			
			_descriptionGrp.add(_logEntry);
			_leftGrp.add(_descriptionGrp);			
			return _leftGrp;
		}
		
		private void updateSourceScreen() {
			_sourceGrp.refresh();
		}
		
		/** 
		 * Construct the group for specifying the source as a network.
		 *
		 * @return GroupBD instance
		 */
		private GroupBD constructIPGrpSrc() {
			GroupBD ipGrpSrc= new GroupBD();
			_sourceIPAddress = new IPAddressFieldBD() ;
			_sourceIPAddress.setAlias("IP Address");
			_sourceWildCardMask = new ComboFieldBD() ;
			_sourceWildCardMask.setAlias("Wildcard Mask");
			_sourceWildCardMask.setWidth("255.255.255.255.255");
			_sourceWildCardMask.add(new String[]{"0.0.0.255","0.0.255.255","0.255.255.255","255.255.255.255"});
			// Being uneditable, the mask can only be one of these four strings. validateSourceData
			// still rejects a null value, which occurs when nothing has been chosen.
			_sourceWildCardMask._options.incl(FieldOption.UNEDITABLE);
			
			ipGrpSrc.add(_sourceIPAddress, 
				new LayoutConstraints().setGridx(0).setGridy(0).
					setFill(FillType.BOTH).setWeightx(0.0).setWeighty(0.0));
			ipGrpSrc.add(_sourceWildCardMask, 
				new LayoutConstraints().setGridx(0).setGridy(1).
					setFill(FillType.BOTH).setWeightx(0.0).setWeighty(0.0));
			return ipGrpSrc;
      }
		
		/**
		 * Construct empty group for IP Source type "Any Host".
		 *
		 * @return GroupBD instance
		 */
		private GroupBD constructNoneSrc()  {
		    GroupBD grp= new GroupBD();
			return grp;
		}
		
		/**
		 * Construct the host group used for specifying the source IP of a single host.
		 *
		 * @return GroupBD instance
		 */
		private GroupBD constructHostNameGrpSrc()  {
			GroupBD grp= new GroupBD();
			_sourceHost = new IPAddressFieldBD() ;
			_sourceHost.setAlias("Host IPAddress");
			grp.add(_sourceHost, 
				new LayoutConstraints().setGridx(0).setGridy(0).
					setFill(FillType.BOTH).setWeightx(0.0).setWeighty(0.0));
			return grp;
		}
		
		/**
		 * Construct dialog buttons.
		 */
		private void constructDialogButtons()  {
			/////////////////////////////////////////////////////		
			// Set Buttons
			////////////////////////////////////////////////////		
		    _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), 
		    new StdButtonBD(ButtonType.CANCEL),
		    new StdButtonBD(ButtonType.HELP)};

			_buttons[0].setEnabled(true);
			_buttons[1].setEnabled(true);
			_buttons[2].setEnabled(true);
		}


		/**
		 * Handle OK button click event: validate the input, build the ACE and
		 * store it in the ACL.
		 */
		public void doOK() {

			// The work runs in three phases: validate, build, store. A failure in any phase shows
			// an error and returns without closing the dialog. The ACL is touched only in the last
			// phase.
			try {
				validateACE();
			}
			catch (Exception expe) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
					ACE_ERROR, expe.getMessage());
				return;
			}
			try {
				// A fresh ACE is always built here; the ACE being edited is never modified in
				// place. On edit it is replaced in the ACL by index.
				_ace = new StandardACE();
				
				if (_actionSelect.getStringVal().equals("Protect the traffic"))
					_ace.setGrant(true);
				else 
					_ace.setGrant(false);	
				
				if (_sourceType.i$getCurrIdx() == 0)
					_ace.setSourceAny();
				else if (_sourceType.i$getCurrIdx() == 1)
					_ace.setSourceHost(_sourceHost.getStringVal());
				else {
					_ace.setSource(_sourceIPAddress.getStringVal(), _sourceWildCardMask.getStringVal());
				}
				
				if (_logEntry.getVal()) {
					_ace.setLog(true);
				}				
				else {
					_ace.setLog(false);
				}
			  }
			  catch ( Exception exp) {
				  UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
					ACE_ERROR, exp.getMessage());
	             return;
			  }


			// Only DiceException is caught here; any other exception thrown while storing
			// propagates out of doOK.
			try {
				_ace.setRemark(_description.getStringVal());
				if((aceIndex != -1) && (newFlag != 2)) {
					_dm.setACEAt(_ace, aceIndex);
				} else {
					_dm.addACE(_ace);
				}
			}
			catch (DiceException exp) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, ACE_ERROR, exp.getMessage());
            return;

			}
			// This is reached only after a successful store.
			newFlag = -1;

		    super.doOK();
	    }

	    
		/**
		 * Validate ACE.
		 *
		 * @exception Exception if the source data is not valid
		 */
    	public void validateACE() throws Exception {
			/* Source info */
			if (_sourceType.i$getCurrIdx() == 1)
				validateSourceName();
			
			// Index 0 ("Any IP Address") has no fields, so it needs no validation.
			if (_sourceType.i$getCurrIdx() == 2)
				validateSourceData();
        }
		
		/**
		 * Validate source Host address.
		 *
		 * @exception Exception if the host address is illegal
		 */
		void validateSourceName() throws Exception
		{
			if(!IPAddress.isLegalIPAddress(_sourceHost.getStringVal()))
			{
				throw new UIDException(SOURCE_HOST_ILLEGAL).setTitle(ACE_ERROR);
			}
		}
		
		/**
		 * Validate the source data.
		 *
		 * @exception Exception if the address or the wildcard mask is not valid
		 */
		void validateSourceData() throws Exception
		{
			// The address text is checked for legality before the parsed value is tested with
			// isValidHost. Each step fails with its own message.
			if(!IPAddress.isLegalIPAddress(_sourceIPAddress.getStringVal())) {
					throw new UIDException(SOURCE_IP_ILLEGAL).setTitle(ACE_ERROR);
	    	}
			
			if(!_sourceIPAddress.getVal().isValidHost()) {
				throw new UIDException(SOURCE_IP_NOT_VALID).setTitle(ACE_ERROR);
			}
			
			// A missing mask is rejected with the same message as a malformed one.
			if( _sourceWildCardMask.getStringVal() != null) {
				Netmask mk = new Netmask(_sourceWildCardMask.getStringVal());
				if(!Netmask.isValidWildcardNetmask(mk)) 
					throw new UIDException(SRC_WILD_MASK_NOT_VALID).setTitle(ACE_ERROR);
			} else { 
				throw new UIDException(SRC_WILD_MASK_NOT_VALID).setTitle(ACE_ERROR);
			}
		}
} // End of Class
