// Stands in for the library action that R8 merged into app.ui.ActionClickListener's kind 0 (its library is not
// identified): what the click performs.
package action;

public interface ActionRunnable {
    void perform();
}
