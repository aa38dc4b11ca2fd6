/*
 * Builds a named dialog group with one table of four properties whose rows the user can add and
 * remove. The table's m$init switches on row creation and deletion and creates a shadow object for
 * the table rows. m$getCreationDialog returns a two-field dialog whose m$create checks the typed
 * address type and dotted IP address, then stages a new row keyed by that address. m$delete marks
 * an existing row and saves it at once. As in the sibling groups, the constructor sets only the
 * descriptor and label, and _$acceptCArgs must run m$construct before the fields and the table
 * exist.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.validation;

public class Group_HAMNGrp
    extends GroupDD
    implements GeneratedIf
{

private static final boolean isADP =
    false
    ;

/**
 * Handles to the table's four properties, set once in m$construct; the creation dialog builds its
 * own property instances and does not use these.
 */
public Property_cmiHaMrAddrTypeProp cmiHaMrAddrTypeProp;
public Property_cmiHaMrAddrProp cmiHaMrAddrProp;
public Property_cmiHaMrDynamicProp cmiHaMrDynamicProp;
public Property_cmiHaMrStatusProp cmiHaMrStatusProp;

public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_HAMNGrp(c, null)._$acceptCArgs());
}

public Group_HAMNGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "HAMNGrp";
}

public Group_HAMNGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
}

protected void m$construct() throws Exception {
    h$setElements(new ElementDD [] {
        (new TableDD (_thisElement, (new ElmtConstrArg()))
        {
            // Shadow object for the whole table; m$delete marks and saves rows through it, so it
            // has to exist, which m$init ensures, before any delete.
            public transient ShadowObject tableShadowObject;

            protected void m$init() throws Exception
            {
                _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;

                // Row creation and deletion are switched on here; the work for each is done by
                // m$getCreationDialog and m$delete below.
                _rowsAreCreatable = true;
                _rowsAreDeletable = true;
                tableShadowObject = _dc.createSO
                    (Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.4"));
            }

            // Builds a new dialog on each call, with the address-type property at position 0 and
            // the address property at position 1; the dialog's m$init depends on that order.
            protected com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD m$getCreationDialog() throws Exception
            {
                CreationDialogDD $dlg = new CreationDialogDD(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object, _thisElement)
                {
                    // keyShadowObject receives the row key and rowShadowObject the row value in
                    // m$create; both are made from the same walk as the table's shadow object.
                    public transient ShadowObject keyShadowObject;
                    public transient ShadowObject rowShadowObject;
                    public Property_cmiHaMrAddrTypeProp addressType;
                    public Property_cmiHaMrAddrProp inetAddress;


                    protected void m$init() throws Exception
                    {
                        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
                        keyShadowObject = _dc.createSO
                            (Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.4"));
                        rowShadowObject = _dc.createSO
                            (Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.4"));
                        // The casts rely on position 0 holding the address-type property and
                        // position 1 the address property, the order passed to h$set below;
                        // swapping them there would make these casts fail.
                        addressType = (Property_cmiHaMrAddrTypeProp)
                            h$getEffectiveProperty(0); 
                        inetAddress =(Property_cmiHaMrAddrProp)
                        h$getEffectiveProperty(1); 

                    }

                    // The checks run in order and the first failure throws a DevApiException with
                    // presentation 2, so nothing is staged unless both the type and the address
                    // pass.
                    protected void m$create() throws Exception
                    {
                    //checkvalues
                    String type = addressType.value;
                    type=type.trim();
                    // Only the type "1" is accepted after trimming, so " 1 " passes while "2" or a
                    // blank entry is refused.
                    if(!type.equals("1")) 
                    { 
                    DevApiException ex = new DevApiException("Please enter a valid Address Type") ;
                    ex.setPresentation((byte)2);
                    throw ex; 
                    }

                    String value = inetAddress.value;
                    value=value.trim();
                    // An address made only of blanks trims to empty and is refused here, before
                    // any parsing.
                    if(value.equals("")) 
                    { 
                    DevApiException ex = new DevApiException("Please enter the MR IP Address") ;
                    ex.setPresentation((byte)2);
                    throw ex; 
                    }


                    // tmp has room for four parts, so a fifth part, as in "1.2.3.4.5", raises an
                    // index error that the catch below reports like any other bad address.
                    byte[] tmp=new byte[4];
                    StringTokenizer st=null;
                    int a=0;
                    try{

                        int j=0;
                        st = new StringTokenizer(value,".");
                        while(st.hasMoreTokens())
                        {
                            a = Integer.parseInt(st.nextToken());
                            if(a<0 || a>255)
                                throw new DevApiException("Enter Valid MR IP Address",3,(byte)2);
                            tmp[j] = (new Integer(a)).byteValue();
                             j=j+1;
                        }
                        // The loop never counts parts, so "10.1.2" gets through it; the whole
                        // trimmed string is then also passed to validation.valIPAddr.
                        if(!validation.valIPAddr(value))
                            throw new DevApiException("Enter Valid MR IP Address",3,(byte)2);

                       }catch (Exception e) {throw new DevApiException("Enter Valid MR IP Address",3,(byte)2);}

                       // The row index is "1.4." plus the address, e.g. "1.4.10.1.2.3" for
                       // 10.1.2.3. It uses the trimmed value, so typed blanks are left out of the key.
                       try
                       {
                        String index="1.4."+value;
                        keyShadowObject.setKey(index);
                        rowShadowObject.row(0).set(4); // 4 for create
                        }
                        catch(Exception e)
                         {
                         // Any failure while setting the key or the row value is reported with
                         // this one message, and the underlying exception is not passed on.
                         DevApiException ex = new DevApiException("Failed to do creation.Please check whether its a valid host Address.") ;
                         ex.setPresentation((byte)2);
                         throw ex; 
                         }
                    }

                };

                // The dialog's property instances are created under $dlg._category and labelled
                // addressType and inetAddress, the names its m$init fields mirror.
                return $dlg.h$set(new ElementDD [] {
                    (new Property_cmiHaMrAddrTypeProp($dlg._category, (new ElmtConstrArg()).label("addressType").alias("MR Address Type")))._$acceptCArgs(),
                    (new Property_cmiHaMrAddrProp($dlg._category, (new ElmtConstrArg()).label("inetAddress").alias("MR IP address")))._$acceptCArgs()
                    
                });
            }

            // Marks the row at the given position and then saves only that row; the set comes
            // first so that the save carries the new value.
            protected void m$delete(int row) throws Exception
            {
                tableShadowObject.row(row).set(6); // 6 for destroy
                tableShadowObject.save(row);
            }

        }).h$set(new PropertyDD[] {
        (cmiHaMrAddrTypeProp = new Property_cmiHaMrAddrTypeProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiHaMrAddrTypeProp")
        )._$acceptCArgs()),
        (cmiHaMrAddrProp = new Property_cmiHaMrAddrProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiHaMrAddrProp")
        )._$acceptCArgs()),
        (cmiHaMrDynamicProp = new Property_cmiHaMrDynamicProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiHaMrDynamicProp")
        )._$acceptCArgs()),
        (cmiHaMrStatusProp = new Property_cmiHaMrStatusProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiHaMrStatusProp")
        )._$acceptCArgs())
    })
    });
}
}
