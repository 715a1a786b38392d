/*
 * The two gradient kinds a GradientFill or GradientStroke can declare.
 */
package animation.model;

public enum GradientType {
    LINEAR,
    RADIAL
}
