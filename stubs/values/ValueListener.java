// Stand-in for an SDK callback interface merged into TaskDispatcher: told when its work starts.
package values;

public interface ValueListener {
    void onStart();
}
