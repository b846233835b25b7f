// Declaration of a renamed library listener (no public name; a page/scroll state listener): members as the first commit calls them.
package o;

public interface W_2 {
    void d(int code);

    void f(int position, float offset);

    void k(int code);
}
