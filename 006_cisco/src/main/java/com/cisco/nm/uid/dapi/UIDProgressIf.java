/*
 * Polled callback: returning false stops the timer and closes UIDProgressDialog.
 */
package com.cisco.nm.uid.dapi;

public interface UIDProgressIf
{
    public boolean callBack();
}
