/*
 * Managed-object bean for versioned common data: one version of an item with its finalized state,
 * category, notes and virtual rack and template ids, plus a lazily loaded list of all its versions
 * as further beans. getLatest, tag, delete and the version filter read that list, which reload
 * fills. setSession keeps every listed version's session in step with this bean. Commands tag or
 * push the data through the session's common-data control, and doNextDifference pushes differences
 * one per call. Fields 10 to 13 extend the base bean's value, sort and filter handling.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;

import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletRequest;

public class CommonDataBean extends ManagedObjectBean
{
  public static String _id = "$Header$";

  /**
   * Field ids handled below; other ids go to the base bean. compareTo treats a negative id as the
   * same field in reverse order, and getFieldValue ignores the sign.
   */
  public static final int VERSION_FIELD = 10;
  public static final int FINALIZED_FIELD = 11;
  public static final int NUM_TEMPLATES_FIELD = 12;
  public static final int NUM_RACKS_FIELD = 13;

  /**
   * Null means not loaded yet: getAllVersions then calls reload, and setAllVersions accepts a list
   * only while this is still null.
   */
  protected List allVersions = null;
  protected VersionBean version;
  protected boolean isFinalized;
  /**
   * delete removes just this version when true, and every version sharing the id when false.
   */
  private boolean specificVersion = false;
  private String category;
  private String[] virtualRacks = null;
  private String[] templates = null;

  public CommonDataBean()
  {
    super(COMMON_DATA_OBJECT);
    this.isNew = true;
  }

  /**
   * The version is cloned, so it must not be null, and later changes to the caller's VersionBean
   * do not reach this bean; the rack and template arrays are kept as given.
   */
  public CommonDataBean(String id, String name, VersionBean version, String category, boolean is_finalized, String notes, String[] vrs, String[] vrts)
  {
    super(COMMON_DATA_OBJECT);
    this.id = id;
    this.name = name;
    this.version = ((VersionBean) version.clone());
    this.category = category;
    this.isFinalized = is_finalized;
    this.notes = notes;
    this.isNew = false;
    this.virtualRacks = vrs;
    this.templates = vrts;
    this.isNew = false;
  }

  /**
   * Keeps the greatest version by VersionBean.compareTo, the first one on a tie; an empty list
   * gives null. Versions 1.0, 2.0 and 1.5 give the 2.0 bean.
   */
  public CommonDataBean getLatest() throws Exception
  {
    CommonDataBean retval = null;
    List vers = getAllVersions();
    Iterator i = vers.iterator();
    while (i.hasNext())
    {
      CommonDataBean mo = (CommonDataBean) i.next();
      if ((retval == null) || (retval.getVersion().compareTo(mo.getVersion()) < 0))
      {
        retval = mo;
      }
    }
    return retval;
  }

  public List getAllVersions() throws Exception
  {
    if (this.allVersions == null)
      reload();
    return this.allVersions;
  }

  /**
   * Throws if a list is already set, then passes this bean's session on to each version bean.
   */
  public void setAllVersions(List versions)
  {

    if (this.allVersions != null)
    {
      throw new IllegalArgumentException("Versions list already init'd");
    }
    this.allVersions = versions;

    if (this.loginSession != null)
    {
      setSession(this.loginSession);
    }
  }

  /**
   * Version beans in the list get the same session, so their own control calls and labels work.
   */
  public void setSession(LoginSessionBean session)
  {
    super.setSession(session);
    if (this.allVersions != null)
    {
      Iterator i = this.allVersions.iterator();
      while (i.hasNext())
      {
        CommonDataBean b = (CommonDataBean) i.next();
        b.loginSession = session;
      }
    }
  }

  public VersionBean getVersion()
  {
    return this.version;
  }

  /**
   * An unfinalized version gets the localized "untag_label" text appended, which needs a session.
   */
  public String getVersionDisplayable()
  {
    String retval = this.version.toString();
    if (!this.isFinalized)
    {
      retval = retval + " " + this.loginSession.formatMessage("untag_label");
    }
    return retval;
  }

  public String getNameDisplayable()
  {
    String retval = getName() + " " + getVersionDisplayable();
    return retval;
  }

  public String getCategory()
  {
    return this.category;
  }

  public boolean getIsFinalized()
  {
    return this.isFinalized;
  }

  public boolean getCanTag()
  {
    return (super.getCanManage()) && (!getIsFinalized());
  }

  public boolean getCanDelete()
  {
    return false;
  }

  public boolean getCanClone()
  {
    return false;
  }

  public void delete() throws Exception
  {
    if (this.specificVersion)
    {
      super.delete();
    }
    else
    {
      this.loginSession.getCommonDataControl().deleteAllVersions(this.id);
    }
  }

  /**
   * When this version is already finalized, the target becomes the last unfinalized version in the
   * list, or stays this id if none is unfinalized. The bean reloads afterwards so finalized flags
   * reflect the change.
   */
  public synchronized void tag() throws Exception
  {
    String tag_id = this.id;
    if (this.isFinalized)
    {
      Iterator i = getAllVersions().iterator();
      while (i.hasNext())
      {
        CommonDataBean cd = (CommonDataBean) i.next();
        if (!cd.getIsFinalized())
          tag_id = cd.getId();
      }
    }
    if (tag_id != null)
    {
      this.loginSession.getCommonDataControl().finalizeCommonData(tag_id);
      reload();
    }
  }

  public void push(int object_type, String object_id, String instance_id) throws Exception
  {
    this.loginSession.getCommonDataControl().pushCommonData(this.id, object_type, object_id, instance_id);
  }

  public String[] getVirtualRacks()
  {
    return this.virtualRacks;
  }

  /**
   * Only this bean itself is offered as an upgrade.
   */
  public ManagedObjectBean[] getCompatibleUpgrades() throws Exception
  {
    return new ManagedObjectBean[]
    {
        this
    };
  }

  /**
   * Performs one step of a push run over the included differences. The last one in state 2 is
   * pushed, sending its source object's id to its destination object and location. It then moves
   * to state 5, or to 3 with the error text; an empty message is logged and replaced by the
   * exception string. The first included one in state 0 moves to 2 for the next call. Returns
   * false only when nothing remains. With three included in state 0, call one promotes the first,
   * calls two to four each push one and promote the next, and call four returns false.
   */
  public boolean doNextDifference(List diffs, int flows, int seconds) throws Exception
  {
    DifferenceBean nextdiff = null;
    DifferenceBean nextnextdiff = null;
    Iterator i = diffs.iterator();
    while (i.hasNext())
    {
      DifferenceBean diff = (DifferenceBean) i.next();
      if (diff.getIsIncluded())
      {
        if (diff.getState() == 2)
        {
          nextdiff = diff;
        }
        else if ((diff.getState() == 0) && (nextnextdiff == null))
        {
          nextnextdiff = diff;
          nextnextdiff.setState(2);
        }

      }
    }

    boolean more = true;
    if ((nextdiff == null) && (nextnextdiff == null))
    {
      more = false;
    }
    else if (nextdiff != null)
    {
      nextdiff.getCurrentObjectId();
      String dst_id = nextdiff.getSourceObject().getId();
      try
      {
        nextdiff.setState(2);
        nextdiff.setStateMessage("");
        ManagedObjectBean mo = nextdiff.getDestinationObject();
        this.loginSession.getCommonDataControl().pushCommonData(dst_id, mo.getType(), mo.getId(), nextdiff.getDestinationLocation());

        nextdiff.setState(5);
        nextdiff.setStateMessage("");
      }
      catch (Exception e)
      {
        nextdiff.setState(3);
        String msg = e.getMessage();
        if ((msg == null) || (msg.length() == 0))
        {
          this.loginSession.log(2, e);
          msg = e.toString();
        }
        nextdiff.setStateMessage(msg);
      }
      more = nextnextdiff != null;
    }
    return more;
  }

  /**
   * Only differences from this data to its targets are supported; passing false throws.
   */
  public List getDifferences(boolean from) throws Exception
  {
    if (!from)
    {
      throw new IllegalArgumentException("to upgrade not supported: " + getType());
    }
    List retval = this.loginSession.getCommonDataControl().getDifferences(this);
    return retval;
  }

  public String[] getTemplates()
  {
    return this.templates;
  }

  /**
   * Makes one lookup with an empty component id and throws if the control returns null; the
   * package found gets this bean's session.
   */
  public SoftwarePackageBean[] getPackages() throws Exception
  {
    String[] ids = new String[]
    {
        ""
    };
    SoftwarePackageBean[] retval = new SoftwarePackageBean[ids.length];
    for (int i = 0; i < ids.length; i++)
    {
      retval[i] = this.loginSession.getSoftwarePackageControl().getSoftwarePackage(16, this.type, this.id, ids[i]);
      if (retval[i] == null)
      {
        throw new Exception("Component not found: " + ids[i]);
      }
      retval[i].setSession(this.loginSession);
    }
    return retval;
  }

  /**
   * push reads push_type (default -1), push_id and push_instance (empty when absent) from the
   * request. Type 0 pushes as type 11 and then type 9, and types 9, 11 and 12 push as given; any
   * other type does nothing. Unknown commands go to the base bean.
   */
  public ManagedObjectBean doCommand(String command, ServletRequest request) throws Exception
  {
    ManagedObjectBean retval = this;
    if ("tag".equals(command))
    {
      tag();
    }
    else if ("push".equals(command))
    {
      LoginSessionBean loginSession = this.loginSession;
      int push_type = LoginSessionBean.parseInt(request.getParameter("push_type"), -1);
      String push_id = request.getParameter("push_id");
      String push_instance = request.getParameter("push_instance");
      if (push_instance == null)
        push_instance = "";
      switch (push_type)
      {
        case 0:
          push(11, push_id, push_instance);
          push(9, push_id, push_instance);
          break;
        case 9:
        case 11:
        case 12:
          push(push_type, push_id, push_instance);
          break;
        default:
          break;
      }

    }
    else
    {
      retval = super.doCommand(command, request);
    }
    return retval;
  }

  /**
   * Resets every field of this class, including the versions list so the next getAllVersions
   * reloads, and sets the form field prefix.
   */
  public void clear()
  {
    super.clear();
    this.category = "";
    this.version = null;
    this.allVersions = null;
    this.isFinalized = false;
    this.specificVersion = false;
    this.virtualRacks = null;
    this.templates = null;
    this.fieldPrefix = "common_data";
  }

  /**
   * The template and rack counts need those arrays to be non-null.
   */
  public Object getFieldValue(int field)
  {
    Object retval;
    switch (Math.abs(field))
    {
      case 10:
        retval = getVersion();
        break;
      case 11:
        retval = new Boolean(getIsFinalized());
        break;
      case 12:
        retval = new Integer(getTemplates().length);
        break;
      case 13:
        retval = new Integer(getVirtualRacks().length);
        break;
      default:
        retval = super.getFieldValue(field);
    }
    return retval;
  }

  /**
   * In ascending order unfinalized sorts before finalized, and counts compare by difference. For a
   * negative id the sign flip also applies to the base bean's result.
   */
  public int compareTo(ManagedObjectBean mo, int field_id) throws Exception
  {
    int retval = 0;
    if (!(mo instanceof CommonDataBean))
    {
      throw new UnsupportedOperationException("Different managed objects");
    }
    CommonDataBean b = (CommonDataBean) mo;
    boolean reverse = false;
    if (field_id < 0)
    {
      reverse = true;
      field_id = Math.abs(field_id);
    }
    switch (field_id)
    {
      case 10:
        retval = this.version.compareTo(b.version);
        break;
      case 11:
        retval = this.isFinalized == b.isFinalized ? 0 : this.isFinalized ? 1 : -1;
        break;
      case 12:
        retval = this.templates.length - b.templates.length;
        break;
      case 13:
        retval = this.virtualRacks.length - b.virtualRacks.length;
        break;
      default:
        retval = super.compareTo(mo, field_id);
    }
    if (reverse)
    {
      retval = 0 - retval;
    }
    return retval;
  }

  /**
   * For the version field, a filter that misses the displayed version is tried against the
   * localized latest and tagged labels. Latest matches the newest version and every unfinalized
   * one, and tagged matches finalized ones. Checking latest may load the versions list.
   */
  public boolean getMatchesFilter(int field, Object filter) throws Exception
  {
    ControllerIfc ifc = this.loginSession.getControl();
    boolean retval;
    switch (field)
    {
      case 10:
        retval = ifc.matchesPattern(filter, getVersionDisplayable());
        if (!retval)
        {
          String latest = (String) this.loginSession.getResourceNoWarning("latest_label");
          String tagged = (String) this.loginSession.getResourceNoWarning("tagged_label");
          if (ifc.matchesPattern(filter, latest))
          {
            retval = (getLatest().getId().equals(this.id)) || (!getIsFinalized());
          }
          else if (ifc.matchesPattern(filter, tagged))
          {
            retval = getIsFinalized();
          }

        }
        break;
      case 11:
        retval = ifc.matchesPattern(filter, String.valueOf(getIsFinalized()));
        break;
      case 12:
        retval = ifc.matchesPattern(filter, this.loginSession.formatNumber(this.templates.length));
        break;
      case 13:
        retval = ifc.matchesPattern(filter, this.loginSession.formatNumber(this.virtualRacks.length));
        break;
      default:
        retval = super.getMatchesFilter(field, filter);
    }
    return retval;
  }

  public void clearCache()
  {
    super.clearCache();
  }

  public Object clone() throws CloneNotSupportedException
  {
    CommonDataBean retval = null;
    retval = (CommonDataBean) super.clone();
    return retval;
  }

  /**
   * Lists and arrays are shared with the source, not copied; setSession then hands this bean's
   * session to the shared version beans.
   */
  protected void copyFrom(ManagedObjectBean mo)
  {
    super.copyFrom(mo);
    if (mo instanceof CommonDataBean)
    {
      CommonDataBean cd = (CommonDataBean) mo;
      this.category = cd.category;
      this.version = cd.version;
      this.allVersions = cd.allVersions;
      this.isFinalized = cd.isFinalized;
      this.specificVersion = cd.specificVersion;
      this.virtualRacks = cd.virtualRacks;
      this.templates = cd.templates;
      setSession(this.loginSession);
    }
  }

}
