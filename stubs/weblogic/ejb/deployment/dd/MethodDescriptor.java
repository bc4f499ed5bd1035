/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a bean method's entry in the deployment descriptor, by its name.
 */
package weblogic.ejb.deployment.dd;

public class MethodDescriptor {

    private final String name;

    public MethodDescriptor(String name) {
        this.name = name;
    }
}
