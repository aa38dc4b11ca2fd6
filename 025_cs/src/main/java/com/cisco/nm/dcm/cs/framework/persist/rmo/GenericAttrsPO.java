/*
 * Holds one named value for an RmoEntryPO, which it refers to through Rmoid. setValue and getValue
 * hide how the value is stored: short strings stay as text in Strvalue, and anything else is
 * turned into bytes by PsUtil and kept in Binvalue. The Name is passed to PsUtil in both
 * directions.
 */
package com.cisco.nm.dcm.cs.framework.persist.rmo;

import com.cisco.nm.dcm.cs.framework.persist.PsUtil;

import java.io.Serializable;

public class GenericAttrsPO implements Serializable {
    /**
     * A string is kept as text only when its length is below this, so at most 126 characters.
     */
    public static final int STR_VALUE_SIZE = 127;

    private Long            Id;

    private String          Name;

    private String          Strvalue;
    private byte[]          Binvalue;

    private RmoEntryPO      Rmoid;

    public GenericAttrsPO() {
    }

    public GenericAttrsPO(Long Id) {
        this.Id = Id;
    }

    public GenericAttrsPO(RmoEntryPO rmoid, String name, Object value) {
        this.Rmoid = rmoid;
        this.Name = name;
        // Name is assigned before this call because setValue hands it to PsUtil when encoding.
        setValue(value);
    }

    public void setValue(Object value) {
        // A null value returns without touching either stored field.
        if (value != null) {
            // The class must be exactly String; a String of 126 characters stays text, while one
            // of 127 is encoded as bytes.
            if (value.getClass() == String.class && ((String) value).length() < STR_VALUE_SIZE) {
                this.Strvalue = (String) value;
            } else {
                this.Binvalue = PsUtil.objectToByteArray(Name, value);
                // Clearing Strvalue makes getValue take the byte-decoding branch.
                this.Strvalue = null;
            }
        }
    }

    public Object getValue() {
        if (Strvalue != null) {
            return Strvalue;
        } else {
            return PsUtil.byteArrayToObject(Name, Binvalue);
        }
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getStrvalue() {
        return this.Strvalue;
    }

    public void setStrvalue(String Strvalue) {
        this.Strvalue = Strvalue;
    }

    public byte[] getBinvalue() {
        return this.Binvalue;
    }

    public void setBinvalue(byte[] Binvalue) {
        this.Binvalue = Binvalue;
    }

    public RmoEntryPO getRmoid() {
        return this.Rmoid;
    }

    public void setRmoid(RmoEntryPO Rmoid) {
        this.Rmoid = Rmoid;
    }
}
