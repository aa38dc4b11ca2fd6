/*
 * Group placed inline in DialogDevConClosure63 that lists eight settings. Six are dedicated
 * property classes created with the argument 0, and two are generic integer properties bound
 * directly to instance 0 of their objects. m$construct builds all eight in display order, stores
 * each one in a public field and registers the array as the group's elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevCon$64 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{
    private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure63 owner;

    Dialog_DevCon$64(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure63 owner, com.cisco.nm.cvw.cddbase.dlg.ElementDD parent) throws java.lang.Exception
    {
        super(parent);
        this.owner = owner;
    }


    /**
     * Each public field holds the element built for it in m$construct, so callers can reach a
     * property by name instead of by position in the element array.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpGSNServiceprop cGtpGSNServiceprop;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpVersionprop cGtpVersionprop;

    /**
     * Only these two fields are generic integer properties. The six others use dedicated property
     * classes that take their instance through _$acceptCArgs.
     */
    public com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD cGtpN3Request;
    public com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD cGtpN3BufferSize;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpMaximumPdpsprop cGtpMaximumPdpsprop;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpNotifEnableprop cGtpNotifEnableprop;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpLastNoRespToEchoGSNIpAddrTypprop cGtpLastNoRespToEchoGSNIpAddrTypprop;
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpLastNoRespToEchoGSNIpAddrprop cGtpLastNoRespToEchoGSNIpAddrprop;

    /**
     * Every field is assigned inside the array initializer, so each stays null until this method
     * runs and all are set once it returns. The two integer properties receive instance 0 of their
     * object directly, while the typed properties get 0 through _$acceptCArgs instead.
     */
    protected void m$construct() throws java.lang.Exception
    {
        //-------------------------------- DD codes --------------------------------//
        h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
            cGtpGSNServiceprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpGSNServiceprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpGSNServiceprop"))._$acceptCArgs(0),
            cGtpVersionprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpVersionprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpVersionprop"))._$acceptCArgs(0),
            cGtpN3Request = new com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpN3Request"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.5").inst(0)),
            cGtpN3BufferSize = new com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpN3BufferSize"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.6").inst(0)),
            cGtpMaximumPdpsprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpMaximumPdpsprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpMaximumPdpsprop"))._$acceptCArgs(0),
            cGtpNotifEnableprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpNotifEnableprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpNotifEnableprop"))._$acceptCArgs(0),
            cGtpLastNoRespToEchoGSNIpAddrTypprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpLastNoRespToEchoGSNIpAddrTypprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpLastNoRespToEchoGSNIpAddrTypprop"))._$acceptCArgs(0),
            cGtpLastNoRespToEchoGSNIpAddrprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpLastNoRespToEchoGSNIpAddrprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGtpLastNoRespToEchoGSNIpAddrprop"))._$acceptCArgs(0),
        }
        );
    }

}
