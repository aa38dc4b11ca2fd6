/*
 * Reads an XML role listing from a stream and merges it into the given model's role collection.
 * For each role_entry under each xml_show_role element, it takes the trimmed name, an optional
 * role_info (default "User-defined") and the role_description. It then creates or reuses the Role
 * of that name and stores it. Each role_rule under role_rules then becomes a Rule, stored in that
 * role under its number. getElementsByTagName matches at any depth below an element, not only
 * direct children. Roles and rules already in the model are updated or kept; this handler removes
 * none of them.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShowRoleHandler implements CliResponseHandlerIf {

    /**
     * Shared with the caller; its _roleCollection is changed in place.
     */
    AbstractRoleModel _absrolemodel;

    public ShowRoleHandler(AbstractRoleModel absrolemodel) {
        _absrolemodel = absrolemodel;
    }

    public void accept(InputStream in)
            throws Exception {

        try {
            // Any exception from here on is logged and rethrown to the caller. The roles merged
            // before the failure stay in the collection.
            Document doc = XmlHelper.getDOM(in);

            NodeList rootlist = doc.getElementsByTagName("xml_show_role");
            for (int i = 0; i < rootlist.getLength(); i++) {

                Element rootlistelement = (Element) rootlist.item(i);
                NodeList roleentrylist = rootlistelement.getElementsByTagName("role_entry");
                for (int k = 0; k < roleentrylist.getLength(); k++) {

                    Element roleentryelement = (Element) roleentrylist.item(k);
                    NodeList roleentrynamelist = roleentryelement.getElementsByTagName("name");
                    // A role_entry with no name element, or with an empty one, throws here, and
                    // the catch below then ends the whole parse.
                    Node roleentrynamenode = ((Element) roleentrynamelist.item(0)).getFirstChild();
                    String roleName = roleentrynamenode.getNodeValue().trim();

                    NodeList roleentryinfolist = roleentryelement.getElementsByTagName("role_info");
                    String roleInfo = "User-defined";
                    // item(0) is null when the entry has no role_info, which leaves the default in
                    // place.
                    if (roleentryinfolist != null && roleentryinfolist.item(0) != null) {
                        Node roleentryinfonode = ((Element) roleentryinfolist.item(0)).getFirstChild();
                        roleInfo = roleentryinfonode.getNodeValue().trim();
                    }

                    NodeList roleentrydesclist = roleentryelement.getElementsByTagName("role_description");
                    // The role_description element must be present, but it may be empty, which
                    // gives an empty description.
                    Node roleentrydescnode = ((Element) roleentrydesclist.item(0)).getFirstChild();
                    String roleDesc = "";
                    if (roleentrydescnode != null)
                        roleDesc = roleentrydescnode.getNodeValue().trim();


                    if (roleName == null)
                        continue;

                    // A role is added even when the reply lists no rules for it.
                    if (roleName.length() > 0) {
                        // A name of only whitespace trims to empty, so it skips this block and the
                        // rule storing below. An existing role is reused, so the rules it already
                        // holds stay; only the model's clear() empties them.
                        Role emptyRole = _absrolemodel.getRole(roleName);
                        if (emptyRole == null) {
                            emptyRole = new Role(roleName);
                        }
                        emptyRole.setDescription(roleDesc);
                        emptyRole.setRoleInfo(roleInfo);
                        _absrolemodel._roleCollection.put(roleName, emptyRole);
                    }

                    NodeList roleruleslist = roleentryelement.getElementsByTagName("role_rules");

                    // An entry may hold several role_rules elements; the rules from all of them go
                    // into the same role.
                    for (int s = 0; s < roleruleslist.getLength(); s++) {
                        Element roleruleslistelement = (Element) roleruleslist.item(s);
                        NodeList rolerulelist = roleruleslistelement.getElementsByTagName("role_rule");
                        // These are declared inside the rule loop, so a rule lacking a field
                        // gets an empty value.
                        // Each rule is merged as soon as it is parsed.
                        for (int j = 0; j < rolerulelist.getLength(); j++) {
                            String rolerulenum = "";
                            String roleruletype = "";
                            String roleruleoperation = "";
                            String rolerulefeature = "";
                            Element roleruleelement = (Element) rolerulelist.item(j);
                            NodeList rolerulenumlist = roleruleelement.getElementsByTagName("role_rule_num");
                            // A rule without role_rule_num keeps the empty string, which makes
                            // Integer.parseInt throw NumberFormatException below.
                            if (rolerulenumlist.item(0) != null) {
                                Node rolerulenumnode = ((Element) rolerulenumlist.item(0)).getFirstChild();
                                if (rolerulenumnode != null)
                                    rolerulenum = rolerulenumnode.getNodeValue().trim();
                            }

                            NodeList roleruletypelist = roleruleelement.getElementsByTagName("role_rule_type");
                            if (roleruletypelist.item(0) != null) {
                                Node roleruletypenode = ((Element) roleruletypelist.item(0)).getFirstChild();
                                if (roleruletypenode != null)
                                    roleruletype = roleruletypenode.getNodeValue().trim();
                            }

                            NodeList roleruleoplist = roleruleelement.getElementsByTagName("role_rule_op");
                            if (roleruleoplist.item(0) != null) {
                                Node roleruleopnode = ((Element) roleruleoplist.item(0)).getFirstChild();
                                if (roleruleopnode != null)
                                    roleruleoperation = roleruleopnode.getNodeValue().trim();
                            }

                            NodeList rolerulefeaturelist = roleruleelement.getElementsByTagName("role_rule_feature");
                            if (rolerulefeaturelist.item(0) != null) {
                                Node rolerulefeaturenode = ((Element) rolerulefeaturelist.item(0)).getFirstChild();
                                if (rolerulefeaturenode != null)
                                    rolerulefeature = rolerulefeaturenode.getNodeValue().trim();
                            }


                            if (roleName.length() > 0) {
                                // Returns the same object stored above, since the name has not
                                // changed.
                                Role role = _absrolemodel.getRole(roleName);
                                if (role == null) {
                                    role = new Role(roleName);
                                }

                                role.setDescription(roleDesc);
                                role.setRoleInfo(roleInfo);

                                // "5" gives rule 5. "17" is rejected by the Rule constructor with
                                // a DiceException, and "x" makes parseInt throw. Either exception
                                // reaches the catch.
                                Rule rul = new Rule(Integer.parseInt(rolerulenum));
                                rul._permitOperation = roleruletype;
                                rul._ruleOperation = roleruleoperation;
                                rul._featureName = rolerulefeature;
                                // Rules are stored by number, so when two rules in one entry share
                                // a number, only the later one is kept.
                                role.setRule(rul);

                                _absrolemodel._roleCollection.put(roleName, role);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.println(new StringBuffer().append("Caught exception in Role Model ShowRole handler:").append(ex).toString());
            // The stack trace goes to standard error, in addition to the log line.
            ex.printStackTrace();
            throw ex;
        }

    }
}
