package com.cisco.nm.xms.ogs.client.ostaglib;

import com.cisco.nm.xms.ogs.client.uii.AppletCodeGenerator;
import com.cisco.nm.xms.ogs.client.uii.ObjectSelectorSession;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Base JSP tag for the object selector. Subclasses supply the markup through generateTagOutput,
 * which returns null here, so doStartTag would fail when it calls toString on the result.
 */
public class BasicObjectSelectorTag extends TagSupport{
    public static final String Package="com.cisco.nm.xms.ogs.client.ostaglib";
    public static final String TRUE="true";
    public static final String FALSE="false";
    public static final String MULTIPLE_MODE = "multiple";
    public static final String SINGLE_MODE = "single";
    public static final String PRESERVE_SELECTION_TAG = "OgsPreservedSelections";
    protected static MessageResources messages = MessageResources.getMessageResources("com.cisco.nm.xms.ogs.client.ostaglib.LocalStrings");
    protected HttpServletRequest request = null;
    protected String contextPath = null;
    protected ObjectSelectorSession osSession = null;
    protected String osName = "";
    protected String selectionMode = MULTIPLE_MODE;
    protected boolean preserveSelection = false;
    protected boolean isGroupSelector = false;
    protected boolean mixSelection = false;
    protected String treeGenerator = "";
    /**
     * Sets the name of the Object Selector instance.
     * 
     * @param osName name of the Object Selector instance
     */
    public void setOsName(String osName) {
        this.osName = osName;
    }

    /**
     * sets the selection mode of the Object Selector:
     * If selectionMode is 'single', then only one item can be selected at a time.
     * If selectionMode is 'multiple', then more than one items can be selected at the same time.
     * 
     * @param selectionMode Can be 'single' or 'multiple'
     */
    public void setSelectionMode(String selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * The setPreserveSelection method configures the behavior of the Object Selector html tag.
     * 
     * @param preserveSelection true if additional select will be added in addition to the
     * previously selected items. false if previously selected items are replaced by the
     * current selected items
     */
    public void setPreserveSelection(String preserveSelection) {
        // Only a case-insensitive "true" sets the flag; null and any other text clear it.
        this.preserveSelection = TRUE.equalsIgnoreCase(preserveSelection);
    }
    
    /**
     * The setPreserveSelection method configures the behavior of the Object Selector html tag.
     * 
     * @param preserveSelection true if additional select will be added in addition to the
     * previously selected items. false if previously selected items are replaced by the
     * current selected items
     */
    public void setPreserveSelection(boolean preserveSelection) {
        this.preserveSelection = preserveSelection;
    }

    public void setIsGroupSelector(String isGroupSelector) {
        this.isGroupSelector = TRUE.equalsIgnoreCase(isGroupSelector);
    }

    public void setIsGroupSelector(boolean isGroupSelector) {
        this.isGroupSelector = isGroupSelector;
    }
    
    public void setMixSelection(String mixSelection) {
        this.mixSelection = TRUE.equalsIgnoreCase(mixSelection);
    }

    public void setMixSelection(boolean mixSelection) {
        this.mixSelection = mixSelection;
    }

    /**
     * setTreeGenerator passes the tree generator classname to the object selector options object
     * 
     * @param treeGenerator the tree generator classname
     */
    public void setTreeGenerator(String treeGenerator) {
        this.treeGenerator = treeGenerator;
    }

    public String getOsName() {
        return osName;
    }

    public String getSelectionMode() {
        return selectionMode;
    }

    public boolean getPreserveSelection() {
        return preserveSelection;
    }
    
    public boolean getIsGroupselector() {
        return isGroupSelector;
    }

    /**
     * Main body to generate the html tag
     * Invoked by Servlet container to handle this custom tag
     */
    public int doStartTag() throws JspException {
        // Attributes already stored in the session take priority over tag attributes. Only the
        // presence of selectionMode is checked, but preserveSelection and isGroupSelector are
        // overwritten as well, and a missing value becomes false.
        request = (HttpServletRequest) super.pageContext.getRequest();
        contextPath = request.getContextPath();
        osSession = ObjectSelectorSession.getOsSession(request, osName);
        // if the session has the attributes, cover the optional attributes
        if( osSession.getAttribute("selectionMode") != null ) {
            selectionMode = (String) osSession.getAttribute("selectionMode");
            preserveSelection = TRUE.equalsIgnoreCase((String)osSession.getAttribute("preserveSelection"));
            isGroupSelector   = TRUE.equalsIgnoreCase((String)osSession.getAttribute("isGroupSelector"));
        }
        // These are written back after the session override, so the session always holds the
        // values this tag ended up using.
        osSession.setSelectionMode( selectionMode );
        osSession.setPreserveSelectionFlag( preserveSelection );
        osSession.setIsGroupSelector( isGroupSelector );
        osSession.setMixSelection(mixSelection);

        // Check the treeGenerator first.  If it's bad then initialize a default one
        try {
        	// A class name that cannot be loaded, including the empty default or a null left by
        	// release, falls back to the built-in generator instead of failing the tag.
        	Class.forName(treeGenerator);
        	osSession.setTreeGeneratorName( treeGenerator );
       } catch( Exception e ) {
        	treeGenerator = "com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGenerator";
        	osSession.setTreeGeneratorName( treeGenerator );
        }

        // generateTagOutput runs before release, because it reads osName, osSession and
        // contextPath, which release sets to null.
        StringBuffer results = generateTagOutput();
        // Output to the browser
        ResponseUtils.write(super.pageContext, results.toString());
        // Fields are cleared after each use because a container may reuse the tag instance; osName
        // and selectionMode return to their declared defaults.
        release();
        return(EVAL_PAGE);
    }
    
    /**
     * release all values of current variables, so that the object is able to process
     * the next tag on the same or another page
     *
     */
    public void release(){
        osName = "";
        selectionMode  = MULTIPLE_MODE;
        preserveSelection = false;
        isGroupSelector = false;
        mixSelection = false;
        request = null;
        contextPath = null;
        osSession = null;
        treeGenerator = null;
    }

    protected StringBuffer generateTagOutput(){
        return null;
    }

    protected String getObjectSelectorScript(){
        return "\n<SCRIPT LANGUAGE=\"JavaScript\" " +
        "SRC=\"" + contextPath + "/objectselector/scripts/objectselector.js\" " +
        "TYPE=\"text/javascript\"></SCRIPT>\n";
    }

    protected String getPreserverSelectionTag() {
        String value =  "<input type=\"hidden\" " +
                        "name=\"" + PRESERVE_SELECTION_TAG + "\" " +
                        "value=\"\">\n" ;
        // osName is inserted without HTML escaping, so a quote in the name breaks the markup.
        value += "<input type=\"hidden\" name=\"osName\" value=\"" + osName + "\">\n" ;
        return value;
    }

    protected String getAppletCode( String width, String height){
        AppletCodeGenerator appletCode = new AppletCodeGenerator( request, osName );
        return appletCode.getAppletCode( width, height );
    }

    protected String getAppletCode(){
        AppletCodeGenerator appletCode = new AppletCodeGenerator( request, osName );
        return appletCode.getAppletCode();
    }
}
