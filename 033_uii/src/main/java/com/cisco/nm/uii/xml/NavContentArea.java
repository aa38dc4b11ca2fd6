package com.cisco.nm.uii.xml;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Attributes of one screen; every field is null until set.
 */
public class NavContentArea
{

    String        screenID = null;
    String        fileRef = null;
    String        instFileRef = null;
    String        helpTag = null;
    String        contentAreaTitle = null;
    String        deviceSelector = null;
    String        statusBar = null;
    Tasks         tasks = null;
    HashMap       customAtts = null;

    public NavContentArea()
    {

    }

    public void setFileRef(String o)
    {
        fileRef = o;
    }

    public void setScreenID(String o)
    {
        screenID = o;
    }

    public void setInstFileRef(String o)
    {
        instFileRef = o;
    }

    public void setHelpTag(String o)
    {
        helpTag = o;
    }

    public void setContentAreaTitle(String o)
    {
        contentAreaTitle = o;
    }

    public void setDeviceSelector(String o)
    {
        deviceSelector = o;
    }

    public void setStatusBar(String o)
    {
        statusBar = o;
    }

    public void setTasks(Tasks o)
    {
        tasks = o;
    }

    // Custom Attributes is a dynamic hashmap of HTTP request
    // parameter names.  The values in the parameters are based
    // on the String passed in the key.  This "feature" allows
    // the XML developer to attach properties to the request
    // just like a tag attribute in the a href embedded tag.
    // This only applies for requests
    // presentation server receives.
    public void addCustomAttribute( String key, String value )
    {
        // The map is created on first use, so getCustomAttributes returns null until then.
        if( customAtts == null )
        {
            customAtts = new HashMap();
        }

        // check existing params
        Object o = customAtts.get(key);

        // A first value for a key is stored as a plain String; repeated values turn it into an
        // ArrayList, for example "a" then "b" gives [a, b]. Duplicate values are kept.
        if( o == null )
        {
            // set String
            customAtts.put(key, value);
        }
        else if( o instanceof ArrayList )
        {
            // append to existing list
            ((ArrayList)o).add(value);
        }
        else if( o instanceof String )
        {
            // create a new list and add the
            // String and value.
            ArrayList v = new ArrayList();
            // The earlier String must come first so the original order is preserved.
            v.add(o);
            v.add(value);

            // set the list
            customAtts.put(key, v);
        }
    }

     // determine if the key in the CustomAttributes is a ArrayList or not
    public boolean isCustomAttributeAList( String key )
    {
        // No attributes at all counts as not a list.
        if( customAtts == null )
            return false;

        Object o = customAtts.get(key);

        if( o instanceof ArrayList )
            return true;
        else
            return false;
    }

    public String getFileRef()
    {
        return fileRef;
    }

    public String getScreenID()
    {
        return screenID;
    }

    public String getInstFileRef()
    {
        return instFileRef;
    }

    public String getHelpTag()
    {
        return helpTag;
    }

    public String getContentAreaTitle()
    {
        return contentAreaTitle;
    }

    public String getDeviceSelector()
    {
        return deviceSelector;
    }

    public String getStatusBar()
    {
        return statusBar;
    }

    public Tasks getTasks()
    {
        return tasks;
    }

    public HashMap getCustomAttributes()
    {
        return customAtts;
    }

    public String toString(){
        // Unset fields print as "null".
        return new StringBuffer().append(screenID).append(":").append(fileRef).append(":")
        .append(tasks).append(":").append(customAtts).toString();
    }
}
