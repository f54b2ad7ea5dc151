/*
 * Base walk node: holds a non-null File, and next() yields one entry per call, returning null when
 * the node is done.
 */
package app.util;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public FileNode(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File next();
}
