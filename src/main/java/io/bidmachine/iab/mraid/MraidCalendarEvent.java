package io.bidmachine.iab.mraid;

import java.util.Date;

/**
 * A calendar event that an MRAID creative asks to create; begin is always set, the rest may be null.
 */
public final class MraidCalendarEvent {

    public final String title;
    public final Date begin;
    public final Date end;
    public final String description;
    public final String location;
    public final String status;
    public final String availability;
    public final String rrule;

    public MraidCalendarEvent(String title, Date begin, Date end, String description, String location,
                              String status, String availability, String rrule) {
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.description = description;
        this.location = location;
        this.status = status;
        this.availability = availability;
        this.rrule = rrule;
    }
}
