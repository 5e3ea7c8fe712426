package androidx.databinding;

/**
 * The data-binding compiler's component interface: this app's layouts use only static binding
 * adapters, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
