package com.cisco.nm.uii.taglib.common;

import com.cisco.nm.uii.security.UIIAuthorize;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Security Tag
 * Only shows its content if isAuthorized returns true
 */
public class SecurityWrapperTag extends TagSupport {
    /**
     * Comma-separated list of task ids; null or empty means no check is made.
     */
    protected String   taskid    = null;
        
    public String getTaskid() {
        return taskid;
    }
    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
    /**
     * Process the start tag.
     */
     public int doStartTag() throws JspException {
        // When not authorized the body is skipped, but the rest of the page is still evaluated.
        if (!isAuthorized(taskid)) {
            return (SKIP_BODY);
        }
        
        return(EVAL_BODY_INCLUDE);
    }
    
    /**
     * Process the end tag.
     */
    public int doEndTag() throws JspException {

       //cleanup
       release();
        return EVAL_PAGE;
    }
    private boolean isAuthorized(String taskid) {
        
        if (taskid == null || taskid.equals("")){
            //no authorization needs to be performed, return true.
           return true;
        }
        HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
        // Splits on commas only, so a list like "a, b" yields the token " b" with its leading
        // space kept.
        StringTokenizer taskidTokens = new StringTokenizer(taskid,",");
        ServletContext servletContext = pageContext.getServletContext();
        
        //get the authorizeImpl
        UIIAuthorize ua = (UIIAuthorize)servletContext.getAttribute("authorizeImpl");
        Vector tasks = new Vector();
        String taskId = null;
        boolean ret;
        
        while (taskidTokens.hasMoreTokens()) {
            taskId = taskidTokens.nextToken();
            tasks.add(taskId);
        }
        
        if (ua != null) {
            // The whole task list is passed in a single call; this tag does not decide whether any
            // or all must match.
            ret = ua.isAuthorized(req, tasks);
        } else {
            //if no implementation of UIIAuthorize is present, all tasks are allowed. 
            ret = true;
        }
        
        return ret;
    }
    
    
    public void release() {
        super.release();
        taskid = null;
    }
}
