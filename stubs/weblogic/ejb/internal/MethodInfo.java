/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a bean method, by its signature.
 */
package weblogic.ejb.internal;

public final class MethodInfo {

    private final String signature;

    public MethodInfo(String signature) {
        this.signature = signature;
    }

    public String toString() {
        return signature;
    }
}
