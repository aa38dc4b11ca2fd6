/*
 * Shows the pending CLI commands for one or more devices in a dialog and lets the user deliver
 * them, defer them or save them to a text file. The static showDeliveryDlg overloads all funnel
 * into the array-and-DeliveryOption form, which either delivers straight away when the user's
 * preview preference is off or calls init, setSize, postInit and open in that order. The text
 * comes either from each device's generated PView, rendered as HTML, or from strings the caller
 * supplied in the options. Delivery itself runs on a separate thread through DeliverCmds, after a
 * check that no device is still busy fetching data.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.PView;
import com.cisco.nm.dice.transport.PViewCmd;
import com.cisco.nm.dice.transport.PViewSection;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A dialog displaying the CLI commands generated
 * from the pending PView of the device(s). This dialog
 * also serves as a means of delivering these commands
 * to the device.
 */
public class DeliveryDialog extends DialogBD {
    /**
     * One read-only HTML text area per device, in the same order as _device.
     */
    TextAreaFieldBD[] _clis;
    LabelBD _labelBD;
    BooleanFieldBD _refreshAfterDelivery;
    Device[] _device;
    Delivery[] delivery = null;
    /**
     * Overwritten by every getPendingClis(Device) call, so after a multi-device pass they hold the
     * last device's delivery and PView.
     */
    Delivery _delivery;
    PView _pView;
    /**
     * Starts true; during init each generated device text resets it, and the loop then ORs the
     * per-device results. It stays true when the caller supplies the command strings.
     */
    boolean _enableDelivery;
    DeliveryOption _deliveryOption;
    /**
     * Set only after the delivery thread has been started; doOK reads it to decide whether to
     * close.
     */
    private boolean _deliveryStarted;

    ButtonBD _deliverBtn;
    ButtonBD _closeBtn;
    ButtonBD _deliverLaterBtn;
    ButtonBD _saveToFileBtn;
    ButtonBD _helpBtn;
    /**
     * Header line for saved files, used when the options carry no print title.
     */
    public String _printTitle = "Switch configuration commands: ";

    public DeliveryDialog(Device device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard, boolean enableDeliverLaterBtn, boolean showCloseBtn) {
        this(new Device[] {device}, engine, showDeliverBtn, fromWizard, enableDeliverLaterBtn, showCloseBtn);
    }

    public DeliveryDialog(Device device, EngineIf engine, DeliveryOption deliveryOption) {
        this(new Device[] {device}, engine, deliveryOption);
    }

    public DeliveryDialog(Device[] device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard, boolean enableDeliverLaterBtn, boolean showCloseBtn) {
        this(device, engine, new DeliveryOption().setShowDeliverBtn(showDeliverBtn).setFromWizard(fromWizard)
                .setEnableDeliverLaterBtn(enableDeliverLaterBtn).setShowCloseBtn(showCloseBtn));
    }

    /**
     * The title is the caller's if one was set, otherwise it depends on whether the Deliver button
     * is shown.
     */
    public DeliveryDialog(Device[] device, EngineIf engine, DeliveryOption deliveryOption) {
        _device = device;
        _engine = engine;
        _deliveryOption = deliveryOption;
        _enableDelivery = true;

        if (_deliveryOption._title != null) {
            _title = _deliveryOption._title;
        } else if (_deliveryOption._showDeliverBtn) {
            _title = "Deliver Configuration to Switch/Module(s)";
        } else {
            _title = "Preview CLI";
        }
    }

    public static int showDeliveryDlg(Device device, EngineIf engine) {
        return showDeliveryDlg(new Device[] {device}, engine);
    }

    public static int showDeliveryDlg(Device[] device, EngineIf engine) {
        return showDeliveryDlg(device, engine, true, false);
    }

    public static int showDeliveryDlg(Device device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard) {
        return showDeliveryDlg(new Device[] {device}, engine, showDeliverBtn, fromWizard);
    }

    public static int showDeliveryDlg(Device[] device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard) {
        return showDeliveryDlg(device, engine, showDeliverBtn, fromWizard, true);
    }

    public static int showDeliveryDlg(Device device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard, boolean enableDeliverLaterBtn) {
        return showDeliveryDlg(new Device[] {device}, engine, showDeliverBtn, fromWizard, enableDeliverLaterBtn);
    }

    public static int showDeliveryDlg(Device[] device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard, boolean enableDeliverLaterBtn) {
        return showDeliveryDlg(device, engine, showDeliverBtn, fromWizard, enableDeliverLaterBtn, true);
    }

    public static int showDeliveryDlg(Device device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard, boolean enableDeliverLaterBtn, boolean showCloseBtn) {
        return showDeliveryDlg(new Device[] {device}, engine, showDeliverBtn, fromWizard, enableDeliverLaterBtn, showCloseBtn);
    }

    public static int showDeliveryDlg(Device[] device, EngineIf engine, boolean showDeliverBtn, boolean fromWizard, boolean enableDeliverLaterBtn, boolean showCloseBtn) {
        return showDeliveryDlg(device, engine, new DeliveryOption().setShowDeliverBtn(showDeliverBtn).setFromWizard(fromWizard)
                .setEnableDeliverLaterBtn(enableDeliverLaterBtn).setShowCloseBtn(showCloseBtn));
    }

    public static int showDeliveryDlg(Device device, EngineIf engine, DeliveryOption deliveryOption) {
        return showDeliveryDlg(new Device[] {device}, engine, deliveryOption);
    }

    /**
     * Both preview preferences are read from the first device's registry, so the array must not be
     * empty. A wizard call checks PREVIEW_CLI_WIZARD and any other call checks
     * PREVIEW_CLI_DELIVERY; when the matching one is off, nothing is shown and -1 is returned.
     */
    public static int showDeliveryDlg(Device[] device, EngineIf engine, DeliveryOption deliveryOption) {
        DeliveryDialog dlg = new DeliveryDialog(device, engine, deliveryOption);
        
        if (deliveryOption._fromWizard && !device[0].getRegistry().getBoolean(UserPreferences.PREVIEW_CLI_WIZARD)) {
            dlg.deliverWithoutPreview();
            return (-1);
        } else if (!device[0].getRegistry().getBoolean(UserPreferences.PREVIEW_CLI_DELIVERY) && !deliveryOption._fromWizard) {
            dlg.deliverWithoutPreview();
            return (-1);
        }

        try {
            dlg.init();
            // Each extra device adds a 150-pixel column, so three devices give 470 + 2 * 150 = 770
            // pixels.
            int width = 470 +  (device.length - 1) * 150;
            int height = 350;
            dlg.setSize(width, height);
            dlg.setResizable(true);
            dlg.postInit();
            dlg.open();
            // Reached only after open returns, which gives the action the dialog closed with; a
            // failure in setup reports the exception message and returns -1.
            return dlg.getAction();
        } catch (Exception ex) {
            Log.printStackTrace(ex);
            String errMsg = ex.getMessage();
            if (errMsg == null) {
                errMsg = "An error occurred during delivery. Please see Java Console for stack trace.";
            }
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, engine.getMainFrame(), "Delivery Error", errMsg);
            return (-1);
        }
    }

    public void postInit() {

    }

    public void init() throws Exception {
        _labelBD = new LabelBD();
        if (_deliveryOption._showDeliverBtn) {
            _labelBD.setText("Preview CLI commands that will be delivered.");
        } else {
            _labelBD.setText("Preview CLI commands.");
        }

        // Generated text resets _enableDelivery per device, and the OR keeps delivery enabled if
        // any device has something to deliver.
        _clis = new TextAreaFieldBD[_device.length];
        boolean enableDelivery = false;
        for (int i = 0; i < _device.length; i++) {
            _clis[i] = new TextAreaFieldBD() {
                // let the text area grow in both directions
                public void adjustConstraints() {
                    _layoutConstraints.setWeightx(1).setWeighty(1).setFill(
                                                                           FillType.BOTH);
                }
            };
            _clis[i]._options.incl(FieldOption.READONLY);
            _clis[i]._options.incl(FieldOption.HTML);
            _clis[i].setScrollOn(true);

            // Supplied strings for a device are joined with no separator, so they must already
            // carry their own line breaks; the supplied array needs at least one row per device.
            if (_deliveryOption._deliveryClis == null) {
                _clis[i].setVal(constructClis(_device[i]));
            } else {
                StringBuffer sb = new StringBuffer();
                for (int cnt = 0; cnt < _deliveryOption._deliveryClis[i].length; cnt++) {
                    sb.append(_deliveryOption._deliveryClis[i][cnt]);
                }
                _clis[i].setVal(sb.toString());
            }
            enableDelivery = enableDelivery || _enableDelivery;
        }
        _enableDelivery = enableDelivery;
        final DialogBD deliverDlg = this;
        // Deliver, Deliver Later and Close all copy the checkbox value into the options before
        // acting, so the choice survives after the dialog closes.
        _deliverBtn = new ButtonBD() {
            public void m$action() {
                if (_refreshAfterDelivery != null) {
                    _deliveryOption.setRefreshAfterDelivery(_refreshAfterDelivery.getVal());
                }
                deliverDlg.doOK();
            }
        };
        _deliverBtn.setLabel("Deliver");

        _deliverLaterBtn = new ButtonBD() {
            public void m$action() {
                if (_refreshAfterDelivery != null) {
                    _deliveryOption.setRefreshAfterDelivery(_refreshAfterDelivery.getVal());
                }
                deliverDlg.doCancel();
            }
        };
        _deliverLaterBtn.setLabel("Deliver Later");

        _deliverLaterBtn.setEnabled(_deliveryOption._enableDeliverLaterBtn);
        _closeBtn = new ButtonBD() {
            public void m$action() {
                if (_refreshAfterDelivery != null) {
                    _deliveryOption.setRefreshAfterDelivery(_refreshAfterDelivery.getVal());
                }
                deliverDlg.doCancel();
            }
        };
        _closeBtn.setLabel("Close");

        _saveToFileBtn = new ButtonBD() {
            public void m$action() {
                saveToFile(_device, getEngineIf());
            }
        };
        _saveToFileBtn.setLabel("Save to File...");

        _helpBtn = new StdButtonBD(ButtonType.HELP);
        setHelpTag("cvdm_deliver");

        // From a wizard with delivery enabled, Deliver Later is offered. In every other case the
        // Close button is left out only when showing it is turned off and there is something to
        // deliver.
        if (_deliveryOption._fromWizard) {
            if (_enableDelivery) {
                _buttons = new ButtonBD[] {_deliverBtn, _deliverLaterBtn, _saveToFileBtn, _helpBtn};
            } else if (!_deliveryOption._showCloseBtn && _enableDelivery) {
                _buttons = new ButtonBD[] {_deliverBtn, _saveToFileBtn, _helpBtn};
            } else {
                _buttons = new ButtonBD[] {_deliverBtn, _saveToFileBtn, _closeBtn, _helpBtn};
            }
        } else if (!_deliveryOption._showCloseBtn && _enableDelivery) {
            _buttons = new ButtonBD[] {_deliverBtn, _saveToFileBtn, _helpBtn};
        } else {
            _buttons = new ButtonBD[] {_deliverBtn, _saveToFileBtn, _closeBtn, _helpBtn};
        }
        
        // A preview-only dialog still lists the Deliver button but disables it.
        if (!_deliveryOption._showDeliverBtn) {
            _deliverBtn.setEnabled(false);
        }

        add(_labelBD, new LayoutConstraints().setGridx(0).setGridy(0).setInsets(10, 10, 10, 10).setWeightx(1).setWeighty(0.0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));
        GroupBD grp = new GroupBD();
        
        // With several devices, each text area is stacked under its hostname and the device
        // columns sit side by side; a single device gets just the bare text area.
        if (_device.length > 1) {
            grp._layoutMode = Orientation.HORIZONTAL;
        }

        StringFieldBD[] cmdTitle = new StringFieldBD[_device.length];
        GroupBD[] subGrp = new GroupBD[_device.length];
        for (int i = 0; i < _device.length; i++) {
            if (_device.length > 1) {
                subGrp[i] = new GroupBD();
                cmdTitle[i] = StringFieldBD.create("Device", _device[i].getHostname());
                cmdTitle[i]._options.incl(FieldOption.READONLY);
                subGrp[i].add(cmdTitle[i]);
                subGrp[i].add(_clis[i]);
                grp.add(subGrp[i]);
            } else {
                grp.add(_clis[i]);
            }
        }
        add(grp, new LayoutConstraints().setGridx(0).setGridy(1).setInsets(2, 2, 2, 2).setWeightx(1).setWeighty(1).setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));
        
        // The checkbox appears only when there is something to deliver and the caller has not
        // already fixed the refresh choice; its initial value comes from the first device's
        // registry.
        if (_enableDelivery && _deliveryOption._refreshAfterDelivery == null) {
            _refreshAfterDelivery = new BooleanFieldBD();
            _refreshAfterDelivery.setAlias("Refresh after Delivery");
            _refreshAfterDelivery.setVal(_device[0].getRegistry().getBoolean(UserPreferences.REFRESH_AFTER_DELIVERY));
            add(_refreshAfterDelivery, new LayoutConstraints().setGridx(0).setGridy(2).setInsets(2, 2, 2, 2).setWeightx(1).setWeighty(0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTH));
        }
    }
    
    public void g$onDisplay() {
        // With nothing to deliver, Deliver, Deliver Later and Save to File are all disabled,
        // leaving only Close and Help usable.
        if(_deliveryOption._showDeliverBtn && !_enableDelivery) {
            _deliverBtn.setEnabled(false);
            _deliverLaterBtn.setEnabled(false);
            _saveToFileBtn.setEnabled(false);
        }
    }

    /**
     * When the Deliver button is shown and the device has no pending text, a bold notice replaces
     * it and delivery is marked off. A preview-only dialog keeps a null value and still counts as
     * deliverable.
     */
    private String constructClis(Device device) throws Exception {
        String clis = getPendingClis(device);
        if (_deliveryOption._showDeliverBtn && clis == null) {
            _enableDelivery = false;
            clis = "<B>Nothing to Deliver</B>";
        } else {
            _enableDelivery = true;
        }
        
        return clis;
    }

    public void doOK() {
        doDeliver();
        // If doDeliver stopped early, for example because data is still loading, the dialog stays
        // open so the user can try again.
        if (_deliveryStarted) {
            close();
        }
    }

    public void doCancel() {
        // Cancel is ignored while there is something to deliver and the Close button is hidden, so
        // in that case Deliver Later leaves the dialog open.
        if (_deliveryOption._showCloseBtn || !_enableDelivery) {
            super.doCancel();
        }
    }
   
    /**
     * This method delivers the CLIs to the device without
     * displaying the preview delivery dialog.
     */
    public void deliverWithoutPreview() {
        try {
            // Builds the pending text for every device only to find out whether anything exists;
            // the text itself is not used, and doDeliver regenerates what it needs.
            String clis = getPendingClis(_device);
            if (clis != null) {
                doDeliver();
            } else {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, getEngineIf().getMainFrame(), "Delivery Error", "Nothing to Deliver");
            }
        } catch (Exception e) {
            Log.printStackTrace(e);
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, getEngineIf().getMainFrame(), "Delivery Error", e.getMessage());
        }
    }

    /**
     * To initiate the delivery
     */
    public void doDeliver() {
        // Reset first so that a return on any earlier path leaves doOK's close check false.
        _deliveryStarted = false;
        // The busy check runs only when commands come from the devices; supplied strings skip it.
        // Any pending request whose priority is not 100 counts as data still loading, and the
        // whole delivery is refused.
        if (_deliveryOption._deliveryClis == null) {
            for (int i = 0; i < _device.length; i++) {
                Request[] requests = _device[i]._dc.getPendingRequests();
                if (requests != null) {
                    for (int j = 0; j < requests.length; j++) {
                        if (requests[j].getPriority() != 100) {
                            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Warning", "The application still getting some data from the device. Please wait for the population to be complete.");
                            return;
                        }
                    }
                }
            }
        }

        // A refresh choice already in the options wins; otherwise the checkbox value is used, and
        // without a checkbox (as in deliverWithoutPreview) the first device's registry preference
        // decides.
        if (_deliveryOption._refreshAfterDelivery == null) {
            if (_refreshAfterDelivery != null) {
                _deliveryOption.setRefreshAfterDelivery(_refreshAfterDelivery.getVal());
            } else {
                _deliveryOption.setRefreshAfterDelivery(_device[0].getRegistry().getBoolean(UserPreferences.REFRESH_AFTER_DELIVERY));
            }
        }

        // The dialog, devices and options go to DeliverCmds, which runs on its own thread, so
        // doDeliver returns before delivery finishes.
        DeliverCmds d = new DeliverCmds(this, _device, _deliveryOption);
        new Thread(d).start();
        _deliveryStarted = true;
    }

    /**
     * Save device commands to a file
     */
    protected void saveToFile(Device[] device) {
        saveToFile(device, null);
    }

    /**
     * Save device commands to a file
     */
    protected void saveToFile(Device[] device, EngineIf engine) {
        Date myDate = new Date();
        String myDateString = DateFormat.getDateTimeInstance().format(myDate);
        // The suggested file name uses this pattern, with the hour and minute not zero-padded.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd-yy-H-m");
        String myDateOnly = sDateFormat.format(myDate);
        FileChooserDialog fileDialog = new FileChooserDialog(this, "Save As", "CLI-" + myDateOnly + ".txt", FileChooserDialog.SAVE);
        int returnVal = fileDialog.show();

        if (returnVal != FileChooserDialog.APPROVE) {
            return;
        }

        PrintWriter writer = null;
        FileOutputStream outputStream = null;
        Delivery delivery = null;
        try {
            outputStream = new FileOutputStream(fileDialog.getSelectedFile());
            writer = new PrintWriter(outputStream);
            // Devices are written one after another, each as a hostname line and then its
            // sections. A section with no commands gets no title, rule or blank line. The file is
            // built from freshly generated deliveries, not from the text shown in the dialog.
            if (_deliveryOption._printTitle != null) {
                writer.println(_deliveryOption._printTitle);
            } else {
                writer.println(_printTitle);
            }
            writer.println(new StringBuffer().append("saved on ").append(myDateString).toString());
            writer.println("----------------------------------------------------------------------------");
            for (int cnt = 0; cnt < device.length; cnt++) {
                writer.println(new StringBuffer().append("Device -- ").append(device[cnt].getHostname()).toString());
                delivery = device[cnt].generateDelivery();
                PView pview = delivery.getPView();
                for (int i = 0; i < pview._sections.length; i++) {
                    PViewSection section = pview._sections[i];
                    if (section._cmds.length > 0) {
                        writer.println(section._title);
                        writer.println("----------------------------------------------------------------------------");
                    }
                    for (int j = 0; j < section._cmds.length; j++) {
                        PViewCmd pvc = section._cmds[j];
                        writer.println(pvc._cmd);
                    }
                    if (section._cmds.length > 0) {
                        writer.println("");
                    }
                }
                writer.println("----------------------------------------------------------------------------");
            }
            // PrintWriter does not throw on write failures, so the error flag is turned into an
            // IOException that the catch block reports.
            if (writer.checkError()) {
                throw new IOException("An error occurred while writing the file to the disk.");
            }
        } catch (Exception ex) {
            String errMsg = ex.getMessage();
            if (errMsg == null) {
                errMsg = "An error occurred while saving the file to the disk. Please see Java Console for stack trace.";
            }
            // the single-argument overload passes no engine
            EngineIf errEngine = (engine != null) ? engine : getEngineIf();
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, errEngine.getMainFrame(), "Save to File Error", errMsg);
        } finally {
            if (writer != null) {
                writer.close();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.printStackTrace(e);
                }
            }
        }
    }

    public Boolean getRefreshAfterDelivery() {
        // Null means the checkbox was never created, either because init has not run or because
        // the checkbox was not needed.
        if (_refreshAfterDelivery == null) {
            return (null);
        }
        return (new Boolean(_refreshAfterDelivery.getVal()));
    }

    /**
     * This method returns true if there are any pending 
     * clis to be delivered else returns false
     */
    public static boolean isPendingClisPresent(Device[] device) {
        // Once one device has reported pending commands, || skips the call for the remaining
        // devices.
        boolean retVal = false;
        for (int i = 0; i < device.length; i++) {
            retVal = retVal || isPendingClisPresent(device[i]);
        }
        return (retVal);
    }

    /**
     * This method returns true if there are any pending 
     * clis to be delivered else returns false
     */
    public static boolean isPendingClisPresent(Device device) {
        boolean retVal = false;
        try {
            // Returns true as soon as the PView has any section, even one without commands. Any
            // exception while generating counts as nothing pending.
            Delivery delivery = device.generateDelivery();
            PView pview = delivery.getPView();
            if (pview._sections.length > 0) {
                retVal = true;
            }
        } catch (Exception e) {
            retVal = false;
        }
        return (retVal);
    }

    /**
     * Converts the CLI to a html format 
     */
    public static String convertStrToHtml(String cmd) {
        StringBuffer cmdBuf = new StringBuffer();
        // Only leading spaces become &nbsp;, so "  no shut" gives "&nbsp;&nbsp;no shut". Trailing
        // whitespace is trimmed, and nothing else is escaped.
        for (int k = 0; k < cmd.length(); k++) {
            // The loop stops at the first non-space character; a string made only of spaces yields
            // one &nbsp; per space and nothing after them.
            if (cmd.charAt(k) != ' ') {
                break;
            } else {
                cmdBuf.append("&nbsp;");
            }
        }
        cmdBuf.append(cmd.trim());
        return cmdBuf.toString();
    }

    /**
     * Creates the string that displays the CLI for all the 
     * pending changes of the devices
     */
    public String getPendingClis(Device[] device) throws Exception {
        // Per-device HTML is concatenated in array order with no separator, and the result is null
        // only when every device returns null.
        String retVal = null;
        for (int i = 0; i < device.length; i++) {
            String clis = getPendingClis(device[i]);
            if (clis != null) {
                retVal = (retVal == null) ? clis : new StringBuffer().append(retVal).append(clis).toString();
            }
        }
        return retVal;
    }

    /**
     * Creates the string that displays the CLI for all the 
     * pending changes of the device
     */
    public String getPendingClis(Device device) throws Exception {
        StringBuffer sb = new StringBuffer();
        _delivery = device.generateDelivery();
        _pView = _delivery.getPView();
        // A titled section is printed in bold with a rule under it and, unless it is the first
        // section, a line break before it. Each command is HTML-escaped and ends with <BR>.
        for (int i = 0; i < _pView._sections.length; i++) {
            PViewSection section = _pView._sections[i];
            if (section._title != null) {
                if (i > 0) {
                    sb.append("<BR>");
                }
                sb.append("<B>");
                sb.append(section._title);
                sb.append("</B><HR>");
            }
            for (int j = 0; j < section._cmds.length; j++) {
                PViewCmd pvc = section._cmds[j];
                sb.append(Str.htmlEscaped(pvc._cmd));
                sb.append("<BR>");
            }
        }
        // Null means no section had a title and no section had any command, and callers treat that
        // as nothing to deliver.
        if (sb.length() == 0) {
            return null;
        }
        return sb.toString();
    }
}
