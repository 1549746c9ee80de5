/*
 * A callback that reports the index the user picked from a list.
 */
package my.name.facts;

public interface SelectionListener {
    void onIndexSelected(int index);
}
