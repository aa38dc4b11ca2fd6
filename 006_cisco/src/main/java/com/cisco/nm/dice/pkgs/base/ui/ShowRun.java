/*
 * Displays a module's running configuration as read-only text and lets the user save it to a text
 * file. The constructor stores the text and module name and builds the content, and show sizes and
 * opens the dialog. The Save to File button goes through a save-file chooser and writes a short
 * header followed by the text. Close goes through the dialog's cancel path.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowRun extends DialogBD
{
    TextAreaFieldBD _clis;
    LabelBD  _labelBD;
    Device   _device;
    String   _showRun;
    String   _modName;
    ButtonBD   _closeBtn;
    ButtonBD   _saveToFileBtn;
    ButtonBD   _helpBtn;
    /**
     * This title is written into the saved file's header whatever the value of _modName.
     */
    String _devTitle = "Supervisor";

    public ShowRun (String showRun, String modName)
    {
        // Build failures are logged, and show still opens the dialog.
        try
        {
            _showRun = showRun;
            _modName = modName;
            _title   = "Show Run";
            init();
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }

    public static int show (String showRun)
    {
        // Module is used both in the label and in the default file name when no name is given.
        return show(showRun, "Module");
    }
    
    public static int show (String showRun, String modName)
    {
        ShowRun dlg = new ShowRun(showRun, modName);
        dlg.setSize(470, 350);
        dlg.setResizable(true);
        dlg.open(false);
        return dlg.getAction();
    }

    private void init()
    throws Exception
    {
        _labelBD = new LabelBD();
        _labelBD.setText( "Running Configuration for " + _modName);
        _clis = new TextAreaFieldBD();
        _clis.setVal(_showRun);
        _clis._options.incl(FieldOption.READONLY);
        final DialogBD showRunDlg = this;

        // Close calls doCancel on the dialog rather than closing it directly.
        _closeBtn = new ButtonBD()
        {
            public void m$action()
            {
                showRunDlg.doCancel();
            }
        };
        _closeBtn.setLabel("Close");

        _saveToFileBtn= new ButtonBD()
        {
            public void m$action()
            {
                saveToFile();
            }
        };
        _saveToFileBtn.setLabel("Save to File...");

        _helpBtn = new StdButtonBD(ButtonType.HELP);
        setHelpTag("run_config_device");

        // The button order is Save to File, Close, Help.
        _buttons = new ButtonBD[]
        {
            _saveToFileBtn, _closeBtn, _helpBtn
        };

        add(_labelBD, new LayoutConstraints()
                .setGridx(0)
                .setGridy(0)
                .setInsets(10, 10, 10, 10)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));

        // The text area gets all the vertical weight, while the label above keeps its own height.
        add(_clis, new LayoutConstraints()
                .setGridx(0)
                .setGridy(1)
                .setInsets(2, 2, 2, 2)
                .setWeightx(1.0)
                .setWeighty(1.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
    }

    private void saveToFile()
    {
        Date myDate = new Date();
        //Date formatting
        String myDateString = DateFormat.getDateTimeInstance().format(myDate);
        // Hour and minute are not zero-padded, so a time of 9:05 appears as 9-5 in the name.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd-yy-H-m");
        String myDateOnly = sDateFormat.format(myDate);
        String fName = null;
        // For a modName of " Slot 1:2 " the name becomes ShowRun-Slot_1_2-<MM-dd-yy-H-m>.txt. A
        // null modName fails inside formatFileName before the chooser opens.
        fName = "ShowRun-" + formatFileName(_modName) +
                "-" + myDateOnly + ".txt";

        FileChooserDialog fileDialog =
            new FileChooserDialog(this, "Save As",
            fName, FileChooserDialog.SAVE);
        int returnVal = fileDialog.show();
        // If the user cancels the chooser, nothing is written.
        if (returnVal != FileChooserDialog.APPROVE) return;

        FileOutputStream outputStream = null;
        PrintWriter writer = null;

        try
        {
            // An existing file at the chosen path is overwritten. PrintWriter sets an internal
            // error flag instead of throwing on println, so the checked exception here comes from
            // opening the file.
            outputStream = new FileOutputStream(fileDialog.getSelectedFile());
            writer = new PrintWriter (outputStream);

            // The header holds the device title, then the save time in the default locale format,
            // then a separator line, followed by the configuration text.
            writer.println("Configuration commands for the " + _devTitle
                    + ": ");
            writer.println("saved on " + myDateString);
            writer.println(
                "!!----------------------------------------------------------------------------");
            writer.println(_showRun);
        }
        catch(FileNotFoundException fnfe)
        {
            Log.printStackTrace(fnfe);
        }
        catch(IOException ioEx)
        {
            Log.printStackTrace(ioEx);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        finally
        {
            // Closing the writer also closes the stream. The separate stream close covers the case
            // where the file opened but the writer was never created.
            if (writer != null) writer.close();
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e)
                {
                    Log.printStackTrace(e);
                }
            }
        }
    }

    private String formatFileName(String fName)
    {
        // Trims the name, then maps ':' and ' ' to '_', so " Fa 0:1 " gives Fa_0_1. All other
        // characters pass through unchanged.
        String retfName = fName.trim().replace(':', '_');
        retfName = retfName.replace(' ', '_');
        return retfName;
    }
}
