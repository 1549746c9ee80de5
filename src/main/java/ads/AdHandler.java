/*
 * Base for ad handlers: keeps a type fixed at construction and the AdLoadCallback that load
 * callbacks notify when an ad arrives; setListener stores it for any type.
 */
package ads;

import adapter.AdLoadCallback;

public abstract class AdHandler {
    public final int type;
    public AdLoadCallback listener;

    public AdHandler(int type) {
        this.type = type;
    }

    public final void setListener(AdLoadCallback adLoadCallback) {
        switch (type) {
            case 0:
                this.listener = adLoadCallback;
                break;
            default:
                this.listener = adLoadCallback;
        }
    }
}
