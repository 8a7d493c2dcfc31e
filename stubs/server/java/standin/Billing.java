// Stand-in for the mobile operator's billing leg (charging a subscriber's airtime);
// used by tests and by a person starting the app here; not the real billing system.
package standin;

/** Always declines. Tests may subclass it to answer "paid"; nothing in the stand-in can. */
public class Billing {
    public boolean charge(String phone, String serviceId) {
        System.out.println("Billing: charge " + phone + " for " + serviceId + " -> not charged (stand-in)");
        return false;
    }
}
