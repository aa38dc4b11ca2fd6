/*
 * Shows a read-only dialog with the command-line responses that one or more devices gave to a
 * delivery, with one text pane per device, and can write the same results to a text file. The
 * constructors store the device and delivery arrays, which are paired by index, and then call
 * init. init renders each delivery's view to HTML through constructCliResponse and places the
 * panes side by side when there is more than one device. The static show methods size the window,
 * open it and return the user's action, and Save to File walks the same views again to write them
 * as plain text.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.PView;
import com.cisco.nm.dice.transport.PViewCmd;
import com.cisco.nm.dice.transport.PViewSection;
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
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeliveryRspDlg extends DialogBD
{
    /**
     * One read-only HTML text pane per device, at the same index as _device.
     */
    TextAreaFieldBD[] _clis;
    LabelBD _labelBD;
    /**
     * Parallel to _delivery: _delivery[i] holds the result shown for _device[i], and init reads
     * _delivery at every index of _device, so it must be at least as long.
     */
    Device[] _device;
    Delivery[] _delivery;

    ButtonBD _saveToFileBtn;
    ButtonBD _closeBtn;

    public DeliveryRspDlg(Device device, EngineIf engine, Delivery delivery)
    {
        // Wraps the single device and delivery in one-element arrays so that both paths share the
        // same init.
        this(new Device[]{device}, engine, new Delivery[]{delivery});
    }

    public DeliveryRspDlg(Device[] device, EngineIf engine, Delivery[] delivery)
    {
        // A failure in init is printed and swallowed, so construction never throws and a dialog
        // whose init stopped part way is still returned.
        try
        {
            _device   = device;
            _engine   = engine;
            _delivery =  delivery;
            _title    = "CLI Response from Switch/Module(s)";

            init();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static int showDeliveryRspDlg(Device[] device, EngineIf engine, Delivery[] delivery)
    {
        DeliveryRspDlg dlg = new DeliveryRspDlg(device, engine, delivery);
        // Width grows by 470 per device, so three devices give a 1410 by 350 window, which matches
        // the side-by-side layout that init uses for several devices.
        dlg.setSize(470 * device.length, 350);
        dlg.setResizable(true);
        dlg.open();
        return dlg.getAction();
    }

    public static int showDeliveryRspDlg(Device device, EngineIf engine, Delivery delivery)
    {
        DeliveryRspDlg dlg = new DeliveryRspDlg(device, engine, delivery);
        dlg.setSize(470, 350);
        dlg.setResizable(true);
        dlg.open();
        return dlg.getAction();
    }

    private void init()
    throws Exception
    {

        _labelBD = new LabelBD();
        _labelBD.setText("Device Response to Delivery.");

        _clis = new TextAreaFieldBD[_device.length];

        for(int i=0; i<_device.length; i++)
        {

            // cli UI views
            _clis[i] = new TextAreaFieldBD();
            // READONLY stops editing, and HTML makes the pane render the markup built by
            // constructCliResponse.
            _clis[i]._options.incl(FieldOption.READONLY);
            _clis[i]._options.incl(FieldOption.HTML);
            _clis[i].setVal(constructCliResponse(_device[i], _delivery[i]));
         }

         // Captured so that the anonymous button class can call doCancel on the dialog, since this
         // inside that class is the button.
         final DialogBD deliverDlg = this;
         _closeBtn =  new ButtonBD()
         {
            public void m$action()
            {
                deliverDlg.doCancel();
            }
         };
         _closeBtn.setLabel("Close");


         _saveToFileBtn =  new ButtonBD()
         {
            public void m$action()
            {
                saveToFile();
            }
         };

        _saveToFileBtn.setLabel("Save to File...");


         // layout
         _buttons = new ButtonBD[]
         {
             _saveToFileBtn,
             _closeBtn
         };

        // Row 0 holds the caption with no vertical weight, so all extra height goes to the
        // response group in row 1.
        add(_labelBD, new LayoutConstraints(
         )
        .setGridx(0)
        .setGridy(0)
        .setInsets(10,10,10,10)
        .setWeightx(1.0)
        .setWeighty(0.0)
        .setFill(FillType.BOTH)
        .setAnchor(AnchorType.NORTH));


        GroupBD grp = new GroupBD();

        // With several devices the panes sit side by side, each under a read-only field showing
        // that device's hostname; a single device gets its pane alone with no hostname header.
        if(_device.length > 1)
            grp._layoutMode = Orientation.HORIZONTAL;

        StringFieldBD cmdTitle[] = new StringFieldBD[_device.length];
        GroupBD subGrp[] = new GroupBD[_device.length];


        for(int i=0; i<_device.length; i++)
        {
            if(_device.length > 1)
            {
                subGrp[i] = new GroupBD();

                cmdTitle[i] = StringFieldBD.create("Device", _device[i].getHostname());
                cmdTitle[i]._options.incl(FieldOption.READONLY);

                subGrp[i].add(cmdTitle[i]);
                subGrp[i].add(_clis[i]);

                grp.add(subGrp[i]);
            }
            else
            {
                grp.add(_clis[i]);
            }
        }

        // Weight 1.0 in both directions with BOTH fill lets the response panes take up whatever
        // space the dialog gains when resized.
        add(grp, new LayoutConstraints(
        )
        .setGridx(0)
        .setGridy(1)
        .setInsets(2,2,2,2)
        .setWeightx(1.0)
        .setWeighty(1.0)
        .setFill(FillType.BOTH)
        .setAnchor(AnchorType.NORTH));
    }

    private String constructCliResponse(Device device, Delivery delivery)
    throws Exception
    {
        StringBuffer sb = new StringBuffer();
        PView pview =  delivery.getPView();
        for (int i = 0; i < pview._sections.length; i++)
        {
            PViewSection section = pview._sections[i];

            // A section with no non-empty command response is skipped entirely, title included.
            if(! section.hasNonEmptyCmdRsp())
                continue;

            // Each section renders as a bold title followed by a rule, then each command on its
            // own line.
            sb.append("<B>");
            sb.append(section._title);
            sb.append("</B><HR>");

            for (int j = 0; j < section._cmds.length; j++)
            {
                PViewCmd pvc = section._cmds[j];

                // Command text is passed through DeliveryDialog.convertStrToHtml before it joins
                // the markup.
                sb.append(DeliveryDialog.convertStrToHtml(pvc._cmd));
                sb.append("<BR>");

                if(null != pvc._rsp)
                {
                    String info = Str.quoted(pvc._rsp);
                    // With verbose mode on, every non-null response is logged in quoted form,
                    // including blank ones that the pane does not show.
                    if(Env.verbose)
                    {
                        Log.println("Device sent back following in response to '" + pvc._cmd + "':\n" +
                              info + "\nPlease save this debug info if the above contains unusual characters " +
                              "or text and add this output to bug CSCsa10128");
                    }
                }

                // Only responses with visible text after trimming are shown, in bold blue under
                // their command; a null or whitespace-only response leaves just the command line.
                if (null != pvc._rsp && (pvc._rsp.trim()).length() > 0)
                {
                    sb.append("<b><font color=0066CC>" + DeliveryDialog.convertStrToHtml(pvc._rsp) + "</font></b>");
                    sb.append("<BR>");
                }
            }
        }


        return sb.toString();
    }

    public void appRefresh()
    throws Exception
    {
        // Refreshes every device between preRefresh and postRefresh on the label's engine and
        // frame; an exception from any device is logged and skips the remaining devices, but
        // postRefresh still runs.
        _labelBD._engine.preRefresh(_labelBD._frame);
        try
        {
            for(int i=0; i<_device.length; i++)
            {
                _device[i].refresh();
            }
        }
        catch(Exception ex)
        {
            Log.printStackTrace(ex);
        }
        _labelBD._engine.postRefresh(_labelBD._frame);
    }

    /*
     * Method to save the delivered results to a file
     *
     */
    private void saveToFile()
    {
        // One timestamp serves both the long date in the file header and the short
        // month-day-year-hour-minute stamp in the suggested file name.
        Date myDate = new Date();
        String myDateString = DateFormat.getDateTimeInstance().format(myDate);
        SimpleDateFormat sDateFormat = new SimpleDateFormat ("MM-dd-yy-H-m");
        String myDateOnly = sDateFormat.format(myDate);

        FileChooserDialog fileDialog = new FileChooserDialog(this, "Save As", "CLI-Response-" + myDateOnly + ".txt", FileChooserDialog.SAVE);
        int returnVal = fileDialog.show();
        // Cancelling or closing the chooser writes nothing.
        if (returnVal != FileChooserDialog.APPROVE)
            return;

        FileOutputStream outputStream = null;
        PrintWriter writer = null;
        try
        {
            outputStream = new FileOutputStream(fileDialog.getSelectedFile());
            writer = new PrintWriter(outputStream);

            writer.println("Device Response to Delivery.");
            writer.println("");
            writer.println("saved on " + myDateString);
            writer.println("----------------------------------------------------------------------------");

            // Plain-text form of the same views, with no hostname per device: unlike the HTML
            // pane, a section gets its title whenever it has any commands, every command is
            // written even without a response, and responses with text follow on a line prefixed
            // with '>>>'.
            for(int cnt=0; cnt<_device.length; cnt++)
            {
                PView pview = _delivery[cnt].getPView();
                for(int i=0; i<pview._sections.length; i++)
                {
                    PViewSection section = pview._sections[i];

                    if(section._cmds.length > 0)
                    {
                        writer.println(section._title);
                        writer.println("----------------------------------------------------------------------------");
                    }

                    for(int j=0; j<section._cmds.length; j++)
                    {
                        PViewCmd pvc = section._cmds[j];

                        writer.println(pvc._cmd);
                        if (null != pvc._rsp && (pvc._rsp.trim()).length() > 0)
                            writer.println("  >>>"+pvc._rsp);
                    }
                }
            }
        }
        catch (FileNotFoundException fnfe)
        {
            Log.printStackTrace(fnfe);
        }
        catch (IOException ioEx)
        {
            Log.printStackTrace(ioEx);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        finally
        {
            // Closing the PrintWriter also closes the stream it wraps; the later close on the
            // stream only logs any IOException it raises.
            if (writer != null)
                writer.close();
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

        return;
    }

}
