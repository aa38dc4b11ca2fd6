/*
 * Returns the site banner's label from the framework's Cee data inside a SPAN with the normal
 * style class and four leading non-breaking spaces; the label is appended through its string form.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.xml.Banner;
import com.cisco.nm.uii.xml.Cee;
import com.cisco.nm.uii.xml.Label;

public class BannerTag extends BaseBarTag {

    protected String createOutput(FrameworkTag parent) {

        Cee cee = parent.getCee();
        Banner b = cee.getBanner();
        Label l = b.getLabel();

        String styleClass = getNormalStyleClass();

        String results = new StringBuffer()
                .append("<SPAN CLASS=\"")
                .append(styleClass)
                .append("\" >&nbsp;&nbsp;&nbsp;&nbsp;")
                .append(l)
                .append("</SPAN>").toString();

        return results;
    }
}
