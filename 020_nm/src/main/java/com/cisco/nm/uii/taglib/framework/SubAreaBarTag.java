/*
 * Renders the sub-area navigation bar as one HTML table row for a parent framework tag.
 * createOutput takes a list of navigation settings from the parent. For each setting it writes a
 * link followed by a diamond separator, and the links are framed by left and right cap images and
 * a filler cell. With no settings it writes only the background and filler cells. Labels and
 * tooltips go through appLocalize, then through escapeJsAttr or escapeHtml, depending on whether
 * they land inside a JavaScript call in an attribute or in element text.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;

import java.util.Vector;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *  This tag draws the Sub-area navigation bar of the page
 *
 *
 */
public class SubAreaBarTag extends BaseBarTag
{
    /**
     * Always returns markup, never an empty string; the empty-list branch closes its own table and
     * leaves out the end marker comment.
     */
    protected String createOutput( final FrameworkTag parent )
    {
        Vector barInfo = ((BaseFrameworkTag)parent).getSubAreaBarInfo();
        String imagepath = ((BaseFrameworkTag)parent).getImagePath();
        String contextpath = ((BaseFrameworkTag)parent).getContextPath();
        HttpServletResponse response = (HttpServletResponse)pageContext.getResponse();
        StringBuffer results = null;

        // 330 plus 310 characters per entry is only a starting capacity.
        if(barInfo != null && barInfo.size() > 0)
            results = new StringBuffer(330 + barInfo.size() * 310);
        else
            results = new StringBuffer(330);

        results.append("\n<!-- start subAreaBar -->\n" +
                  "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#669999\">\n" );
        results.append("<tr> <td><img src=\""+ imagepath + "/img_sab_bg.gif\" alt=\"\">\n</td>\n");
        if(barInfo == null || barInfo.size() == 0)
        {
            results.append("<td width=\"100%\" style=\"background-image:url("+ imagepath + "/img_sab_bg.gif);\">&nbsp;</td>");
            results.append("</tr></table>");
        }
        else
        {
            results.append("<td><img src=\""+ imagepath + "/img_sab_lt.gif\" alt=\"\">\n</td>\n");
            results.append("<td><img src=\""+ imagepath + "/orange_diamond.gif\" alt=\"\">\n</td>\n");

            if(barInfo != null)
            {
                for( int x = 0; x < barInfo.size(); x++ )
                {
                    CeeNavSetting cns = (CeeNavSetting)barInfo.elementAt(x);
                    String label = appLocalize(cns.getLabel());
                    String scrid = cns.getScreenID();
                    boolean selected = cns.isSelected();
                    String toolTip = appLocalize(cns.getToolTip());
                    // A null or empty localized tooltip falls back to the label, so the mouse-over
                    // still has text.
                    if(toolTip == null || toolTip.equals(""))
                    {
                        toolTip = label;
                    }
                    String action = null;
                    // Screen IDs that start with "@uii" and have more after it open through
                    // openLevel.do: "@uiiAdmin" gives "openLevel.do?olid=@uiiAdmin", while "@uii"
                    // alone or "devices" give "@uii.do" and "devices.do".
                    if(scrid.length() > "@uii".length() &&
                       scrid.substring(0,"@uii".length()).equals("@uii"))
                    {
                        action = "openLevel.do?olid=" + scrid;
                    }
                    else
                    {
                        action = scrid + ".do";
                    }

                    // Add the spaces between each label
                    results.append("<td nowrap>&nbsp;&nbsp;");

                    // Build the context path and action as one URL so it can be encoded for URL rewriting
                    String url = contextpath + "/" + action;
                    // encodeURL may add the session ID when cookies are not in use, so it is given
                    // the full URL rather than the action alone.
                    url = response.encodeURL(url);
                    // Selected and normal links differ only in their CSS class, selectedStyleClass
                    // versus normalStyleClass.
                    if(selected)
                    {
                        results.append("<a href=\"" + url + "\"");
                        results.append(" onClick=\"javascript:return menuItem('" + scrid + "');\" CLASS=\"" + selectedStyleClass + "\"");
            	        // Label and tooltip go into JavaScript string literals, so they are escaped
            	        // for both JavaScript and the enclosing HTML attribute.
            	        results.append(" onMouseOver=\"drs('" + escapeJsAttr(toolTip) + "','" + escapeJsAttr(label) + "'); return true;\"");
            	        results.append(" onMouseOut=\"nd(); return true;\">" + escapeHtml(label) + "</a>");
                    }
                    else
                    {
                        results.append("<a href=\"" + url + "\"");
                        results.append(" onClick=\"javascript:return menuItem('" + scrid + "');\" CLASS=\"" + normalStyleClass + "\"");
                        results.append(" onMouseOver=\"drs('" + escapeJsAttr(toolTip) + "','" + escapeJsAttr(label) + "'); return true;\"");
                        results.append(" onMouseOut=\"nd(); return true;\">" + escapeHtml(label) + "</a>");
                    }

                    // Add the spaces and glyph between each label
                    results.append("&nbsp;&nbsp;&nbsp;<img src=\"" + imagepath + "/orange_diamond.gif\" alt=\"\"></td>\n");
                }
            }

            results.append("<td><img src=\""+ imagepath + "/img_sab_rt.gif\" alt=\"\">\n</td>\n");
            results.append("<td width=\"100%\" style=\"background-image:url("+ imagepath + "/img_sab_bg.gif);\">&nbsp;</td>");
            results.append("</tr>\n</table>\n" +
                 "<!-- end subAreaBar -->");
        }


        return results.toString();
    }

    /**
     * Replaces the five HTML-special characters with entities and copies the rest, so "a<b"
     * becomes "a&lt;b"; null returns null.
     */
    private static String escapeHtml(String s)
    {
        if(s == null)
            return null;
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch(c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Escapes backslash, single quote, CR and LF for a single-quoted JavaScript string, then
     * HTML-escapes the result. The HTML step comes last because the browser decodes the attribute
     * before running the script: "O'Neil" becomes "O\'Neil", then "O\&#39;Neil", which the browser
     * turns back into O\'Neil.
     */
    private static String escapeJsAttr(String s)
    {
        if(s == null)
            return null;
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch(c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return escapeHtml(sb.toString());
    }


}
