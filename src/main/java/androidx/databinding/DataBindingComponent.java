package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app. It is empty because no
 * layout uses an instance binding adapter.
 */
public interface DataBindingComponent {
}
