package com.cisco.nm.xms.ogs.client.ostaglib;

/**
 * Object selector rendered inline as an applet, 164 by 374 pixels unless changed.
 */
public class ContentAreaSelectorTag extends BasicObjectSelectorTag{

    public final static String Package="com.cisco.nm.xms.ogs.client.ostaglib";

    protected String width = "164";
    protected String height ="374";  

    /**
     * sets the width of the Object Selector
     */
    public void setWidth(String width) {
        this.width =  width;
    }

    /**
     * sets the height of the Object Selector
     */
    public void setHeight(String height){
        this.height =  height;
    }  

    /**
     * gets the width of the Object Selector
     */
    public String getWidth() {
        return this.width;
    }

    /**
     * gets the height of the Object Selector
     */
    public String getHeight(){
        return this.height;
    }

    /**
     * release all values, so that the object is able to process
     * the next tag on the same or another page
     *
     */
    public void release(){
        super.release();
        width = "164";
        height  = "374";
    }

    protected StringBuffer generateTagOutput(){
        // A width in the session replaces the tag width; the tag height is replaced only when the
        // session also has a height.
        if( super.osSession.getAttribute("width") != null ){
            width = (String) super.osSession.getAttribute("width");
            if( super.osSession.getAttribute("height") != null )
                height = (String) super.osSession.getAttribute("height");
        }
        super.osSession.setIsSlidingSelector(false);
        StringBuffer result=new StringBuffer();
        result.append( getObjectSelectorScript() );
        result.append( getAppletCode(width, height) + "\n");
        result.append( getPreserverSelectionTag() );
        return result;
    }
}
