/*
 * Holds a fixed pair of a br1 and a wn1 value.
 */
package unnamed;

public final class ServicePair {
    public final br1 first;
    public final wn1 second;

    public ServicePair(br1 weapon, wn1 weatherManager) {
        this.first = weapon;
        this.second = weatherManager;
    }
}
