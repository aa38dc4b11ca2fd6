package com.cisco.nm.xms.ogs.client.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.ObjectSelectorTreeGeneratorIf;
import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: ObjectSelectorCachingAction</p>
 * <p>Description: This class is committed to handle the requests generated (
 * asynchronous calls ) by the Object Selector Tag used in the <i>Javascript
 * Environment</i> through which only one HTTP session object is maintained
 * when such request are processed.
 * </p>
 *
 */
public class ObjectSelectorCachingAction extends org.apache.struts.action.Action
{
    /**
     * Handles the "getentries" command: generates the tree entries for the
     * requested key and writes them to the response.
     * @param actionMapping org.apache.struts.action.ActionMapping, the
     * actionMapping defined in the Struct-Config.xml file for this class.
     * @param actionForm org.apache.struts.action.ActionForm, this is not
     * functioning in this implementation.
     * @param request javax.servlet.http.HttpServletRequest, the server-side
     * servlet-programmer's master interface to request commands/requests from
     * the client side.
     * @param response javax.servlet.http.HttpServletResponse, the server-side
     * servlet-programmer's master interface to give back response to the client
     * side HTML.
     * @throws IOException error from servlet container is irrecoverable.
     * @throws ServletException error from servlet container is irrecoverable.
     * @return ActionForward always null, the response is written directly.
     */
    public ActionForward perform(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
    {
        PrintWriter out = null;
        try
        {
            // create our printwriter
            out = response.getWriter();
            // set content type
            response.setContentType("text/html");

            // get the command
            Enumeration parameterNames = request.getParameterNames();
            // Keeps only the first value of each parameter. A later duplicate of the same name is
            // ignored.
            java.util.Hashtable params = new java.util.Hashtable();

            while (parameterNames.hasMoreElements())
            {
                String name = (String)parameterNames.nextElement();
                String[] value = request.getParameterValues(name);
                if (value != null)
                  params.put(name,new String(value [ 0 ]));
            }

            // command to be executed, key that was clicked/keyed, and filter
            String cmd = (String)params.get("command");
            String key = (String)params.get("key");
            String filter = (String)params.get("filter");
            // The lower-case "osname" is read here, while the adapter reads "osName". Parameter
            // names are case-sensitive.
            String osName = (String)params.get("osname");
            String entries = null;
            ObjectSelectorTreeGeneratorIf objSelGenerator = null;

            if (cmd != null)
            {
                // Only "getentries" is handled, compared case-insensitively, and it needs both a
                // key and a selector name.
                if (("getentries".equalsIgnoreCase(cmd))
                   && (key != null)
                   && (osName != null)) // we need a command and a key
                {
                    // Returns null when the HTTP session is gone, and that case leads to the
                    // session-timeout entry below.
                    ObjectSelectorSession osSession = ObjectSelectorSession.getOsSession(request, osName);
                    // An empty generator name means the selector was never set up, so it is
                    // reported like a timeout.
                    if ((osSession != null) &&
                        (osSession.getTreeGeneratorName().length() > 0))
                    {
                        TreeAttributes treeRequirement = new TreeAttributes();
                        treeRequirement.setRequest(request);
                        treeRequirement.setGroupKey(key);
                        treeRequirement.setSelectorName(osName);
                        treeRequirement.setSlidingSelector(osSession.getIsSlidingSelector());
                        treeRequirement.setGroupSelector(osSession.getIsGroupSelector());
                        treeRequirement.setCurrentFilterID(osSession.getCurrentFilterID());
                        treeRequirement.setTreeProperties(osSession.getTreeProperties());
                        try
                        {
                            // Same loading rule as in the adapter: the class named in the session
                            // is created with its no-argument constructor.
                            Class c = Class.forName(osSession.getTreeGeneratorName());
                            objSelGenerator = (ObjectSelectorTreeGeneratorIf)c.newInstance();
                            objSelGenerator.setTreeAttribute(treeRequirement);
                        }
                        catch (Exception exc) {exc.printStackTrace();}
                        // A generator that cannot be created is reported like a selector that was
                        // never set up.
                        if (objSelGenerator == null)
                            entries = ("^" + htmlEncode(key) + "#sessiontimeout|Session time out|" + htmlEncode(key) + "|n|c|0|0");
                        else
                        {
                            entries = objSelGenerator.getTreeEntries(treeRequirement);
                            objSelGenerator = null;
                            // Unlike the adapter's updateGroupCache, entries are cached only when the
                            // selector preserves selections.
                            if (osSession.getPreserveSelectionFlag())
                                osSession.setTreeEntry(key, entries);
                        }
                    }
                    else
                        entries = ("^" + htmlEncode(key) + "#sessiontimeout|Session time out|" + htmlEncode(key) + "|n|c|0|0");
                }
                else
                    entries = ("^" + htmlEncode(key) + "#invalidcommand|Invalid command|" + htmlEncode(key) + "|n|c|0|0");
            }
            if (entries != null)
            {
              out.print(entries);
              out.flush();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            out.println("Servlet error: " + ex.toString());
        }
        finally
        {
            out.close();
        }
        // Returns null so Struts forwards nowhere; the body is already written.
        return null;
    }

    /**
     * Escapes only &, <, > and the double quote. For example a<b becomes a&lt;b. A null input
     * yields null.
     */
    private static String htmlEncode(String s)
    {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
