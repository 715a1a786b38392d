package services;

/** Supplies a list of classes. */
public interface ClassListProvider {
}
