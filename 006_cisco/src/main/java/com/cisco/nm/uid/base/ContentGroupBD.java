package com.cisco.nm.uid.base;

import java.net.URL;

/**
 * This class is for TitleImage and TitleString needs to be updated in the contentwindow
 *
 */
@SuppressWarnings("serial") public class ContentGroupBD extends GroupBD {
    public URL _titleImage = null;
    public String _title = null;
    public ContentGroupBD() {}
    public ContentGroupBD(URL titleImage, String title) {
        setTitle(titleImage,title);
    }
    /**
     * Both parts of the title are replaced together, and a null argument clears that part.
     */
    public void setTitle(URL titleImage, String title) {
        _titleImage = titleImage;
        _title = title;
    }
}
