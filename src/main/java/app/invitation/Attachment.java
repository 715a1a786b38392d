package app.invitation;

// Component contract of the fragment component that declares no members.
public interface Attachment {
}
