// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package factory;

public interface ObjectFactory {
    Object create();
}
