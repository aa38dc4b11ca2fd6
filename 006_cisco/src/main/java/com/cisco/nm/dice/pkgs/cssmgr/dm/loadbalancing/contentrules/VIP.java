/*
 * Holds one virtual address string and the content rules attached to it, kept in insertion order.
 * Rules can be added, removed, counted and read back as an array of rules or of their string
 * forms. The active count checks each rule's status, and the suspended count is the total minus
 * that.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Vector;

public class VIP implements Serializable {
    /**
     * Starts as the empty string, but the constructor overwrites it with whatever it receives,
     * null included.
     */
    String _vipAddress = ""; // Virtual Address
    Vector _contentRules = new Vector();// Content rules of this virtual address

    public VIP(String ipAddr) {
        _vipAddress = ipAddr;
    }

    /**
     * Add Rule Object to VirtualServer Object
     *
     * @param rule the content rule to add
     */
    public void addContentRule(ContentRule rule) {
        _contentRules.addElement(rule);
    }

    /**
     * Get Virtual Address
     *
     * @return the virtual address
     */
    public String getVIPAddress() {
        return _vipAddress;
    }

    public String[] getContentRulesList() {
        String[] rules;
        int size = _contentRules.size();
        rules = new String[size];
        for (int i = 0; i < size; i++)
            rules[i] = _contentRules.elementAt(i).toString();
        return rules;
    }

    public ContentRule[] getContentRules() {
        ContentRule[] arrayContentRules;
        int size = _contentRules.size();
        arrayContentRules = new ContentRule[size];
        for (int i = 0; i < size; i++)
            arrayContentRules[i] = (ContentRule) _contentRules.elementAt(i);
        return arrayContentRules;
    }

    /**
     * Removes a content rule.
     *
     * @param rule the content rule to remove
     */
    public void removeContentRule(ContentRule rule) {
        // Vector.remove(Object) drops only the first element equal to rule by equals, and does
        // nothing if there is none.
        _contentRules.remove(rule);
    }

    public int noOfRules() {
        return _contentRules.size();
    }

    public int getActiveContentRules() {
        int count = 0;
        int ruleSize = _contentRules.size();
        ContentRule rule;

        for (int i = 0; i < ruleSize; i++) {
            rule = (ContentRule) _contentRules.elementAt(i);
            // This uses identity comparison, so only the very OperationStatus.active instance
            // counts as active.
            if (rule.getStatus() == OperationStatus.active)
                count++;
        }
        return count;
    }

    public int getSuspendedContentRules() {
        // Any status other than active lands here; with 5 rules of which 3 are active this returns
        // 2.
        return _contentRules.size() - getActiveContentRules();
    }

    public void print() {
        for (int i = 0; i < _contentRules.size(); i++)
            Log.println("Rule Name VIP " + _vipAddress + " == " + ((ContentRule) _contentRules.elementAt(i)).getName());
    }
}
