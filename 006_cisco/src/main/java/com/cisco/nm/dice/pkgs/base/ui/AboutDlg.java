package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.pkgs.base.Descr;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class AboutDlg extends DialogBD {

    private AboutOption _option;

    public AboutDlg(AboutOption option)
    {
        _option = option;
        init();
    }

    /** Open the About Dialog with an AboutOption object.
     */
    public static void showAboutDlg(AboutOption option) {
        AboutDlg dialog = new AboutDlg(option);
        dialog.open();
    }

    /**
     * When the option has no image, the default resource is written back into the option, so later
     * dialogs built from the same option reuse it.
     */
    void init() {
        // The title:
        _title = (_option._title != null ? _option._title : "About CVDM-C6500");

        // All it has is one OK button:
        final DialogBD finalDialog=this;
        // finalDialog lets the anonymous button close this dialog from its action.
        ButtonBD okBtn = new ButtonBD() {
            public void m$action(){
                finalDialog.close();
            }
        };
        // Pad the label to widen the button
        okBtn.setLabel("      OK      ");
        _buttons = new ButtonBD[] {okBtn};

        // The about dialog image
        if (_option._image == null)
            _option._image = Descr.getInstance().getResource("images/cvdm_about.gif");
        LabelBD aboutGif = LabelBD.create(null, _option._image);
        add(aboutGif);

        // Set the version number and copyright text from the version info:
        GroupBD group = new GroupBD();
        group._layoutMode = Orientation.HORIZONTAL;

        GroupBD innerGroup = new GroupBD();
        // The build number and label:
        GroupBD bldGroup = new GroupBD() {
            public void adjustConstraints() {
                // Zero vertical weight keeps the version row from taking extra height.
                _layoutConstraints.setFill(FillType.BOTH).setWeighty(0.0);
            }
        };
        // With version 2.1 and build 7 the field reads "2.1 (7)".
        StringFieldBD verNum = StringFieldBD.create("Version: ", _option._verInfo._version
                                                + " (" + _option._verInfo._build_number + ")");
        verNum._options.incl(FieldOption.READONLY);
        bldGroup.add(verNum);

        innerGroup.add(LabelBD.create(_option._verInfo._name, null));
        innerGroup.add(bldGroup);
        innerGroup.add(LabelBD.create(_option._verInfo._copyright, null));
        innerGroup.add(LabelBD.create(_option._verInfo._copyright2, null));
        innerGroup.add(LabelBD.create(" ", null));
        String dataStr = null;
        try {
            // HTML formatted copyright information
            GroupBD copywrightGrp = new GroupBD() {
                public void adjustConstraints() {
                    _layoutConstraints.setGridheightRemainder();
                }
            };
            URL url = this.getClass().getResource("/aboutcontent.html");
            // When the resource is missing, the empty group is still added.
            if (url != null) {
                InputStream in = url.openStream();
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    // Copies the resource in 4096-byte chunks until read returns -1; the finally
                    // block closes the stream even if reading fails.
                    while ((n = in.read(buf)) != -1)
                        out.write(buf, 0, n);
                    byte[] data = out.toByteArray();
                    // Decodes with the platform's default charset.
                    dataStr = new String(data);
                } finally {
                    in.close();
                }
                TextAreaFieldBD txtArea = new TextAreaFieldBD() {
                    public void adjustConstraints() {
                        // Full weight in both directions lets the text area take the dialog's
                        // spare space.
                        _layoutConstraints.setFill(FillType.BOTH)
                                .setWeighty(1.0)
                                .setWeightx(1.0);
                    }
                };
                txtArea._options.incl(FieldOption.HTML);
                txtArea._options.incl(FieldOption.READONLY);
                txtArea._options.incl(FieldOption.UNEDITABLE);
                txtArea.setVal(dataStr);
                copywrightGrp.add(txtArea);
            }
            innerGroup.add(copywrightGrp);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
	}
        innerGroup.add(LabelBD.create(" ", null));

        group.add(aboutGif);
        group.add(innerGroup);
        this.add(innerGroup);
        this.setBgColor(Color.white);
    }

}
