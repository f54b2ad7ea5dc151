/*
 * Marker base for walk nodes that cover a directory; it adds no state or behavior.
 */
package app.util;

import java.io.File;

public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(File file) {
        super(file);
    }
}
