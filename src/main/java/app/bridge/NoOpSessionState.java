/*
 * Session feature that passes null to its base and always reports itself as disabled.
 */
package app.bridge;

public final class NoOpSessionState extends BaseSessionFeature {

    protected NoOpSessionState() {
        super(null);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
