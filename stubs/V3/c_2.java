// Declaration of an OkHttp internal (route database of a connection pool, renamed): no members called.
package V3;

public class c_2 {
}
