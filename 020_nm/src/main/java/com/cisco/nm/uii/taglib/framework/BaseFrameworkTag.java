/*
 * Base class for page-framework JSP tags. doStartTag builds the image path, finds the screen
 * settings for the page's sid in the site map (falling back to "root") and keeps the shared Cee.
 * It then gathers the navigation vectors: the area bar, sub area bar, three TOC levels and the
 * wizard. lookupRequest reads them from request attributes first, and lookupSiteMap then passes
 * them through ScreenIDCeeSettings with the authorizer and Struts mappings. After subclass
 * pageStart runs, the tag stores itself in request scope so nested tags can read this state.
 * doEndTag removes that attribute, calls pageEnd and then release, which resets the per-request
 * fields so the instance can be reused.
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
import org.apache.struts.action.ActionMappings;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Superclass for GUI framework tags.
 */
public abstract class BaseFrameworkTag extends TagSupport{

    /**
     * Shared message bundle that supplies the text of every JspException this tag throws, looked
     * up by key such as "common.noimages".
     */
    protected static MessageResources messages = MessageResources.getMessageResources("com.cisco.nm.uii.taglib.framework.LocalStrings");

    /**
     * Held per tag instance; doStartTag sets it to the context path plus the page's IMAGEPATH
     * attribute, and release puts back "/images".
     */
    protected String imagepath = "/images";
    
    /**
     * Set from the request in doStartTag and used as the prefix of imagepath; release sets it back
     * to null.
     */
    protected String contextpath = null;
    
    /**
     * Set in doStartTag from the siteMapAppTypes context attribute; doStartTag throws before
     * storing it if it is missing, and release leaves it unchanged.
     */
    private Cee cee;

    /**
     * Settings for the current page's sid, or for "root" when that sid is unknown; lookupSiteMap
     * calls methods on it, so it must be non-null by the time that runs.
     */
    private ScreenIDCeeSettings screenInfo = null;
    
	/**
	 * The navigation vectors start with any request-attribute value from lookupRequest and are
	 * then replaced by what the secure ScreenIDCeeSettings getters return, so they may end up
	 * null.
	 */
	private Vector areaBar = null;
    private Vector subAreaBar = null;
    private Vector toc = null;
    private Vector subToc = null;
    /**
     * True only when the request supplied a sub TOC and a TOC was resolved; it makes getSubTOCInfo
     * filter subToc by parent screen ID instead of looking it up in the site map.
     */
    private boolean subTOCFromRequest = false;
    private Vector tertiaryToc = null;
    /**
     * Same role as subTOCFromRequest for the tertiary level, used by getTertiaryTOCInfo.
     */
    private boolean tertTOCFromRequest = false;
    private Vector wizard = null;
    private boolean hasWizard = false;
    /**
     * -1 means no step has been set; only setCurrentWizardStep changes it, and release puts -1
     * back.
     */
    private int currentWizardStep = -1;
    private String wizID = null;
    private String associateNavCASID = null;
    /**
     * Default button labels; lookupSiteMap replaces them with the screen's wizard strings, falling
     * back to these same values when those are null.
     */
    private String wizardFinishLabel = "Finish";
    private String wizardCancelLabel = "Cancel";
    /**
     * Becomes true when the HIDE_TOC request attribute is present with any value, even an empty
     * string.
     */
    private boolean hideTOC = false;
    private boolean hasTOC = false;


    private String openTOC = null;
    public void setCurrentOpenTOC(String open){this.openTOC = open;}
    public String getCurrentOpenTOC(){return this.openTOC;}


    private String closeTOC = null;
    public void setCurrentCloseTOC(String close){this.closeTOC = close;}
    public String getCurrentCloseTOC(){return this.closeTOC;}

    
    private String expandedTOC = null;
    public void setExpandedTOC(String expanded){this.expandedTOC = expanded;}
    public String getExpandedTOC(){return this.expandedTOC;}
    

    private String wizardTitleLabel = null;
    public String getWizardTitleLabel(){
        return this.wizardTitleLabel;
    }
    

    private String wizFormName = null;
    /**
     * True when the WIZARD_MODE attribute exists with any value, or when it is absent and the
     * wizMode parameter equals "edit".
     */
    private boolean wizardInEditMode = false;
    public boolean isEditingMode(){
        return this.wizardInEditMode;
    }

    /**
     * Starts as false, unlike cancel, back and next, so Finish stays off unless a flag enables it
     * or edit mode forces it on.
     */
    private boolean enableWizardFinish = false;
    public boolean canEnableFinish(){
        return this.enableWizardFinish;
    }

    private boolean enableWizardCancel = true;
    public boolean canEnableCancel(){
        return this.enableWizardCancel;
    }

    private boolean enableWizardBack = true;
    private boolean enableWizardNext = true;
    
    public boolean canEnableBack(){
        return this.enableWizardBack;
    }

    public boolean canEnableNext(){
        return this.enableWizardNext;
    }
    
    /**
     * Set when the WIZARD_BRANCH_CHANGED attribute is present with any value; nothing in this
     * class resets the wizard history itself.
     */
    private boolean wizBranchChanged = false;
    public boolean isNewBranch(){
        return this.wizBranchChanged;
    }

    private String collapsibleTOC = null;
    public void setCollapsibleTOC(String ctoc){this.collapsibleTOC = ctoc;}
    public String getCollapsibleTOC(){return this.collapsibleTOC;}

    private String tocTitle = "TOC";
    public void setTocTitle(String title){this.tocTitle = title;}
    public String getTocTitle(){return this.tocTitle;}

    public void setHasWizard(boolean hasWizard){this.hasWizard = hasWizard;}
    public boolean hasWizard(){return this.hasWizard;}
    
    public void setHasTOC(boolean toc){this.hasTOC = toc;}
    public boolean hasTOC(){return this.hasTOC;}
    public boolean hideTOC(){return this.hideTOC;}

    public void setCurrentWizardStep(int wizstep){currentWizardStep = wizstep;}
    public int getCurrentWizardStep(){return currentWizardStep;}

    public void setWizID(String wizid){wizID = wizid;}
    public String getWizID(){return wizID;}
    
    public void setWizFormName(String wizform){wizFormName = wizform;}
    public String getWizFormName(){return wizFormName;}

    public String getAssociatedNavContentAreaScreenID(){return associateNavCASID;}

    public String getWizardFinishLabel(){return wizardFinishLabel;}
    public String getWizardCancelLabel(){return wizardCancelLabel;}

    /**
     * Default constructor.
     */
    public BaseFrameworkTag() {
        super();
    }
    
    
    /**
     * These getters return the tag's own vectors, so changes a caller makes to them change the
     * tag's state for the rest of the request.
     */
    public Vector getAreaBarInfo(){
        return areaBar;
    }

    public Vector getSubAreaBarInfo(){
        return subAreaBar;
    }
    
    public Vector getTOCInfo(){
        return toc;
    }

    public Vector getSubTOCInfo(){
        return subToc;
    }

    public Vector getTertiaryTOCInfo(){
        return tertiaryToc;
    }
    
    public Vector getWizardInfo(){
        return wizard;
    }

    public String getImagePath(){
        return this.imagepath;
    }

    public String getContextPath(){
        return this.contextpath;
    }
    
    public ScreenIDCeeSettings getScreenInfo(){
        return screenInfo;
    }
    
    public Cee getCee(){
        return cee;
    }

    /**
     * non-interface method for other tags to call.
     * This method looks up the ScreenID information corresponding to the
     * screenid argument passed.
     */
    public ScreenIDCeeSettings getScreenInfo( String screenid ) throws JspException
    {
        // Reads the site map from the servlet context on every call; a missing map throws even
        // when screenid is null.
        ServletContext servletcontext = pageContext.getServletContext();
        Hashtable SiteMapInfo  = (Hashtable)servletcontext.getAttribute("siteMapHash");
        if( SiteMapInfo == null )
        {
            throw new JspException( messages.getMessage("BaseBarTag.nositemap") );
        }


        // A null screenid returns null without a lookup, since Hashtable.get(null) would throw; an
        // unknown id also returns null.
        ScreenIDCeeSettings screenInfo = (screenid == null) ? null : (ScreenIDCeeSettings)SiteMapInfo.get(screenid);
        return screenInfo;
    }

    /**
     * Implement the JSP tag start method.
     */
    public int doStartTag() throws JspException {
        Vector barInfo = null;
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        HttpServletResponse response = (HttpServletResponse)pageContext.getResponse();
        // The context path prefixes the image path below; for example "/app" plus a page IMAGEPATH
        // of "/img" gives "/app/img".
        contextpath = request.getContextPath();
        ServletContext  servletcontext = pageContext.getServletContext();
        ServletConfig   servletconfig = pageContext.getServletConfig();

        // The one-argument getAttribute reads page scope, so the page must set IMAGEPATH before
        // this tag starts, or the tag throws.
        imagepath = (String)pageContext.getAttribute("com.cisco.nm.uii.taglib.framework.IMAGEPATH");
        if(imagepath == null)
        {
            throw new JspException(messages.getMessage("common.noimages"));
        }
        imagepath = new StringBuffer().append(contextpath).append(imagepath).toString();
    
          //Get the screenID of the page being displayed.
        String screenid = (String)request.getAttribute("sid");
        // A request attribute takes precedence over the sid parameter, so a forwarding action can
        // override the screen named in the URL.
        if(screenid == null)
        {
            screenid = request.getParameter("sid");
        }
    
        //Get the CEE info.
        AppTypes AppTypesInfo = (AppTypes)servletcontext.getAttribute("siteMapAppTypes");
        // Both the AppTypes context attribute and its Cee are required; either missing ends the
        // tag with a JspException.
        if(AppTypesInfo == null)
        {
            throw new JspException(messages.getMessage("BaseCeeTag.noapptypes"));
        }
        Cee cee = AppTypesInfo.getCee();
        if(cee == null)
        {
            throw new JspException(messages.getMessage("BaseCeeTag.noceeinfo"));
        }
        this.cee = cee;
    
        // Records whether the errors object came from the request; if it did not, a new empty
        // holder is used, and it is only stored back if something is added.
        boolean errorsExists = true;
        ActionErrors aes = (ActionErrors)request.getAttribute("org.apache.struts.action.ERROR");
        if (aes == null)
        {
            aes = new ActionErrors();
            errorsExists = false;
        }
        
        // A null or unknown sid adds a noScreenID error and renders the "root" screen instead.
        this.screenInfo = getScreenInfo(screenid);
    
        if ( this.screenInfo == null )
        {
            aes.add( "com.cisco.nm.uii.ERROR", new UIIActionError("baseframeworktag.noScreenID") );
            this.screenInfo = getScreenInfo("root");
        }

        //These methods are called on every page view
        this.lookupRequest(request);
        this.lookupSiteMap(request);


        // pageStart runs after all navigation state is filled in, so subclasses can rely on the
        // getters.
        pageStart();

        //restore the errors to the request.
        if ( !aes.empty() ){
            // The errors are written back only when non-empty; an existing attribute is removed
            // first, and then the same object, now possibly holding the extra error, is stored
            // again.
            if ( errorsExists ){
                request.removeAttribute("org.apache.struts.action.ERROR");
            }
            request.setAttribute("org.apache.struts.action.ERROR",aes);
        }
        
        // Publishes this tag in request scope so nested tags can find it; doEndTag removes it.
        // EVAL_BODY_INCLUDE renders the tag body.
        pageContext.setAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK", this, PageContext.REQUEST_SCOPE);
        return (EVAL_BODY_INCLUDE);
    }


    /**
     * Resets the tag state to its defaults.
     */
    public void release(){
        // Restores per-request fields to their declared defaults. Fields with public setters such
        // as tocTitle, hasTOC, openTOC, closeTOC and expandedTOC, and also cee, are left as they
        // are.
        contextpath = null;
        screenInfo = null;
        imagepath = "/images";
        areaBar = null;
        subAreaBar = null;
        toc = null;
        subToc = null;
        tertiaryToc = null;
        wizard = null;
        hasWizard = false;
        currentWizardStep = -1;
        associateNavCASID = null;
        wizardFinishLabel = "Finish";
        wizardCancelLabel = "Cancel";
        wizID = null;
        hideTOC = false;
        wizFormName = null;
        wizardInEditMode = false;
    
        wizardTitleLabel = null;
        collapsibleTOC = null;
        subTOCFromRequest = false;
        tertTOCFromRequest = false;
        enableWizardFinish = false;
        enableWizardCancel = true;
        enableWizardBack = true;
        enableWizardNext = true;
        wizardInEditMode = false;
        wizBranchChanged = false;
    }

    /**
     * Implement the JSP tag end method.
     */
    public int doEndTag() throws JspException {
        // pageEnd runs before release, so the subclass still sees this request's navigation and
        // wizard state.
        pageContext.removeAttribute("com.cisco.nm.uii.taglib.framework.FRAMEWORK",PageContext.REQUEST_SCOPE);
        pageEnd();
        release();
        return (EVAL_PAGE);
    }

    abstract protected void pageStart() throws JspException;

    abstract protected void pageEnd() throws JspException;
    
    /**
     * Copies any navigation vectors the action placed on the request; absent attributes leave the
     * fields null.
     */
    private void lookupRequest(HttpServletRequest request){
        // check to see if the TOC should be hidden
        String phideTOC = (String)request.getAttribute("com.cisco.nm.uii.taglib.framework.HIDE_TOC");
        if(phideTOC!=null){hideTOC=true;}
        
        areaBar = (Vector)request.getAttribute("com.cisco.nm.uii.xml.AREABAR");
        subAreaBar = (Vector)request.getAttribute("com.cisco.nm.uii.xml.SUBAREABAR");
        toc = (Vector)request.getAttribute("com.cisco.nm.uii.xml.TOC");
        subToc = (Vector)request.getAttribute("com.cisco.nm.uii.xml.SUBTOC");
        tertiaryToc = (Vector)request.getAttribute("com.cisco.nm.uii.xml.TERTIARYTOC");
        wizard = (Vector)request.getAttribute("com.cisco.nm.uii.xml.WIZARD");
    }
    
    private void lookupSiteMap(HttpServletRequest request) throws JspException{
        ServletContext sc = pageContext.getServletContext();
        ActionMappings mappings = (ActionMappings)sc.getAttribute("org.apache.struts.action.MAPPINGS");
        UIIAuthorize ua = (UIIAuthorize)sc.getAttribute("authorizeImpl");
        Hashtable ht = (Hashtable)sc.getAttribute("siteMapHash");

        // Each level passes its request vector, or null when none was supplied, to the secure
        // getter and keeps the result. For the area bars, TOC and wizard, both branches behave the
        // same as passing the field directly.
        if(areaBar==null){
            areaBar = screenInfo.getSecureAreaBarSettings(ua,request, mappings, ht, null);
        }
        else{
            areaBar = screenInfo.getSecureAreaBarSettings(ua,request, mappings, ht,areaBar);        
        }
        
        if(subAreaBar==null){
            subAreaBar = screenInfo.getSecureSubAreaBarSettings(ua,request, mappings, ht,null);        
        }
        else{
            subAreaBar = screenInfo.getSecureSubAreaBarSettings(ua,request, mappings, ht,subAreaBar);        
        }
        
        if(toc==null){
            toc = screenInfo.getSecureTOCSettings(ua,request, mappings,ht,null);
        }
        else{
            toc = screenInfo.getSecureTOCSettings(ua,request, mappings,ht, toc);
        }

        // A sub TOC is resolved only when a TOC exists, and a tertiary TOC only when a sub TOC
        // exists. Otherwise any request-supplied vector stays in the field unprocessed and its
        // from-request flag stays false.
        if(toc!=null){
            if(subToc==null){
                subToc = screenInfo.getSecureSubTOCSettings(ua, request, mappings, ht, null);
            }
            else{
                // the sub TOC was supplied on the request
                subTOCFromRequest=true;
                subToc = screenInfo.getSecureSubTOCSettings(ua, request, mappings, ht, subToc);                        
            }
        }

        if(subToc!=null){
            if(tertiaryToc==null){
                tertiaryToc = screenInfo.getSecureTertiaryTOCSettings(ua, request, mappings, ht,null);
            }
            else{
                // the tertiary TOC was supplied on the request
                tertTOCFromRequest=true;
                tertiaryToc = screenInfo.getSecureTertiaryTOCSettings(ua, request, mappings, ht, tertiaryToc);                        
            }
        }
        
        if(wizard==null){
            wizard = screenInfo.getSecureWizardSettings(ua, request, mappings, ht, null);
        }
        else{
            wizard = screenInfo.getSecureWizardSettings(ua, request, mappings, ht,wizard);                
        }
        
        //Wizard settings
        if(wizard!=null){
            associateNavCASID = screenInfo.getAssociatedNavContentAreaScreenID();
            wizardFinishLabel = screenInfo.getWizardFinishString();

            if(wizardFinishLabel==null)
                wizardFinishLabel="Finish";

            wizardCancelLabel = screenInfo.getWizardCancelString();
            if(wizardCancelLabel==null)
                wizardCancelLabel="Cancel";

            // Each wizard flag comes from a request attribute first, and falls back to a request
            // parameter only when the attribute is absent.
            String wizardMode = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_MODE");
            String wizardFinish = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_ENABLE_FINISH");
            String wizardCancel = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_ENABLE_CANCEL");
            String wizardBack = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_ENABLE_BACK");
            String wizardNext = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_ENABLE_NEXT");
            String wizardBranchChanged = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_BRANCH_CHANGED");
            wizardTitleLabel = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_TITLE_LABEL");
            
            if(wizardMode==null){
                wizardMode = request.getParameter("wizMode");
                if(wizardMode!=null && wizardMode.equals("edit"))
                    wizardInEditMode=true;
            }
            else
                wizardInEditMode=true;

            // Enable wizard finish
            if(wizardFinish==null){
                wizardFinish = request.getParameter("wizFinish");
                if(wizardFinish!=null && wizardFinish.equals("enable"))
                    enableWizardFinish=true;
                else if(wizardFinish!=null && wizardFinish.equals("disable"))
                    enableWizardFinish=false;
                
                if(wizardInEditMode)
                    enableWizardFinish = true;
            }
            else if(wizardFinish.equals("enable"))
                enableWizardFinish=true;
            else if(wizardFinish.equals("disable"))
                enableWizardFinish=false;
            
            // Enable wizard cancel
            if(wizardCancel==null){
                // Cancel, back and next follow the same pattern with a default of true and no
                // edit-mode override; for example, wizBack=disable with no attribute gives false,
                // and any other value leaves true.
                wizardCancel = request.getParameter("wizCancel");
                if(wizardCancel!=null && wizardCancel.equals("disable"))
                    enableWizardCancel = false;
                else if (wizardCancel!=null && wizardCancel.equals("enable"))
                    enableWizardCancel = true;
            }
            else if(wizardCancel.equals("enable"))
                enableWizardCancel = true;
            else if(wizardCancel.equals("disable"))
                enableWizardCancel = false;

            // Enable wizard back
            if(wizardBack==null){
                wizardBack = request.getParameter("wizBack");
                if(wizardBack!=null && wizardBack.equals("disable"))
                    enableWizardBack = false;
                else if (wizardBack!=null && wizardBack.equals("enable"))
                    enableWizardBack = true;
            }
            else if(wizardBack.equals("enable"))
                enableWizardBack = true;
            else if(wizardBack.equals("disable"))
                enableWizardBack = false;


            // Enable wizard next
            if(wizardNext==null){
                wizardNext = request.getParameter("wizNext");
                if(wizardNext!=null && wizardNext.equals("disable"))
                    enableWizardNext = false;
                else if (wizardNext!=null && wizardNext.equals("enable"))
                    enableWizardNext = true;
            }
            else if(wizardNext.equals("enable"))
                enableWizardNext = true;
            else if(wizardNext.equals("disable"))
                enableWizardNext = false;
            
            
            // Set Wizard title
            if(wizardTitleLabel==null){
                // A title from the request attribute is used as given, while the wizTitle
                // parameter is HTML-escaped with ResponseUtils.filter. With neither, the title is
                // "EDITING" in edit mode and "ADDING" otherwise.
                wizardTitleLabel = request.getParameter("wizTitle");
                if(wizardTitleLabel!=null)
                    wizardTitleLabel = ResponseUtils.filter(wizardTitleLabel);
                if(wizardTitleLabel==null)
                {
                    if(wizardInEditMode){
                        wizardTitleLabel = "EDITING";
                    }else{
                        wizardTitleLabel = "ADDING";
                    }
                }
            }

            //Reset Wizard history for new branch extensions
            if(wizardBranchChanged!=null){
                wizBranchChanged=true;
            }
            // WIZARD_BRANCH_PATH names a screen whose wizard steps extend the current wizard; an
            // unknown screen ID leaves the wizard unchanged.
            String branchWizPathSid = (String)request.getAttribute("com.cisco.nm.uii.xml.WIZARD_BRANCH_PATH");
            if(branchWizPathSid!=null){
                ScreenIDCeeSettings branchWizScreen = getScreenInfo(branchWizPathSid);
                if(branchWizScreen!=null){
                    Vector branchWiz = branchWizScreen.getSecureWizardSettings(ua, request, mappings, ht,null);                
                    // A branch screen without wizard steps leaves the wizard as it is; the wizard
                    // has at least one step, as an empty one comes back as null.
                    if(branchWiz==null) return;
                    // The last current step is replaced by the branch steps, and steps already
                    // present by equals() are skipped. For example, [A,B,C] with branch [C,D,E]
                    // gives [A,B], then [A,B,C,D,E].
                    wizard.remove(wizard.size()-1);
                    for(int x = 0; x < branchWiz.size(); x++){
                        CeeNavSetting cns = (CeeNavSetting)branchWiz.elementAt(x);
                        if(!wizard.contains(cns)){
                            // Added steps never arrive selected, so the selection among them comes
                            // only from the current wizard's entries.
                            if(cns.isSelected())
                                cns.setSelected(false);
                            wizard.add(cns);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the Sub TOC info for the given TOC screen ID.
     * When the sub TOC was supplied on the request, the entries whose parent
     * is tocScreenID, or which have no parent, are returned. For a selected
     * TOC choice the current sub TOC collection is returned; otherwise the
     * settings are looked up in the site map for tocScreenID.
     * <p><b>NB</b> If tocScreenID is not in the site map,
     * this method will return <b>null</b>.
     * @param ua UIIAuthorize the Authorize object used to determine whether
     * a certain navigation element is supposed to be rendered or not.
     * @param request HttpServletRequest object.
     * @param ht Hashtable representing the framework site map information.
     * @param selected boolean if the TOC choice is currently selected.
     * @param tocScreenID String TOC navigation objects screen ID.
     * @exception JspException Thrown when retrieving the associated screen ID
     * information from the framework site map hashtable contained in the
     * servlet context.
     * @return Vector collection of sub TOC navigation objects.
     *
     * @see com.cisco.nm.uii.ScreenIDCeeSettings
     */
    public Vector getSubTOCInfo(UIIAuthorize ua, HttpServletRequest request,
        Hashtable ht, boolean selected, String tocScreenID) throws JspException
    {
        ServletContext sc = pageContext.getServletContext();
        ActionMappings mappings = (ActionMappings)sc.getAttribute("org.apache.struts.action.MAPPINGS");
        Vector subtoc = new Vector();
        ScreenIDCeeSettings screenInfo = null;

        if(subTOCFromRequest)
        {
         	CeeNavSetting c;
         	String parentid;
         	// Returns a new vector; in this branch ua, request, ht and selected are not used.
         	for(int x = 0 ; x < subToc.size(); x++)
         	{
                c = (CeeNavSetting)subToc.elementAt(x);
                parentid = c.getParentScreenID();
                if(parentid != null)
                {
                    if(parentid.equals(tocScreenID))
                    {
                        subtoc.add(c);
                    }
                }
            	else
            	{
            		subtoc.add(c);
            	}
            }
            return subtoc;
        }
    
        if(selected) //If the toc choice is selected
        {
            // Returns the tag's own subToc vector rather than a copy.
            subtoc = subToc;
        }
        else
        {
          //Otherwise look up the settings for that toc screen ID.
            screenInfo = getScreenInfo(tocScreenID);
            //if the tocScreenID is unknown return null.
            if(screenInfo != null)
            {
                // Passes null so only the site-map settings for that screen are used, with no
                // request-supplied vector.
                subtoc = screenInfo.getSecureSubTOCSettings(ua, request,  
                    mappings, ht,null);
            }
            else
            {
                subtoc = null;
            }
        }
      
        return subtoc;
    }
    



    /**
     * Works like getSubTOCInfo one level down. When the tertiary TOC came from the request, it
     * returns a new vector of entries whose parent is subtocScreenID or that have no parent. A
     * selected sub TOC choice returns the tag's own tertiaryToc vector, and otherwise the settings
     * for subtocScreenID are looked up, with null for an unknown ID.
     */
    public Vector getTertiaryTOCInfo(UIIAuthorize ua, HttpServletRequest request,
        Hashtable ht, boolean selected, String subtocScreenID) throws JspException
    {
      ServletContext sc = pageContext.getServletContext();
      ActionMappings mappings = (ActionMappings)sc.getAttribute("org.apache.struts.action.MAPPINGS");
      Vector tert_toc = new Vector();
      ScreenIDCeeSettings screenInfo = null;

      if(tertTOCFromRequest)
      {
        CeeNavSetting c;
        int x;
        String parentid;
        // For example, entries with parents "S1", "S2" and none, asked for "S1", yield the "S1"
        // entry and the parentless one.
        for(x = 0 ; x < tertiaryToc.size(); x++)
        {
            c = (CeeNavSetting)tertiaryToc.elementAt(x);
            parentid = c.getParentScreenID();
            if(parentid != null)
            {
                if(parentid.equals(subtocScreenID))
                {
                    tert_toc.add(c);
                }
            }
            else
            {
                tert_toc.add(c);
            }
          }
        return tert_toc;
      }
    
      if(selected) //If the sub toc choice is selected
      {
          tert_toc = tertiaryToc;
              }
              else
              {
                //Otherwise look up the settings for that sub toc screen ID.
              screenInfo = getScreenInfo(subtocScreenID);
                //Only get the information if there is a valid subtocScreenID.
              if(screenInfo != null)
              {
                  tert_toc = screenInfo.getSecureTertiaryTOCSettings(ua, request,  
                                                             mappings, ht,null);
                }
                else
                {
                  tert_toc = null;
                }
              }
      
            return tert_toc;
          }
          
          /**
           * Writes the area bar, sub area bar, TOC and sub TOC to standard output; the tertiary
           * TOC and the wizard are not printed.
           */
          public void printSiteMap()
          {
            printMenuItem("AreaBar", areaBar);
            printMenuItem("SubAreaBar", subAreaBar);
            printMenuItem("TOC", toc);
            printMenuItem("SubTOC", subToc);
          }
          
          /**
           * Prints one line per entry, or a single "is null!" line for a null vector; an empty
           * vector prints nothing. Every element must be a CeeNavSetting, or the cast throws
           * ClassCastException.
           */
          public void printMenuItem(String menuName, Vector item)
          {
            if(item == null)
            {
              System.out.println(menuName + " is null!");
            }
            else
            {
              for(int i = 0 ; i < item.size(); i++)
              {
                CeeNavSetting cns = (CeeNavSetting)item.elementAt(i);
                String screenID = cns.getScreenID();
                String label = cns.getLabel();
                boolean selected = cns.isSelected();
                System.out.println(menuName + " screenid:" + screenID + ", label:" 
                                     + label + ", selected:" + selected);
              }
            }
            
          }

}
