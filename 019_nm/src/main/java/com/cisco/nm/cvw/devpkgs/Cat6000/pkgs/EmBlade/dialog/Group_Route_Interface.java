/*
 * Builds a dialog group for one route entry: an interface chooser filled from a caller-supplied
 * array of firewall interface names, followed by three IP-style properties. create makes the group
 * with no constructor argument, passes the array through _$acceptCArgs, and registers the finished
 * group on the category as a named group. Each property is also kept in a public field for later
 * access.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_Route_Interface
    extends GroupDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public String[] fwInt;
    public Property_Route_Interface_Type_Prop cifname;
    public Property_CreateGrpRwIPProp cipadd;
    public Property_CreateGrpRwIPProp cmask;
    public Property_CreateGrpRwIPProp cgtway;

    public static void create(CategoryDD c, String[] p$fwInt)
        throws Exception
    {

        c.h$setNamedGroup( new Group_Route_Interface( c, null)._$acceptCArgs(p$fwInt ));
    }
    public Group_Route_Interface( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "Route_Interface";
    }

    public Group_Route_Interface _$acceptCArgs( String[] p$fwInt)
        throws Exception
    {
        // The array is stored before m$construct because the interface chooser is given fwInt
        // while the group is being built; a null array here reaches the chooser as null.
        fwInt = p$fwInt;   

        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        // All four properties live in one nested GroupDD, in the order interface, address, mask,
        // gateway. Each IP property gets only a caption string through _$acceptCArgs.
        h$setElements(new ElementDD[]
        {
            new GroupDD( _thisElement, new ElmtConstrArg())
                .h$setElements(new ElementDD[]
                {
                    cifname =
                        new Property_Route_Interface_Type_Prop( _thisElement,
                            new ElmtConstrArg()
                                .label( "cifname")
                                .alias( "Interface"))
                        ._$acceptCArgs( fwInt ),

                    cipadd =
                        new Property_CreateGrpRwIPProp( _thisElement,
                            new ElmtConstrArg()
                                .label( "cipadd"))
                        ._$acceptCArgs( "IP Address"),

                    cmask =
                        new Property_CreateGrpRwIPProp( _thisElement,
                            new ElmtConstrArg()
                                .label( "cmask"))
                        ._$acceptCArgs( "Subnet Mask"),
                    
                    cgtway =
                        new Property_CreateGrpRwIPProp( _thisElement,
                            new ElmtConstrArg()
                                .label( "cgtway"))
                        ._$acceptCArgs( "Gateway")
                }),
        });

    }
  
              
}
