/*
 * Serializable holder for one user account. It keeps login credentials, name and contact data, an
 * email-notification flag, a CCO credential pair and a CCO proxy credential pair, a role, EULA
 * acceptance state, the showExpLic flag with its day count, and a reseller name. Getters and
 * setters read and write the fields without validation. The exception is role: setRole and the
 * three-argument constructor keep its previous value when given null.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * This class contains all the information about an user.
 */
public class UserInfo implements Serializable {

    /**
     * Enumeration for all the roles defined.
     */
    public enum Role {
        /** For reporting only */
        REPORTMGR,
        /** For license only */
        LICENSEMGR,
        /** For PAK only */
        PAKMGR,
        /** For inventory only */
        INVENTORYMGR,
        /** For anything thinkable ;-) */
        ADMIN
    };

    private String username;
    private String password;
    private String firstName;
    private String lastName;
    private String companyName;
    private String emailAddress;
    /**
     * Protected rather than private so same-package code, such as UserInfoFriend, can set it
     * directly; setEmailEnabled writes the same field.
     */
    protected boolean emailEnabled;
    private String ccoUsername;
    private String ccoPassword;
    /**
     * Defaults to REPORTMGR, so accounts made with the username-only constructor, or given a null
     * role, get that role.
     */
    private Role role = Role.REPORTMGR;
    private boolean hasAgreeEula = false;
    private boolean doNotAskEulaAgain = false;
    /**
     * Null until a time is set through setEulaAcceptedTime or the full constructor.
     */
    private Date eulaAcceptedTime = null;
    private boolean showExpLic;
    /**
     * Defaults to 30. Neither the setter nor the full constructor checks its range, so zero or
     * negative values are stored as given.
     */
    private int daysBeforeShowExpLic = 30 /* 30=Thirty, 30 days */;
    private String reseller;
    private String ccoProxyUsername;
    private String ccoProxyPassword;

    /**
     * Constructs user information by using a specific username and password
     *
     * @param username the username
     * @param password the password
     */
    public UserInfo(String username, String password, Role role) {
        this.username = username;
        this.password = password;
        // A null role keeps the REPORTMGR default instead of clearing the field.
        if (role != null) {
            this.role = role;
        }
    }

    /**
     * Only the username is set; every other field keeps its initializer. That means role
     * REPORTMGR, daysBeforeShowExpLic 30, all boolean flags false, and the strings and the Date
     * null.
     */
    public UserInfo(String username) {
        this.username = username;
    }

    public UserInfo(String username, String password, String firstName, String lastName,
        String companyName, String emailAddress, boolean emailEnabled, String ccoUsername,
        String ccoPassword, Role role, boolean hasAgreeEula, boolean doNotAskEulaAgain,
        Date eulaAcceptedTime, boolean showExpLic, int daysBeforeShowExpLic, String reseller,
        String ccoProxyUsername, String ccoProxyPassword) {
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.companyName = companyName;
        this.emailAddress = emailAddress;
        this.emailEnabled = emailEnabled;
        this.ccoUsername = ccoUsername;
        this.ccoPassword = ccoPassword;
        // Assigned without the null check used by setRole and the three-argument constructor, so a
        // null argument leaves role null and getRole then returns null.
        this.role = role;
        this.hasAgreeEula = hasAgreeEula;
        this.doNotAskEulaAgain = doNotAskEulaAgain;
        this.eulaAcceptedTime = eulaAcceptedTime;
        this.showExpLic = showExpLic;
        this.daysBeforeShowExpLic = daysBeforeShowExpLic;
        this.reseller = reseller;
        this.ccoProxyUsername = ccoProxyUsername;
        this.ccoProxyPassword = ccoProxyPassword;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public boolean isEmailNotificationEnabled() {
        return emailEnabled;
    }

    public String getCCOUsername() {
        return ccoUsername;
    }

    public String getCCOPassword() {
        return ccoPassword;
    }

    public Role getRole() {
        return role;
    }

    public boolean getHasAgreeEula() {
        return hasAgreeEula;
    }

    public boolean getDoNotAskEulaAgain() {
        return doNotAskEulaAgain;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this user's value.
     */
    public Date getEulaAcceptedTime() {
        return eulaAcceptedTime;
    }

    public boolean getShowExpLic() {
        return showExpLic;
    }

    public int getDaysBeforeShowExpLic() {
        return daysBeforeShowExpLic;
    }

    public void setPassword(String passwd) {
        password = passwd;
    }

    public void setFirstName(String name) {
        firstName = name;
    }

    public void setLastName(String name) {
        lastName = name;
    }

    public void setCompanyName(String name) {
        companyName = name;
    }

    public void setEmailAddress(String addr) {
        emailAddress = addr;
    }

    public void setEmailEnabled(boolean enable) {
        emailEnabled = enable;
    }

    public void setCCOUsername(String name) {
        ccoUsername = name;
    }

    public void setCCOPassword(String passwd) {
        ccoPassword = passwd;
    }

    /**
     * Ignores null, so a non-null role cannot be cleared through this setter.
     */
    public void setRole(Role role) {
        if (role != null) {
            this.role = role;
        }
    }

    public void setHasAgreeEula(boolean has_agree_eula) {
        hasAgreeEula = has_agree_eula;
    }

    public void setDoNotAskEulaAgain(boolean do_not_ask_again) {
        doNotAskEulaAgain = do_not_ask_again;
    }

    public void setEulaAcceptedTime(Date timestamp) {
        eulaAcceptedTime = timestamp;
    }

    public void setShowExpLic(boolean show) {
        showExpLic = show;
    }

    public void setDaysBeforeShowExpLic(int days) {
        daysBeforeShowExpLic = days;
    }

    public String getReseller() {
        return reseller;
    }

    public void setReseller(String reseller) {
        this.reseller = reseller;
    }

    public String getCCOProxyUsername() {
        return ccoProxyUsername;
    }

    public String getCCOProxyPassword() {
        return ccoProxyPassword;
    }

    public void setCCOProxyUsername(String username) {
        this.ccoProxyUsername = username;
    }

    /**
     * The proxy pair is stored apart from ccoUsername and ccoPassword; setting one pair leaves the
     * other untouched.
     */
    public void setCCOProxyPassword(String password) {
        this.ccoProxyPassword = password;
    }
}
