/*
 * Holds one account's name, password, encryption type, expiry, role and domain list, and validates
 * only the name, at construction time.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.dice.DiceException;

import java.util.Vector;

public class User implements java.io.Serializable{
    public User (String uName) throws DiceException {
        super();
        // Null and blank names are rejected; the name is trimmed before the length check, so "
        // admin  " is stored as "admin" and at most 31 characters are accepted.
        if ((uName == null) || (uName.trim().length() == 0))
            throw new DiceException("You have not specified a name for the context.");
        _userName = uName.trim();
        if (_userName.length() >= 32)
            throw new DiceException("Context name should have less than 32 characters in it. Please specify a valid context name.");
    }

        public String getUserName() {
            return _userName;
        }
        public String getRoleName() {
            return _roleName;
        }
        public String getDomainNameString() {
            // Joins the domains with commas in vector order, so ["d1", "d2"] gives "d1,d2"; an
            // empty vector gives the empty string.
            String[] domainName = (String[])_vDomainName.toArray(new String[0]);
            String domainNameStr = "";
            for (int i = 0; i < domainName.length; i++) {
                if(i == 0) {
                    domainNameStr = domainName[i];
                } else {
                    domainNameStr = domainNameStr + "," + domainName[i];
                }
            }
            return domainNameStr;
        }
        public String getPasswordType() {
            return _encryption;
        }
        public String getExpiryDate() {
            return _expiryDate;
        }

    /**
     * Field initializers run after super() and before the rest of the constructor body, so the
     * trimmed name replaces this default.
     */
    public String _userName = "";
    public String _password = "";
    public String _encryption = "";
    public String _expiryDate = "";
    public String _roleName = "";
    public Vector _vDomainName = new Vector();

}
