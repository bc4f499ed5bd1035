/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the server's management's description of an object, by its name.
 */
package weblogic.common.managedobject;

import java.io.Serializable;

public class BaseManagedObjectDef implements Serializable {

    private final String name;

    public BaseManagedObjectDef(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
