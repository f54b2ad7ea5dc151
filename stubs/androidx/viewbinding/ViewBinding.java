// Stand-in for androidx.viewbinding:viewbinding (served only by Google's Maven, not Maven Central):
// the interface that every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
