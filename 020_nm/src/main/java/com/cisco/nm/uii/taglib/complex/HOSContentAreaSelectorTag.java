/*
 * Writes an object-selector widget into a form as a hidden input plus an iframe. The iframe source
 * asks the form's action to build the selection tree, and it passes the tag's settings as query
 * parameters. The action comes from the "action" attribute or, if that is empty, from the
 * enclosing FormTag. doStartTag collects the request's context path, writes the markup, then calls
 * release, which restores only the size defaults.
 */
package com.cisco.nm.uii.taglib.complex;

import com.cisco.nm.uii.taglib.html.FormTag;
import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

public class HOSContentAreaSelectorTag extends TagSupport {
    /**
     * Possible selectionMode values; whatever string is set is passed through unchecked.
     */
    static public final String MULTIPLE_MODE = "multiple";
    static public final String SINGLE_MODE   = "single";
    
    /**
     * Set in doStartTag only to obtain the context path.
     */
    protected HttpServletRequest request = null;
    protected String             contextPath = null;

    /**
     * Used as the iframe name and id, and as the suffix of the hidden field name. The default ""
     * gives the field name "UII_HOS_FRONTENDCHANGES_".
     */
    protected String             osName = "";
    protected String             selectionMode = MULTIPLE_MODE;
    protected String             action = "";
    //TODO: Pull some of these hard-coded values out into a bundle
    protected String             width  = "164";
    /**
     * Width and height are copied verbatim into the iframe attributes, and release restores them
     * to 164 and 374.
     */
    protected String             height = "374";
    protected String             treeGenerator = "";

    protected ObjectSelectorTreeGeneratorIf   objSelGenerator = null;
    
    protected boolean            isGroupSelector  = false;
    protected boolean            mixSelection     = false;
    protected boolean            preserveSelection = false;
    /**
     * Kept as a string and sent unparsed as uii.HOS.maxNumNodes.
     */
    protected String             maxNumNodes = "5000";


    public void    setOsName(String osName) {
      this.osName = osName;   
    }
    
    public void    setSelectionMode(String selectionMode) {
      this.selectionMode  = selectionMode;   
    }
	
    public void    setAction(String action) {
      this.action = action;   
    }	
	
    public void 	setWidth(String    width) {
      this.width = width;   
    }	
	
    public void    setHeight(String    height) {
      this.height = height;   
    }
    
    public void    setTreeGenerator(String treeGenerator) {
      this.treeGenerator = treeGenerator;   
    }

    public void    setIsGroupSelector(boolean  isGroupSelector) {
      this.isGroupSelector = isGroupSelector;   
    }    
    
    public void    setMixSelection(boolean mixSelection) {
      this.mixSelection = mixSelection;   
    }	
    
    public void    setPreserveSelection(boolean preserve) {
        this.preserveSelection = preserve;
    }
    
    public boolean    getPreserveSelection() {
        return this.preserveSelection;
    }    

    public String    getOsName() {
      return this.osName;   
    }

    public String    getSelectionMode() {
      return this.selectionMode;   
    }
	
    public String    getAction() {
      return this.action;   
    }	
	
    public String 	getWidth() {
      return this.width;   
    }	
	
    public String    getHeight() {
      return this.height;   
    }
    
    public String    getTreeGenerator() {
      return this.treeGenerator;   
    }

    public boolean    getIsGroupSelector() {
      return this.isGroupSelector;   
    }

    
    public boolean    getMixSelection() {
      return this.mixSelection;   
    }
    
    public String  getMaxNumNodes() {
        return this.maxNumNodes;   
    }

    public void    setMaxNumNodes(String  max) {
        this.maxNumNodes = max;   
    }
    
      
    
    /**
     * Release any acquired resources.
     */
    public void release() {

        super.release();
        // Only width and height are reset, to their defaults, while every other attribute keeps
        // its previous value.
        width                 = "164";
        height                = "374";
    }

    /**
     * Process the start tag and generate the required HTML.
     */
    public int doStartTag() throws JspException {

        request = (HttpServletRequest)pageContext.getRequest();
        contextPath = request.getContextPath();
        
        StringBuffer results = generateTagOutput();
        ResponseUtils.write(pageContext, results.toString());
        // Calling release here returns width and height to their defaults right after output,
        // while every other setting persists on the instance.
        release();

        return EVAL_PAGE;
    }



    //generates the hidden change field and the selector iframe

    protected StringBuffer generateTagOutput() throws JspException {
        String formAction = this.action;
        // An empty action triggers a search for an enclosing uii:form. For example, a form with
        // action "/sel.do" gives formAction "/sel.do".
        if (formAction.equals("")) {
            try {
                // if action has not been explicitly defined,
                // then try to extract it from the UII form tag (assume it was nested)
                FormTag formTag = (FormTag)findAncestorWithClass(this,
                                           Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
                if (formTag != null) {
                    formAction      =formTag.getAction();
                }

                // If no FormTag ancestor exists the tag fails, and a missing FormTag class is
                // reported the same way.
                if (formTag == null) {
                    throw new JspException("HOS tag is not nested within uii:form tag.");
                }
            } catch (ClassNotFoundException cnfe) {
                throw new JspException("Hos tag is not nested within uii:form tag.");
            }
        }    	
    	
        StringBuffer result = new StringBuffer(); 

        
        // Suffixing the field name with osName keeps several selectors in one form apart. For
        // example, "devs" gives "UII_HOS_FRONTENDCHANGES_devs".
        result.append("<input type=hidden name=\"UII_HOS_FRONTENDCHANGES_" + this.osName + "\" id=\"UII_HOS_FRONTENDCHANGES_" + this.osName + "\">\n");

        result.append("<iframe name=\"" + this.osName + "\" id=\"" + this.osName + "\" width=\"" + this.width + "\" height=\"" + this.height +"\" ");
        // The action appears twice, as the path and as uii.HOS.ACTION. With context "/app", action
        // "/sel.do" and osName "devs", the src begins
        // "/app/sel.do?uii.HOS.ACTION=/sel.do&uii.HOS.SUBMIT_TYPE=uii.HOS.TREE_CONSTRUCT&uii.HOS.Id=devs".
        result.append("src=\"" + this.contextPath + formAction + "?uii.HOS.ACTION=" + formAction + "&uii.HOS.SUBMIT_TYPE=uii.HOS.TREE_CONSTRUCT");
        result.append("&uii.HOS.Id=" + this.osName);
        result.append("&uii.HOS.SELECTION_MODE=" + this.selectionMode);
        result.append("&uii.HOS.TreeGenerator=" + this.treeGenerator);
        // The boolean flags are written as the strings "true" or "false".
        result.append("&uii.HOS.preserveSelection=" + preserveSelection);
        result.append("&uii.HOS.isGroupSelector=" + isGroupSelector);
        result.append("&uii.HOS.mixSelection=" + mixSelection);
        result.append("&uii.HOS.maxNumNodes=" + this.maxNumNodes + "\" >");
        result.append("</iframe>");
        
        return result;
    }
}
