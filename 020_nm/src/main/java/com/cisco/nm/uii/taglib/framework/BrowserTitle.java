/*
 * Produces the browser title text for the page, taking the first that is non-empty: the
 * BROWSERTITLE request attribute, the current screen's content area title, the Cee banner label,
 * and then a fixed default string.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.ScreenIDCeeSettings;
import com.cisco.nm.uii.xml.Banner;
import com.cisco.nm.uii.xml.Cee;
import com.cisco.nm.uii.xml.Label;
import com.cisco.nm.uii.xml.NavContentArea;

import javax.servlet.http.HttpServletRequest;

public class BrowserTitle extends BaseBarTag {
    protected String createOutput(FrameworkTag parent){
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        String browserTitle = (String)request.getAttribute( "com.cisco.nm.uii.BROWSERTITLE" );
        
        if ( browserTitle != null && !browserTitle.equals("") ){
            return browserTitle;
        }else{
            // The cast requires the enclosing framework tag to extend BaseFrameworkTag; its screen
            // info is the one resolved in doStartTag, which may be the "root" fallback.
            ScreenIDCeeSettings sics = ((BaseFrameworkTag)parent).getScreenInfo();
    
            NavContentArea nca = sics.getContentArea();
            if ( nca != null ){
                String cat = nca.getContentAreaTitle();
                if ( cat != null && !cat.equals("") ){
                    return cat;
                }
            }
            
            Cee cee = ((BaseFrameworkTag)parent).getCee();
            if ( cee != null ) {
                Banner b = cee.getBanner();
                Label l = b.getLabel();
                if ( l != null && !l.toString().equals("") ){
                    return l.toString();
                }
            }   
            return "Network Management, Cisco Systems, Inc.";
        }
    }
}
