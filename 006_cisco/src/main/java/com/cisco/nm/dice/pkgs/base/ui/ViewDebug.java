/*
 * Shows the transport log of one or more devices in a dialog while the dialog is open. In init,
 * each TransportLogOption redirects its device's raw log stream into a pipe, and one background
 * thread per device polls that pipe and appends the text to the device's read-only text area. A
 * single shared dialog is kept in a static field, so later show calls reopen it instead of
 * building another. doCancel puts the devices' previous streams back, sets the volatile _exit flag
 * that ends every reader loop, and releases the shared dialog. The buttons clear the text areas or
 * write all logs to a file the user chooses.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewDebug extends DialogBD {

    /**
     * One text area per log option; index i here always belongs to _tLogOption[i].
     */
    TextAreaFieldBD[] _trace;

    LabelBD _labelBD;

    PipedInputStream pistream;

    PipedOutputStream postream;

    OutputStream[] _prevcmdRawStream;

    /**
     * Set once in the constructor; its length decides how many text areas, reader threads and file
     * sections exist.
     */
    TransportLogOption[] _tLogOption;

    ButtonBD _closeBtn, _saveToFileBtn, _clearBtn;

    /**
     * Constructor
     */
    public ViewDebug(TransportLogOption[] tLogOption) {
        _tLogOption = tLogOption;
        _title = "Transport Log";

        // Make the window resizable
        setResizable(true);

        // Change the preserve option of the Dialog
        preserveDialog(true);
    }

    /**
     * Shows the dialog if not already shown.
     * 
     * @param device the device whose transport log is shown
     */
    public static int show(Device device) {
        // Wraps the single device in a one-element array so it takes the multi-device path.
        return show(new Device[] { device });
    }

    /**
     * Shows the dialog if not already shown.
     * 
     * @param device the devices whose transport logs are shown
     */
    public static int show(Device[] device) {
        // Builds one log option per device in the same order; the device streams are not
        // redirected until init calls setLogStream.
        TransportLogOption[] tLogOption = new TransportLogOption[device.length];

        for (int i = 0; i < device.length; i++) {
            tLogOption[i] = new TransportLogOption(device[i]);
        }
        return show(tLogOption);
    }

    /**
     * The one open dialog, or null when none is open; show creates it and doCancel sets it back to
     * null.
     */
    static ViewDebug _DebugDlg = null;

    /**
     * Shows the dialog if not already shown.
     * 
     * @param tLogOption the log options of the devices
     */
    public static int show(TransportLogOption[] tLogOption) {
        // The warning is shown and a dialog built only when none exists; otherwise the existing
        // dialog is reopened and the tLogOption passed here is not used.
        if (_DebugDlg == null) {

            int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
                    "Transport Log Warning",
                    "Transport log will add more time during "
                    + "refresh and delivery operation.");
            // Any answer other than OK is returned to the caller and no dialog is created.
            if (retVal != UIDMessageDialog.OK_CLICKED) {
                return retVal;
            }
            _DebugDlg = new ViewDebug(tLogOption);
            try {
                // Init failures are only logged, and the dialog is still sized and opened with
                // whatever children were built.
                _DebugDlg.init();
            } catch (Exception ex) {
                Log.printStackTrace(ex);
            }
            // Set the size of the dialog
            _DebugDlg.setSize(470, 350);
        }
        _DebugDlg.open(false);
        return (_DebugDlg.getAction());
    }

    /**
     * Overrides the doCancel method of DialogBD, so that the log streams are
     * restored, the readers stop and the shared instance is released when the
     * user closes the dialog.
     */
    public void doCancel() {
        // Restore the devices' log streams.
        try {
            // Each device gets its previous raw log stream back, and its pipe is closed on a
            // separate thread.
            for (int i = 0; i < _tLogOption.length; i++) {
                _tLogOption[i].resetLogStream();
            }
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
        // Readers check this flag on each loop pass, so every reader thread ends at its next
        // check.
        _exit = true;
        super.doCancel();
        // Cleared after the parent cancel so the next show call builds a fresh dialog and asks for
        // confirmation again.
        _DebugDlg = null;
    }

    /**
     * Instantiates all the children of this dialog.
     */
    public void init() throws Exception {

        _labelBD = new LabelBD();
        _labelBD.setText("Transport Log of the Device.");

        // Text area to trace
        _trace = new TextAreaFieldBD[_tLogOption.length];

        for (int i = 0; i < _tLogOption.length; i++) {

            // Must come before doReadCmds, because the reader polls the _pistream this call
            // creates.
            _tLogOption[i].setLogStream();

            _trace[i] = new TextAreaFieldBD();
            _trace[i]._options.incl(FieldOption.READONLY);

        }

        // Inside the anonymous button classes "this" is the button, so the dialog is held in this
        // final local for the Close action.
        final DialogBD transportDlg = this;

        // close button
        _closeBtn = new ButtonBD() {
            public void m$action() {
                transportDlg.doCancel();
            }
        };
        _closeBtn.setLabel("Close");
        _closeBtn.preserve(true);

        // Save to File button
        _saveToFileBtn = new ButtonBD() {
            public void m$action() {

                saveToFile(getEngineIf());

            }
        };
        _saveToFileBtn.setLabel("Save to File...");
        _saveToFileBtn.preserve(true);

        // Clear Log button
        _clearBtn = new ButtonBD() {
            public void m$action() {
                // Only the shown text is cleared; the reader threads keep appending new log data
                // afterwards.
                for (int i = 0; i < _tLogOption.length; i++) {
                    _trace[i].setVal("");
                }

            }
        };
        _clearBtn.setLabel("Clear Log");
        _clearBtn.preserve(true);

        // Add buttons
        _buttons = new ButtonBD[] { _clearBtn, _saveToFileBtn, _closeBtn };

        // add label
        add(_labelBD, new LayoutConstraints().setGridx(0).setGridy(0).
                setInsets(10, 10, 10, 10).setWeightx(1.0).setWeighty(0.0).
                setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));

        GroupBD grp = new GroupBD();
        // With more than one device, the device panes sit side by side, and each gets a read-only
        // field showing the hostname above its text area.
        if (_tLogOption.length > 1) {
            grp._layoutMode = Orientation.HORIZONTAL;
        }

        StringFieldBD[] cmdTitle = new StringFieldBD[_tLogOption.length];
        GroupBD[] subGrp = new GroupBD[_tLogOption.length];

        // Add text area
        for (int i = 0; i < _tLogOption.length; i++) {
            if (_tLogOption.length > 1) {
                subGrp[i] = new GroupBD();

                cmdTitle[i] = StringFieldBD.create("Device",
                        _tLogOption[i]._device.getHostname());
                cmdTitle[i]._options.incl(FieldOption.READONLY);
                subGrp[i].add(cmdTitle[i]);
                subGrp[i].add(_trace[i]);
                grp.add(subGrp[i]);
            } else {
                grp.add(_trace[i]);
            }
            // Starts this device's reader as soon as its text area has been placed.
            doReadCmds(i);
        }

        add(grp, new LayoutConstraints().setGridx(0).setGridy(1).setInsets(2,
            2, 2, 2).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH).
            setAnchor(AnchorType.NORTH));
    }

    /**
     * Starts a background reader for the log of the given device.
     */
    public void doReadCmds(int deviceIndex) {
        // Each call starts its own thread, which runs until _exit is set or reading throws.
        ReadCmds d = new ReadCmds(deviceIndex);
        Thread t = new Thread(d);
        t.start();
    }

    // Reads the transport log of one device in the background.
    class ReadCmds implements Runnable {
        int _deviceIndex = -1;

        public ReadCmds(int deviceIndex) {
            _deviceIndex = deviceIndex;
        }

        public void run() {
            try {
                // An exception ends only this device's reader; it is logged, and the other
                // devices' readers continue.
                readCmds(_deviceIndex);
            } catch (Exception e) {
                Log.printStackTrace(e);
            }
        }
    };

    private volatile boolean _exit = false;

    /**
     * Reads the device's log from the pipe and adds it to the text area until
     * the dialog is closed.
     */
    public void readCmds(int deviceIndex) throws Exception {

        byte[] strBuffer;

        int noOfBytes;

        String newStr;

        String traceStr;

        // Sleep time in milliseconds between polls of an empty pipe; it grows while the pipe stays
        // empty.
        int waitTime = 100;

        int noOfWaits = 0;

        while (!_exit) {
            noOfBytes = _tLogOption[deviceIndex]._pistream.available();
            if (noOfBytes == 0) {
                noOfWaits++;
                try {
                    Thread.sleep(waitTime);
                } catch (Exception ex) {
                    // Exception ignored
                }
                // Back-off example: the sleeps run 100, 200, 400 and 700 ms, then the next value
                // of 700 + 4 * 100 = 1100 is capped, so every later sleep is 1000 ms.
                waitTime += (noOfWaits * 100);
                if (waitTime > 1000) {
                    waitTime = 1000;
                }
                continue;
            }
            // Any data resets the back-off, so polling is quick again while the device is logging.
            noOfWaits = 0;
            waitTime = 100;

            // The buffer is sized to the count just reported as available.
            strBuffer = new byte[noOfBytes];

            _tLogOption[deviceIndex]._pistream.read(strBuffer, 0, noOfBytes);

            // Replace backspaces with blanks
            for (int i = 0; i < noOfBytes; i++) {

                if (strBuffer[i] == 8) {
                    strBuffer[i] = 32;
                }
            }
            // The bytes are decoded with the platform's default charset.
            newStr = new String(strBuffer);

            // The caret goes to the length of the old text plus the new chunk, which is where the
            // text ends once the append below is done.
            traceStr = _trace[deviceIndex].getVal() + newStr;
            _trace[deviceIndex].setCaretPosition(traceStr.length());

            _trace[deviceIndex].appendVal(newStr);
        }
    }

    /** This will save the log to a file.
     *
     */
    private void saveToFile(EngineIf engine) {

        Date myDate = new Date();
       
        // The stamp gives month-day-year, then the hour and minute without zero padding; it is
        // used only in the suggested file name.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd-yy-H-m");
        String myDateString = DateFormat.getDateTimeInstance().format(myDate);
        String myDateOnly = sDateFormat.format(myDate);
        String fName = null;
        // Joins the hostnames with an underscore after each one but the last, skipping null
        // hostnames; hosts r1 and r2 give r1_r2.
        for (int i = 0; i < _tLogOption.length; i++) {
            String fNameVar = _tLogOption[i]._device.getHostname();
            if (fNameVar == null)
                continue;

            if ((_tLogOption.length - 1) == i) {
                if (fName != null)
                    fName = fName + fNameVar;
                else
                    fName = fNameVar;
            } else {
                if (fName != null)
                    fName = fName + fNameVar + "_";
                else
                    fName = fNameVar + "_";
            }
        }
        // For hosts r1 and r2 this suggests r1_r2-LOG- followed by the stamp and .txt.
        fName = fName + "-LOG-" + myDateOnly + ".txt";

        // Allow user to choose filename
        // to save

        FileChooserDialog fileDialog = new FileChooserDialog(this, "Save As",
                fName, FileChooserDialog.SAVE);
        // Anything other than APPROVE returns without writing a file.
        int returnVal = fileDialog.show();
        if (returnVal != FileChooserDialog.APPROVE)
            return;

        FileOutputStream outputStream = null;
        PrintWriter writer = null;
        try {
            outputStream = new FileOutputStream(fileDialog.getSelectedFile());
            writer = new PrintWriter(outputStream);

            // Each device gets a section: a header with its hostname, the save time, a dashed
            // separator, then the text shown in its area.
            for (int i = 0; i < _tLogOption.length; i++) {
                writer.println("Transport Log of the Device.: "
                        + _tLogOption[i]._device.getHostname());
                writer.println("saved on " + myDateString);
                writer.println("----------------------------------------------------------------------------");
                writer.println(_trace[i].getVal());
            }
            // PrintWriter does not throw on write errors, so checkError, which also flushes, is
            // turned into an exception to reach the error dialog.
            if (writer.checkError()) {
                throw new IOException("An error occurred while writing the file to the disk.");
            }
        } catch (Exception ex) {
            // Fallback message for exceptions that carry no message of their own.
            String errMsg = ex.getMessage();
            if (errMsg == null) {
                errMsg = "An error occurred while "
                        + "saving the file to the disk. "
                        + "Please see Java Console for stack trace.";
            }
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, engine.getMainFrame(),
                    "Save to File Error", errMsg);
        } finally {
            // Closing the writer also closes the file stream under it, so the second close below
            // has no further effect.
            if (writer != null) {
                writer.close();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    Log.printStackTrace(ex);
                }
            }
        }
    }
}
