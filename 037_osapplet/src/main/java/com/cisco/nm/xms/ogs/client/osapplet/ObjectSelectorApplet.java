/*
 * Turns the applet's HTML parameters into settings on one tree component, lays that tree out, and
 * exposes it to page scripts. init creates the tree, copies parameters into it and then builds the
 * layout, because the layout depends on flags set while the parameters are read. The lifecycle
 * methods drive the tree through load, start, stop and unload events, each as a
 * clear-create-dispatch sequence. A boolean flag on the tree makes the load event run only once
 * per init/destroy cycle. Most public methods forward to the tree, and the selection and trigger
 * methods branch on its CHECK_BOX and GROUP_SELECTOR flags.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * Holds exactly one tree for its lifetime, created in init; every lifecycle and public method
 * dereferences it, so calling any of them before init throws NullPointerException.
 */
public class ObjectSelectorApplet extends Applet {
    /**
     * Created in init with a reference back to this applet, before any parameter is read, because
     * every parameter setter writes into it.
     */
    protected ObjectSelectorTree currentObjectSelectorTree = null;
    /**
     * Created only in the layout branch that shows a selected-leaf counter, and null in the other
     * layouts, so writers must check for null.
     */
    Label noOfSelectedLeaves = null;
    private boolean showSetButton = false;
    /**
     * Read from the "showsetbtn" parameter; together with the tree's HAS_TAB flag it decides
     * whether the Select All / Clear bar is laid out.
     */
    private boolean showSelectClearAll = false;

    //mixSelection, supports select mix type of nodes, folder and leaf
    private boolean mixSelection = false;

    class COMClassObject {
    }

    /**
     * Parameters must be read before the user interface is built, since initUserInterface checks
     * checkboxes, numberofselectedleaves, GROUP_SELECTOR and showSelectClearAll, which are all set
     * during parameter reading.
     */
    public void init() {
        currentObjectSelectorTree = new ObjectSelectorTree(this);
        getAppletParameters();
        initUserInterface();
    }

    /**
     * The load event runs only while the tree's initialised flag is false: on the first start
     * after init, or after destroy has cleared the flag. If loading fails, this call returns
     * before the start event and leaves the flag false, so the next start retries the load.
     */
    public void start() {
        if (currentObjectSelectorTree.getInitialedFlag() == false) {
            try {
                // Clearing the pending event first stops the previous event from being dispatched
                // again with this one.
                currentObjectSelectorTree.cTreeClearevent();
                currentObjectSelectorTree.cTreeCreateloadevent();
                currentObjectSelectorTree.cTreeDispatch();
            } catch (Exception ex) {
                currentObjectSelectorTree.error(
                    "ObjectSelectorApplet: could not handle load event", ex);
                ex.printStackTrace();

                return;
            }

            // The flag is set only after a successful dispatch, so a failed load is never treated
            // as done.
            currentObjectSelectorTree.setInitialedFlag(true);
        }

        // The start event is dispatched on every start, unlike the one-time load event; a failure
        // here skips all of the display setup below.
        try {
            currentObjectSelectorTree.cTreeClearevent();
            currentObjectSelectorTree.cTreeCreatestartevent();
            currentObjectSelectorTree.cTreeDispatch();
        } catch (Exception ex) {
            currentObjectSelectorTree.error(
                "ObjectSelectorApplet: could not handle start event", ex);
            ex.printStackTrace();

            return;
        }

        // Checkbox properties and disabled nodes are applied after the start event, so they act on
        // the tree as the events left it; the disabled set comes from the "disable" parameter
        // parsed in init.
        currentObjectSelectorTree.checkboxProperties();
        currentObjectSelectorTree.setDisableNodes();

        //Pre-select nodes -- works for both leaf / group.
        String preSelKeys = (String) currentObjectSelectorTree.getParms(
                "selected");

        if (preSelKeys != null) {
            currentObjectSelectorTree.setPreSelect(preSelKeys);
        }

        // Tooltip settings, including a read of the tooltip file, are applied again on each start,
        // not only during init.
        setTooltipParms();
        // Has an effect only in single-selection mode; in checkbox mode the call returns without
        // changing the trigger mode.
        enableTriggerModeForSingle();
        // invalidate then validate forces the container to re-lay out its children; repaint(50)
        // asks AWT to repaint within 50 milliseconds; the tree refresh comes last.
        invalidate();
        validate();
        repaint(50);
        currentObjectSelectorTree.refresh(0x14);
    }

    //Triggered whenever a webpage is located behind the applet window
    public void stop() {
        // The tip and scroll threads are disabled before the stop event is dispatched. A failed
        // stop event is logged through the tree's error method only and is not rethrown.
        currentObjectSelectorTree.disableTipThread();
        currentObjectSelectorTree.disableScrollThread();

        try {
            currentObjectSelectorTree.cTreeClearevent();
            currentObjectSelectorTree.cTreeCreatestopevent();
            currentObjectSelectorTree.cTreeDispatch();
        } catch (Exception ex) {
            currentObjectSelectorTree.error(
                "event: could not handle stop event", ex);
        }
    }

    //Triggered when the window is closed.
    public void destroy() {
        // The flag is cleared before the unload event is dispatched, so even if unloading fails,
        // the next start replays the load event.
        currentObjectSelectorTree.setInitialedFlag(false);

        try {
            currentObjectSelectorTree.cTreeClearevent();
            currentObjectSelectorTree.cTreeCreateunloadevent();
            currentObjectSelectorTree.cTreeDispatch();
        } catch (Exception ex) {
            currentObjectSelectorTree.error(
                "event: could not handle start event", ex);
        }
    }

    //Init all the parameters for different behaviours of select and unselect event.
    private void setSelectEventParms() {
        String pushdownSelectEvent = getParameter("selectallchild");

        if (pushdownSelectEvent != null) {
            currentObjectSelectorTree.setParms("selectallchild",
                pushdownSelectEvent);
        }

        String pushdownUnselectEvent = getParameter("unselectallchild");

        if (pushdownUnselectEvent != null) {
            currentObjectSelectorTree.setParms("unselectallchild",
                pushdownUnselectEvent);
        }

        String pushupSelectEvent = getParameter("selectancestors");

        if (pushupSelectEvent != null) {
            currentObjectSelectorTree.setParms("selectancestors",
                pushupSelectEvent);
        }

        String pushupUnselectEvent = getParameter("unselectancestors");

        if (pushupUnselectEvent != null) {
            currentObjectSelectorTree.setParms("unselectancestors",
                pushupUnselectEvent);
        }

        String clickOnLabelMeansCheckEvent = getParameter("checkwhenlabelclick");

        if (clickOnLabelMeansCheckEvent != null) {
            currentObjectSelectorTree.setParms("checkwhenlabelclick",
                clickOnLabelMeansCheckEvent);
        }
    }

    //Set all the parameters for servlet calls and JavaScripts.
    private void setServletParms() {
        String servlet = getParameter("servlet");

        if (servlet != null) {
            currentObjectSelectorTree.setParms("servlet", servlet);
        }

        String servletSelect = getParameter("servletonselect");

        if (servletSelect != null) {
            currentObjectSelectorTree.setParms("servletonselect", servletSelect);
        }

        String servletUnselect = getParameter("servletonunselect");

        if (servletUnselect != null) {
            currentObjectSelectorTree.setParms("servletonunselect",
                servletUnselect);
        }

        String fake = getParameter("fakeentries");

        if (fake != null) {
            currentObjectSelectorTree.setParms("fakeentries", fake);
        }

        String onhighlightJS = getParameter("onhighlight");

        if (onhighlightJS != null) {
            currentObjectSelectorTree.setParms("onhighlight", onhighlightJS);
        }

        String onSelectJS = getParameter("onselect");

        if (onSelectJS != null) {
            currentObjectSelectorTree.setParms("onselect", onSelectJS);
        }

        String onUnselectJS = getParameter("onunselect");

        if (onUnselectJS != null) {
            currentObjectSelectorTree.setParms("onunselect", onUnselectJS);
        }

        String onCachingExpandJS = getParameter("oncachingexpand");

        if (onCachingExpandJS != null) {
            currentObjectSelectorTree.setParms("oncachingexpand",
                onCachingExpandJS);
        }
    }

    //Set the tooltip width or continue delimiter.
    //And read in the tip file if included.
    private void setTooltipParms() {
        String toolTipWidth = getParameter("tooltipwidth");

        if (toolTipWidth != null) {
            currentObjectSelectorTree.setToolTipWidth(toolTipWidth);
        } else {
            String toolTipContChar = getParameter("tooltiplinecontinue");

            if (toolTipContChar != null && toolTipContChar.length() > 0) {
                // Only the first character of the parameter is used, so "\\x" sets '\\'. An empty
                // value is ignored.
                currentObjectSelectorTree.setToolTipContinueChar(toolTipContChar.charAt(
                        0));
            }
        }

        String tooltipFile = getParameter("tooltipfile");

        if (tooltipFile != null) {
            currentObjectSelectorTree.readToolTipFile(tooltipFile);
        }
    }

    //Set the bkg colors when selected or hovered, and disabled color
    private void setColorParms() {
        String bkgColor = getParameter("bkgcolorselect");

        if (bkgColor != null) {
            currentObjectSelectorTree.setBackgroundColorSelected(bkgColor);
        }

        bkgColor = getParameter("bkgcolorhover");

        if (bkgColor != null) {
            currentObjectSelectorTree.setBackgroundColorHovered(bkgColor);
        }

        bkgColor = getParameter("bkgcolordisable");

        if (bkgColor != null) {
            currentObjectSelectorTree.setBackgroundColorDisabled(bkgColor);
        }
    }

    //Set the images for different kinds of leaf/group
    private void setImageParms() {
        // Inline image definitions win over an image file; "imagefile" is read only when "images"
        // is absent.
        String images = getParameter("images");

        if (images != null) {
            currentObjectSelectorTree.setupImages(images);
        } else {
            String imagesfile = getParameter("imagefile");

            if (imagesfile != null) {
                currentObjectSelectorTree.readIconFile(imagesfile);
            }
        }
    }

    //Set the font of the text
    private void setFontParms() {
        String fontName = getParameter("fontname");
        String fontSize = getParameter("fontsize");

        if (fontName == null) {
            fontName = "SansSerif";
        }

        int fs = 11;

        if (fontSize != null) {
            try {
                fs = Integer.parseInt(fontSize);
            } catch (Exception ex) {
            }
        }

        currentObjectSelectorTree.setNodeLabelFont(new Font(fontName, Font.PLAIN, fs));
    }

    //Set the check-box/multiple-selection related parameters
    private void setCheckboxParms() {
        // groupselector is passed on even when absent, so the tree receives null in that case.
        currentObjectSelectorTree.setGroupSelector(getParameter(
                "groupselector"));

        // The tab count is set only when "checkboxes" is present: 2 for "true" in any case,
        // otherwise 0. A "tabs" parameter then overrides it; for example, checkboxes=true with
        // tabs=abc prints a message and keeps 2. "tabs" is ignored when "checkboxes" is absent.
        String checkbox = getParameter("checkboxes");

        if (checkbox != null) {
            currentObjectSelectorTree.setParms("checkboxes", checkbox);

            if (checkbox.equalsIgnoreCase("true")) {
                currentObjectSelectorTree.tabCnt = 2; // for the checkbox
            } else {
                currentObjectSelectorTree.tabCnt = 0;
            }

            String s = getParameter("tabs");

            if (s != null) {
                try {
                    currentObjectSelectorTree.tabCnt = Integer.parseInt(s);
                } catch (Exception ex) {
                    System.out.println("Invalid tabs parameter " + s);
                }
            }
        }
    }

    //Build the initial hierarchical information.
    private void setEntriesParms() {
        String alwaysGetSubItem = getParameter("alwaysgetsubitem");

        if (alwaysGetSubItem != null) {
            setAlwaysGetSubItem(alwaysGetSubItem);
        }

        String dynamicGetOnCheck = getParameter("dynamicgetoncheck");

        if (dynamicGetOnCheck != null) {
            currentObjectSelectorTree.setParms("dynamicgetoncheck",
                dynamicGetOnCheck);
        }

        //entries
        String entries = getParameter("entries");

        if (entries != null) {
            currentObjectSelectorTree.buildTreeFromCsvEntries(entries);
        } else {
            String serventries = getParameter("servletentries");

            if (serventries != null) {
                currentObjectSelectorTree.buildTreeFromServEntries(serventries);
            } else {
                String xml = getParameter("xml");
                String xmlsource = getParameter("xmlsource");
                String xmlfile = getParameter("xmlfile");
                currentObjectSelectorTree.readDataFromXml(xmlfile, xmlsource,
                    xml);
            }
        }
    }

    //Init all the parameters
    private void getAppletParameters() {
        setFontParms();

        //assign applet name
        String objSelName = getParameter("osname");

        if (objSelName != null) {
            setObjSelName(objSelName);
        }

        //assign session id
        String objSelSessionId = getParameter("ossessionid");

        if (objSelSessionId != null) {
            setObjSelSessionId(objSelSessionId);
        }

        String debug = getParameter("debug");

        // Any value at all, including "false", turns debug on, because only presence is tested.
        if (debug != null) {
            currentObjectSelectorTree.setDebug(true);
        }

        String padding = getParameter("padding");

        // A padding value that does not parse is ignored and the tree keeps its default padding.
        if (padding != null) {
            try {
                int p = Integer.parseInt(padding);
                currentObjectSelectorTree.setTreePadding(new Integer(p));
            } catch (Exception ex) {
            }
        }

        setColorParms();
        setServletParms();
        setSelectEventParms();
        setTooltipParms();

        String selected = getParameter("selected");

        if (selected != null) {
            currentObjectSelectorTree.setParms("selected", selected);
        }

        setCheckboxParms();
        setImageParms();

        String sort = getParameter("sort");

        if (sort != null) {
            currentObjectSelectorTree.setParms("sort", sort);
        }

        String disable = getParameter("disable");

        if (disable != null) {
            // The disable list is both stored as a parameter and parsed into the tree's
            // disabled-node set, which start applies through setDisableNodes.
            currentObjectSelectorTree.setParms("disable", disable);
            currentObjectSelectorTree.buildDisableNodes(disable);
        }

        // an invalid loglevel falls back to level 0
        try {
            if (getParameter("loglevel") != null) {
                currentObjectSelectorTree.setLogLevel(new Integer(
                        getParameter("loglevel")));
            }
        } catch (Exception ex) {
            currentObjectSelectorTree.setLogLevel(0);
            currentObjectSelectorTree.error("ObjectSelectorApplet: error while setting log level",
                ex);
        }

        setEntriesParms();

        //Set the selection color
        setSelectedBkgColor();

        setHoveredBkgColor();
        setDisabledBkgColor();
        // Only a case-insensitive "true" shows the button bar; a missing parameter yields false.
        showSelectClearAll = "true".equalsIgnoreCase(getParameter("showsetbtn"));

        //mixSelection flag
        if (getParameter("mixselection") != null) {
            // The default stays false unless the parameter is present.
            mixSelection = "true".equalsIgnoreCase(getParameter("mixselection"));
        }

        if (getParameter("deduplicate") != null) {
            // The deduplication table is created only when deduplication is turned on here;
            // "false" leaves the table untouched.
            currentObjectSelectorTree.deduplicate = "true".equalsIgnoreCase(getParameter(
                        "deduplicate"));

            if (currentObjectSelectorTree.deduplicate) {
                currentObjectSelectorTree.deDuplicationTable = new Hashtable<>();
            }
        }

        if (getParameter("numberofselectedleaves") != null) {
            currentObjectSelectorTree.numberofselectedleaves = "true".equalsIgnoreCase(getParameter(
                        "numberofselectedleaves"));
        }
    }

    /**
     * Wraps the selected-colour string into nested elements background, hascolor, rgb and i, with
     * the string as the innermost value, and hands the top element to the tree. An empty string
     * skips this, and any exception is swallowed, leaving the tree's previous setting.
     */
    private void setSelectedBkgColor() {
        try {
            if (!currentObjectSelectorTree.getBackgroundColorSelected()
                                              .equals("")) {
                Vector bkgLabelColorSelected = XmlUtil.xCreate("background");
                Vector hascolor = XmlUtil.xCreate("hascolor");
                XmlUtil.xBind(bkgLabelColorSelected, hascolor);

                Vector rgb = XmlUtil.xCreate("rgb");
                XmlUtil.xBind(hascolor, rgb);

                Vector i = XmlUtil.xCreate("i");
                XmlUtil.xSetValue(i,
                    currentObjectSelectorTree.getBackgroundColorSelected());
                XmlUtil.xBind(rgb, i);
                currentObjectSelectorTree.setBkgLabelColorSelected(bkgLabelColorSelected);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the same background/hascolor/rgb/i structure as the selected colour, from the
     * hovered-colour string, with the same empty-string skip and silent exception handling.
     */
    private void setHoveredBkgColor() {
        try {
            if (!currentObjectSelectorTree.getBackgroundColorHovered()
                                              .equals("")) {
                Vector bkgLabelColorHovered = XmlUtil.xCreate("background");
                Vector hascolor = XmlUtil.xCreate("hascolor");
                XmlUtil.xBind(bkgLabelColorHovered, hascolor);

                Vector rgb = XmlUtil.xCreate("rgb");
                XmlUtil.xBind(hascolor, rgb);

                Vector i = XmlUtil.xCreate("i");
                XmlUtil.xSetValue(i,
                    currentObjectSelectorTree.getBackgroundColorHovered());
                XmlUtil.xBind(rgb, i);
                currentObjectSelectorTree.setBkgLabelColorHovered(bkgLabelColorHovered);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Unlike the selected and hovered variants, there is no empty-string check: the structure is
     * built whatever the disabled-colour string holds, and only an exception prevents it.
     */
    private void setDisabledBkgColor() {
        try {
            Vector bkgLabelColorDisabled = XmlUtil.xCreate("background");
            Vector hascolor = XmlUtil.xCreate("hascolor");
            XmlUtil.xBind(bkgLabelColorDisabled, hascolor);

            Vector rgb = XmlUtil.xCreate("rgb");
            XmlUtil.xBind(hascolor, rgb);

            Vector i = XmlUtil.xCreate("i");
            XmlUtil.xSetValue(i,
                currentObjectSelectorTree.getBackgroundColorDisabled());
            XmlUtil.xBind(rgb, i);
            currentObjectSelectorTree.setBkgLabelColorDisabled(bkgLabelColorDisabled);
        } catch (Exception ex) {
        }
    }

    //Init the layout of the applet
    private void initUserInterface() {
        // The tree is sized from the applet's current size before being added under BorderLayout.
        currentObjectSelectorTree.setSize(this.getSize());
        this.setLayout(new BorderLayout());

        // Colours go through Color.decode, which accepts forms such as "#FF0000" or "0xFF0000". A
        // value that does not decode is ignored. The applet background is set before the panels
        // below copy it with getBackground.
        String bkgColor = getParameter("bkgcolor");

        if (bkgColor != null) {
            try {
                Color col = Color.decode(bkgColor);
                this.setBackground(col);
                currentObjectSelectorTree.setBkgColor(col);
            } catch (NumberFormatException ex) {
            }
        }

        String tabOpenColor = getParameter("tabopencolor");

        if (tabOpenColor != null) {
            try {
                Color col = Color.decode(tabOpenColor);
                currentObjectSelectorTree.setTabOpenColor(col);
            } catch (NumberFormatException ex) {
            }
        }

        String tabCloseColor = getParameter("tabclosecolor");

        if (tabCloseColor != null) {
            try {
                Color col = Color.decode(tabCloseColor);
                currentObjectSelectorTree.setTabCloseColor(col);
            } catch (NumberFormatException ex) {
            }
        }

        // Three layouts are possible: a Select All / Clear bar above the tree; a selected-leaf
        // counter below it, only with counting on, no group selector and checkboxes "true"; or the
        // tree alone in the centre.
        if (currentObjectSelectorTree.HAS_TAB && showSelectClearAll) {
            Panel topPanel = new Panel(new GridBagLayout());
            topPanel.setBackground(getBackground());

            Panel buttonPanel = new Panel(new GridBagLayout());
            buttonPanel.setBackground(getBackground());

            Panel emptyPanel = new Panel();
            emptyPanel.setBackground(getBackground());

            GridBagConstraints cons = new GridBagConstraints();
            Button selectAllButton = new Button("Select All");
            Button clearAllButton = new Button("Clear");
            // One constraints object is reused for every add; GridBagLayout copies the constraints
            // when a component is added, so later changes do not affect earlier components.
            cons.fill = GridBagConstraints.VERTICAL;
            cons.anchor = GridBagConstraints.EAST;
            cons.weightx = 1.0D;

            if (showSelectClearAll) {
                // The buttons call this applet's selectAll and clearAll, which apply the same
                // checkbox-mode rules as calls from page scripts.
                selectAllButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            selectAll();
                        }
                    });
                clearAllButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            clearAll();
                        }
                    });

                topPanel.add(emptyPanel, cons);
                buttonPanel.add(selectAllButton, cons);
                buttonPanel.add(clearAllButton, cons);
                topPanel.add(buttonPanel, cons);
            }

            this.add("North", topPanel);
            this.add("Center", currentObjectSelectorTree);
        } else if (currentObjectSelectorTree.numberofselectedleaves &&
                !currentObjectSelectorTree.GROUP_SELECTOR &&
                "true".equalsIgnoreCase(getParameter("checkboxes"))) {
            // Starts at zero and is updated only through setNoOfSelectedLeaves.
            noOfSelectedLeaves = new Label("0 object(s) selected");
            noOfSelectedLeaves.setBackground(Color.lightGray);
            this.add("Center", currentObjectSelectorTree);
            this.add("South", noOfSelectedLeaves);
        } else {
            this.add("Center", currentObjectSelectorTree);
        }
    }

    //no of selected nodes
    public void setNoOfSelectedLeaves(int number) {
        if (noOfSelectedLeaves != null) {
            noOfSelectedLeaves.setText(number + " object(s) selected");
        }
    }

    //interface for triggerMode JavaScript handling
    //If CheckBox enabled, do nothing. Only accept singleSelectionMode.
    public void enableTriggerModeForSingle() {
        if (currentObjectSelectorTree.CHECK_BOX) {
            return;
        }

        currentObjectSelectorTree.setTriggerMode(true);
    }

    //interface for triggerMode JavaScript handling
    //If CheckBox enabled, do nothing. Only accept singleSelectionMode.
    public void disableTriggerModeForSingle() {
        if (currentObjectSelectorTree.CHECK_BOX) {
            return;
        }

        currentObjectSelectorTree.setTriggerMode(false);
    }

    //Trigger caller for single selection.
    //Further processing is done in JavaScript.
    //If CheckBox enabled, do nothing.
    public void singleSelectionTriggerHandler() {
        if (currentObjectSelectorTree.CHECK_BOX) {
            return;
        }

        Object[] args = { null };

        try {
            JSObject window = JSObject.getWindow(this);
            window.call("sinSelTriggerHandlerProxy", args);
        } catch (Exception ex) {
        }
    }

    //Trigger caller for multiple selection.
    //Further processing is done in JavaScript.
    //If CheckBox disabled, do nothing.
    public void multipleSelectionTriggerHandler() {
        if (!currentObjectSelectorTree.CHECK_BOX) {
            return;
        }

        Object[] args = { null };

        try {
            JSObject window = JSObject.getWindow(this);
            window.call("mulSelTriggerHandlerProxy", args);
        } catch (Exception ex) {
        }
    }

    //return all selection keys.
    public String getSelection() {
        if (!currentObjectSelectorTree.CHECK_BOX) {
            return currentObjectSelectorTree.getCurrentSingleSelectedItem()
                                            .toString();
        } else if (currentObjectSelectorTree.GROUP_SELECTOR) {
            return currentObjectSelectorTree.getAllSelectedBranches().toString();
        } else if (!mixSelection) {
            return currentObjectSelectorTree.getAllSelectedLeaves().toString();
        } else {
            return currentObjectSelectorTree.getAllSelectedNodes().toString();
        }
    }

    /**
     * Single-selection mode removes the selection through the tree's event API and refreshes,
     * printing any exception; checkbox mode delegates to the tree's own clearAll.
     */
    public void clearAll() {
        if (!currentObjectSelectorTree.CHECK_BOX) {
            try {
                currentObjectSelectorTree.cTreeRemoveselected();
                currentObjectSelectorTree.refresh(0x19);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else { // multiple selection=true

            currentObjectSelectorTree.clearAll();
        }
    }

    public void resetSelection() {
        clearAll();
    }

    /**
     * A no-op in single-selection mode, so selecting everything applies only to checkbox trees.
     */
    public void selectAll() {
        if (!currentObjectSelectorTree.CHECK_BOX) {
            return;
        }

        currentObjectSelectorTree.selectAll();
    }

    /**
     * A null or blank list such as "  " is ignored. Otherwise the whole list goes through
     * setPreSelect, the same path start uses for the "selected" parameter, followed by one
     * refresh.
     */
    public void setSelection(String keylist) {
        if (keylist == null) {
            return;
        }

        if (keylist.trim().length() == 0) {
            return;
        }

        currentObjectSelectorTree.setPreSelect(keylist);
        currentObjectSelectorTree.refresh(0x19);
    }

    //Add one or more node keys to be checked for multiple selection mode
    public void checkNodes(String keylist) {
        if (keylist == null) {
            return;
        }

        if (keylist.trim().length() == 0) {
            return;
        }

        StringTokenizer tokenizer = new StringTokenizer(keylist, ",");

        while (tokenizer.hasMoreTokens()) {
            String key = tokenizer.nextToken();
            currentObjectSelectorTree.checkNode(key);
        }

        currentObjectSelectorTree.refresh(0x19);
    }

    //Remove one or more node keys from checked list for multiple selection mode
    public void uncheckNodes(String keylist) {
        if (keylist == null) {
            return;
        }

        if (keylist.trim().length() == 0) {
            return;
        }

        StringTokenizer tokenizer = new StringTokenizer(keylist, ",");

        while (tokenizer.hasMoreTokens()) {
            String key = tokenizer.nextToken();
            currentObjectSelectorTree.uncheckNode(key);
        }

        currentObjectSelectorTree.refresh(0x19);
    }

    /**
     * Most methods from here on are public pass-throughs that hand their arguments to the tree and
     * return its result, so page scripts can call the tree through the applet.
     */
    public void nodeLabelFilter(String filter) {
        currentObjectSelectorTree.nodeLabelFilter(filter);
    }

    //Set the servlet filter
    public void setServletFilter(String filter) {
        currentObjectSelectorTree.setServletFilter(filter);
    }

    public void setEntriesForTree(String csvData) {
        currentObjectSelectorTree.setEntriesForTree(csvData);
    }

    public void setEntriesForFolder(String branchKey, String csvData) {
        currentObjectSelectorTree.setEntriesForFolder(branchKey, csvData);
    }

    public String searchNodeLabel(String label) {
        return currentObjectSelectorTree.searchNodeLabel(label);
    }

    public void toggleGetentries(String key, boolean yn) {
        currentObjectSelectorTree.toggleGetentries(key, yn);
    }

    public void toggleServSelect(String key, boolean yn) {
        currentObjectSelectorTree.toggleServSelect(key, yn);
    }

    public String searchNodeLabelAndMakeVisible(String label) {
        return currentObjectSelectorTree.searchNodeLabelAndMakeVisible(label);
    }

    /**
     * Two overloads: one takes a parent pointer and a folder count, the other only a count.
     */
    public void addRandomFolders(String ptr, int cnt)
        throws Exception
        //ptr = xpointer to parent
        //cnt = no of folders
    {
        currentObjectSelectorTree.addRandomFolders(ptr, cnt);
    }

    public void addRandomFolders(int cnt)
        throws Exception
    {
        currentObjectSelectorTree.addRandomFolders(cnt);
    }

    public long addNodes(String cntS, String type) {
        //cnt = no of nodes
        //type = typeof nodes
        return currentObjectSelectorTree.addNodes(cntS, type);
    }

    /**
     * The six-argument overload takes a pointer and returns a String, while the three- and
     * four-argument overloads below take a branch key and return a boolean.
     */
    public String addLeafNode(String xptr, String key, String lbl, String type,
        String toolTip, String hoveredcolor) {
        return currentObjectSelectorTree.addLeafNode(xptr, key, lbl, type,
            toolTip, hoveredcolor);
    }

    public long addNodesToFolder(String xptr, String cntS, String type) {
        //xptr = xpointer of parent
        //cnt = no of nodes
        //type = typeof nodes
        return currentObjectSelectorTree.addNodesToFolder(xptr, cntS, type);
    }

    public void reloadFromCsv(String uri) {
        currentObjectSelectorTree.reloadFromCsv(uri);
    }

    public void deleteAll() {
        currentObjectSelectorTree.deleteAll();
    }

    public boolean load(String xptr, String xml) {
        return currentObjectSelectorTree.load(xptr, xml);
    }

    public void loadFromURI(String xptr, String uri) {
        currentObjectSelectorTree.loadFromURI(xptr, uri);
    }

    public void reload(String xptr, String uri) {
        currentObjectSelectorTree.reload(xptr, uri);
    }

    public String save(String xptr) {
        return currentObjectSelectorTree.save(xptr);
    }

    /**
     * Passes the value straight to the tree's refresh, the same method that start and the
     * selection methods call with fixed values.
     */
    public void refresh(int ms) {
        currentObjectSelectorTree.refresh(ms);
    }

    public String firstNodeSelected(String ctx, String type) {
        return currentObjectSelectorTree.firstNodeSelected(ctx, type);
    }

    public String firstFolderSelected(String ctx, String type) {
        return currentObjectSelectorTree.firstFolderSelected(ctx, type);
    }

    public String lookupAllSelectedKey(String separator) {
        //return list of selected keys
        return currentObjectSelectorTree.lookupAllSelectedKey(separator);
    }

    public String lookupLeafSelectedKey(String separator) {
        //return list of leaves only
        return currentObjectSelectorTree.lookupLeafSelectedKey(separator);
    }

    public String lookupNodeSelected(String xptrCTX, String separator,
        String type) {
        //return list of selected (leaves/folders)
        return currentObjectSelectorTree.lookupNodeSelected(xptrCTX,
            separator, type);
    }

    public String lookup(String xptrCTX, String xptrREL) {
        return currentObjectSelectorTree.lookup(xptrCTX, xptrREL);
    }

    public String lookupBind(String xptrCTX, String xptrREL, String xptrAT) {
        return currentObjectSelectorTree.lookupBind(xptrCTX, xptrREL, xptrAT);
    }

    public String lookupAll(String xptrCTX, String xptrREL, String separator) {
        return currentObjectSelectorTree.lookupAll(xptrCTX, xptrREL, separator);
    }

    public String bind(String xptrCTX, String xptrREL, String xptrAT) {
        return currentObjectSelectorTree.bind(xptrCTX, xptrREL, xptrAT);
    }

    public void unbind(String xptrCTX, String xptrREL) {
        currentObjectSelectorTree.unbind(xptrCTX, xptrREL);
    }

    public void unbindAll(String xptrCTX, String xptrREL) {
        currentObjectSelectorTree.unbindAll(xptrCTX, xptrREL);
    }

    public void deleteAllChildren(String groupKey) {
        currentObjectSelectorTree.deleteAllChildren(groupKey);
    }

    public boolean hasException() {
        return currentObjectSelectorTree.hasException();
    }

    public String getException() {
        return currentObjectSelectorTree.getException();
    }

    public boolean isGroup(String key) {
        return currentObjectSelectorTree.isGroup(key);
    }

    public boolean containsKey(String key) {
        return currentObjectSelectorTree.containsKey(key);
    }

    public boolean addBranch(String parentKey, String key, String lbl) {
        return currentObjectSelectorTree.addBranch(parentKey, key, lbl);
    }

    public boolean removeBranch(String key) {
        return currentObjectSelectorTree.removeBranch(key);
    }

    /**
     * The three-argument form passes no node type; the four-argument form below adds one.
     */
    public boolean addLeafNode(String branchKey, String key, String lbl) {
        return currentObjectSelectorTree.addLeafNode(branchKey, key, lbl);
    }

    public boolean addLeafNode(String branchKey, String key, String lbl,
        String type) {
        return currentObjectSelectorTree.addLeafNode(branchKey, key, lbl, type);
    }

    public boolean removeLeafNode(String key) {
        return currentObjectSelectorTree.removeLeafNode(key);
    }

    public String getSelectedTopLevelBranches(String separator) {
        return currentObjectSelectorTree.getSelectedTopLevelBranches(separator);
    }

    //assign applet name
    public void setObjSelName(String osName) {
        // Also called during init when the "osname" parameter is present.
        currentObjectSelectorTree.setObjSelName(osName);
    }

    //assign session id
    public void setObjSelSessionId(String sessionId) {
        // Also called during init when the "ossessionid" parameter is present.
        currentObjectSelectorTree.setObjSelSessionId(sessionId);
    }

    /**
     * Only a case-insensitive "true" turns this on; null or any other text passes false.
     * setEntriesParms calls it with the "alwaysgetsubitem" parameter.
     */
    public void setAlwaysGetSubItem(String alwaysGetSubItem) {
        currentObjectSelectorTree.setAlwaysGetSubItem("true".equalsIgnoreCase(
                alwaysGetSubItem));
    }

    public void setToolTip(String key, String tooltip) {
        currentObjectSelectorTree.setToolTip(key, tooltip);
    }

    public void setToolTipForNodeType(String type, String tooltip) {
        currentObjectSelectorTree.setToolTipForNodeType(type, tooltip);
    }

    public String getSelectedKeysOptimal(String separator) {
        return currentObjectSelectorTree.getSelectedKeysOptimal(separator);
    }

    public void setToolTipWidth(String width) {
        currentObjectSelectorTree.setToolTipWidth(width);
    }

    public void reloadFromCsvString(String csvData) {
        currentObjectSelectorTree.reloadFromCsvString(csvData);
    }

    public void reloadFromXmlString(String xmlData) {
        currentObjectSelectorTree.reloadFromXmlString(xmlData);
    }

    public String getKeyPath(String key, String separator) {
        return currentObjectSelectorTree.getKeyPath(key, separator);
    }

    //Set the enable /disable of a node.
    public void setNodeEnable(String key, int status) {
        // The integer status is passed to the tree unchanged and no range is checked here.
        currentObjectSelectorTree.setNodeEnable(key, status);
    }

    //Get highlighted node key
    // and set highlighted node
    public String getHighlightedNodeKey() {
        return currentObjectSelectorTree.getHighlightedNodeKey();
    }

    public void setHighlightedNodeKey(String id) {
        currentObjectSelectorTree.setHighlightedNodeKey(id);
    }

    public String searchNodeIdAndMakeVisible(String Id) {
        return currentObjectSelectorTree.searchNodeIdAndMakeVisible(Id);
    }

    public boolean makeXptrVisible(String xptr) {
        return currentObjectSelectorTree.makeXptrVisible(xptr);
    }

    //Interface to provide the ability to let user 
    //scroll the tree up/down
    public void scrollUp() {
        // Scrolling is handled by the tree; these methods only make it reachable from page
        // scripts.
        currentObjectSelectorTree.scrollUp();
    }

    public void scrollDown() {
        currentObjectSelectorTree.scrollDown();
    }

    public String getLabel(String key) {
        return currentObjectSelectorTree.getLabel(key);
    }

    public String getType(String key) {
        return currentObjectSelectorTree.getType(key);
    }

    public String getParentType(String key) {
        return currentObjectSelectorTree.getParentType(key);
    }

    public String getParentKey(String key) {
        return currentObjectSelectorTree.getParentKey(key);
    }

    public void copyCheckStateToMembers(String key) {
        currentObjectSelectorTree.copyCheckStateToMembers(key);
    }

    public void copyCheckStateFromGroupToGroup(String key1, String key2) {
        currentObjectSelectorTree.copyCheckStateFromGroupToGroup(key1, key2);
    }

    public String getKeyFromLabel(String lbl) {
        return currentObjectSelectorTree.getKeyFromLabel(lbl);
    }

    //Dynamic browsing support
    public void refreshDynamicBranch(String key) {
        currentObjectSelectorTree.refreshDynamicBranch(key);
    }

    public void refreshDynamicBranchRecursive(String key) {
        currentObjectSelectorTree.refreshDynamicBranchRecursive(key);
    }

    public void selectNodes(String parentKeyPathAndNodeKeyList) {
        currentObjectSelectorTree.selectNodes(parentKeyPathAndNodeKeyList);
    }

    public void selectNodesForOGS(String OGSNodeKeyList) {
        currentObjectSelectorTree.selectNodesForOGS(OGSNodeKeyList);
    }

    public String getTreeDataState() {
        // Dumps the tree data as CSV, passing false to the dump, and returns its text form.
        return currentObjectSelectorTree.dumpCsvData(false).toString();
    }

    public String getUserField(String key, String fieldName) {
        return currentObjectSelectorTree.getUserField(key, fieldName);
    }

    public String getOpenGroups(String delimiter) {
        return currentObjectSelectorTree.getOpenGroups(delimiter);
    }

    public String getName(String XPointer) {
        return currentObjectSelectorTree.getName(XPointer);
    }

    public String getValue(String XPointer) {
        return currentObjectSelectorTree.getValue(XPointer);
    }

    public void setValue(String XPointer, String value) {
        // Writes the value at the given pointer through the tree, with no checks here.
        currentObjectSelectorTree.setValue(XPointer, value);
    }
}
