package com.cisco.nm.uii.i18n;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts that UII's tags write into pages and scripts (UiiResources.properties beside this
 * class). A key with no text comes back as itself.
 */
public class UiiResourceBundle
{
    private static UiiResourceBundle instance = null;

    private ResourceBundle bundle;

    private UiiResourceBundle()
    {
        bundle = ResourceBundle.getBundle("com.cisco.nm.uii.i18n.UiiResources");
    }

    public static synchronized UiiResourceBundle instance()
    {
        if (instance == null)
            instance = new UiiResourceBundle();
        return instance;
    }

    public String localizeString(String key)
    {
        try
        {
            return bundle.getString(key);
        }
        catch (MissingResourceException mre)
        {
            return key;
        }
    }

    public String localizeString(String key, Object[] args)
    {
        return MessageFormat.format(localizeString(key), args);
    }
}
