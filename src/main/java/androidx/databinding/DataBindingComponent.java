package androidx.databinding;

/**
 * Written here as the data binding compiler would generate it: the app declares no binding
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
