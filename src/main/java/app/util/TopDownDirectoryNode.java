/*
 * Walk node for a directory that yields its entries top-down: the directory itself first, then
 * each direct child. The first call asks the walk's onEnter and returns the directory only if
 * onEnter is absent or agrees. Children are listed on the next call; a listing failure is reported
 * through onFail. Once the children are exhausted, or if there are none, each call invokes onLeave
 * and returns null. Children come back as plain files; this node does not descend into them.
 */
package app.util;

import java.io.File;

import kotlin.io.AccessDeniedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopDownDirectoryNode extends DirectoryNode {
    public final FileWalkIterator options;
    public File[] children;
    public boolean rootVisited;
    public int childIndex;

    public TopDownDirectoryNode(FileWalkIterator iterator, File file) {
        super(file);
        file.getClass();
        this.options = iterator;
    }

    @Override
    public final File next() {
        FileWalk walk = this.options.walk;
        File file = this.file;
        if (this.rootVisited) {
            File[] current = this.children;
            if (current == null || this.childIndex < current.length) {
                if (current == null) {
                    File[] listed = file.listFiles();
                    this.children = listed;
                    // On failure, children stays null, so a later call lists again and calls
                    // onFail again.
                    if (listed == null) {
                        Function2 onFail = walk.onFail;
                        if (onFail != null) {
                            final File failedDir = this.file;
                            onFail.invoke(failedDir, new AccessDeniedException(failedDir, null, "Cannot list files in a directory"));
                        }
                    }
                    File[] afterListing = this.children;
                    // An empty or failed listing ends the node at once, with onLeave called.
                    if (afterListing == null || afterListing.length == 0) {
                        Function1 onLeave = walk.onLeave;
                        if (onLeave != null) {
                            onLeave.invoke(file);
                        }
                        return null;
                    }
                }
                File[] entries = this.children;
                int i = this.childIndex;
                this.childIndex = i + 1;
                // Example: with children a and b, the calls return the directory, then a, then b,
                // and then null after calling onLeave.
                return entries[i];
            }
            Function1 onLeave = walk.onLeave;
            if (onLeave != null) {
                onLeave.invoke(file);
            }
            return null;
        }
        Function1 onEnter = walk.onEnter;
        if (onEnter == null || ((Boolean) onEnter.invoke(file)).booleanValue()) {
            this.rootVisited = true;
            return file;
        }
        // A refusal leaves rootVisited false, so a further call asks onEnter again.
        return null;
    }
}
