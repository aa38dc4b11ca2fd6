/*
 * Keeps a static configuration home and turns "|"-separated configuration paths into paths that
 * are absolute or rooted at that home.
 */
package com.cisco.nm.util.config;

/**
 * Holds the configuration home directory and resolves configuration paths against it.
 */
public class RuntimeSettings
{
    public static String CONFIG_HOME = "";

    public static void setConfigHome(String home){
            CONFIG_HOME=home;
    }

    public static String getConfigHome(){
            return CONFIG_HOME;
    }

    /**
     * Splits on "|" and prefixes each entry that has no leading slash, backslash or drive-letter
     * pattern with CONFIG_HOME + "/". It then rejoins the entries in their order. With home
     * "/opt/x", "a.xml|/etc/b.xml" becomes "/opt/x/a.xml|/etc/b.xml".
     */
    public static String getConfigPath(String wholePath){
            String [] pathArry = wholePath.split("\\|");
            StringBuilder builder = new StringBuilder();
            for(String path: pathArry){
                    String newPath = path;
                    if(! (path.startsWith("/") || path.startsWith("\\")
                                    || path.matches("^[a-zA-z]:.*"))){//not start "/" , "\" or "C:\"
                            newPath=CONFIG_HOME+"/"+path;
                    }
                    // The separator goes before every entry but the first, so no trailing "|" is
                    // added.
                    if(builder.length()>0){
                            builder.append("|");
                    }
                    builder.append(newPath);
            }
            return builder.toString();
    }
}
