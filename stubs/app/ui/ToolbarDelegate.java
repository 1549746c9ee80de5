// Stands in for AppCompat's ToolbarWidgetWrapper, whose fields are private: the toolbar, its title, the window
// callback that receives the home item, and whether that callback is on.
package app.ui;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarDelegate {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean callbackEnabled;
}
