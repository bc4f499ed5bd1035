/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the EJB object of one session of a stateful session bean. Its bean is of the class beside
 * it whose name is its own less "EOImpl".
 */
package weblogic.ejb.internal;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

import weblogic.ejb.extensions.EJBContext;

public abstract class StatefulEJBObject extends BaseEJBObject {

    protected StatefulEJBHome ejbHome;
    private Object key;

    public StatefulEJBObject() {
    }

    public StatefulEJBObject(EJBHomeImpl home) {
        ejbHome = (StatefulEJBHome) home;
    }

    public void setEJBHome(EJBHome home) {
        ejbHome = (StatefulEJBHome) home;
    }

    public EJBHome getEJBHome() {
        return ejbHome;
    }

    public Object getPrimaryKey() {
        return key;
    }

    /**
     * The context of the bean that runs the method: with create 1, a new bean's; else the
     * session's, which is there from postCreate until remove.
     */
    protected EJBContext preInvoke(MethodInfo mi, int create) throws RemoteException {
        if (create != 1) {
            if (context == null) {
                throw new NoSuchObjectException("No open session for " + mi);
            }
            return context;
        }
        try {
            String name = getClass().getName().replaceFirst("EOImpl$", "");
            SessionBean bean = (SessionBean) Class.forName(name).getConstructor().newInstance();
            EJBContext ctx = new EJBContext(bean, ejbHome);
            bean.setSessionContext(ctx);
            return ctx;
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot make the bean for " + mi, e);
        }
    }

    /** Opens the session of a created bean under the key. */
    protected void postCreate(EJBContext ctx, Object key, MethodInfo mi) {
        this.context = ctx;
        this.key = key;
        ejbHome.sessions.put(key, this);
    }

    /** Removes the bean, then ends the session. */
    protected void remove(MethodInfo mi) throws RemoteException, RemoveException {
        ((SessionBean) preInvoke(mi, 0).getBean()).ejbRemove();
        ejbHome.sessions.remove(key);
        context = null;
    }
}
