/*
 * Lays out the SSGTal user group as one table whose columns are a user IP address property and a
 * user state choice property. m$construct collects the two column properties into a PropertyDD
 * array, wraps that array in an anonymous TableDD, and sets the table as the group's only element.
 * create runs all of this through _$acceptCArgs before it registers the group with the category.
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

public class Group_SSGTalUserGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;
    //---------------------------Properties associated with this view ---------------------------
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_cssgTalUserIPAddressProp cssgTalUserIPAddressProp;
    public com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD cssgTalUserState;

    public static void create(CategoryDD c) throws Exception
    {
       c.h$setNamedGroup((new Group_SSGTalUserGrp(c   , null))._$acceptCArgs());
    }

    public Group_SSGTalUserGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _label = "SSGTalUserGrp";
    }


    public Group_SSGTalUserGrp _$acceptCArgs() throws Exception
    {
       m$construct();
       return this;
    }

    protected void
    m$construct() throws Exception
    {

        // One slot per column; the slot order decides the order in which the table receives the
        // properties.
        final PropertyDD _set[]=new PropertyDD[2];

        int i=0;// Row iterator
                    // One row in the table follows
                    _set[i++] = cssgTalUserIPAddressProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_cssgTalUserIPAddressProp(_thisElement, new ElmtConstrArg().label("cssgTalUserIPAddressProp"))._$acceptCArgs();


                    // Uses Dsg.walk on the identifier with no inst call, unlike the single-value
                    // properties of the information group, which use Dsg.get(...).inst(0).
                    _set[i++] = cssgTalUserState = new com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cssgTalUserState").alias("User State"),com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.10.19.1.3"));

        int j = 0;

        ElementDD[] e1 = new ElementDD[1];

         e1[j++] = new TableDD(_thisElement, new ElmtConstrArg())
                     {
                       // The table assigns its descriptor in its m$init override, while the group
                       // assigns its own in the constructor; both use Descriptor._Object.
                       protected void m$init() throws Exception { _descriptor = Descriptor._Object; }
                     }.h$set(_set);

        h$setElements(e1);
    }
}
