package com.cisco.nm.uii.taglib.framework;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;

/**
 * Base for bar tags nested in a FrameworkTag; subclasses build the markup and this class writes it
 * out.
 */
public abstract class BaseBarTag extends TagSupport {
      public static final String UII_BUNDLE = "UII_BUNDLE";
      public static final String SITEMAP_BUNDLE = "SITEMAP_BUNDLE";

    /**
	 *  Message formatter utility
	 */
	protected static MessageResources messages = MessageResources.getMessageResources(
		"com.cisco.nm.uii.taglib.framework.LocalStrings");
        
    /**
     * Style class for the selected item in the Banner, Close Bar and Area Bar
     **/
     protected String selectedStyleClass = null;
       
    /**
     * Style class for the non-selected item in the Banner, Close Bar and Area Bar.
     **/
     protected String normalStyleClass = null;       
       
    public BaseBarTag() {
        super();
    }
    
    public void setSelectedStyleClass(String styleClass)  {
        selectedStyleClass = styleClass;
    }
    
    public String getSelectedStyleClass()  {
        return selectedStyleClass;
    }
    
    public void setNormalStyleClass(String styleClass)  {
        normalStyleClass = styleClass;
    }
    
    public String getNormalStyleClass()  {
        return normalStyleClass;
    }
    // --------------------------------------------------------- Public Methods

    /**
     * Render the beginning of output for this Widget.
     * @throws JspException if a processing error occurs
     */
   public int doStartTag() throws JspException {          
        // The FrameworkTag class is resolved once and cached in a static field; concurrent first
        // calls may each resolve it, which yields the same class.
        FrameworkTag parent =
            (FrameworkTag)
            TagSupport.findAncestorWithClass(this,
                       (frameworkTagClass == null) ? (frameworkTagClass = classForName("com.cisco.nm.uii.taglib.framework.FrameworkTag")): frameworkTagClass);
        
        if (parent == null)
            throw new JspException("Should be nested inside Framework.");

        String results = createOutput(parent);
        // A null from createOutput writes nothing; an empty string is printed as is.
        if(results == null) return SKIP_BODY;
        JspWriter writer = super.pageContext.getOut();

        try {
            writer.print(results.toString());
        } catch (IOException e) {
	    throw new JspException(
               messages.getMessage("common.io", e.toString()));
        }
        // SKIP_BODY is returned from doStartTag in both paths, so the tag body is not evaluated.
        return SKIP_BODY;                              
    }

    /**
     * Release all allocated resources.
     */
    public void release()
    {
        // Clearing both style classes lets a pooled tag instance start fresh for the next page.
        selectedStyleClass = null;
        normalStyleClass = null;
    }
    
    protected abstract String createOutput(FrameworkTag parent) throws JspException;
    
    /*
     * Use this localize method/convenience method for all UII_BUNDLE strings.
     **/
    public String uiiLocalize(String key)  {
       return localize(key, UII_BUNDLE);
    }
    
    /*
     * Use this localize method for all Application Sitemap bundle strings.
     **/
    public String appLocalize(String key)  {
       return localize(key, SITEMAP_BUNDLE);
    }
    
   private String localize(String key, String rbID)  {
       if (key==null) return null;
       if (rbID==null) return key;
       HttpServletRequest request =
           (HttpServletRequest) super.pageContext.getRequest();
       // Bundles come from request attributes keyed by UII_BUNDLE or SITEMAP_BUNDLE, so whatever
       // sets up the request must store them before the tag runs.
       ResourceBundle rb =
           (ResourceBundle)request.getAttribute(rbID);
       if (rb!=null) {
            try {
               String tmp = rb.getString(key);
               // An empty translation is treated as missing and the key is shown instead.
               if (tmp==null || "".equals(tmp)) return key;
               return tmp;
           } catch (MissingResourceException mre) {
               ServletContext sc = super.pageContext.getServletContext();
               sc.log("UII " +
                       this.getClass().getName() + ": " +
                       mre.getMessage() +
                       ", Locale=" + rb.getLocale().toString() +
                       ", bundleID=" + rbID);
           }
        }
        return key;
    }
   
   static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException is turned into NoClassDefFoundError, so a missing
            // FrameworkTag class fails as an Error rather than a JspException.
            throw new NoClassDefFoundError(e.getMessage());
        }
   }

  static Class frameworkTagClass;        
}
