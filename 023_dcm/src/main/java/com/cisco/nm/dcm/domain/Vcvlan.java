/*
 * Stores a VLAN range owned by a Virtualcontext, as a lower and an upper bound. setVlanrange
 * parses either "n" or "a-b" text and orders the bounds. getNaturalKey turns the bounds back into
 * that text, so the two act as inverse steps. setContainerObject links the range to its parent
 * context.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Vcvlan Model object
 *
 */
public class Vcvlan implements PojoIf, Serializable {
    private Long Id;
    private Integer Vlanrangefrom;
    private Integer Vlanrangeto;
    private Virtualcontext Vcid;

    public Vcvlan() {}
    public Vcvlan(Long Id) {
        this.Id = Id;
    }

    /**
     * Return Natural Key of object
     * @return NaturalKey
     */
    public String getNaturalKey(){
        // Both bounds must be non-null, or the equals call throws NullPointerException. Equal
        // bounds give a single number, for example 5 and 5 give "5". Otherwise the smaller bound
        // comes first, so from=20 and to=10 give "10-20". The '-' is a char, but it is appended as
        // text because the left operand is already a String.
        if (Vlanrangefrom.equals(Vlanrangeto)) {
            return Vlanrangefrom.toString();
        } else {
            if (Vlanrangefrom < Vlanrangeto) {
                return Vlanrangefrom.toString() + '-' + Vlanrangeto.toString();
            } else {
                return Vlanrangeto.toString() + '-' + Vlanrangefrom.toString();
            }
        }
    }

    /**
     * The argument must be a Virtualcontext, or the cast throws ClassCastException.
     */
    public void setContainerObject(PojoIf pojo){
        setVcid((Virtualcontext)pojo);
    }
    
    /**
     * Set Starting and Ending vlan range based on format used <from>-<to> or <vlan>
     * @param vlan vlan range string
     */
    public void setVlanrange(String vlan){
        // Text with no '-' sets both bounds to the same value, so "7" gives 7 to 7. Otherwise the
        // text is split at the first '-' and the bounds are ordered, so "30-10" gives from=10 and
        // to=30. Text that is not numeric throws NumberFormatException, and a leading '-' as in
        // "-5" leaves an empty first part, which also throws. A null argument throws
        // NullPointerException.
        if (vlan.indexOf('-') == -1){
            Integer n = Integer.valueOf(vlan);
            setVlanrangefrom(n);
            setVlanrangeto(n);
        } else {
            int p = vlan.indexOf('-');
            Integer n1 = Integer.valueOf(vlan.substring(0,p));
            Integer n2 = Integer.valueOf(vlan.substring(p+1));
            if (n1 <= n2){
                setVlanrangefrom(n1);
                setVlanrangeto(n2);
            } else {
                setVlanrangefrom(n2);
                setVlanrangeto(n1);
            }
        }
    }

    public Long getId() {
        return Id;
    }

    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Integer getVlanrangefrom() {
        return Vlanrangefrom;
    }

    /**
     * Converts the text with PojoUtil.strToInteger and passes the result to the Integer overload.
     */
    public void setVlanrangefrom(String Vlanrangefrom) {
        setVlanrangefrom(PojoUtil.strToInteger(Vlanrangefrom));
    }

    public void setVlanrangefrom(Integer Vlanrangefrom) {
        this.Vlanrangefrom = Vlanrangefrom;
    }

    public Integer getVlanrangeto() {
        return Vlanrangeto;
    }

    public void setVlanrangeto(String Vlanrangeto) {
        setVlanrangeto(PojoUtil.strToInteger(Vlanrangeto));
    }

    public void setVlanrangeto(Integer Vlanrangeto) {
        this.Vlanrangeto = Vlanrangeto;
    }

    public Virtualcontext getVcid() {
        return Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }
 }
