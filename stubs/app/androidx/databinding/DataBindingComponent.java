// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

/** Holder of binding-adapter instances; the app's adapters are all static, so it declares none. */
public interface DataBindingComponent {
}
