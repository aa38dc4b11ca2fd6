/*
 * Builds the HTML for an area bar and returns it to BaseBarTag.doStartTag, which prints it. The
 * bar is one table row: a left cap image, then a nested table with one button per CeeNavSetting
 * from the enclosing framework tag, in Vector order, then a right cap image and a user ID cell.
 * Each setting's label and tooltip are localized through the sitemap bundle. Its screen ID becomes
 * the link target, and its selected flag picks the highlighted or normal images and style class.
 * Image and context paths come from the same parent tag.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;
import com.cisco.nm.uii.security.UIIUser;
import com.cisco.nm.uii.taglib.datatype.DateTag;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.TagSupport;

public class AreaBarTag extends BaseBarTag {

    public AreaBarTag() {
        super();
    }

    /**
     * @see com.cisco.nm.uii.taglib.framework.BaseBarTag#createOutput(FrameworkTag)
     */
    protected String createOutput(FrameworkTag parent)
    {
        // Each element is cast to CeeNavSetting in the loop below. A null Vector means the page
        // has no area bar.
        Vector barInfo = 
            ((BaseFrameworkTag)parent).getAreaBarInfo();

        // Returning "" rather than null still goes through the print path in doStartTag, so an
        // empty string is written and no markup appears.
        if ( barInfo == null)
        {
            // no areabar, return just an empty string
            return "";
        }
        
        String imagepath = ((BaseFrameworkTag) parent).getImagePath();
        String contextpath = 
            ((BaseFrameworkTag) parent).getContextPath();
            
        HttpServletResponse response = 
           (HttpServletResponse)pageContext.getResponse();

        // This is only an initial capacity that grows as needed. For three settings it reserves
        // 400 + 3 * 200 = 1000 chars.
        StringBuffer results = new StringBuffer(400 + (barInfo.size() * 200));

        results.append("\n<!-- start areaBar -->\n");
        results.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n");
        results.append("<tr>\n");

        // The left cap cell opens the nested table that holds the buttons.
        results.append("<td><img src=\"")
                        .append(imagepath)
                        .append("/abr_left_08.gif\" border=\"0\" alt=\" \" HSPACE=\"0\" VSPACE=\"0\"></td>\n")
                        .append("<td><TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\n")
                        .append("<TR>\n");
                        
        
        for (int i = 0; i < barInfo.size(); i++)
        {
           
            CeeNavSetting cns = (CeeNavSetting)barInfo.elementAt(i);
           
            String label = appLocalize(cns.getLabel());
            String scrid = cns.getScreenID();
            boolean selected = cns.isSelected();
            String toolTip = appLocalize(cns.getToolTip());
            
            // An empty or null tooltip falls back to the label, which is captured before its
            // spaces become "&nbsp;".
            if (toolTip == null || toolTip.equals("")) {
                toolTip = label;
            }
 
            String action = null;

            // chek for Open a level
            // this string in the scrid should start with
            //      @uii
            if ((scrid.length() > ("@uii".length())) && 
                (scrid.substring(0,"@uii".length())).equals("@uii"))
            {    
                action = new StringBuffer().append("openLevel.do?olid=").
                append(scrid).toString();
            }
            else
            {
                // its a normal screen
                action = new StringBuffer().append(scrid).append(".do").toString();
            }
            // fix the spaces
            if (label.indexOf(" ")>0) {
                StringBuffer sb = new StringBuffer(label.length()+5);
                int ind=-1,loc =0;
                // Each space becomes "&nbsp;" so the label never wraps; "Device Manager" becomes
                // "Device&nbsp;Manager", and two adjacent spaces yield two entities.
                while (label.indexOf(" ",loc)>-1) {
                    ind = label.indexOf(" ",loc);
                    sb.append(label.substring(loc,ind)).append("&nbsp;");
                    loc = ind+1;
                }
                sb.append(label.substring(loc,label.length()    ));    
                label = sb.toString();
            }
            // With context path "/app", the URL becomes "/app/devices.do". encodeURL may then add
            // the session ID when the servlet container needs URL rewriting.
            String url = new StringBuffer().append(contextpath).append("/").
                append(action).toString();
                url = response.encodeURL(url);
                
            // Both branches emit the same three cells: a left image, a cell with a background
            // image wrapping the link, and a right image. They differ only in the image names and
            // in using selectedStyleClass or normalStyleClass. The tooltip and label are escaped
            // with escapeJsString because they sit inside single-quoted JavaScript arguments to
            // drs. The label already carries its &nbsp; entities at this point.
            if(selected)
            {
                results.append("<td><img src=\"").append(imagepath).append("/abr_btn_hlt_lt_08.gif\" alt=\"\"></td>\n")
                .append("<td style=\"background-image:url(").append(imagepath).append("/abr_btn_hlt_bg_08.gif)").append(";").append("\">");
                results.append("<a href=\"").append(url).append("\" onClick=\"").append("javascript:return menuItem('").append(scrid).append("')").
                        append(";\" CLASS=\"").append(selectedStyleClass).append("\"").
                        append(" onMouseOver=\"drs").append("(").append("'").append(DateTag.escapeJsString(toolTip)).append("'").append(",").append("'").append(DateTag.escapeJsString(label)).append("'").append(")").append(";").append(" return true;\"").
                        append(" onMouseOut=\"nd(); return true;\"").
                        append(">").append(label).append("</a>");
                results.append("</td>\n<td><img src=\"").append(imagepath).append("/abr_btn_hlt_rt_08.gif\" alt=\"\"></td>\n");
            }
             else
             {
                results.append("<td><img src=\"").append(imagepath).append("/abr_btn_nrm_lt_08.gif\" alt=\"\"></td>\n")
                        .append("<td style=\"background-image:url(").append(imagepath).append("/abr_btn_nrm_bg_08.gif)").append(";").append("\">");
                results.append("<a href=\"").append(url).append("\" onClick=\"").append("javascript:return menuItem('").append(scrid).append("')").
                        append(";\" CLASS=\"").append(normalStyleClass).append("\"").
                        append(" onMouseOver=\"drs").append("(").append("'").append(DateTag.escapeJsString(toolTip)).append("'").append(",").append("'").append(DateTag.escapeJsString(label)).append("'").append(")").append(";").append(" return true;\"").
                        append(" onMouseOut=\"nd(); return true;\"").
                        append(">").append(label).append("</a>");
                results.append("</td>\n<td><img src=\"").append(imagepath).append("/abr_btn_nrm_rt_08.gif\" alt=\"\"></td>\n");
            }
             
        }

        // This closes the nested button table and appends the right cap.
        results.append("</TR></TABLE></td>\n")
                        .append("<td><img src=\"")
                        .append(imagepath)
                        .append("/abr_right_08.gif\" border=\"0\" alt=\" \" HSPACE=\"0\" VSPACE=\"0\"></td>\n");
 
        //add the uii user id at the right bottom side of the area bar
        ServletContext sc = pageContext.getServletContext();
        HttpServletRequest request = 
            (HttpServletRequest)pageContext.getRequest();
        // The user object is read from the servlet context attribute "UserImpl", and the name is
        // resolved per request. If the object or the name is absent or empty, a blank full-width
        // cell is emitted instead. That cell still spans the remaining width, so the buttons stay
        // at the left.
        UIIUser ua = (UIIUser)sc.getAttribute("UserImpl");
        String uiiusername = "&nbsp";
        if (ua != null) {
            uiiusername = ua.getUserName(request);
            if (uiiusername!= null && !(uiiusername.equals(""))) {
                // The "User ID" caption is localized through the UII bundle, not the sitemap
                // bundle.
                results.append(new StringBuffer().append("<td width=\"100%\" align=\"right\" valign=\"bottom\" nowrap>")
                                .append(uiiLocalize("User ID")).append(": <strong>").toString())
                                .append(uiiusername).append("</strong>&nbsp;</td>");
            }
            else {
                results.append("<td width=\"100%\">&nbsp;</td>");
            }
        }
        else {
            results.append("<td width=\"100%\">&nbsp;</td>");
        }
        
        // This closes the outer row and table opened at the top.
        results.append("</tr>\n</table>\n<!-- end areaBar -->\n");

        return results.toString();            
    }
}
