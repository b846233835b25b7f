// Declaration of Kotlin's MatcherMatchResult groups (stdlib internal, renamed): the constructor called.
package regex;

public class MatchGroups {
    public MatchGroups(Object matchResult) {
    }
}
