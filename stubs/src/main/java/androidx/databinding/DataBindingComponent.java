/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, Google Maven
 * only): the component interface that binding adapters would be reached through. The project
 * declares no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
