/*
 * Builds a named dialog group with ten properties of a single interface, all addressed by one
 * instance number inst. Six are generic integer, string, choice and octet properties, each bound
 * directly to its column OID with inst appended. The other four are custom property classes that
 * receive inst through their own _$acceptCArgs. inst is stored before m$construct runs, because
 * every binding reads it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_InterfaceGenConfigGrp extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Instance suffix appended to every column OID, so all properties address the same table row.
     */
    public int inst;
    public IntegerImplPropertyDD ifIndex;
    public IntegerImplPropertyDD ifMtu;
    public StringImplPropertyDD ifDescr;
    public ChoiceImplPropertyDD ifType;
    public ChoiceImplPropertyDD ifOperStatus;
    public Property_ifSpeedprop ifSpeedprop;
    public OctetsImplPropertyDD ifPhysAddress;
    public Property_ifAdminStatusprop ifAdminStatusprop;
    public Property_ifLastChangeprop ifLastChangeprop;
    public Property_ifAliasprop ifAliasprop;

    /**
     * Creates the group without a constructor argument, binds it to instance p$inst and registers
     * it as a named group on the category.
     */
    public static void create( CategoryDD c, int p$inst ) throws Exception {
        c.h$setNamedGroup(
            new Group_InterfaceGenConfigGrp(c,null)._$acceptCArgs( p$inst )
        );
    }
    public Group_InterfaceGenConfigGrp( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "InterfaceGenConfigGrp";
    }

    public Group_InterfaceGenConfigGrp _$acceptCArgs( int p$inst ) throws Exception {
        inst = p$inst;
        m$construct();
        return this;
    }
    protected void m$construct() throws Exception {
        // Each element is assigned to its field while the array is built, so all fields are set by
        // the time h$setElements receives the list. Generic properties take a label plus a Dsg.get
        // binding; custom ones are created with only a label and then given inst.
        h$setElements( new ElementDD[] {
            ifIndex = new IntegerImplPropertyDD( _thisElement, new
            ElmtConstrArg().label("ifIndex").alias("Index")
          ,
            Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst( inst )
            ),
            ifDescr = new StringImplPropertyDD( _thisElement, new
            ElmtConstrArg().label("ifDescr")
          ,
            Dsg.get(".1.3.6.1.2.1.2.2.1.2").inst( inst )
            ),
            ifType = new ChoiceImplPropertyDD( _thisElement, new
            ElmtConstrArg().label("ifType")
          ,
            Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst( inst )
            ),
            ifMtu = new IntegerImplPropertyDD( _thisElement, new
            ElmtConstrArg().label("ifMtu")
          ,
            Dsg.get(".1.3.6.1.2.1.2.2.1.4").inst( inst )
            ),
            ifSpeedprop = new Property_ifSpeedprop( _thisElement, new
            ElmtConstrArg().label("ifSpeedprop")
          )
          .
        _$acceptCArgs( inst )
      ,
            ifPhysAddress = new OctetsImplPropertyDD( _thisElement, new
            ElmtConstrArg().label("ifPhysAddress")
          ,
            Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst( inst )
            ),
            ifAdminStatusprop = new Property_ifAdminStatusprop( _thisElement, new
            ElmtConstrArg().label("ifAdminStatusprop")
          )
          .
        _$acceptCArgs( inst )
      ,
            ifOperStatus = new ChoiceImplPropertyDD( _thisElement, new
            ElmtConstrArg().label("ifOperStatus")
          ,
            Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst( inst )
            ),
            ifLastChangeprop = new Property_ifLastChangeprop( _thisElement, new
            ElmtConstrArg().label("ifLastChangeprop")
          )
          .
        _$acceptCArgs( inst )
      ,
            ifAliasprop = new Property_ifAliasprop( _thisElement, new
            ElmtConstrArg().label("ifAliasprop")
          )
          .
        _$acceptCArgs( inst )
        });
    }
}
