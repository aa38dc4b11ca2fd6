/*
 * Implements the Delete button of a loopback interface table. m$action checks each selected
 * loopback against the interface model and sorts it into a deletable, warning or error list. It
 * then shows one confirmation dialog, with a View Details button whenever errors or warnings
 * exist. On confirmation it deletes the deletable and warning loopbacks, refreshes the table and
 * reselects a row chosen by whatRowToSelect. Finally it disables the edit, delete and reset
 * buttons held by the LoopbackGrp passed in. The interface model is looked up once, in the
 * constructor, and is used for validation, name lookup, deletion and counting rows.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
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

public class DeleteLoopBackBtn extends StdButtonBD {

    TableBD         _tbl;
    Device          _dev;
    InterfaceModel  _im;
    LoopbackGrp     _lbg;

    DeleteLoopBackBtn(TableBD tbl, Device dev, LoopbackGrp lbg) {
        super(ButtonType.DELETE);
        _tbl = tbl;
        _dev = dev;
        // Fetched once from the device. Every later lookup, validation and deletion goes through
        // this reference.
        _im = (InterfaceModel) _dev.lookupModel(InterfaceModel.class);
        _lbg = lbg;
    }


    @Override
    public void m$action() throws Exception {
        // With no table or an empty table the click does nothing: no dialog is shown and no
        // exception is thrown.
        if ((_tbl == null) || (_tbl.getRowCount() <= 0))
            return;

        // A filled table with no selection fails with a message that asks the user to select rows.
        if (_tbl.getSelectedRowCount() == 0)
        { throw new UIDException("You have not selected Loopback Interface(s). " + "Please select row(s) and click Delete."); }

        // The loop reads selrow[i] and vals[i] with the same i, so it relies on both arrays
        // listing the selected rows in the same order. Column 0 of each row value holds the
        // loopback name.
        int[] selrow = _tbl.getSelectedRows();
        Object vals[][] = _tbl.getSelectedRowValues();
        StringVector errorloopbacks = new StringVector();
        StringVector errorMsgs = new StringVector();

        StringVector warnloopbacks = new StringVector();
        StringVector warnMsgs = new StringVector();

        StringVector deletableloopbacks = new StringVector();

        int valCount = vals.length;
        // Holds the highest table index among the rows that will be deleted (deletable or
        // warning), or -1 when there are none. It feeds whatRowToSelect.
        int lastDeleteRow = -1;
        for (int i = 0; i < valCount; i++) {
            String loopbackName = (String) vals[i][0];
            try {
                // A DiceWarning still leaves the loopback eligible for deletion. Only a
                // DiceException puts it on the error list, and that case does not move
                // lastDeleteRow. Each name is added together with its message, so the name and
                // message vectors stay index-aligned for DetailsBtn.
                _im.validateDeleteLoopBack((LoopBack) _im.getIntf(loopbackName));
                deletableloopbacks.add(loopbackName);
                lastDeleteRow = Math.max(lastDeleteRow, selrow[i]);
            }
            catch (DiceWarning warn) {
                warnloopbacks.add(loopbackName);
                lastDeleteRow = Math.max(lastDeleteRow, selrow[i]);
                warnMsgs.add(warn.getMessage()); 
            }
            catch (DiceException ex) {
                errorloopbacks.add(loopbackName);
                errorMsgs.add(ex.getMessage());
            }
        }

        // Display valid validation errors.
        String errorMsg = new String();
        // getloopbackNames turns the failed names into one sorted, shortened range string.
        if (errorloopbacks.size() > 0) {
            errorMsg = errorMsg.concat("\nCannot delete the following "
                    + "Loopback interface(s):"
                    + getloopbackNames(errorloopbacks));
        }

        // Display warning validation errors.
        String warnMsg = new String();
        if (warnloopbacks.size() > 0) {
            warnMsg = warnMsg.concat("\nYou could experience problems if you "
                    + "delete the following SVI(s):"
                    + getloopbackNames(warnloopbacks));
        }

        int returnVal;
        // Both checks below can fire. The warning check runs second, so a selection that mixes
        // errors with deletable or warning loopbacks ends up with the warning type and title.
        int messageType = 3;
        String title = null;

        if (errorloopbacks.size() > 0) 
        {
            messageType = 0;
            title = "Delete Loopback Interface Error";
        }

        if (warnloopbacks.size() > 0 || deletableloopbacks.size() > 0) 
        {
            messageType = 1;
            title = "Delete Loopback Interface Warning";
        }

        String finalMsg = new String();

        if (errorloopbacks.size() > 0) {
            finalMsg = finalMsg.concat("\n" + errorMsg + "\n ");
        }

        if (warnloopbacks.size() > 0) {
            finalMsg = finalMsg.concat("\n" + warnMsg + "\n ");
        }

        // With no errors and no warnings the dialog is a plain confirmation that has no details
        // button.
        if (errorloopbacks.size() == 0 && warnloopbacks.size() == 0) {
            finalMsg = finalMsg.concat("\nContinue deleting Loopback " + "Interface(s)?");
            returnVal = UIDMessageDialog.showErrorDialog(messageType,
                                                         getEngineIf()
                                                         .getMainFrame(),
                                                         title,
                                                         finalMsg);

        } 
        else {
            // With errors only, the Continue question is left out. The dialog still returns a
            // value, but countDelete is then 0, so nothing is deleted.
            finalMsg = finalMsg.concat("\nClick View Details to view reasons " + "for errors or warnings.\n ");
            if ((deletableloopbacks.size() > 0) || (warnloopbacks.size() > 0)) {
                finalMsg = finalMsg.concat("\nContinue deleting Loopback " + "Interface(s)?");
            }
            returnVal = UIDMessageDialog.showErrorDialog(messageType,
                                                         getEngineIf()
                                                         .getMainFrame(),
                                                         title,
                                                         finalMsg,
                                                         new ButtonBD[] {new DetailsBtn(errorloopbacks,
                                                                 errorMsgs,
                                                                 warnloopbacks,
                                                                 warnMsgs)});
        }

        // Loopbacks that only raised warnings are deleted together with the clean ones. Deletion
        // needs a dialog result of 0 and at least one eligible loopback.
        int countDelete = deletableloopbacks.size() + warnloopbacks.size();
        if (returnVal == 0 && countDelete > 0){
            // delete the loopbacks found deletable + the ones that were found warn
            // capable
            int initial = _im.getLoopBack().length;
            int lastRowIndex = lastDeleteRow;
            for(int i = 0; i < deletableloopbacks.size(); i++){
                _im.deleteloopback((LoopBack) _im.getIntf(deletableloopbacks.elementAt(i)));
            }
            for(int j = 0; j < warnloopbacks.size(); j++){
                _im.deleteloopback((LoopBack) _im.getIntf(warnloopbacks.elementAt(j)));
            }
            // The table is refreshed before a row is selected, so the chosen index refers to the
            // shortened table.
            _tbl.refresh();
            
            // pick the row to select after the deletion
            int select = whatRowToSelect (initial, countDelete,lastRowIndex);
            
            if (select != -1) {
                _tbl.setSelectedRow (select);
            }

            // These buttons are disabled after every confirmed deletion, even when a row is
            // selected again.
            _lbg._editBtn.setEnabled(false);
            _lbg._deleteBtn.setEnabled(false);
            _lbg._resetBtn.setEnabled(false);
        }
    }


    /**
     * Returns "" for a null or empty vector. Otherwise it sorts the names with
     * InterfaceModel.sortIntfNames and joins them into one range text with
     * IfName.createShortenIntfRange.
     */
    String getloopbackNames(StringVector vec) {
        String[] allloopbacks = null;
        String returnStr;
        if ((vec != null) && vec.size() > 0) {
            allloopbacks = vec.getAll();
            InterfaceModel.sortIntfNames(allloopbacks);
            returnStr = IfName.createShortenIntfRange(allloopbacks);
        }
        else {
            returnStr = "";
        }
        return returnStr;
    }

    /**
     * Runs after the deletion, so _im.getLoopBack().length is the count that remains. It returns
     * -1 (select nothing) when no rows remain. Fewer deleted than remaining: initial 10,
     * countDelete 3, lastRowIndex 5 returns 4, the row above the last deleted one; lastRowIndex 0
     * returns 0; an index at or past the new length returns the last row. Equal: initial 8,
     * countDelete 4, lastRowIndex 6 gives 4-(8-6)=2; lastRowIndex 3 gives -1, which is clamped to
     * 0. More deleted than remaining: initial 5, countDelete 4 returns 0.
     */
    public int whatRowToSelect(int initial, int countDelete, int lastRowIndex) {
        int remainingRows = initial - countDelete;
        int retVal = -1;
        if (remainingRows > 0) {
            if (countDelete < remainingRows) {
                if (lastRowIndex == 0)
                    retVal = 0;
                else if (lastRowIndex >= _im.getLoopBack().length)
                    retVal = _im.getLoopBack().length - 1;
                else
                    retVal = lastRowIndex - 1;
            } 
            else if (countDelete == remainingRows) {
                int sel = (remainingRows - (initial - lastRowIndex));
                if (sel > 0)
                    retVal = sel;
                else
                    retVal = 0;
            } 
            else if (countDelete > remainingRows) {
                retVal = remainingRows - 1;
            }
        } 
        return retVal;
    }


    /**
     * A View Details button that keeps the four name and message vectors handed to it. It builds
     * its three-column table (icon, name, reason) and dialog once, in the constructor, and fills
     * them again on each click.
     */
    class DetailsBtn extends ButtonBD {

        TableBD         _tbl;
        DialogBD        _dlg;
        SortableIntfCol _loopbackNameCol;
        StringColumnBD  _reasonCol;
        ImgTxtColumnBD  _imgTxtCol;
        StringVector    _errloopbacks;
        StringVector    _warnloopbacks;
        StringVector    _errMsgs;
        StringVector    _warnMsgs;


        DetailsBtn(StringVector errloopbacks, StringVector errMsgs, StringVector warnloopbacks, StringVector warnMsgs) {
            super();

            setLabel("View Details...");
            _errloopbacks = errloopbacks;
            _errMsgs = errMsgs;
            _warnloopbacks = warnloopbacks;
            _warnMsgs = warnMsgs;

            _tbl = new TableBD();
            _imgTxtCol = new ImgTxtColumnBD();
            // The width is sized from a sample string rather than a pixel count, as with the name
            // column below.
            _imgTxtCol.setWidth("1234567");

            _loopbackNameCol = new SortableIntfCol();
            _loopbackNameCol.setLabel("Loopback Interface Name");
            _loopbackNameCol.setWidth(" Loopback Interface 123456789012345");

            _reasonCol = new StringColumnBD();
            _reasonCol.setLabel("Reason");

            _tbl.add(_imgTxtCol);
            _tbl.add(_loopbackNameCol);
            _tbl.add(_reasonCol);

            _dlg = new DialogBD();
            _dlg.setSize(400, 400);
            _dlg._title = "Delete Loopback Interfaces Error/Warning Details";

            // Closes only the details dialog. The confirmation dialog that owns this button stays
            // open.
            ButtonBD closeBtn = new ButtonBD() {
                public void m$action() throws Exception {
                    _dlg.close();
                }
            };
            closeBtn.setLabel("Close");

            _dlg.add(_tbl);
            _dlg._buttons = new ButtonBD[] {closeBtn};

        }

        /**
         * Rows are filled first and then sorted by the name column, so errors and warnings end up
         * interleaved by name in the dialog.
         */
        public void m$action() throws Exception {
            populateData();
            _loopbackNameCol.sort(_tbl, true);

            _dlg.open();
        }

        /**
         * The columns are cleared first so that opening the dialog again does not duplicate rows.
         * Error rows are appended before warning rows. Each row pairs the name and message at the
         * same index and gets a fatal or warning icon.
         */
        void populateData() {
            _loopbackNameCol.clear();
            _reasonCol.clear();
            _imgTxtCol.clear();
            if (_errloopbacks.size() > 0) {
                int n = _errloopbacks.size();
                for (int i = 0; i < n; i++) {
                    _loopbackNameCol.appVal(_errloopbacks.elementAt(i));
                    _reasonCol.appVal(_errMsgs.elementAt(i));
                    _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/error_fatal10.gif")));
                }
            }
            if (_warnloopbacks.size() > 0) {
                int n = _warnloopbacks.size();
                for (int i = 0; i < n; i++) {
                    _loopbackNameCol.appVal(_warnloopbacks.elementAt(i));
                    _reasonCol.appVal(_warnMsgs.elementAt(i));
                    _imgTxtCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/warning10.gif")));
                }
            }
        }

    }

}
