package androidx.databinding;

/**
 * The app's binding component. No binding adapter of the app or its modules takes an instance, so it
 * has no getters; DataBindingUtil and the binding classes pass it through.
 */
public interface DataBindingComponent {
}
