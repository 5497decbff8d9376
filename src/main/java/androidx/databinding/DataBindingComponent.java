package androidx.databinding;

/**
 * The component that the data-binding compiler would generate. No binding adapter here needs an
 * instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
