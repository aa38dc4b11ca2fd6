package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.LabelSid;
import com.cisco.nm.uii.LabelSidSelected;
import com.cisco.nm.uii.ScreenIDCeeSettings;
import com.cisco.nm.uii.xml.AppContentArea;
import com.cisco.nm.uii.xml.AppTypes;
import com.cisco.nm.uii.xml.Area;
import com.cisco.nm.uii.xml.AreaItem;
import com.cisco.nm.uii.xml.Cee;
import com.cisco.nm.uii.xml.ContentAreaSet;
import com.cisco.nm.uii.xml.Label;
import com.cisco.nm.uii.xml.NavContentArea;
import com.cisco.nm.uii.xml.ToolBar;
import com.cisco.nm.uii.xml.ToolBarItem;
import com.cisco.nm.uii.xml.Wizard;
import com.cisco.nm.uii.xml.WizardItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.GenericServlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.digester.Digester;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This servlet handles importing the Appliction Types XML file and
 * setting the structures up that the SiteMap servlet uses.
 */
public class siteMapLoader extends HttpServlet implements ErrorHandler {

    String xmlFile = null;   // The path/file name of the XML config info
    AppTypes appTypes = null;
    Hashtable sidHash = new Hashtable();
    int logNum = 0;
    Vector rootVec = new Vector();

    /**
     * Set the XML config file's name.
     */
    public void setXmlFile(String xmlFileName) {
        xmlFile = xmlFileName;
    }

    /**
     * Get the path/filename of the XML config file that was loaded.
     */
    public String getXmlFile() {
        return xmlFile;
    }

    /**
     * Set the loaded AppTypes in memory.
     */
    public void setAppTypes(AppTypes appTypes) {
        this.appTypes = appTypes;
    }

    /**
     * Get the loaded AppTypes from memory.
     */
    public AppTypes getAppTypes() {
        return appTypes;
    }

    /**
     * Used though the servlet spec, used here to load a specific XML file
     * into the server.
     */
    public void init() throws ServletException {
        try {
            String file = getServletConfig().getInitParameter("xmlFile");
            String logParam = getServletConfig().getInitParameter("log");
            process(file, logParam, null);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }

    /**
     * For generic servlet compliance.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        servletProcess(request, response);
    }

    /**
     * For generic servlet compliance.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        servletProcess(request, response);
    }

    /**
     * This generates the outputted HTML
     */
    private void servletProcess(HttpServletRequest request, HttpServletResponse response) {
        try {
            String logParam = request.getParameter("log");
            if (logParam == null) {
                logParam = "0";
            }
            String file = request.getParameter("xmlFile");
            process(file, logParam, response);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            try {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Invalid log parameter");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * This actually does the work on the site map file
     */
    private synchronized void process(String file, String logParam, HttpServletResponse response) {
        if (logParam == null) {
            logParam = "0";
        }
        logNum = Integer.parseInt(logParam);
        if (file == null || file.equals("") || !isWithinBaseFolder(file)) {
            return;
        }
        ServletContext sc = getServletContext();
        String siteMapFile = "/WEB-INF/" + file + ".xml";

        // Load file from the /WEB-INF directory
        InputStream input = getServletContext().getResourceAsStream(siteMapFile);
        StringBuffer outHTML = new StringBuffer();
        try {
            if (input == null) {
                throw new IOException("Resource not found: " + siteMapFile);
            }
            loadAppTypesFile(input);
            xmlFile = siteMapFile;
            buildSiteMapScreenIdHashTable();

            // Store the Hash of ScreenID objects in the ServletContext
            // so all servlets can access the objects
            sc.setAttribute("siteMapHash", sidHash);

            // Store the siteMapAppTypes for the Site Map in the ServletContext
            sc.setAttribute("siteMapAppTypes", appTypes);
            outHTML.append("<html><head><title>siteMapLoader</title></head>");
            outHTML.append("<body>siteMapLoader loaded the XML config file at: ");
            outHTML.append(escapeHtml(xmlFile) + "</body></html>");
        } catch (IOException ioe) {
            ioe.printStackTrace();
            log("siteMapLoader: "
                + "Input failed on file: '" + siteMapFile);
            outHTML.append("<html><head><title>siteMapLoader</title></head>");
            outHTML.append("<body>siteMapLoader <b>failed</b> to load the XML ");
            outHTML.append("config file at: " + escapeHtml(siteMapFile) + ".<p>");
            outHTML.append("See the servlet log file.</body></html>");
        } catch (SAXException saxe) {
            saxe.printStackTrace();
            log("siteMapLoader: "
                + "SAX parse failed on file: '" + siteMapFile + "'\n"
                + "SAXMessage is: " + saxe.getMessage());
            outHTML.append("<html><head><title>siteMapLoader</title></head>");
            outHTML.append("<body>siteMapLoader <b>failed</b> to load the XML ");
            outHTML.append("config file at: " + escapeHtml(siteMapFile) + ".<p>");
            outHTML.append("See the servlet log file.</body></html>");
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        try {
            if (response != null) {
                PrintWriter out = response.getWriter();
                out.print(outHTML.toString());
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Checks that the given file name does not leave the /WEB-INF directory.
     */
    private static boolean isWithinBaseFolder(String file) {
        String[] segments = file.split("[/\\\\]");
        for (int i = 0; i < segments.length; i++) {
            if (segments[i].equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes text for inclusion in HTML output.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Because there is only one CEE per application, I will only look at the
     * first CEE.  So appTypes should only hold 1 CEE.
     *
     * Start with "top" level of area, and all top-level objects should be an
     * area item, to associate the CA's with the correct icon.
     */
    private void buildSiteMapScreenIdHashTable() {
        sidHash = new Hashtable();
        rootVec = new Vector();
        Cee c = appTypes.getCee();
        Area area = c.getArea();
        buildLowerLevels(area, null);

        // If the worker method did not load up any data for the table, return
        if (rootVec.size() > 0) {

            ToolBar tb = c.getToolBar();

            for (int i = 0; i < tb.size(); i++) {
                ToolBarItem tbi = (ToolBarItem) tb.elementAt(i);
                NavContentArea nca = tbi.getNavContentArea();
                ContentAreaSet cas = tbi.getContentAreaSet();

                // Since wizards do not have lables associated with them in the
                // base area list, they need to be processed differently.
                if (nca != null || cas != null) {
                    if (nca != null) {
                        String navCAsid = nca.getScreenID();

                        // Create a ScreenIDCeeSettings Object that will be used for
                        // the siteMap.jsp page.
                        ScreenIDCeeSettings sics = new ScreenIDCeeSettings(
                            nca, rootVec);
                        sidHash.put(navCAsid, sics);
                    } else if (cas != null) {

                        // If a contentSet is defined, but the NavContentArea is empty...
                        NavContentArea casNca = cas.getNavContentArea();
                        String navCAsid = casNca.getScreenID();

                        // Create a ScreenIDCeeSettings Object that will be used for
                        // the siteMap.jsp page.
                        ScreenIDCeeSettings sics = new ScreenIDCeeSettings(
                            casNca, rootVec);
                        sidHash.put(navCAsid, sics);

                        // Handle any ACAs contained in this CA
                        for (int j = 0; j < cas.size(); j++) {
                            AppContentArea aca = (AppContentArea) cas.elementAt(j);
                            String aCAsid = aca.getScreenID();

                            // Create a ScreenIDCeeSettings Object that will be used for
                            // the siteMap.jsp page.
                            ScreenIDCeeSettings sicsACA = new ScreenIDCeeSettings(
                                aca, casNca, rootVec);

                            sidHash.put(aCAsid, sicsACA);
                        }

                        // Handle any Wizards that may be associated with the CA set
                        if (cas.getAppWizardVector() != null) {
                            Vector appWizardVec = cas.getAppWizardVector();

                            for (int j = 0; j < appWizardVec.size(); j++) {
                                Wizard appWizard = (Wizard) appWizardVec.elementAt(j);
                                Vector appWizLabelSids = new Vector();

                                for (int k = 0; k < appWizard.size(); k++) {
                                    WizardItem appWizardItem = (WizardItem) appWizard.elementAt(k);
                                    Label appWizItemLabel = appWizardItem.getLabel();
                                    NavContentArea appWizardItemCA =
                                        appWizardItem.getAppContentArea();
                                    String sid = appWizardItemCA.getScreenID();

                                    // This holds the labelSid objects for ALL screens in a
                                    // wizard.  Index will let me know what to highlight.
                                    appWizLabelSids.add(new LabelSid(appWizItemLabel, sid));
                                    LabelSidSelected wizlss =
                                        new LabelSidSelected(appWizLabelSids, k);

                                    // Create a ScreenIDCeeSettings Object that will be used for
                                    // the siteMap.jsp page.
                                    ScreenIDCeeSettings sicsAW = new ScreenIDCeeSettings(
                                        appWizardItemCA,
                                        casNca,
                                        rootVec,
                                        wizlss,
                                        appWizard,
                                        false);

                                    sidHash.put(sid, sicsAW);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the method that is called recursively to walk through the levels of
     * custom-controlled Vectors.  This will land on each AreaItem and the
     * SubAreaItem objects and find everything that can possibly be linked to.
     */
    private void buildLowerLevels(Vector level, Vector lssFA) {
        Vector thisLevelsLabelSids = new Vector();

        // If this is the root access point
        if (lssFA == null || lssFA.size() == 0) {
            LabelSidSelected lssHome = new LabelSidSelected(thisLevelsLabelSids, -1);

            rootVec.add(lssHome);

            // create the CS that holds the root Vector for nav bar creation
            // purposes.  Store this in the Hashtable so it can always be
            // easily accessed.
            ScreenIDCeeSettings csHome = new ScreenIDCeeSettings(null, rootVec);

            sidHash.put("root", csHome);
        }

        for (int i = 0; i < level.size(); i++) {
            AreaItem ai = (AreaItem) level.elementAt(i);
            String navCAsid = null;

            // Set the current level Path'd LabelSid for children to be able
            // to refer to this location
            LabelSidSelected lss = new LabelSidSelected(thisLevelsLabelSids, i);

            // add this LabelSidSelected to a NEW Vector for each screen
            Vector nv = new Vector();

            // The next level includes the selected path to me
            if (lssFA != null) {
                for (int j = 0; j < lssFA.size(); j++) {
                    nv.add(lssFA.elementAt(j));
                }
            }

            // I need to do this before any processing below - so that all
            // the children get a path-to-me from their parent
            nv.add(lss);

            Label l = ai.getLabel();
            Vector lowerLevel = ai.getVector();
            NavContentArea nca = ai.getNavContentArea();
            ContentAreaSet cas = ai.getContentAreaSet();
            Wizard wiz = ai.getWizard();

            // Handle the case of a set of labels to be displayed for this row
            // of AreaItems
            if (lowerLevel != null) {

                // if the current Custom level IS NOT the last Custom level in the chain
                // handle the nav div box labels here.
                buildLowerLevels(lowerLevel, nv);

                // Now for any of the labels in this "row", I need to make sure and
                // grab the same-field vs. child screen relationship for the tabs
                Vector lowerLevelsLabelSids = new Vector();

                for (int j = 0; j < lowerLevel.size(); j++) {
                    AreaItem aiLower = (AreaItem) lowerLevel.elementAt(j);
                    Label lLower = aiLower.getLabel();
                    NavContentArea ncaLower = aiLower.getNavContentArea();
                    ContentAreaSet casLower = aiLower.getContentAreaSet();
                    Wizard wizLower = aiLower.getWizard();
                    String navCAsidLower = null;

                    // Nav fields don't have the additional get..() calls, for ex.
                    // UserPrefs(CPrefsData(), SavedScripts(), AddRemAdapters(), etc
                    // so create a string to identify the Nav Fields, so they don't get
                    // collided into one position.
                    if (ncaLower == null && casLower == null && wizLower == null) {
                        StringBuffer sb = new StringBuffer();

                        if (lssFA != null) {
                            for (int k = 0; k < lssFA.size(); k++) {
                                LabelSidSelected lssPathToMe = (LabelSidSelected) lssFA.elementAt(k);

                                sb.append(lssPathToMe.getSelected());
                            }
                        }

                        navCAsidLower = "@uii" + sb.toString() + i + j;
                    } else if (ncaLower != null) {
                        navCAsidLower = ncaLower.getScreenID();
                    } else if (casLower != null) {
                        NavContentArea casNca = casLower.getNavContentArea();

                        navCAsidLower = casNca.getScreenID();
                    } else if (wizLower != null) {
                        WizardItem wi0 = (WizardItem) wizLower.elementAt(0);
                        NavContentArea wiNav = wi0.getNavContentArea();
                        wi0.getLabel();

                        if (wiNav == null) {
                            wiNav = wi0.getAppContentArea();
                        }

                        navCAsidLower = wiNav.getScreenID();
                    }

                    lowerLevelsLabelSids.add(new LabelSid(lLower, navCAsidLower));
                }

                LabelSidSelected lssLower = new LabelSidSelected(lowerLevelsLabelSids, -1);

                nv.add(lssLower);
            }

            // Since Nav objects do not have labels associated with them in the
            // base area list, they need to be processed differently.
            // Determine which kind of object this is.
            if (nca == null && cas == null && wiz == null) {
                StringBuffer sb = new StringBuffer();

                if (lssFA != null) {
                    for (int j = 0; j < lssFA.size(); j++) {
                        LabelSidSelected lssPathToMe = (LabelSidSelected) lssFA.elementAt(j);

                        sb.append(lssPathToMe.getSelected());
                    }
                }

                navCAsid = "@uii" + sb.toString() + i;

                // Indicates a Nav button
                // Create a ScreenIDCeeSettings Object that will be used for
                // the siteMap.jsp page.
                ScreenIDCeeSettings sics = new ScreenIDCeeSettings(null, nv);

                sidHash.put(navCAsid, sics);
            } else if (nca != null) {
                navCAsid = nca.getScreenID();

                // Create a ScreenIDCeeSettings Object that will be used for
                // the siteMap.jsp page.
                ScreenIDCeeSettings sics = new ScreenIDCeeSettings(nca, nv);

                sidHash.put(navCAsid, sics);
            } else if (cas != null) {

                // If a contentSet is defined, but the NavContentArea is empty...
                NavContentArea casNca = cas.getNavContentArea();

                navCAsid = casNca.getScreenID();

                // Create a ScreenIDCeeSettings Object that will be used for
                // the siteMap.jsp page.
                ScreenIDCeeSettings sics = new ScreenIDCeeSettings(casNca, nv);

                sidHash.put(navCAsid, sics);

                // Handle any ACAs contained in this CA
                for (int j = 0; j < cas.size(); j++) {
                    AppContentArea aca = (AppContentArea) cas.elementAt(j);
                    String aCAsid = aca.getScreenID();

                    // Create a ScreenIDCeeSettings Object that will be used for
                    // the siteMap.jsp page.
                    ScreenIDCeeSettings sicsACA = new ScreenIDCeeSettings(
                        aca, casNca, nv);

                    sidHash.put(aCAsid, sicsACA);
                }

                // Handle any Wizards that may be associated with the CA set
                if (cas.getAppWizardVector() != null) {
                    Vector appWizardVec = cas.getAppWizardVector();

                    // add any EXTRA labels associated with this wizard at its
                    // entry point.
                    buildAppWizard(appWizardVec, casNca, nv, null);
                }
            } else if (wiz != null) {
                Vector wizLabelSids = new Vector();

                for (int j = 0; j < wiz.size(); j++) {
                    WizardItem wij = (WizardItem) wiz.elementAt(j);
                    NavContentArea wiNav = wij.getNavContentArea();
                    Label wizItemLabel = wij.getLabel();

                    if (wiNav == null) {
                        wiNav = wij.getAppContentArea();
                    }

                    String sid = wiNav.getScreenID();

                    // Since I want the sid of the first screen in the wizard
                    // to be associated with this lable in the navigation bar
                    // only do this for the first screen
                    if (j == 0) {
                        navCAsid = sid;
                    }

                    // This holds the labelSid objects for ALL screens in a
                    // wizard.  Index will let me know what to highlight.
                    wizLabelSids.add(new LabelSid(wizItemLabel, sid));

                    LabelSidSelected wizlss = new LabelSidSelected(wizLabelSids, j);

                    // Create a ScreenIDCeeSettings Object that will be used for
                    // the siteMap.jsp page.
                    ScreenIDCeeSettings sics = new ScreenIDCeeSettings(
                        wiNav,
                        nv,
                        wizlss,
                        wiz);

                    sidHash.put(sid, sics);
                }
            }

            thisLevelsLabelSids.add(new LabelSid(l, navCAsid));
        }
    }

    /**
     * Handle processing the Wizard setup for any of the possible wizard definitions.
     * Need to use the mainWizLabels (which may be null) and use this value to
     * determine which wizard index should be selected (highlighted) when in this
     * wizard and the label is displayed in the palette bar.
     */
    private void buildAppWizard(Vector appWizardVec, NavContentArea casNca, Vector nv, Vector mainWizLabels) {
        for (int j = 0; j < appWizardVec.size(); j++) {
            Wizard appWizard = (Wizard) appWizardVec.elementAt(j);
            Vector appWizLabelSids = null;

            // When processing a wizard that was called from DIRECTLY within
            // a CA set, then the labels for the forseBox.jsp page are null.
            if (mainWizLabels != null) {
                appWizLabelSids = new Vector();

                for (int x = 0; x < mainWizLabels.size(); x++) {
                    LabelSid appWizLSid = (LabelSid) mainWizLabels.elementAt(x);

                    appWizLabelSids.add(appWizLSid);
                }
            } else {
                appWizLabelSids = new Vector();
            }

            // For the labels in this wizard set, in the forceBox.jsp page,
            // need to figure out which one to "selected", which is an index
            // within this following code.
            int appWizLabelSize = appWizLabelSids.size();

            for (int k = 0; k < appWizard.size(); k++) {
                WizardItem appWizardItem = (WizardItem) appWizard.elementAt(k);
                Label appWizItemLabel = appWizardItem.getLabel();
                NavContentArea appWizardItemCA = appWizardItem.getAppContentArea();
                String sid = appWizardItemCA.getScreenID();

                // This holds the labelSid objects for ALL screens in a
                // wizard.  Index will let me know what to highlight.
                appWizLabelSids.add(new LabelSid(appWizItemLabel, sid));

                // Have to include the len of mainWiz labels when calc what to highlight
                int wizlssIndex = appWizLabelSize + k;

                LabelSidSelected wizlss =
                    new LabelSidSelected(appWizLabelSids, wizlssIndex);

                // Know how to handle branching wizards from within simple wizards
                boolean hasBranch = false;

                if (appWizard.getBranchingWizardVector() != null) {
                    hasBranch = true;
                }

                // Create a ScreenIDCeeSettings Object that will be used for
                // the siteMap.jsp page.
                ScreenIDCeeSettings sicsAW = new ScreenIDCeeSettings(
                    appWizardItemCA,
                    casNca,
                    nv,
                    wizlss,
                    appWizard,
                    hasBranch);

                sidHash.put(sid, sicsAW);

                // If this leg of the main wizard-flow has a branching Wizard from it,
                // then recursively process those screens as well.
                if (appWizard.getBranchingWizardVector() != null) {
                    Vector branchAppWizard = appWizard.getBranchingWizardVector();

                    // Need to create a LabelSids Vector object that DOES NOT
                    // reference the main Vector, so that deep copy will work
                    // in the ScreenIDCeeSettings object that goes into the
                    // Hashtable, and will not reflect the change of the
                    // reused parent vector.
                    Vector temp = new Vector();

                    for (int z = 0; z < appWizLabelSids.size(); z++) {
                        LabelSid appWizLSid = (LabelSid) appWizLabelSids.elementAt(z);

                        temp.add(appWizLSid);
                    }

                    buildAppWizard(branchAppWizard, casNca, nv, temp);
                }
            }
        }
    }

    // Looks up the settings stored for a screen ID
    public ScreenIDCeeSettings getScreenIDCeeSettingsForScreenID(String screenId) {
        ScreenIDCeeSettings sics = (ScreenIDCeeSettings) sidHash.get(screenId);

        return sics;
    }

    /**
     * Checks a site map file from the command line: logLevel, the file, then screen IDs to look up.
     */
    public static void main(String[] argv) {
        if (argv.length < 2) {
            System.err.println("error: java com.cisco.nm.uii.servlet.siteMapLoader logLevel file");
            System.exit(1);
        }

        siteMapLoader sml = new siteMapLoader();
        sml.logNum = Integer.parseInt(argv[0]);

        try {
            sml.loadAppTypesFile(argv[1]);
        } catch (IOException ioe) {
            System.err.println("siteMapLoader: Input failed on file: \"" + sml.xmlFile
                + "\"\nIOMessage is: " + ioe.getMessage());
            System.exit(1);
        } catch (SAXException saxe) {
            System.err.println("siteMapLoader: SAX parse failed on file: \"" + sml.xmlFile
                + "\"\nSAXMessage is: " + saxe.getMessage());
            System.exit(2);
        }

        sml.buildSiteMapScreenIdHashTable();

        for (int i = 2; i < argv.length; i++) {
            ScreenIDCeeSettings sics = sml.getScreenIDCeeSettingsForScreenID(argv[i].trim());
            System.out.println(argv[i].trim() + ": " + (sics == null ? "not found" : "found"));
        }

        System.exit(0);
    }

    // Loads the site map from a file name or URL
    public void loadAppTypesFile(String file) throws IOException, SAXException {
        xmlFile = file;
        InputStream input = new java.io.FileInputStream(file);
        try {
            loadAppTypesFile(input);
        } finally {
            input.close();
        }
    }

    // A utility method to work with an InputStream
    public void loadAppTypesFile(InputStream input) throws IOException, SAXException {
        Digester diggy = new Digester();

        diggy.push(this);
        diggy.setDebug(logNum);

        // Digester will attempt to validate against that specified DTD
        diggy.setValidating(true);
        diggy.setErrorHandler(this);

        // Register my DTD - call this .dtd file and have the association
        // between it and the class.
        URL url = this.getClass().getResource(
            "/com/cisco/nm/uii/resources/appTypes.dtd");

        diggy.register(
            "-//Cisco Systems, Inc.//DTD DMS Application 0.1//EN", url.toString());

        String p = "com.cisco.nm.uii.xml.";

        diggy.addObjectCreate("appTypes", p + "AppTypes");
        diggy.addSetNext("appTypes", "setAppTypes");
        diggy.addObjectCreate("appTypes/cee", p + "Cee");
        diggy.addSetNext("appTypes/cee", "setCee");
        diggy.addObjectCreate("appTypes/monitor", p + "Monitor");
        diggy.addSetNext("appTypes/monitor", "setMonitor");
        diggy.addObjectCreate("appTypes/cee/banner", p + "Banner");
        diggy.addSetNext("appTypes/cee/banner", "setBanner");
        diggy.addObjectCreate("appTypes/cee/banner/image", p + "Image");
        diggy.addSetProperties("appTypes/cee/banner/image");
        diggy.addSetNext("appTypes/cee/banner/image", "setImage");
        diggy.addObjectCreate("appTypes/cee/toolBar", p + "ToolBar");
        diggy.addSetNext("appTypes/cee/toolBar", "setToolBar");
        diggy.addObjectCreate("appTypes/cee/toolBar/toolBarItem", p + "ToolBarItem");
        diggy.addSetNext("appTypes/cee/toolBar/toolBarItem", "add", "java.lang.Object");

        // *** Pay attention to the AreaItems ***
        diggy.addObjectCreate("appTypes/cee/area", p + "Area");
        diggy.addSetNext("appTypes/cee/area", "setVector", "java.util.Vector");
        diggy.addObjectCreate("appTypes/cee/area/areaItem", p + "AreaItem");
        diggy.addSetNext("appTypes/cee/area/areaItem", "add", "java.lang.Object");
        diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea", p + "SubArea");
        diggy.addSetNext("appTypes/cee/area/areaItem/subArea", "setVector", "java.util.Vector");
        diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem", p + "SubAreaItem");
        diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem", "add", "java.lang.Object");
        diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC", p + "TOC");
        diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC", "setVector", "java.util.Vector");
        diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem", p + "TOCItem");
        diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem", "add", "java.lang.Object");
        diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC", p + "SubTOC");
        diggy.addSetNext(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC",
            "setVector",
            "java.util.Vector");
        diggy.addObjectCreate(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem",
            p + "TOCItem");
        diggy.addSetNext(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem",
            "add",
            "java.lang.Object");
        diggy.addObjectCreate(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC",
            p + "TertiaryTOC");
        diggy.addSetNext(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC",
            "setVector",
            "java.util.Vector");
        diggy.addObjectCreate(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC/tertiaryTOCItem",
            p + "TOCItem");
        diggy.addSetNext(
            "appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC/tertiaryTOCItem",
            "add",
            "java.lang.Object");

        // **Most of the nav/data specific content areas are in this set
        diggy.addObjectCreate("*/navContentArea", p + "NavContentArea");
        diggy.addSetProperties("*/navContentArea");
        diggy.addSetNext("*/navContentArea", "setNavContentArea");
        diggy.addObjectCreate("*/contentAreaSet", p + "ContentAreaSet");
        diggy.addSetNext("*/contentAreaSet", "setContentAreaSet");
        diggy.addObjectCreate("*/wizard", p + "Wizard");
        diggy.addSetProperties("*/wizard");
        diggy.addSetNext("*/wizard", "setWizard");
        diggy.addObjectCreate("*/contentAreaSet/appContentArea", p + "AppContentArea");
        diggy.addSetProperties("*/contentAreaSet/appContentArea");
        diggy.addSetNext("*/contentAreaSet/appContentArea", "add", "java.lang.Object");
        diggy.addObjectCreate("*/contentAreaSet/appWizard", p + "Wizard");
        diggy.addSetNext("*/contentAreaSet/appWizard", "addAppWizard");
        diggy.addObjectCreate("*/appWizard/appWizard", p + "Wizard");
        diggy.addSetNext("*/appWizard/appWizard", "addBranchWizard");
        diggy.addObjectCreate("*/appWizardItem", p + "WizardItem");
        diggy.addSetNext("*/appWizardItem", "add", "java.lang.Object");
        diggy.addObjectCreate("*/appWizardItem/appContentArea", p + "AppContentArea");
        diggy.addSetProperties("*/appWizardItem/appContentArea");
        diggy.addSetNext("*/appWizardItem/appContentArea", "setAppContentArea");
        diggy.addObjectCreate("*/wizard/wizardItem", p + "WizardItem");
        diggy.addSetNext("*/wizard/wizardItem", "add", "java.lang.Object");
        diggy.addObjectCreate("*/wizard/wizardItem/appContentArea", p + "AppContentArea");
        diggy.addSetProperties("*/wizard/wizardItem/appContentArea");
        diggy.addSetNext("*/wizard/wizardItem/appContentArea", "setAppContentArea");
        diggy.addObjectCreate("*/label", p + "Label");
        diggy.addRule("*/label", new LabelRule(diggy));
        diggy.addSetNext("*/label", "setLabel", p + "Label");
        diggy.addObjectCreate("*/tasks", p + "Tasks");
        diggy.addSetNext("*/tasks", "setTasks");
        diggy.addRule("*/tasks/taskID", new TaskIDRule(diggy));
        diggy.addRule("*/customAttributes/attribute", new AttributeRule(diggy));
        diggy.parse(input);
    }

    /**
     * A call-back method for the ErrorHandler Interface requirement.
     *
     * WARNING: SAX Parse Exception - Logs warning to servlet log.
     */
    public void warning(SAXParseException ex) {
        System.err.println("[SAX ParseException Warning] "
            + ex.getMessage());
        if (getServletConfig() == null) {
            return;
        }
        log("[SAX ParseException Warning] "
            + ex.getMessage() + " Warning at line '"
            + ex.getLineNumber() + "' character '"
            + ex.getColumnNumber() + "'.");

        String warnings = (String) getServletConfig().getServletContext().
            getAttribute("siteMapWarnings");

        if (warnings == null) {
            getServletConfig().getServletContext().
                setAttribute("siteMapWarnings", "true");
        }
    }

    /**
     * A call-back method for the ErrorHandler Interface requirement.
     *
     * SAX Parse Exception - Logs error to servlet log.
     */
    public void error(SAXParseException ex) {
        System.err.println("[SAX ParseException Error] " + ex.getMessage());
        if (getServletConfig() == null) {
            return;
        }
        log("[SAX ParseException Error] "
            + ex.getMessage() + " Error at line '"
            + ex.getLineNumber() + "' character '"
            + ex.getColumnNumber() + "'.");

        String errors = (String) getServletConfig().getServletContext().
            getAttribute("siteMapInfoErrors");

        if (errors == null) {
            getServletConfig().getServletContext().
                setAttribute("siteMapInfoErrors", "true");
        }
    }

    /**
     * A call-back method for the ErrorHandler Interface requirement.
     *
     * FATAL ERROR: SAX Parse Exception - Logs fatal error to servlet log.
     */
    public void fatalError(SAXParseException ex) throws SAXException {
        System.err.println("[SAX ParseException Fatal Error] " + ex.getMessage());
        if (getServletConfig() == null) {
            throw ex;
        }
        log("[SAX ParseException Fatal Error] "
            + ex.getMessage() + " Fatal Error at line '"
            + ex.getLineNumber() + "' character '"
            + ex.getColumnNumber() + "'.");

        String fatal = (String) getServletConfig().getServletContext().getAttribute("siteMapInfoFatal");

        if (fatal == null) {
            getServletConfig().getServletContext().setAttribute("siteMapInfoFatal", "true");
        }

        throw ex;
    }
}
