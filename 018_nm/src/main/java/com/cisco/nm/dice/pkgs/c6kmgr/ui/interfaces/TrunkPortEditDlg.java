/*
 * Builds and runs a dialog that edits one layer-2 trunk port: trunk mode, encapsulation, DTP
 * negotiation, allowed, pruned and native VLANs, plus the shared interface fields from
 * InterfaceEditGrp. The constructor fills each field from the L2Trunk passed in. Changing the mode
 * refills the encapsulation choices and ties the negotiation checkbox to the static trunk mode. On
 * OK the values are validated, and the allowed VLAN changes are checked one VLAN at a time, with
 * errors and warnings listed in a details table. Only after that are the new values written into
 * the trunk, which is then handed to the interface model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.EditableVLANSelectionPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkEncapType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkModeField;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.StringVector;

import java.util.Vector;

/**
 * Dialog for editing trunk port
 */
public class TrunkPortEditDlg extends DialogBD
{
    /**
     * Receives the edited trunk through editIntf once doOK has applied every value.
     */
    InterfaceModel _im;
    Device _device;
    public L2Trunk _tp = null;
    EditableVLANSelectionPanel _allowed;
    EditableVLANSelectionPanel _pruneVlans;
    ComboFieldBD _encap;
    TrunkModeField _mode;
    VLANSelectionPanel _nativeVlan;
    BooleanFieldBD _trunkNego;
    InterfaceEditGrp _intfEditGrp;

    /**
     *
     * Constructor for the Trunk Port Edit dialog for Catalyst 6500.
     *
     * @param im InterfaceModel DM.
     * @param tp L2Trunk This is the L2Trunk object that represents the trunk port being
     * edited.
     * @param device Device
     */

    public TrunkPortEditDlg(InterfaceModel im, L2Trunk tp, Device device)
    {
        _title = "Edit Trunk Port ";
        _im = im;
        _tp = tp;
        _device = device;

        // Heights differ by 35 pixels between the two branches, and the ClientType.SOL height is
        // 55 pixels taller in both, e.g. 560 against 615.
        if (tp.isLinkNegotiationApplicable())
        {
            setSize(300,560);
            setSize(ClientType.SOL, 300, 615);

        }
        else
                {
            setSize(300,525);
            setSize(ClientType.SOL, 300, 580);

        }
        _intfEditGrp = new InterfaceEditGrp(im, tp);
        // The handlers below read _encap and _trunkNego when they run, so those fields must
        // already be assigned, which happens only after this field is built.
        _mode = new TrunkModeField()
        {
            public void g$onChange()
            {
                //get encap settings before selection change
                String encapSetting = _encap.getStringVal();
                _encap.clear();
                // Asks the trunk for the encapsulations valid under the newly chosen mode, found
                // by the mode's string value.
                String[] encapCap = _tp.getTrunkEncapCap(TrunkMode.lookupEnum(this.getStringVal()));
                _encap.add(encapCap);
                
                //Apply encap setting to new mode if applicable after mode selection change
                if(checkEncapSupported(encapCap, encapSetting))
                {
                    // Kept only when the new list contains it, ignoring case; e.g. a previous
                    // "dot1q" survives if the new list also offers it.
                    _encap.setVal(encapSetting);
                }
                else if(encapCap != null && encapCap.length>0)
                {   
                    // Otherwise the first choice of the new list is taken; with a null or empty
                    // list nothing is selected.
                    _encap.setVal(encapCap[0]);
                }
                _encap.update();
                // Only static trunk lets the user turn DTP negotiation off; any other mode forces
                // the box on and disables it, so doOK reads true for those modes.
                if (this.getVal() == TrunkMode.static_trunk)
                {
                    _trunkNego.setEnabled(true);
                }
                else
                {
                    _trunkNego.setVal(true);
                    _trunkNego.setEnabled(false);
                }
            }

            // Applies the same negotiation rule when the dialog is shown, but from the trunk's
            // stored mode rather than the field, since no change event has fired yet.
            public void g$onDisplay()
            {
                // update the trunkNego checkbox when the mode is selected before the dialog box is opened
                if (_tp._mode == TrunkMode.static_trunk)
                {
                    _trunkNego.setEnabled(true);
                }
                else
                {
                    _trunkNego.setVal(true);
                    _trunkNego.setEnabled(false);
                }
            }
        };
        _mode.setAlias("Trunk Mode");
        _mode.setVal(tp._mode);
        // The width is given as sample text, sized to fit the longest mode label.
        _mode.setWidth("XDynamic-Desirablex");
        // Choices come from the trunk's current mode, and the trunk's admin encapsulation is
        // preselected; the helper makes the combo uneditable so only listed values can be chosen.
        _encap = createComboFieldBD("Encapsulation", tp.getTrunkEncapCap(tp._mode), tp.getEncapAdminMode(), "xnegotiatex");
        _trunkNego = BooleanFieldBD.create("DTP Negotiation", tp._negotiation);
        _allowed = new EditableVLANSelectionPanel("Allowed VLANs", device);
        _allowed.setSelectedVLAN(tp.getAllowedVlansAsStr());
        _pruneVlans = new EditableVLANSelectionPanel("Prune VLANs", device);
        _pruneVlans.setSelectedVLAN(tp.getPrunedVlans());
        _nativeVlan = new VLANSelectionPanel(true , "Native VLAN",device);
        _nativeVlan.setSelectedVLAN(tp.getNativeVlan());
        // The shared interface fields are split into two groups placed before and after the trunk
        // fields.
        add(_intfEditGrp._grp1.getComponents());
        add(_mode);
        add(_encap);
        add(_trunkNego);
        add(_allowed);
        add(_pruneVlans);
        add(_nativeVlan);
        add(_intfEditGrp._grp2.getComponents());

        StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
        // The help button opens the page tagged here; OK runs doOK below.
        helpBtn.setHelpTag("ports_trunk_edit");
        _buttons = new ButtonBD[]
        {
            new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                helpBtn
        };
    }
    
    /**
    * Checks to see if an encapsulation is supported
    */
    private boolean checkEncapSupported(String[] encapCap, String encapSetting)
    {
        // A null or empty list, or a null setting, counts as unsupported.
        if(encapCap == null || encapCap.length<=0 || encapSetting == null)
        {
            return false;
        }
        else
        {
            int n = encapCap.length;
            for(int i=0;i<n;i++)
            {
                if(encapSetting.equalsIgnoreCase(encapCap[i]))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
    * This method is invoked when the OK button is pressed. If no error is caught, then
    * <code>editIntf</code> is invoked with the edited trunk port.
    * <code>super.doOK()</code> is then called to close the dialog box.
    */
    public void doOK()
    {
        // Any exception thrown from validation or from the setters is shown in an error dialog,
        // and super.doOK is skipped, so the dialog stays open.
        try
        {
            // Every validate call runs before setValuesInIntfDM, so a value rejected here leaves
            // the trunk and model untouched.
            _intfEditGrp.validateValues();
            TrunkMode trunkMode = _mode.getVal();
            TrunkEncapType trunkEncap = TrunkEncapType.lookupEnum(_encap.getStringVal());
            boolean trunkNego = _trunkNego.getVal();
            // The negotiation flag is wrapped in a Boolean to match the signature shared with
            // setTrunkParams.
            L2Trunk.validateSetTrunkParams(trunkMode, trunkEncap, new Boolean(trunkNego));
            _allowed.validateEntry();
            // showing warnings or errors and then make sure we only add / remove the correct ones
            // and setting selections in the dialog to reflect those warnings or errors.
            IntSet allowedVlansSet = validateTrunkAllowedVlansField();
            // Null means the allowed VLAN check reported errors or the user declined a warning;
            // returning keeps the dialog open with nothing applied.
            if (allowedVlansSet == null)
            {
                return;
            }
            _pruneVlans.validateEntry();
            // An empty prune selection gives an empty set, so pruning is cleared rather than left
            // as it was.
            IntSet pruneSet = new IntSet();
            if (_pruneVlans.getSelectedVLAN() != null)
                pruneSet.add(_pruneVlans.getSelectedVLAN());
            L2Trunk trunk = _tp;
            L2Trunk.validateSetprunedVlans(pruneSet);

            _intfEditGrp.setValuesInIntfDM();
            _tp.setTrunkParams(trunkMode, trunkEncap, new Boolean(trunkNego));
            if (allowedVlansSet != null)
            {
                _tp.setAllowedVlans(allowedVlansSet);
                _allowed.addNewCreatedVLAN(_allowed.getSelectedVLAN(), true);
            }
            _tp.setPrunedVlans(pruneSet);
            _pruneVlans.addNewCreatedVLAN(_pruneVlans.getSelectedVLAN(),true);
            // The native VLAN is written only while its panel is enabled; with no selection it
            // falls back to VLAN 1. Non-numeric text makes parseInt throw, which the catch below
            // reports.
            if (_nativeVlan.isEnabled())
            {
                if(_nativeVlan.getSelectedVLAN() != null)
                    _tp.setNativeVlan(Integer.parseInt(_nativeVlan.getSelectedVLAN()));
                else
                    _tp.setNativeVlan(1);
                _nativeVlan.addNewCreatedVLAN(_nativeVlan.getSelectedVLAN(),true);
            }
            // Called only after all setters, so the model receives the trunk with every edited
            // value in place.
            _im.editIntf(_tp);
            super.doOK();
        }
        catch(Exception ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Edit Trunk Port Error", ex.getMessage());
        }
    }

    /**
     * Builds a combo restricted to the given elements, with the given value selected and a width
     * sized to the sample text.
     */
    private ComboFieldBD createComboFieldBD(String alias, String[] elements, String value, String sampleStr)
    {
        ComboFieldBD c = new ComboFieldBD();
        c.setAlias(alias);
        c.add(elements);
        c.setVal(value);
        c.setWidth(sampleStr);
        c._options.incl(FieldOption.UNEDITABLE);
        return c;
    }

    /**
     * Returns the allowed VLAN set to apply, or null when the user must look again. Example:
     * stored {1,10,20}, panel "1,10,30" gives set {1,10,30} and removed {20}; if adding 30 fails
     * with a DiceException, set becomes {1,10}, an error is shown, the panel is reset to "1, 10"
     * and null is returned, so OK must be pressed again.
     */
    IntSet validateTrunkAllowedVlansField()
    {
        IntSet orignalAllowedVlans = _tp.getAllowedVlans();
        IntSet set = new IntSet();
        if (_allowed.getSelectedVLAN() != null)
            set.add(_allowed.getSelectedVLAN());
        IntSet removedVlans = new IntSet();
        // Copied through toArray, so removeAll below changes only the copy and not the trunk's own
        // set.
        if (_tp.getAllowedVlans() != null)
            removedVlans.add(_tp.getAllowedVlans().toArray());
        removedVlans.removeAll(set);
        // An unchanged list skips all per-VLAN checks and is returned as is.
        if(!set.equals(orignalAllowedVlans))
        {
            // Either user added new vlans or removed existing vlans from the editable vlan panel.
            boolean showMsg = false;
            IntSet errorAllowedVlans = new IntSet();
            StringVector errorMsgs = new StringVector();
            IntSet warnAllowedVlans = new IntSet();
            StringVector warnMsgs = new StringVector();

            int[] v = set.toArray();
            int l = set.size();
            // Every VLAN in the new list is checked, not only newly added ones; each failure's
            // message is stored at the same position as its VLAN for the details table.
            for (int i=0; i<l;i++)
            {
                try
                {
                    _tp.validateAddAllowedVlan(v[i]);
                }
                catch (DiceWarning warn)
                {
                    warnAllowedVlans.add(v[i]);
                    warnMsgs.add(warn.getMessage());
                }
                catch (DiceException ex)
                {
                    errorAllowedVlans.add(v[i]);
                    errorMsgs.add(ex.getMessage());
                }
            }
            IntSet errorRemovedVlans = new IntSet();
            StringVector errorRemovedMsgs = new StringVector();
            IntSet warnRemovedVlans = new IntSet();
            StringVector warnRemovedMsgs = new StringVector();
            int[] rv = removedVlans.toArray();
            int l1 = removedVlans.size();
            // Each VLAN dropped from the list is checked for removal in the same way.
            for(int i=0; i<l1; i++)
            {
                try
                {
                    _tp.validateRemoveAllowedVlan(rv[i]);
                }
                catch (DiceWarning warn)
                {
                    warnRemovedVlans.add(rv[i]);
                    warnRemovedMsgs.add(warn.getMessage());
                }
                catch (DiceException ex)
                {
                    errorRemovedVlans.add(rv[i]);
                    errorRemovedMsgs.add(ex.getMessage());
                }
            }

            // Remove all errorVlans from the allowedVlansSet.
            if (errorAllowedVlans.size() > 0)
                set.removeAll(errorAllowedVlans);
            // Add back all value to be deleted which failled validation. ie. not allowed to deleted.
            if (errorRemovedVlans.size() > 0)
                set.add(errorRemovedVlans.toArray());

            // By this point set holds what can be applied: failed additions are dropped and failed
            // removals put back.
            String finalMsg = new String();
            if (errorAllowedVlans.size() > 0)
            {
                showMsg = true;
                finalMsg = finalMsg.concat("\nCannot add the following VLAN(s) to the Allowed VLANs list:" + errorAllowedVlans.toString(", " )+"\n ");
            }
            if (errorRemovedVlans.size() > 0)
            {
                showMsg = true;
                finalMsg = finalMsg.concat("\nCannot remove the following VLAN(s) from the Allowed VLANs list:" + errorRemovedVlans.toString(", ")+"\n ");
            }
            if (warnAllowedVlans.size() > 0)
            {
                showMsg = true;
                finalMsg = finalMsg.concat("\nYou could experience problems if you add the following VLAN(s) to the Allowed VLANs list:" + warnAllowedVlans.toString(", ")+"\n ");
            }
            if (warnRemovedVlans.size() > 0)
            {
                showMsg = true;
                finalMsg = finalMsg.concat("\nYou could experience problems if you remove the following VLAN(s) from the Allowed VLANs list:" + warnRemovedVlans.toString(", ")+"\n ");
            }
            // Type 2 and the error title serve the errors-only path; warnings switch to type 1 and
            // a question.
            int messageType = 2;
            String title = "Edit Trunk Port Error";
            if (showMsg)
            {
                finalMsg = finalMsg.concat("\nClick View Details to view reasons for errors or warnings.\n " );
                // Rows are added in the order add errors, add warnings, remove errors, remove
                // warnings, which is the order they appear in the table.
                DetailsBtn detailsBtn = new DetailsBtn("Allowed VLANs Error/Warning Details");
                detailsBtn.addDetails(errorAllowedVlans, errorMsgs, true, true);
                detailsBtn.addDetails(warnAllowedVlans, warnMsgs,false, true);
                detailsBtn.addDetails(errorRemovedVlans,errorRemovedMsgs, true, false);
                detailsBtn.addDetails(warnRemovedVlans,warnRemovedMsgs,false, false);
                // Warnings take this path even when errors are also present; proceeding returns
                // the corrected set, errors already excluded.
                if (warnAllowedVlans.size() > 0 || warnRemovedVlans.size() > 0)
                {
                    // message is to ask question, whether user want to proceed or not.
                    messageType = 1;
                    title = "Edit Trunk Port Warning";
                    finalMsg = finalMsg.concat("\nAre you sure you want to edit the Allowed VLANs list?");
                    int returnVal=UIDMessageDialog.showErrorDialog(messageType, getEngineIf().getMainFrame(), title, finalMsg, new ButtonBD[]{detailsBtn});
                    if (returnVal == 1)
                    {
                        // A return of 1 is handled as declining: the panel goes back to the
                        // trunk's stored list, discarding every edit made in it.
                        _allowed.setSelectedVLAN(_tp.getAllowedVlansAsStr());
                        return null;
                    }
                    else
                        return set;
                }

                // Errors only: after the message the panel shows the corrected list and null is
                // returned, so the user reviews it and presses OK again.
                UIDMessageDialog.showErrorDialog(messageType, getEngineIf().getMainFrame(), title, finalMsg , new ButtonBD[]{detailsBtn});
                _allowed.setSelectedVLAN(set.toString(", "));
                return null;
            }
        }
        return set;
    }

    /**
     * Button that opens a separate details dialog, whose table is rebuilt on each click from rows
     * collected by addDetails.
     */
    class DetailsBtn
            extends ButtonBD
    {

        TableBD _tbl;
        DialogBD _dlg;
        IntegerColumnBD _vlanNoCol;
        StringColumnBD _reasonCol;
        StringColumnBD _actionCol;
        ImgTxtColumnBD _imgTxtCol;
        /**
         * Holds AllowedVLANsError rows; a new button is built per validation, so rows from earlier
         * checks do not carry over.
         */
        Vector dataVec= new Vector();

        public DetailsBtn(String title)
        {
            setLabel("View Details...");
            _tbl = new TableBD();
            _imgTxtCol = new ImgTxtColumnBD();
            _imgTxtCol.setWidth("1234567");
            _vlanNoCol = new IntegerColumnBD();
            _vlanNoCol.setLabel("VLAN ID");
            _vlanNoCol.setWidth("VLAN ID");
            _reasonCol = new StringColumnBD();
            _reasonCol.setLabel("Reason");
            _actionCol = new StringColumnBD();
            _actionCol.setWidth(" Operation ");
            _actionCol.setLabel("Operation");

            // Column order here is icon, operation, VLAN ID, reason; populateData appends one
            // value to each of the four columns per row, keeping them aligned.
            _tbl.add(_imgTxtCol);
            _tbl.add(_actionCol);
            _tbl.add(_vlanNoCol);
            _tbl.add(_reasonCol);
            _dlg = new DialogBD();
            _dlg.setSize(550, 400);
            _dlg._title = title;
            // Closes only the details dialog, leaving the message dialog that holds this button
            // open.
            ButtonBD closeBtn = new ButtonBD()
            {
                        public void m$action() throws Exception
                        {
                            _dlg.close();
                        }

                    }
            ;
            closeBtn.setLabel("Close");
            _dlg.add(_tbl);
            _dlg._buttons = new ButtonBD[]{closeBtn};

        }

        /**
         * Pairs the i-th element of vlans.toArray() with the i-th message, so the pairing is right
         * only when that array lists VLANs in the order their messages were added; a null or empty
         * set adds nothing.
         */
        void addDetails(IntSet vlans, StringVector msgs, boolean isError, boolean isAdd)
        {
            if (vlans != null && vlans.size() >0 )
            {
                int[] v = vlans.toArray();
                int n = vlans.size();
                for (int i=0;i<n;i++)
                {
                    AllowedVLANsError obj = new AllowedVLANsError();
                    obj._vlan = v[i];
                    obj._reason = msgs.elementAt(i);
                    obj._action = isAdd;
                    obj._error = isError;
                    dataVec.addElement(obj);
                }
            }
        }

        /**
         * Runs on each click: rebuilds the table from dataVec, then shows the details dialog.
         */
        public void m$action() throws Exception
        {
            populateData();
            _dlg.open();
        }

        void populateData()
        {
            // Clearing all four columns first keeps reopening the dialog from duplicating rows.
            _vlanNoCol.clear();
            _reasonCol.clear();
            _actionCol.clear();
            _imgTxtCol.clear();
            if (dataVec.size()>0)
            {
                int n = dataVec.size();
                for (int i=0;i<n;i++)
                {
                    AllowedVLANsError obj = (AllowedVLANsError) dataVec.elementAt(i);
                    // The error flag picks the fatal icon and otherwise the warning icon.
                    if(obj._error)
                    {
                        _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/error_fatal10.gif")));
                    }
                    else
                    {
                        _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/warning10.gif")));
                    }
                    if (obj._action)
                    {
                        _actionCol.appVal("Add");
                    }
                    else
                    {
                        _actionCol.appVal("Remove");
                    }
                    _vlanNoCol.appVal(new Integer(obj._vlan));
                    _reasonCol.appVal(obj._reason);
                }
            }
        }
    }

    /**
     * fields of allowed vlan error.
     */
    class AllowedVLANsError
    {
        /**
         * One table row per VLAN: _error selects the icon, _action true shows "Add" and false
         * "Remove", and _reason is the exception message.
         */
        boolean _error = true;
        boolean  _action = true;
        int  _vlan;
        String _reason;
    }
}
