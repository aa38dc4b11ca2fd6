/*
 * Shows the CLI a wizard produced in a delivery dialog before it is applied. showDialog first
 * checks the device's preview preference, then sets the options (no deliver-later button, a close
 * button, refresh after delivery), builds the dialog, opens it and returns its action code, or -1
 * when the preference is off or anything fails. The constructor keeps the CLI twice: plain text
 * for saveToFile and an HTML form that getPendingClis returns for display. doDeliver only closes
 * the dialog.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryOption;
import com.cisco.nm.dice.pkgs.base.ui.UserPreferences;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WizardDeliveryDialog extends DeliveryDialog {
    // Patterns used as constants to construct messages
    private static final String TITLE = "Deliver configuration to {0}";

    /**
     * In both patterns {0} receives the platform name through MessageFormat.
     */
    private static final String PRINT_TITLE = "Configuration commands for {0}:";

    /**
     * Plain CLI text, written as-is by saveToFile.
     */
    String _cliPreview;

    /**
     * HTML-escaped CLI with line breaks turned into <BR>, returned by getPendingClis.
     */
    String _cliPreviewHTML;

    //sets the CLI preview and the titles
    public WizardDeliveryDialog(String pkiPlatformName, Device device,
            EngineIf engine, String cliPreview, DeliveryOption option)
            throws Exception {
        super(device, engine, option);
        _cliPreview = cliPreview;
        _cliPreviewHTML = getHTMLPreview(cliPreview);
        // MessageFormat takes an argument array; its one element fills {0} in both titles.
        String[] platformNameArr = { pkiPlatformName };
        _title = MessageFormat.format(TITLE, platformNameArr);
        _printTitle = MessageFormat.format(PRINT_TITLE, platformNameArr);
    }

    private String getHTMLPreview(String cli) {
        // Escaping runs before the replacement, so the <BR> tags added here are not escaped
        // themselves.
        return Str.htmlEscaped(cli).replaceAll("\n", "<BR>");
    }

    public String getPendingClis(Device device) throws Exception {
        // The base result is discarded; the wizard's own HTML preview is returned in its place.
        super.getPendingClis(device);
        return _cliPreviewHTML;
    }

    public void doDeliver() {
        // Closes the dialog without calling the base delivery.
        close();
    }

    public static int showDialog(String pkiPlatformName, Device device,
            EngineIf engine, String cliPreview) {
        // test the pref to see if this dialog should be shown.
        if (!device.getRegistry().getBoolean(
                UserPreferences.PREVIEW_CLI_WIZARD)) {
            // Preference off: no dialog is shown and -1 is returned.
            return -1;
        }
        try {
            DeliveryOption option = new DeliveryOption();
            option.setEnableDeliverLaterBtn(false);
            option.setShowCloseBtn(true);
            option.setFromWizard(true);
            option.setRefreshAfterDelivery(true);
            WizardDeliveryDialog dlg = new WizardDeliveryDialog(
                    pkiPlatformName, device, engine, cliPreview, option);
            // init runs before sizing and opening the dialog.
            dlg.init();
            dlg.setSize(470, 350);
            dlg.setResizable(true);
            dlg.open();
            return dlg.getAction();
        } catch (Exception ex) {
            // Exceptions are logged only when Env.showInternalExceptions is set and otherwise
            // dropped; the method then returns -1, the same value as when the preference is off.
            if (Env.showInternalExceptions) {
                Log.printStackTrace(ex);
            }
        }
        return -1;
    }

    protected void saveToFile(Device[] device) {
        Date myDate = new Date();
        String myDateString = DateFormat.getDateTimeInstance().format(myDate);
        // Month-day-two-digit year-hour-minute, with hour and minute not zero-padded; it becomes
        // part of the suggested name "CLI-<stamp>.txt".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd-yy-H-m");
        String myDateOnly = sDateFormat.format(myDate);
        FileChooserDialog fileDialog = new FileChooserDialog(this, "Save As",
                new StringBuffer().append("CLI-").append(myDateOnly).append(
                        ".txt").toString(), FileChooserDialog.SAVE);
        int returnVal = fileDialog.show();

        // Any choice other than approve leaves without writing a file.
        if (returnVal != FileChooserDialog.APPROVE) {
            return;
        }

        FileOutputStream outputStream = null;
        PrintWriter writer = null;

        try {
            outputStream = new FileOutputStream(fileDialog.getSelectedFile());
            writer = new PrintWriter(outputStream);

            writer.println(_printTitle);
            writer
                    .println(new StringBuffer().append("saved on ").append(
                            myDateString).toString());
            writer
                    .println("----------------------------------------------------------------------------"); //$NON-NLS-1$
            // Only the first device's hostname is written, even if more devices are passed.
            writer.println(new StringBuffer().append("Device -- ").append(
                    device[0].getHostname()).toString());
            writer.println("");
            writer.println(_cliPreview);
            writer
                    .println("----------------------------------------------------------------------------"); //$NON-NLS-1$
        } catch (FileNotFoundException fnfe) {
            Log.printStackTrace(fnfe);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        } finally {
            if (writer != null) {
                writer.close();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ioex) {
                    Log.printStackTrace(ioex);
                }
            }
        }
    }

}
