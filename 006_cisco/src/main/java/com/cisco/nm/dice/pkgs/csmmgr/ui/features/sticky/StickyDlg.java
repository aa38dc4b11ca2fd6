/*
 * Builds the add or edit dialog for a sticky group on a device, then writes the entered values
 * into a StickyData and passes it to StickyModel. The constructor reads feature flags from the
 * device's SystemModel, and those flags decide which pages, fields and layout are built. In add
 * mode with the root type, one page per sticky type is built under a type combo; otherwise a
 * single page is built for the given or stored type. Each page builder stores its widgets in
 * instance fields, which populateContent fills on edit, g$onDisplay enables, and doOK reads back,
 * so the builders must run before those three.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.BAddressField;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class StickyDlg extends DialogBD 
{
	/**
	 * Shown by doOK when a header page is submitted with a null or blank name.
	 */
	public static final String INVALID_HEADER_NAME = "Please enter valid header name.";

	Device  		_device;
	StickyModel		_sgModel;
	SystemModel 	_sysModel;
	/**
	 * On edit this supplies the values shown in the fields; in both modes doOK writes the entered
	 * values into it and hands it to the model.
	 */
	StickyData 		_std;
	SGType			_sgType;
	BAddressField	_masktype;
	/**
	 * Field suffixes group widgets by page: C cookie, N netmask, H header, S ssl. Only the page
	 * builders assign these fields, so the set for a page that was never built stays null.
	 */
	IntegerFieldBD 	_sidC,_timeoutC, _offsetC, _lengthC;   	/** Fileds of Sticky Group Cookie page */
	IntegerFieldBD 	_offsetH, _lengthH;   	/** Fileds of Sticky Group Header page */
	IntegerFieldBD 	_sidN,_timeoutN; 		/** Fileds of Sticky Group Netmask page */
	IntegerFieldBD 	_sidH,_timeoutH; 		/** Fileds of Sticky Group Header page */
	IntegerFieldBD 	_sidS,_timeoutS; 		/** Fileds of Sticky Group SSL page */
	NetmaskComboField	_mask;
	/**
	 * _name belongs to the cookie page only. The cookie, netmask and ssl builders each create a
	 * new _type, so it refers to whichever of them ran last; it is placed on a page only in edit
	 * mode, where just one page is built.
	 */
	StringFieldBD 	_name, _value, _type,_secCkName; 
	StringFieldBD	_headerName;			/** Fields of Sticky Group Header page */
	StaticTable		_staticTbl;
	VariantBD 		_stickyType,_offsetCheckC,_offsetCheckH;
	ComboValue		_stickyTypeCombo,_offsetComboValC,_offsetComboValH;
	BooleanFieldBD	_insert;
	boolean			_isEdit;
	/**
	 * These three flags are read once in the constructor and never change afterwards, so the
	 * layout they select is fixed for the life of the dialog.
	 */
	boolean			_staticStickySupported;
	/**
	 * Gates the cookie page's insert flag, secondary cookie name and offset/length check, and
	 * whether populateContent and doOK touch those values.
	 */
	boolean			_isOffLenSupported;  /** To check the added features for CSM 4.1 */
	/**
	 * Gates the Header entry in the root type combo, which shifts the combo indices that doOK maps
	 * back to types, and the header branch of g$onDisplay.
	 */
	boolean			_isHdrStySupported;  /** To check the added features for CSM 4.2 */

	/***********************************************************************************
		Constructor
	***********************************************************************************/
	public StickyDlg(
						Device 			device,
						StickyModel 	sgModel, 
						StickyData 		std, 
						SGType	 		sgType,
						boolean 		isEdit
					)
	{
		_device = device;
		_sgModel=sgModel;
		_std=std;
		_sgType=sgType;
		_isEdit=isEdit;
		// The flags must be read before constructUI because every page builder branches on them.
		_sysModel = (SystemModel)_device.getModel(SystemModel.class);
		_staticStickySupported = _sysModel.isSupported();
		_isOffLenSupported = _sysModel.isCSM4_1_FeaturesSupported();
		_isHdrStySupported = _sysModel.isCSM4_2_FeaturesSupported();
		constructUI();
		
		// _title is set after the pages are built; doOK also uses it as the title of its error
		// dialog.
		if (_isEdit)
			_title="Edit Sticky Group";
		else
			_title="Add Sticky Group";
		if(_isEdit){
			// Help tag chosen by mode and type; a type matching none of these branches leaves the
			// tag unset.
			if (sgType == SGType.all)
				setHelpTag("edit_sticky_grp_root");
			else if (sgType == SGType.cookie)
				setHelpTag("edit_cook_sticky_grp");
			else if (sgType == SGType.netmask)
				setHelpTag("edit_netmask_sticky_grp");
			else if (sgType == SGType.header)
				setHelpTag("edit_header_sticky_grp");
			else if (sgType == SGType.ssl)
				setHelpTag("edit_ssl_sticky_grp");
		} else {
			if (sgType == SGType.all)
				setHelpTag("create_sticky_grp_root");
			else if (sgType == SGType.cookie)
				setHelpTag("create_cook_sticky_grp");
			else if (sgType == SGType.netmask)
				setHelpTag("create_netmask_sticky_grp");
			else if (sgType == SGType.header)
				setHelpTag("create_header_sticky_grp");
			else if (sgType == SGType.ssl)
				setHelpTag("create_ssl_sticky_grp");
		}

		// Only the layout that adds the static table below the upper page gets the larger 500 by
		// 400 size.
		if (_staticStickySupported)
				this.setSize(500, 400);

	}

	/*************************************************************************
	*	the following method gets called when the object is ready to construct
	*	the ui
	*************************************************************************/
	void constructUI()
	{
		// Pages are built first, which creates every field that later methods use; buttons depend
		// on nothing built here.
		constructDialogPages();
		constructDialogButtons();
	}

	/*******************************************************************************
		The following method call constructs dialog buttons for this dialog
	*******************************************************************************/
	private void constructDialogButtons()
	{
		// OK leads to doOK below, which calls super.doOK only after the model accepts the group.
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };
	}

	/*******************************************************************************
		Enables the offset/length fields according to the offset check
		when the dialog is displayed
	*******************************************************************************/
	public void g$onDisplay()
	{
		// Keeps the enabled state of offset and length in step with the check. populateContent
		// assigns _bValue directly rather than through the change handler, so without this an
		// edited group with the flag set would still show disabled fields. In root add mode
		// _sgType is all, so neither branch runs.
		if (_sgType.equals(SGType.cookie) && _isOffLenSupported) { 
			_offsetC.setEnabled(_offsetCheckC._bValue);
			_lengthC.setEnabled(_offsetCheckC._bValue);
		} else if (_sgType.equals(SGType.header) && _isHdrStySupported) {
			_offsetH.setEnabled(_offsetCheckH._bValue);
			_lengthH.setEnabled(_offsetCheckH._bValue);
		}
		
	}

	/*******************************************************************************
		The following method call constructs dialog pages for this dialog
	*******************************************************************************/	
	private void constructDialogPages()
	{
		// Add mode with the root type builds every page under a combo. Add mode with a concrete
		// type builds one page. Edit mode builds only the page for the type stored in _std, even
		// when _sgType is all.
		if (!_isEdit) {
			if (_sgType == SGType.all) {
				_stickyType = new VariantBD();
				_stickyType._type = VariantType.COMBO;
				_stickyTypeCombo = new ComboValue();
				
				// The combo order must match the groups array and the index switch in doOK: with
				// header support index 2 is Header and 3 is SSL, without it index 2 is SSL.
				if (_isHdrStySupported) {
					_stickyTypeCombo.add(new String[] {"Cookie","Netmask","Header", "SSL"});
					_stickyType._groups = new GroupBD[] {construct_contentgroup(SGType.cookie),construct_contentgroup(SGType.netmask),construct_contentgroup(SGType.header),construct_contentgroup(SGType.ssl)};
				} else {
					_stickyTypeCombo.add(new String[] {"Cookie","Netmask", "SSL"});
					_stickyType._groups = new GroupBD[] {construct_contentgroup(SGType.cookie),construct_contentgroup(SGType.netmask),construct_contentgroup(SGType.ssl)};
				}						
				_stickyType._value = _stickyTypeCombo;
				_stickyType._alias = "Sticky Type";
				_stickyType.setLabel("Sticky Type");
				// Cookie is preselected.
				_stickyType.i$setCurrIdx(0);

				add(_stickyType);   
			} else {
				add (construct_contentgroup(_sgType));
			}
        } else
        	add(construct_contentgroup(_std.getType()));
	}
	/******************************************************************************
	*	This method is used to contruct the dialog pages/page acc on sg type.
	*	returns the dialog page
	******************************************************************************/
	GroupBD construct_contentgroup(SGType type)
	{
	    GroupBD group = new GroupBD();        
	    // With static sticky support the upper page sits in grid row 0 and fills horizontally
	    // only, while the static table in row 1 takes all spare space in both directions.
	    if (_staticStickySupported) {
			if (type == SGType.cookie)
				group.add(construct_cookieuppergroup(), new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
			else if (type == SGType.netmask)
				group.add(construct_netmaskuppergroup(), new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
			else if (type == SGType.header)
				group.add(construct_headeruppergroup(), new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
			else
				group.add(construct_ssluppergroup(), new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));			
			// populateContent runs after the builder because it writes into fields the builder
			// just created.
			if (_isEdit) 
				populateContent(type);

			// If constructing StaticGroup throws, the exception is dropped and the group holds
			// only the upper page.
			try {
	     		group.add(new StaticGroup(_device,_sgModel,_std,type,_isEdit),new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));    
			} catch (Exception e) { }
				
		} else {
			// Without static sticky support only the upper page is added, with default
			// constraints.
			if (type == SGType.cookie)
				group.add(construct_cookieuppergroup());
			else if (type == SGType.netmask)
				group.add(construct_netmaskuppergroup());
			else if (type == SGType.header)
				group.add(construct_headeruppergroup());
			else
				group.add(construct_ssluppergroup());			
			if (_isEdit) 
				populateContent(type);
		}
		return group;
	}

	/*******************************************************************************
	*   This method is used construct the upper group for the cookie type
	*   param:   None
	*   returns: GroupBD object
	*******************************************************************************/
	GroupBD construct_cookieuppergroup()
	{
		GroupBD uppergroup = new GroupBD();
	    GroupBD topgroup = new GroupBD();
	    topgroup._layoutMode=Orientation.HORIZONTAL;	    
		_sidC = new IntegerFieldBD();
		_sidC.setAlias("Sticky ID");
		_sidC.setWidth("XXXXXXXXXXXX");
		if(_isEdit) {
			// In edit mode the ID cannot be changed; doOK writes ID and type to _std only when
			// adding.
			_sidC._options.incl(FieldOption.READONLY);
		}
		_type = new StringFieldBD();
		_type.setAlias("Type");
		_type.setVal(SGType.cookie.getDescr());
		_type._options.incl(FieldOption.READONLY);
	    _name = new StringFieldBD();
       	_name.setAlias("Name");
       	_name.setWidth("XXXXXXXXXXXX");
       	_timeoutC = new IntegerFieldBD();
       	// Defaults for a new group: timeout 1440, offset 0, length 4000. In edit mode
       	// populateContent replaces them, though offset and length are replaced only when
       	// offset/length is supported.
       	_timeoutC.setVal(1440);
       	_timeoutC.setAlias("Timeout");
       	_timeoutC.setWidth("XXXXXXXXXXXX");  
        _insert = new BooleanFieldBD();
		_insert.setAlias("Insert Cookie");
		_offsetC = new IntegerFieldBD();
		_offsetC.setAlias("Offset");
		_offsetC.setVal(0);			
		_lengthC = new IntegerFieldBD();
		_lengthC.setAlias("Length");
		_lengthC.setVal(4000);			
       	_secCkName = new StringFieldBD();
       	_secCkName.setAlias("Secondary Cookie Name");
	    GroupBD offsetgroup = new GroupBD();
	    offsetgroup._layoutMode=Orientation.HORIZONTAL;
		_offsetComboValC = new ComboValue();
		_offsetComboValC.add("Offset/Length");	
		// Anonymous variant whose change handler enables offset and length only while the check is
		// set.
		_offsetCheckC = new VariantBD()
		{
	    	public void g$onChange()
	    	{
	    		if (_offsetCheckC._bValue) {
	    			_offsetC.setEnabled(true);
	    			_lengthC.setEnabled(true);
				} else {
					_offsetC.setEnabled(false);
					_lengthC.setEnabled(false);
				}
	    	}
		};
		_offsetCheckC._type = VariantType.BOOLEAN;
	    _offsetCheckC._value = _offsetComboValC;
	    _offsetCheckC.setLabel("Offset/Length");
	    _offsetCheckC._alias = "Offset/Length";
	    // Starts unchecked; in edit mode populateContent may overwrite this when offset/length is
	    // supported.
	    _offsetCheckC._bValue = false;
	    offsetgroup.add(_offsetC);
	    offsetgroup.add(_lengthC);
	    _offsetCheckC._groups = new GroupBD[1];
		try {    
	    	_offsetCheckC._groups[0] = offsetgroup;
		} catch (Exception e) { }
		_offsetCheckC.i$setCurrIdx(0);
		
		GroupBD leftgroup = new GroupBD();
		GroupBD rightgroup = new GroupBD();
		leftgroup.add(_sidC);
		leftgroup.add(_name);
		// Both modes place ID and name on the left and timeout on the right; edit mode adds the
		// read-only type on the right. The insert flag and secondary cookie name are added only
		// when offset/length is supported.
		if (_isEdit) {
			rightgroup.add(_type);
			rightgroup.add(_timeoutC);
			if (_isOffLenSupported) {
				leftgroup.add(_insert);
				rightgroup.add(_secCkName);
			}
		} else {
			rightgroup.add(_timeoutC);
			if (_isOffLenSupported) {
				leftgroup.add(_insert);
				rightgroup.add(_secCkName);
			}
		}
		
		topgroup.add(leftgroup);
		topgroup.add(rightgroup);
		
		// The offset/length check goes in a second grid row only when supported; otherwise just
		// the top row is added and the offset fields are never shown.
		if (_isOffLenSupported) {
			uppergroup.add(topgroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
			uppergroup.add(_offsetCheckC, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0).setIpadx(5).setIpady(15));
		} else {	
			uppergroup.add(topgroup);
		}
		return uppergroup;
	}

	/*******************************************************************************
	*   This method is used construct the upper group for the netmask type
	*   param:   None
	*   returns: GroupBD object
	*******************************************************************************/
	GroupBD construct_netmaskuppergroup()
	{
        GroupBD uppergroup = new GroupBD();        
        uppergroup._layoutMode=Orientation.HORIZONTAL;
		_sidN = new IntegerFieldBD();
		_sidN.setAlias("Sticky ID");	
		_sidN.setWidth("XXXXXXXXXXXX");
		if(_isEdit) {
			_sidN._options.incl(FieldOption.READONLY);
		}
		_type = new StringFieldBD();
		_type.setAlias("Type");
		_type.setVal(SGType.netmask.getDescr());
		_type._options.incl(FieldOption.READONLY);
	    _timeoutN = new IntegerFieldBD();
	    _timeoutN.setVal(1440);
	    _timeoutN.setAlias("Timeout");
	    _timeoutN.setWidth("XXXXXXXXXXXX"); 
	    
	    _masktype = new BAddressField();
        _masktype.setAlias("Mask Type");
        _masktype.setWidth("XXXXXXXXXXXX");
		// Not user-editable; in edit mode populateContent fills it from the stored base address,
		// and doOK reads it back.
		_masktype._options.incl(FieldOption.UNEDITABLE);
		
	    _mask = new NetmaskComboField();
	    // Defaults to the all-ones mask for a new group.
	    _mask.setVal("255.255.255.255");

	    GroupBD leftgroup = new GroupBD();
	    GroupBD rightgroup = new GroupBD();
        leftgroup.add(_sidN);
        // Edit mode adds the read-only type on the right and moves timeout to the left column; add
        // mode puts timeout on the right.
        if (_isEdit)
        	rightgroup.add(_type);
        leftgroup.add(_masktype);
        if (_isEdit)
	    	leftgroup.add(_timeoutN);
        else		    		
	    	rightgroup.add(_timeoutN);
        rightgroup.add(_mask);
        uppergroup.add(leftgroup);
        uppergroup.add(rightgroup);
		return uppergroup;
	}

	/*******************************************************************************
	*   This method is used construct the upper group for the header type
	*   param:   None
	*   returns: GroupBD object
	*******************************************************************************/
	GroupBD construct_headeruppergroup()
	{
		GroupBD uppergroup = new GroupBD();
	    GroupBD topgroup = new GroupBD();
	    topgroup._layoutMode=Orientation.HORIZONTAL;	    
		_sidH = new IntegerFieldBD();
		_sidH.setAlias("Sticky ID");
		_sidH.setWidth("XXXXXXXXXXXX");
		if(_isEdit) {
			_sidH._options.incl(FieldOption.READONLY);
		}
		
	    // The header page has no _type field, so in edit mode it shows no type.
	    _headerName = new StringFieldBD();
       	_headerName.setAlias("Name");
       	_headerName.setWidth("XXXXXXXXXXXX");
       	_timeoutH = new IntegerFieldBD();
       	_timeoutH.setVal(1440);
       	_timeoutH.setAlias("Timeout");
       	_timeoutH.setWidth("XXXXXXXXXXXX");  
       	
		_offsetH = new IntegerFieldBD();
		_offsetH.setAlias("Offset");
		_offsetH.setVal(0);			
		_lengthH = new IntegerFieldBD();
		_lengthH.setAlias("Length");
		_lengthH.setVal(4000);					
				
	    GroupBD offsetgroup = new GroupBD();
	    offsetgroup._layoutMode=Orientation.HORIZONTAL;
		_offsetComboValH = new ComboValue();
		_offsetComboValH.add("Offset/Length");		
		_offsetCheckH = new VariantBD()
		{
	    	public void g$onChange()
	    	{
	    		if (_offsetCheckH._bValue) {
	    			_offsetH.setEnabled(true);
	    			_lengthH.setEnabled(true);
				} else {
					_offsetH.setEnabled(false);
					_lengthH.setEnabled(false);
				}
	    	}
		};
		
		_offsetCheckH._type = VariantType.BOOLEAN;
	    _offsetCheckH._value = _offsetComboValH;
	    _offsetCheckH.setLabel("Offset/Length");
	    _offsetCheckH._alias = "Offset/Length";
	    _offsetCheckH._bValue = false;
	    offsetgroup.add(_offsetH);
	    offsetgroup.add(_lengthH);
	    _offsetCheckH._groups = new GroupBD[1];
		try {    
	    	_offsetCheckH._groups[0] = offsetgroup;
		} catch (Exception e) { }
		_offsetCheckH.i$setCurrIdx(0);
		
		GroupBD leftgroup = new GroupBD();
		GroupBD rightgroup = new GroupBD();
		leftgroup.add(_sidH);
		leftgroup.add(_headerName);
		rightgroup.add(_timeoutH);
		topgroup.add(leftgroup);
		topgroup.add(rightgroup);		
		
		// Unlike the cookie page, the header page always shows the offset/length check. It is
		// built only when header support is on, or when editing a stored header group.
		uppergroup.add(topgroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
		uppergroup.add(_offsetCheckH, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0).setIpadx(5).setIpady(15));

		return uppergroup;
	} 

	/*******************************************************************************
	*   This method is used construct the upper group for the ssl type
	*   param:   None
	*   returns: GroupBD object
	*******************************************************************************/
	GroupBD construct_ssluppergroup(){
        GroupBD uppergroup = new GroupBD();        
        uppergroup._layoutMode=Orientation.HORIZONTAL;
		_sidS = new IntegerFieldBD();
		_sidS.setAlias("Sticky ID");	
		_sidS.setWidth("XXXXXXXXXXXX");
		if(_isEdit) {
			_sidS._options.incl(FieldOption.READONLY);
		}
		_type = new StringFieldBD();
		_type.setAlias("Type");
		_type.setVal(SGType.ssl.getDescr());
		_type._options.incl(FieldOption.READONLY);
	    _timeoutS = new IntegerFieldBD();
	    _timeoutS.setVal(1440);
	    _timeoutS.setAlias("Timeout");
	    _timeoutS.setWidth("XXXXXXXXXXXX"); 
	    GroupBD leftgroup = new GroupBD();
	    GroupBD rightgroup = new GroupBD();
        leftgroup.add(_sidS);
        // Same rule as netmask: edit mode shows the read-only type on the right and moves timeout
        // to the left.
        if (_isEdit) {
        	rightgroup.add(_type);
        	leftgroup.add(_timeoutS);
        } else		    		
        	rightgroup.add(_timeoutS);
        uppergroup.add(leftgroup);
        uppergroup.add(rightgroup);
		return uppergroup;
	}
	
	/***********************************************************************************
		OnEdit: populate the fields of upper group
	***********************************************************************************/
	void populateContent(SGType  type) {	
		// Fills only the fields of the page for the given type; each branch assumes that page's
		// builder has already run.
		if (type.equals(SGType.cookie)){
			_sidC.setVal(_std.getID());
			_name.setVal(_std.getName());
			_timeoutC.setVal(_std.getTimeout());
			if (_isOffLenSupported) {
				_insert.setVal(_std.getInsert());
				_offsetC.setVal(_std.getOffset());
				_lengthC.setVal(_std.getLength());
				_secCkName.setVal(_std.getSecCookieName());
				// Assigned directly, so the enabled state of offset and length is applied later by
				// g$onDisplay.
				_offsetCheckC._bValue = _std.getOffsetFlag();
			}
		}  
		else if(type.equals(SGType.netmask))
		{
			_sidN.setVal(_std.getID());
			_masktype.setVal(_std.getbaseAddress());
			_mask.setVal(_std.getMask().toString());
			_timeoutN.setVal(_std.getTimeout());
		}
		else if(type.equals(SGType.header))
		{
			_sidH.setVal(_std.getID());
			_headerName.setVal(_std.getName());
			_timeoutH.setVal(_std.getTimeout());
			// Header offset, length and flag are loaded without a feature check, unlike the cookie
			// branch.
			_offsetH.setVal(_std.getOffset());
			_lengthH.setVal(_std.getLength());
			_offsetCheckH._bValue = _std.getOffsetFlag();
		}
		else if(type.equals(SGType.ssl))
		{
			_sidS.setVal(_std.getID());
			_timeoutS.setVal(_std.getTimeout());
		}
	}

	/*******************************************************************************
		OK Button pressed
	*******************************************************************************/
	public void doOK()
	{
		// sttype starts as the dialog's type and changes only when the root type was given.
		SGType 	sttype = _sgType;
		Integer id = null;
		Integer timeout = null;
		boolean rootFlag = false;
        
		if (_sgType == SGType.all) { 	/** If Sticky type root selected */
			// When editing, only the page of the stored type is built and there is no combo.
			int idx = _isEdit ? -1 : _stickyType.getSelectedIndex();
			// With header support the combo is Cookie, Netmask, Header, SSL, so index 2 maps to
			// header and 3 to ssl. Without it the combo is Cookie, Netmask, SSL, so index 2 maps
			// to ssl and 3 cannot occur. Edit mode passes -1, which hits default and leaves sttype
			// as all until the next statement.
			switch (idx) {
				case 0: sttype = SGType.cookie; break;
				case 1: sttype = SGType.netmask; break;
				case 2: 
					if (_isHdrStySupported) {
						sttype = SGType.header; break;
					} else {
						sttype = SGType.ssl; break;
					}
				case 3: sttype = SGType.ssl; break;
				default: break;
			}
			if (_isEdit)
				sttype = _std.getType();
			// _sgType is overwritten so that every branch below tests the concrete type; rootFlag
			// records that it must be restored on failure.
			_sgType = sttype;
			rootFlag = true;
		}
		try
		{
			// ID and type are written only when adding. In edit mode _std keeps the ID and type it
			// was loaded with.
			if (!_isEdit) {
				if (_sgType == SGType.cookie) {
 					id		= _sidC.getVal();
				} else if (_sgType == SGType.netmask) {
					id		= _sidN.getVal();
				} else if (_sgType == SGType.header) {
					id		= _sidH.getVal();				
				} else {
					id		= _sidS.getVal();
				}
				
				// Only a null ID is rejected here; the message quotes the range 1 to 255, with the
				// bounds passed as arguments.
				if (id == null)
					throw new DiceException("Please enter valid Sticky Group ID, value ranges from {0} to {1}","1","255");
				_std.setID(id);
				_std.setType(_sgType);
			}
			// A null, empty or all-whitespace name aborts before the cookie name or its options
			// are written, though ID and type may already have been written to _std above.
			if (_sgType.equals(SGType.cookie)) {
				if(_name.getStringVal() == null || _name.getStringVal().trim().length() == 0)
					throw new DiceException("Please enter valid Cookie Name");
				_std.setName(_name.getStringVal());
				if (_isOffLenSupported) {
                	_std.setInsert(_insert.getVal());
                	_std.setSecCookieName(_secCkName.getStringVal());
                	_std.setOffsetFlag(_offsetCheckC._bValue);
                	// Offset and length are written only while the check is set; when unchecked,
                	// _std keeps whatever offset and length it already held.
                	if (_offsetCheckC._bValue) {
                		_std.setOffset(_offsetC.getVal());
                		_std.setLength(_lengthC.getVal());
                	}
				}
			}
			if (_sgType.equals(SGType.netmask)) {
				_std.setMaskType(_masktype.getVal());
				_std.setMask(_mask.getStringVal());
			}
			if (_sgType.equals(SGType.header)) {
				if(_headerName.getStringVal() == null || _headerName.getStringVal().trim().length() == 0)
					throw new DiceException(INVALID_HEADER_NAME);
				_std.setName(_headerName.getStringVal());			
				_std.setOffsetFlag(_offsetCheckH._bValue);
				if (_offsetCheckH._bValue) {
					_std.setOffset(_offsetH.getVal());
					_std.setLength(_lengthH.getVal());
				}
			}
			// Timeout is read from the page matching the concrete type; ssl is also the fallback
			// for any other type.
			if (_sgType == SGType.cookie) {
				timeout = _timeoutC.getVal();
			} else if (_sgType == SGType.netmask) {
				timeout = _timeoutN.getVal();
			} else if (_sgType == SGType.header) {
				timeout = _timeoutH.getVal();
			} else {
				timeout = _timeoutS.getVal();
			}
			// An empty timeout field stores 1440, the same value the fields start with.
			if (timeout != null)
        		_std.setTimeout(timeout);
        	else 
        		_std.setTimeout(1440);
			// The model call can also throw DiceException, which takes the same error path as the
			// checks above.
			if(_isEdit) {
				_sgModel.editStickyGroup(_std);
			} else {
				_sgModel.addStickyGroup(_std);
			}
        }
        catch(DiceException ex)
        {
			// Restores the root type so that a second OK press maps the combo index again instead
			// of reusing the type picked this time.
			if (rootFlag)
				_sgType = SGType.all;
			// After showing the error, the method returns without calling super.doOK, so the
			// dialog stays open with the user's input intact.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),_title,ex.getMessage());
			return;
        }
        // Reached only after every check passed and the model accepted the add or edit.
        super.doOK();
     }
}
