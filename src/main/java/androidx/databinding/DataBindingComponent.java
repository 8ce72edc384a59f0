package androidx.databinding;

/**
 * The app-level binding component. The app's binding adapters are all static, so it declares no
 * getter; DataBindingUtil and the generated bindings take it as their component type.
 */
public interface DataBindingComponent {
}
