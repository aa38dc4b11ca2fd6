/*
 * Deletes the SVIs selected in a table supplied by the caller, first sorting each one into a
 * deletable, warning or error group according to whether the model's validateDeleteSVI returns,
 * throws a DiceWarning or throws another DiceException. The groups decide the confirmation text,
 * title and message type. When any warning or error exists, a View Details button is attached
 * whose dialog lists each affected SVI with its reason and an icon. If the dialog returns 0, the
 * deletable and warning SVIs are deleted and the table is refreshed, while error SVIs are left in
 * place.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.StringVector;

public class DeleteBtn extends StdButtonBD {
    TableBD          _tbl;
    Device           _dev;
    InterfaceModel   _im;

    DeleteBtn(TableBD tbl, Device device) {
        super(ButtonType.DELETE);
        _tbl = tbl;
        _dev = device;
        _im = (InterfaceModel)_dev.lookupModel(InterfaceModel.class);
    }

    public void m$action() throws Exception {
        // A missing or empty table returns silently, but a table with rows and no selection raises
        // UIDException.
        if(_tbl == null || _tbl.getRowCount() <= 0) return;
        if(_tbl.getSelectedRowCount() == 0)
            throw new UIDException("You have not selected SVI(s). Please select row(s) and click Delete.");


        Object[][] vals = _tbl.getSelectedRowValues();
        StringVector errorSvis = new StringVector();
        StringVector errorMsgs = new StringVector();
        StringVector warnSvis = new StringVector();
        StringVector warnMsgs = new StringVector();
        StringVector deletableSvis = new StringVector();
        int l = vals.length;
        for (int i = 0; i < l; i++) {
            // Column 0 of the table must hold names that the model resolves to SVI objects through
            // getIntf.
            String sviName = (String)vals[i][0];

            // A DiceWarning is caught first, so it goes to the warning lists; any other
            // DiceException goes to the error lists. A name and its message are added at the same
            // position, which keeps each name list paired with its message list by index.
            try {
                _im.validateDeleteSVI((SVI)_im.getIntf(sviName));
                // If no exception is thrown then this SVI can be deleted
                deletableSvis.add(sviName);
            }
            catch(DiceWarning warn) {
                warnSvis.add(sviName);
                warnMsgs.add(warn.getMessage());
            }
            catch (DiceException ex) {
                errorSvis.add(sviName);
                errorMsgs.add(ex.getMessage());
            }
        }
        int returnVal;
        String errorMsg = new String();
        // Each group's summary line holds its SVI names, sorted and condensed into range text by
        // getSviNames.
        if(errorSvis.size() > 0) {
            errorMsg = errorMsg.concat("\nCannot delete the following SVI(s):" + getSviNames(errorSvis));
        }

        String warnMsg = new String();
        if(warnSvis.size() > 0) {
            warnMsg = warnMsg.concat("\nYou could experience problems if you delete the following SVI(s):" + getSviNames(warnSvis));
        }

        // Starts at 3 with a null title. Any errors set 0 and the error title, but any warnings or
        // deletable SVIs then override this with 1 and the warning title. So 0 remains only when
        // every selected SVI failed validation. For example, 2 errors and 1 deletable SVI give
        // type 1 and "Delete SVI Warning".
        int messageType = 3;
        String title = null;
        if(errorSvis.size() > 0) {
            messageType = 0;
            title = "Delete SVI Error";
        }
        if(warnSvis.size() > 0 || deletableSvis.size() > 0) {
            messageType = 1;
            title = "Delete SVI Warning";
        }


        String finalMsg = new String();
        if(errorSvis.size() > 0) {
            finalMsg = finalMsg.concat("\n" + errorMsg + "\n ");
        }
        if(warnSvis.size() > 0) {
            finalMsg = finalMsg.concat("\n" + warnMsg + "\n ");
        }

        // With no errors or warnings, a plain confirmation without a Details button is shown.
        // Otherwise the Details button is attached, and the Continue question is added only if
        // something can be deleted.
        if(errorSvis.size() == 0 && warnSvis.size() == 0) {
            finalMsg = finalMsg.concat("\nContinue deleting SVI(s)?");
            returnVal = UIDMessageDialog.showErrorDialog(messageType, getEngineIf().getMainFrame(),
                        title, finalMsg);
        } else {
            finalMsg = finalMsg.concat("\nClick View Details to view reasons for errors or warnings.\n ");

            if(deletableSvis.size() > 0 || warnSvis.size() > 0) {
                finalMsg = finalMsg.concat("\nContinue deleting SVI(s)?");
            }
            returnVal = UIDMessageDialog.showErrorDialog(messageType, getEngineIf().getMainFrame(),
                        title, finalMsg, new ButtonBD[]{new DetailsBtn(errorSvis, errorMsgs, warnSvis, warnMsgs)});

        }

        // When every SVI is an error, both delete lists are empty, so a return of 0 deletes
        // nothing. Otherwise the deletable SVIs are removed before the warning ones, each name
        // being resolved again through getIntf.
        if(returnVal == 0){ //continue

            // delete svis that can be deleted without warning.
            for (int i = 0; i < deletableSvis.size(); i++) {
                _im.deleteSVI((SVI)_im.getIntf(deletableSvis.elementAt(i)));
            }

            // delete svis that can be deleted with warning.
            for(int j = 0; j < warnSvis.size(); j++) {
                _im.deleteSVI((SVI)_im.getIntf(warnSvis.elementAt(j)));
            }
            _tbl.refresh();
        }
    } // m$action()

    /**
     * Returns "" for a null or empty vector. Otherwise the names are sorted in interface-name
     * order and condensed into short range text.
     */
    String getSviNames(StringVector vec) {
        if(vec == null || vec.size() <= 0) return "";
        String[] allSvis = vec.getAll();
        InterfaceModel.sortIntfNames(allSvis);
        return IfName.createShortenIntfRange(allSvis);
    }
    /**
     * The dialog and its three-column table are built once, in the constructor. Each click refills
     * the table from the four vectors passed in by m$action.
     */
    class DetailsBtn extends ButtonBD {
        TableBD _tbl;
        DialogBD _dlg;
        SortableIntfCol _sviNameCol;
        StringColumnBD _reasonCol;
        ImgTxtColumnBD _imgTxtCol;
        StringVector _errSvis, _warnSvis, _errMsgs, _warnMsgs;

        DetailsBtn(StringVector errSvis, StringVector errMsgs, StringVector warnSvis, StringVector warnMsgs) {
            setLabel("View Details...");
            _errSvis = errSvis;
            _errMsgs = errMsgs;
            _warnSvis = warnSvis;
            _warnMsgs = warnMsgs;

            _tbl = new TableBD();

            _imgTxtCol = new ImgTxtColumnBD();
            _imgTxtCol.setWidth("1234567");


            _sviNameCol = new SortableIntfCol();
            _sviNameCol.setLabel("SVI Name");
            _sviNameCol.setWidth(" Vlan 1234 ");

            _reasonCol = new StringColumnBD();
            _reasonCol.setLabel("Reason");

            // The columns are ordered icon, SVI name, reason, and populateData appends to all
            // three in step.
            _tbl.add(_imgTxtCol);
            _tbl.add(_sviNameCol);
            _tbl.add(_reasonCol);

            _dlg = new DialogBD();
            _dlg.setSize(400, 400);
            _dlg._title = "Delete SVIs Error/Warning Details";

            ButtonBD closeBtn = new ButtonBD() {
                public void m$action() throws Exception {
                    DetailsBtn.this._dlg.close();
                }
            };
            closeBtn.setLabel("Close");

            _dlg.add(_tbl);
            _dlg._buttons = new ButtonBD[]{closeBtn};
        }
        /**
         * Rows are filled with errors first and then warnings, and are then sorted ascending by
         * SVI name before the dialog opens.
         */
        public void m$action() throws Exception {
            populateData();
            _sviNameCol.sort(_tbl, true); // sort ascending
            _dlg.open();
        }
        void populateData() {
            // All three columns are cleared first, so repeated clicks do not duplicate rows.
            _sviNameCol.clear();
            _reasonCol.clear();
            _imgTxtCol.clear();
            if(_errSvis.size() > 0){
                int n = _errSvis.size();
                for(int i=0; i < n; i++) {
                    _sviNameCol.appVal(_errSvis.elementAt(i));
                    _reasonCol.appVal(_errMsgs.elementAt(i));
                    // Error rows get the fatal-error icon and warning rows get the warning icon,
                    // one image per appended row.
                    _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/error_fatal10.gif")));
                }
            }
            if(_warnSvis.size() > 0){
                int n = _warnSvis.size();
                for(int i=0; i < n; i++) {
                    _sviNameCol.appVal(_warnSvis.elementAt(i));
                    _reasonCol.appVal(_warnMsgs.elementAt(i));
                    _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/warning10.gif")));
                }
            }
        }
    }
} // DeleteBtn
