package androidx.databinding;

/**
 * Stand-in for the data binding runtime's base class (androidx.databinding:databinding-runtime is
 * not served by any registry): the class that every generated binding extends.
 */
public abstract class ViewDataBinding {
}
