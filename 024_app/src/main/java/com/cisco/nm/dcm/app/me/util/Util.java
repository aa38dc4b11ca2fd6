package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IOnFocus;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.api.IWaitCursor;
import com.cisco.nm.dcm.app.me.library.guiobj.control.BitallyCell;
import com.cisco.nm.dcm.app.me.library.guiobj.control.BitsetCell;
import com.cisco.nm.dcm.app.me.library.guiobj.control.DateEdit1;
import com.cisco.nm.dcm.app.me.library.guiobj.control.FixedMask;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ICheckBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IComboBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IPasswordField;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IntegerRange;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IpAddress;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IpAddressRange;
import com.cisco.nm.dcm.app.me.library.guiobj.control.MacAddress;
import com.cisco.nm.dcm.app.me.library.guiobj.control.NotePad;
import com.cisco.nm.dcm.app.me.library.guiobj.control.OpenMask;
import com.cisco.nm.dcm.app.me.library.guiobj.control.TimeEdit1;
import com.cisco.nm.dcm.app.me.library.guiobj.control.VectorCell;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ColorCellEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.DateCell;
import com.cisco.nm.dcm.app.me.library.guiobj.table.DateCellEditor;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableCellEditor;
import com.cisco.nm.dcm.cs.framework.appbase.common.BeanLoader;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This is a general utility class.
 */
public class Util {

    public static final String FILE_EXT_BIN = "cisco";
    public static final String FILE_EXT_TXT = "txt";
    public static final String FILE_EXT_ZIP = "zip";
    public static final char DATESEPCH = '-';
    public static final String DATASEP = "|";
    public static final String DATESEP = "" + DATESEPCH;
    public static final String DATEMASK = "0000" + DATESEP + "00" + DATESEP + "00";
    /**
     * In a mask, the text before "/" lists the allowed characters and the number after "/" is the
     * maximum length, as createDataMask builds them.
     */
    public static final String MASKGENID = "_#?=+0-9a-zA-Z--/" + 64;
    public static final String MASKMGMTID = "0-9a-zA-Z--_" + "/" + 26;
    public static final String MASKMMNAME = " 0-9a-zA-Z--_#@&" + "/" + 26;
    public static final String MASKHEX	= "0-9a-fA-F" + "/" + 16;
    public static final String MASKINT8 = "0123456789" + "/" + 8;
    public static final String MASKINT16 = "0123456789" + "/" + 16;
    public static final String MASKINT24 = "0123456789" + "/" + 24;
    public static boolean isDebug = false;
    public static boolean isDebug1= false;
    public static boolean complaint	= true;
    /**
     * This is a shared flag in a static field, visible to all callers.
     */
    public static boolean keyInputLocked = false;
    public static ImageIcon iconSelected = new ImageIcon(Util.getResourceName("images", "rowSelected.gif"));
    public static ImageIcon iconMore	= new ImageIcon(Util.getResourceName("images", "more.gif"));
    public static ImageIcon iconWait	= new ImageIcon(Util.getResourceName("images", "wait.gif"));
    static NodeData nodeCopy		= null;
    static Hashtable<String, DataAdapter> daList = new Hashtable<String, DataAdapter>();
    static javax.swing.Timer timer	= null;
    static PageFormat pageFormat 	= null;
    private static int waitCount	= 0;
    public static Timer cmTimer		= new Timer();
    public static final String DISPNAME = "dispName";
    public static final String VECTOR	= "Vector";
	public static final String FKEY = "FKEY";
	public static final String EDITINGENDS = "Editing Ends";

    /**
     * The netmask choices offered by editors of type "netmask", in the order they appear in the
     * combo box.
     */
    public static Vector<String> VEC_NETMASK = new Vector<String>();
    static {
        Util.VEC_NETMASK.add("0.0.0.0");
        Util.VEC_NETMASK.add("255.255.255.0");
        Util.VEC_NETMASK.add("255.255.0.0");
        Util.VEC_NETMASK.add("255.0.0.0");
        Util.VEC_NETMASK.add("255.128.0.0");
        Util.VEC_NETMASK.add("255.192.0.0");
        Util.VEC_NETMASK.add("255.224.0.0");
        Util.VEC_NETMASK.add("255.240.0.0");
        Util.VEC_NETMASK.add("255.248.0.0");
        Util.VEC_NETMASK.add("255.252.0.0");
        Util.VEC_NETMASK.add("255.255.128.0");
        Util.VEC_NETMASK.add("255.255.192.0");
        Util.VEC_NETMASK.add("255.255.224.0");
        Util.VEC_NETMASK.add("255.255.240.0");
        Util.VEC_NETMASK.add("255.255.248.0");
        Util.VEC_NETMASK.add("255.255.252.0");
        Util.VEC_NETMASK.add("255.255.255.128");
        Util.VEC_NETMASK.add("255.255.255.192");
        Util.VEC_NETMASK.add("255.255.255.224");
        Util.VEC_NETMASK.add("255.255.255.240");
        Util.VEC_NETMASK.add("255.255.255.248");
        Util.VEC_NETMASK.add("255.255.255.252");
        Util.VEC_NETMASK.add("255.255.255.255");
	}

    static String verticalStringStyle = "<p align=\"center\" style=\"margin-top: -4; margin-bottom: -4\"><font face=\"Courier\" size=\"2\">";
    static Util myself		= null;
    private static IGuiAdapter guiAdapter	= null;
    private static DataAdapter dataAdapter	= null;
    private static JFrame mainFrame = null;

    /**
     * Constructor
     */
    public Util() {
        // Only the first instance is kept as the shared instance used for resource lookup.
        if (myself == null) myself = this;
    }
    /**
     * May need DataAdapter to be set explicitly to guarantee not null
     */
    protected static void setGA(IGuiAdapter ga) { guiAdapter = ga; }
    /**
     * Registering the default adapter also files it under its own name, so getDataAdapter finds it
     * too.
     */
    protected static void setDA(DataAdapter da) { dataAdapter = da; if (da != null) setDataAdapter(da.getName(), da); }
    public static IGuiAdapter getGA()	{ return guiAdapter; }
    public static DataAdapter getDA()	{ return dataAdapter; }
    public static void setDataAdapter(String name, DataAdapter da)	{ daList.put(name, da); }
    public static DataAdapter getDataAdapter(String name)			{
        if (daList.get(name) == null) return null;
        return daList.get(name);
    }
    public static void removeDataAdapter(String name) {
        if (daList.get(name) != null) daList.remove(name);
    }

    /**
     * Get main GUI window
     */
    public static JFrame getMainWindow() { return mainFrame; }
    /**
     * Complain about virtual api error from "da"
     */
    public static void complainVAError(DataAdapter da, String errSrc, String altSrc) {
        if (errSrc == null) errSrc	= altSrc;
        String errCnt = da.getLastErrorMessage();
        Logger.loglnAndPrintln(errSrc + (errCnt == null ? "" : (". LastErrorMessage: " + errCnt)));
        if (!complaint) return;
        // Long adapter messages are cut to 130 characters for the dialog. If a blank falls after
        // character 100 the cut moves back to that blank and "..." is added; otherwise the hard
        // 130-character cut stays, without "...". The full text is already in the log above.
        if (errCnt != null && errCnt.length() > 130) {
            errCnt	= errCnt.substring(0, 130);
            int pos1	= errCnt.lastIndexOf(' ');
            if (pos1 > 100) errCnt	= errCnt.substring(0, pos1) + "...";
        }
        Util.getGA().showMsg(0, 0, errSrc, errCnt);
    }
    /**
     * Complain about virtual api error from the default (main) DA
     */
    public static void complainVAError(String errSrc, String altSrc) {
        // When complaining is off, even the log line is skipped, unlike the overload taking a DA,
        // which always logs.
        if (!complaint) return;
        Util.complainVAError(Util.getDA(), errSrc, altSrc);
    }
    /**
     * General error complaint
     */
    public static void complainError(String errMsg, Exception ex) {
        String errCnt = (ex != null && ex.getMessage() != null ? ex.getMessage() : null);
        // An exception without a message shows nothing at all.
        if (errCnt == null) return;
        // Messages over 120 characters are shown as their first 120 characters plus "...".
        if (errCnt.length() > 120) errCnt = errCnt.substring(0, 120) + "...";
        Util.getGA().showMsg(0, 0, errMsg, errCnt);
    }
    public static void complainError(String errCnt) {
        if (errCnt.length() > 120) errCnt = errCnt.substring(0, 120) + "...";
        Util.getGA().showMsg(0, 0, errCnt, null);
    }
    /**
     * Get user specified timeout in milli-seconds
     * System.setProperty("timeout", "120000");
     */
    public static int getTimeout(String property) {
        String tm = System.getProperty(property);
        // Values shorter than two characters after trimming are ignored, and the default of 60000
        // ms is used. Unparsable values also fall back to 60000.
        if (tm == null || tm.trim().length() < 2) return 60000;
        return Converter.stringToInt(tm, 60000);
    }
    /**
     * Post a warning message to a running thread
     */
    public static void post2ndThreadWarningMessage(final int msgType, final String msg, int delay) {
        // only one pending message at a time
        if (timer != null) return;
        // This is a Swing timer, so showMsg runs on the event dispatch thread even when called
        // from a worker thread. The timer field is cleared inside the callback to allow the next
        // post.
        timer = new javax.swing.Timer(delay, new ActionListener() { public void actionPerformed(ActionEvent e) {
            timer.removeActionListener(this);
            Util.getGA().showMsg(msgType, 0, msg, null);
            timer = null;
        }});
        // The timer fires once only.
        timer.setRepeats(false);
        timer.start();
    }
    /**
     * Get wait cursor counter
     */
    public static synchronized int getWaitCursorCount() { return Util.waitCount; }
    public static void clearWaitCursorState() {
        // Forcing the count to 1 makes the following disable reach 0 and hide the glass pane,
        // whatever nesting was outstanding.
        Util.resetWaitCursorCount(1);
        Util.setWaitCursor(false);
    }
    public static void setWaitCursorInfinitely() {
        // Resetting to 0 makes this enable the 0→1 transition that shows the cursor. The count is
        // then raised to 32767 so that ordinary enable/disable pairs cannot bring it back to 0.
        // Only clearWaitCursorState ends this state.
        Util.resetWaitCursorCount(0);
        Util.setWaitCursor(true);
        Util.resetWaitCursorCount(32767);
    }
    private static synchronized void resetWaitCursorCount(int newCount) {
        Util.waitCount = newCount;
    }
    private static synchronized void addWaitCursorCount(int deltaCount) {
        Util.waitCount += deltaCount;
    }
    /**
     * The method is synchronized on the class, like the count accessors, so concurrent callers
     * cannot interleave the increment and the transition test.
     */
    public static synchronized void setWaitCursor(boolean enable) {
        JFrame mainFrame = Util.getMainWindow();
        if (mainFrame == null) return;
        // The counter never goes below zero; an extra disable is ignored.
        if (Util.getWaitCursorCount() == 0 && !enable) return;
        Util.addWaitCursorCount(enable ? 1 : -1);
        // Nested waits are counted, and only the outermost transition changes the glass pane. The
        // 0→1 step shows the wait cursor and the 1→0 step restores it, so every
        // setWaitCursor(true) needs a matching false.
        if ((enable &&  Util.getWaitCursorCount() == 1) ||
            (!enable && Util.getWaitCursorCount() == 0)) {
            // The glass pane is made visible so that it receives the mouse and shows the wait
            // cursor over the whole frame, blocking clicks beneath it.
            Component gp = Util.getMainWindow().getGlassPane();
            if (gp == null) {
                Logger.loglnAndPrintln("null glass pane in Util.setWaitCursor");
                return;
            }
            if (enable) {
                gp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                gp.setVisible(true);

                Util.getGA().writeStatusBar(2, "Wait...", Util.iconWait);
            } else {
                gp.setCursor(Cursor.getDefaultCursor());
                gp.setVisible(false);
                Util.getGA().writeStatusBar(2, "Ready", null);
            }
        }
    }
    public static void setComponentWaitCursor(Component comp, boolean enable) {
        // A window or panel implementing IWaitCursor handles its own wait cursor. Only components
        // outside any such ancestor use the global counter.
        Container ans = SwingUtilities.getAncestorOfClass(IWaitCursor.class, comp);
        if (ans != null) ((IWaitCursor)ans).setWaitCursor(enable);
        else Util.setWaitCursor(enable);
    }
    /**
     * Page layout specification
     */
    public static PageFormat getPageLayout() {
        // Built lazily once: default paper with a 36-point margin, which is half an inch at 72
        // points per inch, on every side, in landscape. For a 612x792 page the imageable area is
        // 540x720.
        if (pageFormat == null) {
            PrinterJob pj = PrinterJob.getPrinterJob();
            pageFormat = pj.defaultPage();
            Paper paper = new Paper();
            double margin = 36;
            paper.setImageableArea(margin, margin, pageFormat.getWidth() - 2 * margin, pageFormat.getHeight() - 2 * margin);
            pageFormat.setPaper(paper);
            pageFormat.setOrientation(PageFormat.LANDSCAPE);
        }
        return pageFormat;
    }
    public static void setPageLayout(PageFormat pf) {
        pageFormat = pf;
    }
    public static void setPageLayout() {
        Thread printRunner = new Thread() { public void run() {
            PrinterJob pj = PrinterJob.getPrinterJob();
            // The page dialog blocks, so it runs off the calling thread. The result replaces the
            // shared layout. PrinterJob.pageDialog returns the passed format unchanged if the user
            // cancels.
            pageFormat = pj.pageDialog(Util.getPageLayout());
        }};
        printRunner.setPriority(Thread.MAX_PRIORITY);
        printRunner.start();
    }

    /**
     * Print components reside in a IPrintable context
     */
    public static void print(final Printable src) {
        // Printing runs on its own thread so that the dialog and the print job do not block the
        // caller.
        Thread printRunner = new Thread() { public void run() {
            PrinterJob pj = PrinterJob.getPrinterJob();
            if (Util.getPageLayout() != null) pj.setPrintable(src, Util.getPageLayout());
            else pj.setPrintable(src);
            if (pj.printDialog()) {
                try {
                    Util.setWaitCursor(true);
                    Logger.loglnAndPrintln("Printing \"" + (src instanceof IPrintable ?
                        ((IPrintable)src).getPrintTitle() : "") + "\" ...");
                    // The wait cursor enabled above is switched off in the finally block, even if
                    // print throws.
                    pj.print();
                    Util.getMainWindow().toFront();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Util.complainError("Printing fail.", ex);
                } finally {
                    Util.setWaitCursor(false);
                }
            }
        }};
        printRunner.setPriority(Thread.MAX_PRIORITY);
        printRunner.start();
    }
    /**
     * Execute a virtual api's query command
     */
    public static DataSet query(String nodeId, String cmd, String arg, String errSrc) {
        return Util.query(Util.getDA(), nodeId, cmd, arg, null, errSrc);
    }
    /**
     * Execute a virtual api's query command
     */
    public static DataSet query(DataAdapter da, String nodeId, String cmd, String arg, String errSrc) {
        return Util.query(da, nodeId, cmd, arg, null, errSrc);
    }
    /**
     * Execute a virtual api's query command
     */
    public static DataSet query(String nodeId, String cmd, String arg, String qualifier, String errSrc) {
        return Util.query(Util.getDA(), nodeId, cmd, arg, qualifier, errSrc);
    }
    /**
     * Execute a virtual api's query command
     */
    public static DataSet query(DataAdapter da, String nodeId, String cmd, String arg, String qualifier, String errSrc) {
        return Util.query(da, nodeId, cmd, arg, qualifier, null, null, null, errSrc);
    }
    /**
     * Execute a virtual api's query command
     */
    public static DataSet query(DataAdapter da, String nodeId, String cmd, String arg, String qualifier,
                                DataSet cmdDs, String updateId, String timeout, String errSrc)
    {
        // The main window must already be set, or this throws a NullPointerException before the
        // try block.
        Util.getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        DataSet ds = null;
        MgmtCommandEvent.Response resp = null;
        try {
            Logger.loglnAndPrintln("Query statement(da=" + da.getName() + ", node=" + nodeId + "): " + cmd + " " + arg + " " + (qualifier == null ? "" : qualifier) + ' ' + timeout);
            resp = da.sendCmdReq(nodeId, cmd, arg, cmdDs, updateId, qualifier, timeout);
            String msgRmo = null;
            int msgType = 0;
            // There are three outcomes. A null response gives an error message. A response without
            // an exception gives a DataSet, which is empty rather than null when no attributes
            // came back. An exception gives its user message, or else the exception text, with
            // message type 1.
            if (resp == null) {
                msgRmo = "DA.sendCmdReq() returns null MgmtCommandEvent.Response.";
            } else if (resp.getException() == null) {
                ds = resp.getAttrSet() != null ? resp.getAttrSet() : new DataSet();
            } else {
                msgType = 1;
                msgRmo = resp.getUserMessage() != null ? resp.getUserMessage() : resp.getException().getMessage();
            }
            if (msgRmo != null) {
                Util.getMainWindow().setCursor(Cursor.getDefaultCursor());
                Logger.loglnAndPrintln("Util.query() fail: " + msgRmo);
                // The user dialog honours the global complaint flag; the log line is always
                // written.
                if (Util.complaint) Util.getGA().showMsg(msgType, 0, "Querying CPS object fail.", msgRmo);
                return null;
            }
        } catch (Exception e) {
            Util.complainVAError(da, errSrc, "Executing query command fail.");
        }
        Util.getMainWindow().setCursor(Cursor.getDefaultCursor());
        return ds;
    }

    /**
     * Set attribute data
     * @param nodeId VA id
     * @param qualifier Subtree qualifier
     * @param ds Data
     * @param commit Whether to commit config
     * @return true iff successful
     */
    public static boolean setAttributeData(DataAdapter da, String nodeId, String qualifier, DataSet ds, boolean commit) {
        // An empty DataSet or a missing adapter counts as success without contacting the device.
        if (ds.size() < 1 || da == null) return true; // trivial one...
        // Steps run in order, and each step runs only if the one before succeeded: mode 1, set
        // attributes, then mode 3 when committing.
        boolean isOK = da.setConfigMode(nodeId, qualifier, 1);
        if (isOK) isOK = da.configSetAttr(nodeId, ds, 2);
        if (isOK && commit) isOK = da.setConfigMode(nodeId, qualifier, 3);
		// On a failed commit path, mode 4 is sent only if a config session is actually open, so a
		// failure at the first step does not send it to a node that never started.
		if (!isOK && commit && da.isConfigStarted(nodeId)) da.setConfigMode(nodeId, qualifier, 4);
        if (!isOK) Util.complainVAError(da, "Setting config data fail.", null);
        return isOK;
    }
    /**
     * Set attribute data
     * @param nodeId VA id
     * @param qualifier Subtree qualifier
     * @param ds Data
     * @param commit Whether to commit config
     * @return true iff successful
     */
    public static boolean setAttributeData(String nodeId, String qualifier, DataSet ds, boolean commit) {
        return Util.setAttributeData(Util.getDA(), nodeId, qualifier, ds, commit);
    }
    /**
     * Add table data
     * @param nodeId VA id
     * @param qualifier Index qualifier
     * @param indPair Index
     * @param colValue Data
     * @return true iff successful
     */
    public static boolean addUpdateTableData(String nodeId, String qualifier, DataSet indPair, DataSet colValue) {
        return Util.updateTableData(0, nodeId, qualifier, indPair, colValue);
    }
    /**
     * Add table data
     * @param nodeId VA id
     * @param qualifier Index qualifier
     * @param indPair Index
     * @param colValue Data
     * @param commit Whether to commit config
     * @return true iff successful
     */
    public static boolean addUpdateTableData(DataAdapter da, String nodeId, String qualifier, DataSet indPair, DataSet colValue, boolean commit) {
        return Util.updateTableData(da, 0, nodeId, qualifier, indPair, colValue, commit);
    }
    /**
     * Remove table data
     * @param nodeId VA id
     * @param qualifier Index qualifier
     * @param indPair Index
     * @return true iff successful
     */
    public static boolean removeTableData(String nodeId, String qualifier, DataSet indPair) {
        return Util.updateTableData(1, nodeId, qualifier, indPair, null);
    }
    /**
     * Remove table data
     * @param nodeId VA id
     * @param qualifier Index qualifier
     * @param indPair Index
     * @param commit Whether to commit config
     * @return true iff successful
     */
    public static boolean removeTableData(DataAdapter da, String nodeId, String qualifier, DataSet indPair, boolean commit) {
        return Util.updateTableData(da, 1, nodeId, qualifier, indPair, null, commit);
    }
    /**
     * Update table data
     * @param action 0 for add/update, 1 for remove
     * @param nodeId VA id
     * @param qualifier Index qualifier
     * @param indPair Index
     * @param colValue Data in case of ADD
     * @return true iff successful
     */
    public static boolean updateTableData(int action, String nodeId, String qualifier, DataSet indPair, DataSet colValue) {
        return Util.updateTableData(Util.getDA(), action, nodeId, qualifier, indPair, colValue, true);
    }
    /**
     * Update table data
     * @param action 0 for add/update, 1 for remove
     * @param nodeId VA id
     * @param qualifier Index qualifier
     * @param indPair Index
     * @param colValue Data in case of ADD
     * @param commit Whether to commit config
     * @return true iff successful
     */
    public static boolean updateTableData(DataAdapter da, int action, String nodeId, String qualifier,
                                  DataSet indPair, DataSet colValue, boolean commit)
    {
        if (da == null) {
            Util.complainVAError("Data Adapter = null.", null);
            return false;
        }
        // An empty index set is treated as success. The null-adapter check comes first so that a
        // missing adapter is still reported.
        if (indPair.size() < 1) return true; // trivial one...

        boolean isOK = da.setConfigMode(nodeId, qualifier, 1);
        // Action 0 adds or updates using colValue; action 1 removes and passes a null colValue.
        if (isOK) isOK = da.configTable(nodeId, indPair, action, colValue, 2);
        if (isOK && commit) isOK = da.setConfigMode(nodeId, qualifier, 3);
		if (!isOK && commit && da.isConfigStarted(nodeId)) da.setConfigMode(nodeId, qualifier, 4);
        if (!isOK) Util.complainVAError(da, "Updating config data fail.", null);
        return isOK;
    }
    /**
     * Run a command inside a config session of "configWho" on the default DA
     */
    public static boolean configCommand(String nodeId, String configWho, String cmd, String arg, String err1) {
        return Util.configCommand(Util.getDA(), nodeId, configWho, cmd, arg, err1);
    }
    /**
     * Run a command inside a config session of "configWho"
     * @return true iff successful
     */
    public static boolean configCommand(DataAdapter da, String nodeId, String configWho, String cmd, String arg, String err1) {
        if (da == null) return false;
        // The command runs only if entering the config context succeeded. "config-exit" is always
        // sent afterwards, whether or not either step failed.
        DataSet goOn = Util.query(da, nodeId, "config", configWho, null);
        if (goOn != null) goOn = Util.query(da, nodeId, cmd, arg, null);
        if (goOn == null) Util.getGA().showMsg(0, 0, (err1 == null ? "" : err1 + " ") + da.getLastErrorMessage(), null);
        Util.query(da, nodeId, "config-exit", null, null);
        return goOn != null;
    }
    /**
     * Execute a command on the default DA
     */
    public static boolean execCommand(String nodeId, String cmd, String arg, boolean complain) {
        return Util.execCommand(Util.getDA(), nodeId, cmd, arg, complain);
    }
    /**
     * Execute a command; "complain" controls whether failures are reported to the user
     */
    public static boolean execCommand(DataAdapter da, String nodeId, String cmd, String arg, boolean complain) {
        // The global complaint flag is switched for the duration of the query and then forced back
        // to true, not restored to its earlier value. Other threads querying meanwhile see the
        // changed flag.
        complaint = complain;
        DataSet isOK = Util.query(da, nodeId, cmd, arg, null, "Executing command fail.");
        complaint = true;
        return isOK != null;
    }
    public static boolean startConfig(String nodeId, String arg, String qualifier) {
        return Util.startConfig(Util.getDA(), nodeId, arg, qualifier);
    }
    /**
     * Start config unless it is already started
     */
    public static boolean startConfig(DataAdapter da, String nodeId, String arg, String qualifier) {
        // If a session is already open this returns true without starting another, so nested
        // callers share the outer session.
        if (da.isConfigStarted(nodeId)) {
            Logger.loglnAndPrintln(da.getName() + " startConfig() doing nothing: the config already started.");
            return true;
        }
        if (da.setConfigMode(nodeId, arg, qualifier, 1)) return true;
        return false;
    }
    public static boolean commitConfig(String nodeId, String arg, String qualifier) {
        return Util.commitConfig(Util.getDA(), nodeId, arg, qualifier);
    }
    /**
     * Commit a started config; aborts it on failure
     */
    public static boolean commitConfig(DataAdapter da, String nodeId, String arg, String qualifier) {
        // A null qualifier fails here, unlike startConfig, which accepts one.
        if (da == null || nodeId == null || qualifier == null) return false;
        // With no open session there is nothing to commit, and this counts as success.
        if (!da.isConfigStarted(nodeId)) return true;
        if (da.setConfigMode(nodeId, arg, qualifier, 3)) return true;
        // A failed commit is followed by mode 4 before the error is reported.
        da.setConfigMode(nodeId, arg, qualifier, 4);
        String errMsg = da.getName() + " - Fail to commit-config: nodeId = " + nodeId + ", arg = " + arg
            + ", qualifier = " + qualifier + ". ";
        Util.complainVAError(da, errMsg, null);
        return false;
    }
    /**
     * Get Name of the object thru query of an id
     * @param id VA id
     * @param verTag Version tag
     * @param qualifier Any relative id
     * @return Human-readable name of the id
     */
    public static String getNameFromId(String id, String verTag, String qualifier) {
        try {
            final String NAME = "name";
            String modelId = id;
            String name;
            // A version tag longer than one character reads the "name" attribute from the stored
            // config. Otherwise the adapter resolves the id, with the qualifier applied, to a
            // name.
            if (verTag != null && verTag.length() > 1) {
                DataSet ds = Util.query(id, "show config", verTag + ' ' + NAME, qualifier, "Retrieving name fail.");
                name = ds == null || ds.get(NAME) == null ? null : ds.get(NAME).toString();
            } else {
                if (qualifier != null) modelId	= Util.getDA().getRmoId(modelId, qualifier);
                name	= Util.getDA().idToNameQuery(modelId);
            }
            // The last "/" segment of the qualifier is the fallback display name.
            if (name == null || name.length() < 1)
                name= StringUtil.getLastStrPart(qualifier, "/");
            return name;
        } catch (Exception ex) {
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return StringUtil.getLastStrPart(qualifier, "/");
        }
    }
    /**
     * Get display Name of the object thru query of a qualifier; the part before the first blank is dropped
     * @param id VA id
     * @param qualifier Any relative id
     * @return Human-readable name of the id
     */
    public static String getFullNameFromId(String id, String qualifier) {
        try {
            if (qualifier != null) id	= Util.getDA().getRmoId(id, qualifier);
            String name	= Util.getDA().idToDisplayNameQuery(id);
			int pos		= name.indexOf(' ');
			if (pos > 0) name	= name.substring(pos + 1);
            if (name == null || name.length() < 1)
                name= StringUtil.getLastStrPart(qualifier, "/");
            return name;
        } catch (Exception ex) {
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return StringUtil.getLastStrPart(qualifier, "/");
        }
    }
    /**
     * Get Name of the object thru query of a qualifier
     * @param id VA id
     * @param qualifier Any relative id; null implies id
     * @return Human-readable name of the id
     */
    public static String getNameFromId(String id, String qualifier) {
        try {
            if (qualifier != null) id	= Util.getDA().getRmoId(id, qualifier);
            String name	= Util.getDA().idToNameQuery(id);
            if (name == null || name.length() < 1)
                name= StringUtil.getLastStrPart(qualifier == null ? id : qualifier, "/");
            return name;
        } catch (Exception ex) {
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return StringUtil.getLastStrPart(qualifier, "/");
        }
    }
    /**
     * Get index-ed id by querying the sub-qualifier
     * @param id VA id
     * @param qualifier New sub-qualifier; full qualifier based on id=VA is also accepted
     * @return Full id of the id/qualifier
     */
    public static String getRmoId(String id, String qualifier) {
        try {
            return Util.getDA().getRmoId(id, qualifier);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }
    /**
     * Generate an HTML formatted Tool tip text based on the "tip" given,
     * where the delimiter in the tip is "/".
     */
    public static String getHtmlToolTip(String tip) {
        return Util.getHtmlToolTip(tip, SwingConstants.CENTER);
    }
    /**
     * Generate an HTML formatted Tool tip text based on the "tip" given
     */
    public static String getHtmlToolTip(String tip, int alignment) {
        String align = alignment == SwingConstants.LEFT ? "left" :
                       alignment == SwingConstants.RIGHT ? "right" : "center";
        // Only tips containing "/" after the first character and longer than five characters are
        // converted. Each "/" becomes a line break, so "Port/Speed/Duplex" becomes three lines.
        if (tip.indexOf("/") > 0 && tip.length() > 5) {
            String html = "<html><body align=\"" + align + "\"><font face=\"Arial\" size=-1>";
            int pos;
            while ((pos = tip.indexOf("/")) > 0) {
                html += "&nbsp;" + tip.substring(0, pos).trim() + "&nbsp;<br>";
                tip	= tip.substring(pos + 1);
            }
            html += "&nbsp;" + tip + "</font></body>";
            return html;
        }
        return tip;
    }
    public static String stringToVerticalString(String str) {
        if (str == null || str.length() < 1) return "";
        String s = "<html>";
        for (int v = 0; v < str.length(); v++) {
            // Each character becomes its own centred paragraph, and the negative margins close the
            // gaps between them so that the text reads top to bottom.
            s += verticalStringStyle + str.charAt(v) + "</p>";
        }
        s += "</html>";
        return s;
    }
    /**
     * Make a component appear in the center of the parent component
     * @param theComp
     * @param relComp
     */
    public static void centerWindow(Component theComp, Component relComp)
    {
        Dimension dwSize = theComp.getSize();
        // A component not yet sized cannot be centred and is left where it is.
        if (dwSize.width < 1 || dwSize.height < 1) {
            return;
        }
        Dimension bwSize = null;
        if (relComp != null) {
            bwSize = relComp.getSize();
        } else {
            bwSize = Toolkit.getDefaultToolkit().getScreenSize();
        }
        if (bwSize.width < 2 || bwSize.height < 2) {
            return;
        }

        // The component is centred on the reference size, or on the screen when the reference is
        // null, then lifted 40 pixels. The coordinates are absolute and are not offset by
        // relComp's location.
        theComp.setLocation(
            (bwSize.width  - dwSize.width ) / 2,
            (bwSize.height - dwSize.height) / 2 - 40);
    }

    /**
     * Adjust position of a window so that it is
     * displayed within the screen.
     * @param wnd
     */
	public static void adjustWindowInScreen(Component wnd) {
		Rectangle rect	 = wnd.getBounds();
		Dimension size   = Toolkit.getDefaultToolkit().getScreenSize();
		// The window is pulled back inside the right and bottom screen edges first. The left and
		// top clamps then win when the window is larger than the screen.
		if (rect.x + rect.width > size.width)
			rect.x = size.width - rect.width;
		if (rect.y + rect.height > size.height)
			rect.y = size.height - rect.height;
		if (rect.x < 0) rect.x	= 0;
		if (rect.y < 0) rect.y	= 0;
		wnd.setBounds(rect);
	}
    
	/**
	 * Persist object thru DA and file
	 * @param section Section name
	 * @param item Item name
	 * @param obj Object to be serialized
	 */
	public static void saveUserPersistData(String section, String item, Serializable obj) {
		// Blanks are replaced with "_" and section and item are joined without a separator, so "My
		// Sec"+"Col W" becomes "My_SecCol_W".
		String profName	= section.replace(' ', '_') + item.replace(' ', '_');
		// The adapter copy is written only when the system property is "true". The local file
		// under the hub directory is always written, and a failure there is silently ignored.
		if ("true".equals(System.getProperty("inkra.ems.save.persistency.to.cps"))
			&& Util.getDA() != null)
		{
			Logger.loglnAndPrintln("saveUserPersistData: DA = " + Util.getDA().getName() + ", userHome = " + Util.getDA().getUserHome() + ", profName = " + profName + ", data = " + obj.toString());
			Util.getDA().saveUserProfile(profName, obj);
		}
		Logger.loglnAndPrintln("saveUserPersistData: drive = " + Logger.getHubDir() + ", profName = " + profName + ", data = " + obj.toString());
		try {
			FileUtil.writeToFile(Logger.getHubDir() + File.separator + profName, obj, true);
		} catch (Exception ex) {
			return;
		}
	}
	
    /**
     * Get copied (of cut) data
     */
    public static NodeData getCopyData() { return Util.nodeCopy; }
    /**
     * Set copied (might be cut) data
     * @param nodeData
     */
    public static void setCopyData(NodeData nodeData)   { Util.nodeCopy = nodeData; }

	/**
	 * Swap objects
	 * @param arrObj
	 * @param i
	 * @param j
	 */
	public static void swapObject(Object[] arrObj, int i, int j) {
		// An index beyond the end makes this a silent no-op.
		if (arrObj == null || i >= arrObj.length || j >= arrObj.length) return;
		Object obj	= arrObj[i];
		arrObj[i]	= arrObj[j];
		arrObj[j]	= obj;
	}
	/**
	 * Swap objects
	 * @param arrObj
	 * @param i
	 * @param j
	 */
	public static void swapObject(boolean[] arrObj, int i, int j) {
		if (arrObj == null || i >= arrObj.length || j >= arrObj.length) return;
		boolean obj	= arrObj[i];
		arrObj[i]	= arrObj[j];
		arrObj[j]	= obj;
	}
	/**
	 * Swap objects in a Vector
	 * @param vec
	 * @param i
	 * @param j
	 */
	public static void swapObject(Vector<Object> vec, int i, int j) {
		if (vec == null || i >= vec.size() || j >= vec.size()) return;
		Object obj	= vec.get(i);
		vec.setElementAt(vec.get(j), i);
		vec.setElementAt(obj, j);
	}
	/**
	 * Get resource as a URL objec given a path/file name
	 * @param type Indicates images, etc
	 * @param resName
	 * @return
	 */
	public static URL getResourceName(String type, String resName) {
		// Static icon fields call this during class initialisation, so the instance is created
		// lazily here.
		if (Util.myself == null) Util.myself	= new Util();
		final String ME	= ".me.";
		// Resources are located relative to the package prefix ending in ".me." of this class's
		// name. For example, type "images" with "wait.gif" maps to
		// "/com/cisco/nm/dcm/app/me/images/wait.gif".
		String path	= Util.myself.getClass().getName();
		int pos		= path.lastIndexOf(ME);
		path 		= path.substring(0, pos + ME.length()) + type + ".";
		path 		= "/" + path.replace('.', '/') + resName;
		URL ret		= Util.myself.getClass().getResource(path);
		// A missing resource is logged and null is returned. new ImageIcon with a null URL then
		// throws.
		if (ret == null) Logger.loglnAndPrintln("The resource: \"" + path + "\" does not exist!!");
		return ret;
	}


    /**
     * Read the text content of a resource
     * @param resURL
     * @return The content of the text file represent by resURL
     */
    public static String getTextResource(URL resURL) {
        InputStream is = null;
        try {
            is = resURL.openStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String text = "";
            // Line terminators are normalised to "\n", and a final newline is always appended. The
            // default charset is used.
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                text += line + '\n';
            return text;

        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.loglnAndPrintln("getTextResource fail: " + ex.getMessage());
            return null;
        } finally {
            if (is != null) try { is.close(); } catch (Exception ignore) { }
        }
    }
    /**
     * Get dimension of a string text object based on the font of a Component
     */
    public static Dimension getTextSize(String text, Component comp) {
        if (text == null || text.length() < 1 || comp == null) return new Dimension(0, 0);
        FontMetrics fm  = comp.getFontMetrics(comp.getFont());
        // getGraphics returns null for a component that is not displayable; the bounds then come
        // from the font metrics alone.
        Rectangle2D rect= fm.getStringBounds(text, comp.getGraphics());
        return new Dimension((int)rect.getWidth(), (int)rect.getHeight());
    }

    /**
     * Create unique ID based on the "seed" and "noDigits+1"
     * @param seed Base of the id
     * @param noDigits Minimum number of digits for ID; may be 0
     * @param stripSeed True to strip off digits on seed tail, if available, before generate the id
     * @param list JList where items are checked to be duplicate among items
     * @return Unique ID with minimum digit number
     */
    public static String createUniqueId(String seed, int noDigits, boolean stripSeed, JList list) {
        // The list model must be a DefaultListModel, or the cast throws.
        DefaultListModel lModel = (DefaultListModel)list.getModel();
        Vector<String> vecName = new Vector<String>();
        for (int v = 0; v < lModel.size(); v++)
            vecName.add(lModel.get(v).toString());
        return Util.createUniqueId(seed, noDigits, stripSeed, vecName);
    }
    /**
     * Create unique ID based on the "seed" and "noDigits+1"
     * @param seed Base of the ID
     * @param noDigits Minimum number of digits for the ID; may be 0
     * @param stripSeed True to strip off digits on seed tail, if available, before generate the ID
     * @param idArr Array where entries are checked to be duplicate among them
     * @return Unique ID with minimum digit number
     */
    public static String createUniqueId(String seed, int noDigits, boolean stripSeed, Object[] idArr) {
        Vector idList = new Vector();
        for (int i = 0; idArr != null && i < idArr.length; i++)
            if (idArr[i] != null) idList.add(idArr[i].toString());
        return Util.createUniqueId(seed, noDigits, stripSeed, idList);
    }
    public static String convertMmNameToMmId(String mmName) {
        String mmId = mmName.replace(' ', '_'); // blank char in id is prohibited
        mmId = mmId.replace('#', '_');
        mmId = mmId.replace('@', '_');
        mmId = mmId.replace('.', '-');
        String weirdo = "";
        return mmId.startsWith(weirdo) ? mmId : weirdo + mmId;
    }
    /**
     * Create unique ID based on the "seed" and "noDigits+1"
     * @param seed Base of the ID
     * @param noDigits Minimum number of digits for the ID; may be 0
     * @param stripSeed True to strip off digits on seed tail, if available, before generate the id
     * @param idList List where entries are checked to be duplicate among them
     * @return Unique ID with minimum digit number
     */
    public static String createUniqueId(String seed, int noDigits, boolean stripSeed, Vector idList) {
        if (seed == null || seed.length() < 1) seed	= "";
        if (stripSeed) {
            // Trailing digits are stripped from the seed, so "port12" becomes "port". A seed made
            // only of digits becomes "".
            int pos = seed.length();
            while (pos > 0) {
                char ch = seed.charAt(pos - 1);
                if (ch < '0' || ch > '9') break;
                pos--;
            }
            seed = pos <= 0 ? "" : seed.substring(0, pos);
        }
        // With no digit minimum, the bare seed is returned when it is free. Otherwise numbering
        // starts at 1.
        if (noDigits == 0 && !idList.contains(seed)) return seed;

        int suffix = 0;
        String suf, id = "";
        do {
            // The suffix is left-padded with zeros to noDigits. For example, seed "vlan" with
            // noDigits 3 and "vlan001" taken gives "vlan002".
            suf = String.valueOf(++suffix);
            while (suf.length() < noDigits) suf = "0" + suf;
            id = seed + suf;
        } while (idList.contains(id));
        return id;
    }
    /**
     * Create timely string for the file name body
     * @return
     */
    public static String createTimelyFileNameBody() {
        // Underscores replace colons in the time part so that the result can be used in file
        // names.
        SimpleDateFormat formatter	= new SimpleDateFormat ("yyyy-MM-dd HH_mm_ss");
        return formatter.format(new Date());
    }
    /**
     * Create date string for the file name body
     * @return
     */
    public static String createDateFileNameBody() {
        SimpleDateFormat formatter	= new SimpleDateFormat ("yyyyMMdd");
        return formatter.format(new Date());
    }
    /**
     * Create string for the file name body given a certain date
     * @return
     */
    public static String createDateFileNameBody(Date date)	{
        SimpleDateFormat formatter	= new SimpleDateFormat ("yyyyMMdd");
        return formatter.format(date);
    }
    /**
     * Load bean view based on the class name
     * @param className Class name of the bean object; descendant of JComponent
     * @return JComponent view of the bean; null for fail
     */
    public static JComponent loadBeanView(String className) {
        try {
            BeanLoader beanLoader = new BeanLoader();
            // default to DefaultPanelBean
            if (className == null)
                className = "com.cisco.nm.dcm.app.me.library.api.DefaultPanelBean";
            Class beanClass  = beanLoader.loadClass(className);
            Logger.loglnAndPrintln("Loading bean view " +
                (beanClass == null ? "fail" : "success")
                + ": " + className);
            // The bean class needs a public no-argument constructor and must be a JComponent. Any
            // failure is shown to the user and null is returned.
            return (JComponent)beanClass.newInstance();
        } catch (Exception ex) {
            Logger.loglnAndPrintln("Loading bean error: " + ex.getMessage());
            ex.printStackTrace();
            Util.guiAdapter.showMsg(0, 0, ex.getLocalizedMessage(), null); //$NON-NLS-1$
            return null;
        }
    }
    /**
     * Create a square icon with
     * @param clr Fill color
     * @param iconW Width of icon
     * @param iconH Height of icon
     * @return A square icon of size (iconW - 1)x(iconH - 1)
     */
    public static ImageIcon createSquareIcon(Color clr, int iconW, int iconH) {
        BufferedImage dst = new BufferedImage(iconW, iconH, BufferedImage.TYPE_INT_ARGB);
        Graphics g = dst.getGraphics();
        // The image keeps the full size, but the fill is one pixel smaller in each direction. For
        // a 16x16 image, 15x15 pixels are filled and the last row and column stay transparent.
        iconW--;
        iconH--;
        Rectangle rect = new Rectangle(0, 0, iconW, iconH);
        g.setColor(clr);
        g.fillRect(rect.x, rect.y, rect.width, rect.height);
        ImageIcon icon = new ImageIcon(dst);
        return icon;
    }
    /**
     * Create cursor object
     * @param imgDir Directory for the cursor image file
     * @param imgFile Cursor image file name
     * @param center Hot spot
     * @param wishSize null for default 16x16
     * @return Cursor object
     */
    public static Cursor createCursor(String imgDir, String imgFile, Point center, Dimension wishSize) {
        ImageIcon cursorImage = new ImageIcon(Util.getResourceName(imgDir, imgFile));
        return Util.createCursor(imgFile, cursorImage, center, wishSize);
    }
    /**
     * Create cursor object given a source image
     * @param cursorName Name of cursor
     * @param srcImg Cursor image source
     * @param center Hot spot
     * @param wishSize null for default 16x16
     * @return Cursor object
     */
    public static Cursor createCursor(String cursorName, ImageIcon srcImg, Point center, Dimension wishSize) {
        if (wishSize == null) wishSize = new Dimension(16, 16);
        // The toolkit may choose a different size than requested. The source image is drawn at its
        // natural size from the top-left corner, and is not scaled to fit.
        Dimension dm = Toolkit.getDefaultToolkit().getBestCursorSize(wishSize.width, wishSize.height);
        BufferedImage img = new BufferedImage(dm.width, dm.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = (Graphics2D)img.getGraphics();
        g.drawImage(srcImg.getImage(), 0, 0, srcImg.getImageObserver());
        return Toolkit.getDefaultToolkit().createCustomCursor(img, center, cursorName);
    }

    /**
     *  Get color object based on a color name
     */
    public static Color getColor(String name) {
        // Null or names shorter than three characters give white. An unknown name without a comma
        // gives red.
        if (name == null || name.length() < 3) return Color.white;

        if (name.indexOf(",") < 0) {
            if (name.compareToIgnoreCase("black") == 0)         return Color.black;
            if (name.compareToIgnoreCase("cyan") == 0)          return Color.cyan;
            if (name.compareToIgnoreCase("darkGray") == 0)      return Color.darkGray;
            if (name.compareToIgnoreCase("gray") == 0)          return Color.gray;
            if (name.compareToIgnoreCase("green") == 0)         return Color.green;
            if (name.compareToIgnoreCase("blue") == 0)          return Color.blue;
            if (name.compareToIgnoreCase("lightGray") == 0)     return Color.lightGray;
            if (name.compareToIgnoreCase("magenta") == 0)       return Color.magenta;
            if (name.compareToIgnoreCase("orange") == 0)        return Color.orange;
            if (name.compareToIgnoreCase("pink") == 0)          return Color.pink;
            if (name.compareToIgnoreCase("red") == 0)           return Color.red;
            if (name.compareToIgnoreCase("white") == 0)         return Color.white;
            if (name.compareToIgnoreCase("yellow") == 0)        return Color.yellow;
            if (name.compareToIgnoreCase("Info") == 0)          return SystemColor.info;
            if (name.compareToIgnoreCase("control") == 0)       return SystemColor.control;
            if (name.compareToIgnoreCase("desktop") == 0)       return SystemColor.desktop;

            return Color.red;
        }
        // Color defined by 3 int's
        int red = -1;
        int green = -1;
        int blue = -1;
        StringTokenizer tok = new StringTokenizer(name, ",");
        if (tok.hasMoreTokens()) red	= Converter.stringToInt(tok.nextToken().trim(), red);
        if (tok.hasMoreTokens()) green	= Converter.stringToInt(tok.nextToken().trim(), green);
        if (tok.hasMoreTokens()) blue	= Converter.stringToInt(tok.nextToken().trim(), blue);

        // Parts above 255 make the Color constructor throw.
        return red < 0 || green < 0 || blue < 0 ? Color.white : new Color(red, green, blue);
    }
    /**
     *  Get name of color object
     */
    public static String getColorName(Color clr) {
        if (clr == null) return "";
        // System colours are checked first, so a named colour equal to a system colour maps to the
        // system name. Unnamed colours fall back to Color.toString, which getColor does not parse
        // back.
        if (SystemColor.info.equals(clr))			return "Info";
        if (SystemColor.control.equals(clr))		return "control";
        if (SystemColor.desktop.equals(clr))		return "desktop";
        if (Color.black.equals(clr))                return "black";
        if (Color.cyan.equals(clr))                 return "cyan";
        if (Color.darkGray.equals(clr))             return "darkGray";
        if (Color.gray.equals(clr))                 return "gray";
        if (Color.green.equals(clr))                return "green";
        if (Color.blue.equals(clr))                 return "blue";
        if (Color.lightGray.equals(clr))            return "lightGray";
        if (Color.magenta.equals(clr))              return "magenta";
        if (Color.orange.equals(clr))               return "orange";
        if (Color.pink.equals(clr))                 return "pink";
        if (Color.red.equals(clr))                  return "red";
        if (Color.white.equals(clr))                return "white";
        if (Color.yellow.equals(clr))               return "yellow";
        return clr.toString();
    }
    /**
     * Append menu items from one JMenu to another JPopupMenu, but not inc. sub-menu
     * @param srcMenu Menu source
     * @param pMenu	 Popup menu destination
     * @param copySeparator True for separator items copied also
     * @return The associated JPopupMenu
     */
    public static JPopupMenu appendToPopupMenu(JMenu srcMenu, JPopupMenu pMenu, boolean copySeparator) {
        Component[] miArr = srcMenu.getMenuComponents();
        boolean isLastOneSeparator = false;
        for (int i = 0; i < miArr.length; i++) {
            if (miArr[i] instanceof JPopupMenu.Separator) {
                // Consecutive separators collapse to one, and disabled items are skipped, so
                // separators do not pile up around removed items.
                if (copySeparator && !isLastOneSeparator) {
                    pMenu.addSeparator();
                    isLastOneSeparator = true;
                }
            } else if (miArr[i] instanceof JMenuItem) {
                JMenuItem mi = (JMenuItem)miArr[i];
                if (mi.isEnabled()) {
                    pMenu.add(Util.createMenuItem(mi));
                    isLastOneSeparator = false;
                }
            }
        }
        // Get rid of trailing separator
        if (isLastOneSeparator) pMenu.remove(pMenu.getComponentCount() - 1);
        // Returns null when nothing was copied.
        return pMenu.getComponentCount() > 0 ? pMenu : null;
    }
    public static JMenuItem createMenuItem(JMenuItem miSrc) {
        JMenuItem mi = new JMenuItem(miSrc.getText(), miSrc.getMnemonic());
        mi.setName(miSrc.getName() == null ? miSrc.getText() : miSrc.getName());
        EventListener[] ls = miSrc.getListeners(ActionListener.class);
        // Only the first action listener is shared with the copy; any others are not carried over.
        if (ls.length > 0) mi.addActionListener((ActionListener)ls[0]);
        return mi;
    }
    public static void enableMenuItems(JMenu menu, boolean enable) {
        Component[] miArr = menu.getMenuComponents();
        for (int i = 0; i < miArr.length; i++) {
            miArr[i].setEnabled(enable);
        }
    }

    /**
     * The buffer is always cleared first. The method returns true only for non-String objects,
     * whose type name is written in place of the value. A null object leaves the buffer empty and
     * returns false.
     */
    public static boolean convertData(StringBuffer data, Object ob) {
        data.delete(0, data.length());
        if (ob != null) {
            if (ob.getClass() != String.class) {
                if (ob.getClass() == Vector.class)
                    data.append(VECTOR);
                else if (ob.getClass() == DataTable.class)
                    data.append("Table");
                else if (ob.getClass() == DataSet.class)
                    data.append("DataSet");
                else
                    data.append("Unknown");
                return true;
            }
            data.append((String)ob);
        }
        return false;
    }
    /**
     * Get maximum number of rows allowed for a DataTable
     * @param dt
     * @return
     */
    public static int getMaximumDtRows(DataTable dt) {
        if (dt == null) return 0;
        String maxNoRows = dt.getTableProperty(DataTable.MAX_ROW);
        // A missing maximum, or any value containing "-1", is treated as 999 rows.
        if (maxNoRows == null || maxNoRows.indexOf("-1") >= 0) maxNoRows = "999";
        return Converter.stringToInt(maxNoRows, 999);
    }
    /**
     * Get number of entries still free for a DataTable
     * @param dt
     * @return
     */
    public static int getDtRowsFree(DataTable dt) {
        // The result is clamped at zero when the table already holds more rows than the maximum.
        int freeNo = Util.getMaximumDtRows(dt) - dt.size();
        return freeNo < 0 ? 0 : freeNo;
    }

    /**
     * Initialize editor with value
     */
    public static JComponent createEditor(MDMObject metaData, String[] attrArr, Object value,
        JLabel lbAttr, boolean isRealname, boolean isReadOnly)
    {
        if (attrArr == null || attrArr.length < 1 || attrArr[attrArr.length - 1] == null || lbAttr == null) {
            lbAttr.setText("Util.createEditor - null attribute!!!!");
            Logger.loglnAndPrintln(lbAttr.getText());
            return null;
        }
        try {
            lbAttr.setName(attrArr[attrArr.length - 1]);
            // The label name carries the attribute name. The display name from metadata is used
            // unless real names are requested.
            String dispName	= isRealname ? null : (String)Util.getMetaObject(metaData, DISPNAME, attrArr, lbAttr.getName());
            if (dispName != null && dispName.length() > 0)
                lbAttr.setText(dispName);
            else
                lbAttr.setText(attrArr[attrArr.length - 1]);
            Object defData = metaData.getDataSyntax(attrArr);
            JComponent editor = Util.createEditor(metaData.getDataType(attrArr),
                !isReadOnly && metaData.uiWritable(attrArr), value, lbAttr, defData);
            return editor;

        } catch (Exception ex) {
            lbAttr.setText(ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }
    /**
     * Create editor for a specified data type
     * @param dataType
     * @param dataSrc	Data or string syntax
     * @return Editor component that is child implementation of IOnFocus
     */
    public static JComponent createEditor(String dataType, boolean editable, Object value, JLabel errMsg, Object dataSrc) {
        try {
            if (Util.isDebug1) Logger.loglnAndPrintln("data type = " + dataType);
            if (value == null) {
                Logger.loglnAndPrintln("Util.createEditor - null value for dateType: " + dataType);
                // A null value becomes "" so that every branch can call setText and toString on
                // it.
                value = new String("");
            }
            /**
             * NOTE: Use the default NetMask seq when type "netmask" is encountered!!!
             */
            JComponent editor = null;
            if (dataType == null) {
                errMsg.setText("Util.createEditor - null date type!!!!");
                Logger.loglnAndPrintln(errMsg.getText());
                return null;

            } else if (dataType.equals("simple") || dataType.equals("string") || value instanceof DataTable || dataType.equals("undefined")) {
                ITextField tf = new ITextField(); tf.setText(value);
                editor = tf;

            } else if (dataType.equals("mgmtId") || dataType.equals("anyId")) {
                OpenMask me = new OpenMask(Util.createDataMask(dataType, dataSrc));
                me.setText(value);
                editor = me;

            } else if (dataType.equals("dispName")) {
                OpenMask me = new OpenMask(Util.MASKMMNAME);
                me.setText(value);
                editor = me;

            } else if (dataType.equals("enum") || (dataType.equals(Util.FKEY) && !(value instanceof Vector)) || dataType.equals("netmask") || dataType.equals("denum")) {
                IComboBox combo;
                if (dataType.equals("netmask"))
                    combo = new IComboBox(Util.VEC_NETMASK);
                else if (dataType.equals(Util.FKEY))
                    combo = new IComboBox((Vector)dataSrc);
                else if (dataType.equals("enum"))
                    combo = dataSrc instanceof Vector ? new IComboBox((Vector)dataSrc) : new IComboBox((String[])dataSrc);
                else if (dataType.equals("denum"))
                    combo = new IComboBox((Vector)dataSrc);
                else {
                    // Each entry is an integer range "from,to"; a "String[]" is expected here
                    String[] choices = (String[])dataSrc;
                    combo = new IComboBox();
                    for (int i = 0; i < choices.length; i++) {
                        int fr = Converter.stringToInt(StringUtil.getFirstStrPart(choices[i], ",").trim(), 0);
                        int to = Converter.stringToInt(StringUtil.getLastStrPart(choices[i],  ",").trim(), 0);
                        // Each "from,to" entry adds every integer in the range. For example, "1,4"
                        // adds 1, 2, 3 and 4, while an unparsable end adds 0 only.
                        for (int item = fr; item <= to; item++) // do integer list
                            combo.addItem(String.valueOf(item));
                    }
                }
                combo.setSelectedItem(value);
                editor = combo;

            } else if (dataType.equals("vector") || (dataType.equals(Util.FKEY) && value instanceof Vector) || dataType.equals("bitMapVector") || dataType.equals("bitSet")) {
                IOnFocus iof = dataType.equals("bitSet") ? new BitsetCell() : (dataType.equals("bitMapVector") ? (IOnFocus)new BitallyCell() : (IOnFocus)new VectorCell());
                iof.setControlAttribute(dataSrc);
                editor = (JComponent)iof;

            } else if (dataType.equals("integer") || dataType.equals("range")) {
                OpenMask me = new OpenMask(Util.createDataMask(dataType, dataSrc));
                me.setText(value);
                editor = me;

            } else if (dataType.equals("intRange")) {
                int from = -1;
                int to   = -1;
                if (dataSrc instanceof String) {
                    Vector range = Converter.stringToVector(dataSrc.toString(), ",", false);
                    // The "from,to" syntax must have exactly two parts. Otherwise both bounds stay
                    // at -1.
                    if (range.size() == 2) {
                        from = Converter.stringToInt(range.get(0).toString(), -1);
                        to   = Converter.stringToInt(range.get(1).toString(), -1);
                    }
                }
                IntegerRange me = new IntegerRange(from, to);
                me.setText(value);
                editor = me;

            } else if (dataType.equals("boolean")) { // "true" or "false"
                ICheckBox cb = new ICheckBox();
                cb.setHorizontalAlignment(SwingConstants.CENTER);
                cb.setSelected("true".equals(value));
                editor = cb;

            } else if (dataType.equals("ipAddr")) {
                IpAddress ipAddr = new IpAddress();
                ipAddr.setText(value);
                editor = ipAddr;

            } else if (dataType.equals("ipAddrRange")) { // ip1,ip2
                IpAddressRange ipAddr = new IpAddressRange(',');
                ipAddr.setText(value);
                editor = ipAddr;

            } else if (dataType.equals("cidrAddr")) { // mask/subnet
                IpAddressRange me = new IpAddressRange('/');
                me.setText(value);
                editor = me;

            } else if (dataType.equals("macAddr")) {
                MacAddress me = new MacAddress();
                me.setText(value);
                editor = me;

            } else if (dataType.equals("notepad")) {
                NotePad notePad = new NotePad();
                notePad.setText(value);
                editor = notePad;

            } else if (dataType.equals("orderedInt")) {
                // The ordered integer editor has a fixed five-character integer mask and is not
                // given the value.
                OpenMask me = new OpenMask(Util.createDataMask("integer", "5"));
                editor = me;

            } else if (dataType.equals("openMask")) {
                OpenMask me = new OpenMask(dataSrc.toString());
                me.setText(value);
                editor = me;

            } else if (dataType.equals("fixedMask")) {
                FixedMask me = new FixedMask(dataSrc.toString());
                me.setText(value);
                editor = me;

            } else if (dataType.equals("password")) {
                IPasswordField pf = new IPasswordField();
                pf.setText(value);
                editor = pf;

            } else if (dataType.equals("hex")) {
                OpenMask me = new OpenMask(Util.createDataMask(dataType, dataSrc));
                me.setText(value);
                editor = me;

            } else if (dataType.equals("date")) {
                DateEdit1 de = new DateEdit1();
                de.setText(value);
                editor = de;

            } else if (dataType.equals("time")) {
                TimeEdit1 me = new TimeEdit1();
                me.setText(value);
                editor = me;

            } else {
                Logger.loglnAndPrintln("Non-implemented data type encountered: " + dataType + ". (value=" + value + "). Treated as string instead");
                ITextField tf = new ITextField(); tf.setText(value);
                editor = tf;
            }

            // The editor name holds the initial value as a string. This is why value must not be
            // null.
            editor.setName(value.toString());
            if (!editable) {
                editor.setBackground(SystemColor.control);
                editor.setEnabled(false);
            }
            // The freshly created editor is marked unchanged, so filling in the initial value does
            // not count as a user edit.
            if (editor instanceof IEditControl) ((IEditControl)editor).resetDataStatus(false);
            return editor;
        } catch (Exception ex) {
            errMsg.setText(ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Create data mask for hex, integer, mgmtId and anyId based on edit width; other types get a wildcard mask
     * @param dataType
     * @param noChars  Number of allowed chars for the mask
     * @return
     */
    public static String createDataMask(String dataType, Object noChars) {
        int maxChars;
        if (!(noChars instanceof String)) maxChars = 0;
        else {
            try {
                String text = noChars.toString();
                int pos	= text.lastIndexOf(',');
                // Only the number after the last comma is used. For example, "1,8" gives 8, and a
                // non-String source gives 0.
                if (pos >= 0) text	= text.substring(pos + 1);
                maxChars = Converter.stringToInt(text, 0);
            } catch (Exception ex) {
                maxChars = 0;
            }
        }
        String mask = "hex".equals(dataType) ? "0-9a-fA-F"
                : "integer".equals(dataType) ? "0-9"
                : "mgmtId".equals(dataType) ? "0-9a-zA-Z--_"
                : "anyId".equals(dataType) ? "_#?=+0-9a-zA-Z--" : OpenMask.WILDCHAR;
        // Without a width the mask falls back to 16 characters. Hex widths are doubled, two
        // characters per byte, so "4" gives "0-9a-fA-F/8".
        if (maxChars < 1) mask += "/16";
        else {
            if ("hex".equals(dataType)) maxChars	+= maxChars;
            mask += "/" + String.valueOf(maxChars);
        }
        return mask;
    }
    public static String getEditorValue(JComponent editor) {
        String value;
        if (editor instanceof ITextField)			value = ((ITextField)editor).getText().trim();
        else if (editor instanceof IComboBox)		value = ((IComboBox)editor).getSelectedItem().toString();
        else if (editor instanceof ICheckBox)		value = ((ICheckBox)editor).isSelected() ? "true" : "false";
        else if (editor instanceof DateCell)        value = ((DateCell)editor).getDateText();
        else {
            value	= null;
            Util.getGA().showMsg(2, 0, "Unknown editor encountered: " + editor, null);
        }
        return value;
    }
    public static void setEditorValue(JComponent editor, String value) {
        // Null editors and null values are ignored. Check boxes and other editor types are left
        // unchanged here.
        if (editor == null || value == null) return;
        if (editor instanceof ITextField)			((ITextField)editor).setText(value);
        else if (editor instanceof IComboBox)		((IComboBox)editor).setSelectedItem(value);
        else if (editor instanceof DateCell)        ((DateCell)editor).setDateText(value);
    }

    
    /**
     * Validate a simple "value" for "path"
     */
    public static boolean validateData(MDMObject metaData, String[] path, Object data, String vsmFileName, STRING syntax) {
        try {
            metaData.checkSyntax(path, data == null ? "" : data.toString(), vsmFileName);
            return true;

        } catch (MDException ex) {
            String st = ex.getSyntax();
            // The syntax text is reported back only for intRange attributes. Other syntax failures
            // clear it to "".
            if (syntax != null && "intRange".equals(Util.getDataType(metaData, path))) syntax.value = st; else if (syntax != null) syntax.value = "";

        } catch (Exception ex) { if (syntax != null) syntax.value = "Unknown exception encountered."; ex.printStackTrace(); }

        return false;
    }
    /**
     * Whether an attribute is visible for a certain life scope
     * @param path
     * @param lifeScope
     * @param appScope
     * @param funcScope There could be several |-delimitered scopes; visible if any of them is
     * @return
     */
    public static boolean isUiVisible(MDMObject metaData, String[] path, String lifeScope, String appScope, String funcScope, boolean isDebug) {
        try {
            if (isDebug) {
                System.out.print("metadata path = (" + MgmtTreeUtil.stringArrayToString(path, ",") + ")");
                Logger.loglnAndPrintln("lifeScope=" + lifeScope + ", appScope=" + appScope + ", funcScope=" + funcScope);
            }
            boolean isVisible = true;
            if (isVisible && lifeScope != null) isVisible = metaData.uiVisibleByLifeScope(path, lifeScope);
            if (isVisible && appScope != null)  isVisible = metaData.uiVisibleByAppScope(path, appScope);
            if (isVisible && funcScope != null) {
                // Scopes are separated by "|", and the attribute is visible if any one scope
                // allows it. The life scope and app scope must both allow it before this check
                // runs.
                StringTokenizer tok = new StringTokenizer(funcScope, DATASEP);
                while (tok.hasMoreTokens()) {
                    String fs = tok.nextToken();
                    isVisible = metaData.uiVisibleByFuncScope(path, fs);
                    if (isVisible) break;
                }
            }
            return isVisible;
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.logAndPrint("Get metadata fail. Path = (" + MgmtTreeUtil.stringArrayToString(path, ",") + ")");
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
    }
    /**
     * Get any object
     * @param path
     * @param itemName
     * @param defForFail
     * @return
     */
    public static Object getMetaObject(MDMObject metaData, String itemName, String[] path, Object defForFail) {
        try {
            // Like netmask, MDMObject might return the String directly
            String dataType	= metaData.getDataType(path);
			// Enum syntax comes from getDataSyntax, not from the tag values.
			if ("Syntax".equals(itemName) && dataType.equals("enum")) return metaData.getDataSyntax(path);
            if ("dispName".equals(itemName)) {
                String dispName = metaData.getDisplayName(path);
                return dispName == null ? defForFail : dispName;
            }
            Object obj = metaData.getTagValue(path, itemName);
            if (!(obj instanceof String[])) return obj;

            String[] value = (String [])obj;
            // An empty array is returned as-is rather than as null, so callers may receive a
            // String[].
            if (value.length <= 0) return value;
            return value[0];
        } catch (Exception ex) {
            Logger.logAndPrint("Get metadata fail. Path = (" + MgmtTreeUtil.stringArrayToString(path, ",") + ")");
            Toolkit.getDefaultToolkit().beep();
            return defForFail;
        }
    }
    /**
     * Get commands sequence
     */
    public static String[] getCommands(MDMObject mdata) {
        try {
            return	mdata.getCommandNames();
        } catch (MDException ex) {
            Logger.loglnAndPrintln("MDException: " + mdata.toString());
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }
    /**
     * Get string meta data
     * @param mdata
     * @param path
     * @param name
     * @return String; null for fail
     */
    public static String getStringMetaData(MDMObject mdata, String[] path, String name) {
        try {
            String[] arr	= mdata.getTagValue(path, name);
            // Null is returned when there is no first entry.
            return arr == null || arr.length <= 0 || arr[0] == null ? null : arr[0];
        } catch (MDException ex) {
            ex.printStackTrace();
            Logger.logAndPrint("Get metadata fail. Path = (" + MgmtTreeUtil.stringArrayToString(path, ",") + ")");
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }
    /**
     * Get array meta data
     * @param mdata
     * @param path
     * @param name
     * @return String array; null for fail
     */
    public static String[] getArrayMetaData(MDMObject mdata, String[] path, String name) {
        try {
            return mdata.getTagValue(path, name);
        } catch (MDException ex) {
            ex.printStackTrace();
            Logger.logAndPrint("Get metadata fail. Path = (" + MgmtTreeUtil.stringArrayToString(path, ",") + ")");
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }
    /**
     * Get attribute sequence
     */
    public static String[] getAttributes(MDMObject mdata) {
        try {
            return	mdata.getTagValue(null, "Attribute");
        } catch (MDException ex) {
            Logger.loglnAndPrintln("MDException: " + mdata.toString());
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }
    /**
     * Get data type
     */
    public static String getDataType(MDMObject mdata, String[] path) {
        try {
            return	mdata.getDataType(path);
        } catch (MDException ex) {
            Logger.logAndPrint("Get metadata fail. Path = (" + MgmtTreeUtil.stringArrayToString(path, ",") + ")");
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }
    /**
     * Get sub commands sequence
     */
    public static String[] getSubCommands(String cmd, MDMObject mdata) {
        String[] cmdArr = new String[1];
        cmdArr[0] = cmd;
        try {
            return	mdata.getCommandNames(cmdArr);
        } catch (MDException ex) {
            Logger.loglnAndPrintln("MDException: " + mdata.toString());
            ex.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            return null;
        }
    }

    /**
     * @param fullId The id of a node
     * @return Leaf node of the id; e.g., /aaa/bbb -> bbb
     */
    public static String getLeafNode(String fullId) {
        if (fullId == null || fullId.equals("")) return null;
        if (fullId == null) return "";
        int index = fullId.lastIndexOf("/");
        String id;
        if (index == -1) id = fullId;
        else id = fullId.substring(index + 1);
        return id;
    }

    /**
     * Get Id path list for this node
     * @param nodeId Full id of the node
     * @param pathPrefix The portion of path to be replaced by the name of id
     * @return Path in format of (full)Id for nodeId; null for anything wrong
     */
    public static String getNodeDispPath(String nodeId, String pathPrefix) {
        // With a prefix, an id that sorts at or before the prefix gives "". This is a plain string
        // comparison, so an id equal to the prefix also gives "".
        try {
            if (pathPrefix != null && nodeId.compareTo(pathPrefix) <= 0) return "";
            String nodePath	= pathPrefix == null ? nodeId : StringUtil.getLastStrPart(nodeId, pathPrefix);
            while (nodePath.startsWith("/")) nodePath	= nodePath.substring(1);
            // Builds cumulative ids, one per segment. For example, "/a/b/c" with no prefix gives
            // "/a", "/a/b" and "/a/b/c", which are then translated to names in a single DA query
            // and joined with "/".
            ArrayList<String> al	= new ArrayList<String>();
            StringTokenizer tok		= new StringTokenizer(nodePath, "/");
            String nextNode			= pathPrefix == null ? "" : pathPrefix;
            while (tok.hasMoreTokens()) {
                nextNode	+= "/" + tok.nextToken();
                al.add(nextNode);
            }
            String[] pathArr	= new String[al.size()];
            for (int p = 0; p < al.size(); p++) pathArr[p] = al.get(p).toString();
            pathArr	= Util.getDA().idToNameQuery(pathArr);			// Get name/index array from full id/qualifier array
            return MgmtTreeUtil.stringArrayToString(pathArr, "/");
        } catch (Exception ex) { ex.printStackTrace(); Toolkit.getDefaultToolkit().beep(); return null; }
    }
    /**
     * Get qualifier dispPath
     * @param nodeId
     * @param qualifier
     * @return
     */
    public static String getQualifierDispPath(String nodeId, String qualifier) {
        // Only a qualifier that contains "/" is resolved piecewise. Each growing sub-qualifier,
        // such as "x/y", then "x/y/z", is turned into a name, and the names are joined with ".".
        if (qualifier != null && qualifier.indexOf("/") >= 0) {
            // The first part is kept as the starting sub-qualifier and is never itself named; only
            // the parts after it contribute names.
            String subQualifier	= StringUtil.getFirstStrPart(qualifier, "/");
            qualifier 			= StringUtil.getLastStrPart(qualifier, subQualifier + "/");
            StringTokenizer tok = new StringTokenizer(qualifier, "/");
            String subPath		= "";
            while (tok.hasMoreTokens()) {
                subQualifier += "/" + tok.nextToken();
                if (subPath.length() > 0) subPath	+= ".";
                subPath += Util.getNameFromId(nodeId, subQualifier);
                if (subPath == null) {
                    Logger.loglnAndPrintln("getQualifierDispPath() fail: subPath = null, nodeId = " + nodeId + ", qualifier = " + qualifier + ", subQualifier = " + subQualifier);
                    break;
                }
            }
            return subPath;
        }
        // A qualifier with no "/" or a null qualifier names the node id itself; the qualifier
        // value is not used.
        return Util.getNameFromId(nodeId, null);
    }
    // This assumes each tree node has DefaultMutableTreeNode wrapper
    public static String getTreePathString(DefaultMutableTreeNode curTreeNode, String separator) {
        String path = "";
        TreeNode[] treePath = curTreeNode.getPath();
        for (int node = 0; node < treePath.length; node++) {
            path += treePath[node].toString();
            if (node < (treePath.length - 1))
                path += separator;
        }
        return path;
    }

    /**
     * Get a tree node for "treeNodeId" given a "treeRoot"  ...
     * @param treeRoot
     * @param treeNodeId
     * @return null for fail
     */
    public static DefaultMutableTreeNode getTreeNode(DefaultMutableTreeNode treeRoot, String treeNodeId) {
        DefaultMutableTreeNode  node	= treeRoot;
        // The first character is always dropped, so treeNodeId is expected to start with "/". An
        // empty id throws here.
        String path						= treeNodeId.substring(1);	// ignore the first "/"
        String rootName					= node.getUserObject().toString();
        // The root name "/" requires an absolute id. Any other root name must be the first segment
        // after the leading "/". For example, root "net" accepts "/net/a/b".
        if ((rootName.equals("/") && !treeNodeId.startsWith("/"))
         || (!rootName.equals("/") && !path.startsWith(rootName))) {
            Logger.loglnAndPrintln("Invalid treeNodeId in ITreePaneTab.getTreeNode");
            return null;
        }
        // Returns the root itself for "/" and for "/" followed by exactly the root name.
        if (treeNodeId.length() < 2 || rootName.equals(path)) return node;
        // Strips "rootName/", so "/net/a/b" becomes "a/b" and each segment is then matched one
        // tree level at a time.
        if (!rootName.equals("/")) path = path.substring(rootName.length() + 1); // skip the tree root name
        int pos	= path.indexOf("/");

        while (node != null) {
            String name = pos < 0 ? path : path.substring(0, pos);
            // A node with no children ends the search with null.
            if (node.getChildCount() < 1) return null;
            DefaultMutableTreeNode subNode	= (DefaultMutableTreeNode)node.getFirstChild();
            if (subNode == null) return null;

            boolean goOn = true;
            // Scans siblings left to right for an exact toString match. The first matching sibling
            // wins when names repeat.
            while (!(name.equals(subNode.getUserObject().toString()))) {
                goOn	= false;
                subNode = subNode.getNextSibling();
                if (subNode == null) return null;
                if (name.equals(subNode.getUserObject().toString())) { goOn = true; break; }
            }
            if (!goOn) return null;
            node	= subNode;
            // On the last segment pos is -1 and the node is returned; otherwise one segment is
            // consumed.
            if (pos < 0) return node;
            path = path.substring(pos + 1); pos	= path.indexOf("/");
        }
        return null;
    }
    /**
     * Get tree node by modelId
     * @param modelId
     * @param startNode
     * @return
     */
    public static DefaultMutableTreeNode getTreeNodeById(String modelId, DefaultMutableTreeNode startNode) {
        if (modelId == null || modelId.length() < 1) return null;
        DefaultMutableTreeNode me			= startNode;
        // This is a pre-order walk that uses no stack. It goes to the first child, or else to the
        // next sibling, or else climbs to the nearest ancestor that has a next sibling. It stops
        // when it runs out of nodes or comes back round to startNode.
        while (me != null) {
            // The search ends at the first node whose user object is not NodeData, even when
            // unvisited nodes remain.
            if (!(me.getUserObject() instanceof NodeData)) return null;
            if (modelId.equals(((NodeData)me.getUserObject()).getModelNodeId())) return me;
            DefaultMutableTreeNode next;
            if (me.getChildCount() > 0) next	= (DefaultMutableTreeNode)me.getFirstChild();
            else next	= me.getNextSibling();
            // The climb also moves "me" upward. When the walk leaves the subtree, the next sibling
            // of an ancestor of startNode is searched too, so the walk is not limited to
            // startNode's descendants.
            while (next == null && me.getParent() != null) {
                next	= ((DefaultMutableTreeNode)me.getParent()).getNextSibling();
                me = (DefaultMutableTreeNode)me.getParent();
            }
            me = next;
            if (startNode.equals(me)) return null;
        }
        return null;
    }
    /**
     * Get tree node by its name as "nodeName"
     * @param nodeName
     * @param startNode
     * @param isLeaf
     * @return
     */
    public static DefaultMutableTreeNode getTreeNodeByName(String nodeName, DefaultMutableTreeNode startNode, boolean isLeaf) {
        if (nodeName == null || nodeName.length() < 1) return null;
        DefaultMutableTreeNode me	= startNode;
        // Same stack-free pre-order walk as getTreeNodeById. With isLeaf true, a branch whose name
        // matches is passed over and the search continues.
        while (me != null) {
            if (nodeName.equals(me.getUserObject().toString()) && (!isLeaf || me.isLeaf())) return me;
            DefaultMutableTreeNode next;
            if (me.getChildCount() > 0) next	= (DefaultMutableTreeNode)me.getFirstChild();
            else next	= me.getNextSibling();
            while (next == null && me.getParent() != null) {
                next	= ((DefaultMutableTreeNode)me.getParent()).getNextSibling();
                me = (DefaultMutableTreeNode)me.getParent();
            }
            me = next;
            if (startNode.equals(me)) return null;
        }
        return null;
    }
    /**
     * Get a child of a branch with a certain name
     * @param parNode
     * @param nodeName
     * @return The matching child; null if there's no such child
     */
    public static DefaultMutableTreeNode getTreeNodeAtLevel(String nodeName, DefaultMutableTreeNode parNode, String skipName) {
        if (parNode == null || parNode.getChildCount() < 1) return null;
        for (DefaultMutableTreeNode child = (DefaultMutableTreeNode)parNode.getFirstChild();
             child != null; child = child.getNextSibling()) {
            Object obj = child.getUserObject();
            // A child matches on its NodeData name. A child whose name equals skipName is never
            // returned, so passing the same value for nodeName and skipName always yields null.
            if ((obj instanceof NodeData) &&
                ((NodeData)obj).getName().equals(nodeName) &&
                (skipName == null || !skipName.equals(((NodeData)obj).getName())))
                return child;
        }
        return null;
    }
    /**
     * Get the deepest existing node of a tree along a path
     * @param path Full path to the node
     * @param root Parental branch
     * @return Deepest matching node; null for none
     */
    public static DefaultMutableTreeNode getClosestNode(String path, DefaultMutableTreeNode root) {
        // Walks the path one segment at a time and keeps the last node that matched. For example,
        // "/a/b/x" with no "x" under "b" returns node "b", and a miss on the first segment returns
        // null.
        DefaultMutableTreeNode node	= null;
        DefaultMutableTreeNode next	= root;
        if (path.startsWith("/")) path	= path.substring(1);
        StringTokenizer tok			= new StringTokenizer(path, "/");
        while (next != null && tok.hasMoreTokens()) {
            String name	= tok.nextToken();
            // StringTokenizer never returns empty tokens, so this skip does not fire for "//".
            if (name.length() < 1) continue;
            next 		= getTreeNodeAtLevel(name, next, null);
            if (next == null) return node;
            node		= next;
        }
        return node;
    }
    /**
     * Get inner editor for a cell editor
     * @param cellEditor
     * @return
     */
    public static JComponent getInnerEditor(Object cellEditor) {
        if (cellEditor instanceof DefaultCellEditor) {
            DefaultCellEditor editor	= (DefaultCellEditor)cellEditor;
            if (editor.getComponent() instanceof JComponent)
                return (JComponent)editor.getComponent();
        }
        else if (cellEditor instanceof ITableCellEditor)
            cellEditor	= ((ITableCellEditor)cellEditor).getCellEditorValue();
        if (cellEditor instanceof DateCellEditor)
            return (JComponent)((DateCellEditor)cellEditor).getCellEditorValue();
        if (cellEditor instanceof ColorCellEditor)
            return (JComponent)((ColorCellEditor)cellEditor).getCellEditorValue();
        if (cellEditor instanceof JComponent)
            return (JComponent)cellEditor;
        return null;
    }
    /**
     * Remove all mouse listeners from component "comp"
     * @param comp
     */
    public static void removeMouseListeners(Component comp) {
        if (comp == null) return;
        EventListener []ls = comp.getListeners(MouseMotionListener.class);
        for (int l = 0; ls != null && l < ls.length; l++)
            comp.removeMouseMotionListener((MouseMotionListener)ls[l]);
        ls = comp.getListeners(MouseListener.class);
        for (int l = 0; ls != null && l < ls.length; l++)
            comp.removeMouseListener((MouseListener)ls[l]);
    }
    /**
     * Expand tree uniformly up to a certain level
     * @param tree
     * @param level Must begin with 0
     */
    public static void expandTreeByLevel(JTree tree, int level) {
        if (!(tree.getModel().getRoot() instanceof DefaultMutableTreeNode)) return;
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
        // Row 0 is the root. It is expanded here because expandToLevel only expands the children
        // of the node it is given.
        tree.expandRow(0);
        expandToLevel(tree, root, 0, level);
    }
    /**
     * Expand tree from an extremum
     * @param tree
     * @param path
     */
    public static void expandTree(JTree tree, TreePath path) {
    	for (Iterator itr=extremalPaths(tree.getModel(), path, new HashSet()).iterator(); itr.hasNext();)
    		tree.expandPath((TreePath)itr.next());
    }

    /**
     * expand nodes up to level "maxLevel" for the tree rooted at "parNode"
     */
    private static void expandToLevel(JTree tree, DefaultMutableTreeNode parNode, int level, int maxLevel) {
        // The level is incremented before the test, so maxLevel 0 expands nothing below the root,
        // and maxLevel 1 expands only the root's direct non-leaf children.
        if (++level > maxLevel) return;
        Enumeration enumer = parNode.children();
        while (enumer.hasMoreElements()) {
            Object obj = enumer.nextElement();
            // Expansion stops at the first child that is not a DefaultMutableTreeNode. Any later
            // siblings are skipped as well.
            if (!(obj instanceof DefaultMutableTreeNode)) return;
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)obj;
            if (node.isLeaf()) continue;
            tree.expandPath(new TreePath(node.getPath()));
            expandToLevel(tree, node, level, maxLevel);
        }
    }
    /**
     * expand tree from an extremum
     * @param data
     * @param path
     * @param result Collection of extremities
     * @return Collection of extremities
     */
    private static Collection extremalPaths(TreeModel data, TreePath path, Collection result) {
    	if (!result.isEmpty()) result.clear();
        if (data.isLeaf(path.getLastPathComponent())) return result;
        extremalPathsImpl(data, path, result);
        // The result collection is cleared first, so the same instance can be reused between
        // calls. A leaf start path yields an empty collection, and expandTree then expands
        // nothing.
        return result;
    }
    /**
     * expand extremities
     * @param data
     * @param path
     * @param results
     */
    private static void extremalPathsImpl(TreeModel data, TreePath path, Collection results) {
        // Recursion stops at the deepest branch nodes: a node is added only when none of its
        // children has children of its own. Expanding these paths also opens every ancestor above
        // them, which expands the whole subtree.
        Object node = path.getLastPathComponent();
        boolean hasNonLeafChildren = false;
        int count = data.getChildCount(node);
        for (int i = 0; i < count; i++) if (!data.isLeaf(data.getChild(node, i))) hasNonLeafChildren = true;
        if (hasNonLeafChildren)
            for (int i = 0; i < count; i++) {
                Object child = data.getChild(node, i);
                if (!data.isLeaf(child)) extremalPathsImpl(data, path.pathByAddingChild(child), results);
            }
        else results.add(path);
    }


	/**
	 * Set data adapter and GUI adapter
	 * Note: This may NOT needed if DA and GA are created by any one else before calling this function
	 * @param da
	 * @param ga
	 */
    public static void initialize(DataAdapter da, IGuiAdapter ga){
		if (Util.myself == null) Util.myself	= new Util();
		Util.dataAdapter = da;
		Util.guiAdapter	 = ga;
    }
	/**
	 * Set main GUI window for reference use
	 * @param mainFrame
	 */
	public static void setMainWindow(JFrame mainFrame) {
		// Setting the same frame again is a no-op, so the glass-pane listener is never added
		// twice. A null frame throws here.
		if(mainFrame.equals(Util.mainFrame)) return;
		Util.mainFrame = mainFrame;

		Component gp = mainFrame.getGlassPane();
		if (gp == null) return;
		Logger.loglnAndPrintln("Setting glass pane wait cursor...");
		// The cursor is set once here. setWaitCursor only toggles visibility and cursor; the
		// listener re-applies the wait cursor whenever the mouse re-enters the pane.
		gp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// keep the wait cursor whenever the mouse enters the glass pane
		gp.addMouseListener( new MouseAdapter() {
		      public void mouseEntered(MouseEvent me) {
                  gp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		      }
		    } );
	}

	/**
	 * Get local host name
	 */
    public static String getLocalHost() {
        String host = null;
        try {
            InetAddress addr = InetAddress.getLocalHost();
            host = addr.getHostName();
            return host.toLowerCase();
        } catch (Exception ex) {
            return null;
        }
    }
	/**
	 * Get host name or IP address by IP address or host name
	 */
    public static String getHostByIp(String ipAddr) {
        String host = null;
        try {
            if (ipAddr == null || ipAddr.length() < 7) return null;
            InetAddress addr = InetAddress.getByName(ipAddr);
            host = addr.getHostName();
            return host.toLowerCase();
        } catch (Exception ex) {
            return null;
        }
    }
	/**
	 * Sleep
	 */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
        }
    }

    
    /************************* Inner Class **********************************/
	/**
	 * String class for passing address to a subroutine to get return from caller
	 */
	public static class STRING {
		/**
		 * A mutable holder that lets a method hand a string back to its caller, as validateData
		 * does with the syntax text.
		 */
		public String value;
		public STRING()					{}
		public STRING(String value)		{ this.value = value; }
        /**
         * Equality compares the wrapped strings. A null value throws here.
         */
        public boolean equals(Object obj)	{ return obj instanceof STRING && this.value.equals(((STRING)obj).value); }
        public String toString()	{ return this.value; }
    }
	public static class BOOLEAN {
		/**
		 * The holder defaults to true when built without a value.
		 */
		public boolean value = true;
		public BOOLEAN()					{}
		public BOOLEAN(boolean value)		{ this.value = value; }
        public boolean equals(Object obj)	{ return obj instanceof BOOLEAN && this.value == ((BOOLEAN)obj).value; }
        public String toString()			{ return String.valueOf(this.value); }
	}
}
