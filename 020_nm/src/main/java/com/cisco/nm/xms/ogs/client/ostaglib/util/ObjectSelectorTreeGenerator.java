package com.cisco.nm.xms.ogs.client.ostaglib.util;

import com.cisco.nm.uii.security.UIIUser;
import com.cisco.nm.xms.ogs.client.uii.OGSObjectSelectorFilterAdapter;
import com.cisco.nm.xms.ogs.client.uii.OGSObjectSelectorFilterIf;
import com.cisco.nm.xms.ogs.client.uii.ObjectSelectorSession;
import com.cisco.nm.xms.ogs.util.OGSSecurityContext;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

/**
 * The tree generator the object selector tags use when a page names none, or one that cannot be
 * loaded. Its entries come from the filter adapter that the selector's OGS tree properties
 * (OGSObjectSelectorAdapter) name under "filterAdapter"; "NULL", or no such properties, is the
 * default adapter, which supplies nothing. The adapter gets the user's security context: the
 * user named by the servlet context's "UserImpl" (UIIUser), else the request's remote user, and
 * the properties' "objectTaskIdList".
 */
public class ObjectSelectorTreeGenerator extends BasicObjectSelectorTreeGenerator {

    public String getTreeEntries(TreeAttributes attribute) {
        Hashtable properties = ogsProperties(attribute.getTreeProperties());
        HttpServletRequest request = attribute.getRequest();
        String user = null;
        if (request != null) {
            Object users = request.getSession().getServletContext().getAttribute("UserImpl");
            user = users instanceof UIIUser ? ((UIIUser) users).getUserName(request) : request.getRemoteUser();
        }
        OGSSecurityContext context = new OGSSecurityContext(user,
            properties == null ? null : (String) properties.get("objectTaskIdList"));
        String entries = filterAdapter(properties).getTreeEntries(context, attribute);
        return entries == null ? "" : entries;
    }

    public String[] getUserFilterEntries(HttpServletRequest request, ObjectSelectorSession osSession) {
        return filterAdapter(ogsProperties(osSession.getTreeProperties())).getUserFilterEntries(request, osSession);
    }

    private static Hashtable ogsProperties(Object treeProperties) {
        return treeProperties instanceof Hashtable ? (Hashtable) treeProperties : null;
    }

    private static OGSObjectSelectorFilterIf filterAdapter(Hashtable properties) {
        String name = properties == null ? null : (String) properties.get("filterAdapter");
        if (name == null || name.equals("NULL") || name.length() == 0)
            return new OGSObjectSelectorFilterAdapter();
        try {
            return (OGSObjectSelectorFilterIf) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("filter adapter " + name + ": " + e);
        }
    }
}
