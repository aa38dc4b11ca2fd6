/*
 * Builds the sticky-parameter part of a content rule form and copies values between its fields and
 * the rule's AdvanceBalance in both directions. The no-cookie-found action combo decides what a
 * nested sub-group shows: the redirect URL field, the service selector, or a blank label.
 * updateDetails loads the fields from a rule, and updateContentRule writes them back, turning any
 * DiceException into a UIDException. The service selector's "..." menu opens a ServiceSelectorDlg
 * for the device given to the constructor, or clears the chosen service.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.AdvanceBalance;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.NoCookieFoundAction;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.NoCookieFoundActionField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ServerDownFailover;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Netmask;

public class StickyParametersGroup extends GroupBD {
    NetmaskComboField stickyMask;
    IntegerFieldBD stickyInActTO;
    NoCookieFoundActionField noCookieFoundAction;
    ComboFieldBD serverDownFailover;
    StringFieldBD redirectUrl;
    SelectorFieldBD service;
    GroupBD noCookieFndActGroup;
    ButtonBD[] butns;
    ServiceController svcCtrl;
    /**
     * Read when the service selection dialog is opened, not while the form is built.
     */
    Device device;


    public StickyParametersGroup(Device deviceInstance) {
	device = deviceInstance;

	construct();
    }


    void construct() {
	setLabel("Sticky Parameters");

	stickyMask = new NetmaskComboField();
	stickyMask.setAlias("Sticky Mask");
	stickyMask._options.incl(FieldOption.UNEDITABLE);
	stickyMask.setVal("255.255.255.255");

	stickyInActTO = IntegerFieldBD.create("Sticky Inactive Tmeout", 0);
	// The timeout starts at 0 and is bounded to 0..65535, the range of an unsigned 16-bit value.
	stickyInActTO._max = 65535;
	stickyInActTO._min = 0;

	noCookieFoundAction = new NoCookieFoundActionField() {
		// Each change empties the sub-group and adds exactly one child at cell 0,0: for redirect,
		// the URL field stretched horizontally; for service, the selector at its natural size; for
		// any other action, a blank label. The handler reads noCookieFndActGroup, redirectUrl and
		// service, which are assigned further down in construct, so it relies on those being set
		// before the first change event.
		public void g$onChange() {
		    if(noCookieFoundAction.getVal() == NoCookieFoundAction.redirect) {
			noCookieFndActGroup.clear();
			noCookieFndActGroup.add(redirectUrl, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.HORIZONTAL));
		    } else if(noCookieFoundAction.getVal() == NoCookieFoundAction.service) {
			noCookieFndActGroup.clear();
			noCookieFndActGroup.add(service, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.NONE));
		    } else {
			noCookieFndActGroup.clear();
			noCookieFndActGroup.add(LabelBD.create("", null));
		    }

		    // Without refresh the swapped child would not be redisplayed.
		    noCookieFndActGroup.refresh();
		}
	    };

	noCookieFoundAction.setAlias("No Cookie Found Action");


	serverDownFailover = new ComboFieldBD();
	serverDownFailover.add(ServerDownFailover.failover);
	serverDownFailover.setAlias("Server Down Failover");
	serverDownFailover._options.incl(FieldOption.UNEDITABLE);

	noCookieFndActGroup = new GroupBD();

	StringFieldBD.create(" ", " ");
	// Until the action first changes, the sub-group shows only a blank label.
	noCookieFndActGroup.add(LabelBD.create(" ", null));

	redirectUrl = StringFieldBD.create("Redirect URL", "");
	// The URL field and the service selector pass the same label-width text, so whichever one is
	// swapped in keeps the same label width.
	redirectUrl.setLabelWidth("No Cookie Found Action:");

	ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
	menuItems[0] =
	    new ActionMenuItemBD() {
		    public void m$action() throws Exception {
			String[] svcs = null;
			ServiceSelectorDlg dlg = new ServiceSelectorDlg(device, svcs, false);
			dlg.open();

			// The selected service is copied only when the dialog ends with action 0; any other
			// result leaves the field as it was.
			if(dlg.getAction() == 0) {
			    service.setVal(dlg.getSelectedService());
			}
		    }
		};

	menuItems[0].setLabel("Select an Existing Service");
	menuItems[0].setAlias("Select an Existing Service");


	menuItems[1] =
	    new ActionMenuItemBD() {
		    public void m$action() throws Exception {
			// Clear sets the service to null, and updateContentRule then writes that null when the
			// action is service.
			service.setVal(null);
		    }
		};
	menuItems[1].setLabel("Clear");
	menuItems[1].setAlias("Clear");

	MenuBD menu = new MenuBD();
	menu._items = menuItems;

	MenuButtonBD priMenu = new MenuButtonBD();
	priMenu._menu = menu;
        priMenu.setLabel("...");

	service = new SelectorFieldBD();
	service.setLabelWidth("No Cookie Found Action:");
	service.setAlias("Service");
	service._options.incl(FieldOption.UNEDITABLE);
	// The service field can't be typed into, so its value changes only through this menu or
	// updateDetails.
	service._menuBtn = priMenu;


	add(stickyMask,
	    GBCHelper.getGBC(0, 0, 1.0, 0.0));

	add(stickyInActTO,
	    GBCHelper.getGBC(2, 0, 1.0, 0.0));

	add(noCookieFoundAction,
	    GBCHelper.getGBC(0, 1, 1.0, 0.0));

	add(serverDownFailover,
	    GBCHelper.getGBC(2, 1, 1.0, 0.0));

	add(noCookieFndActGroup,
	    GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.BOTH).setGridwidth(4));



    }

    /**
     * Redirect URL and service are kept mutually exclusive in the model. For example, with action
     * service the redirect string is set to null and the service comes from the selector. With any
     * action other than redirect or service, both are cleared. A DiceException from any setter
     * stops the copy, and setters already called stay applied.
     */
    public void updateContentRule(ContentRule rule) throws UIDException {
	AdvanceBalance ab = rule.geAdvanceLoadBalance();
	try {
	    ab.setStickyMask(new Netmask(stickyMask.getStringVal()));

	    // An empty timeout field leaves the rule's existing timeout unchanged.
	    if(stickyInActTO.getVal() != null) {
		ab.setStickyInActTimeout(stickyInActTO.getVal());
	    }

	    ab.setNoCookieFoundAction(noCookieFoundAction.getVal());

	    if(noCookieFoundAction.getVal() == NoCookieFoundAction.redirect) {
		ab.setRedirectString(redirectUrl.getVal());
		ab.setLoadBalanceSvc(null);
	    } else if(noCookieFoundAction.getVal() == NoCookieFoundAction.service) {
		ab.setRedirectString(null);
		ab.setLoadBalanceSvc(service.getVal());
	    } else {
		ab.setLoadBalanceSvc(null);
		ab.setRedirectString(null);
	    }

	    ab.setSvcDwnFailoverMethod(serverDownFailover.getStringVal());
	} catch(DiceException e) {
	    throw new UIDException("Content Rule Wizard Error", e);
	}
    }

    /**
     * Only the field that matches the loaded action is filled. The other swappable field keeps
     * whatever value it held before.
     */
    public void updateDetails(ContentRule rule) {
	AdvanceBalance ab = rule.geAdvanceLoadBalance();
	stickyMask.setVal(ab.getStickyMask().toString());
	stickyInActTO.setVal(ab.getStickyInactTimeout());
	noCookieFoundAction.setVal(ab.getStickyNoCookieFoundAction());

	if(ab.getStickyNoCookieFoundAction() == NoCookieFoundAction.redirect) {
	    redirectUrl.setVal(ab.getRedirectString());
	} else if(noCookieFoundAction.getVal() == NoCookieFoundAction.service) {
	    service.setVal(ab.getLoadBalanceSvc());
	}

	// The failover method is shown in the combo by its toString text.
	serverDownFailover.setVal(ab.getSvcDwnFailoverMethod().toString());

    }



}
