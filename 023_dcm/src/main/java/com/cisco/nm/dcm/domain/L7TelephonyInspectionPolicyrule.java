package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Policy rule for layer 7 telephony inspection. Each generic PojoIf setter below casts its
 * argument to the telephony type and stores it in a typed field.
 */
public class L7TelephonyInspectionPolicyrule extends Policyrule
    implements PojoIf, Serializable {
    private String Insertbefore;

    private String Policyruletype;

    /**
     * The rule carries two inline match references and two class map references, the primary one
     * and the "2" one. Each pair is set independently.
     */
    private L7TelephonyInspectionInlinematch L7telephonyinspinlinematchid2;

    private L7TelephonyInspectionClassmap L7telephonyclassmapid2;

    private L7TelephonyInspectionClassmap L7telephonyclassmapid;

    /**
     * This typed field mirrors the base rule's policy map. Only setPmid keeps the two in step;
     * calling setL7telephonyinsppolicymapid alone updates only this field.
     */
    private L7TelephonyInspectionPolicymap L7telephonyinsppolicymapid;

    private L7TelephonyInspectionInlinematch L7telephonyinspinlinematchid;

    private java.util.Set L7TelephonyInspectionInlinematchs;

    private java.util.Set L7TelephonyInspectionActions;

    /**
     * Sets the parent policy map, both on the base rule and the typed field.
     * @param pm the policy map data object that is the parent of this pojo
     */
    public void setPmid(PojoIf pm) {
        // The base rule is set first, then the typed field. If pm is not an
        // L7TelephonyInspectionPolicymap, the second cast throws after the base rule has already
        // been changed.
        super.setPolicymapid((Policymap) pm);
        setL7telephonyinsppolicymapid((L7TelephonyInspectionPolicymap) pm);
    }

    /**
     * This overrides the class map accessors so that the generic Classmap view reads the typed
     * field. The cast rejects any other class map type with ClassCastException.
     */
    public void setClassmapid(PojoIf cm) {
        setL7telephonyclassmapid((L7TelephonyInspectionClassmap) cm);
    }

    /**
     * Returns the typed field, so callers of the base type see the telephony class map.
     */
    public Classmap getClassmapid() {
        return getL7telephonyclassmapid();
    }

    /**
     * Same cast-and-store pattern for the second class map. It fails the same way on a mismatched
     * type.
     */
    public void setClassmapid2(PojoIf cm) {
        setL7telephonyclassmapid2((L7TelephonyInspectionClassmap) cm);
    }

    public Classmap getClassmapid2() {
        return getL7telephonyclassmapid2();
    }

    /**
     * Despite the name, this stores an inline match object, not a name string. The argument must
     * be an L7TelephonyInspectionInlinematch.
     */
    public void setMatchconditionname(PojoIf inlineMatch) {
        setL7telephonyinspinlinematchid((L7TelephonyInspectionInlinematch) inlineMatch);
    }

    /**
     * Returns the inline match object that was stored through setMatchconditionname.
     */
    public L7TelephonyInspectionInlinematch getMatchconditionname() {
        return getL7telephonyinspinlinematchid();
    }

    /**
     * Same cast as setMatchconditionname, applied to the second inline match.
     */
    public void setMatchconditionname2(PojoIf inlineMatch) {
        setL7telephonyinspinlinematchid2((L7TelephonyInspectionInlinematch) inlineMatch);
    }

    public L7TelephonyInspectionInlinematch getMatchconditionname2() {
        return getL7telephonyinspinlinematchid2();
    }

    /**
     * Getter for property insertbefore.
     * @return Value of property insertbefore.
     */
    public String getInsertbefore() {
        return Insertbefore;
    }

    /**
     * Setter for property insertbefore.
     * @param insertbefore New value of property insertbefore.
     */
    public void setInsertbefore(String insertbefore) {
        this.Insertbefore = insertbefore;
    }

    /**
     * Getter for property policyruletype.
     * @return Value of property policyruletype.
     */
    public String getPolicyruletype() {
        return Policyruletype;
    }

    /**
     * Setter for property policyruletype.
     * @param policyruletype New value of property policyruletype.
     */
    public void setPolicyruletype(String policyruletype) {
        this.Policyruletype = policyruletype;
    }

    /**
     * Getter for property l7telephonyinspinlinematchid2.
     * @return Value of property l7telephonyinspinlinematchid2.
     */
    public L7TelephonyInspectionInlinematch getL7telephonyinspinlinematchid2() {
        return L7telephonyinspinlinematchid2;
    }

    /**
     * Setter for property L7telephonyinspinlinematchid2.
     * @param L7telephonyinspinlinematchid2 New value of property
     * L7telephonyinspinlinematchid2.
     */
    public void setL7telephonyinspinlinematchid2(
            L7TelephonyInspectionInlinematch L7telephonyinspinlinematchid2) {
        this.L7telephonyinspinlinematchid2 = L7telephonyinspinlinematchid2;
    }

    /**
     * Getter for property l7telephonyclassmapid2.
     * @return Value of property l7telephonyclassmapid2.
     */
    public L7TelephonyInspectionClassmap getL7telephonyclassmapid2() {
        return L7telephonyclassmapid2;
    }

    /**
     * Setter for property L7telephonyclassmapid2.
     * @param L7telephonyclassmapid2 New value of property
     * L7telephonyclassmapid2.
     */
    public void setL7telephonyclassmapid2(
            L7TelephonyInspectionClassmap L7telephonyclassmapid2) {
        this.L7telephonyclassmapid2 = L7telephonyclassmapid2;
    }

    /**
     * Getter for property l7telephonyclassmapid.
     * @return Value of property l7telephonyclassmapid.
     */
    public L7TelephonyInspectionClassmap getL7telephonyclassmapid() {
        return L7telephonyclassmapid;
    }

    /**
     * Setter for property L7telephonyclassmapid.
     * @param L7telephonyclassmapid New value of property L7telephonyclassmapid.
     */
    public void setL7telephonyclassmapid(
            L7TelephonyInspectionClassmap L7telephonyclassmapid) {
        // Sets only the typed field. It does not call any base class setter.
        this.L7telephonyclassmapid = L7telephonyclassmapid;
    }

    /**
     * Getter for property l7telephonyinsppolicymapid.
     * @return Value of property l7telephonyinsppolicymapid.
     */
    public L7TelephonyInspectionPolicymap getL7telephonyinsppolicymapid() {
        return L7telephonyinsppolicymapid;
    }

    /**
     * Setter for property L7telephonyinsppolicymapid.
     * @param L7telephonyinsppolicymapid New value of property
     * L7telephonyinsppolicymapid.
     */
    public void setL7telephonyinsppolicymapid(
            L7TelephonyInspectionPolicymap L7telephonyinsppolicymapid) {
        // Does not update the base Policyrule policy map. Use setPmid to set both.
        this.L7telephonyinsppolicymapid = L7telephonyinsppolicymapid;
    }

    /**
     * Getter for property l7telephonyinspinlinematchid.
     * @return Value of property l7telephonyinspinlinematchid.
     */
    public L7TelephonyInspectionInlinematch getL7telephonyinspinlinematchid() {
        return L7telephonyinspinlinematchid;
    }

    /**
     * Setter for property L7telephonyinspinlinematchid.
     * @param L7telephonyinspinlinematchid New value of property
     * L7telephonyinspinlinematchid.
     */
    public void setL7telephonyinspinlinematchid(
            L7TelephonyInspectionInlinematch L7telephonyinspinlinematchid) {
        this.L7telephonyinspinlinematchid = L7telephonyinspinlinematchid;
    }

    /**
     * Getter for property L7TelephonyInspectionInlinematchs.
     * @return Value of property L7TelephonyInspectionInlinematchs.
     */
    public java.util.Set getL7TelephonyInspectionInlinematchs() {
        return L7TelephonyInspectionInlinematchs;
    }

    /**
     * Setter for property L7TelephonyInspectionInlinematchs.
     * @param L7TelephonyInspectionInlinematchs New value of property
     * L7TelephonyInspectionInlinematchs.
     */
    public void setL7TelephonyInspectionInlinematchs(
            java.util.Set L7TelephonyInspectionInlinematchs) {
        this.L7TelephonyInspectionInlinematchs = L7TelephonyInspectionInlinematchs;
    }

    /**
     * Getter for property L7TelephonyInspectionActions.
     * @return Value of property L7TelephonyInspectionActions.
     */
    public java.util.Set getL7TelephonyInspectionActions() {
        return L7TelephonyInspectionActions;
    }

    /**
     * Setter for property L7TelephonyInspectionActions.
     * @param L7TelephonyInspectionActions New value of property
     * L7TelephonyInspectionActions.
     */
    public void setL7TelephonyInspectionActions(
            java.util.Set L7TelephonyInspectionActions) {
        this.L7TelephonyInspectionActions = L7TelephonyInspectionActions;
    }
}
