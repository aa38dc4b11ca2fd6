/*
 * Extends the server credential set with a device address, a device type and a second
 * user/password pair for the device itself. Both constructors fill the inherited port, user and
 * password through the setters. Neither one sets the servlet path, so it keeps its inherited
 * default.
 */
package com.cisco.nm.discovery.deviceinfo;

public class AUSDeviceCredentialInfo extends AUSCredentialInfo
{
    /**
     * The four fields below are separate from the inherited AUS user and password, which hold the
     * server login.
     */
    protected String _ip;
    protected String _type;
    protected String _username;
    protected String _password;

    public AUSDeviceCredentialInfo()
    {
    }

    public AUSDeviceCredentialInfo(String ip, int port, String ausUsername, String ausPassword,
                                   String deviceType, String username, String password)
    {
        super();
        setAUSPort(port);
        setAUSUser(ausUsername);
        setAUSPassword(ausPassword);

        this._ip = ip;
        this._type = deviceType;
        this._username = username;
        this._password = password;
    }

    public AUSDeviceCredentialInfo(AUSCredentialInfo ausCredentialInfo, String ip, String type,
                                   String username, String password)
    {
        super();
        // The given set must be non-null, and its values are copied now, so later changes to it do
        // not reach this object.
        setAUSPort(ausCredentialInfo.getAUSPort());
        setAUSUser(ausCredentialInfo.getAUSUser());
        setAUSPassword(ausCredentialInfo.getAUSPassword());
        this._ip = ip;
        this._type = type;
        this._username = username;
        this._password = password;
    }

    public String toString()
    {
        // Order is ip, port, AUS user, AUS password, type, device user, device password.
        return _ip + ":" + getAUSPort() + ":" + getAUSUser() + ":" + getAUSPassword() + ":" +
               _type + ":" + _username + ":" + _password;
    }

    public boolean isValid()
    {
        // Valid only when the inherited user and password and all four device fields are non-null
        // and non-empty.
        return (super.isValid() && _ip != null && _ip.length() > 0 && _type != null &&
                _type.length() > 0 && _username != null && _username.length() > 0 &&
                _password != null && _password.length() > 0);
    }

    public String getAUSIp()                    { return _ip;}
    public void   setAUSIp(String ipaddr)       { _ip = ipaddr;}

    public String getAUSType()                  { return _type;}
    public void   setAUSType(String type)       { _type = type;}

    public String getDeviceUser()               { return _username;}
    public void   setDeviceUsername(String username) { _username = username;}

    public String getDevicePassword()           { return _password;}
    public void   setDevicePassword(String pwd) { _password = pwd;}

    /**
     * This type is distinct from AUSServer, so a DeviceInfo can hold one of each side by side.
     */
    public String getType()                     { return "AUSDevice";}
}
