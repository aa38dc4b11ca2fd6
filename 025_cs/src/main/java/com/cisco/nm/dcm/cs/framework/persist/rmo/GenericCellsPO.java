/*
 * Holds one value for an RmoEntryPO, addressed by a table name, a row id and a column name, all
 * strings. Storage works as in the attribute class: short strings stay as text in Strvalue, and
 * everything else is encoded by PsUtil into Binvalue. getValue returns the text when it is present
 * and otherwise decodes the bytes.
 */
package com.cisco.nm.dcm.cs.framework.persist.rmo;

import com.cisco.nm.dcm.cs.framework.persist.PsUtil;

import java.io.Serializable;

public class GenericCellsPO implements Serializable {

    /**
     * Strings shorter than this, so up to 126 characters, are kept as text.
     */
    public static final int STR_VALUE_SIZE = 127;

    private Long            Id;

    private String          Tablename;

    private String          Rowid;

    private String          Colname;

    private String          Strvalue;
    private byte[]          Binvalue;

    private RmoEntryPO      Rmoid;

    public GenericCellsPO() {
    }

    public GenericCellsPO(Long Id) {
        this.Id = Id;
    }

    public GenericCellsPO(RmoEntryPO rmoid, String tab, String rid, String col,
            Object value) {
        this.Rmoid = rmoid;
        this.Tablename = tab;
        this.Rowid = rid;
        this.Colname = col;
        // Colname must be set before this call, since setValue passes it to PsUtil.
        setValue(value);
    }

    public void setValue(Object value) {
        // A null value leaves both Strvalue and Binvalue as they were.
        if (value != null) {
            if (value.getClass() == String.class && ((String) value).length() < STR_VALUE_SIZE) {
                this.Strvalue = (String) value;
            } else {
                // Clearing Strvalue makes getValue fall through to decoding Binvalue; a String of
                // 127 characters, for example, lands here.
                this.Strvalue = null;
                this.Binvalue = PsUtil.objectToByteArray(Colname, value);
            }
        }
    }

    public Object getValue() {
        // A non-null Strvalue is returned as is; otherwise Binvalue is decoded by PsUtil, with
        // Tablename passed as the name.
        if (Strvalue != null) {
            return Strvalue;
        } else {
            return PsUtil.byteArrayToObject(Tablename, Binvalue);
        }
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getTablename() {
        return this.Tablename;
    }

    public void setTablename(String Tablename) {
        this.Tablename = Tablename;
    }

    public String getRowid() {
        return this.Rowid;
    }

    public void setRowid(String Rowid) {
        this.Rowid = Rowid;
    }

    public String getColname() {
        return this.Colname;
    }

    public void setColname(String Colname) {
        this.Colname = Colname;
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
