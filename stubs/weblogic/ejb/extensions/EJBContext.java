/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a session bean's context. What no service of the stand-in backs (security, transactions,
 * timers, local objects, web-service messages) throws IllegalStateException.
 */
package weblogic.ejb.extensions;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

public class EJBContext implements SessionContext {

    private final Object bean;
    private final EJBHome home;
    private EJBObject ejbObject;

    public EJBContext(Object bean, EJBHome home) {
        this.bean = bean;
        this.home = home;
    }

    public Object getBean() {
        return bean;
    }

    public void setEJBObject(EJBObject ejbObject) {
        this.ejbObject = ejbObject;
    }

    /**
     * This stub returns whatever setEJBObject last stored, null before any call, with no check of
     * the bean's state; the javax.ejb contract has getEJBObject throw IllegalStateException when
     * called in a state that does not allow it.
     */
    public EJBObject getEJBObject() {
        return ejbObject;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    private static IllegalStateException noService(String what) {
        return new IllegalStateException("The stand-in application server has no " + what);
    }

    public EJBLocalObject getEJBLocalObject() {
        throw noService("local objects");
    }

    public EJBLocalHome getEJBLocalHome() {
        throw noService("local homes");
    }

    public MessageContext getMessageContext() {
        throw noService("web-service messages");
    }

    public Properties getEnvironment() {
        throw noService("bean environment");
    }

    public Identity getCallerIdentity() {
        throw noService("security service");
    }

    public Principal getCallerPrincipal() {
        throw noService("security service");
    }

    public boolean isCallerInRole(Identity role) {
        throw noService("security service");
    }

    public boolean isCallerInRole(String role) {
        throw noService("security service");
    }

    public UserTransaction getUserTransaction() {
        throw noService("transaction manager");
    }

    public void setRollbackOnly() {
        throw noService("transaction manager");
    }

    public boolean getRollbackOnly() {
        throw noService("transaction manager");
    }

    public TimerService getTimerService() {
        throw noService("timer service");
    }
}
