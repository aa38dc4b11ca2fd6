/*
 * Defines the service interface binding group as a single table with three columns: a service name
 * property, an integer property for cssgServiceIfIndex and a row status property for
 * cssgServiceIfRowStatus. m$construct builds the columns in that order into a PropertyDD array,
 * hands the array to an anonymous TableDD, and installs that table as the only element through
 * h$setElements. create runs _$acceptCArgs before h$setNamedGroup, so the category receives a
 * complete group.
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

public class Group_ServiceIfBindGrp extends GroupDD implements GeneratedIf
{
  private static final boolean isADP = false;

  //---------------------------Properties associated with this view ---------------------------
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_ServiceName1prop ServiceName1prop;
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_IntegerTableProp IntegerTableProp;
  public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_RowStatusProp RowStatusProp;

  public static void create(CategoryDD c) throws Exception
  {
    c.h$setNamedGroup((new Group_ServiceIfBindGrp(c, null))._$acceptCArgs());
  }

  public Group_ServiceIfBindGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "ServiceIfBindGrp";
  }

  public Group_ServiceIfBindGrp _$acceptCArgs() throws Exception
  {
    m$construct();
    return this;
  }

  protected void
      m$construct() throws Exception
  {

    // Three slots match the three assignments that follow; the index i ends at 3.
    final PropertyDD _set[] = new PropertyDD[3];

    int i = 0;// Row iterator
    // One row in the table follows
    _set[i++] = ServiceName1prop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                   Property_ServiceName1prop(_thisElement, new ElmtConstrArg().label("ServiceName1prop"))._$acceptCArgs();

    // The integer column is configured by name and wording only, through its own _$acceptCArgs.
    _set[i++] = IntegerTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                   Property_IntegerTableProp(_thisElement, new ElmtConstrArg().label("IntegerTableProp"))._$acceptCArgs(
        "cssgServiceIfIndex", "Interface Index");

    _set[i++] = RowStatusProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.
                                Property_RowStatusProp(_thisElement, new ElmtConstrArg().label("RowStatusProp"))._$acceptCArgs(
        "cssgServiceIfRowStatus", "Bind RowStatus");

    int j = 0;

    ElementDD[] e1 = new ElementDD[1];

    e1[j++] = new TableDD(_thisElement, new ElmtConstrArg())
    {
      // Sets the table's descriptor at init time to the same Descriptor._Object that the group's
      // constructor assigns to the group itself.
      protected void m$init() throws Exception
      {
        _descriptor = Descriptor._Object;
      }
    }.h$set(_set);

    h$setElements(e1);
  }
}
