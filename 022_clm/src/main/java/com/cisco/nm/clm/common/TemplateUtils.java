/*
 * Renders Velocity templates. initVelocity reads a properties file through
 * ClmUtils.readPropertyFile and initializes this instance's own engine with it; merge then fills a
 * named template from a map and returns the resulting text. initVelocity must run before merge.
 */
package com.cisco.nm.clm.common;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/*
 * This file defines TemplateUtils class.
 */

public class TemplateUtils {
    /**
     * Relative path, resolved against the process working directory.
     */
    private static final String DEFAULT_PROP_FILE = new String("./conf/ClmVelocity.properties");
    private VelocityEngine m_ve = new VelocityEngine();

    public void initVelocity() throws Exception {
        initVelocity(DEFAULT_PROP_FILE);
    }

    public void initVelocity(String propertyFile) throws Exception {
        Properties prop = ClmUtils.readPropertyFile(propertyFile);
        // A null from readPropertyFile is reported as a missing file before the engine is touched.
        if (prop == null) {
            throw new Exception("File:[" + propertyFile + "] Not Found.");
        }

        try {
            m_ve.init(prop);
        } catch (Exception e) {
            e.printStackTrace(System.err);
            throw new Exception(e);
        }

        return;
    }

    public String merge(String templateFileName, HashMap data) throws Exception {
        StringWriter writer = new StringWriter();
        try {
            VelocityContext context = new VelocityContext(data);
            Template template = m_ve.getTemplate(templateFileName);
            template.merge(context, writer);
        } catch (Exception e) {
            // Wraps any Velocity failure, such as a template name the engine cannot find, so
            // callers only see Exception.
            throw new Exception(e);
        }

        return writer.toString();
    }
}
