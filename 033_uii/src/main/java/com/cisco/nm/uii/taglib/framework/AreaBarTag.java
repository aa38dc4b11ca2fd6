/*
 * Renders the area bar as an HTML table: a left cap image, one button cell group per navigation
 * entry taken from the enclosing framework tag, then a right cap and a filler cell. Each entry's
 * screen ID picks its link target, its label is made non-breaking, and its selected flag picks the
 * highlighted or normal images and style class. The markup is returned as a string for the base
 * tag class to write to the page.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.CeeNavSetting;

import java.util.Vector;

public class AreaBarTag extends BaseBarTag {

    protected String createOutput(FrameworkTag parent) {

        Vector barInfo = parent.getAreaBarInfo();

        // A null vector gives an empty string; an empty vector still produces the outer table and
        // both caps, with no buttons.
        if (barInfo == null)
            return "";

        String imagepath = parent.getImagePath();
        String contextpath = parent.getContextPath();
        // Initial capacity allows 400 characters of fixed markup plus 200 per entry, e.g. 3
        // entries give 1000; the buffer grows past that if needed.
        StringBuffer results = new StringBuffer(400 + (barInfo.size() * 200));

        results.append("\n<!-- start areaBar -->\n<table width=\"100%\" " +
            "border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr>\n" +
            "<td><img src=\"").append(imagepath).append("/abr_left_08.gif\"" +
            " border=\"0\" alt=\" \" HSPACE=\"0\" VSPACE=\"0\"></td>\n" +
            "<td><TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\">\n" +
            "<TR>\n");

        for (int x = 0; x < barInfo.size(); x++) {

            CeeNavSetting cns = (CeeNavSetting) barInfo.elementAt(x);
            String label = cns.getLabel();
            String scrid = cns.getScreenID();
            boolean selected = cns.isSelected();
            String toolTip = cns.getToolTip();

            // The fallback takes the label before the space conversion below, so a defaulted tool
            // tip keeps ordinary spaces.
            if (toolTip == null || toolTip.equals(""))
                toolTip = label;

            String action = null;
            // Screen IDs starting with "ui" go through openLevel.do, e.g. "uiHome" gives
            // "openLevel.do?olid=uiHome"; others map to their own action, e.g. "devList" gives
            // "devList.do". substring(0,2) requires the ID to have at least two characters.
            if (scrid.substring(0,2).equals("ui"))
                action = new StringBuffer().append("openLevel.do?olid=")
                    .append(scrid).toString();
            else
                action = new StringBuffer().append(scrid).append(".do")
                    .toString();

            // check white spaces in the label
            if (label.indexOf(" ") > 0) {
                // Every space becomes &nbsp; so a multi-word label stays on one line, e.g. "Device
                // Setup" becomes "Device&nbsp;Setup". The outer test uses > 0, so a label whose
                // only spaces start at index 0 is left unchanged.
                StringBuffer sb = new StringBuffer(label.length() + 5);
                int loc = 0;
                int ind;
                // loc moves just past each space found, e.g. for "A B C" it goes 0, 2, 4, and the
                // text between spaces is copied before each &nbsp;.
                while (label.indexOf(" ", loc) > -1) {
                    ind = label.indexOf(" ", loc);
                    sb.append(label.substring(loc, ind)).append("&nbsp;");
                    loc = ind + 1;
                }
                // Appends the text after the last space, "C" in that example.
                sb.append(label.substring(loc, label.length()));
                label = sb.toString();
            }

            // The two branches differ only in image names and style class; a style class never set
            // through its setter is appended as the text "null".
            if (selected) {

                results.append("<td><img src=\"").append(imagepath)
                    .append("/abr_btn_hlt_lt_08.gif\" ></td>\n<td nowrap "
                    + "background=\"").append(imagepath)
                    .append("/abr_btn_hlt_bg_08.gif\" >");

                // The converted label, with &nbsp;, is used both as link text and as the second
                // drs() argument; label and tool tip go into the JavaScript string unescaped.
                results.append("<a href=\"").append(contextpath)
                    .append("/").append(action).append("\" " +
                    "onClick=\"javascript:return menuItem('")
                    .append(scrid).append("');\" CLASS=\"")
                    .append(selectedStyleClass).append("\" " +
                    "onMouseOver=\"drs('").append(toolTip).append("','")
                    .append(label).append("'); return true;\" " +
                    "onMouseOut=\"nd(); return true;\">")
                    .append(label).append("</a>");

                results.append("</td>\n<td><img src=\"")
                    .append(imagepath).append(
                    "/abr_btn_hlt_rt_08.gif\" ></td>\n");

            } else {

                results.append("<td><img src=\"").append(imagepath)
                    .append("/abr_btn_nrm_lt_08.gif\"></td>\n<td nowrap " +
                    "background=\"").append(imagepath)
                    .append("/abr_btn_nrm_bg_08.gif\">");

                results.append("<a href=\"").append(contextpath).append("/")
                    .append(action).append("\" onClick=\"javascript:return" +
                    " menuItem('").append(scrid).append("');\" " +
                    "CLASS=\"").append(normalStyleClass).append(
                    "\" onMouseOver=\"drs('").append(toolTip).append("','")
                    .append(label).append("'); return true;\" " +
                    "onMouseOut=\"nd(); return true;\">")
                    .append(label).append("</a>");

                results.append("</td>\n<td><img src=\"").append(imagepath)
                    .append("/abr_btn_nrm_rt_08.gif\" ></td>\n");
            }
        }

        // Closes the inner button table, adds the right cap, and adds a 100% width cell that takes
        // up the rest of the row so the buttons sit at the left.
        results.append("</TR></TABLE></td>\n<td><img src=\"")
            .append(imagepath).append("/abr_right_08.gif\" border=\"0\" " +
            "alt=\" \" HSPACE=\"0\" VSPACE=\"0\"></td>\n<td " +
            "width=\"100%\">&nbsp;</td>\n</tr>\n</table>\n<!-- end " +
            "areaBar -->\n");

        return results.toString();
    }
}
