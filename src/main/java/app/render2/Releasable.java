package app.render2;

/** Something holding GL or engine resources that its owner releases. */
public interface Releasable {
    void release();
}
