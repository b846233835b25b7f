// Declaration of a renamed Material internal (NavigationBarMenu / MenuBuilder): members as the first commit calls them, trivial bodies.
package menu;

public class NavigationMenu {
}
