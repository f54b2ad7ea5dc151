package libversion;

import androidx.compose.foundation.text.m_2;

import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user-agent string from space-separated name/version tokens. The constructor joins the
 * given set of LibraryVersion once and stores the result. Each call to getUserAgent adds the
 * versions the GlobalLibraryVersionRegistrar holds at that moment, so versions registered after
 * construction still appear.
 */
public final class UserAgentBuilder {
    public final GlobalLibraryVersionRegistrar registrar;
    public final String versions;

    public UserAgentBuilder(Set set, GlobalLibraryVersionRegistrar globalLibraryVersionRegistrar) {
        this.versions = joinVersions(set);
        this.registrar = globalLibraryVersionRegistrar;
    }

    /**
     * Example: versions ("a","1") and ("b","2") give "a/1 b/2", in the set's iteration order; an
     * empty set gives an empty string; a non-LibraryVersion element throws ClassCastException.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            // Separator only between tokens, so there is no trailing space.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        GlobalLibraryVersionRegistrar globalLibraryVersionRegistrar = this.registrar;
        boolean isEmpty = globalLibraryVersionRegistrar.getRegisteredVersions().isEmpty();
        String versions = this.versions;
        // With nothing registered, the stored string is returned unchanged, so no dangling
        // separator is added.
        if (isEmpty) {
            return versions;
        }
        StringBuilder builder = m_2.v(versions, ' ');
        // The registry's joined versions go after the builder that m_2.v returns for the stored
        // string and a space.
        builder.append(joinVersions(globalLibraryVersionRegistrar.getRegisteredVersions()));
        return builder.toString();
    }
}
