/*
 * Runs a delivery on a background thread while a progress dialog tracks it, inside a dialog with a
 * caption, a read-only text area and a Close button. showDeliveryStatusDlg creates the progress
 * dialog before doDeliver, because callBack, the UIDProgressIf hook, reports through it. The
 * worker thread runs deliverCmds and then sets _complete, which callBack turns into its stop
 * signal.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.transport.Delivery;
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
import com.cisco.nm.uid.dapi.UIDProgressDialog;
import com.cisco.nm.uid.dapi.UIDProgressIf;
import com.cisco.nm.util.Log;

public class DeliveryStatusDlg extends DialogBD implements UIDProgressIf
{
    TextAreaFieldBD _clis;
    Delivery _delivery;
    UIDProgressDialog _progressDialog = null;

    public DeliveryStatusDlg(Delivery delivery)
    {
        try
        {
            _delivery = delivery;
            _title    = "Command Delivery Status";
            init();
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }

    public static int showDeliveryStatusDlg(Delivery delivery)
    {
        DeliveryStatusDlg  dlg = new DeliveryStatusDlg(delivery);
        dlg.setSize(470, 350);
        dlg._progressDialog = new UIDProgressDialog(dlg, 100);
        // doDeliver returns as soon as the thread starts, so getAction is read without waiting for
        // the delivery to finish.
        dlg.doDeliver();
        return dlg.getAction();
    }

    public void doDeliver()
    {
        DeliverCmds d = new DeliverCmds();
        Thread t = new Thread(d);
        t.start();
    }

    private void init()
    throws Exception
    {
         // label UI views
         LabelBD label = new LabelBD();
         label.setText("Command Delivery Status");

         // cli UI view
         _clis = new TextAreaFieldBD();
         _clis.setVal("Commands Delivered to the Switch");
         _clis._options.incl(FieldOption.READONLY);

         // layout
         _buttons = new ButtonBD[]
         {
             new StdButtonBD(ButtonType.CLOSE)
         };

        add(label, new LayoutConstraints(
         )
        .setGridx(0)
        .setGridy(0)
        .setInsets(10,10,10,10)
        .setWeightx(1.0)
        .setWeighty(0.0)
        .setFill(FillType.BOTH)
        .setAnchor(AnchorType.NORTH));

        add(_clis);
    }
    int _percentComplete = 0;

    public boolean callBack()
    {
        // Adds 10 per call, so the tenth call reports 100; the value keeps growing on any later
        // calls.
        _percentComplete += 10;

        _progressDialog.setStatus(_percentComplete, "Sending the commands");

        // Returns false once the worker has finished and true while it is still running.
        if(_complete)
        {
            return false;
        }
        return true;
    }

    /**
     * volatile so that the worker thread's write is seen by the thread calling callBack.
     */
    volatile boolean _complete = false;
    class DeliverCmds implements Runnable
    {
        public void run()
        {
            deliverCmds();
            // Set only after deliverCmds returns; if it throws, the flag stays false.
            _complete = true;
        }

    }

    public void deliverCmds()
    {
    }
}
