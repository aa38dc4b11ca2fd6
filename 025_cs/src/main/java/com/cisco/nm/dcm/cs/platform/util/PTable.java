package com.cisco.nm.dcm.cs.platform.util;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;

import java.io.Serializable;
import java.security.Key;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.HibernateException;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.hibernate.Transaction;

// ======================================================================
/**
 * 
 * Data to make hibernate work.
 */
// ======================================================================

@Entity
@Table(name="ptable")
public class PTable {

    private Key pkey;
    
    // We need a definite @Id value to make the load call work.  Since
    // there should only be 1 row in the DB table anyway, we add this value
    // here to make Hibernate work when we connect to it.
    private int id = 0;
    
	@Id
	private int getId() {
		return id;
	}
	private void setId(int dummy) {
		id = dummy;
	}

    @Lob
	public Key getPkey() {
		return pkey;
	}
	public void setPkey(Key key) {
		pkey = key;
	}
	
	@Transient
	public void load() throws HibernateException, DataAccessException {
		pkey = null;
        DB.getInstance().load(this, getId());
	}
	
	@Transient
	public void save() throws HibernateException, DataAccessException {
        DB.getInstance().save(this);
	}
	
    // minimal DbManager subclass used to load and save PTable rows
    private static class DB extends DbManager {
        private static DB db;

        public static synchronized DB getInstance() {
            if (db == null) {
                db = new DB();
            }
            return db;
        }

        private void DB() {
        }

        public boolean load(Object pojo, Serializable id) 
            throws HibernateException, DataAccessException
        {
            Session s;
            int sid = openSession();
            s = getSession(sid);
            try {
                s.load(pojo, id);
                return true;
            } catch (ObjectNotFoundException e) {
                return false;
            } finally {
                closeSession(sid);
            }
        }

        public void save(Object pojo) 
            throws HibernateException, DataAccessException
        {
            Session s;
            int sid = openSession();
            s = getSession(sid);
            Transaction tx = null;
            try {
                tx = s.beginTransaction();
                s.saveOrUpdate(pojo);
                tx.commit();
            } catch (HibernateException e) {
                if (tx != null) {
                    tx.rollback();
                }
                throw e;
            } finally {
                closeSession(sid);
            }
        }

    } /* end static class DB extends DbManager */
}
