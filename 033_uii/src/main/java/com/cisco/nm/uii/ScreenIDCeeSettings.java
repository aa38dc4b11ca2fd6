package com.cisco.nm.uii;

import com.cisco.nm.uii.security.UIIAuthorize;
import com.cisco.nm.uii.security.UIISecurityMapping;
import com.cisco.nm.uii.xml.Label;
import com.cisco.nm.uii.xml.NavContentArea;
import com.cisco.nm.uii.xml.Tasks;
import com.cisco.nm.uii.xml.Wizard;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMappings;

/**
 * What the framework tags show for one screen ID of the site map: its content area, the path of
 * navigation levels that leads to it (one LabelSidSelected per level: area bar, sub area bar,
 * TOC, sub TOC, tertiary TOC) and, for a wizard screen, the wizard's steps. The getSecure...
 * methods leave out the entries whose screen the user is not authorized for.
 */
public class ScreenIDCeeSettings
{
    static final int AREABAR = 0;
    static final int SUBAREABAR = 1;
    static final int TOC = 2;
    static final int SUBTOC = 3;
    static final int TERTIARYTOC = 4;

    NavContentArea   contentArea = null;
    NavContentArea   associatedNavContentArea = null;
    Vector           path = null;
    LabelSidSelected wizardLabelSids = null;
    Wizard           wizard = null;
    boolean          hasBranch = false;

    public ScreenIDCeeSettings(NavContentArea contentArea, Vector path)
    {
        this.contentArea = contentArea;
        // The path vector is copied: the loader reuses its own vectors for the next screens.
        this.path = (path == null) ? null : new Vector(path);
    }

    public ScreenIDCeeSettings(NavContentArea contentArea, NavContentArea associatedNavContentArea, Vector path)
    {
        this(contentArea, path);
        this.associatedNavContentArea = associatedNavContentArea;
    }

    public ScreenIDCeeSettings(NavContentArea contentArea, Vector path, LabelSidSelected wizardLabelSids, Wizard wizard)
    {
        this(contentArea, path);
        this.wizardLabelSids = wizardLabelSids;
        this.wizard = wizard;
    }

    public ScreenIDCeeSettings(NavContentArea contentArea, NavContentArea associatedNavContentArea, Vector path,
        LabelSidSelected wizardLabelSids, Wizard wizard, boolean hasBranch)
    {
        this(contentArea, path, wizardLabelSids, wizard);
        this.associatedNavContentArea = associatedNavContentArea;
        this.hasBranch = hasBranch;
    }

    public NavContentArea getContentArea()
    {
        return contentArea;
    }

    public String getScreenID()
    {
        return (contentArea == null) ? null : contentArea.getScreenID();
    }

    public String getAssociatedNavContentAreaScreenID()
    {
        return (associatedNavContentArea == null) ? null : associatedNavContentArea.getScreenID();
    }

    public String getWizardFinishString()
    {
        return (wizard == null) ? null : wizard.getFinishString();
    }

    public String getWizardCancelString()
    {
        return (wizard == null) ? null : wizard.getCancelString();
    }

    public Vector getSecureAreaBarSettings(UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        return getSecureLevelSettings(AREABAR, ua, request, mappings, siteMap, fromRequest);
    }

    public Vector getSecureSubAreaBarSettings(UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        return getSecureLevelSettings(SUBAREABAR, ua, request, mappings, siteMap, fromRequest);
    }

    public Vector getSecureTOCSettings(UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        return getSecureLevelSettings(TOC, ua, request, mappings, siteMap, fromRequest);
    }

    public Vector getSecureSubTOCSettings(UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        return getSecureLevelSettings(SUBTOC, ua, request, mappings, siteMap, fromRequest);
    }

    public Vector getSecureTertiaryTOCSettings(UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        return getSecureLevelSettings(TERTIARYTOC, ua, request, mappings, siteMap, fromRequest);
    }

    /**
     * The steps of this screen's wizard, the current one selected; null when the screen is no
     * wizard step or the user is authorized for none of its steps.
     */
    public Vector getSecureWizardSettings(UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        if (fromRequest != null)
        {
            Vector filtered = filter(fromRequest, ua, request, mappings, siteMap);
            return filtered.isEmpty() ? null : filtered;
        }
        if (wizardLabelSids == null)
            return null;
        Vector steps = settings(wizardLabelSids, null, ua, request, mappings, siteMap);
        // A wizard none of whose steps the user may open is no wizard for him.
        return steps.isEmpty() ? null : steps;
    }

    Vector getSecureLevelSettings(int level, UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap, Vector fromRequest)
    {
        if (fromRequest != null)
            return filter(fromRequest, ua, request, mappings, siteMap);
        if (path == null || path.size() <= level)
            return null;
        String parentScreenID = null;
        if (level > 0)
        {
            LabelSidSelected parent = (LabelSidSelected)path.elementAt(level - 1);
            if (parent.getSelected() >= 0)
                parentScreenID = ((LabelSid)parent.getLabelSids().elementAt(parent.getSelected())).getScreenID();
        }
        return settings((LabelSidSelected)path.elementAt(level), parentScreenID, ua, request, mappings, siteMap);
    }

    Vector settings(LabelSidSelected lss, String parentScreenID, UIIAuthorize ua, HttpServletRequest request,
        ActionMappings mappings, Hashtable siteMap)
    {
        Vector labelSids = lss.getLabelSids();
        Vector result = new Vector(labelSids.size());
        for (int i = 0; i < labelSids.size(); i++)
        {
            LabelSid ls = (LabelSid)labelSids.elementAt(i);
            if (!isAuthorized(ls.getScreenID(), ua, request, mappings, siteMap))
                continue;
            Label l = ls.getLabel();
            result.add(new CeeNavSetting(l == null ? null : l.getData(), l == null ? null : l.getToolTip(),
                ls.getScreenID(), parentScreenID, i == lss.getSelected()));
        }
        return result;
    }

    Vector filter(Vector navSettings, UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap)
    {
        Vector result = new Vector(navSettings.size());
        for (int i = 0; i < navSettings.size(); i++)
        {
            CeeNavSetting cns = (CeeNavSetting)navSettings.elementAt(i);
            if (isAuthorized(cns.getScreenID(), ua, request, mappings, siteMap))
                result.add(cns);
        }
        return result;
    }

    /**
     * A screen is shown when no authorizer is set or the screen names no task; otherwise the
     * authorizer decides on the tasks of the screen's content area in the site map and of its
     * action mapping, when that is a UIISecurityMapping.
     */
    static boolean isAuthorized(String sid, UIIAuthorize ua, HttpServletRequest request, ActionMappings mappings,
        Hashtable siteMap)
    {
        if (ua == null || sid == null)
            return true;
        Vector tasks = new Vector();
        ScreenIDCeeSettings screen = (siteMap == null) ? null : (ScreenIDCeeSettings)siteMap.get(sid);
        if (screen != null && screen.getContentArea() != null)
        {
            Tasks screenTasks = screen.getContentArea().getTasks();
            if (screenTasks != null)
                tasks.addAll(screenTasks);
        }
        ActionMapping mapping = (mappings == null) ? null : mappings.findMapping("/" + sid);
        if (mapping instanceof UIISecurityMapping)
            tasks.addAll(((UIISecurityMapping)mapping).getTaskList());
        if (tasks.isEmpty())
            return true;
        return ua.isAuthorized(request, tasks);
    }
}
