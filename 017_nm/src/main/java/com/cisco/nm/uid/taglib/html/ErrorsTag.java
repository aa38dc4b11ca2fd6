/*
 * Makes the inherited errors tag available here, adding no members of its own.
 */
package com.cisco.nm.uid.taglib.html;

public class ErrorsTag extends com.cisco.nm.uii.taglib.html.ErrorsTag
{
}
