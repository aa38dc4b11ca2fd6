/*
 * Delivers configuration to one or more devices, shows a status dialog, then refreshes or rebases
 * them. run wraps deliverCmds so that any escaping exception ends the progress display and is
 * shown as an error dialog. deliverCmds either generates and sends each device's own Delivery, or,
 * when the DeliveryOption carries explicit CLIs, sends them through each device's command service
 * and keeps the responses in _deliveryRsp. The button callbacks built in deliverCmds read
 * _deliveryRsp and delivery, which the delivery loop fills before the status dialog offers those
 * buttons. After the dialog, devices with a fatal failure are closed and one of three follow-ups
 * runs.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;

public class DeliverCmds implements Runnable {
    private DialogBD _dialog;
    /**
     * One generated Delivery per device, indexed like _device; filled only when no explicit CLIs
     * are given, and handed to the View Messages dialog.
     */
    Delivery[] delivery = null;
    Device[] _device;
    DeliveryOption _deliveryOption;

    /**
     * Per-device command responses, allocated only when the option has explicit CLIs; otherwise it
     * stays null, which the View CLI button checks.
     */
    Response[][] _deliveryRsp = null;

    public DeliverCmds(DialogBD dialog, Device[] device, DeliveryOption deliveryOption) {
        _dialog = dialog;
        _device = device;
        _deliveryOption = deliveryOption;
    }

    /**
     * The progress display is ended before the error dialog, so it does not stay up behind it; the
     * dialog text is the exception's own message.
     */
    public void run() {
        try {
          deliverCmds();
        } catch (Exception e) {
          if (_dialog.getEngineIf() != null && _dialog.getEngineIf().getProgressIf() != null) {
            _dialog.getEngineIf().getProgressIf().exit();
          }
          Log.printStackTrace(e);
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION,
                                           _dialog.getEngineIf().getMainFrame(), "Delivery Error",
                                           e.getMessage());
        }
    }

    /**
     * The status dialog appears only when appButtons is set, that is after a delivery error or
     * when some device returned non-empty responses; a clean delivery with no messages shows no
     * dialog.
     */
    public void deliverCmds() throws Exception {
        // show progress bar.
        if (_dialog.getEngineIf() != null) {
          _dialog.getEngineIf().getProgressIf().clear();
          _dialog.getEngineIf().getProgressIf().init(100);
          _dialog.getEngineIf().getProgressIf().setContent(
              "Please wait while the configuration is \ndelivered to the device.");
          _dialog.getEngineIf().getProgressIf().start(true);
          _dialog.getEngineIf().getProgressIf().info("Delivering to the device...");
        }

        // The success text is set only while delStatus is null, but any later failure overwrites
        // it, so with device 0 succeeding and device 1 failing the final text is the error
        // message.
        String delStatus = null;
        boolean isResponsePresent = false;
        ButtonBD continueBtn = new ButtonBD();
        continueBtn.setLabel("Continue");
        ButtonBD[] appButtons = null;
        ButtonBD[] stdButtons = { continueBtn };

        // Builds a read-only delivery dialog with the deliver buttons hidden or disabled, listing
        // each device's response text row by row; a device with no responses gets a single empty
        // string.
        ButtonBD viewBtn = new ButtonBD() {
            public void m$action() {
              DeliveryOption option = 
                (new DeliveryOption()).setShowDeliverBtn(false).setEnableDeliverLaterBtn(false);
              if (_deliveryRsp != null) {
                String[][] rsp = new String[_device.length][];
                for (int i = 0; i < _device.length; i++) {
                  if (_deliveryRsp[i] != null) {
                    for (int j = 0; j < _deliveryRsp[i].length; j++) {
                      rsp[i][j] = _deliveryRsp[i][j].data;
                    }
                   } else {
                     rsp[i] = new String[] { "" };
                   }
                }
                option.setDeliveryClis(rsp);
              }
              DeliveryDialog.showDeliveryDlg(_device, _dialog.getEngineIf(), option);
            }
        };
        viewBtn.setLabel("View CLI...");

        // Marks devices whose delivery failed with a non-authentication exception; only these are
        // closed after the status dialog.
        boolean[] _isFatal = new boolean[_device.length];
        delivery = new Delivery[_device.length];
        if (_deliveryOption._deliveryClis != null) {
          _deliveryRsp = new Response[_device.length][];
        }
        for (int i = 0; i < _device.length; i++) {
          if (_deliveryOption._deliveryClis == null) {
            delivery[i] = _device[i].generateDelivery();
            try {
              delivery[i].deliver(_dialog.getEngineIf().getProgressIf());
              if (delStatus == null) {
                delStatus = "Delivery completed successfully. Click Continue to update configuration.";
              }
            } catch (AuthException authEx) {
              if (Env.debug) {
                Log.printStackTrace(authEx);
              }
              delStatus = "Error during delivery. Click Continue to update with new configuration"
                          + " or View CLI to view the configuration.";
              appButtons = new ButtonBD[] { viewBtn };
            } catch (Exception e) {
              _isFatal[i] = true;
              // The Continue button and status text are shared across the loop, so one fatal
              // device turns the single button into Close for the whole dialog.
              continueBtn.setLabel("Close");
              if (Env.debug) {
                Log.printStackTrace(e);
              }
              delStatus = "Error during delivery. Click Close to quit the application or"
                          + " View CLI to view the configuration.";
              appButtons = new ButtonBD[] { viewBtn };
            }
          } else {
            // This branch has no catch of its own, so a failure here ends the loop and reaches
            // run's error dialog.
            _deliveryRsp[i] = _device[i]._dc.getConfTCliContext().getCmdSvc()
                                            .deliver(_deliveryOption._deliveryClis[i]);
          }

          if (_deliveryOption._deliveryClis == null) {
            // The flag is OR-ed across devices, so a non-empty response from any single device is
            // enough to offer View Messages.
            isResponsePresent = isResponsePresent || 
                                delivery[i].getPView().hasNonEmptyCmdRsp();
          } else {
            isResponsePresent = isResponsePresent || hasNonEmptyCmdRsp(_deliveryRsp[i]);
          }
        }

        ButtonBD detailBtn = new ButtonBD() {
          public void m$action() {
            DeliveryRspDlg.showDeliveryRspDlg(_device, _dialog.getEngineIf(), delivery);
          }
        };
        detailBtn.setLabel("View Messages...");

        // Informational messages from any device replace the status text and buttons only when no
        // delivery error was reported in the loop.
        if (isResponsePresent) {
          if (appButtons == null) {
            delStatus = "Delivery completed successfully with some informational messages."
                        + " Check the messages to ensure that configuration is correct."
                        + " Click Continue to update configuration.";
            appButtons = new ButtonBD[] { detailBtn };
          } else {
            // After an error the error text is kept and View Messages is added beside View CLI.
            appButtons = new ButtonBD[] { viewBtn, detailBtn };
          }
        }

        // The progress display is ended before the status dialog is shown.
        if (_dialog.getEngineIf().getProgressIf() != null) {
          _dialog.getEngineIf().getProgressIf().exit();
        }

        if (appButtons != null) { 
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION,
                               _dialog.getEngineIf().getMainFrame(), true,
                               "Command Delivery Status", delStatus,
                               appButtons, stdButtons);
        }

        for (int i = 0; i < _device.length; i++) {
          if (_isFatal[i]) {
             // Closing comes only after the status dialog call has returned.
             _device[i].close();
          }
        }

        // The three follow-ups exclude each other: the UI creator's engine refresh wins and
        // receives the refresh flag; otherwise the flag chooses a per-device refresh, and without
        // it every device is rebased.
        if (_deliveryOption._uiCreator != null) {
          _deliveryOption._uiCreator.refreshEngine(_deliveryOption._uiCreator._device._uc
            .getMainFrame(), _deliveryOption._refreshAfterDelivery.booleanValue());
        }
        else if (_deliveryOption._refreshAfterDelivery) {
          // show progress bar.
          EngineIf engine = _dialog.getEngineIf();
          engine.getProgressIf().clear();
          // Two steps are initialised but next is called once, after all refreshes, so the bar
          // advances only at the end.
          engine.getProgressIf().init(2);
          engine.getProgressIf().setContent("Please wait while the configuration is \nretrieved...");
          engine.getProgressIf().start(true);
          engine.getProgressIf().info("Refreshing...");
          if (Env.verbose) {
            Log.println("Started Refresh...");
          }
          Exception refreshEx = null;
          // A failing refresh is logged, the remaining devices are still refreshed, and the user
          // is told afterwards.
          for (int i = 0; i < _device.length; i++) {
            try {
              _device[i].refresh();
            } catch (Exception ex) {
              Log.printStackTrace(ex);
              // Only the last exception is kept, so when several devices fail only one message is
              // shown, although every failure is logged.
              refreshEx = ex;
            }
          }
          if (Env.verbose) {
            Log.println("Refresh Done...");
          }
          engine.getProgressIf().next();
          engine.getProgressIf().exit();
          if (refreshEx != null) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, engine.getMainFrame(), "Refresh Error",
                                             refreshEx.getMessage());
          }
        }
        else {
          Exception rebaseEx = null;
          for (int i = 0; i < _device.length; i++) {
            try {
              _device[i].rebase();
            } catch (Exception ex) {
              Log.printStackTrace(ex);
              // As with refresh, all devices are still rebased after a failure and only the last
              // exception is reported.
              rebaseEx = ex;
            }
          }
          if (rebaseEx != null) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, _dialog.getEngineIf().getMainFrame(),
                                             "Rebase Error", rebaseEx.getMessage());
          }
        }
    }

    /**
     * Returns true at the first response whose data Helper.isEmpty rejects; a null or zero-length
     * array returns false.
     */
    public boolean hasNonEmptyCmdRsp(Response[] cmdRsp) {
       if (cmdRsp != null) {
         for (int i = 0; i < cmdRsp.length; i++) {
           if (!Helper.isEmpty(cmdRsp[i].data)) {
             return true;
           }
         }
       }
       return false;
    }
}
