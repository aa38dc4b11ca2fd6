/*
 * Lets templates test values for null, pick defaults, and put or remove keys in the Velocity
 * context that init received. A null value passed to set removes the key instead of storing it.
 */
package com.cisco.nm.dcm.app.web.veltools;

import org.apache.velocity.context.Context;
import org.apache.velocity.tools.view.tools.ViewTool;

/**
 * A Velocity tool for dealing with null objects
 */
public class NullTool implements ViewTool
    {

    private Context context = null;

    public void init(Object object)
        {
        // Anything other than a Context is rejected, so the other methods always have a context
        // once init has succeeded.
        if (!(object instanceof Context))
            {
            throw new IllegalArgumentException("Tool can only be initialized with a Context");
            }
        context = (Context) object;
        }

    public void setNull(String key)
        {
        if (isNull(context))
            {
            return;
            }
        context.remove(key);
        }

    public void set(String key, Object value)
        {
        if (isNull(context))
            {
            return;
            }
        if (isNull(value))
            {
            setNull(key);
            return;
            }
        context.put(key, value);
        }

    public void set(String key, Object value, Object def)
        {
        set(key, isNull(value) ? def : value);
        }

    public Object get(Object value, Object def)
        {
        return (isNull(value)) ? def : value;
        }

    public boolean isNull(Object object)
        {
        return object == null;
        }

    public boolean isNotNull(Object object)
        {
        return !isNull(object);
        }

    public Object getNull()
        {
        return null;
        }
    }
