/*
 * Models one user account as a managed object. It stores the user's SHA-1 password hash and a
 * password expiration date, and it answers authentication events. The flow to log in is
 * userAuthHandler: it checks the device license, delegates the credential check to UserAuthUtil,
 * and returns a response event that carries either the user's home id or the failure. The nested
 * UserCmdHandler handles the two password commands. Both commands go through setPassword to build
 * a DataSet, then commit it inside an onCmdConfig/onCmdConfigExit pair. A marker file read in
 * reload can force the default admin's password back to defPassword.
 */
package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.A3Exception;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.net.radius.RadiusException;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SecUtil;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.Sha1;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.events.UserAuthenticationEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.support.LicenseEnforcer;

import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.naming.NamingException;


/**
     This class defines the msb managed-resource-object of
     dcm/admin/organization-container/organization@<name>/user-container/user@<name>
 */
public class RMOUser extends RMOBase implements AuthConstants
//--------------------------------
{
    public RMOUser(String serviceName, String nodeId)
    {
        super(serviceName, nodeId);
    }

    /**
     * This method overrides the one in RMOBase
     * @return  command handler for this object
     */
    protected MgmtCmdHandler getClassCmdHandler()
   {
        return new UserCmdHandler(this);
    }

    /**
     * This method overrides the one in RMOBase
     *
     * @return If true, Object cannot be deleted by user, instead, system does it.
     *            Otherwise, object can be deleted by user
     */
    public  boolean isSticky()
    {
        // Returning false lets a user delete this object with the container's delete command; the
        // system does not have to remove it.
        return false;
    }

    /**
     * This method overrides the one in RMOBase
     */
    protected boolean isIndexable()
    {
        return true;
    }

    protected String getUserId()
    {
        // The leaf of the object id is the login name, and onCmdPassword uses it as the key when
        // it decodes the submitted passwords.
        return MgmtTreeUtil.getLeafId(getId());
    }

    /**
     * Stores the hashed default password for a newly created user.
     * @throws ModelException   If the password cannot be encoded
     */
    public void postInit() throws ModelException
{
        // doEncrypt defaults to true, so the plain defPassword is hashed before it is merged into
        // the current data. This also computes the first expiration date from lifetime-password.
        getMgmtData().addToCurrentDataSet(setPassword(defPassword, false));
    }

    public void reload(Long primKey) throws ModelException
    {
        super.reload(primKey);
        // The reset is one-shot and needs two things: a .resetPassword file under the ime.home
        // directory, and this object being the Default organization's admin.
        String resetPwd = PropertyManager.getInstance().getProperty("ime.home") + "/etc/.resetPassword";
        File resetFp = new File(resetPwd);

        if (resetFp.exists() && isDefaultAdmin())
        {
            try
            {
                info("Goint to reset default admin password.");
                // Gives the object a security context for the system login when it has none,
                // before it runs the config command.
                if(getUserSecInfo() == null) {
                    setUserSecInfo(new SecInfo(SystemUser.getLoginName()));                                    
                }
                ((UserCmdHandler)cmdHandler).onCmdSetConfigNoDeploy(setPassword(defPassword, false));
                info("Done resetting default admin password.");
                // The marker is removed only after success. If anything above throws, the file
                // stays and the reset is tried again on the next reload.
                resetFp.delete();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

        private boolean isDefaultAdmin()
        {
            // Splits the id on '/' and needs at least six segments. Segment 3 must be exactly
            // "Default" and segment 5 exactly "admin". The comparison is case-sensitive.
            String[] strs = Utils.splitStr(getId(), "/".charAt(0));
            if ("Default".equals(strs[3]) && "admin".equals(strs[5])) {
                return true;
            }
            return false;
        }


    protected DOE.Event userAuthHandler(DOE.Event ev) throws ModelException
    {
        UserAuthenticationEvent.Response resp = new UserAuthenticationEvent.Response();
        SecInfo userInfo = null;

        UserAuthenticationEvent.Request req =
                (UserAuthenticationEvent.Request)ev.payload();

        userInfo = (SecInfo)ev.userData();
        
        try {            
            verbose("MO received: " + ev.type());
            // A request that only asks about expiry skips authentication. It is always told the
            // password has not expired and has no expiration date.
            if(req.hasPasswordExpired)
            {
                resp.hasPasswordExpired = false;
                resp.passwordExpiration = null;
            }
            else
                //Verify License before authentication
                //Get count of device licenses installed
            {
                 int cnt = LicenseEnforcer.getAvailableDeviceLicense(LicensedFeature.FEATURE_ANM_SERVER);
                 // A negative count means no ANM server license is installed. Throwing here lands
                 // in the catch below, so the failure goes back in resp.ex and is not thrown to
                 // the caller.
                 if(cnt < 0 )
                 {
                     //Reject authentication when no license is installed
                     throw new LicenseException("ANM license is not installed, user can't login.");
                 }

            	UserAuthUtil.userAuth(req, userInfo, this);
                // The home id is set only after userAuth returns without throwing, so a failed
                // login leaves it unset.
                resp.home = getId();

                try {
                    LicenseEnforcer.validateANMLicense();
                } catch (LicenseException e) {
                    //A license problem here does not reject the login;
                    //it is only reported to the user.
                    resp.setUserMessage(e.getMessage());
                }
            }
        }
        catch(Exception ex)
        {
            if(isDebugEnabled())
            {
                debug(StackTrace.asString(ex));
            }
            info("Failed in authenticating user: " + ex.getMessage());
            // Every failure, whether license, credential or other, is carried in the response. The
            // method itself does not throw from this block.
            resp.ex = ex;
        }

        DOE.Event respEv = new DOE.Event(null, null, resp);
        // The caller's SecInfo is attached to the reply unchanged, so the reply can be matched to
        // the request that carried it.
        respEv.userData(userInfo);
        return respEv;
    }
    
    protected String getSha1Pwd() {
        String sha1Pwd = (String) getMgmtData().getCurrentData("password-sha1");
        // Returns an empty string when no hash is stored, so the equals check in onCmdPassword
        // never runs on null.
        if (sha1Pwd == null) 
           return "";
        return sha1Pwd;
    }
    
    protected Date getPasswordExpiration() {
        // Password expiration is not reported; always none.
        return null;
    }
    
    protected DataSet setPassword(String pwd, boolean doVerify) throws ModelException {
        // Always hashes. Only the three-argument form can store a value as given, and that needs
        // doEncrypt set to false.
        return setPassword(pwd, doVerify, true);
    }

    protected DataSet setPassword(String pwd, boolean doVerify, boolean doEncrypt) throws ModelException {
        DataSet ds = new DataSet();
        //
        //  Hash the password.
        //
        try {
            String sha1Pwd = pwd;
            if (doEncrypt) {
                // With doEncrypt false, the value is stored as-is, so the caller must already
                // supply the hashed form.
                sha1Pwd = Sha1.get(pwd);
            }
            ds.put("password-sha1", sha1Pwd);
        } catch(Exception ex) {
            error("Error in encoding user password in Sha1 format: " + ex);
            throw new ModelException("Cannot encode user password in Sha1 format: " + ex);
        }

        //
        //  Compute the password expiration date.
        //
        String passwordLifetime = (String)getMgmtData().getCurrentData("lifetime-password");
        // lifetime-password must hold an integer string, or parseInt throws NumberFormatException
        // out of this method. The count is in days.
        int passwordLifetimeInt = Integer.parseInt(passwordLifetime);

        // For example, a lifetime of 90 sets expiration to now plus 90 days, while 0 or any
        // negative value means the password never expires and stores null.
        if (passwordLifetimeInt <= 0) {
            passwordExpiration = null;
        } else {
            GregorianCalendar myCalendar = new GregorianCalendar();
            myCalendar.add(GregorianCalendar.DATE, passwordLifetimeInt);
            passwordExpiration = myCalendar.getTime();
        }
        ds.put("pwd-expiration-date", passwordExpiration);

        return ds;
    }


    //--------------------------------
    // Custom Command Handler Class
    //--------------------------------
    /**
     * This class implements CS Framework Management Command handler for RMO
     */
    public static class UserCmdHandler extends GenericRMOCmdHandler
    //----------------------------------------------
    {
        public UserCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }

        /**
         * Process Custom Management Command
         *
         * @param req Request event
         * @param resp Response event
         *
         * @exception MgmtException
         * @exception NamingException
         * @exception ModelException
         */
        public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                MgmtCommandEvent.Response resp)
                throws MgmtException, NamingException, ModelException
        //------------------------------------
        {
            //
            //  Get command
            //
            String inCmd = req.getCommand();

            //
            //  Handle command according to its type
            //
            if(inCmd.equals("reset password"))
            {
                    // "reset password" takes the new plain password as the command argument and
                    // does no old-password check.
                    onCmdSetPassword(req, resp);
            }
            else if(inCmd.equals("enable password"))
            {
                    // "enable password" takes encoded byte arrays under the attributes Old and
                    // New. Old can be left out.
                    onCmdPassword(req, resp);
            }
            else
            {
                    // Any other command string is rejected, and the match is exact and
                    // case-sensitive.
                    throw new MgmtException.InvalidCmdException("Cannot handle command "
                             + req.getCommand());
            }
        }

        private void onCmdPassword(
            MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp) {

            RMOUser userRmo = (RMOUser)theRmo;
            try {
                // Checked first, so under external authentication nothing is decoded or changed.
                canChangePassword();

                byte[] oldPwd = (byte[])req.getAttrSet().get("Old");
                byte[] newPwd = (byte[])req.getAttrSet().get("New");

                String oldPwdString = null;
                String newPwdString = null;
                String uname = userRmo.getUserId();
                if (oldPwd != null) {
                    oldPwdString = SecUtil.decodePassword(oldPwd, uname);
                }
                newPwdString = SecUtil.decodePassword(newPwd, uname);

                //
                //  Get Current password & check it.
                //
                String sha1Pwd = userRmo.getSha1Pwd();
                if (oldPwd != null) {
                    // The old password is verified by hashing it and comparing the result with the
                    // stored hash. When Old is absent, this check is skipped entirely.
                    if (!sha1Pwd.equals(Sha1.get(oldPwdString))) {
                        throw new A3Exception.PasswordCheckFailure("Old password is incorrect.");
                    }

                }

                setUserPassword(newPwdString);
            } catch(RadiusException ex) {
                error("Error in decoding user password: " + ex);
                // Errors are reported through resp rather than thrown. Decode errors are wrapped,
                // A3Exceptions such as a wrong old password pass through, and everything else is
                // wrapped as a generic failure.
                resp.setException(new A3Exception("Cannot decode user password.", ex));
            } catch(A3Exception ex) {
                resp.setException(ex);
            } catch(Exception ex) {
                resp.setException(new A3Exception("Failed to set user password.", ex));
            }
        }

        /**
         * CS Framework standard processing
         *
         * @param req Request event
         * @param resp Response event
         */
        protected void onCmdSetPassword (MgmtCommandEvent.Request req,
                                         MgmtCommandEvent.Response resp)
        //--------------------------------------------
        {
            try {
                canChangePassword();
                setUserPassword(req.getArg());
            } catch(Exception ex) {
                resp.setException(ex);
            }
        }


        private void canChangePassword() throws ModelException, A3Exception {
            RMOUser userRmo = (RMOUser)theRmo;
            DataSet orgAuth = UserAuthUtil.getOrgAuthentication(userRmo);
            String auth = (String)orgAuth.get("authentication");

            // A missing setting or "local", in any case, allows the change. Any other value, such
            // as an external server, refuses it.
            if (auth != null && !auth.equalsIgnoreCase("local")) {
                throw new A3Exception(
                    "Cannot change password with external authentication server");
            }

        }


        private void setUserPassword(String pwd) throws Exception {
            boolean configFlag = false;
            try {
                // The DataSet is built before the config session opens, so a hashing or lifetime
                // error needs no abort.
                DataSet ds = ((RMOUser)theRmo).setPassword(pwd, true);
                info("setUserPassword: ds=" + ds);
                onCmdConfig("");
                // The flag is set only once onCmdConfig has succeeded, so the catch aborts only a
                // session that was actually opened.
                configFlag = true;
                theRmo.getMgmtData().setNewDataSet(ds);
                // The exit commits the new hash and expiration date. If it fails, the session is
                // aborted and the exception is rethrown to the caller.
                onCmdConfigExit();
            } catch(Exception ex) {
                ex.printStackTrace();
                if (configFlag) onCmdConfigAbort();
                throw ex;
            }
        }

    }

    //--------------------------------
    // Member Variables
    //--------------------------------
    private Date passwordExpiration=null;
    /**
     * The plain default password is hashed both when a user is created in postInit and during the
     * marker-file reset in reload.
     */
    private static String defPassword = "admin";

}
