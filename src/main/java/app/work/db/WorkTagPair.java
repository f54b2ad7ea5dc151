/*
 * Pairs a name with a work spec ID. Only the name is null-checked.
 */
package app.work.db;

public final class WorkTagPair {
    public final String name;
    public final String workSpecId;

    public WorkTagPair(String name, String workSpecId) {
        name.getClass();
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
