/*
 * Defines the view-mode command context and a static helper that fills a session with default view
 * contexts. The single-argument constructor loads view-mode metadata for this class, while the
 * other constructors only pass names, class and root directories to CliContext.
 * createDefaultContexts walks the parallel defaultViews and defaultViewClasses arrays, builds one
 * plain CliContext per entry and adds each to the session.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

/**
 * Context for views.
 */
public class CliViewModeContext extends CliContext
{
    public static final String _id = "$Header$";

    /*
     * Context names
     */
    public static final String NAME = "View Mode";
    public static final String DOMAIN_ROOT_NAME = "domain";
    public static final String FOLDER_ROOT_NAME = "folder";
    public static final String CUSTOMER_ROOT_NAME = "group";
    public static final String CDATA_ROOT_NAME = "cdata";
    public static final String SIG_UPDATE_ROOT_NAME = "signature-update";

    /** Default view names, parallel to defaultViewClasses */
    public static final String[] defaultViews = {
                    DOMAIN_ROOT_NAME, FOLDER_ROOT_NAME, CDATA_ROOT_NAME, SIG_UPDATE_ROOT_NAME, CUSTOMER_ROOT_NAME};

    /**
     * Index-matched with defaultViews, so index 4 pairs "group" with the customer container class;
     * an entry added to one array must go at the same index in the other, and a shorter class
     * array makes createDefaultContexts throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] defaultViewClasses = {
                    "com.inkra.mgmt.view.ViewVssContainer",
                    "com.inkra.mgmt.view.ViewTemplateContainer",
                    "com.inkra.mgmt.view.ViewCDContainer",
                    "com.inkra.mgmt.view.ViewSignatureUpdate",
                    "com.inkra.mgmt.view.ViewCustContainer"
        };

    /**
     * Empty, so every default context gets an empty root directory.
     */
    public static final String[] defaultViewRoots = {};

    public CliViewModeContext(CliContextManager cliSession)
    {
        super(NAME, "", cliSession);
        try
        {
            setMetadata(MDManager.getMDMObject(this.getClass()));
        }
        catch (MDException noViewModeMdo)
        {
            // A metadata failure is only logged; the context is still built, without metadata from
            // this class.
            cliSession.logError("Cannot retrieve metadata for view mode commands <" + noViewModeMdo.getMessage() + ">");
        }
    }

    /**
     * Set contexts with name and root directory.
     */
    public CliViewModeContext(String ctxName, String ctxRootDir, CliContextManager cliSession)
    {
        super(ctxName, ctxRootDir, cliSession);
    }

    /**
     * Set contexts with name, root directory, and current node.
     */
    public CliViewModeContext(String ctxName, String ctxRootDir, StringBuffer ctxActualObject, CliContextManager cliSession)
    {
        super(ctxName, ctxRootDir, ctxActualObject, cliSession);
    }

    /**
     * Set context with name, class and root directory.
     */
    public CliViewModeContext(String ctxName, String ctxClass, String ctxRootDir, CliContextManager cliSession)
    {
        super(ctxName, ctxClass, ctxRootDir, cliSession);
    }


    /**
     * Subclasses (different object types) must define this.
     */
    public Object clone()
    {
        CliViewModeContext newContext = (CliViewModeContext) super.clone();
        return newContext;
    }


    public String getTargetName()
    {
        return null;
    }


    /*
     * For each default view, add an instance of CliContext to the session.
     */
    public static void createDefaultContexts(CliContextManager session)
    {
        for (int ii = 0; ii < defaultViews.length; ii++)
        {
            // Roots are optional per view: with the empty array, ii 0 gives 0 < 0 false and the
            // root "".
            String root = ii < defaultViewRoots.length ? defaultViewRoots[ii] : "";
            CliContext ctx = new CliContext(defaultViews[ii], defaultViewClasses[ii], root, session);
            session.addContext(ctx);
        }
    }
}
