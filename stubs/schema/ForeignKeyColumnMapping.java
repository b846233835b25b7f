// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package schema;

/** Room TableInfo.ForeignKeyWithSequence: ordered by id, then seq. */
public class ForeignKeyColumnMapping implements Comparable<ForeignKeyColumnMapping> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ForeignKeyColumnMapping(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyColumnMapping other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
