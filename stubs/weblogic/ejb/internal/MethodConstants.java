/*
 * Stand-in for the EJB application server's class of this name (not the server itself).
 */
package weblogic.ejb.internal;

public interface MethodConstants {
}
