/*
 * Declares abstract template operations on String ids: version lookup and finalizing, plus extract
 * and clone, which each take two ids and return a String.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class VrTemplateControlIfc extends ObjectProviderIfc
{
    public abstract com.cisco.nm.dcm.app.appbase.beans.VersionBean getTemplateVersion(String objval) throws Exception;
    public abstract String extractVrTemplate(String objval, String objval2) throws Exception;
    public abstract String cloneVrTemplate(String objval, String objval2) throws Exception;
    public abstract void finalizeVrTemplate(String objval) throws Exception;
    
}
