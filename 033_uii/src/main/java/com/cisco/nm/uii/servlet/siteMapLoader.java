/*
 * Parses an XML site-map file into an AppTypes object tree with a Struts Digester, then indexes
 * each screen id found in it into a Hashtable of ScreenIDCeeSettings, each holding the Vector of
 * LabelSidSelected menus that forms the navigation path to that screen. Servlet init or a GET/POST
 * request names the file; process resolves it under WEB-INF, calls loadAppTypesFile, then
 * buildSiteMapScreenIdHashTable, and publishes the table and tree as servlet-context attributes.
 * The build walks the area tree through the recursive buildLowerLevels, then the toolbar, using
 * buildAppWizard for wizards inside content-area sets. The fields at, sidHash, rootVec and logNum
 * carry state between these steps, so parsing has to finish before the build runs.
 */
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

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.digester.Digester;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class siteMapLoader extends HttpServlet implements ErrorHandler {

  /**
   * Set to the full file URL only after a parse succeeds in process; main sets it to the raw
   * argument.
   */
  String           xmlFile = null;
  /**
   * Root of the parsed tree, filled in by the Digester through setAppTypes; it must be non-null
   * before buildSiteMapScreenIdHashTable runs.
   */
  AppTypes         at = null;
  /**
   * Maps screen id to ScreenIDCeeSettings; each build replaces it with a new table, and a later
   * put with an id already present overwrites the earlier entry.
   */
  Hashtable        sidHash = new Hashtable();
  /**
   * Debug level handed to the Digester; parsed from the log parameter or the first command-line
   * argument.
   */
  int              logNum = 0;
  /**
   * Navigation path for the top level: one LabelSidSelected listing the top-level area items with
   * nothing selected, shared by the "root" entry and every toolbar entry.
   */
  Vector           rootVec = new Vector();

  public void          setXmlFile(String file) { this.xmlFile = file; }
  public String        getXmlFile() { return xmlFile; }

  /**
   * The Digester calls this when the appTypes element closes, because loadAppTypesFile pushes this
   * servlet onto its stack before parsing.
   */
  public void          setAppTypes(AppTypes appTypes) { this.at = appTypes; }
  public AppTypes      getAppTypes () { return at; }

  /**
   * A missing log parameter defaults to 0 inside process, and a missing or empty xmlFile makes
   * process do nothing; a non-numeric log value throws NumberFormatException, which is printed,
   * and nothing is loaded.
   */
  public void          init() throws ServletException {

    try {
      String            file = getServletConfig().getInitParameter("xmlFile");
      String            logParam = getServletConfig().getInitParameter("log");

      process(file, logParam, null);
    } catch (NumberFormatException nfe) {
      nfe.printStackTrace();
    }
  }

  public void          doGet(HttpServletRequest request, HttpServletResponse response) {

    servletProcess(request, response);
  }

  public void          doPost(HttpServletRequest request, HttpServletResponse response) {

    servletProcess(request, response);
  }

  /**
   * Same flow as init but with request parameters, and the response receives the HTML status page.
   */
  private void         servletProcess(HttpServletRequest request, HttpServletResponse response) {

    try {
      String            logParam = request.getParameter("log");

      if (logParam == null) {
        logParam = "0";
      }

      String            file = request.getParameter("xmlFile");

      process(file, logParam, response);
    } catch (NumberFormatException nfe) {
      nfe.printStackTrace();
    }
  }

  /**
   * Synchronized on the servlet instance so concurrent requests cannot interleave while at,
   * sidHash, rootVec and logNum are rebuilt.
   */
  private synchronized void process(String file, String logParam, HttpServletResponse response) {

    if (logParam == null)
      logParam = "0";

    // Parsed before the file check, so a bad log value aborts the call before any loading.
    logNum = Integer.parseInt(logParam);

    if ((file != null) && (!file.equals(""))) {
      ServletContext    sc = getServletContext();
      String            realPath = sc.getRealPath("/");

      // The check runs on the path as the container reports it, before the backslash conversion
      // below.
      if (!isInsideWebInf(realPath, file)) {
        log("siteMapLoader: XML config file is outside WEB-INF: '" + file + "'");
        return;
      }

      // Rewrites a backslash path as a forward-slash path and drops its first two characters, for
      // example "C:\web\app" becomes "C:/web/app" and then "/web/app", so it fits the file URL
      // built next.
      if (realPath.indexOf("\\") > 0) {
        StringBuffer    sb = new StringBuffer();
        int             loc = 0;
        int             ind = 0;

        while (realPath.indexOf("\\", loc) > -1) {
          ind = realPath.indexOf("\\", loc);
          sb.append((realPath.substring(loc, ind) + "/"));
          loc = ind + 1;
        }

        sb.append(realPath.substring(loc, realPath.length()));
        realPath = sb.toString();
        realPath = realPath.substring(2, realPath.length());
      }

      String            loadFile = "file://" + realPath + "/WEB-INF/" + file + ".xml";
      StringBuffer      outHTML = new StringBuffer();

      try {
        loadAppTypesFile(loadFile);
        // Reached only when the parse did not throw, so xmlFile always names the last file that
        // parsed.
        this.xmlFile = loadFile;
        buildSiteMapScreenIdHashTable();
        // Context attributes change only after both the parse and the build finish; on a caught
        // failure they keep whatever they held before.
        sc.setAttribute("siteMapHash", this.sidHash);
        sc.setAttribute("siteMapAppTypes", this.at);

        outHTML.append("<html><head><title>siteMapLoader</title></head>");
        outHTML.append("<body>siteMapLoader loaded the XML config file at: ");
        outHTML.append(escapeHtml(loadFile) + "</body></html>");
      } catch (IOException ioe) {
        ioe.printStackTrace();
        log("siteMapLoader: Input failed on file: '" + loadFile);
        outHTML.append("<html><head><title>siteMapLoader</title></head>");
        outHTML.append("<body>siteMapLoader <b>failed</b> to load the XML ");
        outHTML.append("config file at: " + escapeHtml(loadFile) + ".<p>");
        outHTML.append("See the servlet log file.</body></html>");
      } catch (SAXException saxe) {
        saxe.printStackTrace();
        log("siteMapLoader: SAX parse failed on file: '" + loadFile +
             "'\nSAXMessage is: " + saxe.getMessage());
        outHTML.append("<html><head><title>siteMapLoader</title></head>");
        outHTML.append("<body>siteMapLoader <b>failed</b> to load the XML ");
        outHTML.append("config file at: " + escapeHtml(loadFile) + ".<p>");
        outHTML.append("See the servlet log file.</body></html>");
      }

      try {
        // Response is null on the init path, so the page built above is discarded there.
        if (response != null) {
          PrintWriter out = response.getWriter();
          out.print(outHTML.toString());
        }
      } catch (IOException ioe) {
        ioe.printStackTrace();
      }
    }
  }

  // Checks that the named XML config file resolves to a location under WEB-INF
  private static boolean isInsideWebInf(String realPath, String file) {
    // getCanonicalFile resolves ".." segments and symbolic links, so a name such as "../web" lands
    // outside WEB-INF and fails the prefix test; appending the separator also rejects a sibling
    // directory whose name only starts with WEB-INF. Any IOException while resolving counts as
    // outside.
    try {
      File            base = new File(realPath, "WEB-INF").getCanonicalFile();
      File            target = new File(base, file + ".xml").getCanonicalFile();

      return target.getPath().startsWith(base.getPath() + File.separator);
    } catch (IOException ioe) {
      return false;
    }
  }

  // Escapes request-derived text before it is written into the HTML page
  private static String escapeHtml(String s) {
    // Replaces the five HTML-special characters with entities and copies all others, for example
    // "a<b" becomes "a&lt;b".
    StringBuffer      sb = new StringBuffer();

    for (int i = 0; i < s.length(); i++) {
      char            ch = s.charAt(i);

      switch (ch) {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;");  break;
        default:   sb.append(ch);
      }
    }
    return sb.toString();
  }

  /**
   * Starts from fresh collections, so entries from a previous file never survive into the new
   * table.
   */
  private void         buildSiteMapScreenIdHashTable() {
    sidHash = new Hashtable();
    rootVec = new Vector();
    Cee              c = at.getCee();
    Area             area = c.getArea();

    // The Area is passed as the Vector of top-level AreaItems; the null path tells
    // buildLowerLevels it is at the top, where it registers "root" and fills rootVec.
    buildLowerLevels(area, null);

    // The top-level call above adds to rootVec, so the toolbar pass runs after it.
    if (rootVec.size() > 0) {
      ToolBar          tb = c.getToolBar();

      for (int i = 0; i < tb.size(); i++) {
         ToolBarItem      tbi = (ToolBarItem)tb.elementAt(i);
         NavContentArea   nca = tbi.getNavContentArea();
         ContentAreaSet   cas = tbi.getContentAreaSet();

         // When a toolbar item has both a nav content area and a content-area set, the nav content
         // area wins and the set is ignored.
         if ((nca != null) || (cas != null)) {
           String           navCAsid;

           if (nca != null) {
             navCAsid = nca.getScreenID();

             // Toolbar screens get rootVec as their path, so they show the top-level menu with
             // nothing selected.
             ScreenIDCeeSettings sics = new ScreenIDCeeSettings(nca, rootVec);
             sidHash.put(navCAsid, sics);
           } else if (cas != null) {
             NavContentArea casNca = cas.getNavContentArea();

             navCAsid = casNca.getScreenID();
             ScreenIDCeeSettings sics = new ScreenIDCeeSettings(casNca, rootVec);
             sidHash.put(navCAsid, sics);
             //set screenIdHash for any AppContentArea items
             for (int j = 0; j < cas.size(); j++) {
               // Each app content area is keyed by its own screen id and paired with the set's nav
               // content area.
               AppContentArea aca = (AppContentArea)cas.elementAt(j);
               String aCAsid = aca.getScreenID();
               ScreenIDCeeSettings sicsACA = 
                 new ScreenIDCeeSettings(aca, casNca, rootVec);

               sidHash.put(aCAsid, sicsACA);
             } //end for

               // Toolbar app wizards are handled inline: branch wizards are not walked and the
               // branch flag is false. A fresh label Vector is made per wizard, and that same
               // object goes to every item's LabelSidSelected while it keeps growing.
               if (cas.getAppWizardVector() != null) {
                 Vector appWizardVec = cas.getAppWizardVector();

                 for (int j = 0; j < appWizardVec.size(); j++) {
                      Wizard appWizard = (Wizard)appWizardVec.elementAt(j);
                      Vector appWizLabelSids = new Vector();

                      for (int k = 0; k < appWizard.size(); k++) {
                           WizardItem appWizardItem = (WizardItem)appWizard.elementAt(k);
                           Label appWizItemLabel = appWizardItem.getLabel();
                           NavContentArea appWizardItemCA = appWizardItem.getAppContentArea();
                           String sid = appWizardItemCA.getScreenID();

                           appWizLabelSids.add(new LabelSid(appWizItemLabel, sid));

                           LabelSidSelected wizlss = new LabelSidSelected(appWizLabelSids, k);
                           ScreenIDCeeSettings sicsAW = 
                             new ScreenIDCeeSettings(appWizardItemCA, casNca, 
                                                    rootVec, wizlss, appWizard, false);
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
   * level holds AreaItems; lssFA is the path of LabelSidSelected menus from the ancestors, null or
   * empty at the top. Each item's path is the ancestors' path plus this level's menu with the item
   * selected, plus, when it has children, a menu of those children with none selected.
   */
  private void         buildLowerLevels(Vector level, Vector lssFA) {
    // Shared by every item at this level and filled only after each item is handled, so it is
    // complete once the loop ends.
    Vector            thisLevelsLabelSids = new Vector();

    // Top-level case: the "root" screen gets this level's menu with nothing selected.
    if ((lssFA == null) || (lssFA.size() == 0)) {
       LabelSidSelected lssHome = new LabelSidSelected(thisLevelsLabelSids, -1);

       rootVec.add(lssHome);

       ScreenIDCeeSettings     csHome = new ScreenIDCeeSettings(null, rootVec);
       sidHash.put("root", csHome);
    }

    for (int i = 0; i < level.size(); i++) {
      AreaItem            ai = (AreaItem)level.elementAt(i);
      String              navCAsid = null;
      LabelSidSelected    lss = new LabelSidSelected(thisLevelsLabelSids, i);
      Vector              nv = new Vector();

      // Copied rather than shared so that siblings each append their own selection to a separate
      // path.
      if (lssFA != null) {
        for (int j = 0; j < lssFA.size(); j++) {
          nv.add(lssFA.elementAt(j));
        }
      }

      nv.add(lss);

      Label               l = ai.getLabel();
      Vector              lowerLevel = ai.getVector();
      NavContentArea      nca = ai.getNavContentArea();
      ContentAreaSet      cas = ai.getContentAreaSet();
      Wizard              wiz = ai.getWizard();

      if (lowerLevel != null) {
         // Recurses before the children menu is added to nv, so descendants copy a path without
         // it.
         buildLowerLevels(lowerLevel, nv);

         Vector          lowerLevelsLabelSids = new Vector();

         for (int j = 0; j < lowerLevel.size(); j++) {
           AreaItem            aiLower = (AreaItem)lowerLevel.elementAt(j);
           Label               lLower = aiLower.getLabel();
           NavContentArea      ncaLower = aiLower.getNavContentArea();
           ContentAreaSet      casLower = aiLower.getContentAreaSet();
           Wizard              wizLower = aiLower.getWizard();
           String              navCAsidLower = null;

           // An item with no content of its own gets a generated id built the same way the
           // recursive call builds the child's own key, so the menu link and the hash entry agree.
           if ((ncaLower == null) && (casLower == null) && (wizLower == null)) {
             StringBuffer      sb = new StringBuffer();

             if (lssFA != null) {
               for (int k = 0; k < lssFA.size(); k++) {
                 LabelSidSelected lssPathToMe = (LabelSidSelected)lssFA.elementAt(k);
                 sb.append(lssPathToMe.getSelected());
               }
             }

             // With one ancestor selected at 1, this item at i=2 and the child at j=0, the id is
             // "ui120".
             navCAsidLower = new String("ui" + sb.toString() + i + j);
           } else if (ncaLower != null) {
             navCAsidLower = ncaLower.getScreenID();
           } else if (casLower != null) {
             NavContentArea   casNca = casLower.getNavContentArea();

             navCAsidLower = casNca.getScreenID();
           } else if (wizLower != null) {
             // Links to the wizard's first item, preferring its nav content area and falling back
             // to its app content area; the wizard is expected to hold at least one item.
             WizardItem       wi0 = (WizardItem)wizLower.elementAt(0);
             NavContentArea   wiNav = wi0.getNavContentArea();
             if (wiNav == null)
               wiNav = wi0.getAppContentArea();
             wi0.getLabel();

             navCAsidLower = wiNav.getScreenID();
           }

           lowerLevelsLabelSids.add(new LabelSid(lLower, navCAsidLower));
        }

        // Index -1 marks the children menu as having no selected entry.
        LabelSidSelected    lssLower = new LabelSidSelected(lowerLevelsLabelSids, -1);

        nv.add(lssLower);
      }

      // An item with no content gets a generated key, for example ancestors selected at 2 and 0
      // with i=3 give "ui203".
      if ((nca == null) && (cas == null) && (wiz == null)) {
        StringBuffer      sb = new StringBuffer();

        if (lssFA != null) {
          for (int j = 0; j < lssFA.size(); j++) {
            LabelSidSelected lssPathToMe = (LabelSidSelected)lssFA.elementAt(j);
            sb.append(lssPathToMe.getSelected());
          }
        }

        navCAsid = new String("ui" + sb.toString() + i);
        ScreenIDCeeSettings    sics = new ScreenIDCeeSettings(null, nv);
        sidHash.put(navCAsid, sics);
      } else if (nca != null) {
          navCAsid = nca.getScreenID();

          ScreenIDCeeSettings sics = new ScreenIDCeeSettings(nca, nv);
          sidHash.put(navCAsid, sics);
      } else if (cas != null) {
          //set screenIdHash on each ContentAreaSet
          //set screenIdHash on AppContentArea
          NavContentArea casNca = cas.getNavContentArea();

          navCAsid = casNca.getScreenID();

          ScreenIDCeeSettings sics = new ScreenIDCeeSettings(casNca, nv);
          sidHash.put(navCAsid, sics);
          //set screenIdHash for any AppContentArea items
          for (int j = 0; j < cas.size(); j++) {
            AppContentArea    aca = (AppContentArea)cas.elementAt(j);
            String            aCAsid = aca.getScreenID();
            ScreenIDCeeSettings sicsACA = 
              new ScreenIDCeeSettings(aca, casNca, nv);

            sidHash.put(aCAsid, sicsACA);
          }

          if (cas.getAppWizardVector() != null) {
            Vector       appWizardVec = cas.getAppWizardVector();

            // No main-wizard labels are passed, so each app wizard starts its label list empty.
            buildAppWizard(appWizardVec, casNca, nv, null);
          }
      } else if (wiz != null) {
          Vector         wizLabelSids = new Vector();

          // Each wizard item becomes its own screen entry sharing the item's path, with the
          // wizard's step list selected at j.
          for (int j = 0; j < wiz.size(); j++) {
            WizardItem   wij = (WizardItem)wiz.elementAt(j);
            NavContentArea   wiNav = wij.getNavContentArea();
            Label            wizItemLabel = wij.getLabel();

            if (wiNav == null) {
               wiNav = wij.getAppContentArea();
            }

            String           sid = wiNav.getScreenID();

            // The first step's screen id is what this item's menu entry links to.
            if (j == 0)
              navCAsid = sid;

            wizLabelSids.add(new LabelSid(wizItemLabel, sid));

            LabelSidSelected    wizlss = new LabelSidSelected(wizLabelSids, j);

            ScreenIDCeeSettings sics = new ScreenIDCeeSettings(wiNav, nv, wizlss, wiz);
            sidHash.put(sid, sics);
         }
      }

      // Added after the item's own work, so index i in this Vector matches the index used for the
      // item's LabelSidSelected.
      thisLevelsLabelSids.add(new LabelSid(l, navCAsid));

    }
  }

  /**
   * Registers each item of each wizard in appWizardVec; mainWizLabels, when given, is the list of
   * steps from the enclosing wizard, so a branch's steps are appended after them.
   */
  private void         buildAppWizard(Vector appWizardVec, NavContentArea casNca, Vector nv, 
                                     Vector mainWizLabels) {
    for (int j = 0; j < appWizardVec.size(); j++) {
      Wizard          appWizard = (Wizard)appWizardVec.elementAt(j);
      Vector          appWizLabelSids = null;

      // Copied so branch steps added below do not change the caller's list.
      if (mainWizLabels != null) {
        appWizLabelSids = new Vector();
        for (int x = 0; x < mainWizLabels.size(); x++) {
          LabelSid mainLSid = (LabelSid)mainWizLabels.elementAt(x);
          appWizLabelSids.add(mainLSid);
        }
      } else {
        appWizLabelSids = new Vector();
      }

      // Offset of this wizard's first step within the combined list.
      int             appWizLabelSize = appWizLabelSids.size();

      for (int k = 0; k < appWizard.size(); k++) {
        WizardItem    appWizardItem = (WizardItem)appWizard.elementAt(k);
        Label         appWizItemLabel = appWizardItem.getLabel();
        NavContentArea  appWizardItemCA = appWizardItem.getAppContentArea();
        String        sid = appWizardItemCA.getScreenID();

        appWizLabelSids.add(new LabelSid(appWizItemLabel, sid));

        // With two inherited steps, the branch's first item (k=0) is selected at index 2.
        int           selectedIndex = k + appWizLabelSize;
        LabelSidSelected wizlss = new LabelSidSelected(appWizLabelSids, selectedIndex);
        boolean          hasBranch = false;

        if (appWizard.getBranchingWizardVector() != null)
          hasBranch = true;

        ScreenIDCeeSettings sicsAW = 
          new ScreenIDCeeSettings(appWizardItemCA, casNca, nv, wizlss, 
                                  appWizard, hasBranch);

        sidHash.put(sid, sicsAW);

        // Branches are rebuilt once per item with the steps up to and including that item; the
        // later puts overwrite the earlier ones, so the branch entries left in the table are those
        // built after the wizard's last item.
        if (appWizard.getBranchingWizardVector() != null) {
          Vector          branchAppWizard = appWizard.getBranchingWizardVector();
          Vector          temp = new Vector();

          for (int z = 0; z < appWizLabelSids.size(); z++) {
            LabelSid      aLSid = (LabelSid)appWizLabelSids.elementAt(z);

            temp.add(aLSid);
          }

          buildAppWizard(branchAppWizard, casNca, nv, temp);
        }
      }
    }
  }

  /**
   * Returns null for an id that was never registered or before any build.
   */
  public ScreenIDCeeSettings getScreenIDCeeSettingsForScreenID(String screenId) {
    return ((ScreenIDCeeSettings)sidHash.get(screenId));
  }

  public void          loadAppTypesFile(String file) throws IOException, SAXException {
    Digester          diggy = new Digester();

    // Pushing the servlet first makes it the object that receives the parsed AppTypes through
    // setAppTypes.
    diggy.push(this);
    diggy.setDebug(logNum);
    // Validation reports go to warning, error and fatalError below because this servlet is the
    // error handler.
    diggy.setValidating(true);
    diggy.setErrorHandler(this);

    String            p = "com.cisco.nm.uii.xml.";

    diggy.addObjectCreate("appTypes", p+"AppTypes");
    diggy.addSetNext("appTypes", "setAppTypes");
    diggy.addObjectCreate("appTypes/cee", p+"Cee");
    diggy.addSetNext("appTypes/cee", "setCee");
    diggy.addObjectCreate("appTypes/monitor", p+"Monitor");
    diggy.addSetNext("appTypes/monitor", "setMonitor");
    diggy.addObjectCreate("appTypes/cee/banner", p+"Banner");
    diggy.addSetNext("appTypes/cee/banner", "setBanner");
    diggy.addObjectCreate("appTypes/cee/banner/image", p+"Image");
    diggy.addSetProperties("appTypes/cee/banner/image");
    diggy.addSetNext("appTypes/cee/banner/image", "setImage");

    diggy.addObjectCreate("appTypes/cee/toolBar", p+"ToolBar");
    diggy.addSetNext("appTypes/cee/toolBar", "setToolBar");
    diggy.addObjectCreate("appTypes/cee/toolBar/toolBarItem", p+"ToolBarItem");
    diggy.addSetNext("appTypes/cee/toolBar/toolBarItem", "add", "java.lang.Object");
    diggy.addObjectCreate("appTypes/cee/area", p+"Area");
    diggy.addSetNext("appTypes/cee/area", "setVector", "java.util.Vector");
    diggy.addObjectCreate("appTypes/cee/area/areaItem", p+"AreaItem");
    diggy.addSetNext("appTypes/cee/area/areaItem", "add", "java.lang.Object");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea", p+"SubArea");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea", "setVector", "java.util.Vector");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem", p+"SubAreaItem");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem", "add", "java.lang.Object");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC", p+"TOC");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC", "setVector", "java.util.Vector");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem", p+"TOCItem");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem", "add", "java.lang.Object");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC", p+"SubTOC");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC", "setVector", "java.util.Vector");
    // Sub and tertiary TOC items reuse the TOCItem class, so the three TOC depths share one item
    // type.
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem", p+"TOCItem");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem", "add", "java.lang.Object");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC", p+"TertiaryTOC");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC", "setVector", "java.util.Vector");
    diggy.addObjectCreate("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC/tertiaryTOCItem", p+"TOCItem");
    diggy.addSetNext("appTypes/cee/area/areaItem/subArea/subAreaItem/TOC/TOCItem/subTOC/subTOCItem/tertiaryTOC/tertiaryTOCItem", "add", "java.lang.Object");

    diggy.addObjectCreate("*/navContentArea", p+"NavContentArea");
    diggy.addSetProperties("*/navContentArea");
    diggy.addSetNext("*/navContentArea", "setNavContentArea");
    diggy.addObjectCreate("*/contentAreaSet", p+"ContentAreaSet");
    diggy.addSetNext("*/contentAreaSet", "setContentAreaSet");
    diggy.addObjectCreate("*/wizard", p+"Wizard");
    diggy.addSetProperties("*/wizard");
    diggy.addSetNext("*/wizard", "setWizard");
    diggy.addObjectCreate("*/contentAreaSet/appContentArea", p+"AppContentArea");
    diggy.addSetProperties("*/contentAreaSet/appContentArea");
    diggy.addSetNext("*/contentAreaSet/appContentArea", "add", "java.lang.Object");
    diggy.addObjectCreate("*/contentAreaSet/appWizard", p+"Wizard");
    diggy.addSetNext("*/contentAreaSet/appWizard", "addAppWizard");
    // A wizard nested in a wizard becomes a branch of its parent, which buildAppWizard walks
    // recursively.
    diggy.addObjectCreate("*/appWizard/appWizard", p+"Wizard");
    diggy.addSetNext("*/appWizard/appWizard", "addBranchWizard");
    diggy.addObjectCreate("*/appWizardItem", p+"WizardItem");
    diggy.addSetNext("*/appWizardItem", "add", "java.lang.Object");
    diggy.addObjectCreate("*/appWizardItem/appContentArea", p+"AppContentArea");
    diggy.addSetProperties("*/appWizardItem/appContentArea");
    diggy.addSetNext("*/appWizardItem/appContentArea", "setAppContentArea");
    diggy.addObjectCreate("*/wizard/wizardItem", p+"WizardItem");
    diggy.addSetNext("*/wizard/wizardItem", "add", "java.lang.Object");
    diggy.addObjectCreate("*/wizard/wizardItem/appContentArea", p+"AppContentArea");
    diggy.addSetProperties("*/wizard/wizardItem/appContentArea");
    diggy.addSetNext("*/wizard/wizardItem/appContentArea", "setAppContentArea");
    diggy.addObjectCreate("*/label", p+"Label");
    diggy.addRule("*/label", new LabelRule(diggy));
    diggy.addSetNext("*/label", "setLabel", p+"Label");
    diggy.addObjectCreate("*/tasks", p+"Tasks");
    diggy.addSetNext("*/tasks", "setTasks");
    diggy.addRule("*/tasks/taskID", new TaskIDRule(diggy));
    diggy.addRule("*/customAttributes/attribute", new AttributeRule(diggy));

    // The file is passed as a URI string; validation errors do not stop the parse, while a fatal
    // error surfaces here as a SAXException.
    diggy.parse(file);
  }

  /**
   * Command-line entry: log level, file, then optional screen ids to look up; exit code 1 means
   * bad usage or an input failure, 2 a parse failure.
   */
  public static void   main(String[] argv) {
    if (argv.length < 2) {
      System.err.println("error: java com.cisco.nm.uii.servlet.siteMapLoader logLevel file");
      System.exit(1);
    }

    siteMapLoader    sml = new siteMapLoader();
    sml.logNum = Integer.parseInt(argv[0]);
    sml.setXmlFile(argv[1]);

    try {
      sml.loadAppTypesFile(argv[1]);
    } catch (IOException ioe) {
      System.err.println("siteMapLoader: Input failed on file: \"" + sml.xmlFile + 
                         "\"\nIOMessage is: " + ioe.getMessage());
      System.exit(1);
    } catch (SAXException saxe) {
      System.err.println("siteMapLoader: SAX parse failed on file: \"" + sml.xmlFile + 
                         "\"\nSAXMessage is: " + saxe.getMessage());
      System.exit(2);
    }

    sml.buildSiteMapScreenIdHashTable();

    // Each remaining argument is trimmed of whitespace before the lookup.
    for (int i = 2; i < argv.length; i++) {
      sml.getScreenIDCeeSettingsForScreenID(argv[i].trim());
    }

    System.exit(0);
  }

  /**
   * Always prints to stderr; with no servlet config, as in main, it stops there, otherwise it logs
   * the position and sets siteMapWarnings to "true" the first time only.
   */
  public void warning(SAXParseException ex) {
    System.err.println("[SAX ParseException Warning] "+ ex.getMessage());
    if (getServletConfig() == null)
      return;
    log("[SAX ParseException Warning] "+ ex.getMessage() +  " Warning at line '" + 
         ex.getLineNumber() + "' character '" + ex.getColumnNumber() + "'.");

    String errors = (String)getServletConfig().getServletContext().getAttribute("siteMapWarnings");

    if (errors == null)
      getServletConfig().getServletContext().setAttribute("siteMapWarnings", "true");
  }

  /**
   * Does not throw, so parsing continues after a validation error; siteMapInfoErrors is set to
   * "true" once when a servlet config exists.
   */
  public void error(SAXParseException ex) {
    System.err.println("[SAX ParseException Error] "+ ex.getMessage());
    if (getServletConfig() == null)
      return;
    log("[SAX ParseException Error] "+ ex.getMessage() + " Error at line '" + 
         ex.getLineNumber() + "' character '" + ex.getColumnNumber() + "'.");

    String errors = (String)getServletConfig().getServletContext().getAttribute("siteMapInfoErrors");

    if (errors == null)
      getServletConfig().getServletContext().setAttribute("siteMapInfoErrors", "true");
  }

  /**
   * Always rethrows, which ends the parse and makes loadAppTypesFile throw; outside a servlet it
   * rethrows without logging or setting siteMapInfoFatal.
   */
  public void fatalError(SAXParseException ex) throws SAXException {
    System.err.println("[SAX ParseException Fatal Error] "+ ex.getMessage());
    if (getServletConfig() == null)
      throw ex;
    log("[SAX ParseException Fatal Error] "+ ex.getMessage() + " Fatal Error at line '" + 
         ex.getLineNumber() + "' character '" + ex.getColumnNumber() + "'.");

    String fatal = (String)getServletConfig().getServletContext().getAttribute("siteMapInfoFatal");

    if (fatal == null)
      getServletConfig().getServletContext().setAttribute("siteMapInfoFatal", "true");

    throw ex;
  }
}
