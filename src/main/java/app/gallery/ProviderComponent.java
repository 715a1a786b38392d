package app.gallery;

/**
 * Marks the classes that provide one instance to the app component.
 */
public interface ProviderComponent {
}
