package com.cisco.nm.uii.taglib.framework;

import javax.servlet.jsp.JspException;

/**
 * The framework tag of a page: it resolves the page's screen in the site map (BaseFrameworkTag)
 * and encloses the bar, wizard and TOC tags, which render from it. It writes nothing itself.
 */
public class FrameworkTag extends BaseFrameworkTag {

    protected void pageStart() throws JspException {
    }

    protected void pageEnd() throws JspException {
    }
}
