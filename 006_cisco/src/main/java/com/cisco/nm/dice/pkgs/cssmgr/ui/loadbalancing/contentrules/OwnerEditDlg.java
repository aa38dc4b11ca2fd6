/*
 * Provides a dialog that adds a new owner, or edits an existing one, in the device's
 * owner-and-rules model. It collects name, billing info, address, email and case sensitivity. The
 * owner field decides the mode: null means add, a name means edit. validate and save branch on it,
 * and save fills it in after an add. A Setup menu opens the basic or advanced content-rule wizard
 * for whatever owner name is currently in the name field.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.AdvancedRuleWizard;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.BasicRuleWizard;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class OwnerEditDlg extends DialogBD{
  Device device;
    StringFieldBD name;
    StringFieldBD billingInfo;
    StringFieldBD address;
    StringFieldBD email;
    ComboFieldBD caseMatch;
    ButtonBD buttons[];
    OwnerRulesController dm;
    /**
     * Null while adding, the owner's name while editing, and set to the new name once an add is
     * saved.
     */
    String owner;

    public OwnerEditDlg(Device deviceInfo) {
        device = deviceInfo;
        // The fields are built before the model is fetched, so nothing in construct() may use dm.
        construct();

        try {
            dm = (OwnerRulesController)device.getModel(OwnerRulesController.class);
            // A failure to fetch or await the model is ignored, which can leave dm null.
            dm.waitForState(ModelState.CONSTRUCTED); // Make sure it is constructed
        }
        catch(Exception e) { }

        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
        _buttons[2].setHelpTag("adding_new_owner");
        _title = "Add Owner";
        setSize(260,260);
    }

public OwnerEditDlg(Device deviceInfo, String ownerName) {
        this(deviceInfo);
        owner = ownerName;
        // Starts with the add-mode help tag; it is switched to the edit tag only when a name is
        // supplied.
        _buttons[2].setHelpTag("adding_new_owner");

        _title = "Edit Owner";
        if(ownerName!=null) {
            // The name identifies the owner being edited, so it cannot be changed.
            name._options.incl(FieldOption.UNEDITABLE);
            name.setVal(ownerName);
            _buttons[2].setHelpTag("edit_owner_1");
        }
        updateDetails(ownerName);
    }

void construct() {
        name = StringFieldBD.create("Name", "");
        billingInfo = StringFieldBD.create("Billing Info", "");
        address = StringFieldBD.create("Address", "");
        address.setLabelWidth("Case Sentivity:");
        email = StringFieldBD.create("Email Address", "");
        caseMatch = new ComboFieldBD();
        caseMatch.setAlias("Case Sentivity");
        // The first entry is Insensitive and the second Sensitive; save relies on matching the
        // text Sensitive.
        caseMatch.add(new String[]{"Insensitive", "Sensitive"});
        caseMatch._options.incl(FieldOption.UNEDITABLE);

        GroupBD ownerGroup = new GroupBD();
        ownerGroup.add(name, GBCHelper.getGBC(0, 0, 1.0, 0.0));
        ownerGroup.add(billingInfo, GBCHelper.getGBC(0, 1, 1.0, 0.0));
        ownerGroup.add(address, GBCHelper.getGBC(0, 2, 1.0, 0.0));
        ownerGroup.add(email, GBCHelper.getGBC(0, 4, 1.0, 0.0));
        ownerGroup.add(caseMatch, GBCHelper.getGBC(0, 5, 1.0, 1.0));
        getButtonGrp();

        add(ownerGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.HORIZONTAL));
    }

   private ButtonGroupBD getButtonGrp() {
       MenuButtonBD cntSetupBtn=new MenuButtonBD();
        cntSetupBtn.setLabel("Setup ");
        ActionMenuItemBD[] menuItems=new ActionMenuItemBD[2];
        menuItems[0]=new ActionMenuItemBD(){
           public void m$action() throws Exception {
               // The wizard gets the name field's current value, so it can be opened for an owner
               // that has not been saved yet.
               BasicRuleWizard wiz=new BasicRuleWizard(OwnerEditDlg.this.device,OwnerEditDlg.this.name.getVal(),null);
               wiz.open();
           }
        };
       menuItems[0].setLabel("Basic Content-Rule setup");
       menuItems[0].setAlias("Basic Content-Rule setup");

       menuItems[1]=new ActionMenuItemBD(){
           public void m$action() throws Exception {
              AdvancedRuleWizard wiz=new AdvancedRuleWizard(OwnerEditDlg.this.device,OwnerEditDlg.this.name.getVal(),null);
              wiz.open();
           }
       };
        menuItems[1].setLabel("Advanced Content-Rule setup");
        menuItems[1].setAlias("Advanced Content-Rule setup");
        MenuBD menu=new MenuBD();
        menu._items = menuItems;
        cntSetupBtn._menu = menu;
        buttons= new ButtonBD[]{cntSetupBtn};
       ButtonGroupBD btnGrp=new ButtonGroupBD(Orientation.HORIZONTAL);
       btnGrp.add(buttons);
       return btnGrp;
    }

    void updateDetails(String ownerName){

     // Reads the stored owner's values into the fields, replacing whatever was typed.
     Owner owner = dm.getOwner(ownerName);
     name.setVal(owner.getName());
     billingInfo.setVal(owner.getbillingInfo());
     address.setVal(owner.getaddress());
     email.setVal(owner.getemail());
     caseMatch.setVal(owner.getCaseSensitivity());

    }
    public void validate() throws UIDException {
        if (name.getVal() == null || name.getVal().equals("")) {
            throw new UIDException("Owner Error",
                new DiceException("You must specify a valid owner name."));
        }
        // Uniqueness is checked only when adding; an edited owner keeps its existing, uneditable
        // name.
        if (owner==null) {
            /*
             * Name must be unique among all owners.
             */
            try {
                // A DiceException from this check is wrapped in a UIDException, which rejects the
                // input.
                dm.checkOwnerExists(name.getVal());
            } catch (DiceException de) {
                throw new UIDException("Owner Error", de);
            }
        }

    }

    public void save() throws UIDException {
        if (owner == null) {
            try {
                Owner ow = new Owner(name.getVal());
                ow.setAddress(address.getVal());
                ow.setBillingInfo(billingInfo.getVal());
                ow.setEmailAddress(email.getVal());
                // indexOf is case-sensitive, so "Sensitive" gives true and "Insensitive" gives -1,
                // meaning false.
                ow.setCaseMatching(caseMatch.getStringVal().indexOf("Sensitive") != -1);
                // Recording the name here lets getOwnerStr report the new owner after the dialog
                // closes.
                owner = name.getVal();
                dm.addOwner(owner,ow);
            } catch (DiceException de) {
                throw new UIDException("Add Owner", de);
            }
        } else  {
          try {
                // Edit mode changes the Owner object returned by the model for the stored name.
                Owner ow = dm.getOwner(owner);
                ow.setAddress(address.getVal());
                ow.setBillingInfo(billingInfo.getVal());
                ow.setEmailAddress(email.getVal());
                ow.setCaseMatching(caseMatch.getStringVal().indexOf("Sensitive") != -1);

            } catch (DiceException de) {
                // The title joins "Edit Owner" and the name with no space between them.
                throw new UIDException("Edit Owner" + owner, de);
            }
        }
    }
    public String getOwnerStr() {
      return owner;
    }
}
