// Declaration of an unidentified renamed consumer interface (Dispatcher accept, kinds 1 and else).
package R2;

public interface i_2 {
    void accept(Object value);
}
