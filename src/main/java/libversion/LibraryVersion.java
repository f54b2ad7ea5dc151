package libversion;

import app.dispatch3.ThrowingPredicate;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

/**
 * Immutable value pairing a library name with its version, both required non-null. Equality and
 * hashing use both fields, so instances with the same name and version count as one entry in a
 * Set.
 */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            ThrowingPredicate.throwNullPointer("Null libraryName");
            // throw null ends the branch for the compiler; if the helper ever returned, it would
            // itself raise a NullPointerException.
            throw null;
        }
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            ThrowingPredicate.throwNullPointer("Null version");
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // Both fields are non-null by construction, so equals needs no null checks.
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the two field hashes with the constant 1000003; the multiplication wraps on int
        // overflow. Equal objects still get equal hashes because the same fields feed both equals
        // and hashCode.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return a_2.p(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
