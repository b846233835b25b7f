/*
 * Wraps a reflective Type so it can be used as a map key. The constructor canonicalizes the type
 * with Gson and caches its raw class and hash.
 */
package app.typeinfo;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final Class rawType;
    public final int hash;
    public final Type type;

    public TypeKey(Type type) {
        // A null type throws NullPointerException here, before any other work.
        Objects.requireNonNull(type);
        Type canonical = GsonTypes.canonicalize(type);
        this.type = canonical;
        this.rawType = GsonTypes.getRawType(canonical);
        this.hash = canonical.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeKey)) {
            return false;
        }
        Type type = ((TypeKey) obj).type;
        // Comparing canonical forms with GsonTypes.equals lets different Type objects that
        // describe the same type count as equal, and the cached hash is taken from that same
        // canonical form.
        if (!GsonTypes.equals(this.type, type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.type);
    }
}
