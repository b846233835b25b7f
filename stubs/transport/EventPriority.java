// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package transport;

public enum EventPriority {
    DEFAULT, HIGHEST
}
