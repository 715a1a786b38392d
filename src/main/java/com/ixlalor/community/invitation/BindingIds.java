package com.ixlalor.community.invitation;

/**
 * Variable ids of the invited-records rows: the header takes the invitation summary, a record row
 * the record and its date format, the rules row the invitation listener.
 */
public final class BindingIds {
    public static final int INFO = BR.invitation;
    public static final int DATE_FORMAT = BR.dateFormat;
    public static final int RECORD = BR.record;
    public static final int RULES = BR.invitationListener;

    private BindingIds() {
    }
}
