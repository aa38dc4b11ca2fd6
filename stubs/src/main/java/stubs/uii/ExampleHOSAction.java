package stubs.uii;

import com.cisco.nm.uii.hos.HOSRequestHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The example application's page with a HOS object selector (the host's part): the selector's
 * requests (construct the tree, open or close a folder, check or uncheck a node) go to
 * HOSRequestHelper, which renders the tree (forward "hostree"); any other request shows the page.
 */
public class ExampleHOSAction extends Action {

    public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        if (request.getParameter("uii.HOS.Id") == null)
            return mapping.findForward("page");
        if (HOSRequestHelper.isRequestForConstructTree(request))
            return HOSRequestHelper.constructHOSTree(request, mapping);
        if (HOSRequestHelper.isRequestForOpenOrClose(request) || HOSRequestHelper.isRequestForToggleCheck(request))
            return HOSRequestHelper.renderHOSTree(request, mapping);
        if (HOSRequestHelper.isRequestForModifyOrGetTreeParameters(request))
            return HOSRequestHelper.modifyOrGetTreeParametersInHOSTree(request, mapping);
        if (HOSRequestHelper.isRequestForUpdateFrontEndChanges(request))
            HOSRequestHelper.updateFrontEndChanges(request);
        return mapping.findForward("hostree");
    }
}
