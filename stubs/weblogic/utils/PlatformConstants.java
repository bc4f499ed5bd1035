/*
 * Stand-in for the EJB application server's class of this name (not the server itself).
 */
package weblogic.utils;

public interface PlatformConstants {

    String EOL = System.lineSeparator();
}
