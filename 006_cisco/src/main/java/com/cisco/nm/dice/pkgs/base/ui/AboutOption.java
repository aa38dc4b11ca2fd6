/*
 * Holds the settings read by AboutDlg, each set through a setter that returns this so calls can be
 * chained; a null title or image makes the dialog use its defaults, while the version info must be
 * set before the dialog is built.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.VersionInfo;

import java.awt.Dimension;
import java.net.URL;

public class AboutOption {
    VersionInfo _verInfo;
    URL _image;
    String _title;
    Dimension _size;
    String _cmdSvcMsg;

    public AboutOption () {
        _cmdSvcMsg =
                "DES-CBC, 3DES-CBC, MD5 and RSA authentication.";
    }

    public AboutOption setTitle (String title) {
        _title = title;
        return this;
    }

    public AboutOption setVersion (VersionInfo verInfo) {
        _verInfo = verInfo;
        return this;
    }

    public AboutOption setImage (URL image) {
        _image = image;
        return this;
    }

    public AboutOption setSize (int width, int height) {
        _size = new Dimension(width, height);
        return this;
    }

    public AboutOption setCmdSvcImage (String cmdSvcMsg) {
        _cmdSvcMsg = cmdSvcMsg;
        return this;
    }


}
