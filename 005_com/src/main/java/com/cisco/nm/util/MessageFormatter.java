/*
 * Looks up a message pattern by key in a resource bundle for the default locale and fills its
 * placeholders with MessageFormat. A missing bundle or a missing key does not throw; the key is
 * wrapped in "??? " markers and formatted instead.
 */
package com.cisco.nm.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageFormatter {
    private ResourceBundle resources;

    public MessageFormatter(ClassLoader cl, String name) {
        try {
            // name is the bundle base name; a missing bundle leaves resources null rather than
            // failing.
            resources = ResourceBundle.getBundle(name, Locale.getDefault(), cl);
        } catch (MissingResourceException e) {
            resources = null;
        }
    }

    public String message(String key, Object... args) {
        String format = null;
        if (resources != null) {
            try {
                format = resources.getString(key);
            } catch (MissingResourceException e) {
                format = null;
            }
        }
        if (format == null) {
            format = "??? " + key + " ???";
        }

        // MessageFormat gives single quotes and braces in the pattern special meaning, so bundle
        // texts must follow its quoting rules for the arguments to be substituted.
        String result = MessageFormat.format(format, args);
        return result;
    }
}
