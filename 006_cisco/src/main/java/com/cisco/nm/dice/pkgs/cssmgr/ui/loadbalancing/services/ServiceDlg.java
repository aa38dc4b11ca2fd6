/*
 * Builds and runs a two-tab dialog for adding or editing a load-balancing service: a General tab
 * of service fields and a Keepalive tab supplied by a KeepaliveDlg. Each constructor picks the
 * controllers and the starting Service, then constructUI builds the upper fields, fills them from
 * the service, and builds a lower group whose contents follow the selected service type. Changing
 * the type rebuilds and refills that lower group. On OK, doOK gathers the keepalive, builds a
 * service from the fields with getService, links the two, and hands the result to the service
 * controller as an add or an edit.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcProtocolField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcStateField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Dialog for adding and editing a Service
 */
public class ServiceDlg extends DialogBD {
    /**
     * Controller that checks names, supplies SSL slot numbers and proxy lists, and receives the
     * added or edited service.
     */
    ServiceController _serviceCtrl;
    KeepaliveController _keepaliveCtrl;
    /**
     * Starting service whose values fill the fields; a blank Service in add mode, the service
     * being edited otherwise.
     */
    Service _service = new Service();
    Service _dlgService; // duplicated copy of _service, contains info
			 // from UI
    Keepalive _keepalive = new Keepalive();
    String _keepaliveName;
    /**
     * Chooses add or edit behaviour: duplicate-name check, read-only name, weight and
     * max-connection fields, help tag, and addService versus editService.
     */
    boolean isEdit = false;
    /**
     * Tabbed variant that holds the General and Keepalive groups.
     */
    VariantBD _dlgbg = new VariantBD();

    GroupBD serviceGrp;
    GroupBD keepaliveGrp;
    KeepaliveDlg keepaliveDlg;
    GroupBD upper = new GroupBD();
    /**
     * Holds the type-specific group; constructLowerGroup swaps it for a new group on each type
     * change.
     */
    GroupBD lower = new GroupBD();
    GroupBD cache = new GroupBD();
    GroupBD redirect = new GroupBD();
    GroupBD ssl = new GroupBD();

    // Upper Group Controls
    StringFieldBD _name;
    StringFieldBD _string;
    StringFieldBD _redirectStr;
    StringFieldBD _domain;
    IntegerFieldBD _port;
    IntegerFieldBD _portRange;
    IntegerFieldBD _redundantIndex;
    IntegerFieldBD _ipRange;

    // Cache, Redirect and SSL Group Controls
    IntegerFieldBD _sessionCache;
    IntegerFieldBD _max;
    BooleanFieldBD _cacheBypass;
    BooleanFieldBD _bypassHost;
    BooleanFieldBD _transparent;
    BooleanFieldBD _usePrepend;
    SelectorFieldBD _proxyList;
    ComboFieldBD _slot;
    ComboFieldBD _weight;
    SvcStateField _state;
    SvcProtocolField _protocol;
    SvcTypeField _type;
    IPAddressFieldBD _ipAddress;

    public ServiceDlg(ServiceController serviceCtrl, 
		      KeepaliveController keepaliveCtrl) {
	// Both controllers must be set before constructUI, because the SSL group asks the service
	// controller for slot numbers.
	_serviceCtrl = serviceCtrl;
	_keepaliveCtrl = keepaliveCtrl;
	// The keepalive dialog must exist before constructUI, which takes the Keepalive tab from it.
	keepaliveDlg = new KeepaliveDlg(_keepaliveCtrl, true);
	constructUI();
	setSize(525, 410);
	_title = "Add Service";
    }

    public ServiceDlg(ServiceController serviceCtrl, 
	    KeepaliveController keepaliveCtrl, Service toEdit) {
	_serviceCtrl = serviceCtrl;
	_keepaliveCtrl = keepaliveCtrl;
	_service = toEdit;
	// isEdit is set before constructUI so the upper group adds the weight and max fields and marks
	// the name read-only.
	isEdit = true;
	// A named keepalive is fetched from the keepalive controller by name; otherwise the keepalive
	// stored in the service is shown.
	if (_service.isSvcNamedKeepalive()) {
	    // Get the cloned version of this keepalive
	    _keepaliveName = _service.getSvcKeepaliveName();
	    _keepalive = _keepaliveCtrl.getKeepalive(_keepaliveName).
						cloneKeepalive();
	} else
	    _keepalive = _service.getSvcKeepalive();
	keepaliveDlg = new KeepaliveDlg(_keepaliveCtrl, _keepalive, true);
	constructUI();
	setSize(525, 420);
	_title = "Edit Service";
    }

    /**
     * Add-mode constructor that pulls both controllers from the device model instead of receiving
     * them.
     */
    public ServiceDlg(Device device) {
	_serviceCtrl = (ServiceController)device.getModel(ServiceController.class);
	_keepaliveCtrl = (KeepaliveController)device.getModel(KeepaliveController.class);
	try {
	   // Waits until both models reach CONSTRUCTED; any exception while waiting is caught and
	   // ignored, and construction goes on.
	   _serviceCtrl.waitForState(ModelState.CONSTRUCTED);
	   _keepaliveCtrl.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e) {
        }
	keepaliveDlg = new KeepaliveDlg(_keepaliveCtrl, true);
	constructUI();
	setSize(525, 420);
	_title = "Add Service";
    }

    /**
     * Order matters here: the upper group creates _type and the cache, redirect and SSL groups,
     * which updateUpperGroup and the lower-group calls then use.
     */
    private void constructUI() {
	serviceGrp = new GroupBD();
	keepaliveGrp = keepaliveDlg.constructKeepaliveGrp();
	keepaliveGrp._label = "Keepalive";

	constructUpperGroup();
	updateUpperGroup();
	// On this first call lower is not yet in serviceGrp; the add below places the group that
	// constructLowerGroup left in lower.
	constructLowerGroup(_type.getVal());
	updateLowerGroup(_type.getVal());

	serviceGrp._label = "General";
	serviceGrp.add(upper, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL).
	setInsets(5, 5, 0, 0));
	serviceGrp.add(lower, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 1.0, FillType.HORIZONTAL));
	// Add the tabbedPane to the parent window.
	_dlgbg._type = VariantType.TAB;

	_dlgbg._groups = new GroupBD[] {serviceGrp,
				keepaliveGrp};
	add(_dlgbg, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

	constructDialogButtons();
    }

    private void constructUpperGroup() {
	_name = new StringFieldBD();
	_name._alias = "Name";
	_name.setWidth("XXXXXXXXXXXXXXXXXXXXXXXX"); // 24 Chars

	_state = new SvcStateField();
	_state._alias = "State";
	_state.setWidth("XXXXXXXXXXXXX");

	// Changing the type rebuilds the lower group for the new type and refills it from _service.
	_type = new SvcTypeField() {
		public void g$onChange() {
		    constructLowerGroup(getVal());
		    updateLowerGroup(getVal());
		}
	};
	_type._alias = "Type";
	_type.setWidth("XXXXXXXXXXXXXXXXXXX");
	_type._options.incl(FieldOption.UNEDITABLE);

	_protocol = new SvcProtocolField();
	_protocol._alias = "Protocol";
	_protocol.setWidth("XXXXXX");

	_ipAddress = new IPAddressFieldBD();
	_ipAddress._alias = "IP Address";
	_ipAddress.setWidth("XXX.XXX.XXX.XXX");
	_ipRange = new IntegerFieldBD();
	_ipRange._alias = "Range";
	_ipRange.setWidth("XXXXX");
	// The unit text shown next to each integer field repeats the range that setMin and setMax
	// enforce, e.g. 1 to 65535 here.
	_ipRange.setUnits("1-65535");
	_ipRange.setMax(65535);
	_ipRange.setMin(1);

	GroupBD ip = new GroupBD();
	ip._label = "IP Address";
	ip.add(_ipAddress, GBCHelper.getGBC(0, 0, 1.0, 0.0,
				FillType.HORIZONTAL));
	ip.add(_ipRange, GBCHelper.getGBC(0, 1, 1.0, 1.0,
				FillType.HORIZONTAL));

	_port = new IntegerFieldBD();
	_port._alias = "Port";
	_port.setWidth("XXXXX");
	_port.setUnits("0-65535");
	_port.setMax(65535);
	_port.setMin(0);
	_portRange = new IntegerFieldBD();
	_portRange._alias = "Range";
	_portRange.setWidth("XXXXX");
	_portRange.setUnits("1-65535");
	_portRange.setMax(65535);
	_portRange.setMin(1);
	GroupBD port = new GroupBD();
	port._label = "Port";
	port.add(_port, GBCHelper.getGBC(0, 0, 1.0, 0.0, 
				FillType.HORIZONTAL));
	port.add(_portRange, GBCHelper.getGBC(0, 1, 1.0, 0.0,
				FillType.HORIZONTAL));

	_string = new StringFieldBD();
	_string._alias = "String";
	_string.setWidth("XXXXXXXXXXXXXXXXXXXXXXX"); // 23 Chars

	 _redundantIndex = new IntegerFieldBD();
	 _redundantIndex._alias = "Redundant Index";
	 _redundantIndex.setWidth("XXXXX");
	 _redundantIndex.setUnits("0-32767");
	 _redundantIndex.setMax(32767);
	 _redundantIndex.setMin(0);

	_weight = new ComboFieldBD();
	_weight._alias = "Weight";
	// Eleven choices, "0" to "10"; getService turns the chosen text back into an int with
	// Integer.parseInt.
	for(int i = 0; i <= 10; i++)
	    _weight.add(String.valueOf(i));
	_weight.setWidth("XXXXX");
	_weight._options.incl(FieldOption.UNEDITABLE);

	_max = new IntegerFieldBD();
	_max._alias = "Maximum Connections";
	_max.setWidth("XXXXX");
	_max.setMax(65534);
	_max.setMin(0);
	_max.setUnits("6-65534");
	GroupBD others = new GroupBD();
	others.add(_string, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
	others.add(_redundantIndex, GBCHelper.getGBC(2, 0, 1.0, 0.0, FillType.HORIZONTAL));
	// Weight and maximum connections appear only when editing, and getService reads them only
	// then.
	if(isEdit) {
	    others.add(_weight, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
	    others.add(_max, GBCHelper.getGBC(2, 1, 1.0, 0.0, FillType.HORIZONTAL));
	}
	constructCacheGroup();
	constructRedirectGroup();
	constructSSLGroup();
	// add all the components to the upper group
	GroupBD grp = new GroupBD();
	grp.add(_name, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.HORIZONTAL));
	grp.add(_state, GBCHelper.getGBC(2, 0, 1.0, 1.0, FillType.HORIZONTAL));
	grp.add(_type, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.HORIZONTAL));
	grp.add(_protocol, GBCHelper.getGBC(2, 1, 1.0, 1.0, FillType.HORIZONTAL));
	// Replaces the initial upper group, so constructUI adds the group built here.
	upper = new GroupBD();
	upper.add(grp, GBCHelper.getGBC(0, 0, 4, 1, 1.0, 1.0, FillType.HORIZONTAL).
	    setInsets(0, 7, 0, 0));
	upper.add(ip, GBCHelper.getGBC(0, 2, 2, 1, 0.2, 0.0, FillType.HORIZONTAL));
	upper.add(port, GBCHelper.getGBC(2, 2, 2, 1, 2.8, 0.0, FillType.HORIZONTAL));
	upper.add(others, GBCHelper.getGBC(0, 3, 4, 1, 1.0, 1.0, FillType.HORIZONTAL).
	    setInsets(0, 7, 0, 0));
    }

    /**
     * Builds the three caching check boxes; constructLowerGroup decides which of them are enabled
     * for each service type.
     */
    private void constructCacheGroup() {
	_cacheBypass = new BooleanFieldBD();
	_cacheBypass._alias = "Cache Bypass Tag";
	_bypassHost = new BooleanFieldBD();
	_bypassHost._alias = "Bypass Host Tag";
	_transparent = new BooleanFieldBD();
	_transparent._alias = "Transparent Host Tag";
	cache._label = "Caching";
	cache.add(_cacheBypass, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0,
				FillType.HORIZONTAL));
	cache.add(_bypassHost, GBCHelper.getGBC(2, 0, 1, 1, 2.0, 0.0,
				FillType.HORIZONTAL));
	cache.add(_transparent, GBCHelper.getGBC(0, 1, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
    }

    private void constructRedirectGroup() {
	// Whatever is set, the check box value is forced to true while either the redirect string or
	// the domain has text and to false when both are empty.
	_usePrepend = new BooleanFieldBD() {
		public void g$onChange() {
		    if(_redirectStr.getStringVal().length() == 0 &&
			_domain.getStringVal().length() == 0)
			_value = false;
		    else
			_value = true;
		}
	};
	_usePrepend._alias = "Prepend Http";
	_redirectStr = new StringFieldBD() {
		// Redirect string and domain exclude each other: text in one disables the other and ticks
		// Prepend Http, and clearing it re-enables the other and unticks it.
		public void g$onChange() {
		    if(getStringVal().length() != 0) {
			_usePrepend.setVal(true);
			_domain.setEnabled(false);
		    } else {
			_usePrepend.setVal(false);
			_domain.setEnabled(true);
		    }
		}
	};
	_redirectStr._alias = "Redirect String";

	_domain = new StringFieldBD() {
	    public void g$onChange() {
		if(getStringVal().length() != 0) {
		    _usePrepend.setVal(true);
		    _redirectStr.setEnabled(false);
		} else {
		    _usePrepend.setVal(false);
		    _redirectStr.setEnabled(true);
		}
	    }
	};
	_domain._alias = "Redirect Domain";
	redirect._label = "Redirect";
	redirect.add(_redirectStr, GBCHelper.getGBC(0, 0, 1, 1, 2.0, 0.0,
				FillType.HORIZONTAL));
	redirect.add(_usePrepend, GBCHelper.getGBC(2, 0, 1, 1, 1.0, 0.0,
				FillType.HORIZONTAL));
	redirect.add(_domain, GBCHelper.getGBC(0, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
    }

    private void constructSSLGroup() {
	// The slot combobox is constructed
	_slot = new ComboFieldBD();
	_slot._alias = "Slot";
	_slot.setWidth("XXXXXX");
	_slot._options.incl(FieldOption.UNEDITABLE);

	// Each slot number is added with a leading space, which getService trims off; a null array
	// leaves the slot list empty.
	int[] slot = _serviceCtrl.getSslSlotNums();
	if (slot != null) {
	    for (int i = 0; i < slot.length; i++) {
		_slot.add(" " + slot[i]);
	    }
	}
	_sessionCache = new IntegerFieldBD();
	_sessionCache._alias = "Session Cache Size";
	_sessionCache.setWidth("XXXXX");
	_sessionCache.setMax(100000);
	_sessionCache.setMin(1);
	_sessionCache.setUnits("1-100000");

	_proxyList = new SelectorFieldBD();
	_proxyList._alias = "SSL Proxy List";
	// The proxy list is not typed in; it changes only through the two items of the "..." menu.
	_proxyList.setEditable(false);

	_proxyList._menuBtn = new MenuButtonBD();
	_proxyList._menuBtn._menu = new MenuBD();
	_proxyList._menuBtn._menu._items = new MenuItemBD[2];

	ActionMenuItemBD addList = new ActionMenuItemBD() {
	    public void m$action() throws Exception {
		// Opens a picker over the controller's SSL proxy lists and copies the selection into the
		// field only when getAction returns 0 and a list was selected.
		SSLProxyListDlg _sslDlg = new SSLProxyListDlg(
				    _serviceCtrl._ssl._vector);
		_sslDlg.populateTable();
		_sslDlg.open();
		if (_sslDlg.getAction() == 0 &&
			_sslDlg.getSelectedList() != null) {
		    _proxyList.setVal(_sslDlg.getSelectedList());
		    ssl.refresh();
		}
	    }
	};

	ActionMenuItemBD removeList = new ActionMenuItemBD() {
	    public void m$action() throws Exception {
		// Clearing sets the value to an empty string, which getService passes on as the service's
		// proxy list.
		_proxyList.setVal("");
	    }
	};

	_proxyList._menuBtn._menu._items[0] = addList;
	_proxyList._menuBtn._menu._items[0]._alias = "Add Proxy List";
	_proxyList._menuBtn._menu._items[1] = removeList;
	_proxyList._menuBtn._menu._items[1]._alias = "Remove Existing Proxy List";

	_proxyList._menuBtn._label = "...";
	ssl._label = "SSL Configuration";
	ssl.add(_slot, GBCHelper.getGBC(0, 0, 1.0, 1.0,
				FillType.HORIZONTAL));
	ssl.add(_sessionCache, GBCHelper.getGBC(0, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
	ssl.add(_proxyList, GBCHelper.getGBC(0, 2, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
    }

    /**
     * Copies the starting service into the upper fields; in add mode these are the values of a
     * blank Service.
     */
    private void updateUpperGroup() {
	_name._value = _service.getSvcName();
	// The state text is lowercased before being looked up as a SvcState.
	_state.setVal(SvcState.lookupEnum(
		    _service.getSvcState().toLowerCase()));
	_protocol.setVal(_service.getSvcProtocol());
	_type.setVal(_service.getSvcType());
	_port._value = new Integer(_service.getSvcPort());
	_portRange._value = new Integer(_service.getSvcPortRange());
	_ipAddress._value = _service.getSvcIp();
	_ipRange._value = new Integer(_service.getSvcIpRange());
	_string._value = _service.getSvcCookieString();
	_redundantIndex.setVal(_service.getSvcRedundantIndex());

	if(isEdit) {
	    // In edit mode the name becomes read-only, since it identifies the service being edited.
	    _name._options.incl(FieldOption.READONLY);
	    _weight.setVal(String.valueOf(_service.getSvcWeight()));
	    _max._value = new Integer(_service.getSvcMaxConnection());
	}
    }

    /**
     * Builds a new lower group holding the cache, SSL or redirect group for the type and sets
     * which of its fields can be changed. For example, proxyCache shows the cache group with only
     * Cache Bypass Tag enabled, while local enables only Bypass Host Tag. A type not named in the
     * switch leaves the new group empty.
     */
    private void constructLowerGroup(SvcType type) {
	GroupBD _newLower = new GroupBD();
	try {
	switch(type.getValue()) {
	    case SvcType.local_Val: // No Cached
		_cacheBypass.setEnabled(false);
		_bypassHost.setEnabled(true);
		_transparent.setEnabled(false);
		_newLower.add(cache, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	    case SvcType.sslAccel_Val:
		_slot.setEnabled(true);
		_sessionCache.setEditable(true);
		_newLower.add(ssl, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	    case SvcType.sslAccelBackend_Val:
		_slot.setEnabled(false);
		_sessionCache.setEditable(false);
		_newLower.add(ssl, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	    case SvcType.sslInit_Val:
		_slot.setEnabled(true);
		_sessionCache.setEditable(false);
		_newLower.add(ssl, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	    case SvcType.transparentCache_Val:
		_cacheBypass.setEnabled(true);
		_bypassHost.setEnabled(false);
		_transparent.setEnabled(true);
		_newLower.add(cache, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	    case SvcType.redirect_Val:
		_newLower.add(redirect, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	    case SvcType.proxyCache_Val: // ProxyCache
		_cacheBypass.setEnabled(true);
		_bypassHost.setEnabled(false);
		_transparent.setEnabled(false);
		_newLower.add(cache, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 1.0,
				FillType.HORIZONTAL));
		break;
	}
	} catch(Exception e) {}
	// The new group takes the old one's place in serviceGrp, and the old group is then torn down
	// and dropped.
	serviceGrp.replace(lower, _newLower);
	if(lower != null) {
	    lower.clearInstance();
	    lower.destruct();
	    lower = null;
        }
	serviceGrp.refresh();
	lower = _newLower;
    }

    /**
     * Fills the fields of the group for the given type, and refreshes only that group.
     */
    private void updateLowerGroup(SvcType type) {
	if(type.equals(SvcType.proxyCache) ||
		type.equals(SvcType.transparentCache)) {
	    // In add mode both cache types start with Cache Bypass Tag ticked and the other two tags
	    // clear.
	    if(!isEdit) {
		_cacheBypass._value = true;
		_bypassHost._value = false;
		_transparent._value = false;
	    } else {
		// In edit mode Bypass Host Tag is always cleared for the cache types, and the transparent
		// tag is read from the service only for transparentCache.
		if(type.equals(SvcType.proxyCache)) {
		    _cacheBypass._value = _service.isSvcCacheBypass();
		    _bypassHost._value = false;
		    _transparent._value = false;
		} else {
		    _cacheBypass._value = _service.isSvcCacheBypass();
		    _bypassHost._value = false;
		    _transparent._value = _service.isSvcTransparentHostTag();
		}
	    }
	    cache.refresh();
	    return;
	}
	if(type.equals(SvcType.local)) {
	    _cacheBypass._value = false;
	    _bypassHost._value = _service.isSvcBypassHostTag();
	    _transparent._value = false;
	    cache.refresh();
	    return;
	}
	if(type.equals(SvcType.redirect)) {
	    _redirectStr._value = _service.getSvcRedirectString();
	    _domain._value = _service.getSvcDomain();
	    _usePrepend._value = _service.isSvcPrependHttp();
	    redirect.refresh();
	    return;
	}
	if(type.equals(SvcType.sslAccel) ||
	    type.equals(SvcType.sslAccelBackend) ||
	    type.equals(SvcType.sslInit)) {
	     if(_service.getSvcSslSlot() != 1) {
		_slot.setVal(String.valueOf(_service.getSvcSslSlot()));
	     }
	    _sessionCache._value = new Integer(_service.getSvcSessionCacheSize());
	    _proxyList._value = _service.getSvcSslProxyList();
	    ssl.refresh();
        }
    }

    /**
     * The third button is Help, so index 2 gets the help tag for add or edit mode.
     */
    private void constructDialogButtons() {
	_buttons = new ButtonBD[] {
	    new StdButtonBD(ButtonType.OK),
	    new StdButtonBD(ButtonType.CANCEL),
	    new StdButtonBD(ButtonType.HELP)
	};
	if(!isEdit)
	    _buttons[2].setHelpTag("service_add_general");
	else
	    _buttons[2].setHelpTag("services_dialog_edit");
    }

    /**
     * Builds the service from the current fields, starting from _service.cloneService() so fields
     * the dialog does not set keep that object's values. Common fields are always copied; each
     * type then sets only its own fields, e.g. sslAccelBackend sets just the proxy list. The
     * result is stored in _dlgService, which doOK and getServiceName use.
     */
    private Service getService() throws DiceException {
	_dlgService = null;
	_dlgService = _service.cloneService();
	_dlgService.setSvcName(_name.getStringVal());
	_dlgService.setSvcType(_type.getVal());
	_dlgService.setSvcProtocol(_protocol.getVal());
	_dlgService.setSvcIp(_ipAddress.getStringVal());
	_dlgService.setSvcIpRange(_ipRange.getVal());
	_dlgService.setSvcPort(_port.getVal());
	_dlgService.setSvcPortRange(_portRange.getVal());
	_dlgService.setSvcCookieString(_string.getStringVal());
	if(isEdit) {
	    _dlgService.setSvcWeight(
		Integer.parseInt(_weight.getStringVal()));
	    _dlgService.setSvcMaxConnection(_max.getVal());
	}
	switch (_type.getVal().getValue()) {
	case SvcType.local_Val: // No Cached
	    _dlgService.setSvcBypassHostTag(_bypassHost.getVal());
	    _dlgService.setSvcCacheBypass(_cacheBypass.getVal());
	    _dlgService.setSvcTransparentHostTag(_transparent.getVal());
	    break;
	case SvcType.sslAccel_Val:
	    // The slot text is trimmed because the slot choices were added with a leading space.
	    _dlgService.setSvcSslSlot(_slot.getStringVal().trim());
	    _dlgService.setSvcSessionCacheSize(_sessionCache.getVal());
	    _dlgService.setSvcSslProxyList(_proxyList.getStringVal());
	    break;
	case SvcType.sslAccelBackend_Val:
	    _dlgService.setSvcSslProxyList(_proxyList.getStringVal());
	    break;
	case SvcType.sslInit_Val:
	    _dlgService.setSvcSslSlot(_slot.getStringVal().trim());
	    _dlgService.setSvcSslProxyList(_proxyList.getStringVal());
	    break;
	case SvcType.transparentCache_Val:
	    _dlgService.setSvcCacheBypass(_cacheBypass.getVal());
	    _dlgService.setSvcTransparentHostTag(_transparent.getVal());

	    // For Proxy Cache, the Bypass Host Tag is disabled
	    // but before disabling it, its contents are stored   
	    // so we have to internally set the value to false
	    _dlgService.setSvcBypassHostTag(false);
	    break;
	case SvcType.redirect_Val:
	    // Redirect string and domain are passed together in one call.
	    _dlgService.setSvcRedirectDomainString(_redirectStr.getStringVal(),
						   _domain.getStringVal());
	    break;
	case SvcType.proxyCache_Val: // ProxyCache
	    _dlgService.setSvcCacheBypass(_cacheBypass.getVal());
	    _dlgService.setSvcTransparentHostTag(false);

	    // For Proxy Cache, the Bypass Host Tag is disabled
	    // but before disabling it, its contents are stored   
	    // so we have to internally set the value to false
	    _dlgService.setSvcBypassHostTag(false);
	    break;
	}
	// The redundant index is set after the switch, so every type gets it.
	_dlgService.setSvcRedundantIndex(_redundantIndex.getVal());
	return _dlgService;
    }

    /**
     * Reads _dlgService, which has a value only after doOK has called getService.
     */
    public String getServiceName() {
	return _dlgService.getSvcName();
    }

    /**
     * Collects the keepalive and the service, validates, links them, and saves through the
     * controllers. Any DiceException is shown in an error dialog and the method returns before
     * super.doOK, so the dialog stays open for correction.
     */
    public void doOK() {
	try {
	    Keepalive newKeepalive = keepaliveDlg.getKeepalive();
	    Service newService = getService();

	    // Add Service Scenario
	    if(!isEdit) {
		// Validate the Service Name
		if(_serviceCtrl.isServiceExist(newService.getSvcName())) {
		    // Only the add path checks for a duplicate name; edit mode keeps the read-only name.
		    throw new DiceException(
		     "Invalid service name.\nThe service name already exists. You must enter a unique service name.");
		}
	    }

	    // Set the keepalive for the service
	    if (newKeepalive.isNamedKeepalive()) {
		newService.setSvcNamedKeepalive(true);
		newService.setSvcKeepaliveName(newKeepalive.getKeepaliveName());
	    } else {
		// if the keepalive created in the services dialog has a
		// type other than none then it should be added to the
		// keepalives table and should be displayed in the keepalives
		// dialog. Hence the following code is added
		if (!newKeepalive.getKeepaliveType().equals("none") &&
			newKeepalive.getKeepaliveName() == null) {
		    newService.setSvcNamedKeepalive(false);
		    newKeepalive.setKeepaliveName("AUTO_" + newService.getSvcName());
		    newKeepalive.setKeepaliveDescr("Auto generated for the service");
		    newService.setKeepalive(newKeepalive);
		} else {
		    newService.setSvcNamedKeepalive(false);
		    newService.setKeepalive(newKeepalive);
		}
	    }

	    // Set the state
	    _dlgService.setSvcState(_state.getVal());

	    // Set the status depending on state
	    if(newService.isSvcActive())
		newService.setSvcStatus("");
	    else
		newService.setSvcStatus("Suspended");

	    // Now add or edit the service depending on isEdit flag
	    if(isEdit) {
		// If the service originally used named keepalive and
		// now it is using barebones keepalive then the named keepalive
		// is to be modified to reflect that the departments dont use it
		if (_keepalive.isNamedKeepalive() && !newKeepalive.isNamedKeepalive()) {
		    _keepalive.removeDeptServices(newService.getSvcName());
		    _keepaliveCtrl.editKeepalive(_keepalive);
		}
		_serviceCtrl.editService(newService);
	    }
	    else
		_serviceCtrl.addService(newService);
	} catch(DiceException de) {
	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
		getEngineIf().getMainFrame(),
		"Service Error", de.getMessage());
	    return;
	}
	super.doOK();
    }
}
