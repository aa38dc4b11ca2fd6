package stubs.uii;

import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;
import com.cisco.nm.xms.ogs.client.uii.OGSObjectSelectorAdapter;
import com.cisco.nm.xms.ogs.client.uii.OGSObjectSelectorFilterIf;
import com.cisco.nm.xms.ogs.client.uii.ObjectSelectorSession;
import com.cisco.nm.xms.ogs.util.OGSSecurityContext;

import java.util.Hashtable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The example application's object groups through the object group service's default tree
 * generator (the host's part, in place of the service): as an action (groups.do) it names itself
 * the filter adapter of the selector "groups", with the object task "view", and shows the page;
 * as the filter it gives the groups of ExampleTreeGenerator to a user who holds every task of the
 * security context, and nothing to another.
 */
public class ExampleGroupFilter extends Action implements OGSObjectSelectorFilterIf {

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) {
        OGSObjectSelectorAdapter adapter = new OGSObjectSelectorAdapter(request, "groups");
        adapter.setObjectTaskIdList("view");
        Hashtable properties = (Hashtable) adapter.getTreeProperties();
        properties.put("filterAdapter", ExampleGroupFilter.class.getName());
        adapter.setTreeProperties(properties);
        return mapping.findForward("page");
    }

    public String getTreeEntries(OGSSecurityContext securityContext, TreeAttributes treeAttr) {
        List<String> held = ExampleSecurity.TASKS.get(securityContext.getUser());
        for (String task : securityContext.getObjectTaskIdList().split(","))
            if (held == null || !held.contains(task.trim()))
                return null;
        return new ExampleTreeGenerator().getTreeEntries(treeAttr);
    }

    public String[] getUserFilterEntries(HttpServletRequest req, ObjectSelectorSession osSession) {
        return null;
    }
}
