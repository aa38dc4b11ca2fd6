package com.cisco.nm.uii.taglib.complex;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * A dialog of several layers (layers: their names, comma-separated), of which one shows at a time:
 * the one the request parameter "layer" names, else the first. It writes one tab link a layer,
 * the current one in bold, and its layer contents tags show their body for the current layer
 * only.
 */
public class LayeredDialogTag extends TagSupport {

    protected String layers = "";
    protected String currentLayer = null;

    public String getLayers() {
        return layers;
    }

    public void setLayers(String layers) {
        this.layers = layers;
    }

    public String getCurrentLayer() {
        return currentLayer;
    }

    public int doStartTag() throws JspException {
        currentLayer = pageContext.getRequest().getParameter("layer");
        StringTokenizer names = new StringTokenizer(layers, ",");
        StringBuffer tabs = new StringBuffer("<table border=\"0\" cellspacing=\"0\" cellpadding=\"4\"><tr>");
        boolean known = false;
        String first = null;
        while (names.hasMoreTokens()) {
            String name = names.nextToken().trim();
            if (first == null)
                first = name;
            known |= name.equals(currentLayer);
        }
        if (!known)
            currentLayer = first;
        names = new StringTokenizer(layers, ",");
        while (names.hasMoreTokens()) {
            String name = ResponseUtils.filter(names.nextToken().trim());
            tabs.append("<td>");
            if (name.equals(currentLayer))
                tabs.append("<b>").append(name).append("</b>");
            else
                tabs.append("<a href=\"?layer=").append(name).append("\">").append(name).append("</a>");
            tabs.append("</td>");
        }
        tabs.append("</tr></table>\n");
        ResponseUtils.write(pageContext, tabs.toString());
        pageContext.setAttribute(Constants.LAYERED_DIALOG_KEY, this, PageContext.PAGE_SCOPE);
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        pageContext.removeAttribute(Constants.LAYERED_DIALOG_KEY, PageContext.PAGE_SCOPE);
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
        layers = "";
        currentLayer = null;
    }
}
