/*
 * Walk node for a directory that yields its entries bottom-up: each direct child first, then the
 * directory itself. The first call asks the walk's onEnter whether to enter and lists the
 * children. A listing failure is reported through onFail and is not retried. Once the directory
 * itself has been returned, every later call invokes onLeave and returns null. Children come back
 * as plain files; this node does not descend into them.
 */
package app.util;

import java.io.File;

import kotlin.io.AccessDeniedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomUpDirectoryNode extends DirectoryNode {
    public final FileWalkIterator options;
    public File[] children;
    public boolean visitedRoot;
    public int childIndex;
    /**
     * Set once listing has failed, so later calls skip listing and go straight to returning the
     * directory itself.
     */
    public boolean stopped;

    public BottomUpDirectoryNode(FileWalkIterator iterator, File file) {
        super(file);
        // Throws NullPointerException when file is null.
        file.getClass();
        this.options = iterator;
    }

    @Override
    public final File next() {
        FileWalk walk = this.options.walk;
        if (!this.stopped && this.children == null) {
            Function1 onEnter = walk.onEnter;
            // A refusal from onEnter returns null without yielding the directory or calling
            // onLeave. Because children stays null and stopped stays false, a further call asks
            // onEnter again.
            if (onEnter != null && !((Boolean) onEnter.invoke(this.file)).booleanValue()) {
                return null;
            }
            File[] listed = this.file.listFiles();
            this.children = listed;
            if (listed == null) {
                Function2 onFail = walk.onFail;
                if (onFail != null) {
                    final File file = this.file;
                    onFail.invoke(file, new AccessDeniedException(file, null, "Cannot list files in a directory"));
                }
                this.stopped = true;
            }
        }
        File[] fileArr = this.children;
        if (fileArr != null) {
            // Example: with children a and b, the calls return a, then b, then the directory
            // itself, and then null after calling onLeave.
            if (this.childIndex < fileArr.length) {
                int i = this.childIndex;
                this.childIndex = i + 1;
                return fileArr[i];
            }
        }
        if (!this.visitedRoot) {
            this.visitedRoot = true;
            return this.file;
        }
        Function1 onLeave = walk.onLeave;
        if (onLeave != null) {
            onLeave.invoke(this.file);
        }
        return null;
    }
}
