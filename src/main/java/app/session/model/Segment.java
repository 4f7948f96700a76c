/*
 * An immutable, serializable, labelled time span. The constructor stores all three values as
 * given, with no ordering check between start and end.
 */
package app.session.model;

import java.io.Serializable;

public class Segment implements Serializable {
    private final String label;
    private final long startTime;
    private final long endTime;

    /**
     * Arguments are label, start, end; both times are long, so swapping them still compiles.
     */
    public Segment(String label, long startTime, long endTime) {
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getLabel() {
        return label;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
