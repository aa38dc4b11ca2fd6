package com.cisco.nm.cvw.devapi;

import java.awt.Desktop;
import java.net.URI;
import java.text.DateFormat;
import java.util.Date;

/** Stand-in for the device-view host program: the host's helpers for device packages. */
public class Util {

    public static String timeToDisplayStr(Date date) {
        return DateFormat.getDateTimeInstance().format(date);
    }

    /** Opens url in the desktop's browser. */
    public static void openURL(String url) throws Exception {
        Desktop.getDesktop().browse(new URI(url));
    }

    public static void openURL(String url, String title) throws Exception {
        openURL(url);
    }

    /** Opens a telnet session to host in the desktop's handler of telnet: addresses. */
    public static void launchTelnet(String host) throws Exception {
        openURL("telnet://" + host);
    }
}
