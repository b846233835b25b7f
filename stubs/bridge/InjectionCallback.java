// Declaration of an OMID (Vungle copy) internal (renamed, not served here) that only the dead i_2 helper uses: members as called, trivial bodies.
package bridge;

public interface InjectionCallback {
}
