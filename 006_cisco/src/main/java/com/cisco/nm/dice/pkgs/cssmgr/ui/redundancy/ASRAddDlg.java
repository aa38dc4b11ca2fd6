/*
 * Dialog that gives a redundant index to one source group, service or content rule that the user
 * picks, with the type constant deciding which. The constructor gets three device models, waits
 * for each to be constructed, builds the index field and selector, and then sets the selector
 * alias and titles by type. The selector's "..." button opens a chooser for that type and copies
 * its choice into the selector. save looks up the chosen item, writes the index through the
 * matching controller, and rewraps any DiceException as a UIDException under the type's error
 * title.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Owner;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ServiceSelectorDlg;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * Class responsible for presenting dialog box to add source group/service/content rule to
 * redundant source group list/Redundant services list/Redundant content rules list on Redundancy main tab->Adaptive
 * session redundancy group.The type of dialog box changes depending on whether
 * the dialog box needs to be launched for a source group, a service or a content rule.
 */
public class ASRAddDlg extends DialogBD {
    Device device;
    /**
     * Values for type; the constructor, the chooser button and save each send any value other than
     * SRC_GRP or SERVICE down the content rule path.
     */
    public static final int SRC_GRP = 0;
    public static final int SERVICE = 1;
    public static final int CNT_RULE = 2;
    SourceGroupController sgDm;
    OwnerRulesController ruleDm;
    ServiceController svcDm;
    IntegerFieldBD rIndex;
    SelectorFieldBD asr;
    /**
     * Lets the anonymous menu button read the dialog's type field.
     */
    ASRAddDlg thisScreen;
    String errorTitle;
    int type;
    String selectedItem;
    /**
     * Set only by the content rule chooser, because a content rule is found by owner name together
     * with rule name.
     */
    String ownerName;
    LabelBD info;

    public ASRAddDlg(Device deviceInfo, int type) {
        device = deviceInfo;
        thisScreen = this;
        this.type = type;
        setSize(250, 150);
        _buttons = new ButtonBD[]
                {
                        new StdButtonBD(ButtonType.OK),
                        new StdButtonBD(ButtonType.CANCEL)
                };
        sgDm = (SourceGroupController) device.getModel(SourceGroupController.class);
        ruleDm = (OwnerRulesController) device.getModel(OwnerRulesController.class);
        svcDm = (ServiceController) device.getModel(ServiceController.class);
        // Any exception while waiting is ignored, so the dialog is still built even if a model
        // never reports the constructed state.
        try {
            sgDm.waitForState(ModelState.CONSTRUCTED);
            ruleDm.waitForState(ModelState.CONSTRUCTED);
            svcDm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e) {
        }
        // Must run before the alias calls below, because construct is where asr is created.
        construct();
        if (type == SRC_GRP) {
            asr.setAlias("Source Group");
            _title = "Add Source Group";
            errorTitle = "Source Group - Add";
        } else if (type == SERVICE) {
            asr.setAlias("Service");
            _title = "Add Service";
            errorTitle = "Service - Add";
        } else {
            asr.setAlias("Content Rule");
            _title = "Add Content Rule";
            errorTitle = "ContentRule - Add";
        }
    }

    void construct() {
        GroupBD grp = new GroupBD();
        rIndex = new IntegerFieldBD();
        rIndex.setAlias("Redundant Index");
        rIndex.setWidth("XXXXX");
        MenuButtonBD selection = new MenuButtonBD() {
            public void m$action() {
                if (thisScreen.type == SRC_GRP) {
                    SrcGrpSelectionDlg dlg = new SrcGrpSelectionDlg(device);
                    dlg.open();
                    // The chosen value is copied only when the chooser ends with action 0; any
                    // other action leaves the selector unchanged.
                    if (dlg.getAction() == 0) {
                        asr.setVal(dlg.getSelectedSourceGroup());
                    }
                } else if (thisScreen.type == SERVICE) {
                    ServiceSelectorDlg dlg = new ServiceSelectorDlg(device, false, null, ServiceSelectorDlg.FOR_ASR);
                    dlg.open();
                    if (dlg.getAction() == 0) {
                        asr.setVal(dlg.getSelectedService());
                    }
                } else {
                    CntRuleSelectionDlg dlg = new CntRuleSelectionDlg(device);
                    dlg.open();
                    if (dlg.getAction() == 0) {
                        asr.setVal(dlg.getSelectedRule());
                        // The owner is kept next to the rule name so that save can find the same
                        // rule again.
                        ownerName = dlg.getSelectedOwner(); 
                    }
                }
            }
        };
        selection.setLabel("...");
        asr = new SelectorFieldBD();
        asr._menuBtn = selection;
        // The user cannot type into the selector, so its value comes only from a chooser dialog.
        asr._options.incl(FieldOption.UNEDITABLE);
        grp.add(rIndex);
        grp.add(asr);
        add(grp);
    }

    public void save() throws UIDException {
        try {
            if (thisScreen.type == SRC_GRP) {
                // Without a selection, save stops here, and the message reaches the user through
                // the UIDException built in the catch.
                if (asr.getVal() == null) {
                    throw new DiceException("To configure redundant index you must select a source group.");
                }
                SourceGroup sgGrp = sgDm.getSourceGroup(asr.getVal());
                // If no source group has the selected name, nothing is written and no error is
                // raised; the service and rule branches act the same way.
                if (sgGrp != null) {
                    if (rIndex == null) {
                        throw new DiceException("Invalid redundant index. Redundant index is a value from 0 to 32767.");
                    }
                    // The controller is passed in alongside the new index, and the group is then
                    // written back to the model with replaceSourceGroup.
                    sgGrp.setRedundantIndex(rIndex.getVal(), sgDm);
                    sgDm.replaceSourceGroup(sgGrp);
                }
            } else if (thisScreen.type == SERVICE) {
                if (asr.getVal() == null) {
                    throw new DiceException("To configure redundant index you must select a service.");
                }
                Service svc = svcDm.getService(asr.getVal());
                if (svc != null) {
                    svc.setSvcRedundantIndex(rIndex.getVal());
                    svc.setSvcStatus("");
                    svcDm.editService(svc);
                }
            } else {
                if (asr.getVal() == null) {
                    throw new DiceException("To configure redundant index you must select a content rule.");
                }
                // ownerName is the value set by the last content rule chooser that ended with
                // action 0.
                ContentRule rule = ruleDm.getContentRule(ownerName,asr.getVal());
                if (rule != null) {
                    if (rIndex.getVal() == null) {
                        throw new DiceException("Invalid redundant index. Redundant index is a value from 0 to 32767.");
                    }
                    rule.setRedundancyIndex(rIndex.getVal(),ruleDm);
                    Owner ow = ruleDm.getOwner(ownerName);
                    // The model is marked dirty, then the rule is removed and re-added under its
                    // name to replace the old copy, and the owner itself is removed and re-added
                    // so that the controller holds the updated owner.
                    ruleDm.setDirty(true);
                    ow.removeContentRule(rule.getName());
                    ow.addContentRule(rule);
                    ruleDm.removeOwner(ownerName);
                    ruleDm.addOwner(ow.getName(),ow);
                }
            }
        } catch (com.cisco.nm.dice.DiceException de) {
            {
                throw new UIDException(errorTitle, de);
            }
        }

    }
}
