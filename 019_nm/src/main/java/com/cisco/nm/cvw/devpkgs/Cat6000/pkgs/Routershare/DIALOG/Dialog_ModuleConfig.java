/*
 * Builds a dialog describing one physical entity, identified by an entity index and a vendor-type
 * string. The first category always shows the index, a description and the vendor type. Two more
 * categories, an encryption engine status table and an encryption connection table, are built only
 * when the vendor-type string equals one fixed OID literal; otherwise their slots in the category
 * array are null. The create methods construct the dialog and return what Device.getEffDialogDD
 * gives back. The constructor only stores its arguments, and m$construct reads them later.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_entPhysicalIndexProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_entPhysicalVendorTypeProp;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * The injected values are public fields, so code holding this dialog can read them after creation.
 */
public class Dialog_ModuleConfig extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * doer for DialogDD Dialog_ModuleConfig
     * @param dc deviceContext
     * @param common procs
     * @param iEntPhyIndex entPhysicalIndex
     * @param sEntPhyVendorType entPhysicalVendorType
     * @return the effective dialog
     */
    public static DialogDD create(DeviceContext dc, procs common, int iEntPhyIndex, String sEntPhyVendorType) throws Exception {
        return (DialogDD) Device.getEffDialogDD(new Dialog_ModuleConfig(dc, common, iEntPhyIndex, sEntPhyVendorType));
    }

    public static DialogDD create(procs common, int iEntPhyIndex, String sEntPhyVendorType) throws Exception {
        // Same as the four-argument create, but with a null DeviceContext.
        return (DialogDD) Device.getEffDialogDD(new Dialog_ModuleConfig(null, common, iEntPhyIndex, sEntPhyVendorType));
    }

    /**
     * constructor for DialogDD Dialog_ModuleConfig
     * @param dc deviceContext
     * @param common procs
     * @param iEntPhyIndex entPhysicalIndex
     * @param sEntPhyVendorType entPhysicalVendorType
     */
    public Dialog_ModuleConfig(DeviceContext dc, procs common, int iEntPhyIndex, String sEntPhyVendorType) throws Exception {
        super(dc);

        // These are plain field assignments made after super(dc). m$construct reads iEntPhyIndex
        // and sEntPhyVendorType, so they must hold the wanted values by the time construction
        // runs.
        this.common             = common;
        this.iEntPhyIndex       = iEntPhyIndex;
        this.sEntPhyVendorType  = sEntPhyVendorType;
    }

    /**
     * inline construction of DialogDD Dialog_ModuleConfig
     * @return this
     */
    protected DialogDD m$construct() throws Exception {
        // The descriptor and the dialog reference are set first because each category created
        // below is given _dialog as its owner.
        _descriptor = Descriptor._Object;
        _dialog = this;

        // The array always has three slots. Slots two and three each compare sEntPhyVendorType
        // with the same literal. A null vendor type therefore throws NullPointerException here,
        // and any other string leaves both slots null. Only the first category is unconditional.
        h$setCategories(new CategoryDD[] {
        // CATEGORY 1
            new CategoryDD( _dialog, "", "Entity Information", "config:card_config_entityInfo"
             ) { protected void m$construct() throws Exception {
                // The inline group's public fields are assigned inside the element array, so after
                // construction each property can be reached both by its position and by its field
                // name.
                h$setInlineGroup(new GroupDD(_category) {
                    public Property_entPhysicalIndexProp entPhysicalIndexProp;
                    public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
                    public Property_entPhysicalVendorTypeProp entPhysicalVendorTypeProp;
    
                    protected void m$construct() throws Exception {
                        // The description property reads the column named "entPhysicalDescr" with
                        // the suffix "." plus the index; for iEntPhyIndex 7 the suffix is ".7".
                        // The index and vendor-type properties take the raw index instead. Only
                        // the vendor-type property gets a display alias.
                        h$setElements(new ElementDD[] {
                            entPhysicalIndexProp              = new Property_entPhysicalIndexProp             (_thisElement, new ElmtConstrArg().label("entPhysicalIndexProp")                   )._$acceptCArgs(iEntPhyIndex),
                            GenericStringValReadonlyScalarProp= new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))._$acceptCArgs("entPhysicalDescr", "Description", "." + iEntPhyIndex),
                            entPhysicalVendorTypeProp         = new Property_entPhysicalVendorTypeProp        (_thisElement, new ElmtConstrArg().label("entPhysicalVendorTypeProp").alias("Vendor Type"))._$acceptCArgs(iEntPhyIndex),
                        });
                    }});
                }},
        // CATEGORY 2
                // Encryption Engine Status Table
            sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.8") ?
            new CategoryDD(_dialog, "", "Encryption Engine Status Table", "crypt:Encryption_Engine_Status_Table"
             ) { protected void m$construct() throws Exception {
                // This category holds one table whose six columns are listed in the PropertyDD
                // array. Four columns use dedicated property classes built with no arguments. The
                // card index and the public key are generic integer and octet properties, each
                // given its values by Dsg.walk over a fixed OID column.
                h$setInlineGroup(new GroupDD(_category) {
                     public Property_cieEngineIDProp          cieEngineIDProp;
                     public IntegerImplPropertyDD             cieEngineCardIndex;
                     public Property_cieEsaTamperedProp       cieEsaTamperedProp;
                     public Property_cieEsaAuthenticatedProp  cieEsaAuthenticatedProp;
                     public Property_cieEsaModeProp           cieEsaModeProp;
                     public OctetsImplPropertyDD              cieEnginePublicKey;
    
                     protected void m$construct() throws Exception {
                         h$setElements(new ElementDD[] {
                                 new TableDD(_thisElement, new ElmtConstrArg() ) {
                                     // The table's m$init gives it the same Descriptor._Object the
                                     // dialog uses. h$set is chained onto the new table, so the
                                     // element placed in the array is whatever h$set returns after
                                     // the columns are attached.
                                     protected void m$init() throws Exception { _descriptor = Descriptor._Object; }
                                 }.h$set(new PropertyDD[] {
                                         cieEngineIDProp             = new Property_cieEngineIDProp         (_thisElement, new ElmtConstrArg().label("cieEngineIDProp")            )._$acceptCArgs(),
                                         cieEngineCardIndex          = new IntegerImplPropertyDD            (_thisElement, new ElmtConstrArg().label("cieEngineCardIndex").alias("Engine Card Number"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.2.1.1.2")),
                                         cieEsaTamperedProp          = new Property_cieEsaTamperedProp      (_thisElement, new ElmtConstrArg().label("cieEsaTamperedProp")         )._$acceptCArgs(),
                                         cieEsaAuthenticatedProp     = new Property_cieEsaAuthenticatedProp (_thisElement, new ElmtConstrArg().label("cieEsaAuthenticatedProp")    )._$acceptCArgs(),
                                         cieEsaModeProp              = new Property_cieEsaModeProp          (_thisElement, new ElmtConstrArg().label("cieEsaModeProp")             )._$acceptCArgs(),
                                         cieEnginePublicKey          = new OctetsImplPropertyDD             (_thisElement, new ElmtConstrArg().label("cieEnginePublicKey").alias("Engine Public Key"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.2.1.1.3")),
                                 }),
                         });
                 }});
             }} : null,
        // CATEGORY 3
                // Encryption Connection Table
            sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.8") ?
            new CategoryDD(_dialog, "", "Encryption Connection Table", "crypt:Encryption_Connection_Table"
             ) { protected void m$construct() throws Exception {
                // The connection category follows the same pattern with nine columns. Index,
                // status and algorithm type use dedicated property classes. The two addresses are
                // IP address properties, and packets encrypted, decrypted, dropped and local time
                // established are long properties, each read by Dsg.walk on its own OID column.
                h$setInlineGroup(new GroupDD(_category) {
                     public Property_cieConnIndexProp         cieConnIndexProp;
                     public IpAddressImplPropertyDD           cieProtectedAddr;
                     public IpAddressImplPropertyDD           cieUnprotectedAddr;
                     public Property_cieConnStatusProp        cieConnStatusProp;
                     public LongImplPropertyDD                ciePktsEncrypted;
                     public LongImplPropertyDD                ciePktsDecrypted;
                     public LongImplPropertyDD                ciePktsDropped;
                     public LongImplPropertyDD                cieLocalTimeEstablished;
                     public Property_cieAlgorithmTypeProp     cieAlgorithmTypeProp;
    
                     // Both tables are built the same way, so adding a column means declaring a
                     // field, adding an array entry that assigns it, and giving it its OID column
                     // or property class.
                     protected void m$construct() throws Exception {
                         h$setElements(new ElementDD[] {
                                 new TableDD(_thisElement, new ElmtConstrArg() ) {
                                     // Same descriptor setup as the engine status table; the two
                                     // tables differ only in their columns.
                                     protected void m$init() throws Exception { _descriptor = Descriptor._Object; }
                                 }.h$set(new PropertyDD[] {
                                         cieConnIndexProp            = new Property_cieConnIndexProp(_thisElement, new ElmtConstrArg().label("cieConnIndexProp"))._$acceptCArgs(),
                                         cieProtectedAddr            = new IpAddressImplPropertyDD            (_thisElement, new ElmtConstrArg().label("cieProtectedAddr").alias("Protected Address"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.2")),
                                         cieUnprotectedAddr          = new IpAddressImplPropertyDD            (_thisElement, new ElmtConstrArg().label("cieUnprotectedAddr").alias("Unprotected Address"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.3")),
                                         cieConnStatusProp           = new Property_cieConnStatusProp(_thisElement, new ElmtConstrArg().label("cieConnStatusProp"))._$acceptCArgs(),
                                         ciePktsEncrypted            = new LongImplPropertyDD                (_thisElement, new ElmtConstrArg().label("ciePktsEncrypted").alias("Packets Encrypted"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.5")),
                                         ciePktsDecrypted            = new LongImplPropertyDD                (_thisElement, new ElmtConstrArg().label("ciePktsDecrypted").alias("Packets Decrypted"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.6")),
                                         ciePktsDropped              = new LongImplPropertyDD                (_thisElement, new ElmtConstrArg().label("ciePktsDropped").alias("Packets Dropped"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.7")),
                                         cieLocalTimeEstablished     = new LongImplPropertyDD                (_thisElement, new ElmtConstrArg().label("cieLocalTimeEstablished").alias("Local Time Established"), Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.8")),
                                         cieAlgorithmTypeProp        = new Property_cieAlgorithmTypeProp(_thisElement, new ElmtConstrArg().label("cieAlgorithmTypeProp"))._$acceptCArgs(),
                                 }),
                         });
                 }});
             }} : null,
         });
        return this;
    }

    /** Injected common */
    public procs common;

    /** Injected iEntPhyIndex */
    public int iEntPhyIndex;

    /** Injected sEntPhyVendorType */
    public String sEntPhyVendorType;

}
