/*
 * Walk node for a plain file: next() returns the file on the first call and null on every later
 * call.
 */
package app.util;

import java.io.File;

public final class SingleFileNode extends FileNode {
    public boolean visited;

    @Override
    public final File next() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.file;
    }

    public SingleFileNode(File file) {
        super(file);
    }
}
