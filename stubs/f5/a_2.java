// Declaration of a Dagger provider type (renamed): provides nothing.
package f5;

public class a_2<T> implements javax.inject.Provider<T> {
    @Override
    public T get() {
        return null;
    }
}
