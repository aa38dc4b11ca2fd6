/*
 * Holds a single file reference string, null until setFileRef is called.
 */
package com.cisco.nm.uii.xml;

public class Image
{

    String        fileRef = null;


    public Image()
    {

    }


    public void setFileRef(String o)
    {
        fileRef = o;
    }

    public String getFileRef()
    {
        return fileRef;
    }
}
