/*
 * Holds a name and a work spec ID. Both getClass() calls make a null argument throw
 * NullPointerException.
 */
package app.work.db;

public final class WorkNameAndId {
    public final String name;
    public final String workSpecId;

    public WorkNameAndId(String name, String workSpecId) {
        name.getClass();
        workSpecId.getClass();
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
