/*
 * Builds and registers a group holding one deletable table, whose eight properties are also stored
 * in public fields. The table is an anonymous TableDD. Its m$init sets the descriptor, marks rows
 * deletable and creates a shadow object from _dc for a fixed walked path. Its m$delete writes to
 * that shadow object for the given row and then saves it. Because m$delete reads shadowObject,
 * m$init must have run before any row is deleted, or the field is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_MSecConfGrp extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Property_cmiSecPeerIdentifierTypeProp cmiSecPeerIdentifierTypeProp;
  public Property_cmiSecPeerIdentifierProp cmiSecPeerIdentifierProp;
  public Property_cmiSecSPIProp cmiSecSPIProp;
  public Property_cmiSecAlgorithmTypeProp cmiSecAlgorithmTypeProp;
  public Property_cmiSecAlgorithmModeProp cmiSecAlgorithmModeProp;
  public Property_cmiSecReplayMethodProp cmiSecReplayMethodProp;
  public Property_cmiSecKey2Prop cmiSecKey2Prop;
  public Property_cmiSecStatusProp cmiSecStatusProp;

  public static void create(CategoryDD category)
    throws Exception
  {
    category.h$setNamedGroup(new Group_MSecConfGrp(category, null)._$acceptCArgs());
  }

  public Group_MSecConfGrp(ElementDD parent, ElmtConstrArg constrArg)
  {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    this._label = "MSecConfGrp";
  }

  public Group_MSecConfGrp _$acceptCArgs()
    throws Exception
  {
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {
    // The table has no label and is kept in no field. The array passed to h$set below is evaluated
    // in m$construct's scope, outside the anonymous class body, so this._thisElement there is the
    // group's element, not the table's.
    h$setElements(new ElementDD[] { new TableDD(this._thisElement, new ElmtConstrArg()) { public transient ShadowObject shadowObject;

      protected void m$init() throws Exception { this._descriptor = Descriptor._Object; this._rowsAreDeletable = true;
        // The path string is walked as given, and the resulting shadow object is kept in the table
        // for later deletes. Being transient, it is left out of default Java serialization.
        this.shadowObject = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.8"));
      }

      // Deletes a row by writing 6 to its status column
      protected void m$delete(int row)
        throws Exception
      {
        this.shadowObject.row(row).set(6);
        // save is called for the same row right after set, so each deletion is saved on its own.
        this.shadowObject.save(row); }

    
  }.h$set(new PropertyDD[] { this.cmiSecPeerIdentifierTypeProp = new Property_cmiSecPeerIdentifierTypeProp(this._thisElement, new ElmtConstrArg().label("cmiSecPeerIdentifierTypeProp"))._$acceptCArgs(), this.cmiSecPeerIdentifierProp = new Property_cmiSecPeerIdentifierProp(this._thisElement, new ElmtConstrArg().label("cmiSecPeerIdentifierProp"))._$acceptCArgs(), this.cmiSecSPIProp = new Property_cmiSecSPIProp(this._thisElement, new ElmtConstrArg().label("cmiSecSPIProp"))._$acceptCArgs(), this.cmiSecAlgorithmTypeProp = new Property_cmiSecAlgorithmTypeProp(this._thisElement, new ElmtConstrArg().label("cmiSecAlgorithmTypeProp"))._$acceptCArgs(), this.cmiSecAlgorithmModeProp = new Property_cmiSecAlgorithmModeProp(this._thisElement, new ElmtConstrArg().label("cmiSecAlgorithmModeProp"))._$acceptCArgs(), this.cmiSecReplayMethodProp = new Property_cmiSecReplayMethodProp(this._thisElement, new ElmtConstrArg().label("cmiSecReplayMethodProp"))._$acceptCArgs(), this.cmiSecKey2Prop = new Property_cmiSecKey2Prop(this._thisElement, new ElmtConstrArg().label("cmiSecKey2Prop"))._$acceptCArgs(), this.cmiSecStatusProp = new Property_cmiSecStatusProp(this._thisElement, new ElmtConstrArg().label("cmiSecStatusProp"))._$acceptCArgs() }) });
  }
}
