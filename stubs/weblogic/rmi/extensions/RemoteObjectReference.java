/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a reference to an object exported in this JVM, the one server of the stand-in. It travels
 * as the object's number in the export table.
 */
package weblogic.rmi.extensions;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class RemoteObjectReference implements ServerObjectReference, Serializable {

    private static final List<Object> exported = new ArrayList<>();
    private static final Map<Object, Integer> numbers = new IdentityHashMap<>();

    private final int number;

    /** Exports the implementation, once: every reference made on it has the same number. */
    public RemoteObjectReference(Object implementation) {
        synchronized (exported) {
            Integer known = numbers.get(implementation);
            if (known == null) {
                known = exported.size();
                exported.add(implementation);
                numbers.put(implementation, known);
            }
            number = known;
        }
    }

    public Object getImplementation() {
        synchronized (exported) {
            return exported.get(number);
        }
    }

    /** A call of the method with this identifier; its arguments are written to the request. */
    public Request getRequest(Method method, int methodId) throws IOException {
        return new Request(this, methodId);
    }
}
