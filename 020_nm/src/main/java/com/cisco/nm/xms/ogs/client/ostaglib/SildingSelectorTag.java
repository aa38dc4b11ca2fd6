package com.cisco.nm.xms.ogs.client.ostaglib;

import java.net.URLEncoder;

/**
 * Object selector rendered as a DynAPI panel that slides in from the left edge.
 */
public class SildingSelectorTag extends BasicObjectSelectorTag{
    public final static String Package="com.cisco.nm.xms.ogs.client.ostaglib";
    public final static String SLIDING_PANEL_ACTION = "/objselsliding.do";

    protected boolean showFilter = false;
    protected boolean showQuickFilter = false;
    protected boolean showSaveBtn  = false;
    protected boolean defaultPositionIsOut = false;

    /**
     * sets whether to display the filter pane or not
     */
    public void setShowFilter(String showFilter) {
        this.showFilter = TRUE.equalsIgnoreCase(showFilter);
    }

    /**
     * sets whether to display the filter pane or not
     */
    public void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
    }

    /**
     * sets whether the quickfilter bar should be visible or not
     */
    public void setShowQuickFilter(String showQuickFilter) {
        this.showQuickFilter = TRUE.equalsIgnoreCase(showQuickFilter);
    }

    /**
     * sets whether the quickfilter bar should be visible or not
     */
    public void setShowQuickFilter(boolean showQuickFilter) {
        this.showQuickFilter = showQuickFilter;
    }

    /**
     * sets whether the save button is visible or not
     */
    public void setShowSaveBtn(String showSaveBtn) {
        this.showSaveBtn = TRUE.equalsIgnoreCase(showSaveBtn);
    }

    /**
     * sets whether the save button is visible or not
     */
    public void setShowSaveBtn(boolean showSaveBtn) {
        this.showSaveBtn = showSaveBtn;
    }

    /**
     * sets whether the default position of the sliding panel is out or not
     */
    public void setDefaultPositionIsOut(String defaultPositionIsOut) {
        this.defaultPositionIsOut = TRUE.equalsIgnoreCase(defaultPositionIsOut);
    }

    /**
     * sets whether the default position of the sliding panel is out or not
     */
    public void setDefaultPositionIsOut(boolean defaultPositionIsOut) {
        this.defaultPositionIsOut = defaultPositionIsOut;
    }

    /**
     * release all values, so that the object is able to process
     * the next tag on the same or another page
     */
    public void release(){
        super.release();
        showFilter = false;
        showQuickFilter = false;
        showSaveBtn = false;
        defaultPositionIsOut = false;
    }

    protected StringBuffer generateTagOutput(){
        // Flags are passed to the panel page through the session, not the URL.
        super.osSession.setAttribute("showFilter", new Boolean(showFilter));
        super.osSession.setAttribute("showQuickFilter", new Boolean(showQuickFilter));
        super.osSession.setAttribute("showSaveBtn", new Boolean(showSaveBtn));
        super.osSession.setAttribute("defaultPositionIsOut", new Boolean(defaultPositionIsOut));
        // The header comes before the tailer because the tailer calls DynAPI and ObjSelectorSlide,
        // which the header loads.
        super.osSession.setIsSlidingSelector(true);
        StringBuffer result = new StringBuffer();
        result.append(getObjectSelectorScript());
        result.append(getDynApiHeader());
        result.append(getDynApiTailer());
        result.append( getPreserverSelectionTag() );
        return result;
    }

    private String getDynApiHeader() {
        StringBuffer dynApiHeader = new StringBuffer();
        dynApiHeader.append("<SCRIPT language=\"Javascript\" src=\"" + super.contextPath + "/objectselector/support/dynapi/src/dynapi.js\"></SCRIPT>\n" );
        dynApiHeader.append("<SCRIPT language=\"Javascript\">\n" );
        dynApiHeader.append("DynAPI.setLibraryPath('objectselector/support/dynapi/src/lib/')\n");
        dynApiHeader.append("DynAPI.include('dynapi.api.*')\n");
        dynApiHeader.append("DynAPI.include('dynapi.event.*')\n");
        dynApiHeader.append("DynAPI.include('dynapi.util.thread.js')\n");
        dynApiHeader.append("DynAPI.include('dynapi.util.pathanim.js')\n");
        dynApiHeader.append("DynAPI.include('objselectorslide.js', 'objectselector/scripts/')\n");
        dynApiHeader.append("</SCRIPT>\n");
        return dynApiHeader.toString();
    }

    /**
     * A missing User-Agent header is treated as an empty one. The checks run in order
     * and the first match wins, so an IE string that also contains "Mozilla/" counts as IE.
     * Anything unmatched is treated as Netscape 4.
     */
    private String getDynApiTailer(){
        // determine browser type
        String useragent=super.request.getHeader("User-Agent");
        if(useragent==null) useragent="";
        boolean isIe = false;
        boolean isNs4 = false;
        boolean isNs6 = false;
        boolean isNs7 = false;
        boolean isMozilla = false;
        if(useragent.indexOf("MSIE")!=-1) isIe=true;
        else if(useragent.indexOf("etscape6")!=-1) isNs6=true;
        else if(useragent.indexOf("etscape/7")!=-1) isNs7=true;
        else if(useragent.indexOf("ozilla/")!=-1) isMozilla=true;
        else isNs4=true;
        StringBuffer dynApiTailer = new StringBuffer();
        String url = generateSlidingPanelURL();
        dynApiTailer.append("<SCRIPT LANGUAGE=\"JavaScript\" TYPE=\"text/javascript\">\n");
        dynApiTailer.append("DynAPI.onLoad = function() {\n");
        dynApiTailer.append("objSpanel = new ObjSelectorSlide(\"" + url + "\")\n");
        dynApiTailer.append("objSpanel.setSize(180,440)\n");
        dynApiTailer.append("objSpanel.setZIndex(1000)\n");
        // -164 hides all but 16 of the panel's 180 pixel width, leaving the handle visible; the
        // do_slide function flips between 0 and -164.
        if(defaultPositionIsOut) {
            dynApiTailer.append("objSpanel.moveTo(0,129)\n");
        } else {
            dynApiTailer.append("objSpanel.moveTo(-164,129)\n");
        }
        dynApiTailer.append("objSpanel.do_slide=function() {\n");
        dynApiTailer.append("if (objSpanel.x==-164)");
        dynApiTailer.append("{");
        dynApiTailer.append("document.images['sideImg'].src = 'objectselector/images/leftoshandler.gif';");
        dynApiTailer.append("}");
        dynApiTailer.append("else");
        dynApiTailer.append("{");
        dynApiTailer.append("document.images['sideImg'].src = 'objectselector/images/oshandler.gif';");
        dynApiTailer.append("}");
        dynApiTailer.append("if (objSpanel.x==-164) objSpanel.moveTo(0,129)\n");
        dynApiTailer.append("else objSpanel.moveTo(-164,129)}\n");
        // Only the Netscape 4 branch differs; IE, Netscape 6 and 7 and Mozilla all use ieOsOnLoad.
        if(isNs4) {
            dynApiTailer.append("nsOsOnLoad(\"" + url + "\")\n");
        } else {
            dynApiTailer.append("ieOsOnLoad(\"" + url + "\")\n");
        }
        dynApiTailer.append("DynAPI.document.addChild(objSpanel)}\n");
        dynApiTailer.append("</SCRIPT>\n");
        return dynApiTailer.toString();
    }

    private String generateSlidingPanelURL() {
        StringBuffer servletURL = new StringBuffer();

        servletURL.append( super.contextPath );
        servletURL.append( SLIDING_PANEL_ACTION );
        servletURL.append( "?command=continue" );
        // URLEncoder.encode(String) uses the platform default charset and throws on null, so
        // osName and the current filter id must not be null here.
        servletURL.append( "&name=" + URLEncoder.encode(super.osName) );
        servletURL.append( "&filterid=" + URLEncoder.encode( super.osSession.getCurrentFilterID() ) );
        servletURL.append( "&jrunsessionid=" + URLEncoder.encode( super.request.getSession().getId() ) );
        return servletURL.toString();
    }
}
