package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * Object selector applet hosting the selector tree canvas.
 * Talks back to the page through JSObject.
 */
public class ObjectSelectorApplet extends Applet {
    protected ObjectSelectorTree	currentObjectSelectorTree;
    class COMClassObject {
    }
    private JSObject window;

    private boolean showSetButton = false;
    private boolean showSelectClearAll = false;
    private boolean mixSelection = false;

    public void init() {
        currentObjectSelectorTree = new ObjectSelectorTree();
        currentObjectSelectorTree.setAppletContainer(this);

        getAppletParameters();

        initUserInterface();
    }

    /**
     * Fires the load event once, then the start event, and applies the selection state.
     */
    public void start() {
        // The load event is guarded by the tree's initialized flag so it fires only once per page,
        // even though the browser may call start() again after stop(). destroy() clears the flag
        // so a fresh load fires next time.
        if (!currentObjectSelectorTree.getInitialedFlag()){
            // do the load event once only during the same html page.
            try {
                // Each event is built on a cleared event slot: clear, create, then dispatch.
                // Dispatching without clearing first could carry over the previous event's data.
                currentObjectSelectorTree.cTreeClearevent();
                currentObjectSelectorTree.cTreeCreateloadevent();
                currentObjectSelectorTree.cTreeDispatch();
            } catch (Exception e){
                currentObjectSelectorTree.error("ObjectSelectorApplet: could not handle load event", e);
                e.printStackTrace();
                return;
            }
            // The flag is set only after the load dispatch succeeds. If the load fails, start()
            // returns early and the next start() tries the load again.
            currentObjectSelectorTree.setInitialedFlag(true);
        }

        // The start event fires on every start(), after the one-time load event, so page handlers
        // see load before start.
        try {
            currentObjectSelectorTree.cTreeClearevent();
            currentObjectSelectorTree.cTreeCreatestartevent();
            currentObjectSelectorTree.cTreeDispatch();
        } catch (Exception e){
            currentObjectSelectorTree.error("ObjectSelectorApplet: could not handle start event", e);
            // On a start-event failure, the checkbox, disable, preselect, tooltip and layout steps
            // below are skipped for this start() call.
            return;
        }
        // apply the checkbox properties
        currentObjectSelectorTree.checkboxProperties();

        //disable node selector
        currentObjectSelectorTree.setDisableNodes();

        //do selected nodes
        String selected = (String)currentObjectSelectorTree.getParms("selected");
        if(selected != null)
            currentObjectSelectorTree.setPreSelect(selected);


        // This runs the tooltip setup a second time. getAppletParameters() already ran it during
        // init(), so the tooltip file is read again on each start().
        setTooltipParms();

        try {
            // The page's window object is fetched on each start(). The trigger handlers below call
            // into the page through it.
            window = JSObject.getWindow (this);
        } catch (Exception e) {
            e.printStackTrace ();
        }
        // Trigger mode is turned on only in single-selection mode; enableTriggerModeForSingle()
        // returns early when checkboxes are shown.
        enableTriggerModeForSingle();
        // The component is invalidated and validated so the layout picks up changes made above.
        // Then repaints are requested with 50 ms and 20 ms hints.
        invalidate();
        validate();
        repaint(50);
        currentObjectSelectorTree.refresh(20);
    }

    /**
     * Stops the tip and scroll threads and fires the stop event.
     */
    public void stop() {
        // The tip and scroll threads are stopped before the stop event is dispatched.
        currentObjectSelectorTree.disableTipThread();
        currentObjectSelectorTree.disableScrollThread();
        try {
            currentObjectSelectorTree.cTreeClearevent();
            currentObjectSelectorTree.cTreeCreatestopevent();
            currentObjectSelectorTree.cTreeDispatch();
        } catch (Exception e){
            currentObjectSelectorTree.error("event: could not handle stop event", e);
        }
    }

    /**
     * Resets the initialized flag and fires the unload event.
     */
    public void destroy() {
        // The flag is cleared first, so the load event fires again if the applet is started after
        // destroy(), even when the unload dispatch fails.
        currentObjectSelectorTree.setInitialedFlag(false);
        try {
            currentObjectSelectorTree.cTreeClearevent();
            currentObjectSelectorTree.cTreeCreateunloadevent();
            currentObjectSelectorTree.cTreeDispatch();
        } catch (Exception e){
            currentObjectSelectorTree.error("event: could not handle start event", e);
        }
    }

    /**
     * Set the applet parms for the register event firing.
     */
    private void setSelectEventParms() {
        String selectallchild = getParameter("selectallchild");
        if(selectallchild != null)
            currentObjectSelectorTree.setParms("selectallchild", selectallchild);

        String unselectallchild = getParameter("unselectallchild");
        if(unselectallchild != null)
            currentObjectSelectorTree.setParms("unselectallchild", unselectallchild);

        String selectancestors = getParameter("selectancestors");
        if(selectancestors != null)
            currentObjectSelectorTree.setParms("selectancestors", selectancestors);

        String unselectancestors = getParameter("unselectancestors");
        if(unselectancestors != null)
            currentObjectSelectorTree.setParms("unselectancestors", unselectancestors);

        String checkwhenlabelclick = getParameter("checkwhenlabelclick");
        if(checkwhenlabelclick != null)
            currentObjectSelectorTree.setParms("checkwhenlabelclick", checkwhenlabelclick);
    }

    /**
     * Set the servlet and event callback parms.
     */
    private void setServletParms() {
        String servlet = getParameter("servlet");
        if(servlet != null)
            currentObjectSelectorTree.setParms("servlet", servlet);

        String servletonselect = getParameter("servletonselect");
        if(servletonselect != null)
            currentObjectSelectorTree.setParms("servletonselect", servletonselect);

        String servletonunselect = getParameter("servletonunselect");
        if(servletonunselect != null)
            currentObjectSelectorTree.setParms("servletonunselect", servletonunselect);

        String fakeentries = getParameter("fakeentries");
        if(fakeentries != null)
            currentObjectSelectorTree.setParms("fakeentries", fakeentries);

        String onhighlight = getParameter("onhighlight");
        if(onhighlight !=null)
            currentObjectSelectorTree.setParms("onhighlight", onhighlight);

        String onselect = getParameter("onselect");
        if(onselect !=null)
            currentObjectSelectorTree.setParms("onselect", onselect);

        String onunselect = getParameter("onunselect");
        if(onunselect !=null)
            currentObjectSelectorTree.setParms("onunselect", onunselect);

        String oncachingexpand = getParameter("oncachingexpand");
        if(oncachingexpand !=null)
            currentObjectSelectorTree.setParms("oncachingexpand", oncachingexpand);
    }

    /**  setting tooltip parameters */
    private void setTooltipParms() {
        String tooltipwidth = getParameter("tooltipwidth");
        if(tooltipwidth != null){
            currentObjectSelectorTree.setToolTipWidth(tooltipwidth);
        } else {
            String tooltiplinecontinue = getParameter("tooltiplinecontinue");
            if(tooltiplinecontinue != null && tooltiplinecontinue.length() > 0){
                currentObjectSelectorTree.setToolTipContinueChar(tooltiplinecontinue.charAt(0));
            }
        }

        String tooltipfile = getParameter("tooltipfile");
        if(tooltipfile != null){
            // The tooltip file name is resolved under "objectselector/config/". For example,
            // "tips.txt" becomes "objectselector/config/tips.txt".
            currentObjectSelectorTree.readToolTipFile("objectselector/config/" + tooltipfile);
        }

    }

    /**
     * Setting colors paramenters.
     */
    private void setColorParms() {
        String bkgcolorselect = getParameter("bkgcolorselect");
        if(bkgcolorselect != null)
            currentObjectSelectorTree.setBackgroundColorSelected(bkgcolorselect);

        String bkgcolorhover = getParameter("bkgcolorhover");
        if(bkgcolorhover != null)
            currentObjectSelectorTree.setBackgroundColorHovered(bkgcolorhover);

        String bkgcolordisable = getParameter("bkgcolordisable");
        if(bkgcolordisable != null)
            currentObjectSelectorTree.setBackgroundColorDisabled(bkgcolordisable);
    }

    /**
     * Setting parms for  icon display.
     */
    private void setImageParms() {
        // An inline "images" value takes priority over "imagefile". The image file, like the
        // tooltip file, is read from under "objectselector/config/".
        String images = getParameter("images");
        if(images != null){
            currentObjectSelectorTree.setupImages(images);
        } else {
            String imagefile = getParameter("imagefile");
            if(imagefile != null){
                currentObjectSelectorTree.readIconFile("objectselector/config/" + imagefile);
            }
        }
    }


    /**
     * Set font parameters.
     */
    private void setFontParms() {
        // The font defaults to SansSerif plain 11. A fontsize that does not parse as an integer
        // keeps 11 without any message. For example, fontsize="12" gives a plain 12-point font.
        String fontname = getParameter("fontname");
        String fontsizeS = getParameter("fontsize");
        String fontname_ = "SansSerif";
        int fontsize = 11;
        if(fontname != null)
            fontname_ = fontname;

        if(fontsizeS != null) {
            try {
                fontsize = Integer.parseInt(fontsizeS);
            } catch (Exception e){
            }
        }

        currentObjectSelectorTree.setNodeLabelFont( new Font(fontname_, Font.PLAIN, fontsize));
    }

    /**
     * Set CheckBox parms.
     */
    private void setCheckboxParms() {
        // The group selector value is passed even when the parameter is null.
        currentObjectSelectorTree.setGroupSelector(getParameter("groupselector"));

        // Tabs are only read when "checkboxes" is present. In that case the indentation starts at
        // 2, and a valid integer "tabs" value replaces it. An invalid value keeps 2 and prints a
        // message.
        String checkboxes = getParameter("checkboxes");
        if(checkboxes != null){
            // default indentation of 2 spaces are used.
            currentObjectSelectorTree.tabCnt = 2;
            currentObjectSelectorTree.setParms("checkboxes", checkboxes);
            String tabs = getParameter("tabs");
            if(tabs != null) {
                try {
                    int tabcnt = Integer.parseInt(tabs);
                    currentObjectSelectorTree.tabCnt = tabcnt;
                } catch(Exception e){
                    System.out.println("Invalid tabs parameter "+tabs);
                }
            }
        }
    }


    /**
     * Set entries parms.
     */
    private void setEntriesParms() {
        // "alwaysgetsubitem" is set before the tree is built, so the mode is already in place
        // while entries load.
        String alwaysgetsubitem = getParameter("alwaysgetsubitem");
        if(alwaysgetsubitem != null)
            setAlwaysGetSubItem(alwaysgetsubitem);

        // The entry sources are tried in this order: inline CSV "entries", then "servletentries",
        // then the XML parameters. Only the first one present is used. The three XML values are
        // passed even when they are null.
        String entries = getParameter("entries");
        if(entries != null){
            currentObjectSelectorTree.buildTreeFromCsvEntries(entries);
        } else {
            String servletentries = getParameter("servletentries");
            if(servletentries != null) {
                currentObjectSelectorTree.buildTreeFromServEntries(servletentries);
            } else {
                String xml = getParameter("xml");
                String xmlsource = getParameter("xmlsource");
                String xmlfile = getParameter("xmlfile");
                currentObjectSelectorTree.readDataFromXml(xmlfile, xmlsource, xml);
            }
        }
    }

    /**
     * Get all parameters from HTML page.
     */
    private void getAppletParameters(){
        // Fonts are set first, before any entries are built, so labels created while loading use
        // the configured font.
        String padding = null;
        setFontParms();
        String osname = getParameter("osname");
        if(osname != null)
            setObjSelName(osname);

        String ossessionid = getParameter("ossessionid");
        if(ossessionid != null)
            setObjSelSessionId(ossessionid);

        // Any value of "debug", even "false", turns debug on. Only the parameter's presence is
        // checked.
        String debug = getParameter("debug");
        if(debug != null)
            currentObjectSelectorTree.setDebug( true);

        // applet tree padding
        padding = getParameter("padding");
        // A padding that does not parse as an integer is ignored, and the tree keeps its own
        // padding.
        if(padding != null){
            try {
                int padvalue = Integer.parseInt(padding);
                currentObjectSelectorTree.setTreePadding( new Integer(padvalue));
            }catch (Exception e) {
            }
        }

        // set color parms
        setColorParms();

        // set servlet parms
        setServletParms();

        //regist the select event handler
        setSelectEventParms();

        //setup tooltip parms
        setTooltipParms();

        // set up selected tree nodes for display
        String selected = getParameter("selected");
        if(selected != null)
            currentObjectSelectorTree.setParms("selected", selected);

        // setup CHECK_BOX parms and handler
        setCheckboxParms();

        //Get image parameters
        setImageParms();

        // default sort
        String sort = getParameter("sort");
        if(sort != null)
            currentObjectSelectorTree.setParms("sort", sort);

        // disable node selector
        String disable = getParameter("disable");
        // The disable list is both stored as a parm and built into disabled nodes here. start()
        // later applies it through setDisableNodes().
        if(disable != null){
            currentObjectSelectorTree.setParms("disable", disable);
            currentObjectSelectorTree.buildDisableNodes(disable);
        }

        /* setting loglevel */
        try {
            // If "loglevel" does not parse as an integer, the level falls back to 0 and the error
            // is reported through the tree.
            if(getParameter("loglevel") != null){
                currentObjectSelectorTree.setLogLevel(new Integer(getParameter("loglevel")));
            }
        } catch (Exception e) {
            currentObjectSelectorTree.setLogLevel(0);
            currentObjectSelectorTree.error("ObjectSelectorApplet: error while setting log level", e);
        }

        //setting entries
        setEntriesParms();
        // These steps turn the color strings set by setColorParms() into the nested structure
        // background > hascolor > rgb > i that the tree's label setters take.
        setSelectedBkgColor();
        setHoveredBkgColor();
        setDisabledBkgColor();

        //Get select applet buttons
        showSelectClearAll = "true".equalsIgnoreCase(getParameter("showsetbtn"));

        //mixSelection=true
        if(getParameter("mixselection") != null)
            mixSelection = "true".equalsIgnoreCase(getParameter("mixselection"));
    }

    private void setSelectedBkgColor() {
        try {
            // An empty selected color means none was configured, so the structure is not built.
            // Any exception in this method is ignored.
            if(currentObjectSelectorTree.getBackgroundColorSelected().equals("")){
                return;
            }
            // The structure is built as background, then hascolor, then rgb, with i holding the
            // color string given as a parameter.
            Vector background  = XmlUtil.xCreate("background");
            Vector hascolor    = XmlUtil.xCreate("hascolor");
            XmlUtil.xBind( background, hascolor);
            Vector rgb  = XmlUtil.xCreate("rgb");
            XmlUtil.xBind( hascolor, rgb);
            Vector i    = XmlUtil.xCreate("i");
            XmlUtil.xSetValue( i, currentObjectSelectorTree.getBackgroundColorSelected());
            XmlUtil.xBind( rgb, i);

            currentObjectSelectorTree.setBkgLabelColorSelected(background);
        }catch (Exception e) {
        }
    }

    private void setHoveredBkgColor() {
        try {
            // This has the same structure as the selected color; an empty hovered color skips the
            // step.
            if(currentObjectSelectorTree.getBackgroundColorHovered().equals("")){
                return;
            }
            Vector background  = XmlUtil.xCreate("background");
            Vector hascolor    = XmlUtil.xCreate("hascolor");
            XmlUtil.xBind( background, hascolor);
            Vector rgb  = XmlUtil.xCreate("rgb");
            XmlUtil.xBind( hascolor, rgb);
            Vector i    = XmlUtil.xCreate("i");
            XmlUtil.xSetValue( i, currentObjectSelectorTree.getBackgroundColorHovered());
            XmlUtil.xBind( rgb, i);

            currentObjectSelectorTree.setBkgLabelColorHovered(background);
        }catch (Exception e) {
        }
    }

    private void setDisabledBkgColor() {
        try {
            // Unlike the selected and hovered colors, the disabled color structure is built
            // without an empty check.
            Vector background  = XmlUtil.xCreate("background");
            Vector hascolor    = XmlUtil.xCreate("hascolor");
            XmlUtil.xBind( background, hascolor);
            Vector rgb  = XmlUtil.xCreate("rgb");
            XmlUtil.xBind( hascolor  , rgb);
            Vector i    = XmlUtil.xCreate("i");
            XmlUtil.xSetValue( i       , currentObjectSelectorTree.getBackgroundColorDisabled());
            XmlUtil.xBind( rgb       , i);

            currentObjectSelectorTree.setBkgLabelColorDisabled(background);
        }catch (Exception e) {
        }
    }


    /**
     * Lays out the tree canvas, with an optional select/clear button panel on top.
     */
    private void initUserInterface(){
        // The tree takes the applet's size at init, before the BorderLayout is set.
        currentObjectSelectorTree.setSize(getSize());
        setLayout(new BorderLayout());

        //Check for option to manually initialize bkg color
        String bkgcolor_ = getParameter("bkgcolor");
        // The colors are parsed with Color.decode, which accepts forms like "#FFFFFF" or
        // "0xFFFFFF". An undecodable value is ignored and the defaults are kept. "bkgcolor" sets
        // both the applet and the tree background.
        if (bkgcolor_ != null) {
            try {
                Color bkgcolor = Color.decode(bkgcolor_);
                setBackground(bkgcolor);
                currentObjectSelectorTree.setBkgColor(bkgcolor);
            } catch (NumberFormatException nfe) {
            }
        }

        //Check for option to manually initialize tab open color
        bkgcolor_ = getParameter("tabopencolor");
        if (bkgcolor_ != null) {
            try {
                Color bkgcolor = Color.decode(bkgcolor_);
                currentObjectSelectorTree.setTabOpenColor(bkgcolor);
            } catch (NumberFormatException nfe) {
            }
        }

        //Check for option to manually initialize tab close color
        bkgcolor_ = getParameter("tabclosecolor");
        if (bkgcolor_ != null) {
            try {
                Color bkgcolor = Color.decode(bkgcolor_);
                currentObjectSelectorTree.setTabCloseColor(bkgcolor);
            } catch (NumberFormatException nfe) {
            }
        }

        //Create a panel with the select all and clear buttons
        if (currentObjectSelectorTree.HAS_TAB) {
            if(showSelectClearAll) {
                Panel buttonPanel = new Panel(new GridBagLayout());
                buttonPanel.setBackground(getBackground());
                Panel ruler = new Panel(new GridBagLayout());
                ruler.setBackground(getBackground());
                Component finished = new Panel();
                finished.setBackground(getBackground());
                GridBagConstraints gbagc = new GridBagConstraints();
                Button btnSelectAll = new Button("Select All");
                Button btnClearAll = new Button("Clear");
                gbagc.fill = GridBagConstraints.VERTICAL;
                gbagc.anchor = GridBagConstraints.EAST;
                gbagc.weightx = 1.0;

                //Create the gridbaglayout components
                if (showSelectClearAll) {
                    // The buttons call selectAll() and clearAll() on this applet, so they follow
                    // the same mode checks as calls from the page.
                    btnSelectAll.addActionListener(new ActionListener() {
                        public void actionPerformed( ActionEvent e) {
                            selectAll(); } });
                    btnClearAll.addActionListener(new ActionListener() {
                        public void actionPerformed( ActionEvent e) {clearAll();}});
                    ruler.add(finished, gbagc);
                    buttonPanel.add(btnSelectAll, gbagc);
                    buttonPanel.add(btnClearAll, gbagc);
                    ruler.add(buttonPanel, gbagc);
                }

                //Add the panels to the layout
                add("North", ruler);
            }
            add("Center", currentObjectSelectorTree);
        } else {
            add("Center", currentObjectSelectorTree);
        }
    }

    /**
     * Enables trigger mode when in single selection mode.
     */
    public void enableTriggerModeForSingle() {
        // nothing to do in checkbox mode.
        if(currentObjectSelectorTree.CHECK_BOX)
            return ;

        currentObjectSelectorTree.setTriggerMode(true);
    }

    /**
     * this method disables trigger mode.
     */
    public void disableTriggerModeForSingle() {
        if(currentObjectSelectorTree.CHECK_BOX)
            return ;

        currentObjectSelectorTree.setTriggerMode(false);
    }

    /**
     * This method is called when trigger mode is active for single selection.
     * It passes the current selection to the page's JavaScript handlers.
     */
    public void singleSelectionTriggerHandler() {
        // This runs in single-selection mode only. The page function "setPreserveSelection" is
        // called first, then "singleSelectionTriggerHandler", both with the current selection. It
        // relies on window having been obtained in start().
        if(currentObjectSelectorTree.CHECK_BOX)
            return ;

        Object args[] = {getSelection()};
 	    if (args != null) {
            window.call("setPreserveSelection", args);
            window.call("singleSelectionTriggerHandler", args);
        }
 	    else {
            System.out.println ("singleSelectionTriggerHandler() args=null");
        }
    }

    /**
     * This method is called when trigger mode is active for multiple selection.
     * It passes the current selection to the page's JavaScript handlers.
     */
    public void multipleSelectionTriggerHandler() {
        // This runs in checkbox mode only, mirroring the single handler: the selection is
        // preserved, then the page handler is called.
        if(currentObjectSelectorTree.CHECK_BOX == false)
            return ;
 	    Object args[] = {getSelection()};
        window.call("setPreserveSelection", args);
        window.call("multipleSelectionTriggerHandler", args);
    }

    /**
     * this method simply returns the selection information depending on
     * the current selection mode.
     */
    public Vector getSelection() {
        // The selection source depends on the mode. Single mode returns the highlighted item.
        // Group selector mode returns branches. Otherwise the result is leaves, or all nodes when
        // mixSelection is true. GROUP_SELECTOR is checked before mixSelection.
        if (currentObjectSelectorTree.CHECK_BOX == false)
            return currentObjectSelectorTree.getCurrentSingleSelectedItem();
        if (currentObjectSelectorTree.GROUP_SELECTOR)
            return currentObjectSelectorTree.getAllSelectedBranches();
        if (mixSelection == false)
            return currentObjectSelectorTree.getAllSelectedLeaves();
        else
            return currentObjectSelectorTree.getAllSelectedNodes();
    }

    /**
     * Clear all selectiojns
     */
    public void clearAll(){
        // In single mode the selected item is removed and a repaint is requested. Checkbox mode
        // clears all checks in the tree instead.
        if (currentObjectSelectorTree.CHECK_BOX == false) {
            try {
                currentObjectSelectorTree.cTreeRemoveselected();
                currentObjectSelectorTree.refresh(25);
            } catch(Exception e){
                e.printStackTrace();
            }
        } else {
            currentObjectSelectorTree.clearAll();
        }
    }

    /**
     * Select all checkboxes
     */
    public void selectAll(){
        // Select-all has no meaning without checkboxes, so it does nothing in single mode.
        if(currentObjectSelectorTree.CHECK_BOX == false)
            return;
        currentObjectSelectorTree.selectAll();
    }

    /**
     * Set selections
     *
     * @param selected - comma separated values
     */
    public void setSelection(String selected){
        // Null or blank input is ignored, so an empty string never clears the current selection.
        if(selected == null)
            return ;
        if(selected.trim().length() == 0)
            return;
        currentObjectSelectorTree.setPreSelect(selected);
        currentObjectSelectorTree.refresh(25);
    }

    /**
     * Filters the tree node labels
     *
     * @parm filter string.
     */
    public void nodeLabelFilter(String filter){
        currentObjectSelectorTree.nodeLabelFilter(filter);
    }

    /**
     * Filters the tree node labels via servlet
     *
     * @parm filter string.
     */
    public void setServletFilter(String filter){
        currentObjectSelectorTree.setServletFilter(filter);
    }

    /**
     * Set entries for the entire tree.
     *
     * @param
     * entries. e.g.   line1 \n line2 \n   line3 \n.... where line1= "" -> top level
     */
    public void setEntriesForTree(String entries){
        currentObjectSelectorTree.setEntriesForTree(entries);
    }

    /**
     * Set entries for a specific folder.
     *
     * e.g. folder =     "folder1\folder2\folder3"
     *       entries = l1 \n l2 \n l3 \n
     *
     * @param folder.
     * @param entries.
     */
    public void setEntriesForFolder(String folder, String entries){
        currentObjectSelectorTree.setEntriesForFolder(folder, entries);
    }

    /**
     * When onselect event is fired, using this method to get
     * the label from the node label ( 'Label1')
     *
     * @param text
     * @return
     */
    public String searchNodeLabel(String text){
        return currentObjectSelectorTree.searchNodeLabel(text);
    }

    public void toggleGetentries(String startwith, boolean turnOn){
        currentObjectSelectorTree.toggleGetentries(startwith, turnOn);
    }

    public void toggleServSelect(String startwith, boolean turnOn){
        currentObjectSelectorTree.toggleServSelect(startwith, turnOn);
    }

    /**
     * When onselect event is fired, using this method to get
     * the label from the node label ( 'Label1')
     *
     * @param text
     * @return
     */
    public String searchNodeLabelAndMakeVisible(String text){
       return  currentObjectSelectorTree.searchNodeLabelAndMakeVisible(text);
    }

    /**
     * To add 'n' number of folders under the specified topFolder.
     *
     * @param topFolder
     * @param n
     * @throws Exception
     */
    public void addRandomFolders(String topFolder, int n) throws Exception {
        currentObjectSelectorTree.addRandomFolders( topFolder, n);
    }

    /**
     * To add 'n' number of folders under to the root.
     *
     * @param n
     * @throws Exception
     */
    public void addRandomFolders(int n) throws Exception {
        currentObjectSelectorTree.addRandomFolders(n);
    }

    /**
     * To add nodes/folders under specified topFolder.
     *
     * @parm topFolder
     * @parm entries
     * @return long
     */
    public long addNodes( String topFolder, String entries){
        return currentObjectSelectorTree.addNodes(topFolder, entries);
    }

    /**
     *
     * Add a leaf node to the tree with additional node type and parent key parameters.
     *
     * @parm key     (key path)
     * @parm label   (label of the node)
     * @parm type    ( type of your device )
     * @parm parent
     * @parm imageURL( url )
     * @parm extra
     *
     * @return String
     */
    public String addLeafNode(String key, String label, String type, String parent, String imageURL, String extra){
        return currentObjectSelectorTree.addLeafNode( key, label, type, parent, imageURL, extra);
    }

    /**
     * To add nodes/folders under specified folder.
     *
     * @parm folder
     * @parm entries
     * @parm delimiter
     * @return long
     */
    public long addNodesToFolder(String folder, String entries, String delimiter){
        return currentObjectSelectorTree.addNodesToFolder(folder, entries, delimiter);
    }

    /**
     * refresh the tree with the batch csv string.
     *
     * @param
     */
    public void reloadFromCsv(String csv){
        currentObjectSelectorTree.reloadFromCsv(csv);
    }

    /**
     * To delete the nodes from tree and clear all dat
     */
    public void deleteAll(){
        currentObjectSelectorTree.deleteAll();
    }

    public boolean load(String param1, String param2){
        return currentObjectSelectorTree.load(param1, param2);
    }

    /**
     * loading the tree using the entries from the URI
     */
    public void loadFromURI(String URI, String type){
        currentObjectSelectorTree.loadFromURI(URI, type);
    }

    /**
     * To reload tree
     *
     * @param starWithString
     * @param reloadOrAddtoTree
     */
    public void reload(String starWithString, String reloadOrAddtoTree){
        currentObjectSelectorTree.reload(starWithString, reloadOrAddtoTree);
    }

    /**
     * To save the tree state
     */
    public String save(String params){
        return currentObjectSelectorTree.save(params);
    }

    /**
     * Refresh the tree canvas.
     */
    public void refresh(int p){
        currentObjectSelectorTree.refresh(p);
    }

    /**
     * And return this folder current selected tree-node path <LABEL>
     *
     * @param folder
     * @param label
     * @return
     */
    public String firstNodeSelected(String folder, String label){
        return currentObjectSelectorTree.firstNodeSelected(folder, label);
    }

    /**
     * And return this folder current selected tree-node path <LABEL>
     *
     * @param folder
     * @param label
     * @return
     */
    public String firstFolderSelected(String folder, String label){
        return currentObjectSelectorTree.firstFolderSelected(folder, label);
    }

    /**
     * And return this folder current selected tree-node key path
     *
     * @param folder
     * @return
     */
    public String lookupAllSelectedKey(String folder){
        return currentObjectSelectorTree.lookupAllSelectedKey(folder);
    }


    /**
     * Return this folder current selected tree-node path key.
     *
     * @param folder
     * @return
     */
    public String lookupLeafSelectedKey(String folder){
        return currentObjectSelectorTree.lookupLeafSelectedKey(folder);
    }

    /**
     * Return this folder current selected tree-node path <LABEL>
     *
     * @param folder
     * @return
     */
    public String lookupNodeSelected(String pkgName, String folder, String delimiter){
        return currentObjectSelectorTree.lookupNodeSelected(pkgName, folder, delimiter);
    }

    /**
     * search all the tree nodes and folders.
     *
     * @param nodeLabel
     * @param delimiter
     * @return
     */
    public String lookup(String nodeLabel, String delimiter){
        return currentObjectSelectorTree.lookup(nodeLabel, delimiter);
    }

    /**
     * search the tree nodes and folders.
     *
     * @param folder
     * @param nodeLabel
     * @param delimiter
     * @return
     */
    public String lookupBind(String folder, String nodeLabel, String delimiter){
        return currentObjectSelectorTree.lookupBind(folder, nodeLabel, delimiter);
    }

    /**
     *
     * @param folder
     * @param nodeLabel
     * @param delimiter
     * @return
     */
    public String lookupAll(String folder, String nodeLabel, String delimiter){
        return currentObjectSelectorTree.lookupAll(folder, nodeLabel, delimiter);
    }

    /**
     * Bind the specified tree folder or tree-node label.
     *
     * @parm tcl-command
     */
    public String bind(String folder, String nodeLabel, String tclCmd){
        return currentObjectSelectorTree.bind(folder, nodeLabel, tclCmd);
    }

    /**
     * Unbind a specific tree folder or tree-node label.
     *
     * @parm  folder
     * @parm  nodeLabel
     */
    public void unbind(String folder, String nodeLabel){
        currentObjectSelectorTree.unbind(folder, nodeLabel);
    }

    /**
     * To unbind everything.
     *
     * @param sight
     * @param elementID
     */
    public void unbindAll(String sight, String elementID){
        currentObjectSelectorTree.unbindAll(sight, elementID);
    }

    /**
     * Has exception
     */
    public boolean hasException(){
        return currentObjectSelectorTree.hasException();
    }

    /**
     * Get exception string
     */
    public String getException(){
        return currentObjectSelectorTree.getException();
    }

    /**
     * Test path, true if group( folder).
     *
     * @parm key
     * @return boolean
     */
    public boolean isGroup(String key){
        return currentObjectSelectorTree.isGroup(key);
    }

    /**
     * Check key path - if a path exist
     */
    public boolean containsKey(String folderKeyPath){
        return currentObjectSelectorTree.containsKey(folderKeyPath);
    }

    /**
     * Add branch (1 or more level folders)
     */
    public boolean addBranch(String folder, String delimiter, String callback){
        return currentObjectSelectorTree.addBranch(folder, delimiter, callback);
    }

    /**
     * Remove a branch ( sub-tree under this branch)
     */
    public boolean removeBranch(String folder){
        return currentObjectSelectorTree.removeBranch(folder);
    }

    /**
     * Add single node to the folder
     */
    public boolean addLeafNode(String folder, String nodeLabel, String callback, String delimiter){
        return currentObjectSelectorTree.addLeafNode(folder, nodeLabel, callback, delimiter);
    }

    /**
     * To remove a leaf node
     */
    public boolean removeLeafNode(String nodeKeyPath){
        return currentObjectSelectorTree.removeLeafNode(nodeKeyPath);
    }

    public String getSelectedTopLevelBranches(String delimiter){
        return currentObjectSelectorTree.getSelectedTopLevelBranches(delimiter);
    }

    /**
     * Set up the object selector name
     *
     * @param name
     *
     */
    public void setObjSelName(String name){
        currentObjectSelectorTree.setObjSelName(name);
    }

    public void setObjSelSessionId(String key){
        currentObjectSelectorTree.setObjSelSessionId(key);
    }

    /**
     * Set up the alwaysgetsubitem mode
     *
     * @parm to "true" or "false"
     *
     */
    public void setAlwaysGetSubItem(String alwaysgetsubitem){
        // Only a case-insensitive "true" turns the mode on. Null or any other value turns it off.
        currentObjectSelectorTree.setAlwaysGetSubItem("true".equalsIgnoreCase(alwaysgetsubitem));
    }

    /**
     * Set up the tooltip string by label or tag.
     *
     * @parm label or tag
     * @parm the string to set.
     */
    public void setToolTip(String label, String text){
        currentObjectSelectorTree.setToolTip(label, text);
    }

    /**
     * Set up the tooltip string by node type
     *
     * @parm type
     * @parm the string to set.
     */
    public void setToolTipForNodeType( String type, String text){
        currentObjectSelectorTree.setToolTipForNodeType(type, text);
    }

    /**
     * To get the most optimal lists of selected keys.
     *
     * @param separator - for seperate the key path
     * @return
     */
    public String getSelectedKeysOptimal(String separator){
        return currentObjectSelectorTree.getSelectedKeysOptimal(separator);
    }

    public void setToolTipWidth(String maxchar){
        currentObjectSelectorTree.setToolTipWidth( maxchar);
    }

    public void reloadFromCsvString(String csvString){
        currentObjectSelectorTree.reloadFromCsvString(csvString);
    }

    public void reloadFromXmlString(String xmlString){
        currentObjectSelectorTree.reloadFromXmlString(xmlString);
    }

    /**
     * get key path from a node.  Node can be folder node or a leaf node
     *
     * @param nodeKeypath
     * @param delimiter
     * @return
     */
    public String getKeyPath(String nodeKeypath, String delimiter){
        return currentObjectSelectorTree.getKeyPath(nodeKeypath, delimiter);
    }

    /**
     *  enable a node child.
     *
     * @param key
     */
    public void setNodeEnable(String key, int enable) {
        currentObjectSelectorTree.setNodeEnable(key, enable);
    }

    /**
     * Check for the highlighted node, and get its key.
     *
     * @return
     */
    public String getHighlightedNodeKey() {
        return currentObjectSelectorTree.getHighlightedNodeKey();
    }
}
