// Stand-in: the shrunk name of androidx.viewbinding.ViewBinding (see stubs/androidx/viewbinding).
package r3;

public interface a_2 extends androidx.viewbinding.ViewBinding {
}
