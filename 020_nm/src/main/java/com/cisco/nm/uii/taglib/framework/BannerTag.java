/*
 * Renders the banner as one SPAN in the normal style class. It holds four non-breaking spaces
 * followed by the string form of the banner label, which comes from the parent framework tag's
 * Cee.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.xml.Banner;
import com.cisco.nm.uii.xml.Cee;
import com.cisco.nm.uii.xml.Label;

public class BannerTag extends BaseBarTag {

    public BannerTag() {
        super();
    }

   /**
     * @see com.cisco.nm.uii.taglib.framework.BaseBarTag#createOutput(FrameworkTag)
     */
    protected String createOutput(FrameworkTag parent)
    {
       Cee cee = ((BaseFrameworkTag)parent).getCee();

       Banner b = cee.getBanner();
       Label l = b.getLabel();
       String styleClass = getNormalStyleClass();   
       String results = new StringBuffer().append("<SPAN CLASS=\"").append(styleClass).append("\" >&nbsp;&nbsp;&nbsp;&nbsp;").append(l).append("</SPAN>").toString();
       return results;
       
    }
}
