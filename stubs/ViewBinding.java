// Stand-in: androidx.viewbinding is not served.
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
