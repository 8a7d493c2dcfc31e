// Stand-in for the SMS gateway that delivers texts (e.g. verification PINs) to phones;
// used by tests and by a person starting the app here; not the real gateway.
package standin;

import java.util.HashMap;
import java.util.Map;

/** Prints each text on System.out and remembers the last one per (normalized) phone. */
public class SmsGateway {
    private final Map<String, String> last = new HashMap<String, String>();

    public synchronized void send(String phone, String text) {
        System.out.println("SMS to " + phone + ": " + text);
        last.put(BackendServer.normalizePhone(phone), text);
    }

    public synchronized String lastTo(String phone) {
        return last.get(BackendServer.normalizePhone(phone));
    }
}
