package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Vector;

import netscape.javascript.JSObject;

public class ObjectSelectorTree extends Panel implements Runnable {

    String servlet = null;

    String onCachingExpandJS = null;

    String servletFilter = null;

    String objSelName = null;

    String objSelSessionId = null;

    boolean getNewEntriesEveryTime = true;

    String browser = "IE";

    URL currentBaseURL = null;

    boolean pushdownSelectEvent = true;

    String currentSingleSelectNodeKey = "";

    int fakeLevelForRecursiveDynamicGroup = 1;

    private Integer TREE_PADDING = new Integer(5);
    private static final Integer TREE_LINE_INDENT = new Integer(16);
    private static final Color TREE_LINE_COLOR = Color.darkGray;
    private static final Vector pSelected = XmlUtil.initPointer("#xpointer(hasselected/*)");
    private static final Vector pHasselected = XmlUtil
            .initPointer("#xpointer(hasselected)");
    private static final Vector pSelecteduris = XmlUtil
            .initPointer("#xpointer(hasselected/uri/s)");
    private static final Vector pHovered = XmlUtil.initPointer("#xpointer(hashovered/*)");
    private static final Vector pHashovered = XmlUtil
            .initPointer("#xpointer(hashovered)");
    private static final Vector pHovereduris = XmlUtil
            .initPointer("#xpointer(hashovered/uri/s)");
    private static final Vector pPaddingtop = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");
    private static final Vector pPaddingbottom = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
    private static final Vector pPaddingleft = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");
    private static final Vector pPaddingright = XmlUtil
            .initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");
    private static final Vector pKey = XmlUtil.initPointer("#xpointer(key)");
    private static final Vector pHascheck = XmlUtil.initPointer("#xpointer(hascheck)");
    private static final Vector pStartevent = XmlUtil
            .initPointer("#xpointer(hasevent/start)");
    private static final Vector pStopevent = XmlUtil
            .initPointer("#xpointer(hasevent/stop)");
    private static final Vector pLoadevent = XmlUtil
            .initPointer("#xpointer(hasevent/load)");
    private static final Vector pUnloadevent = XmlUtil
            .initPointer("#xpointer(hasevent/unload)");
    private static final Vector pKeypressevent = XmlUtil
            .initPointer("#xpointer(hasevent/keypress)");
    private static final Vector pUnicodei = XmlUtil
            .initPointer("#xpointer(hasunicode/unicode/i)");
    private static final Vector pModifier = XmlUtil
            .initPointer("#xpointer(hasmodifier/*)");
    private static final Vector pAction = XmlUtil.initPointer("#xpointer(hasaction/*)");
    private static final Vector pLine = XmlUtil.initPointer("#xpointer(hasline/line)");
    private static final Vector pLinenone = XmlUtil.initPointer("#xpointer(hasline/none)");
    private static final Vector pLineindent = XmlUtil
            .initPointer("#xpointer(hasline/line/hasindent/*)");
    private static final Vector pLinestyle = XmlUtil
            .initPointer("#xpointer(hasline/line/haslinestyle/*)");
    private static final Vector pSource = XmlUtil.initPointer("#xpointer(hassource/*)");
    private static final Vector pDestination = XmlUtil
            .initPointer("#xpointer(hasdestination/*)");
    private static final Vector pLink = XmlUtil.initPointer("#xpointer(haslink/*)");

    private Vector doc = XmlUtil.xCreate();

    private boolean initialized = false;

    private Image buf;

    private Integer cachedInsetsTop = new Integer(0);
    private Integer cachedInsetsBottom = new Integer(0);
    private Integer cachedInsetsLeft = new Integer(0);
    private Integer cachedInsetsRight = new Integer(0);

    private Thread tipThread;
    private boolean tipShow = false;
    private Vector tip;

    private boolean m_DisableLink = true;
    private boolean m_debug = false;

    private Applet containerApplet = null;

    /**
     * Returns the selected nodes resolved against doc, in lookup order, or null when nothing is
     * selected. It never returns an empty vector for "no selection".
     */
    private Vector cTreeSelected() throws Exception {
        Vector selected = XmlUtil.xLookupAll(cTree(), pSelected, null);
        if (selected != null) {
            Vector results = new Vector(selected.size());
            for (int i = 0; i < selected.size(); i++) {
                Vector selection = (Vector) selected.elementAt(i);
                results.addElement(deref(doc, selection));
            }
            return results;
        } else {
            return null;
        }
    }

    /**
     * Single selection: all existing selections are removed before the new pointer is stored. The
     * node's key is then remembered in currentSingleSelectNodeKey.
     */
    private void cTreeSetselected(Vector node) throws Exception {
        cTreeRemoveselected();
        Vector uri = XmlUtil.xLookupBind(cTree(), pSelecteduris, pSelecteduris);
        XmlUtil.xSetValue(uri, XmlUtil.xToXPointer(node).toString());

        currentSingleSelectNodeKey = getKey(node);
    }

    private void cTreeSetUnselected(Vector node) throws Exception {
    }

    protected void cTreeRemoveselected() throws Exception {
        // The lookup is repeated after each unbind rather than iterating a list, because unbinding
        // changes the tree. The loop ends only when no hasselected entry remains, so any number of
        // stacked selections are removed.
        for (Vector selected = XmlUtil.xLookup(cTree(), pHasselected); selected != null; selected = XmlUtil
                .xLookup(cTree(), pHasselected)) {
            XmlUtil.xUnbind(selected);
        }
    }

    private void cTreeRemovecheck() throws Exception {
        // Same pattern as cTreeRemoveselected: every hascheck entry is unbound, one lookup at a
        // time, until none is found.
        for (Vector checked = XmlUtil.xLookup(cTree(), pHascheck); checked != null; checked = XmlUtil
                .xLookup(cTree(), pHascheck)) {
            XmlUtil.xUnbind(checked);
        }
    }

    private Vector cTreeHovered() throws Exception {
        Vector hovered = XmlUtil.xLookup(cTree(), pHovered);
        if (hovered != null) {
            return deref(doc, hovered);
        } else {
            return null;
        }
    }

    private void cTreeSethovered(Vector node) throws Exception {
        Vector uri = XmlUtil.xLookupBind(cTree(), pHovereduris, pHovereduris);
        XmlUtil.xSetValue(uri, XmlUtil.xToXPointer(node).toString());
    }

    private void cTreeRemovehovered() throws Exception {
        Vector hovered = XmlUtil.xLookup(cTree(), pHashovered);
        if (hovered != null) {
            XmlUtil.xUnbind(hovered);
        }
    }

    private void cTreeShowmessage(Vector node) throws Exception {
        Vector _default = cTreeDefaultnode(node);
        String message = cNodeMessage(node, _default);
        if (message != null) {
            containerApplet.getAppletContext().showStatus(message);
        }
    }

    private void cTreeClearmessage() throws Exception {
        containerApplet.getAppletContext().showStatus("");
    }

    private String cTreeDestination() throws Exception {
        return cSValue(cTree(), pDestination, "_self");
    }

    /**
     * Reads the whole response and joins its lines with no separator, so line breaks in the
     * servlet output are dropped. Records are split on '^', not on newlines. Returns null on
     * failure unless the "fakeentries" parameter is present and not "false".
     */
    private StringBuffer getCsvDataFromServlet(String path, Vector node,
                                               String encKey) {
        StringBuffer buf = new StringBuffer("");
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setRequestProperty("Content-Type", "java-internal/");

            conn.setDoInput(true);
            conn.setDoOutput(true);

            BufferedReader rdr = new BufferedReader(new InputStreamReader(conn
                    .getInputStream()));
            String s;
            while ((s = rdr.readLine()) != null) {
                buf.append(s);
            }
            rdr.close();
            return buf;
        } catch (Exception ee) {
            // A failed request falls back to generated entries when the "fakeentries" parameter is
            // set to anything other than "false".
            String fake = (String) getParms("fakeentries");
            if ((fake != null) && (!fake.equalsIgnoreCase("false"))) {
                String result = "";
                // Only the first two fallback calls add a nested dynamic group whose children
                // point at "keyg123". After that, only flat children of encKey are added. The
                // counter is incremented on every fallback call.
                if (fakeLevelForRecursiveDynamicGroup <= 2) {
                    // Record layout is ^key|label|parentKey|type|state|dynamic|enabled, the same
                    // field order dumpCsvData writes.
                    buf.append("^keyg123" + "|" + "Nested dynamic group" + "|"
                            + encKey + "|" + "c" + "|" + "c" + "|" + "1" + "|" + "1");

                    // n lies in 1..19, and the loop below runs n-1 times, so between 0 and 18
                    // child records are made. For example, a random value of 0.437 gives 437 % 20
                    // = 17, which yields 16 records.
                    int n = ((int) (Math.random() * 1000)) % 20;
                    if (n < 1) {
                        n = 1;
                    }
                    for (int i = 1; i < n; ++i) {
                        double d = Math.random();
                        String lbl = "dynamic node " + ((int) (d * 1000000));
                        buf.append("^key" + i + "|" + lbl + "|" + "keyg123" + "|" + "n"
                                + "|" + "c" + "|" + "0" + "|" + "1");
                    }
                }
                ++fakeLevelForRecursiveDynamicGroup;

                int n = ((int) (Math.random() * 1000)) % 20;
                if (n < 1) {
                    n = 1;
                }

                for (int i = 1; i < n; ++i) {
                    double d = Math.random();
                    String lbl = "dynamic node " + ((int) (d * 1000000));
                    buf.append("^key" + i + "|" + lbl + "|" + encKey + "|" + "n" + "|"
                            + "c" + "|" + "0" + "|" + "1");
                }

                setCursor(Cursor.getDefaultCursor());
                System.out.println("fakeentries\n" + result);
                buildSubTreeFromCsvEntries(node, result);
                if ((cBranchChecked(node) == 4) || (cBranchChecked(node) == 6)) {
                    checkOnAllChildren(node);
                }
                return buf;
            }
            setCursor(Cursor.getDefaultCursor());
            System.out.println("Error accessing servlet " + path + "\n" + ee);
            return null;
        }
    }

    /**
     * Works only when the node has a key and a servlet URL is configured; otherwise it returns
     * false without doing anything. The key and any extra values are URL-encoded before being
     * appended.
     */
    private boolean cTreeLaunchServlet(Vector node, String cmd) throws Exception {
        String Key = getKey(node);
        if ((Key != null) && (servlet != null)) {
            String encKey = URLEncoder.encode(Key);
            String param = "?command=" + cmd + "&key=" + encKey;
            // If the servlet URL already carries a query string, parameters are appended with '&'
            // instead of starting a new '?'.
            if (servlet.indexOf('?') >= 0) {
                param = "&command=" + cmd + "&key=" + encKey;
            }
            String path = servlet + param;
            // The filter, osname and jrunsessionid parameters are sent only with the getentries
            // command.
            if (cmd.equalsIgnoreCase("getentries")
                    && (servletFilter != null)) {
                String encFilter = URLEncoder.encode(servletFilter);
                path += "&filter=" + encFilter;
            }

            if (cmd.equalsIgnoreCase("getentries")
                    && (objSelName != null)) {
                String encName = URLEncoder.encode(objSelName);
                path += "&osname=" + encName;
            }

            if (cmd.equalsIgnoreCase("getentries")
                    && (objSelSessionId != null)) {
                String encSessionId = URLEncoder.encode(objSelSessionId);
                path += "&jrunsessionid=" + encSessionId;
            }

            try {
                // The select and unselect commands open the request in a new "_blank" window and
                // do not read its response.
                if (cmd.equalsIgnoreCase("select")
                        || cmd.equalsIgnoreCase("unselect")) {
                    URL url = new URL(path);
                    containerApplet.getAppletContext().showDocument(url, "_blank");
                    System.out.println("cTreeLaunchServlet " + url.toString());
                } else if (cmd.equalsIgnoreCase("getentries")) {
                    // When getNewEntriesEveryTime is false, the servlet is asked for entries only
                    // while the branch is still empty, so a loaded branch is served from the tree
                    // as it stands.
                    boolean refreshEntries = false;
                    if (getNewEntriesEveryTime) {
                        refreshEntries = true;
                    } else {
                        if (isEmptyBranch(node)) {
                            refreshEntries = true;
                        }
                    }

                    if (refreshEntries) {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        StringBuffer buf = getCsvDataFromServlet(path, node, encKey);
                        String result = (buf != null) ? buf.toString() : null;
                        if (result != null) {
                            buildSubTreeFromCsvEntries(node, result);
                            // After new children are built, a branch whose checked state is 4 or 6
                            // passes its check down to all of them, but only when
                            // pushdownSelectEvent is on.
                            if (pushdownSelectEvent) {
                                if ((cBranchChecked(node) == 6)
                                        || (cBranchChecked(node) == 4)) {
                                    checkOnAllChildren(node);
                                }
                            }
                        }
                        setCursor(Cursor.getDefaultCursor());
                    }

                    // The caching-expand script runs on every getentries call, whether or not
                    // entries were refetched.
                    if (onCachingExpandJS != null) {
                        execOnClick(node, onCachingExpandJS);
                    }
                }
                return true;
            } catch (MalformedURLException e) {
                setCursor(Cursor.getDefaultCursor());
                System.out.println("URLException Error launching servlet " + path);
                return false;
            } catch (Exception ee) {
                System.out.println("Error launching servlet " + path + " " + ee);
                return false;
            }
        }
        return false;
    }

    private void cTreeShowlink(Vector node) throws Exception {
        String treelinkdestination = cTreeDestination();
        Vector links = XmlUtil.xLookupAll(node, pLink, null);
        if (links != null) {
            for (int i = 0; i < links.size(); i++) {
                Vector link = (Vector) links.elementAt(i);
                String source = cSValue(link, pSource, null);
                String destination = cSValue(link, pDestination, treelinkdestination);
                if (source != null) {
                    // Sources containing '?' go through executeLinkAndFocus. Other sources are
                    // shown directly in the link's own destination, or in the tree default when
                    // the link has none.
                    if (source.indexOf('?') >= 0) {
                        URL url = new URL(getCurrentURL(), source);
                        executeLinkAndFocus(url);
                    } else {
                        containerApplet.getAppletContext().showDocument(
                                new URL(getCurrentURL(), source), destination);
                    }
                }
            }
        } else {
            String source = null;

            // Without haslink entries, the "ls" child of the node is used as the source, and the
            // tree-level destination applies.
            Vector src = XmlUtil.xGetDst(node, "ls", 1);
            if (src != null) {
                source = XmlUtil.xGetValue(src);
            }
            if (source != null) {
                URL url = new URL(getCurrentURL(), source);

                if (source.indexOf('?') >= 0) {
                    executeLinkAndFocus(url);
                } else {
                    containerApplet.getAppletContext().showDocument(url,
                            treelinkdestination);
                }

            }
        }
    }

    /**
     * Returns immediately while m_DisableLink is true, which is its initial value. When it is
     * enabled, the method posts an empty body to the URL and then reloads the current page.
     */
    private void executeLinkAndFocus(URL theSetFocusURL) {
        String tree = new String("<flextree></flextree>");

        if (m_DisableLink) {
            return;
        }

        try {
            if (m_debug) {
                System.out.println("[executeServletSetFocus METHOD]: initialized="
                        + this.initialized);
                System.out.println(":::Area 1");
                System.out.println("ServletURL=" + theSetFocusURL.toString());
                System.out.println("ServletURL to external form="
                        + theSetFocusURL.toExternalForm());
            }
            URLConnection con = theSetFocusURL.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);

            DataOutputStream out = new DataOutputStream(con.getOutputStream());

            out.flush();
            out.close();

            // The response body is opened and closed without being read, and only for the NS4 and
            // NS6 browser values.
            if (browser.equals("NS4") || browser.equals("NS6")) {

                BufferedInputStream bis = new BufferedInputStream(con
                        .getInputStream());

                bis.close();
            }

            URL currentURL = getCurrentURL();

            if (m_debug) {
                System.out.println("[Reloading URL]:" + currentURL.toExternalForm());
            }
            containerApplet.getAppletContext().showDocument(currentURL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the document base when document.location is null. It returns null if the
     * JavaScript call throws.
     */
    private URL getURLforNS() {
        URL currentURL = null;
        Object param[] = new Object[1];
        param[0] = new Boolean("true");

        try {
            JSObject win = (JSObject) JSObject.getWindow(containerApplet);

            JSObject loc = (JSObject) win.eval("document.location");
            if (loc != null) {
                String currurl = loc.toString();
                currentURL = new URL(currurl);
            } else {
                currentURL = containerApplet.getDocumentBase();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentURL;
    }

    /**
     * The page URL is computed once and cached in currentBaseURL. IE and NS4 use the applet's
     * document base; every other browser value asks the page through JavaScript.
     */
    private URL getCurrentURL() {
        if (currentBaseURL != null) {
            return currentBaseURL;
        }

        if (browser.equals("IE") || browser.equals("NS4")) {
            currentBaseURL = containerApplet.getDocumentBase();
        } else {
            currentBaseURL = getURLforNS();
        }
        return currentBaseURL;
    }

    private void cTreeTipstart(Vector node) throws Exception {
        // Each call starts a fresh thread and makes it the current one. Earlier tip threads are
        // never interrupted; they notice they are stale through the identity check in
        // cTreeTipshow.
        tipThread = new Thread(this, "tip");
        tip = node;
        tipThread.start();
    }

    /**
     * Clearing tipThread is what cancels a pending or visible tip. A sleeping tip thread compares
     * itself against this field when it wakes and gives up.
     */
    private void cTreeTipstop() throws Exception {
        tipThread = null;
        tipShow = false;
        tip = null;
    }

    /**
     * Runs on the "tip" thread. A tip shows only if, after 800 ms, this thread is still the
     * current tipThread. Starting a new tip or calling cTreeTipstop replaces or clears tipThread,
     * so an older thread returns without showing anything.
     */
    private void cTreeTipshow() {
        Thread current = Thread.currentThread();
        try {
            Thread.sleep(800);
            if (current != tipThread) {
                return;
            }
            tipShow = true;
            repaint(50);
            Thread.sleep(5000);
            // Hides the tip after 5000 ms only if no newer tip has taken over; otherwise the newer
            // thread owns tipShow.
            if (current == tipThread) {
                tipShow = false;
                repaint(50);
            }
        } catch (InterruptedException e) {
        }
    }

    private Vector cTreeLinenone() throws Exception {
        return XmlUtil.xLookup(cTree(), pLinenone);
    }

    private Integer cTreeLineindent() throws Exception {
        return cIValue(cTree(), pLineindent, TREE_LINE_INDENT);
    }

    private String cTreeLinestyle() throws Exception {
        Vector ls = XmlUtil.xLookup(cTree(), pLinestyle);
        if (ls != null) {
            return XmlUtil.xGetName(ls);
        }
        // The default line style is used when the tree has no haslinestyle child.
        return "dotted";
    }

    private Color cTreeLinecolor() throws Exception {
        return cColorValue(cTree(), pLine, TREE_LINE_COLOR);
    }

    /**
     * Each padding getter also stores its result in the matching cachedInsets field, so those
     * fields hold the last computed value, starting from 0.
     */
    private Integer cTreePaddingtop() throws Exception {
        return (cachedInsetsTop = cIValue(cTree(), pPaddingtop, TREE_PADDING));
    }

    private Integer cTreePaddingbottom() throws Exception {
        return (cachedInsetsBottom = cIValue(cTree(), pPaddingbottom,
                TREE_PADDING));
    }

    private Integer cTreePaddingleft() throws Exception {
        return (cachedInsetsLeft = cIValue(cTree(), pPaddingleft, TREE_PADDING));
    }

    private Integer cTreePaddingright() throws Exception {
        return (cachedInsetsRight = cIValue(cTree(), pPaddingright, TREE_PADDING));
    }

    /**
     * Returns the first child of the first hasevent entry, or null when there is no tree, no
     * event, or the lookup throws.
     */
    private Vector cTreeEvent() throws Exception {
        if (cTree() != null) {
            try {
                Vector hasevent = XmlUtil.xGetDst(cTree(), "hasevent", 1);
                if (hasevent != null) {
                    return XmlUtil.xGetDst(hasevent, 1);
                }
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    public void cTreeClearevent() throws Exception {
        // Unbinds hasevent entries one at a time until the lookup returns null, so the tree is
        // left with no pending event.
        while (XmlUtil.xGetDst(cTree(), "hasevent", 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(cTree(), "hasevent", 1));
        }
    }

    public void cTreeCreatestartevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pStartevent, pStartevent);
    }

    public void cTreeCreatestopevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pStopevent, pStopevent);
    }

    public void cTreeCreateloadevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pLoadevent, pLoadevent);
    }

    public void cTreeCreateunloadevent() throws Exception {
        XmlUtil.xLookupBind(cTree(), pUnloadevent, pUnloadevent);
    }

    private void cTreeCreatekeypressevent(Integer unicodeValue,
                                          String modifierValue, String actionValue) throws Exception {
        Vector event = XmlUtil.xLookupBind(cTree(), pKeypressevent, pKeypressevent);
        if (unicodeValue != null) {
            Vector unicode = XmlUtil.xLookupBind(event, pUnicodei, pUnicodei);
            XmlUtil.xSetValue(unicode, unicodeValue.toString());
        }
        if (modifierValue != null) {
            Vector modifier = XmlUtil.xLookupBind(event, pModifier, pModifier);
            XmlUtil.xSetName(modifier, modifierValue);
        }
        if (actionValue != null) {
            Vector action = XmlUtil.xLookupBind(event, pAction, pAction);
            XmlUtil.xSetName(action, actionValue);
        }
        // With the alt+shift modifier, unicode values 88, 90 and 89 print the tree XML, the CSV
        // dump without newlines, and the CSV dump with newlines, respectively.
        if (unicodeValue != null) {
            if ((unicodeValue.intValue() == 88)
                    && (modifierValue.equalsIgnoreCase("alt+shift"))) {
                StringBuffer buf = new StringBuffer();
                XmlUtil.xToXML(cTree(), buf, 3);
                System.out.println(buf.toString());
            } else if ((unicodeValue.intValue() == 90)
                    && (modifierValue.equalsIgnoreCase("alt+shift"))) {

                System.out.println(dumpCsvData(false).toString());
            } else if ((unicodeValue.intValue() == 89)
                    && (modifierValue.equalsIgnoreCase("alt+shift"))) {
                System.out.println(dumpCsvData(true).toString());
            }
        }
    }

    /**
     * Returns the keys of opened non-leaf nodes, each followed by del, so the result ends with a
     * trailing delimiter. It returns an empty string when none are open, null when the tree has no
     * nodes, and whatever was collected so far if an error occurs.
     */
    public String getOpenGroups(String del) {
        StringBuffer buf = new StringBuffer("");
        try {
            Vector all = lookupAllRecursive(cTree(), "#xpointer(has/*)");
            if (all == null) {
                return null;
            }
            for (int i = 0; i < all.size(); ++i) {
                Vector node = (Vector) all.elementAt(i);
                String pKey = getKey(node);
                if (!isLeafNode(node)) {
                    if (cBranchState(node, null).equals("opened")) {
                        buf.append(pKey + del);
                    }
                }
            }
            return buf.toString();
        } catch (Exception ex) {
            return buf.toString();
        }
    }

    /**
     * Writes one record per node in the ^key|label|parent|... layout. Children of the root pointer
     * "#/1" get the parent key "root". Leaf nodes get the fields n|c|0. Branches get c, then o or
     * c for opened or closed, then 1 or 0 for dynamic. Every record ends with an enabled flag of 0
     * or 1 and a '|'.
     */
    public StringBuffer dumpCsvData(boolean nl) {
        StringBuffer buf = new StringBuffer("\n");
        try {
            Vector all = lookupAllRecursive(cTree(), "#xpointer(has/*)");
            if (all == null) {
                return null;
            }

            for (int i = 0; i < all.size(); ++i) {
                Vector node = (Vector) all.elementAt(i);
                buf.append("^" + getKey(node) + "|" + getLabel(node));

                Vector parent = getParent(node);
                String pKey = "";
                if ("#/1".equals(XmlUtil.xToXPointer(parent).toString())) {
                    pKey = "root";
                } else {
                    pKey = getKey(parent);
                }
                buf.append("|" + pKey);

                if (isLeafNode(node)) {
                    buf.append("|" + "n" + "|" + "c" + "|" + "0");
                } else {
                    buf.append("|c");
                    if (cBranchState(node, null).equals("opened")) {
                        buf.append("|o");
                    } else {
                        buf.append("|c");
                    }
                    if (isDynamicGroup(node)) {
                        buf.append("|1");
                    } else {
                        buf.append("|0");
                    }
                }
                if (shouldDisableNode(node)) {
                    buf.append("|0" + "|");
                } else {
                    buf.append("|1" + "|");
                }
                if (nl) {
                    buf.append("\n");
                }
            }
            return buf;
        } catch (Exception ex) {
        }
        return buf;
    }

}
