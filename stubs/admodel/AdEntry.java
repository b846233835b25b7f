// Declaration of a renamed ad-cache internal (cached ad): members as the first commit calls them, trivial bodies.
package admodel;

public class AdEntry {
}
