package com.cisco.nm.cvw.devapi;

import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.guiservice.DialogWindow;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.net.URL;
import java.util.Hashtable;
import javax.swing.ImageIcon;

/**
 * Stand-in for the device-view host program: what device packages ask of the host about the open
 * device and its dialog windows. The dialog a package's action runs in is the current one.
 */
public class Device {

    static DeviceDD _chassis;
    static final Hashtable _open = new Hashtable();
    static final ThreadLocal _current = new ThreadLocal();

    /** Makes chassis the open device; the host calls it when it has opened one. */
    public static void setChassis(DeviceDD chassis) {
        _chassis = chassis;
    }

    public static DeviceDD getChassis() {
        return _chassis;
    }

    /** Makes dialog the current one of this thread and returns the one before. */
    public static DialogIf setCurrentDialog(DialogIf dialog) {
        DialogIf before = (DialogIf) _current.get();
        _current.set(dialog);
        return before;
    }

    public static DialogIf getDialog() {
        return (DialogIf) _current.get();
    }

    /** The window of dialog, or null when it is not open. */
    public static DialogIf getDialog(DialogDD dialog) {
        return (DialogIf) _open.get(dialog);
    }

    public static void openDialog(DialogDD dialog, boolean modal) {
        DialogWindow w = new DialogWindow(dialog, modal);
        _open.put(dialog, w);
        w.setVisible(true);
    }

    public static void closeDialog(DialogDD dialog) {
        DialogWindow w = (DialogWindow) _open.remove(dialog);
        if (w != null)
            w.dispose();
    }

    /** Whether the open device was opened without a write community. */
    public static boolean isReadOnly() {
        String wr = _chassis == null ? null : _chassis.dc().wrCommunity();
        return wr == null || wr.length() == 0;
    }

    /** The read and write communities of the open device at ipAddress, or null. */
    public static String[] getCommunityStrings(String ipAddress) {
        if (_chassis == null || !_chassis.dc().ipAddress().equals(ipAddress))
            return null;
        return new String[] {_chassis.dc().rdCommunity(), _chassis.dc().wrCommunity()};
    }

    /** An image of the package c belongs to, or null where it has none. */
    public static ImageIcon loadImageIcon(Class c, String name) {
        URL url = c.getClassLoader().getResource(name);
        if (url == null)
            url = c.getResource(name);
        return url == null ? null : new ImageIcon(url);
    }

    /** Reads the open device's chassis again, as the host does when the hardware changed. */
    public static void rediscoverDevice(DeviceContext dc, String reason) throws Exception {
        showStatus(reason);
        if (_chassis != null)
            _chassis.open();
    }

    public static void showError(String text) {
        Prompt.showMessageBox("Error", text, 0);
    }

    public static void showStatus(String text) {
        DialogIf d = getDialog();
        if (d != null)
            d.showStatus(text);
        else
            System.err.println(text);
    }
}
