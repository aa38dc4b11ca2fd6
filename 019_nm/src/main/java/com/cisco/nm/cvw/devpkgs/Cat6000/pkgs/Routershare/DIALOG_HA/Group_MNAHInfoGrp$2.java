/*
 * Creation dialog for an MNAHInfoGrp row. m$create checks the MR address type and address, then
 * the MN address type and address, and stops at the first failure with a DevApiException. Only
 * after all checks pass does it build the row index from the trimmed texts and set the key and the
 * CREAT&EXE status. The prefix length is not checked and goes into the index as entered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

import java.util.StringTokenizer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.validation;

class Group_MNAHInfoGrp$2 extends CreationDialogDD {
    public transient ShadowObject keyObject;
    public transient ShadowObject rowObject;
    public Property_cmiHaMrAddrTypeinfoProp mrAddressType;
    public Property_cmiHaMrAddrinfoProp mrAddress;
    public Property_cmiHaMobNetAddressTypeProp addressType;
    public Property_cmiHaMobNetAddressProp address;
    public Property_cmiHaMobNetPfxLenProp netlen;

    private final Group_MNAHInfoGrp$1 owner;

    Group_MNAHInfoGrp$2(Group_MNAHInfoGrp$1 anOwner, DescriptorDD d, ElementDD p) throws DevApiException, ShadobException {
        super(d, p);
        owner = anOwner;

    }

    protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
        keyObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.5"));
        rowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.5"));
        // Positions follow the array in Group_MNAHInfoGrp$1.m$getCreationDialog.
        mrAddressType = (Property_cmiHaMrAddrTypeinfoProp)h$getEffectiveProperty(0);
        mrAddress = (Property_cmiHaMrAddrinfoProp)h$getEffectiveProperty(1);
        addressType = (Property_cmiHaMobNetAddressTypeProp)h$getEffectiveProperty(2);
        address = (Property_cmiHaMobNetAddressProp)h$getEffectiveProperty(3);
        netlen = (Property_cmiHaMobNetPfxLenProp)h$getEffectiveProperty(4);

    }


    protected void m$create() throws Exception {
        String strMrAddrType = mrAddressType.value;
        strMrAddrType = strMrAddrType.trim();
        // Only the exact text 1 is accepted after trimming. For example, " 1 " passes, while "01"
        // or "2" fails.
        if (!strMrAddrType.equals("1")) {
            DevApiException _dde = new DevApiException("Please enter a valid MR Address Type");
            _dde.setPresentation((byte) 2);
            throw _dde;
        }
        String strMrAddr = mrAddress.value;
        strMrAddr = strMrAddr.trim();
        if (strMrAddr.equals("")) {
            DevApiException _dde = new DevApiException("Please enter the MR IP Address");
            _dde.setPresentation((byte) 2);
            throw _dde;
        }
        // The parsed bytes are only checked and never used afterwards. The index is built from the
        // trimmed text.
        byte[] mrAddr = new byte[4];
        // Any exception in this block replaces the original error with one DevApiException
        // carrying the same message and arguments. That includes NumberFormatException for a
        // non-numeric part and the DevApiException thrown inside.
        try {
            int k = 0;
            int p;
            StringTokenizer st = new StringTokenizer(strMrAddr, ".");
            while (st.hasMoreTokens()) {
                p = Integer.parseInt(st.nextToken());
                if (p < 0 || p > 255) {
                    throw new DevApiException("Enter Valid MR IP Address", 3, (byte) 2);
                }
                mrAddr[k] = (new Integer(p)).byteValue();

                k++;
            }
            // Text with fewer than four parts gets through the loop, so every address must also
            // pass this call.
            if (!validation.valIPAddr(strMrAddr)) {
                throw new DevApiException("Enter Valid MR IP Address", 3, (byte) 2);
            }

        } catch (Exception e) {
            DevApiException _dde = new DevApiException("Enter Valid MR IP Address", 3, (byte) 2);
            throw _dde;
        }


        String strAddrType = addressType.value;
        strAddrType = strAddrType.trim();
        if (!strAddrType.equals("1")) {
            DevApiException _dde = new DevApiException("Please enter a valid MN Address Type");
            _dde.setPresentation((byte) 2);
            throw _dde;
        }
        String strAddr = address.value;
        strAddr = strAddr.trim();
        if (strAddr.equals("")) {
            DevApiException _dde = new DevApiException("Please enter the MN IP Address");
            _dde.setPresentation((byte) 2);
            throw _dde;
        }
        byte[] Addr = new byte[4];
        try {
            int l = 0;
            int q;
            StringTokenizer stt = new StringTokenizer(strAddr, ".");
            // Same parsing, range check and valIPAddr call as for the MR address, applied to the
            // MN address.
            while (stt.hasMoreTokens()) {
                q = Integer.parseInt(stt.nextToken());
                if (q < 0 || q > 255) {
                    throw new DevApiException("Enter Valid MN IP Address", 3, (byte) 2);
                }
                Addr[l] = (new Integer(q)).byteValue();

                l++;
            }
            if (!validation.valIPAddr(strAddr)) {
                throw new DevApiException("Enter Valid MN IP Address", 3, (byte) 2);
            }

        } catch (Exception e) {
            DevApiException _dde = new DevApiException("Enter Valid MN IP Address", 3, (byte) 2);
            throw _dde;
        }
        try {
            // row index: MR type, length 4, MR address, MN type, length 4, MN address, prefix length
            String odid = strMrAddrType + ".4." + strMrAddr + "." + strAddrType + ".4." + strAddr + "." + netlen.value;
            keyObject.setKey(odid);
            rowObject.row(0).set(4); /* CREAT&EXE */
        } catch (Exception e) {
            DevApiException _dde = new DevApiException("Failed to do creation.Please check whether its a valid MN Address.");
            _dde.setPresentation((byte) 2);
            throw _dde;
        }

    }
}
