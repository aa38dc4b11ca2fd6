/*
 * Outer page tag that gathers the navigation data a page needs before its body runs. doStartTag
 * resolves the context and image paths, the screen ID and its site map settings, then
 * lookupRequest takes any area bar, TOC and wizard vectors the request already carries and
 * lookupSiteMap fills or passes them through the site map together with the authorization object.
 * The tag stores itself as a request attribute while its body runs, and its getters expose the
 * results. Subclasses supply pageStart, called once the data is loaded, and pageEnd, called at the
 * end of the tag.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;
import com.cisco.nm.uii.ScreenIDCeeSettings;
import com.cisco.nm.uii.security.UIIAuthorize;
import com.cisco.nm.uii.xml.AppTypes;
import com.cisco.nm.uii.xml.Cee;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.util.MessageResources;

public abstract class BaseFrameworkTag extends TagSupport {

    protected static MessageResources messages = 
        MessageResources.getMessageResources
        ("com.cisco.nm.uii.taglib.framework.LocalStrings");

    // these properties are set per tag instance on each page start
    protected String imagepath = "/images";

    // default settings
    protected String contextpath = null;

    // contents
    private Cee cee;

    /**
     * Settings for the current screen; they fall back to the "root" screen when the requested ID
     * is not in the site map.
     */
    private ScreenIDCeeSettings screenInfo = null;
    private Vector areaBar = null;
    private Vector subAreaBar = null;
    private Vector toc = null;
    private Vector subToc = null;
    /**
     * Set when the sub TOC came from the request, which makes getSubTOCInfo filter it by parent
     * screen ID instead of looking it up.
     */
    private boolean subTOCFromRequest = false;
    private Vector tertiaryToc = null;
    /**
     * Same role as subTOCFromRequest, for the tertiary TOC and getTertiaryTOCInfo.
     */
    private boolean tertTOCFromRequest = false;
    private Vector wizard = null;
    private boolean hasWizard = false;
    private int currentWizardStep = -1; // set to invalid
    private String wizID = null;
    private String associateNavCASID = null;
    /**
     * Defaults used when the wizard's screen settings give no finish or cancel text; release
     * restores them.
     */
    private String wizardFinishLabel = "Finish";
    private String wizardCancelLabel = "Cancel";
    private boolean hideTOC = false;

    private String wizFormName = null;

    private boolean wizardInEditMode = false;

    /**
    * This method determines based on location and state of the page 
    * whether it is in Edit mode or creation mode
    */
    public boolean isEditingMode() {
        return wizardInEditMode;
    }

    /**
     * Off unless the request turns it on with "enable".
     */
    private boolean enableWizardFinish = false;

    public boolean canEnableFinish() {
        return enableWizardFinish;
    }

    /**
     * On unless the request turns it off with "disable".
     */
    private boolean enableWizardCancel = true;
    
    public boolean canEnableCancel() {
        return enableWizardCancel;
    }

    private boolean wizBranchChanged = false;

    public boolean isNewBranch() {
        return wizBranchChanged;
    }

    private String collapsibleTOC = null;

    public void setCollapsibleTOC(String ctoc) {
        this.collapsibleTOC = ctoc;
    }

    public String getCollapsibleTOC() {
        return this.collapsibleTOC;
    }

    public void setHasWizard(boolean hasWizard) {
        this.hasWizard = hasWizard;
    }

    public boolean hasWizard() {
        return this.hasWizard;
    }

    public boolean hideTOC() {
        return this.hideTOC;
    }

    public void setCurrentWizardStep(int wizstep) {
        this.currentWizardStep = wizstep;
    }

    public int getCurrentWizardStep() {
        return this.currentWizardStep;
    }

    public void setWizID(String wizid) {
        this.wizID = wizid;
    }

    public String getWizID() {
        return this.wizID;
    }

    public void setWizFormName(String wizform) {
        this.wizFormName = wizform;
    }

    public String getWizFormName() {
        return this.wizFormName;
    }

    public String getAssociatedNavContentAreaScreenID() {
        return this.associateNavCASID;
    }

    public String getWizardFinishLabel() {
        return this.wizardFinishLabel;
    }

    public String getWizardCancelLabel() {
        return this.wizardCancelLabel;
    }

    public Vector getAreaBarInfo() {
        return this.areaBar;
    }

    public Vector getSubAreaBarInfo() {
        return this.subAreaBar;
    }

    public Vector getTOCInfo() {
        return this.toc;
    }

    public Vector getSubTOCInfo() {
        return this.subToc;
    }

    public Vector getTertiaryTOCInfo() {
        return this.tertiaryToc;
    }

    public Vector getWizardInfo() {
        return this.wizard;
    }

    public String getImagePath() {
        return imagepath;
    }

    public String getContextPath() {
        return this.contextpath;
    }

    public ScreenIDCeeSettings getScreenInfo() {
        return this.screenInfo;
    }

    public Cee getCee() {
        return this.cee;
    }

    /**
     * Looks the ID up in the site map table kept in the servlet context; an unknown ID returns
     * null, while a missing table throws.
     */
    public ScreenIDCeeSettings getScreenInfo(String screenid) 
        throws JspException {

        ServletContext servletcontext = pageContext.getServletContext();
    
        Hashtable SiteMapInfo = 
            (Hashtable)servletcontext.getAttribute("siteMapHash");
    
        if (SiteMapInfo == null) {
            throw new JspException(messages.getMessage
            ("BaseBarTag.nositemap"));
        }

        ScreenIDCeeSettings screenInfo = (ScreenIDCeeSettings) 
            SiteMapInfo.get(screenid);
    
        return screenInfo;
    }

    public int doStartTag() throws JspException {

        Vector barInfo = null;

        HttpServletRequest request = (HttpServletRequest)
            pageContext.getRequest();
        HttpServletResponse response = (HttpServletResponse)
            pageContext.getResponse();

        // Context path prefix, e.g. "/app", used for links and image paths.
        contextpath = request.getContextPath();

        // get the image path
        ServletContext servletcontext = pageContext.getServletContext();
        ServletConfig servletconfig = pageContext.getServletConfig();

        imagepath = (String) pageContext.getAttribute("com.cisco.nm.uii.taglib.framework.IMAGEPATH");
        if (imagepath == null) {
            throw new JspException(messages.getMessage("common.noimages"));
        }

        // The page-scoped image path is placed under the context path, e.g. "/app" plus "/images"
        // gives "/app/images".
        imagepath = new StringBuffer().append(contextpath).append(imagepath)
                    .toString();

        // get cee info from user sitemap
        String screenid = (String) request.getAttribute("sid");

        // A request attribute takes precedence over a request parameter of the same name.
        if (screenid == null) {
            screenid = request.getParameter("sid");
        }

        AppTypes AppTypesInfo = (AppTypes)
            servletcontext.getAttribute("siteMapAppTypes");

        if (AppTypesInfo == null) {
            throw new JspException(messages.getMessage
                ("BaseCeeTag.noapptypes"));
        }

        Cee cee = AppTypesInfo.getCee();

        if (cee == null) {
            throw new JspException(messages.getMessage
                ("BaseCeeTag.noceeinfo"));
        }

        this.cee = cee;

        //Fetch ERRORS if any...
        boolean errorsExists = true;
        // Reuses the error list already stored in the request so earlier messages are kept;
        // otherwise an empty list is started, which is stored only if an error is added.
        ActionErrors aes = (ActionErrors)
            request.getAttribute("org.apache.struts.action.ERROR");
        if (aes == null) {
            aes = new ActionErrors();
            errorsExists = false;
        }

        // An unknown screen ID adds an error and shows the root screen instead of failing the
        // page.
        screenInfo = getScreenInfo(screenid);
        if (screenInfo == null)
        {
            aes.add("com.cisco.nm.uii.ERROR", 
                new UIIActionError("baseframeworktag.noScreenID"));

            screenInfo = getScreenInfo("root");
        }

        // check if toc, tertiary etc are present in request, if they are get 
        // them now.
        lookupRequest(request);

        // load vectors with data from sitemap hashtable
        lookupSiteMap(request);

        // The two lookups above must stay in that order: lookupRequest resets the flags and loads
        // request vectors that lookupSiteMap then hands to the site map. pageStart runs after
        // both, so subclass code sees the final vectors and wizard flags.
        pageStart();


        // The error list is stored only when it holds something; a list taken from the request is
        // removed and set again under the same key.
        if (!aes.empty()) {
            if (errorsExists)
                request.removeAttribute("org.apache.struts.action.ERROR");
            request.setAttribute("org.apache.struts.action.ERROR",aes);
        }


        // Kept in request scope while the body runs; doEndTag removes it before calling pageEnd.
        pageContext.setAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK",this,PageContext.REQUEST_SCOPE);
        return (EVAL_BODY_INCLUDE);
    }


    /**
     * Resets most fields to their declared defaults for reuse; cee, tertiaryToc and hideTOC are
     * not reset here, but doStartTag assigns all three again before they are read.
     */
    public void release() {

        this.contextpath = null;

        this.screenInfo = null;
        imagepath = "/images";

        // vectors
        this.areaBar = null;
        this.subAreaBar = null;
        this.toc = null;
        this.subToc = null;
        this.wizard = null;
        this.hasWizard = false;
        this.currentWizardStep = -1;
        this.associateNavCASID = null;
        this.wizardFinishLabel = "Finish";
        this.wizardCancelLabel = "Cancel";

        this.wizID = null;
        this.wizFormName = null;

        this.collapsibleTOC = null;

        // reinit all the internal vars
        this.subTOCFromRequest = false;
        this.tertTOCFromRequest = false;
        this.enableWizardFinish = false;
        this.enableWizardCancel = true;
        this.wizardInEditMode = false;

        this.wizBranchChanged = false;

    }

    public int doEndTag() throws JspException {
        pageContext.removeAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK", PageContext.REQUEST_SCOPE);
        pageEnd();
        return (EVAL_PAGE);
    }

    protected abstract void pageStart() throws JspException;
    protected abstract void pageEnd() throws JspException;

    /**
     * Reads vectors a request may already carry; any left null are filled from the site map
     * afterwards. hideTOC is true whenever the HIDE_TOC attribute exists, whatever its value, and
     * the wizard and request-origin flags go back to their defaults for this page.
     */
    private void lookupRequest(HttpServletRequest request) {

        String phideTOC = (String) request.getAttribute("com.cisco.nm.uii.taglib.framework.HIDE_TOC");
        this.hideTOC = (phideTOC != null);
        this.subTOCFromRequest = false;
        this.tertTOCFromRequest = false;
        this.wizardInEditMode = false;
        this.enableWizardFinish = false;
        this.enableWizardCancel = true;
        this.wizBranchChanged = false;
        this.areaBar = (Vector)request.getAttribute("com.cisco.nm.uii.xml.AREABAR");
        this.subAreaBar = (Vector)request.getAttribute("com.cisco.nm.uii.xml.SUBAREABAR");
        this.toc = (Vector)request.getAttribute("com.cisco.nm.uii.xml.TOC");
        this.subToc = (Vector)request.getAttribute("com.cisco.nm.uii.xml.SUBTOC");
        this.tertiaryToc = (Vector)request.getAttribute("com.cisco.nm.uii.xml.TERTIARYTOC");
        this.wizard = (Vector)request.getAttribute("com.cisco.nm.uii.xml.WIZARD");

    }

    private void lookupSiteMap(HttpServletRequest request) throws JspException {

        ServletContext sc = pageContext.getServletContext();
        UIIAuthorize ua = (UIIAuthorize)sc.getAttribute("authorizeImpl");
        Hashtable ht = (Hashtable) sc.getAttribute("siteMapHash"); 

        // A vector from the request is passed as the last argument for the site map settings to
        // work on; without one, null is passed. Either way the returned vector replaces the field.
        if (areaBar == null)
            areaBar = screenInfo.getSecureAreaBarSettings(ua, request, ht, null);
        else
            areaBar = screenInfo.getSecureAreaBarSettings(ua, request, ht, areaBar);

        if (subAreaBar == null)
            subAreaBar = screenInfo.getSecureSubAreaBarSettings(ua, request, ht, null);
        else
            subAreaBar = screenInfo.getSecureSubAreaBarSettings(ua, request, ht, subAreaBar);

        if (toc == null)
            toc = screenInfo.getSecureTOCSettings(ua, request, ht, null);
        else
            toc = screenInfo.getSecureTOCSettings(ua, request, ht, toc);

        // if toc is not null, then get the subtoc settings
        if (toc != null) {
            // The sub TOC is looked up only under a TOC, and the tertiary TOC only under a sub
            // TOC, so a null level leaves the levels below it as the request gave them.
            if (subToc == null)
                subToc = screenInfo.getSecureSubTOCSettings(ua,request, ht, null);
            else {
                this.subTOCFromRequest = true;
                subToc = screenInfo.getSecureSubTOCSettings(ua, request, ht, subToc);
            }
        }

        // if subtoc is not null, then get the tertiary toc settings
        if (subToc != null) {
            if (tertiaryToc == null)
                tertiaryToc = screenInfo.getSecureTertiaryTOCSettings(ua, request, ht, null);
            else {
                this.tertTOCFromRequest = true;
                tertiaryToc = screenInfo.getSecureTertiaryTOCSettings(ua, request, ht, tertiaryToc);
            }
        }

        if (wizard == null)
            wizard = screenInfo.getSecureWizardSettings(ua, request, ht, null);
        else
            wizard = screenInfo.getSecureWizardSettings(ua, request, ht, wizard);

        // get the rest of the wizard settings
        if (wizard != null) {

            // Wizard extras are read only when wizard steps exist; the labels fall back to Finish
            // and Cancel when the settings give none.
            associateNavCASID = screenInfo.getAssociatedNavContentAreaScreenID();

            wizardFinishLabel = screenInfo.getWizardFinishString();
            if (wizardFinishLabel == null)
                wizardFinishLabel = "Finish"; // default

            wizardCancelLabel = screenInfo.getWizardCancelString();
            if (wizardCancelLabel == null)
                wizardCancelLabel = "Cancel"; // default

            String wizardMode = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_MODE");
            String wizardFinish = (String) request.getAttribute("com.cisco.nm.uii.xml.WIZARD_ENABLE_FINISH");
            String wizardCancel = (String) request.getAttribute("com.cisco.nm.uii.xml.WIZARD_ENABLE_CANCEL");
            String wizardBranchChanged = (String) request.getAttribute("com.cisco.nm.uii.xml.WIZARD_BRANCH_CHANGED");

            // Any value of the WIZARD_MODE attribute means edit mode, while the wizMode parameter
            // must equal "edit".
            if (wizardMode == null) {
                wizardMode = (String) request.getParameter("wizMode");
                if (wizardMode != null && wizardMode.equals("edit"))
                    this.wizardInEditMode = true;
            } else {
                this.wizardInEditMode = true;
            }

            // The attribute takes precedence over the wizFinish parameter; only "enable" and
            // "disable" change the flag, so any other value leaves finish disabled.
            if (wizardFinish == null) {
                wizardFinish = (String) request.getParameter("wizFinish");
                if (wizardFinish != null && wizardFinish.equals("enable"))
                    this.enableWizardFinish = true;
                else if (wizardFinish != null && wizardFinish.equals("disable"))
                    this.enableWizardFinish = false;
            } else {
                if (wizardFinish.equals("enable"))
                    this.enableWizardFinish = true;
                else if (wizardFinish.equals("disable"))
                    this.enableWizardFinish = false;
            }

            // Same scheme for cancel, but the default is enabled, e.g. wizCancel=disable turns it
            // off and any other value leaves it on.
            if (wizardCancel == null) {
                wizardCancel = (String) request.getParameter("wizCancel");
                if (wizardCancel != null && wizardCancel.equals("disable"))
                    this.enableWizardCancel = false;
                else if (wizardCancel != null && wizardCancel.equals("enable"))
                    this.enableWizardCancel = true;
            } else {
                if (wizardCancel.equals("enable"))
                    this.enableWizardCancel = true;
                else if (wizardCancel.equals("disable"))
                    this.enableWizardCancel = false;
            }

            // Any value of the branch-changed attribute sets the flag that isNewBranch returns.
            if (wizardBranchChanged != null) {
                this.wizBranchChanged = true;
            }

            String branchWizPathSid = 
                (String) request.getAttribute("com.cisco.nm.uii.xml.WIZARD_BRANCH_PATH");

            // When the request names a branch screen, its wizard steps replace the last current
            // step, e.g. A, B, C with branch X, Y becomes A, B, X, Y. An unknown branch screen, or
            // one with no wizard steps, returns early and leaves the steps unchanged.
            if (branchWizPathSid != null) {
                //get ceesettings
                ScreenIDCeeSettings branchWizScreen = 
                    getScreenInfo(branchWizPathSid);

                if (branchWizScreen == null)
                    return;

                Vector branchWiz = 
                    branchWizScreen.getSecureWizardSettings(ua, request, ht, null);

                if (branchWiz == null)
                    return;

                // drop the last step
                wizard.remove(wizard.size() - 1);

                // add the branch wiz steps to the end
                for (int x = 0; x < branchWiz.size(); x++) {
                    CeeNavSetting cns = (CeeNavSetting) branchWiz.elementAt(x);
                    // A step already in the list, by equals, is skipped so it is not listed twice;
                    // appended steps are marked unselected on the setting objects themselves.
                    if (!wizard.contains(cns)) {
                        // set unselected
                        if (cns.isSelected())
                            cns.setSelected(false);

                        wizard.add(cns);
                    }
                }

            }

        }
    }

    /**
     * Returns the sub TOC entries for one TOC entry. When the sub TOC came from the request, it
     * keeps entries whose parent screen ID matches tocScreenID plus entries with no parent.
     * Otherwise the selected TOC entry reuses the page's sub TOC, and any other entry looks up its
     * own screen's settings, returning null for an unknown ID.
     */
    public Vector getSubTOCInfo(UIIAuthorize ua, HttpServletRequest request, Hashtable ht, boolean selected, String tocScreenID) throws JspException {

        Vector subtoc = new Vector();

        ScreenIDCeeSettings screenInfo = null;

        if (subTOCFromRequest) {

            for (int x = 0; x < this.subToc.size(); x++) {
                CeeNavSetting c = (CeeNavSetting) this.subToc.elementAt(x);

                String parentid = c.getParentScreenID();

                if (parentid != null) {
                    if (parentid.equals(tocScreenID))
                        subtoc.add(c);
                } else {
                    subtoc.add(c);
                }
            }

            // we're done, return.
            return subtoc;
        }


        if (selected) {
            subtoc = this.subToc;
        } else {

            // retrieve the subtoc by sid
            screenInfo = getScreenInfo(tocScreenID);

            if (screenInfo != null) {
                subtoc = screenInfo.getSecureSubTOCSettings(ua, request, ht, null);
            } else {
                subtoc = null;
            }
        }

        return subtoc;
    }

    /**
     * Same rules as getSubTOCInfo one level down: the tertiary TOC entries under the sub TOC entry
     * subtocScreenID.
     */
    public Vector getTertiaryTOCInfo(UIIAuthorize ua, HttpServletRequest request, Hashtable ht, boolean selected, String subtocScreenID) throws JspException {

        Vector tert_toc = new Vector();

        ScreenIDCeeSettings screenInfo = null;

        if (tertTOCFromRequest) {

            for (int x = 0; x < this.tertiaryToc.size(); x++) {
                CeeNavSetting c = (CeeNavSetting) this.tertiaryToc.elementAt(x);

                String parentid = c.getParentScreenID();

                if (parentid != null) {
                    if (parentid.equals(subtocScreenID))
                        tert_toc.add(c);
                } else {
                    tert_toc.add(c);
                }
            }

            // we're done, return.
            return tert_toc;
        }


        if (selected) {
            tert_toc = this.tertiaryToc;
        } else {// not selected so retrieve content based on screenid
            // retrieve the tertiary toc by sid
            screenInfo = getScreenInfo(subtocScreenID);

            if (screenInfo != null) {
                tert_toc = screenInfo.getSecureTertiaryTOCSettings(ua, request, ht, null);
            } else {
                tert_toc = null;
            }
        }

        return tert_toc;
    }

    /**
     * Writes the area bar, sub area bar, TOC and sub TOC to standard output; the tertiary TOC and
     * wizard are not included.
     */
    public void printSiteMap() {
        printMenuItem("AreaBar",this.areaBar);
        printMenuItem("SubAreaBar",this.subAreaBar);
        printMenuItem("TOC",this.toc);
        printMenuItem("SubTOC",this.subToc);

    }

    /**
     * Prints one line per entry with its screen ID, label and selected flag, or a single "is null"
     * line when the vector is absent.
     */
    public void printMenuItem(String menuName, Vector item) {
        if (item != null) {
            for (int i=0; i<item.size(); i++) {
                CeeNavSetting cns = (CeeNavSetting) item.elementAt(i);
                String screenID = cns.getScreenID();
                String label = cns.getLabel();
                boolean selected = cns.isSelected();

                System.out.println(new StringBuffer().append
                    (menuName).append(" screenid:").append
                    (screenID).append(", label:").append
                    (label).append(", selected:").append
                    (selected).toString());
            }
        } else {
            System.out.println(new StringBuffer().append
                (menuName).append(" is null!").toString());
        }
    }
}
