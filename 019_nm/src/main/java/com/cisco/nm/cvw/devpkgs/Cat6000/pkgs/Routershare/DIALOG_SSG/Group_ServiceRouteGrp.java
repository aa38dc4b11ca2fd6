/*
 * Describes the service route group as one table of six columns: service name, route type, route
 * address, mask type, mask and a permission choice. The first five columns are dedicated property
 * classes configured through their no-argument _$acceptCArgs. The permission column is a generic
 * ChoiceImplPropertyDD bound to a Dsg.walk identifier. m$construct fills a PropertyDD array,
 * passes it to an anonymous TableDD through h$set, and makes that table the group's sole element.
 * create builds, fills and registers the group with the category, in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_ServiceRouteGrp extends GroupDD implements GeneratedIf
{
  private static final boolean isADP = false;

  //---------------------------Properties associated with this view ---------------------------
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_ServiceNameprop ServiceNameprop;
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_cssgServiceRouteTypeprop cssgServiceRouteTypeprop;
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_cssgServiceRouteAddrprop cssgServiceRouteAddrprop;
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_cssgServiceRouteMaskTypeprop cssgServiceRouteMaskTypeprop;
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_cssgServiceRouteMaskprop cssgServiceRouteMaskprop;
  public com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD cssgServiceRoutePermission;

  public static void create(CategoryDD c) throws Exception
  {
    c.h$setNamedGroup((new Group_ServiceRouteGrp(c, null))._$acceptCArgs());
  }

  public Group_ServiceRouteGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "ServiceRouteGrp";
  }

  public Group_ServiceRouteGrp _$acceptCArgs() throws Exception
  {
    m$construct();
    return this;
  }

  protected void
      m$construct() throws Exception
  {

    // Six slots, one per column; with i starting at 0 the last assignment writes slot 5, so adding
    // a column means enlarging this array first.
    final PropertyDD _set[] = new PropertyDD[6];

    int i = 0;// Row iterator
    // One row in the table follows
    _set[i++] = ServiceNameprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                  Property_ServiceNameprop(_thisElement, new ElmtConstrArg().label("ServiceNameprop"))._$acceptCArgs();

    _set[i++] = cssgServiceRouteTypeprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                           Property_cssgServiceRouteTypeprop(_thisElement, new ElmtConstrArg().label("cssgServiceRouteTypeprop"))._$acceptCArgs();

    _set[i++] = cssgServiceRouteAddrprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                           Property_cssgServiceRouteAddrprop(_thisElement, new ElmtConstrArg().label("cssgServiceRouteAddrprop"))._$acceptCArgs();

    // The mask type column is placed before the mask column, and that is the order in which the
    // table receives them.
    _set[i++] = cssgServiceRouteMaskTypeprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                               Property_cssgServiceRouteMaskTypeprop(_thisElement, new ElmtConstrArg().label("cssgServiceRouteMaskTypeprop"))._$acceptCArgs();

    _set[i++] = cssgServiceRouteMaskprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                           Property_cssgServiceRouteMaskprop(_thisElement, new ElmtConstrArg().label("cssgServiceRouteMaskprop"))._$acceptCArgs();

    // This ElmtConstrArg sets a label but no alias, unlike the choice properties in the
    // information and user groups; Dsg.walk is used here with no inst call.
    _set[i++] = cssgServiceRoutePermission = new com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD(
                                                  _thisElement, new ElmtConstrArg().label("cssgServiceRoutePermission"),
                                                  com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.2.1.5"));

    int j = 0;

    ElementDD[] e1 = new ElementDD[1];

    // j only ever reaches 1, because the array holds just the single table built here.
    e1[j++] = new TableDD(_thisElement, new ElmtConstrArg())
    {
      protected void m$init() throws Exception
      {
        _descriptor = Descriptor._Object;
      }
    }.h$set(_set);

    h$setElements(e1);  // do this at the very end after setting the sub-elements above, e.g. all attributes setup
  }
}
