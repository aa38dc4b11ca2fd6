/*
 * Makes the inherited file input tag available here without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class FileTag extends com.cisco.nm.uii.taglib.html.FileTag
{

}
