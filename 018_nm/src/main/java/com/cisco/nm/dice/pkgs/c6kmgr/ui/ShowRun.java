/*
 * Shows a module's running configuration as read-only text in a dialog and lets the user save that
 * text to a file. When a firewall module object is passed in, the top row is a combo listing
 * "System" plus each of its context names. Picking an entry swaps the shared _showRun text for
 * that context's configuration. Without a firewall module the top row is a plain label. saveToFile
 * writes a short header and then whatever _showRun holds at that moment, so it always saves the
 * text currently on screen.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowRun extends DialogBD {
    
    TextAreaFieldBD _clis;
    LabelBD _labelBD; // used for top label of non-Firewall blades
    /**
     * Only created when a firewall module is given; otherwise it stays null and _labelBD is used
     * instead.
     */
    ComboFieldBD _fwsmContextNames;

    Device _device;
    C6KFWSM _fwsm;
    FwContext[] _fwContexts;
    
    /**
     * Starts as the constructor argument and is replaced by the combo's change handler, so it
     * always matches the text area and is what gets saved.
     */
    String _showRun;
    String _modName; // module name shown in the top label and used in the file name
    
    ButtonBD _closeBtn;
    ButtonBD _saveToFileBtn;
    ButtonBD _helpBtn;

    String _devTitle = "Supervisor";  // printed at the top of the saved file
    /**
     * Set to "System" in firewall mode and left null otherwise; saveToFile uses it to decide
     * whether the file name carries a context part.
     */
    String _currentContext;

    public ShowRun(String showRun, String modName) {
        this(showRun, modName, null);
    }
    
    public ShowRun(String showRun, String modName, C6KFWSM fwsm) {
        // Any failure while building the dialog is logged and swallowed, so the constructor still
        // returns a dialog that may be only partly built.
        try {
            _fwsm = fwsm;
            _showRun = showRun;
            _modName = modName;
            _title = "Show Run";
            init();

        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
    }

    public static int show(String showRun) {
        return show( showRun, "Module" );
    }

    /**
     * Both show overloads size the dialog to 470x350, open it and return the action code reported
     * by getAction afterwards.
     */
    public static int show(String showRun, String modName, C6KFWSM firewall) {
        ShowRun dlg = new ShowRun(showRun, modName, firewall);
        dlg.setSize(470,350);
        dlg.setResizable(true);
        dlg.open(false);        
        return dlg.getAction();
    }
    
    public static int show(String showRun, String modName) {
        ShowRun dlg = new ShowRun(showRun, modName);
        dlg.setSize(470,350);
        dlg.setResizable(true);
        dlg.open(false);        
        return dlg.getAction();
    }

    private void init() throws Exception {
        
        if (_fwsm != null) {
            _fwsmContextNames = new ComboFieldBD() { public void g$onChange() {
                // Re-selecting the entry already shown returns early, so the configuration is not
                // fetched again.
                if (getStringVal().equals(_currentContext)) {
                    return; // no change
                }
                _currentContext = getStringVal();
                // A name with no matching context falls back to the blade's own configuration;
                // "System" takes this path unless a context of that name exists.
                FwContext context = _fwsm.getFwContext(_currentContext);
                if (context != null) {
                    _showRun = context.getBladeRunningConfig();
                } else { // no matching context: show the blade's own configuration
                    _showRun = _fwsm.getBladeRunningConfig(); 
                }
                _clis.setVal(_showRun);
            }};
            _fwsmContextNames.setAlias("Running Configuration for " + _modName + ". Context: ");
            _fwsmContextNames._options.incl(FieldOption.UNEDITABLE);
            _fwContexts = _fwsm.getFwContexts();
            // "System" is added first and matches the initial _currentContext, so the combo's
            // default entry agrees with the text first shown, which is the constructor's showRun.
            _fwsmContextNames.add("System");
            _currentContext = "System";
            for (int i=0; i<_fwContexts.length; i++) {
                _fwsmContextNames.add(_fwContexts[i].getName());
            }
        } else { // default case
            _labelBD = new LabelBD();
            _labelBD.setText("Running Configuration for " + _modName);
        }
        
        _clis = new TextAreaFieldBD();
        _clis.setVal(_showRun);
        _clis._options.incl(FieldOption.READONLY);

        // The anonymous Close button needs a final reference to this dialog in order to cancel it.
        final DialogBD showRunDlg = this;

        _closeBtn = new ButtonBD() {
            public void m$action() {
                showRunDlg.doCancel();
            }
        };
        _closeBtn.setLabel("Close");

        _saveToFileBtn = new ButtonBD() {
            public void m$action() {
                saveToFile();
            }
        };
        _saveToFileBtn.setLabel("Save to File...");

        _helpBtn = new StdButtonBD(ButtonType.HELP);
        setHelpTag("run_config_device");

        // The array order decides the order in which the buttons are laid out.
        _buttons = new ButtonBD[] { _saveToFileBtn, _closeBtn, _helpBtn };

        if (_fwsm != null) {
            // The width is taken from a 20-character sample string, not from a pixel count.
            _fwsmContextNames.setWidth("12345678901234567890"); // set width of combo
            add(_fwsmContextNames, new LayoutConstraints()
                .setGridx(0).setGridy(0)
                .setInsets(10, 10, 10, 10)
                .setWeightx(1.0).setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        } else { // default
            add(_labelBD, new LayoutConstraints()
                .setGridx(0).setGridy(0)
                .setInsets(10, 10, 10, 10)
                .setWeightx(1.0).setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        }
        // Row 0 holds the combo or the label with no vertical weight, so all extra height on
        // resize goes to the text area in row 1.
        add(_clis, new LayoutConstraints()
            .setGridx(0).setGridy(1)
            .setInsets(2, 2, 2, 2)
            .setWeightx(1.0).setWeighty(1.0)
            .setFill(FillType.BOTH)
            .setAnchor(AnchorType.NORTH));

    }

    private void saveToFile() {
        // get date
        Date myDate = new Date();
        String myDateString = DateFormat.getDateTimeInstance().format(myDate);
        // Hours and minutes are unpadded, and the text has no colons or slashes, which keeps it
        // usable inside a file name.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd-yy-H-m");
        String myDateOnly = sDateFormat.format(myDate);

        String fName = null;
        // construct file Name.
        if (_fwsm != null && _currentContext != null) {
            // With a firewall the selected context is part of the name, so a module named "Module
            // 3: A" showing System gives "ShowRun-Module_3__A-System-<stamp>.txt".
            fName = "ShowRun-" + formatFileName(_modName) + "-" + _currentContext  + "-"  + myDateOnly +".txt";
        } else {
            fName = "ShowRun-" + formatFileName(_modName) + "-" + myDateOnly +".txt";            
        }
        
        FileChooserDialog fileDialog = new FileChooserDialog(this, "Save As", fName, FileChooserDialog.SAVE);
        int returnVal = fileDialog.show();
        // Cancelling the chooser returns without writing anything and without an error dialog.
        if (returnVal != FileChooserDialog.APPROVE) {
            return;
        }
        FileOutputStream outputStream = null;
        PrintWriter writer = null;
        boolean saved = false;
        // Failures are logged and the user is shown an error message.
        try {
            outputStream = new FileOutputStream(fileDialog.getSelectedFile());
            writer = new PrintWriter(outputStream);
            writer.println("Configuration commands for the " + _devTitle + ": ");
            writer.println("saved on " + myDateString);
            writer.println("!!----------------------------------------------------------------------------");
            writer.println(_showRun);
            // PrintWriter does not throw on write failures, so checkError is queried and turned
            // into an exception; this keeps saved false.
            if (writer.checkError()) {
                throw new IOException("Error writing " + fileDialog.getSelectedFile());
            }
            saved = true;
        } catch (FileNotFoundException fnfe) {
            Log.printStackTrace( fnfe );
        } catch (IOException ioEx) {
            Log.printStackTrace( ioEx );
        } catch (Exception ex) {
            Log.printStackTrace( ex );
        } finally {
            // The writer is closed before the stream so that its buffered text is flushed first.
            if (writer != null) {
                writer.close(); 
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.printStackTrace( e );
                }
            }
        }
        // Every failure path leaves saved false, so the user sees exactly one error dialog no
        // matter which exception occurred.
        if (!saved) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Save to File",
                "The configuration could not be saved to " + fileDialog.getSelectedFile() + ".");
        }
    }

    /**
     * Trims the name, then replaces colons and spaces with underscores, so " Module 3: A " becomes
     * "Module_3__A".
     */
    private String formatFileName(String fName) {
        String retfName = fName.trim().replace(':', '_');
        retfName = retfName.replace(' ', '_');
        return retfName;
    }

} // end ShowRun
