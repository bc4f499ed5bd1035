/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the container's side of a bean's home. Its EJB objects are of the class beside it whose
 * name ends in "EOImpl" where the home's ends in "HomeImpl".
 */
package weblogic.ejb.internal;

import java.rmi.RemoteException;

import javax.ejb.HomeHandle;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.ejb.extensions.EJBHome;

public abstract class EJBHomeImpl implements EJBHome, JavaRemoteManageable {

    private String jndiName;

    /** The host's part: deploys this home under the JNDI name. */
    public void deploy(String jndiName) {
        this.jndiName = jndiName;
    }

    public String getJNDINameAsString() {
        return jndiName;
    }

    Class<?> ejbObjectClass() throws ClassNotFoundException {
        return Class.forName(getClass().getName().replaceFirst("HomeImpl$", "EOImpl"));
    }

    /** A new EJB object on this home, before its bean is created. */
    protected BaseEJBObject allocateEJBObject() throws RemoteException {
        try {
            return (BaseEJBObject) ejbObjectClass().getConstructor(EJBHomeImpl.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot allocate an EJB object of " + jndiName, e);
        }
    }

    public HomeHandle getHomeHandle() {
        return new HomeHandleImpl(this);
    }

    public BaseManagedObjectDef getManagedObject() {
        return new BaseManagedObjectDef(jndiName);
    }

    private static final class HomeHandleImpl implements HomeHandle {

        private final javax.ejb.EJBHome home;

        HomeHandleImpl(javax.ejb.EJBHome home) {
            this.home = home;
        }

        public javax.ejb.EJBHome getEJBHome() {
            return home;
        }
    }
}
