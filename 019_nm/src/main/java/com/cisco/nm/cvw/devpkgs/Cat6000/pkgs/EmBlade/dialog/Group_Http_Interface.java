/*
 * Builds a dialog group with three inputs: two IP-style properties and an interface chooser filled
 * from a caller-supplied list of firewall interface names. The static create builds the group with
 * no constructor argument, hands it the list through _$acceptCArgs, and registers the result on
 * the category as a named group. The list must be stored before m$construct runs, because the
 * chooser reads it while it is being built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Group_Http_Interface
    extends GroupDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public String[] fwInt;
    public Property_CreateGrpRwIPProp htip;
    public Property_CreateGrpRwIPProp htmask;
    public Property_Interface_Type_Prop htif;

    public static void create(CategoryDD c, String[] p$fwInt)
        throws Exception
    {

        c.h$setNamedGroup( new Group_Http_Interface( c, null)._$acceptCArgs(p$fwInt ));
    }
    public Group_Http_Interface( ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "Http_Interface";
    }

    /**
     * Stores the list first and only then builds the children; calling m$construct before the
     * assignment would give the interface chooser null instead of the names.
     */
    public Group_Http_Interface _$acceptCArgs( String[] p$fwInt)
        throws Exception
    {
        fwInt = p$fwInt;   

        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        // The three properties sit inside one nested group, and each is also kept in a public
        // field, so it can be reached directly after construction.
        h$setElements(new ElementDD[]
        {
            new GroupDD( _thisElement, new ElmtConstrArg())
                .h$setElements(new ElementDD[]
                {
                    htip =
                        new Property_CreateGrpRwIPProp( _thisElement,
                            new ElmtConstrArg()
                                .label( "htip"))
                        ._$acceptCArgs( "IP Address"),

                    htmask =
                        new Property_CreateGrpRwIPProp( _thisElement,
                            new ElmtConstrArg()
                                .label( "htmask"))
                        ._$acceptCArgs( "Subnet Mask"),
                    
                    htif =
                        new Property_Interface_Type_Prop(_thisElement,
                            new ElmtConstrArg()
                                .label("htif")	 
                                .alias("Firewall Interface"))
                        ._$acceptCArgs( fwInt )
                    
                    }),
           });
    }
  
              
}
