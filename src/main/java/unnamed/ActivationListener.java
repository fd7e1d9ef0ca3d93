/*
 * Sets the target host's finished flag once the shape animation reports it has finished.
 */
package unnamed;

public final class ActivationListener implements ShapeAnimatable.Listener {
    public final AnimationHost target;

    public ActivationListener(AnimationHost target) {
        this.target = target;
    }

    @Override
    public void onFinished() {
        this.target.finished = true;
    }
}
