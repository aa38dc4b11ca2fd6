/*
 * Builds the HTML applet tag, with its PARAM elements, for one named object selector, from session
 * state and a pluggable tree generator. The constructor copies selection mode, preservation, group
 * and mix flags from the ObjectSelectorSession for the request and selector name. It then loads
 * the generator class named by that session and gives it root attributes. getAppletCode writes
 * fixed parameters built from that state, then optional ones from the generator, escaping each
 * value for a double-quoted attribute. Building the entries can store the root tree in the session
 * or clear its tree and selection, so the output depends on earlier renders.
 */
package com.cisco.nm.xms.ogs.client.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;

import javax.servlet.http.HttpServletRequest;

public class AppletCodeGenerator {
    public static final String TRUE = "true";

    public static final String FALSE = "false";

    public static final String MULTIPLE_MODE = "multiple";

    public static final String SINGLE_MODE = "single";

    /**
     * The default width and height are used by the shorter getAppletCode overloads.
     */
    public static final String OS_DEFAULT_WIDTH = "164";

    public static final String OS_DEFAULT_HEIGHT = "374";

    /**
     * Appended to the context path to form the servlet URL that the applet receives.
     */
    public static final String ON_DEMAND_CACHING_ACTION = "/objselcaching.do";

    protected HttpServletRequest request = null;

    protected String contextPath = null;

    protected ObjectSelectorSession osSession = null;

    protected String osName = "";

    /**
     * These defaults are overwritten from the session in the constructor, so they apply only if
     * the session returns the same values.
     */
    protected String selectionMode = MULTIPLE_MODE;

    protected boolean preserveSelection = true;

    protected boolean isGroupSelector = false;

    protected boolean mixSelection = false;

    /**
     * Set only in the constructor. Construction fails rather than leaving it null, so
     * getAppletCode can call it without a check.
     */
    protected ObjectSelectorTreeGeneratorIf objSelGenerator = null;

    // Constructor
    public AppletCodeGenerator(HttpServletRequest request, String osName) {
        // The request must not be null: its context path and session are read here, and it is kept
        // for later calls such as the session id and the servlet URL.
        this.request = request;
        this.osName = osName;
        contextPath = request.getContextPath();
        // initialize the object selector parameters
        osSession = ObjectSelectorSession.getOsSession(request, this.osName);
        // These four settings are copied once. Later changes to the session do not affect tags
        // built by this instance.
        this.selectionMode = osSession.getSelectionMode();
        this.preserveSelection = osSession.getPreserveSelectionFlag();
        this.isGroupSelector = osSession.getIsGroupSelector();
        this.mixSelection = osSession.getMixSelection();

        // initialize the object selector tree generator with setTreeAtrribute()
        com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes selectorAttribute =
                new com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes();
        // The generator gets the root key "/" and the same selector settings that
        // generateParameterEntries later builds again for each getTreeEntries call.
        selectorAttribute.setRequest(request);
        selectorAttribute.setGroupKey("/"); // root key
        selectorAttribute.setGroupSelector(this.isGroupSelector);
        selectorAttribute.setSelectorName(osName);
        selectorAttribute.setSlidingSelector(this.osSession.getIsSlidingSelector());
        selectorAttribute.setCurrentFilterID(osSession.getCurrentFilterID());
        selectorAttribute.setTreeProperties(this.osSession.getTreeProperties());

        try {
            // Any failure while loading or building the generator is rethrown as an
            // IllegalStateException.
            Class c = Class.forName(osSession.getTreeGeneratorName());
            // newInstance needs a public no-argument constructor, and the cast needs a class that
            // implements ObjectSelectorTreeGeneratorIf.
            this.objSelGenerator = (ObjectSelectorTreeGeneratorIf) c.newInstance();
            this.objSelGenerator.setTreeAttribute(selectorAttribute);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create the object selector tree generator "
                    + osSession.getTreeGeneratorName(), e);
        }
    }

    // Methods
    public String getAppletCode(String width, String height) {
        // The tag is written in a fixed order: the applet element, nine fixed parameters, the
        // generator-driven parameters, then tabs last.
        StringBuffer appletCode = new StringBuffer();

        appletCode
                .append("<applet codebase=\""
                        + escapeAttribute(contextPath)
                        + "/objectselector/jars\" archive=\"objselector.jar\" "
                        + "width=\""
                        + escapeAttribute(width)
                        + "\" height=\""
                        + escapeAttribute(height)
                        + "\" "
                        + "name=\"objectselector\" id=\"objectselector\" code=\"com.cisco.nm.xms.ogs.client.osapplet.ObjectSelectorApplet.class\" MAYSCRIPT>\n");

        // default applet parameters
        appletCode
                .append("<PARAM NAME=\"checkboxes\" VALUE=\"" + generateParameterCheckboxes() + "\">\n");
        // selected is computed before entries. Building entries with preservation off clears the
        // session selection, so a pending reset must read the selection keys first.
        appletCode
                .append("<PARAM NAME=\"selected\" VALUE=\"" + escapeAttribute(generateParameterSelected()) + "\">\n");
        appletCode.append("<PARAM NAME=\"servlet\" VALUE=\"" + escapeAttribute(generateParameterServlet()) + "\">\n");
        appletCode
                .append("<PARAM NAME=\"groupselector\" VALUE=\"" + generateParameterGroupSelector()
                        + "\">\n");
        appletCode.append("<PARAM NAME=\"mixselection\" VALUE=\"" + generateParameterMixSelection()
                + "\">\n");
        appletCode.append("<PARAM NAME=\"osname\" VALUE=\"" + escapeAttribute(generateParameterOsName()) + "\">\n");
        appletCode
                .append("<PARAM NAME=\"ossessionid\" VALUE=\"" + escapeAttribute(generateParameterSessionId())
                        + "\">\n");
        // alwaysgetsubitem is not configurable and is always true.
        appletCode.append("<PARAM NAME=\"alwaysgetsubitem\" VALUE=\"" + TRUE + "\">\n");
        appletCode.append("<PARAM NAME=\"entries\" VALUE=\"" + escapeAttribute(generateParameterEntries())
                + "\">\n");

        // Required parameters follow one pattern: a null or empty generator value is replaced by a
        // built-in default, so these parameters always appear in the tag.
        String result = "";
        // FONT NAME
        result = objSelGenerator.getAppletParameterFontName();
        if (result == null || result.length() == 0) {
            result = "Arial";
        }
        appletCode.append("<PARAM NAME=\"fontname\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // FONT SIZE
        result = objSelGenerator.getAppletParameterFontSize();
        if (result == null || result.length() == 0) {
            result = "11";
        }
        appletCode.append("<PARAM NAME=\"fontsize\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // PADDING
        result = objSelGenerator.getAppletParameterPadding();
        if (result == null || result.length() == 0) {
            result = "1";
        }
        appletCode.append("<PARAM NAME=\"padding\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // IMAGES
        result = objSelGenerator.getAppletParameterImages();
        // Optional parameters follow the other pattern: each one is written only when the
        // generator returns a non-empty string. BasicObjectSelectorTreeGenerator returns null for
        // all of these, so its subclasses omit them unless they override.
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"images\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // IMAGE FILE
        result = objSelGenerator.getAppletParameterImageFile();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"imagefile\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // TOOL TIP FILE
        result = objSelGenerator.getAppletParameterToolTipFile();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"tooltipfile\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // TOOL TIP LINE CONTINURE
        result = objSelGenerator.getAppletParameterToolTipLineContinue();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"tooltiplinecontinue\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }
        // TOOL TIP WIDTH
        result = objSelGenerator.getAppletParameterToolTipWidth();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"tooltipwidth\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // BKG COLOR
        result = objSelGenerator.getAppletParameterBkgColor();
        if (result == null || result.length() == 0) {
            result = "#FFFFFF";
        }
        appletCode.append("<PARAM NAME=\"bkgcolor\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // BKG COLOR SELECT
        result = objSelGenerator.getAppletParameterBkgColorSelect();
        // For example, a null from the generator gives #CCCCCC in single mode and #FFFFFF in
        // multiple mode. A non-empty generator value is used in either mode.
        if (result == null || result.length() == 0) {
            if (selectionMode.equalsIgnoreCase(SINGLE_MODE)) {
                result = "#CCCCCC";
            } else {
                result = "#FFFFFF";
            }
        }
        appletCode.append("<PARAM NAME=\"bkgcolorselect\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // TAB OPEN COLOR
        result = objSelGenerator.getAppletParameterTabOpenColor();
        if (result == null || result.length() == 0) {
            result = "#FFFFFF";
        }
        appletCode.append("<PARAM NAME=\"tabopencolor\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // TAB CLOSE COLOR
        result = objSelGenerator.getAppletParameterTabCloseColor();
        if (result == null || result.length() == 0) {
            result = "#CCCCCC";
        }
        appletCode.append("<PARAM NAME=\"tabclosecolor\" VALUE=\"" + escapeAttribute(result) + "\">\n");

        // BKG COLOR HOVER
        result = objSelGenerator.getAppletParameterBkgColorHover();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"bkgcolorhover\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // SERVLET ON SELECT
        result = objSelGenerator.getAppletParameterServletOnSelect();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"servletonselect\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // SERVLET ON UNSELECT
        result = objSelGenerator.getAppletParameterServletOnUnSelect();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"servletonunselect\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }
        // ON SELECT
        result = objSelGenerator.getAppletParameterOnSelect();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"onselect\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // ON UNSELECT
        result = objSelGenerator.getAppletParameterOnUnSelect();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"onunselect\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // ON CACHING EXPAND
        result = objSelGenerator.getAppletParameterOnCachingExpand();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"oncachingexpand\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // SELECTALLCHILD
        result = objSelGenerator.getAppletParameterSelectAllChild();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"selectallchild\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // UNSELECTALLCHILD
        result = objSelGenerator.getAppletParameterUnSelectAllChild();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"unselectallchild\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }
        // SELECTANCESTORS
        result = objSelGenerator.getAppletParameterSelectAncestors();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"selectancestors\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // UNSELECTANCESTORS
        result = objSelGenerator.getAppletParameterUnSelectAncestors();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"unselectancestors\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // CHECKWHENLABELCLICK
        result = objSelGenerator.getAppletParameterCheckWhenLabelClick();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"checkwhenlabelclick\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // ONHIGHLIGHT
        result = objSelGenerator.getAppletParameterOnHighLight();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"onhighlight\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }
        // DISABLE
        result = objSelGenerator.getAppletParameterDisable();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"disable\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // SORT
        result = objSelGenerator.getAppletParameterSort();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"sort\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // DYNAMICGETONCHECK
        result = objSelGenerator.getAppletParameterDynamicGetOnCheck();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"dynamicgetoncheck\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }
        // DEDUPLICATE
        result = objSelGenerator.getAppletParameterDeDuplicate();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"deduplicate\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // NUMBEROFSELECTEDLEAVES
        result = objSelGenerator.getAppletParameterNumberOfSelectedLeaves();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"numberofselectedleaves\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // XML
        result = objSelGenerator.getAppletParameterXml();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"xml\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }
        // XMLSOURCE
        result = objSelGenerator.getAppletParameterXmlSource();
        if (result != null && result.length() > 0) {
            appletCode.append("<PARAM NAME=\"xmlsource\" VALUE=\"" + escapeAttribute(result) + "\">\n");
        }

        // TAB - too more special. put at the LAST
        result = objSelGenerator.getAppletParameterTabs();
        // When mix selection is on, or a group selector is in multiple mode, a tabs parameter is
        // always written. It is "0" only if the generator returns exactly "0"; otherwise it is
        // "1", including for null. In every other mode the generator's value is written only if it
        // is non-empty.
        if (mixSelection || (isGroupSelector && selectionMode.equalsIgnoreCase(MULTIPLE_MODE))) {
            if (result != null && result.length() > 0 && result.equalsIgnoreCase("0")) {
                appletCode.append("<PARAM NAME=\"tabs\" VALUE=\"0\">\n");
            } else {
                appletCode.append("<PARAM NAME=\"tabs\" value=\"1\">\n");
            }
        } else {
            if (result != null && result.length() > 0) {
                appletCode.append("<PARAM NAME=\"tabs\" VALUE=\"" + escapeAttribute(result) + "\">\n");
            }
        }

        // end the applet
        appletCode.append("</applet>\n");
        return appletCode.toString();
    }

    /**
     * Uses the default size of 164 by 374.
     */
    public String getAppletCode() {
        return getAppletCode(OS_DEFAULT_WIDTH, OS_DEFAULT_HEIGHT);
    }

    /**
     * The single argument is the height; the width stays at the default of 164.
     */
    public String getAppletCode(String height) {
        return getAppletCode(OS_DEFAULT_WIDTH, height);
    }

    // Private methods

    private static String escapeAttribute(String value) {
        // A null value is returned unchanged rather than escaped.
        if (value == null) {
            return null;
        }
        // Escapes the five characters that could end or break a quoted HTML attribute. For
        // example, a"b<c becomes a&quot;b&lt;c.
        StringBuffer escaped = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    // the default value is "" instead of null
    private String generateParameterSelected() {
        // This returns "" when preservation is off and no reset is pending. A pending reset is
        // consumed only once: the flag is cleared, so this render passes the session's keys and
        // later renders with preservation off return "" again.
        String result = "";
        if (!preserveSelection && !osSession.getSelectionReseted()) {
            return result;
        }

        if (osSession.getSelectionReseted()) {
            osSession.setSelectionReseted(false);
        }
        return osSession.getSelectionKeys();
    }

    private String generateParameterCheckboxes() {
        // The comparison ignores case. Only single mode turns checkboxes off; "multiple" or any
        // other mode string gives true.
        if (selectionMode.equalsIgnoreCase(SINGLE_MODE)) {
            return FALSE;
        } else {
            return TRUE;
        }

    }

    private String generateParameterGroupSelector() {
        if (isGroupSelector) {
            return TRUE;
        } else {
            return FALSE;
        }
    }

    private String generateParameterMixSelection() {
        if (mixSelection) {
            return TRUE;
        } else {
            return FALSE;
        }
    }

    private String generateParameterEntries() {
        String entries = "";
        String rootKey = "/";
        // With preservation on, a non-empty tree already held in the session is reused and the
        // generator is not called.
        if (preserveSelection) {
            entries = osSession.getTree();
            if (entries.length() > 0) {
                return entries;
            }
        }
        // there is nothing in the osSession. In this case, we need to get
        // the root from the tree generator
        // create tree generator parameter
        com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes treeRequirement =
                new com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes();
        // A fresh attributes object is built on each call, separate from the one handed to
        // setTreeAttribute in the constructor.
        treeRequirement.setRequest(request);
        treeRequirement.setGroupKey(rootKey);
        treeRequirement.setGroupSelector(this.isGroupSelector);
        treeRequirement.setSelectorName(osName);
        treeRequirement.setSlidingSelector(osSession.getIsSlidingSelector());
        treeRequirement.setCurrentFilterID(osSession.getCurrentFilterID());
        treeRequirement.setTreeProperties(osSession.getTreeProperties());

        // get the entries
        entries = objSelGenerator.getTreeEntries(treeRequirement);
        // Null becomes "" so that the session entry and the entries parameter hold an empty list.
        if (entries == null) {
            entries = "";
        }
        // Add into session
        if (preserveSelection) {
            osSession.setTreeEntry(rootKey, entries);
        } else {
            osSession.clearTree();
            osSession.clearSelection();
        }
        return entries;
    }

    private String generateParameterOsName() {
        return osName;
    }

    private String generateParameterSessionId() {
        // Under the servlet API, getSession() creates a session if the request has none.
        return request.getSession().getId();
    }

    // the servlet is used to handle all the group related user operations.
    // fill the servlet with the full host address such as "http://host:port/context/uri"
    private String generateParameterServlet() {
        StringBuffer servletURL = new StringBuffer(); // return "http://host:port/context/uri"
        String scheme = request.getScheme();
        int port = request.getServerPort();
        servletURL.append(scheme);
        servletURL.append("://");
        servletURL.append(request.getServerName());
        if ((scheme.equals("http") && (port != 80)) || (scheme.equals("https") && (port != 443))) {
            servletURL.append(':');
            servletURL.append(port);
        }
        servletURL.append(contextPath);
        servletURL.append(ON_DEMAND_CACHING_ACTION);
        return servletURL.toString();
    }
}
