/*
 * Panel titled Content Rules that shows an ASRContentRuleTable with Add and Remove buttons beneath
 * it, bound to the device's OwnerRulesController. A listener registered on that controller reloads
 * the table whenever its refreshUI is called. Selecting a row enables Remove. Remove clears the
 * rule's redundancy index, marks the model dirty, deletes the row and moves the selection to a
 * neighbouring row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

class SessionRedundantCntRuleTableGroup extends GroupBD
{
    Device device;
    ASRContentRuleTable ruleTbl;
    OwnerRulesController dm;
    /**
     * Index 0 holds the Add button and index 1 the Remove button.
     */
    ButtonBD ruleButtons[];
    RedundancyChangeListenerIf _listener;
    static Class ownerRulesControllerClass;

    /**
     * Leaves the device, the model and the table unset.
     */
    public SessionRedundantCntRuleTableGroup()
    {
    }

    public SessionRedundantCntRuleTableGroup(Device deviceInstance)
    {
        device = deviceInstance;
        dm = (OwnerRulesController)device.getModel(ownerRulesControllerClass != null ? ownerRulesControllerClass : (ownerRulesControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")));
        try
        {
            // Any exception from the wait is caught, and construction continues.
            dm.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e) { }
        construct();
        setLabel("Content Rules");
        // The listener is created after construct because refreshUI uses ruleTbl.
        _listener = new RedundancyChangeListenerIf() {

            public void refreshUI()
            {
                ruleTbl.updateASRRules();
            }
        };
        dm.addListener(_listener);
    }

    void construct()
    {
        ruleTbl = new ASRContentRuleTable(device, true) {

            public void g$onSelect()
            {
                // Relies on getButtonGrp having filled ruleButtons, which construct does right
                // after creating this table.
                ruleButtons[1].setEnabled(true);
            }
        };
        ruleTbl.updateASRRules();
        add(ruleTbl, GBCHelper.getGBC(0, 0, 1.0D, 1.0D, FillType.BOTH));
        add(getButtonGrp(), GBCHelper.getGBC(0, 1, 1.0D, 0.0D).setAnchor(AnchorType.EAST));
    }

    private ButtonGroupBD getButtonGrp()
    {
        try
        {
            ruleButtons = (new ButtonBD[] {
                new StdButtonBD(ButtonType.ADD) {

                    public void m$action()
                        throws Exception
                    {
                        ASRAddDlg dlg = new ASRAddDlg(device, 2);
                        dlg.open();
                    }
                }, new ButtonBD() {

                    public void m$action()
                        throws Exception
                    {
                        int row = ruleTbl.getSelectedRow();
                        ContentRule cr = dm.getContentRule(ruleTbl.getSelectedOwner(), ruleTbl.getSelectedRule());
                        cr.setRedundancyIndex(null);
                        // Marks the owner rules model as changed once the rule's redundancy index
                        // is cleared.
                        dm.setDirty(true);
                        ruleTbl.removeRow(row);
                        ruleTbl.refresh();
                        // Moves the selection to a neighbour. With 3 rows, removing row 2 leaves 2
                        // rows, so row 1 is selected; removing row 0 selects the new row 0.
                        int max_row = ruleTbl.getRowCount();
                        if(max_row == 0)
                        {
                            // Disables this Remove button itself when no rows remain.
                            setEnabled(false);
                            return;
                        }
                        if(max_row == row)
                            ruleTbl.setSelectedRow(--row);
                        else
                            ruleTbl.setSelectedRow(row);
                    }
                }
            });
            ruleButtons[1].setLabel("Remove");
            // Remove stays disabled until a row is selected.
            ruleButtons[1].setEnabled(false);
            ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            btnGrp.add(ruleButtons);
            return btnGrp;
        }
        catch(Throwable e)
        {
            // Passes any throwable from building the buttons to the caller unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Resolves a class by name, wrapping ClassNotFoundException in NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }

}
