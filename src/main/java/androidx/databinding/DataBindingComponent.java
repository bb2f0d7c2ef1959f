package androidx.databinding;

/**
 * Stands in for the interface that the data binding compiler generates into the app (the compiler is
 * off here). No layout of this app uses a binding adapter that needs a component, so it is empty.
 */
public interface DataBindingComponent {
}
